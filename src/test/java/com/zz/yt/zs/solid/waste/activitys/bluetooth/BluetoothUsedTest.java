package com.zz.yt.zs.solid.waste.activitys.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Weighing on the Bluetooth scale picked from the bonded devices; the weight goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothUsedTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }


    @Test
    public void weighsOnThePickedScale() throws Exception {
        Phone.signIn("hospital", "med123");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice scale = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        shadowOf(scale).setName("FAYA-S1");
        shadowOf(adapter).setBondedDevices(Collections.singleton(scale));
        // the scale sends one frame of its reading (the digits reversed after '='), then goes quiet
        ShadowBluetoothSocket socket = shadowOf(scale.createRfcommSocketToServiceRecord(java.util.UUID.randomUUID()));
        OutputStream feeder = socket.getInputStreamFeeder();
        Thread device = new Thread(() -> {
            try {
                feeder.write("=5.21000".getBytes(StandardCharsets.US_ASCII));
                feeder.close();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        device.start();
        device.join();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothUsedActivity.class);
        intent.putExtra("type", 2);
        Activity screen = Phone.open(intent);
        RecyclerView bonded = screen.findViewById(R.id.cl_connected);
        bonded.measure(0, 0);
        bonded.layout(0, 0, 1080, 1920);
        bonded.getChildAt(0).performClick();
        Phone.click(screen, R.id.bt_connect);
        TextView weight = screen.findViewById(R.id.tv_weight);
        Phone.waitFor("the scale's reading", () -> weight.getText().length() > 0);
        assertEquals("确认称重", ((TextView) screen.findViewById(R.id.bt_printing)).getText().toString());
        Phone.click(screen, R.id.bt_printing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(weight.getText().toString(), shadowOf(screen).getResultIntent().getStringExtra("Wight"));
        assertEquals("12.5", weight.getText().toString());
    }
}
