// Stand-in for MPAndroidChart's Legend: keeps its settings, draws nothing.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private float yOffset, yEntrySpace, textSize = 10f;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    /**
     * Stores the size as given, unlike MPAndroidChart, which clamps it to 6 to 24 and converts it
     * from dp to pixels.
     */
    public void setTextSize(float size) {
        textSize = size;
    }
}
