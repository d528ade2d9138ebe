/*
 * Runs the hospital handover screen end to end under Robolectric. HandoverAbolishFragment is
 * opened inside BaseProcessActivity with a hospital entry and a plate as extras. The test fills
 * the form, weighs one waste row and has the hospital's person sign. After submitting, it checks
 * the first row of the server's hospitalTransferRecord table. The TransportTest helpers supply the
 * row, field, titled and signing steps shared with the transport screens.
 */
package com.zz.yt.zs.solid.waste.fragments.handover;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.fragments.transport.TransportTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.row;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.field;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.titled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The driver's handover at a hospital by waste category (hosted like the newer handover screen). */
@RunWith(RobolectricTestRunner.class)
public class HandoverAbolishTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    @Test
    public void driverWeighsSignsAndTheRecordIsStored() throws Exception {
        TransportTest.driver();
        CompanyDateBean hospital = new CompanyDateBean();
        hospital.setId("c-med");
        hospital.setName("示例市人民医院");
        // The entry's id "c-med" and the plate passed here must come back in the stored record as
        // produceId and plate.
        Intent intent = Phone.hosted(BaseProcessActivity.class, HandoverAbolishFragment.class, "医院交接")
                .putExtra("entry", hospital)
                .putExtra("Code", "浙A12345");
        Activity handover = Phone.open(intent);
        RecyclerView rows = handover.findViewById(R.id.rc_information);
        // Typing waits until the unit field reads 千克, so the label lookups below run on a list
        // whose rows are already bound.
        Phone.waitFor("the unit", () -> "千克".equals(field(rows, "重量单位").getText().toString()));
        TransportTest.settled();
        field(rows, "医院交接人名称").setText("赵主任");

        // the scale weighs the infectious waste
        RecyclerView weighed = handover.findViewById(R.id.rc_weigh);
        // The weight string 12.5 is what the stored weight must equal later, within 1e-9.
        Phone.weighs(handover, row(weighed, 0).findViewById(R.id.iv_photo), "12.5", "X");
        // the hospital's person signs
        TransportTest.signs(handover, titled(rows, "医院交接人签字").findViewById(R.id.bt_sign));
        row(rows, 0);
        Phone.click(handover, R.id.bt_submit);
        // The screen finishing is taken as the sign that the save went through, and the server
        // table is read only after it.
        Phone.waitFor("the handover saved", handover::isFinishing);

        // The first stored row is read as this handover's record.
        Map<String, Object> record = Phone.SERVER.table("hospitalTransferRecord").get(0);
        assertEquals("感染性废物", record.get("type"));
        assertEquals(12.5, (Double) record.get("weight"), 1e-9);
        assertEquals("c-med", record.get("produceId"));
        assertEquals("浙A12345", record.get("plate"));
        assertEquals("赵主任", record.get("hospitalPerson"));
        assertFalse(((String) record.get("signUrl")).isEmpty());
    }
}
