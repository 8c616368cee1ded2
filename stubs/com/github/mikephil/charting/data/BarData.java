// Stand-in for MPAndroidChart's BarData: keeps its data sets and bar width; groupBars places the entries side by side.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Arrays;
import java.util.List;

public class BarData {

    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;
    private IAxisValueFormatter valueFormatter;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    // the library takes an IValueFormatter; the app passes only a LargeValueFormatter
    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getGroupWidth(float groupSpace, float barSpace) {
        return dataSets.size() * (barWidth + barSpace) + groupSpace;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // One data set is accepted here; MPAndroidChart throws unless there are at least two.
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int s = 0; s < dataSets.size(); s++) {
            List<BarEntry> values = dataSets.get(s).getValues();
            for (int i = 0; i < values.size(); i++) {
                values.get(i).setX(fromX + i * groupWidth + groupSpace / 2 + (s + 0.5f) * (barWidth + barSpace));
            }
        }
    }
}
