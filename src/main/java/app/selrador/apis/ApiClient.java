package app.selrador.apis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    // The server's address: this machine by default; a test points it at its own server.
    public static String BASE_URL = "http://127.0.0.1:8080/";

    public static ApiInterface getApiService(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    NetworkInfo network = connectivity.getActiveNetworkInfo();
                    if (network == null || !network.isConnected())
                        throw new NoConnectivityException();
                    return chain.proceed(chain.request());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
