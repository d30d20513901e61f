package app.selrador.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.selrador.Billing.BillinClient;
import app.selrador.Model.BaseResponse;
import app.selrador.Model.GetPlanBean;
import app.selrador.Model.GetSubscriptionBean;
import app.selrador.R;
import app.selrador.adapters.PlanAdapter;
import app.selrador.apis.ApiClient;
import app.selrador.apis.ApiInterface;
import app.selrador.apis.NoConnectivityException;
import app.selrador.apis.ProgressView;
import app.selrador.utils.AppConstant;
import app.selrador.utils.DataReady;
import app.selrador.utils.PrefManager;
import app.selrador.utils.RoundView;
import app.selrador.utils.Rvclick;
import app.selrador.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.listeners.OnCountryPickerListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AddNumberActivity extends AppCompatActivity implements DataReady {
    Toolbar toolbar;

    @BindView(R.id.rvPlans)
    RecyclerView rvPlans;//plan showing reycylerview
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etNumber)
    EditText etPhone;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.ccPurchaseNoti)
    ConstraintLayout ccPurchaseNoti;
    @BindView(R.id.tvCurrentPlanName)
    TextView tvCurrentPlanName;
    @BindView(R.id.tvCurrentPlanMsg)
    TextView tvCurrentPlanMsg;
    @BindView(R.id.llRect)
    ConstraintLayout llRect;
    @BindView(R.id.tvStop)
    TextView tvStop;
    @BindView(R.id.ccp)
    TextView ccp;
    @BindView(R.id.btSubmit)
    LinearLayout btSubmit;
    @BindView(R.id.btnTitle)
    TextView btnTitle;
    @BindView(R.id.btViewReport)
    LinearLayout btViewReport;

    private BillinClient billinClient;
    Activity activity = this;
    private CountryPicker picker;
    private CountryPicker.Builder builder;
    private Dialog progressView;
    private List<GetPlanBean.ResultBean> apiPlanList;
    private boolean isBudying = false;
    String purchesingPlan = "";
    boolean isActivePlan = false;
    boolean isFirst = true;
    public String codeCountry = "91";
    long startTime;
    long milliseconds;
    long diff;
    CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_number);
        ButterKnife.bind(activity);

        billinClient = new BillinClient(activity, this);
        btSubmit.setBackground(new RoundView(getResources().getColor(R.color.lightBlue), Utils.getRadius(0)));
        btViewReport.setBackground(new RoundView(getResources().getColor(R.color.lightBlue), Utils.getRadius(0)));
        llRect.setBackground(new RoundView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(0), true, getResources().getColor(R.color.lightBlue)));
        tvStop.setBackground(new RoundView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(100), true, getResources().getColor(R.color.nofocus)));
        ccp.setBackground(new RoundView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(100), true, getResources().getColor(R.color.nofocus)));
        progressView = ProgressView.getLoader(activity);
        setSupportActionBar(toolbar);
        setTitle("");
        etFocusBackground(etName);
        etFocusBackground(etPhone);
        callGetPlan();// get plans

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                billinClient.handleManagerAndUiReady();
            }
        }, 1000);




        builder = new CountryPicker.Builder().with(activity)
            .listener(new OnCountryPickerListener() {
                @Override
                public void onSelectCountry(Country country) {
                    codeCountry = country.getDialCode();
                    ccp.setText("+" + codeCountry);
                }
            });
        picker = builder.build();
    }

    private void etFocusBackground(EditText et) {

        et.setBackground(null);
        et.setBackground(new RoundView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(100), true, getResources().getColor(R.color.nofocus)));

        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et.setBackground(null);
                    et.setBackground(new RoundView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(100), true, getResources().getColor(R.color.lightBlue)));
                } else {
                    et.setBackground(null);
                    et.setBackground(new RoundView(getResources().getColor(R.color.colorPrimary), Utils.getRadius(100), true, getResources().getColor(R.color.nofocus)));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                billinClient.checkGooglePurchase();
            }
        }, 200);

    }

    @OnClick({R.id.btSubmit, R.id.btViewReport, R.id.ccp, R.id.tvStop,R.id.ivContact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btSubmit:
                if (isActivePlan) {
                    if (etName.getText().toString().equalsIgnoreCase("")) {
                        etName.setError("Can't empty");
                        etName.requestFocus();
                        return;
                    } else if (etPhone.getText().toString().equalsIgnoreCase("")) {
                        etPhone.setError("Can't empty");
                        etPhone.requestFocus();
                        return;
                    } else if (etPhone.getText().toString().length() < 4) {
                        etPhone.setError("Invalid number");
                        etPhone.requestFocus();
                        return;
                    } else {
                        addNumber(codeCountry, etPhone.getText().toString());
                    }
                } else {
                    Toast.makeText(activity, "Please purchase plan", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btViewReport:
                startActivity(new Intent(activity, TrackReportActivity.class));
                break;

            case R.id.ccp:
                picker.showDialog(activity);
                break;
            case R.id.tvStop:
                getStopTracking(); //api for stop tracking
                break;
            case R.id.ivContact:
                if (checkAndRequestPermissions()) {
                    gotoContact();
                    }
        }
    }

    public void addNumber(final String countryCode, final String number) {// show a dialog confirmation
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.addnumber_dialog);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window window = dialog.getWindow();
        int screenWidth = 650;
        int screenHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(screenWidth, screenHeight);
        window.setGravity(Gravity.CENTER);

        ConstraintLayout ccDialog = dialog.findViewById(R.id.ccDialog);
        TextView btDone = dialog.findViewById(R.id.btDone);
        TextView tvNumber = dialog.findViewById(R.id.tvNumber);
        tvNumber.setText("+" + countryCode + " " + number);
        TextView btEditNum = dialog.findViewById(R.id.btEditNum);
        ccDialog.setBackground(new RoundView(activity.getResources().getColor(R.color.dialogcolor), Utils.getRadius(8)));
        btEditNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                etPhone.requestFocus();
            }
        });
        btDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();
                callSubscribeUser(countryCode, etPhone.getText().toString(), etName.getText().toString(), true);
            }
        });
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        dialog.getWindow().setLayout((int) (width * .9), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void getPlan() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.getplan_dialog);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        int screenWidth = 650;
        int screenHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(screenWidth, screenHeight);
        window.setGravity(Gravity.CENTER);
        ConstraintLayout ccDialog = dialog.findViewById(R.id.ccDialog);
        Button btOk = dialog.findViewById(R.id.btOk);
        ccDialog.setBackground(new RoundView(getResources().getColor(R.color.dialogcolor), Utils.getRadius(40)));
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, PlanActivity.class));
                dialog.dismiss();
            }
        });
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        dialog.getWindow().setLayout((int) (width * .9), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private boolean checkAndRequestPermissions() {

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;


        if(currentapiVersion >= android.os.Build.VERSION_CODES.M) {

            askPermission();
            return false;
        }else{
            return true;
        }
    }
    private void askPermission() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions
                .requestEachCombined(Manifest.permission.WRITE_CONTACTS,Manifest.permission.READ_CONTACTS)
                .subscribe(permission -> {
                    if (permission.granted) {
                        gotoContact();

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        Toast.makeText(activity, "Please Accept All Permissions",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        Toast.makeText(activity, "Please GoTo Settings and Accept All Permissions",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }
    public void gotoContact() {
        Intent intent = new Intent(activity, ContactActivity.class);
        startActivityForResult(intent, 200);
    }

    public void callSubscribeUser(String code, final String number, final String name, final boolean isShowToast) {
        PrefManager.putString("targetCode", code);
        PrefManager.putString("target", number);
        PrefManager.putString("target_name", name);

        if (!activity.isFinishing())
            progressView.show();

        ApiInterface apiService = ApiClient.getApiService(activity);

        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefManager.getString("user-id"));
        map.put("code", code);
        map.put("mobile_number", number);
        map.put("name", name);

        apiService.addNumber(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<GetSubscriptionBean>() {
                    @Override
                    public void onSuccess(GetSubscriptionBean result) {
                        dismissProgressDialog();
                        if (result.getStatus() == AppConstant.IsSuccess) {
                            if (result.getResult() != null && result.getResult().size() == 1) {
                                PrefManager.putString("start", result.getResult().get(0).getStart());
                                PrefManager.putString("end", result.getResult().get(0).getEnd());
                            }
                            btnTitle.setText("Stop Tracking");
                            btnTitle.setAllCaps(true);
                            tvStop.setVisibility(View.VISIBLE);
                            blockViews(true);
                            isFirst = false;
                            PrefManager.putBoolean(Utils.IsTrakingOn, true);
                            if (isShowToast)
                                Toast.makeText(activity, "Tracking started", Toast.LENGTH_SHORT).show();
                        } else {
                            Utils.showSnackBar(activity, result.getMessage());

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

    private void blockViews(boolean isChecked) {
        if (isChecked) {
            etName.setEnabled(false);
            etPhone.setEnabled(false);
            btSubmit.setVisibility(View.GONE);
            btViewReport.setBackground(new RoundView(getResources().getColor(R.color.lightBlue), Utils.getRadius(0)));
            btViewReport.setVisibility(View.VISIBLE);
        } else {
            etName.setText(PrefManager.getString("target_name"));
            etPhone.setText(PrefManager.getString("target"));
            codeCountry = PrefManager.getString("targetCode");
            ccp.setText("+" + codeCountry);
            PrefManager.putString("target", "");
            PrefManager.putString("target_name", "");
            btSubmit.setBackground(new RoundView(getResources().getColor(R.color.lightBlue), Utils.getRadius(0)));
            btnTitle.setText("Start Tracking");
            btnTitle.setAllCaps(true);
            etName.setEnabled(true);
            etPhone.setEnabled(true);
            btViewReport.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                etName.setText(data.getStringExtra("name"));
                etPhone.setText(data.getStringExtra("number"));
            }
        }
    }

    private void startTimer(String dateString) {
        // getting timestamp from trail
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setLenient(false);

        try {
            Date mDate = formatter.parse(dateString);
            milliseconds = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startTime = System.currentTimeMillis();
        diff = milliseconds - startTime;
        if (diff <= 0) {
            btSubmit.setBackground(new RoundView(Color.parseColor("#999999"), Utils.getRadius(0)));
            btnTitle.setText("Trial Expired");
            btnTitle.setAllCaps(false);
        } else {
            mCountDownTimer = new CountDownTimer(milliseconds, 1000) {
                public void onTick(long millisUntilFinished) {
                    startTime -= 1;
                    Long serverUptimeSeconds = (millisUntilFinished - startTime) / 1000;

                    String daysLeft = String.format("%02d", serverUptimeSeconds / 86400);
                    String hoursLeft = String.format("%02d", (serverUptimeSeconds % 86400) / 3600);
                    String minutesLeft = String.format("%02d", ((serverUptimeSeconds % 86400) % 3600) / 60);
                    String secondsLeft = String.format("%02d", ((serverUptimeSeconds % 86400) % 3600) % 60);
                }

                public void onFinish() {
                    btSubmit.setBackground(new RoundView(Color.parseColor("#999999"), Utils.getRadius(0)));
                    btnTitle.setText("Trial Expired");
                    btnTitle.setAllCaps(false);
                }
            }.start();
        }
    }

    private void getSubscribers() {
        if (!activity.isFinishing())
            progressView.show();

        ApiInterface apiService = ApiClient.getApiService(activity);

        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefManager.getString("user-id"));

        apiService.getSubscriber(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<GetSubscriptionBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(GetSubscriptionBean result) {
                        dismissProgressDialog();
                        if (result.getStatus() == AppConstant.IsSuccess) {
                            if (result.getResult() != null && !result.getResult().isEmpty()) {
                                etName.setText(result.getResult().get(0).getName());
                                etPhone.setText(result.getResult().get(0).getMobile_number());
                                codeCountry = result.getResult().get(0).getCode();
                                ccp.setText("+" + codeCountry);
                                PrefManager.putString("targetCode", result.getResult().get(0).getCode());
                                PrefManager.putString("target", result.getResult().get(0).getMobile_number());
                                PrefManager.putString("target_name", result.getResult().get(0).getName());
                                btnTitle.setText("Stop Tracking");
                                btnTitle.setAllCaps(true);
                                blockViews(true);
                                tvStop.setVisibility(View.VISIBLE);

                                if (isFirst) {
                                    isFirst = false;
                                    callSubscribeUser(codeCountry, etPhone.getText().toString(), etName.getText().toString(), false);

                                }
                            } else {
                                tvStop.setVisibility(View.GONE);
                            }
                        } else {
                            Utils.showSnackBar(activity, result.getMessage());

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
    public void ready(List<SkuDetails> list) {
        if (rvPlans == null) {
            dismissProgressDialog();
            return;
        }

        rvPlans.setLayoutManager(new GridLayoutManager(activity, 2));
        rvPlans.setNestedScrollingEnabled(false);
        try {
            SkuDetails d = new SkuDetails("{demo:demo}");
            list.add(d);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rvPlans.setAdapter(new PlanAdapter(activity, list, new Rvclick() {
            @Override
            public void onClick(int position) {
                Log.e("onClick:", list.get(position).getSku());
                purchesingPlan = list.get(position).getTitle().substring(0, list.get(position).getTitle().toString().indexOf("("));

                billinClient.callBilling(list.get(position).getSku(), activity);
                isBudying = true;
            }
        }));
        dismissProgressDialog();
    }

    @Override
    public void planPurchased(boolean isPurchesed) {
        if (isPurchesed && isBudying && apiPlanList != null) {
            for (int i = 0; i < apiPlanList.size(); i++) {
                if (apiPlanList.get(i).getName().toLowerCase().trim().equalsIgnoreCase(purchesingPlan.toLowerCase().trim())) {
                    callPaymentSuccess(apiPlanList.get(i).getId());
                }
            }
        }
    }

    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @Override
    public void hasPlan(boolean isavail, String tag, String type, String purchaseDate) {
        if (isavail) {
            isActivePlan = true;
            btSubmit.setBackground(new RoundView(getResources().getColor(R.color.lightBlue), Utils.getRadius(0)));

            btnTitle.setText("Start Tracking");
            btnTitle.setAllCaps(true);
            etName.setEnabled(true);
            etPhone.setEnabled(true);

            ccPurchaseNoti.setVisibility(View.VISIBLE);

            tvCurrentPlanName.setText("Your "+tag+" premium membership is activated");

            tvTag.setText(type);

            tvCurrentPlanMsg.setText("Plan purchased on " + purchaseDate);
        } else {
            isActivePlan = false;
            btSubmit.setBackground(new RoundView(getResources().getColor(R.color.lightBlue), Utils.getRadius(0)));
            btnTitle.setText("Start Tracking");
            btnTitle.setAllCaps(false);
           ccPurchaseNoti.setVisibility(View.GONE);


        }
        getSubscribers();
    }

    public void callGetPlan() {
        if (!activity.isFinishing())
            progressView.show();

        ApiInterface apiService = ApiClient.getApiService(activity);

        Map<String, String> map = new HashMap<>();
        map.put("mobile_number", "");

        apiService.getPlan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<GetPlanBean>() {
                    @Override
                    public void onSuccess(GetPlanBean result) {
                        dismissProgressDialog();
                        if (result.getStatus() == AppConstant.IsSuccess) {
                            apiPlanList = result.getResult();

                        } else {
                            Utils.showSnackBar(activity, result.getMessage());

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

    public void callPaymentSuccess(final String planId) {
        if (!activity.isFinishing())
            progressView.show();

        isBudying = false;

        ApiInterface apiService = ApiClient.getApiService(activity);

        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefManager.getString("user-id"));
        map.put("plan_id", planId);

        apiService.getPaymentSuccess(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        dismissProgressDialog();
                        if (result.getStatus() == AppConstant.IsSuccess) {
                            Toast.makeText(activity, "" + result.getMessage(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(activity, AddNumberActivity.class));
                            finishAffinity();
                        } else {
                            Utils.showSnackBar(activity, result.getMessage());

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


    private void getStopTracking() {
        progressView.show();

        ApiInterface apiService = ApiClient.getApiService(activity);

        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefManager.getString("user-id"));
        map.put("mobile_number", PrefManager.getString("targetCode") + PrefManager.getString("target"));

        apiService.stopTracking(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        dismissProgressDialog();
                        if (result.getStatus() == AppConstant.IsSuccess) {
                            startActivity(new Intent(activity, AddNumberActivity.class));
                            finishAffinity();
                        } else {
                            Utils.showSnackBar(activity, result.getMessage());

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
    public void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.homemenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item1:
                startActivity(new Intent(activity, SettingActivity.class));
                return true;

            case R.id.item2:
                startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void dismissProgressDialog() {
        if (progressView != null && progressView.isShowing())
            progressView.dismiss();
    }
}
