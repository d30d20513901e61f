package app.selrador.utils;

public class AppConstant {
    public static final int IsSuccess = 1;

    public static final String PlanMonthly = "monthly_plan_30";
    public static final String PlanThreeMonthly = "three_month_plan_90";
    public static final String Yearly_plan_365 = "yearly_plan_365";

    // The app's public licence key from its store listing; none is held here, so no purchase verifies.
    public static final String base64Key = "";
}
