package app.selrador.apis;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public class ProgressView {
    private final Dialog dialog;

    public ProgressView(Activity activity) {
        dialog = getLoader(activity);
    }

    public static Dialog getLoader(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        return dialog;
    }

    public void showProgress() {
        if (!dialog.isShowing())
            dialog.show();
    }

    public void hideProgress() {
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
