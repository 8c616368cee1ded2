/*
 * Shows a customer's monthly invoiced amounts for the current and previous calendar year as a
 * grouped bar chart, a twelve-row table and three summary figures. onCreateView sets up the chart
 * and calls creaDati, which queries StatisticsCustomerInvoiced and passes the cursor to
 * creaAdapter, or calls creaAdapterVuoto when there are no rows so the screen still shows zeros.
 * Both paths build two twelve-slot arrays indexed by month and pass the same arrays to
 * impostaTotali, impostaGrafico and DashboardFatturatoAdapter. The x-axis labels come from a
 * formatter that keeps its own counter in the fields indexMonth and previousValue.
 */
package it.weblink.clienti;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.utils.Procedure;

import java.util.ArrayList;
import java.util.Calendar;

public class DashboardFatturatoFragment extends Fragment {

    private static final String TAG = "DashboardFatturatoFragm";

    /**
     * Same colours as DashboardFatturatoAdapter, so the chart, the totals and the table use one
     * colour per year.
     */
    private final int THIS_YEAR_COLOR = Color.rgb(75, 173, 208);
    private final int LAST_YEAR_COLOR = Color.rgb(1, 86, 123);

    private int indexMonth = 0;
    /**
     * The last axis value the formatter saw; starting at -1000, below the axis minimum of 0, keeps
     * the first call from resetting the counter.
     */
    private float previousValue = -1000;

    private TextView lblFatturato1;
    private TextView lblFatturato2;
    private TextView lblTotFattuato;

    private TextView txtFatturato1;
    private TextView txtFatturato2;
    private TextView txtTotFattuato;

    private TextView lblAnno1;
    private TextView lblAnno2;

    private ListView lista;
    private BarChart chart;
    private DashboardFatturatoAdapter adapter;
    private String customerID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dashboard_fatturato_fragment, container, false);

        // A null ID leaves creaDati's query unfiltered, so every row of the table is summed.
        this.customerID = requireArguments().getString("customerID", null);

        this.chart = (BarChart) v.findViewById(R.id.chart);
        this.lista = (ListView) v.findViewById(R.id.lista);

        this.lblFatturato1 = (TextView) v.findViewById(R.id.lblFatturato1);
        this.txtFatturato1 = (TextView) v.findViewById(R.id.txtFatturato1);
        this.lblFatturato2 = (TextView) v.findViewById(R.id.lblFatturato2);
        this.txtFatturato2 = (TextView) v.findViewById(R.id.txtFatturato2);
        this.lblTotFattuato = (TextView) v.findViewById(R.id.lblTotFattuato);
        this.txtTotFattuato = (TextView) v.findViewById(R.id.txtTotFattuato);

        this.lblAnno1 = (TextView) v.findViewById(R.id.lblAnno1);
        this.lblAnno2 = (TextView) v.findViewById(R.id.lblAnno2);

        this.chart.setDescription(null);
        this.chart.setPinchZoom(false);
        this.chart.setDrawBarShadow(false);
        this.chart.setDrawGridBackground(false);
        this.chart.setTouchEnabled(false);

        XAxis xAxis = chart.getXAxis();
        // Thirteen evenly spaced positions span the twelve groups; with centred labels each text
        // sits between two of them, giving one label per month.
        xAxis.setLabelCount(13, true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Within one pass the values rise; when a redraw starts again near 0, the drop
                // below previousValue restarts the labels at January.
                if(value < previousValue){
                    indexMonth = 0;
                }

                previousValue = value;

                // Returns the short name for the current index and then advances it, so successive
                // labels run through month 0, 1, 2 and so on.
                return Procedure.getMonthShortName(indexMonth++);
            }
        });

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setYOffset(0);
        l.setYEntrySpace(0);
        l.setTextSize(14f);

        YAxis leftAxis = chart.getAxisLeft();
        // LargeValueFormatter shortens large numbers with a suffix, e.g. 1500 shows as 1.5k.
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        // Leaves 30 percent of the axis range empty above the tallest bar.
        leftAxis.setSpaceTop(30f);

        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis shows a scale.
        rightAxis.setEnabled(false);

        this.creaDati();

        return v;
    }

    private void creaDati(){
        DataBaseHelper helper = new DataBaseHelper(getActivity(), "customers");
        helper.open();

        String[] cols = new String[]{
                "Year",
                "Month",
                "Invoiced"
        };
        String where = null;

        // The customer column is Customer when the table has it, otherwise CustomerId.
        String customerFieldName = "Customer";
        if(!helper.fieldExists("StatisticsCustomerInvoiced", "Customer")){
            customerFieldName = "CustomerId";
        }

        // sqlEscapeString wraps the ID in quotes, giving e.g. Customer = 'C01'.
        if(this.customerID != null) {
            where = customerFieldName+" = " + DatabaseUtils.sqlEscapeString(this.customerID);
        }

        Cursor c = helper.select("StatisticsCustomerInvoiced", cols, where, null, null, null);

        // moveToFirst is needed for the do-while in creaAdapter; an empty result takes the
        // all-zero path instead.
        if(c.moveToFirst()){
            this.creaAdapter(c);
        }else{
            this.creaAdapterVuoto();
        }

        // Closed only after creaAdapter or creaAdapterVuoto has finished, because creaAdapter
        // reads the cursor.
        helper.close();
    }

    private void creaAdapter(Cursor c){
        try{
            // Twelve zero-filled slots per year, index 0 for January; a month with no row keeps 0.
            Float[] currentYearValues = {Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0)};
            Float[] previousYearValues = {Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0)};

            Calendar now = Calendar.getInstance();
            int currentYear = now.get(Calendar.YEAR);
            int previousYear = now.get(Calendar.YEAR) - 1;
            // Calendar.MONTH counts from 0 (January = 0), the same base as monthIndex below.
            int currentMonth = now.get(Calendar.MONTH);

            do{
                int year  = c.getInt(c.getColumnIndex("Year"));
                // Stored months run from 1 to 12 and are shifted to 0 to 11, e.g. Month 3 becomes
                // index 2.
                int monthIndex = c.getInt(c.getColumnIndex("Month")) - 1;

                float invoiced = c.getFloat(c.getColumnIndex("Invoiced"));

                // Rows with a month outside 1 to 12 are logged and skipped rather than indexing
                // past the arrays.
                if(monthIndex >= 0 && monthIndex < 12) {
                    // Every row whose year is not the current one is added to the previous-year
                    // array, whatever its year.
                    if (year == currentYear) {
                        // += sums several rows that fall in the same month.
                        currentYearValues[monthIndex] += invoiced;
                    } else {
                        previousYearValues[monthIndex] += invoiced;
                    }
                }else{
                    String msg = "YEAR "+year +", MONTH: "+c.getInt(c.getColumnIndex("Month"))+" (index: "+monthIndex+") , INV: "+invoiced;
                    Log.e(TAG, "creaAdapter: error in StatisticsCustomerInvoiced month value: "+msg);
                }

            }while(c.moveToNext());

            double currentYearTot = 0;
            double previousYearTot = 0;
            // Previous-year total up to and including the current month, for comparison with this
            // year so far: in March currentMonth is 2, so January to March are summed.
            double previousYearFTD = 0;

            for(int index = 0; index < 12; index++){
                currentYearTot += currentYearValues[index].doubleValue();
                previousYearTot += previousYearValues[index].doubleValue();

                if(index <= currentMonth){
                    previousYearFTD += previousYearValues[index].doubleValue();
                }
            }

            // Totals, chart, year headers and table all read the same two arrays, so they always
            // agree.
            impostaTotali(currentYear, previousYear, currentYearTot, previousYearTot, previousYearFTD);
            impostaGrafico(currentYear, previousYear, currentYearValues, previousYearValues);

            this.lblAnno1.setText(String.valueOf(previousYear));
            this.lblAnno2.setText(String.valueOf(currentYear));

            // The previous year goes first, matching the adapter's lastYearValues parameter and
            // the lblAnno1 header.
            adapter = new DashboardFatturatoAdapter(getActivity(), getListaMesi(), previousYearValues, currentYearValues);
            this.lista.setAdapter(adapter);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the same screen with all-zero arrays, so the year labels, chart and table still appear
     * when the query finds nothing.
     */
    private void creaAdapterVuoto(){
        try {
            Float[] currentYearValues = {Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0)};
            Float[] previousYearValues = {Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0),Float.valueOf(0)};

            Calendar now = Calendar.getInstance();
            int currentYear = now.get(Calendar.YEAR);
            int previousYear = now.get(Calendar.YEAR) - 1;

            impostaTotali(currentYear, previousYear, 0, 0, 0);
            impostaGrafico(currentYear, previousYear, currentYearValues, previousYearValues);

            this.lblAnno1.setText(String.valueOf(previousYear));
            this.lblAnno2.setText(String.valueOf(currentYear));

            adapter = new DashboardFatturatoAdapter(getActivity(), getListaMesi(), previousYearValues, currentYearValues);
            this.lista.setAdapter(adapter);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Fills three label and value pairs: this year's total, last year's total up to the current
     * month, and last year's full total, each coloured by the year it describes.
     */
    private void impostaTotali(int currentYear, int previousYear, double currentYearTot, double previousYearTot, double previousYearFTD){

        this.lblFatturato1.setText(getString(R.string.Fatturato)+" "+currentYear+":");
        this.lblFatturato2.setText(getString(R.string.ConfrontoFatturato)+" "+previousYear+":");
        this.lblTotFattuato.setText(getString(R.string.TotaleFatturato)+" "+previousYear+":");

        this.txtFatturato1.setText(Procedure.formatNumberDecimalAndThousand(currentYearTot, true)+" €");
        this.txtFatturato2.setText(Procedure.formatNumberDecimalAndThousand(previousYearFTD, true)+" €");
        this.txtTotFattuato.setText(Procedure.formatNumberDecimalAndThousand(previousYearTot, true)+" €");

        this.lblFatturato1.setTextColor(THIS_YEAR_COLOR);
        this.lblFatturato2.setTextColor(LAST_YEAR_COLOR);
        this.lblTotFattuato.setTextColor(LAST_YEAR_COLOR);

        this.txtFatturato1.setTextColor(THIS_YEAR_COLOR);
        this.txtFatturato2.setTextColor(LAST_YEAR_COLOR);
        this.txtTotFattuato.setTextColor(LAST_YEAR_COLOR);
    }

    /**
     * Builds two bar series of twelve entries, one per year, and lays them out as month groups.
     */
    private void impostaGrafico(int currentYear, int previousYear, Float[] currentYearValues, Float[] previousYearValues){

        ArrayList<BarEntry> entries1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> entries2 = new ArrayList<BarEntry>();

        float min = 0;
        for(int index = 0; index < 12; index++){

            float val1 = currentYearValues[index].floatValue();
            float val2 = previousYearValues[index].floatValue();

            // Negative values are rounded to whole numbers; zero and positive values are kept as
            // they are.
            if(val1 < 0){
                val1 = Math.round(val1);
            }

            if(val2 < 0){
                val2 = Math.round(val2);
            }

            entries2.add(new BarEntry(index, val2));
            entries1.add(new BarEntry(index, val1));

            // min starts at 0 and only goes down, so the left axis starts at 0 or at the most
            // negative bar.
            if(val1 < min){
                min = val1;
            }

            if(val2 < min){
                min = val2;
            }
        }

        // The previous-year series is passed to BarData first, so it is drawn as the left bar of
        // each group.
        BarDataSet set1 = new BarDataSet(entries2, String.valueOf(previousYear));
        set1.setColor(LAST_YEAR_COLOR);

        BarDataSet set2 = new BarDataSet(entries1, String.valueOf(currentYear));
        set2.setColor(THIS_YEAR_COLOR);

        BarData data = new BarData(set1, set2);
        data.setValueFormatter(new LargeValueFormatter());

        chart.getAxisLeft().setAxisMinimum(min);

        chart.setData(data);
        // Bar width is set before getGroupWidth is read: 2 × (0.2 + 0.03) + 0.08 = 0.54 per group,
        // so the x-axis runs from 0 to 6.48 for twelve groups.
        chart.getBarData().setBarWidth(0.2f);
        chart.getXAxis().setAxisMinimum(0);
        chart.getXAxis().setAxisMaximum(0 + chart.getBarData().getGroupWidth(0.08f, 0.03f) * 12);
        // groupBars moves each entry from its month index to a position inside its group, starting
        // at x = 0 with the same spacing used for the axis maximum.
        chart.groupBars(0, 0.08f, 0.03f);
        chart.invalidate();
    }

    /**
     * Full month names for indices 0 to 11, in the same order as the value arrays.
     */
    private ArrayList<String> getListaMesi(){
        ArrayList<String> months = new ArrayList<>();
        months.add(Procedure.getMonthName(0));
        months.add(Procedure.getMonthName(1));
        months.add(Procedure.getMonthName(2));
        months.add(Procedure.getMonthName(3));
        months.add(Procedure.getMonthName(4));
        months.add(Procedure.getMonthName(5));
        months.add(Procedure.getMonthName(6));
        months.add(Procedure.getMonthName(7));
        months.add(Procedure.getMonthName(8));
        months.add(Procedure.getMonthName(9));
        months.add(Procedure.getMonthName(10));
        months.add(Procedure.getMonthName(11));

        return months;
    }

}
