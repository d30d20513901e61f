package app.selrador.apis;

import app.selrador.Model.BaseResponse;
import app.selrador.Model.GetPlanBean;
import app.selrador.Model.GetReportBean;
import app.selrador.Model.GetSubscriptionBean;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("addNumber")
    Single<GetSubscriptionBean> addNumber(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getSubscriber")
    Single<GetSubscriptionBean> getSubscriber(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getPlan")
    Single<GetPlanBean> getPlan(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getPaymentSuccess")
    Single<BaseResponse> getPaymentSuccess(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("stopTracking")
    Single<BaseResponse> stopTracking(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getReport")
    Single<GetReportBean> getReport(@FieldMap Map<String, String> map);
}
