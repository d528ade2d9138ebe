/*
 * Tests the factory entry and exit weighing reached from the driver's menu. entries() signs the
 * driver in through TransportTest.driver, opens the factory entry from the menu popup, and waits
 * for the one seeded entry. One test adds an entry for the running transport with a gross weight
 * from the scale and a tare bucket type, then checks the stored row and that the list grows. Two
 * tests open the seeded entry io-drv-1 (gross 3080.0), type a tare of 1280, and check the net of
 * 3080 − 1280 = 1800.0. The second of these does it on a list only 400 pixels tall, after
 * scrolling to the tare row.
 */
package com.zz.yt.zs.solid.waste.fragments.transport.factory;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.GetIntoAbolishAdapter;
import com.zz.yt.zs.solid.waste.fragments.transport.TransportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.driver;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.popup;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.row;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.field;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.titled;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Factory entry weighing from the driver's menu (GetIntoFragment → GetIntoAbolishFragment). */
@RunWith(RobolectricTestRunner.class)
public class FactoryEntryTest {

    /**
     * Only Phone.connect runs here; unlike TransportTest, no GPS fix is pinned.
     */
    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    /** The driver's menu opens the factory entries, which list the driver's one entry. */
    private static Activity entries() {
        TransportActivity transport = driver();
        Phone.click(transport, R.id.iv_menu);
        popup().getContentView().findViewById(R.id.ll_factory).performClick();
        Activity entries = Phone.follow();
        // Exactly one entry is expected for the seeded driver, so both the add test's growth to
        // two and the row 0 lookups depend on it.
        Phone.waitFor("the driver's entries", () -> ((RecyclerView) entries.findViewById(R.id.rl_customer)).getAdapter().getItemCount() == 1);
        return entries;
    }

    @Test
    public void runningTransportEntersWithItsGrossWeight() {
        Activity entries = entries();
        RecyclerView list = entries.findViewById(R.id.rl_customer);

        Phone.click(entries, R.id.tv_add);
        // The add intent is kept so the add screen's result can be returned against it.
        Intent addIntent = Phone.started();
        Activity add = Phone.open(addIntent);
        RecyclerView rows = add.findViewById(R.id.rl_process);
        // titled is checked for null first, because field throws before the 单位 row exists. The
        // running transport's number and the unit must both have loaded.
        Phone.waitFor("the running transport and the unit", () -> titled(rows, "单位") != null
                && "YS2026120101".equals(field(rows, "运输单号").getText().toString())
                && "千克".equals(field(rows, "单位").getText().toString()));
        // the scale reads the loaded vehicle
        Phone.weighs(add, titled(rows, "毛重").findViewById(R.id.bt_choice), "3250.5", null);
        // the buckets on board are picked by their name and weight
        Phone.openPicker(() -> field(rows, "毛重去皮种类选择").performClick());
        // Bucket types are picked by their label, which combines the name and the weight.
        Phone.pick("大周转桶(20.0kg)");
        assertEquals("大周转桶(20.0kg)", field(rows, "毛重去皮种类选择").getText().toString());
        // The handler's name is typed straight into the content field.
        field(rows, "经办人").setText("陈师傅");
        Phone.click(add, R.id.tv_adopt);
        Phone.waitFor("the entry saved", add::isFinishing);
        // The test takes the first row of wasteBusinessInOut as the new entry.
        Map<String, Object> saved = Phone.SERVER.table("wasteBusinessInOut").get(0);
        // The vehicle code is the running transport's plate.
        assertEquals("浙A12345", saved.get("vehiclesCode"));
        assertEquals(3250.5, (Double) saved.get("crossWeight"), 1e-9);
        assertEquals("陈师傅", saved.get("createUser"));
        // The add screen's own result code is passed on rather than a fixed RESULT_OK.
        shadowOf(entries).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The new entry joins the one seeded, so the list holds two.
        Phone.waitFor("the entry listed", () -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void enteredVehicleLeavesWithItsTare() {
        Activity entries = entries();
        RecyclerView list = entries.findViewById(R.id.rl_customer);
        row(list, 0).performClick();
        Activity entry = Phone.follow();
        RecyclerView rows = entry.findViewById(R.id.rl_process);
        // The seeded entry opens with its gross weight already filled in.
        assertEquals("3080.0", field(rows, "毛重").getText().toString());
        field(rows, "皮重").setText("1280");
        Phone.click(entry, R.id.tv_adopt);
        Phone.waitFor("the tare saved", entry::isFinishing);
        Map<String, Object> saved = Phone.stored("wasteBusinessInOut", "id", "io-drv-1");
        // The net weight is derived on saving: 3080 − 1280 = 1800.0.
        assertEquals(1800.0, (Double) saved.get("netWeight"), 1e-9);
    }

    /** On a screen shorter than the form, scrolled down to the tare, the exit is saved as typed. */
    @Test
    public void scrolledEntryLeavesWithItsTare() {
        row(entries().findViewById(R.id.rl_customer), 0).performClick();
        Activity entry = Phone.follow();
        RecyclerView rows = entry.findViewById(R.id.rl_process);
        assertEquals("3080.0", field(rows, "毛重").getText().toString());
        // The adapter maps the row title to its position, so the tare row can be reached without
        // laying out the whole form.
        int tare = ((GetIntoAbolishAdapter) rows.getAdapter()).getPosition("皮重");
        // Scrolls to the tare row, then measures and lays out 1080 by 400 so that row is bound.
        // Without the layout, findViewHolderForAdapterPosition would return null.
        rows.scrollToPosition(tare);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 400);
        ((TextView) rows.findViewHolderForAdapterPosition(tare).itemView.findViewById(R.id.tv_content)).setText("1280");
        Phone.click(entry, R.id.tv_adopt);
        Phone.waitFor("the tare saved", entry::isFinishing);
        assertEquals(1800.0, (Double) Phone.stored("wasteBusinessInOut", "id", "io-drv-1").get("netWeight"), 1e-9);
    }
}
