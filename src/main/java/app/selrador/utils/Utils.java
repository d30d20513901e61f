package app.selrador.utils;

import android.app.Activity;
import android.support.design.widget.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class Utils {
    public static final String IsTrakingOn = "IsTrakingOn";

    public static float[] getRadius(float radius) {
        float[] radii = new float[8];
        Arrays.fill(radii, radius);
        return radii;
    }

    public static String getDate(long milliSeconds, String dateFormat) {
        return new SimpleDateFormat(dateFormat).format(new Date(milliSeconds));
    }

    public static void showSnackBar(Activity activity, String message) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }
}
