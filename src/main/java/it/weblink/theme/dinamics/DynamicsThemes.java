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
        // Rebuilt from SharedData on every call, so a change of catalog colour applies to the next
        // view coloured.
        int color = Color.rgb(SharedData.R, SharedData.G, SharedData.B);
        if (view == View.Main) {
            // the highlight (menu titles, the open section's toolbar button and icon, dialog titles) is drawn on the
            // menu, the toolbar and white: the catalog colour's opposite hue, mid light, stands out on all three
            float[] hsl = new float[3];
            ColorUtils.colorToHSL(color, hsl);
            // Only the hue is kept and turned halfway round; saturation and lightness are fixed.
            // For example, a hue of 30 gives 210.
            return ColorUtils.HSLToColor(new float[]{(hsl[0] + 180) % 360, 0.85f, 0.45f});
        }
        // CustomerBackground is the colour blended 80% towards white; every other view gets the
        // colour itself.
        return view == View.CustomerBackground ? ColorUtils.blendARGB(color, Color.WHITE, 0.8f) : color;
    }

    /**
     * Menu cells get lighter at each level of the catalog tree.
     */
    public static int colorForCell(int level) {
        // 20% more white per level, capped at 80% from level 4 on; level 2 blends in 40%.
        return ColorUtils.blendARGB(colorForView(View.Menu), Color.WHITE, Math.min(0.2f * level, 0.8f));
    }
}
