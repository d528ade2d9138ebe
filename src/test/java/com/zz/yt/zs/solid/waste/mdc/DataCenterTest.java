/*
 * Checks the data centre's charts for three company types. Each test signs in and opens the 数据中心
 * menu entry through openMenu, then reads chart data straight from the MPAndroidChart objects in
 * the fl_one to fl_six containers. connect moves the seeded dates to the current year, so the
 * centre's this-year figures include the seed. values reads one chart's twelve monthly points, and
 * slices reads a pie by label. The producer test changes stock through StockTest.takeOut and
 * reopens the centre, to show the pie and this month's out following the change.
 */
package com.zz.yt.zs.solid.waste.mdc;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.fragments.customerpart.StockTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The data centre (menu 146): the logged-in company type's statistics in the chart fragments. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
        // the seeded records are of 2026; the data centre asks for the year it is now
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // Only these tables are rewritten; others keep their 2026 dates.
        for (String table : new String[]{"wasteProduceIn", "wasteProduceOut", "wasteBills", "wasteBusinessIn", "wasteBusinessOut",
                "driverTransports", "transports", "wasteHospitalIn", "wasteHospitalOut", "hospitalWasteBills"}) {
            for (Map<String, Object> row : Phone.SERVER.table(table)) {
                // Rows are changed in place in the server's tables. Only String values starting
                // with "2026-" are touched, and substring(4) keeps the rest. With the year 2027,
                // for example, "2026-12-01" becomes "2027-12-01".
                row.replaceAll((field, value) -> value instanceof String && ((String) value).startsWith("2026-") ? year + ((String) value).substring(4) : value);
            }
        }
    }

    /** Signs in from the launcher and taps the named entry of the business menu. */
    public static <T extends Activity> T openMenu(String user, String password, String name) {
        Activity main = Phone.signIn(user, password);
        // A one-element array lets the lambda hand the found view out, since a lambda can only
        // capture effectively final locals.
        View[] entry = new View[1];
        View menu = main.findViewById(R.id.id_recycler_view);
        // The menu is measured and laid out on each check, so entries that arrive after sign-in
        // are bound before Phone.find searches for the name.
        Phone.waitFor("the menu entry " + name, () -> {
            // tall enough to lay out every group
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 1080, 8000);
            return (entry[0] = Phone.find(menu, name)) != null;
        });
        View clickable = entry[0];
        // The matched view can be a label inside the menu item, so the code climbs parents until
        // one has a click listener and clicks that one.
        while (!clickable.hasOnClickListeners()) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        return Phone.follow();
    }

    private static float[] values(com.github.mikephil.charting.charts.Chart<?> chart) {
        // Exactly twelve entries are read from the first data set, index 0 to 11 matching
        // Calendar.MONTH; a chart with fewer entries would throw.
        float[] values = new float[12];
        for (int i = 0; i < 12; i++) {
            values[i] = chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY();
        }
        return values;
    }

    /** The pie's slices in the container, by label. */
    private static Map<String, Float> slices(View container) {
        IPieDataSet pie = ((PieChart) container.findViewById(R.id.id_pie_chart)).getData().getDataSetByIndex(0);
        // A TreeMap orders slices by label, so toString gives a fixed string to compare against.
        Map<String, Float> slices = new TreeMap<>();
        for (int i = 0; i < pie.getEntryCount(); i++) {
            PieEntry slice = pie.getEntryForIndex(i);
            slices.put(slice.getLabel(), slice.getValue());
        }
        return slices;
    }

    private static FragmentActivity producerCentre() {
        FragmentActivity centre = openMenu("producer", "prod123", "数据中心");
        // The fragment in fl_five is the sign the charts are attached. Phone.idle then lets their
        // loading finish before reading.
        Phone.waitFor("the charts", () -> centre.getSupportFragmentManager().findFragmentById(R.id.fl_five) != null);
        Phone.idle();
        return centre;
    }

    @Test
    public void producerStockAndOutMoveTheCharts() throws Exception {
        FragmentActivity centre = producerCentre();
        // the stock the stock list shows (menu 124), and this month's out
        assertEquals("{废活性炭=50.0, 废矿物油=60.0}", slices(centre.findViewById(R.id.fl_two)).toString());
        // Calendar.MONTH counts from 0, the same as the index into values.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        float out = values(centre.findViewById(R.id.fl_five).findViewById(R.id.chart1))[month];
        Activity stock = Phone.menu("producer", "prod123", "124", "产废出库");
        StockTest.takeOut(stock, Phone.list(stock, R.id.rv_message), "废矿物油", "张工", "61", "12.5");
        // The centre is opened again so its charts reload after the take-out.
        centre = producerCentre();
        // The take-out of 12.5 moves the pie from 60.0 to 47.5 and adds 12.5 to this month's out.
        assertEquals("{废活性炭=50.0, 废矿物油=47.5}", slices(centre.findViewById(R.id.fl_two)).toString());
        assertEquals(out + 12.5f, values(centre.findViewById(R.id.fl_five).findViewById(R.id.chart1))[month], 0f);
    }

    /**
     * The operator's totals show the year's received amount label. The line chart shows 50 for
     * December (index 11), and the stock pie matches its stock list.
     */
    @Test
    public void operatorSeesItsYearInTheCharts() {
        FragmentActivity centre = openMenu("business", "biz123", "数据中心");
        Phone.waitFor("the charts", () -> centre.getSupportFragmentManager().findFragmentById(R.id.fl_five) != null);
        Phone.idle();
        View totals = centre.findViewById(R.id.fl_one);
        assertNotNull(Phone.find(totals, "当年危废总接收量(kg)"));
        // December's local store-in (the out-of-city 300 kg is not local), and the stock its stock list shows
        LineChart received = centre.findViewById(R.id.fl_four).findViewById(R.id.line_chart);
        // Index 11 is December.
        assertEquals(50f, values(received)[11], 0f);
        assertEquals("{废有机溶剂=50.0, 废矿物油=300.0}", slices(centre.findViewById(R.id.fl_three)).toString());
    }

    @Test
    public void transportCompanySeesItsVehicles() {
        // This waits for the fragment in fl_six, the bar chart container read below.
        FragmentActivity centre = openMenu("transport", "trans123", "数据中心");
        Phone.waitFor("the charts", () -> centre.getSupportFragmentManager().findFragmentById(R.id.fl_six) != null);
        Phone.idle();
        RecyclerView vehicles = centre.findViewById(R.id.fl_three).findViewById(R.id.recyclerView);
        // Laid out 4000 by 800 so the vehicle rows are bound, and getChildAt(0) then gives the
        // first one.
        vehicles.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        vehicles.layout(0, 0, 4000, 800);
        // the driver's two started transports and the assigned one, all on one vehicle
        assertEquals(1, vehicles.getAdapter().getItemCount());
        View first = vehicles.getChildAt(0);
        assertEquals("浙A12345", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // One vehicle, 浙A12345, with a count of 3.
        assertEquals("3", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        BarChart monthly = centre.findViewById(R.id.fl_six).findViewById(R.id.chart1);
        // Indexes 10 and 11 are November and December: one transport in November, two in December.
        assertEquals(1f, values(monthly)[10], 0f);
        assertEquals(2f, values(monthly)[11], 0f);
    }
}
