/*
 * Shows subscription plans from the store billing client and reports a completed purchase to the
 * server. onCreate fetches the server's plans (ids and names) with callGetPlan, and one second
 * later asks BillinClient to get ready. BillinClient answers through DataReady: ready passes
 * SkuDetails that fill the list, and planPurchased looks up the server plan whose name matches the
 * tapped SKU's title and calls callPaymentSuccess for it. A successful report restarts at
 * AddNumberActivity. Every show call uses the same dialog, which each response dismisses.
 */
package app.selrador.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.selrador.Billing.BillinClient;
import app.selrador.Model.BaseResponse;
import app.selrador.Model.GetPlanBean;
import app.selrador.R;
import app.selrador.adapters.PlanAdapter;
import app.selrador.apis.ApiClient;
import app.selrador.apis.ApiInterface;
import app.selrador.apis.NoConnectivityException;
import app.selrador.apis.ProgressView;
import app.selrador.utils.AppConstant;
import app.selrador.utils.DataReady;
import app.selrador.utils.PrefManager;
import app.selrador.utils.Rvclick;
import app.selrador.utils.Utils;

import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PlanActivity extends AppCompatActivity implements DataReady {



    Activity activity = this;

    Toolbar toolbar;
    AppBarLayout appbar;
    RecyclerView rvPlan;
    private BillinClient billinClient;
    private Dialog progressView;


    /**
     * Never assigned in this class, so callGetPlan sends an empty mobile_number.
     */
    private String mobileNo = "";
    /**
     * Filled by callGetPlan's success response. planPurchased matches names against it, so a
     * purchase reported before that response finds no plan.
     */
    private List<GetPlanBean.ResultBean> apiPlanList;
    /**
     * Set only after a plan tap, so planPurchased ignores purchase callbacks that were not started
     * from this list.
     */
    private boolean isBudying = false;
    /**
     * Holds the tapped SKU's title cut before "(", which is later compared against server plan
     * names.
     */
    String purchesingPlan = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        ButterKnife.bind(this);
        progressView = ProgressView.getLoader(activity);
        setSupportActionBar(toolbar);
        setTitle("Premium Plans");
        apiPlanList = new ArrayList<>();
        callGetPlan();


        // getSupportActionBar is non-null only because setSupportActionBar ran above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // This activity is passed as the DataReady listener, so ready and planPurchased come back
        // here.
        billinClient = new BillinClient(activity, this);
        progressView.show();
        // Starts billing setup after a one-second delay. The loader stays up until ready or the
        // plan response dismisses it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                billinClient.handleManagerAndUiReady();
            }
        }, 1000);


    }

    /**
     * Appends a placeholder entry to the caller's list itself, so result grows by one before the
     * adapter sees it.
     */
    private void setUpRv(List<SkuDetails> result) {
        try {
            result.add(new SkuDetails("{demo:demo}"));// PlanAdapter draws the last item as the extra card
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rvPlan.setLayoutManager(new LinearLayoutManager(activity));
        rvPlan.setAdapter(new PlanAdapter(activity, result, new Rvclick() {
            @Override
            public void onClick(int position) {
                Log.e( "onClick: ",result.get(position).getSku());

                    // Keeps the title text before the first "(". For example, "Gold (App)" becomes
                    // "Gold ". A title with no "(" makes indexOf return -1, and substring then
                    // throws.
                    purchesingPlan = result.get(position).getTitle().substring(0, result.get(position).getTitle().toString().indexOf("("));

                // Launches the store purchase for the tapped SKU; the outcome arrives later in
                // planPurchased.
                billinClient.callBilling(result.get(position).getSku(), activity);
                isBudying = true;
            }
        }));

    }


    public void callGetPlan() {
        progressView.show();
        ApiInterface apiService = ApiClient.getApiService(activity);
        Map<String, String> map = new HashMap<>();
        map.put("mobile_number", mobileNo);

        Single<GetPlanBean> observable = apiService.getPlan(map);
        // The request runs on the io scheduler and its callbacks on the main thread, which lets
        // them touch dialogs and snackbars.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<GetPlanBean>() {
                    @Override
                    public void onSuccess(GetPlanBean response) {
                        dismissProgressDialog();
                        // Only a matching status replaces apiPlanList; any other status leaves the
                        // earlier, initially empty list and shows the server message.
                        if (response.getStatus() == AppConstant.IsSuccess) {
                            apiPlanList =response.getResult();

                        } else {
                            Utils.showSnackBar(activity, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // A NoConnectivityException gets the app's localized no-connection text;
                        // any other error shows its own message.
                        if (e instanceof NoConnectivityException)
                            Utils.showSnackBar(activity, getString(R.string.NoConnection));
                        else
                            Utils.showSnackBar(activity, e.getMessage());
                    }
                });
    }



    /**
     * Tells the server that the user stored under "user-id" in preferences paid for planId.
     */
    public void callPaymentSuccess(String planId) {
        progressView.show();
        ApiInterface apiService = ApiClient.getApiService(activity);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefManager.getString("user-id"));
        map.put("plan_id", planId);

        Single<BaseResponse> observable = apiService.getPaymentSuccess(map);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        dismissProgressDialog();
                        if (response.getStatus() == AppConstant.IsSuccess) {
                            Toast.makeText(activity, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(activity,AddNumberActivity.class));
                          // Clears this activity and those beneath it in the task, so
                          // AddNumberActivity is left as the screen.
                          finishAffinity();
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
    public void ready(List<SkuDetails> skuDetails) {
        setUpRv(skuDetails);
        dismissProgressDialog();
    }

    @Override
    public void planPurchased(boolean isPurchased) {
        // Both names are lowercased and trimmed, so "Gold " matches a server plan named "gold".
        // Every matching plan triggers its own callPaymentSuccess.
        if (isPurchased && isBudying) {
            for (int i = 0; i < apiPlanList.size(); i++) {
                if (apiPlanList.get(i).getName().toLowerCase().trim().equalsIgnoreCase(purchesingPlan.toLowerCase().trim()))
                    callPaymentSuccess(apiPlanList.get(i).getId());
            }
        }
    }

    /**
     * Existing-plan reports from BillinClient are ignored on this screen.
     */
    @Override
    public void hasPlan(boolean hasPlan, String planId, String purchaseToken, String expiry) {

    }

    @Override
    protected void onDestroy() {
        // Dismisses the shared dialog before the window goes away.
        dismissProgressDialog();
        super.onDestroy();
    }
    /**
     * Safe to call more than once: it dismisses only a dialog that exists and is showing.
     */
    private void dismissProgressDialog() {
        if (progressView != null && progressView.isShowing()) {
            progressView.dismiss();
        }
    }
}
