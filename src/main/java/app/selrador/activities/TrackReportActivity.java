package app.selrador.activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import app.selrador.Model.GetReportBean;
import app.selrador.R;
import app.selrador.adapters.ReportAdapter;
import app.selrador.apis.ApiClient;
import app.selrador.apis.ApiInterface;
import app.selrador.apis.NoConnectivityException;
import app.selrador.apis.ProgressView;
import app.selrador.utils.AppConstant;
import app.selrador.utils.PrefManager;
import app.selrador.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class TrackReportActivity extends AppCompatActivity {
    Activity activity = this;
    Toolbar toolbar;
    RecyclerView rvReport;
    private Dialog progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_report);
        toolbar = findViewById(R.id.toolbar);
        rvReport = findViewById(R.id.rvReport);
        progressView = ProgressView.getLoader(activity);
        setSupportActionBar(toolbar);
        setTitle("Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        callGetReport();
    }

    public void callGetReport() {
        progressView.show();
        ApiInterface apiService = ApiClient.getApiService(activity);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefManager.getString("user-id"));
        map.put("mobile_number", PrefManager.getString("targetCode") + PrefManager.getString("target"));

        apiService.getReport(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<GetReportBean>() {
                    @Override
                    public void onSuccess(GetReportBean response) {
                        dismissProgressDialog();
                        if (response.getStatus() == AppConstant.IsSuccess) {
                            rvReport.setLayoutManager(new LinearLayoutManager(activity));
                            rvReport.setAdapter(new ReportAdapter(activity, response.getResult(), response.getWeeklyDayReports()));
                        } else {
                            Utils.showSnackBar(activity, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        if (e instanceof NoConnectivityException)
                            Utils.showSnackBar(activity, getString(R.string.NoConnection));
                        else
                            Utils.showSnackBar(activity, e.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    private void dismissProgressDialog() {
        if (progressView != null && progressView.isShowing())
            progressView.dismiss();
    }
}
