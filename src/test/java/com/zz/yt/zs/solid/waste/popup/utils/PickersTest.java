/*
 * Robolectric tests of the pickers that several screens attach to a plain TextView. Each test
 * builds a bare field on the signed-in screen and hands it to a picker utility. It then opens the
 * picker by clicking, chooses an entry and checks what lands in the field's text and tag, and in a
 * second field where there is one. The dictionary, driver and vehicle tests share open, which
 * retries the click until a dialog shows.
 */
package com.zz.yt.zs.solid.waste.popup.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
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
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The pickers many screens share: dictionaries, drivers, vehicles, plates and times, on a screen of the signed-in app. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * The activity that signIn returns; every test builds its fields on it, so it is replaced
     * before each test.
     */
    private Activity screen;

    @Before
    public void signIn() throws Exception {
        Phone.connect();
        screen = Phone.signIn("transport", "trans123");
    }

    /** Taps the field until the server's options have come and the picker shows. */
    private static void open(TextView field) {
        Phone.waitFor("the picker", () -> {
            field.performClick();
            Phone.idle();
            // Both checks are needed: getLatestDialog is null until any dialog has been shown, and
            // a dialog from an earlier step may no longer be showing.
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
    }

    @Test
    public void dictionaryPickerGivesTheNameAndKeepsTheValue() {
        TextView unit = new TextView(screen);
        DictionaryUtils.create(screen, unit, "unitType");
        open(unit);
        Phone.pick(1);
        assertEquals("吨", unit.getText().toString());
        // The picker writes the entry's name as text for display and its value as the tag, so both
        // are checked.
        assertEquals("2", unit.getTag());
    }

    @Test
    public void emptyDictionarySaysThereIsNothingToPick() {
        TextView unit = new TextView(screen);
        // Captured first, so the last assert proves no new dialog opened for an empty dictionary;
        // only the toast shows.
        Dialog before = ShadowDialog.getLatestDialog();
        DictionaryUtils.create(screen, unit, "noSuchType");
        Phone.waitFor("the picker's toast", () -> {
            unit.performClick();
            return "未查询到数据，请稍后再试。".equals(Phone.toast());
        });
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void driverPickerGivesTheNameAndPhone() {
        TextView name = new TextView(screen);
        TextView phone = new TextView(screen);
        CarriagePeopleUtils.create(screen, name, phone);
        open(name);
        Phone.pick(1);
        assertEquals("刘师傅", name.getText().toString());
        assertEquals("13900000002", phone.getText().toString());
        // The id goes on the name field's tag, while the phone field only gets text.
        assertEquals("1", name.getTag());
    }

    @Test
    public void vehiclePickerGivesThePlateAndType() {
        TextView plate = new TextView(screen);
        TextView type = new TextView(screen);
        CarriageVehicleUtils.create(screen, plate, type);
        open(plate);
        Phone.pick(1);
        assertEquals("浙A67890", plate.getText().toString());
        assertEquals("医疗废物转运车", type.getText().toString());
        // Unlike the driver picker, the tag lands on the second field, the type, not on the plate
        // field.
        assertEquals("2", type.getTag());
    }

    @Test
    public void platePickerTakesTheCheckedPlate() {
        TextView plate = new TextView(screen);
        VehicleUtils.create(screen, plate);
        Phone.waitFor("the plates", () -> {
            plate.performClick();
            // This picker is a PopupWindow rather than a dialog, so the wait checks the latest
            // popup window instead.
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView plates = popup.getContentView().findViewById(R.id.recyclerView);
        // Measuring and laying out the list by hand gives it child rows; without this,
        // getChildAt(1) would be null.
        plates.measure(0, 0);
        plates.layout(0, 0, 480, 800);
        plates.getChildAt(1).findViewById(R.id.tv_choice).performClick();
        // Ticking a row only checks it; the plate reaches the field once the confirm view is
        // clicked.
        popup.getContentView().findViewById(R.id.tv_determines).performClick();
        assertEquals("浙A67890", plate.getText().toString());
    }

    @Test
    public void datePickerWritesTheChosenDay() {
        TextView day = new TextView(screen);
        DateTimeUtils.create(screen, day).setDate();
        // Not wrapped in waitFor, so the date dialog is expected to show straight after the click.
        day.performClick();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) root.findViewWithTag("year")).setValue(2026);
        ((NumberPicker) root.findViewWithTag("month")).setValue(3);
        ((NumberPicker) root.findViewWithTag("day")).setValue(5);
        root.findViewWithTag("submit").performClick();
        // Month and day are zero-padded: year 2026, month 3 and day 5 become "2026-03-05".
        assertEquals("2026-03-05", day.getText().toString());
    }
}
