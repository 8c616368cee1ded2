/*
 * Shows invoiced and returned totals per month for the current and previous calendar year, for one
 * customer or, with no filter condition, for every row of the statistics table. onCreateView binds
 * and colours the views and configures the bar chart, then calls creaDati. creaDati queries the
 * local "customers" database and hands the cursor to creaAdapter, or calls creaAdapterVuoto when
 * no row comes back. Both paths fill twelve-slot month arrays, then write the summary texts with
 * impostaTotali and draw grouped bars with impostaGrafico. They also set the year labels and
 * attach the per-month list adapter. The chart's x-axis formatter keeps its own month counter in
 * two fields of the fragment.
 */
package customizations.sanpaolo;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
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

public class DashboardFatturatoSanPaoloFragment extends Fragment {

    private String customerID;
    private ListView lista;
    private BarChart chart;

    /**
     * Rebuilt on every creaAdapter or creaAdapterVuoto call and attached to lista.
     */
    private DashboardFatturatoSanPaoloAdapter adapter;

    private TextView lblFatturato1;
    private TextView txtFornito1;
    private TextView txtReso1;
    private TextView txtVenduto1;
    private TextView txtDelta1;

    private TextView lblFatturato2;
    private TextView txtFornito2;
    private TextView txtReso2;
    private TextView txtVenduto2;
    private TextView txtDelta2;

    /**
     * Group three shows percent changes rather than amounts, so it has no label and keeps the
     * layout's own text colour.
     */
    private TextView txtFornito3;
    private TextView txtReso3;
    private TextView txtVenduto3;

    private TextView lblFatturato4;
    private TextView txtFornito4;
    private TextView txtReso4;
    private TextView txtVenduto4;
    private TextView txtDelta4;

    private TextView lblAnno1;
    private TextView lblAnno2;

    private final int THIS_YEAR_COLOR = Color.rgb(75, 173, 208);
    private final int LAST_YEAR_COLOR = Color.rgb(1, 86, 123);

    /**
     * Month counter for the x-axis formatter. It is reset to 0 whenever the axis asks for a value
     * lower than previousValue. previousValue starts at -1000, so the first label produced is
     * month index 0.
     */
    private int indexMonth = 0;
    private float previousValue = -1000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dashboard_fatturato_sanpaolo_fragment, container, false);

        // A missing arguments bundle or a missing "customerID" key leaves customerID null, which
        // later removes the filter from the query.
        customerID = (getArguments() != null) ? getArguments().getString("customerID", null) : null;

        chart = (BarChart) view.findViewById(R.id.chart);

        lista = (ListView) view.findViewById(R.id.lista);
        lista.setFocusable(false);

        lblFatturato1 = (TextView) view.findViewById(R.id.lblFatturato1);
        txtFornito1 = (TextView) view.findViewById(R.id.txtFornito1);
        txtReso1 = (TextView) view.findViewById(R.id.txtReso1);
        txtVenduto1 = (TextView) view.findViewById(R.id.txtVenduto1);
        txtDelta1 = (TextView) view.findViewById(R.id.txtDelta1);

        lblFatturato2 = (TextView) view.findViewById(R.id.lblFatturato2);
        txtFornito2 = (TextView) view.findViewById(R.id.txtFornito2);
        txtReso2 = (TextView) view.findViewById(R.id.txtReso2);
        txtVenduto2 = (TextView) view.findViewById(R.id.txtVenduto2);
        txtDelta2 = (TextView) view.findViewById(R.id.txtDelta2);

        txtFornito3 = (TextView) view.findViewById(R.id.txtFornito3);
        txtReso3 = (TextView) view.findViewById(R.id.txtReso3);
        txtVenduto3 = (TextView) view.findViewById(R.id.txtVenduto3);

        lblFatturato4 = (TextView) view.findViewById(R.id.lblFatturato4);
        txtFornito4 = (TextView) view.findViewById(R.id.txtFornito4);
        txtReso4 = (TextView) view.findViewById(R.id.txtReso4);
        txtVenduto4 = (TextView) view.findViewById(R.id.txtVenduto4);
        txtDelta4 = (TextView) view.findViewById(R.id.txtDelta4);

        lblAnno1 = (TextView) view.findViewById(R.id.lblAnno1);
        lblAnno2 = (TextView) view.findViewById(R.id.lblAnno2);

        // Summary group one is tinted with the current-year colour, and groups two and four with
        // the previous-year colour, matching the bars and table columns.
        lblFatturato1.setTextColor(THIS_YEAR_COLOR);
        txtFornito1.setTextColor(THIS_YEAR_COLOR);
        txtReso1.setTextColor(THIS_YEAR_COLOR);
        txtVenduto1.setTextColor(THIS_YEAR_COLOR);
        txtDelta1.setTextColor(THIS_YEAR_COLOR);

        lblFatturato2.setTextColor(LAST_YEAR_COLOR);
        txtFornito2.setTextColor(LAST_YEAR_COLOR);
        txtReso2.setTextColor(LAST_YEAR_COLOR);
        txtVenduto2.setTextColor(LAST_YEAR_COLOR);
        txtDelta2.setTextColor(LAST_YEAR_COLOR);

        lblFatturato4.setTextColor(LAST_YEAR_COLOR);
        txtFornito4.setTextColor(LAST_YEAR_COLOR);
        txtReso4.setTextColor(LAST_YEAR_COLOR);
        txtVenduto4.setTextColor(LAST_YEAR_COLOR);
        txtDelta4.setTextColor(LAST_YEAR_COLOR);


        chart.setDescription(null);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(false);

        XAxis xAxis = chart.getXAxis();
        // Forcing exactly 13 labels and centring them between positions places one label under
        // each of the 12 bar groups.
        xAxis.setLabelCount(13, true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            // The axis value itself is ignored: each call returns the month for the running
            // counter and then advances it. A drawing pass requesting 0.27, 0.81, 1.35… gets
            // months 0, 1, 2…. The next pass starts again at a smaller value, which resets the
            // counter.
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // labels are requested in order; a smaller value means the axis is being drawn again
                if (value < previousValue) {
                    indexMonth = 0;
                }
                previousValue = value;

                return Procedure.getMonthShortName(indexMonth++);
            }
        });

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setYOffset(0f);
        l.setYEntrySpace(0f);
        l.setTextSize(14f);

        YAxis leftAxis = chart.getAxisLeft();
        // LargeValueFormatter shortens axis numbers with magnitude suffixes, so large euro amounts
        // fit beside the bars.
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        // Leaves 30% headroom above the tallest bar so the value labels on the bars stay inside
        // the chart.
        leftAxis.setSpaceTop(30f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // Must run last, because the data methods write into the views and chart bound above.
        creaDati();

        return view;
    }

    private void creaDati() {

        // --------------------- CALCOLO DATI ---------------------

        final String CAMPI[] = new String[]{"Year", "Month", "Invoiced", "Returned", "InvoicedYTD", "ReturnedYTD"};
        // Single quotes in the id are doubled before it is put into the SQL literal. For example,
        // A'B becomes Customer = 'A''B'.
        final String CONDIZIONE = (customerID == null) ? null : "Customer = '" + customerID.replace("'", "''") + "'";

        DataBaseHelper db = new DataBaseHelper(getActivity(), "customers");
        db.open();

        Cursor c = db.select("StatisticsCustomerInvoiced", CAMPI, CONDIZIONE, null, null, null);

        // moveToFirst puts the cursor on the first row, which creaAdapter's do-while loop reads
        // before its first moveToNext.
        if (c.moveToFirst()) {
            creaAdapter(c);
        } else {
            creaAdapterVuoto();
        }

        db.close();
    }

    /**
     * Each Month value from 1 to 12 maps to array index 0 to 11, and rows for the same month and
     * year are summed. A Month outside 1 to 12 throws an index exception, which the catch below
     * prints. In that case, any views not yet written keep their previous content and no adapter
     * is attached.
     */
    private void creaAdapter(Cursor c) {

        try {
            // Index 0 is January. Starting every slot at 0 lets months with no rows still show and
            // sum as zero.
            Float[] fornitoAnnoCorrente = new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F};
            Float[] resoAnnoCorrente = new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F};
            Float[] fornitoAnnoPassato = new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F};
            Float[] ResoAnnoPassato = new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F};
            Float[] fornitoYtdAnnoPassato = new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F};
            Float[] resoYtdAnnoPassato = new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F};

            Calendar Today = Calendar.getInstance();
            int annoCorrente = Today.get(Calendar.YEAR);
            int annoPassato = Today.get(Calendar.YEAR) - 1;
            // Calendar.MONTH is zero-based (January = 0), so it lines up with the array indexes
            // used for the YTD cut-off below.
            int meseCorrente = Today.get(Calendar.MONTH);

            do {
                // Any row whose Year is not the current year is added to the previous-year arrays,
                // whatever year it actually holds.
                if (c.getInt(c.getColumnIndex("Year")) == annoCorrente) {
                    fornitoAnnoCorrente[c.getInt(c.getColumnIndex("Month")) - 1] += c.getFloat(c.getColumnIndex("Invoiced"));
                    resoAnnoCorrente[c.getInt(c.getColumnIndex("Month")) - 1] += c.getFloat(c.getColumnIndex("Returned"));
                } else {
                    fornitoAnnoPassato[c.getInt(c.getColumnIndex("Month")) - 1] += c.getFloat(c.getColumnIndex("Invoiced"));
                    ResoAnnoPassato[c.getInt(c.getColumnIndex("Month")) - 1] += c.getFloat(c.getColumnIndex("Returned"));

                    // Year-to-date columns are read only for previous-year rows, to compare
                    // against this year's running totals.
                    fornitoYtdAnnoPassato[c.getInt(c.getColumnIndex("Month")) - 1] += c.getFloat(c.getColumnIndex("InvoicedYTD"));
                    resoYtdAnnoPassato[c.getInt(c.getColumnIndex("Month")) - 1] += c.getFloat(c.getColumnIndex("ReturnedYTD"));
                }
            } while (c.moveToNext());

            double fornitoAnno = 0;
            double fornitoPassato = 0;
            double fornitoYtd = 0;

            double resoAnno = 0;
            double resoPassato = 0;
            double resoYtd = 0;

            for (int count = 0; count < 12; count++) {
                fornitoAnno += fornitoAnnoCorrente[count];
                fornitoPassato += fornitoAnnoPassato[count];
                resoAnno += resoAnnoCorrente[count];
                resoPassato += ResoAnnoPassato[count];

                // The YTD sum includes the current month. In March meseCorrente is 2, so January
                // to March (indexes 0 to 2) are added.
                if (count <= meseCorrente) {
                    fornitoYtd += fornitoYtdAnnoPassato[count];
                    resoYtd += resoYtdAnnoPassato[count];
                }
            }

            impostaTotali(annoCorrente, annoPassato, fornitoAnno, fornitoYtd, fornitoPassato, resoAnno, resoYtd, resoPassato);
            impostaGrafico(annoCorrente, annoPassato, fornitoAnnoCorrente, resoAnnoCorrente, fornitoAnnoPassato, ResoAnnoPassato);

            lblAnno1.setText(String.valueOf(annoPassato));
            lblAnno2.setText(String.valueOf(annoCorrente));

            adapter = new DashboardFatturatoSanPaoloAdapter(getActivity(), getListaMesi(), fornitoAnnoCorrente, resoAnnoCorrente, fornitoAnnoPassato, ResoAnnoPassato);
            lista.setAdapter(adapter);

        } catch (Exception e) {
            // Any failure while filling is only printed, so the screen may be left partly updated.
            e.printStackTrace();
        }
    }

    /**
     * Fallback for an empty query result. It fills the same views through the same methods, with
     * all-zero totals and arrays, so the labels, chart and 12-row list still appear.
     */
    private void creaAdapterVuoto() {

        try {
            Float[] fornitoAnnoCorrente = new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F};
            Float[] resoAnnoCorrente = new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F};
            Float[] fornitoAnnoPassato = new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F};
            Float[] ResoAnnoPassato = new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F};

            Calendar Today = Calendar.getInstance();
            int annoCorrente = Today.get(Calendar.YEAR);
            int annoPassato = Today.get(Calendar.YEAR) - 1;

            impostaTotali(annoCorrente, annoPassato, 0D, 0D, 0D, 0D, 0D, 0D);
            impostaGrafico(annoCorrente, annoPassato, fornitoAnnoCorrente, resoAnnoCorrente, fornitoAnnoPassato, ResoAnnoPassato);

            lblAnno1.setText(String.valueOf(annoPassato));
            lblAnno2.setText(String.valueOf(annoCorrente));

            adapter = new DashboardFatturatoSanPaoloAdapter(getActivity(), getListaMesi(), fornitoAnnoCorrente, resoAnnoCorrente, fornitoAnnoPassato, ResoAnnoPassato);
            lista.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes four summary groups. Group one is this year's supplied, returned, net and return
     * rate. Group two is the same for last year's year-to-date. Group three is the percent change
     * of this year against that YTD. Group four is the whole previous year.
     */
    private void impostaTotali(int annoCorrente, int annoPassato, double fornitoAnno, double fornitoYtd, double fornitoPassato, double resoAnno, double resoYtd, double resoPassato) {

        lblFatturato1.setText(getString(R.string.Fatturato) + " " + annoCorrente + ":");
        lblFatturato2.setText(getString(R.string.ConfrontoFatturato) + " " + annoPassato + ":");
        lblFatturato4.setText(getString(R.string.TotaleFatturato) + " " + annoPassato + ":");

        txtFornito1.setText(Procedure.formatNumberDecimalAndThousand(fornitoAnno, true) + " €");
        txtReso1.setText(Procedure.formatNumberDecimalAndThousand(resoAnno, true) + " €");
        txtVenduto1.setText(Procedure.formatNumberDecimalAndThousand(fornitoAnno - resoAnno, true) + " €");
        // The delta shows returned as a share of supplied. For example, 50 returned on 1000
        // supplied gives 5%.
        txtDelta1.setText(Procedure.formatNumberDecimalAndThousand(percentuale(resoAnno, fornitoAnno), false) + "%");

        txtFornito2.setText(Procedure.formatNumberDecimalAndThousand(fornitoYtd, true) + " €");
        txtReso2.setText(Procedure.formatNumberDecimalAndThousand(resoYtd, true) + " €");
        txtVenduto2.setText(Procedure.formatNumberDecimalAndThousand(fornitoYtd - resoYtd, true) + " €");
        txtDelta2.setText(Procedure.formatNumberDecimalAndThousand(percentuale(resoYtd, fornitoYtd), false) + "%");

        // A 1200 total against a 1000 YTD gives 120 - 100 = 20%. The zero check shows 0% instead
        // of the -100% that percentuale's zero result would produce.
        txtFornito3.setText(Procedure.formatNumberDecimalAndThousand((fornitoYtd == 0) ? 0 : percentuale(fornitoAnno, fornitoYtd) - 100, false) + "%");
        txtReso3.setText(Procedure.formatNumberDecimalAndThousand((resoYtd == 0) ? 0 : percentuale(resoAnno, resoYtd) - 100, false) + "%");
        txtVenduto3.setText(Procedure.formatNumberDecimalAndThousand((fornitoYtd - resoYtd == 0) ? 0 : percentuale(fornitoAnno - resoAnno, fornitoYtd - resoYtd) - 100, false) + "%");

        txtFornito4.setText(Procedure.formatNumberDecimalAndThousand(fornitoPassato, true) + " €");
        txtReso4.setText(Procedure.formatNumberDecimalAndThousand(resoPassato, true) + " €");
        txtVenduto4.setText(Procedure.formatNumberDecimalAndThousand(fornitoPassato - resoPassato, true) + " €");
        txtDelta4.setText(Procedure.formatNumberDecimalAndThousand(percentuale(resoPassato, fornitoPassato), false) + "%");
    }

    /**
     * Gives the ratio as a percentage and returns 0 instead of dividing when the base is zero.
     */
    private double percentuale(double valore, double base) {
        return (base == 0) ? 0 : (valore * 100) / base;
    }

    /**
     * Builds two 12-entry bar sets from the monthly net amounts. Here fatturato1 is the current
     * year and fatturato2 the previous year.
     */
    private void impostaGrafico(int annoCorrente, int annoPassato, Float[] fornitoAnnoCorrente, Float[] resoAnnoCorrente, Float[] fornitoAnnoPassato, Float[] ResoAnnoPassato) {

        ArrayList<BarEntry> valuesAnnoPassato = new ArrayList<>();
        ArrayList<BarEntry> valuesAnnoCorrente = new ArrayList<>();

        float minimo = 0;

        for (int count = 0; count < 12; count++) {

            float fatturato1 = fornitoAnnoCorrente[count] - resoAnnoCorrente[count];
            float fatturato2 = fornitoAnnoPassato[count] - ResoAnnoPassato[count];

            // Only negative nets are rounded to whole euros: -12.6 becomes -13. Positive values
            // are left as they are.
            if (fatturato1 < 0) {
                fatturato1 = Math.round(fatturato1);
            }

            if (fatturato2 < 0) {
                fatturato2 = Math.round(fatturato2);
            }

            valuesAnnoPassato.add(new BarEntry(count, fatturato2));
            valuesAnnoCorrente.add(new BarEntry(count, fatturato1));

            // minimo starts at 0, so the left axis begins at zero unless some month's net is
            // negative, in which case it begins at the lowest net.
            if (fatturato1 < minimo) {
                minimo = fatturato1;
            }

            if (fatturato2 < minimo) {
                minimo = fatturato2;
            }
        }

        BarDataSet setAnnoPassato = new BarDataSet(valuesAnnoPassato, String.valueOf(annoPassato));
        setAnnoPassato.setColor(LAST_YEAR_COLOR);

        BarDataSet setAnnoCorrente = new BarDataSet(valuesAnnoCorrente, String.valueOf(annoCorrente));
        setAnnoCorrente.setColor(THIS_YEAR_COLOR);

        // The previous-year set is listed first, so it is drawn as the left bar of each month's
        // pair.
        BarData data = new BarData(setAnnoPassato, setAnnoCorrente);
        data.setValueFormatter(new LargeValueFormatter());

        chart.getAxisLeft().setAxisMinimum(minimo);
        chart.setData(data);
        // Bar width has to be set before getGroupWidth, which uses it.
        chart.getBarData().setBarWidth(0.20f);
        chart.getXAxis().setAxisMinimum(0);
        // Group width is 2 × (0.20 + 0.03) + 0.08 = 0.54, so the x-axis spans 0 to 6.48, which
        // fits exactly 12 groups.
        chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth(0.08f, 0.03f) * 12F);
        // groupBars places each month's pair side by side, starting at x = 0, with the same
        // spacing used for the axis width above.
        chart.groupBars(0, 0.08f, 0.03f);
        chart.invalidate();
    }

    /**
     * The twelve entries are month names for indexes 0 to 11, in the same order as the adapter's
     * arrays.
     */
    private ArrayList<String> getListaMesi() {

        ArrayList<String> list = new ArrayList<>();

        list.add(Procedure.getMonthName(0));
        list.add(Procedure.getMonthName(1));
        list.add(Procedure.getMonthName(2));
        list.add(Procedure.getMonthName(3));
        list.add(Procedure.getMonthName(4));
        list.add(Procedure.getMonthName(5));
        list.add(Procedure.getMonthName(6));
        list.add(Procedure.getMonthName(7));
        list.add(Procedure.getMonthName(8));
        list.add(Procedure.getMonthName(9));
        list.add(Procedure.getMonthName(10));
        list.add(Procedure.getMonthName(11));

        return list;
    }
}
