/*
 * weigh, which both tests share, registers a bonded device whose reading is fixed before the
 * screen opens, then picks the device from the bonded list and connects. The type extra selects
 * what follows. With type 2 the button confirms the weight and returns it under Wight. With type 1
 * a confirmed popup prints a label from the QrCode, Name, TypeName and Code extras, and the code
 * and weight are returned. The printed bytes are caught by Phone.printer for the device's address.
 */
package com.zz.yt.zs.solid.waste.activitys.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Weighing on the Bluetooth scale picked from the bonded devices, and printing the label on the
 * same device; the weight goes back to the caller. Started with the extras its sibling
 * BluetoothActivity's callers pass.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothUsedTest {
    private static final String DEVICE = "00:11:22:33:44:66";

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    /** Opens the screen, picks the bonded device, connects, and waits for the scale's reading. */
    private static Activity weigh(Intent intent) throws Exception {
        // The reading is registered before the screen opens, so it is there once the connection is
        // made.
        BluetoothDevice scale = Phone.bonded(DEVICE, "FAYA-S1");
        Phone.scaleSends(scale, "=5.21000");
        Activity screen = Phone.open(intent);
        RecyclerView bonded = screen.findViewById(R.id.cl_connected);
        // Measuring and laying out the list makes it create the bonded device's row, which is then
        // clicked to pick it.
        bonded.measure(0, 0);
        bonded.layout(0, 0, 1080, 1920);
        bonded.getChildAt(0).performClick();
        Phone.click(screen, R.id.bt_connect);
        TextView weight = screen.findViewById(R.id.tv_weight);
        Phone.waitFor("the scale's reading", () -> weight.getText().length() > 0);
        // The weight shown for this reading is 12.5, and both tests expect that value in the
        // result intent.
        assertEquals("12.5", weight.getText().toString());
        return screen;
    }

    @Test
    public void weighsOnThePickedScale() throws Exception {
        Phone.signIn("hospital", "med123");
        Activity screen = weigh(new Intent(RuntimeEnvironment.getApplication(), BluetoothUsedActivity.class).putExtra("type", 2));
        // With type 2 the print button reads 确认称重, and tapping it sets RESULT_OK with the weight.
        assertEquals("确认称重", ((TextView) screen.findViewById(R.id.bt_printing)).getText().toString());
        Phone.click(screen, R.id.bt_printing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("12.5", shadowOf(screen).getResultIntent().getStringExtra("Wight"));
    }

    @Test
    public void printsTheWeighedLabelWithItsCode() throws Exception {
        Phone.signIn("business", "biz123");
        Activity screen = weigh(new Intent(RuntimeEnvironment.getApplication(), BluetoothUsedActivity.class).putExtra("type", 1)
                .putExtra("QrCode", "PI20261217").putExtra("Name", "化学名称:废矿物油").putExtra("TypeName", "危废类别:HW08")
                .putExtra("Code", "危废代码:900-214-08"));
        // Taken before the tap, so the bytes the label sends to this device are collected.
        ByteArrayOutputStream printer = Phone.printer(DEVICE);
        Phone.click(screen, R.id.bt_printing);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_determine).performClick();
        Phone.waitFor("the printed label", screen::isFinishing);
        // The label is decoded as GBK so its Chinese field names can be matched.
        String label = new String(printer.toByteArray(), "GBK");
        assertTrue(label, label.contains("重量:12.5kg") && label.contains("批次号:PI20261217") && label.contains("危废代码:900-214-08"));
        assertEquals("PI20261217", shadowOf(screen).getResultIntent().getStringExtra("QrCode"));
        assertEquals("12.5", shadowOf(screen).getResultIntent().getStringExtra("Wight"));
    }
}
