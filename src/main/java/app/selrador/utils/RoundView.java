package app.selrador.utils;

import android.graphics.drawable.GradientDrawable;

public class RoundView extends GradientDrawable {

    public RoundView(int color, float[] radii) {
        setColor(color);
        setCornerRadii(radii);
    }

    public RoundView(int color, float[] radii, boolean hasStroke, int strokeColor) {
        this(color, radii);
        if (hasStroke)
            setStroke(3, strokeColor);
    }
}
