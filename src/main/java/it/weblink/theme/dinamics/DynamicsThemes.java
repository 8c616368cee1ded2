package it.weblink.theme.dinamics;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import it.weblink.utils.SharedData;

/**
 * Colours of the screens, taken from the catalog's Red/Green/Blue (SharedData.R/G/B).
 */
public class DynamicsThemes {

    public enum View {
        Main, Menu, Login, Toolbar, CustomerBackground
    }

    public static int colorForView(View view) {
        int color = Color.rgb(SharedData.R, SharedData.G, SharedData.B);
        return view == View.CustomerBackground ? ColorUtils.blendARGB(color, Color.WHITE, 0.8f) : color;
    }

    /**
     * Menu cells get lighter at each level of the catalog tree.
     */
    public static int colorForCell(int level) {
        return ColorUtils.blendARGB(colorForView(View.Menu), Color.WHITE, Math.min(0.2f * level, 0.8f));
    }
}
