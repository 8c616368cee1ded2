package it.weblink.utils.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundedCornersUtility {

    /**
     * Gives the view a background of the colour "#RRGGBB"/"#AARRGGBB" with corners of radius dp.
     */
    public static void setRoundedBackground(View view, String hexColor, int radius) {
        GradientDrawable shape = new GradientDrawable();
        // parseColor throws IllegalArgumentException on a string it cannot read as a colour.
        shape.setColor(Color.parseColor(hexColor));
        // Converts dp to pixels: 8 dp at density 2.0 gives a 16 px radius.
        shape.setCornerRadius(radius * view.getResources().getDisplayMetrics().density);
        view.setBackground(shape);
    }
}
