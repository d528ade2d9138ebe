/*
 * Signs in as the producer and opens the solid-waste declarations menu, where tab 1 must list one
 * declaration and tab 0 two. The test then opens the second row and checks the details list: its
 * item count, an entry's text, an audit step, no rejection, and the audit-status image. The tall
 * @Config screen and the explicit measure and layout give every item a view, so shows() can find
 * its text.
 */
package com.zz.yt.zs.solid.waste.activitys.waste;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.zz.yt.zs.solid.waste.fragments.bill.BillTest.openMenu;
import static com.zz.yt.zs.solid.waste.fragments.bill.BillTest.rows;
import static com.zz.yt.zs.solid.waste.fragments.bill.BillTest.shows;
import static com.zz.yt.zs.solid.waste.fragments.bill.BillTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Solid-waste declarations (menu 0301344a…): both tabs, then a declaration's entries and audit trail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class SolidWasteDeclarationTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    @Test
    public void declarationsListByTabAndOpenWithEntriesAndAuditTrail() {
        SolidWasteDeclarationActivity declarations = openMenu("producer", "prod123", "0301344a-9b2b-4efc-8e34-2d1e1c8c85fc");
        // rows() waits until the list holds exactly that many items and then lays it out.
        rows(tab(declarations, 1), R.id.rl_customer, 1);
        RecyclerView all = rows(tab(declarations, 0), R.id.rl_customer, 2);
        // Child 1 is the second declaration, and follow() opens the details activity its click
        // started.
        all.getChildAt(1).performClick();
        Activity details = Phone.follow();
        RecyclerView items = details.findViewById(R.id.rl_process);
        // basic information (14 rows), the two entries and the two audit steps, each under a header
        Phone.waitFor("entries and audit trail", () -> items.getAdapter().getItemCount() == 20);
        // At 8000 px tall, all 20 items get views; a shorter list would bind only some of them.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 8000);
        assertTrue(shows(items, "固废名称：粉煤灰"));
        assertTrue(shows(items, "环保局审核"));
        // No rejection step appears in this declaration's trail.
        assertFalse(shows(items, "驳回"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.img_audit_status).getVisibility());
    }
}
