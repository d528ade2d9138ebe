/*
 * Robolectric tests of the hospital's department collection form, filled in by hand. One test
 * fills every field and saves, then checks the server row and the first row of the collection
 * list. The other leaves the weight as a lone decimal point and expects a toast, with the form
 * still open. Pickers are chosen by row position, not by label, so the tests read back whatever
 * option that position holds.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.customerpart.CustomerPartActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A hospital writes a department's medical-waste collection by hand; the collection list shows it. */
@RunWith(RobolectricTestRunner.class)
public class AddMedicalWasteCollectTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    /** Taps a picker field until its picker shows, and picks the option. */
    private static void pick(Activity activity, int field, int row) {
        // The option is chosen by its row index (every call here passes 0), not by its label.
        Phone.openPicker(() -> Phone.click(activity, field));
        Phone.pick(row);
    }

    @Test
    public void savesACollectionTheListThenShows() {
        Phone.signIn("hospital", "med123");
        Activity add = Phone.open(Phone.hosted(BaseProcessActivity.class, AddMedicalWasteCollectFragment.class, "科室收集"));
        pick(add, R.id.tv_name, 0);
        // The waste name picked from row 0 is read back from the field, because the test fixes
        // only the position. The first row of the list must later show this same text.
        String waste = ((TextView) add.findViewById(R.id.tv_name)).getText().toString();
        Phone.type(add, R.id.et_department, "外科");
        Phone.type(add, R.id.et_departmentPerson, "周护士");
        Phone.type(add, R.id.et_agentPerson, "吴经办");
        Phone.type(add, R.id.et_number, "3");
        pick(add, R.id.tv_numberUnit, 0);
        Phone.type(add, R.id.et_wasteWeight, "4.5");
        pick(add, R.id.tv_weightUnit, 0);
        Phone.type(add, R.id.et_whereabouts, "暂存间");
        Phone.click(add, R.id.btn_done);
        Phone.waitFor("the save", add::isFinishing);
        // Finishing with RESULT_OK is what the caller sees as a successful save. The server table
        // is then searched by the agent name typed above.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertNotNull(Phone.stored("medicalWasteCollects", "agentPerson", "吴经办"));

        Intent menu = Phone.hosted(CustomerPartActivity.class, MedicalWasteCollectFragment.class, "科室收集");
        menu.putExtra("type", "科室");
        menu.putExtra("TITLE_BOOLEAN", true);
        Activity list = Phone.open(menu);
        RecyclerView rows = list.findViewById(R.id.rv_message);
        // Rows arrive after the screen opens, so the wait comes first. Measure and layout then
        // create the child views that getChildAt(0) needs.
        Phone.waitFor("the collections", () -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(waste, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals("外科", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_right_center)).getText().toString());
    }

    @Test
    public void weightOfOnlyADecimalPointIsAskedForAgain() {
        Phone.signIn("hospital", "med123");
        Activity add = Phone.open(Phone.hosted(BaseProcessActivity.class, AddMedicalWasteCollectFragment.class, "科室收集"));
        pick(add, R.id.tv_name, 0);
        Phone.type(add, R.id.et_department, "外科");
        Phone.type(add, R.id.et_departmentPerson, "周护士");
        Phone.type(add, R.id.et_number, "3");
        pick(add, R.id.tv_numberUnit, 0);
        // The weight is only "."; the other fields are filled as in the first test, apart from the
        // agent person.
        Phone.type(add, R.id.et_wasteWeight, ".");
        pick(add, R.id.tv_weightUnit, 0);
        Phone.type(add, R.id.et_whereabouts, "暂存间");
        Phone.click(add, R.id.btn_done);
        assertEquals("请输入重量", Phone.toast());
        // The refusal leaves the form open rather than finishing it.
        assertFalse(add.isFinishing());
    }
}
