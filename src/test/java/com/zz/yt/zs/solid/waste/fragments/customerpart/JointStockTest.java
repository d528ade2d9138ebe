package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** A hospital bills its chosen outbound batches to a disposal company and a vehicle. */
@RunWith(RobolectricTestRunner.class)
public class JointStockTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }


    private static View row(RecyclerView form, int position) {
        form.measure(0, 0);
        form.layout(0, 0, 1080, 4000);
        return form.getChildAt(position);
    }

    /** Taps a form row's choice and picks the option showing the given text. */
    private static void pick(RecyclerView form, int position, String label) {
        Phone.openPicker(() -> {
            row(form, position).findViewById(R.id.ed_content).performClick();
            Phone.idle();
        });
        Phone.pick(label);
    }

    /** Whether the screen's fragment holds the list its request brought. */
    private static boolean loaded(Activity screen, String list) {
        try {
            Field field = JointStockFragment.class.getDeclaredField(list);
            field.setAccessible(true);
            return !((List<?>) field.get(((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0))).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The hospital's new bill of batch YCK-ST-1, with the receiver, the handover person and the vehicle filled in. */
    private static Activity filledBill() {
        Phone.signIn("hospital", "med123");
        Intent intent = Phone.hosted(BaseProcessActivity.class, JointStockFragment.class, "医疗电子联单新增");
        intent.putExtra("OPERATE", true);
        intent.putExtra("entry", "[\"YCK-ST-1\"]");
        Activity screen = Phone.open(intent);
        RecyclerView form = screen.findViewById(R.id.rl_process);
        // each of the vehicle and company lists rebuilds the form when it comes, so the user fills it once all are in
        Phone.waitFor("the batches, vehicles and companies", () -> {
            RecyclerView batches = row(form, 5).findViewById(R.id.rv_recyclerView);
            return batches.getAdapter() != null && batches.getAdapter().getItemCount() == 1
                    && loaded(screen, "carBeans") && loaded(screen, "companyBeans");
        });
        pick(form, 0, "示例环保处置有限公司");
        ((TextView) row(form, 1).findViewById(R.id.ed_content)).setText("赵主任");
        pick(form, 2, "浙A12345");
        return screen;
    }

    @Test
    public void billsTheChosenBatches() {
        Activity screen = filledBill();
        row(screen.findViewById(R.id.rl_process), 5);
        Phone.click(screen, R.id.tv_adopt);
        Phone.waitFor("the bill", screen::isFinishing);
        Map<String, Object> bill = Phone.SERVER.table("hospitalWasteBills").get(0);
        assertEquals("c-biz", bill.get("dealCompanyId"));
        // the typed handover person outlives the rows rebuilt for the vehicle, which bring its driver
        assertEquals("赵主任", bill.get("hospitalPerson"));
        assertEquals("陈师傅", bill.get("collectPerson"));
        for (Map<String, Object> batch : Phone.SERVER.table("wasteHospitalOut")) {
            if ("YCK-ST-1".equals(batch.get("batchNo"))) {
                assertEquals(bill.get("id"), batch.get("billId"));
            }
        }
    }

    @Test
    public void billsTheBatchesWithTheFormScrolledDownToThem() {
        Activity screen = filledBill();
        RecyclerView form = screen.findViewById(R.id.rl_process);
        // on a short screen scrolled down to the batches, the first rows are off it when the user submits
        form.scrollToPosition(5);
        form.layout(0, 0, 1080, 300);
        Phone.click(screen, R.id.tv_adopt);
        Phone.waitFor("the bill", screen::isFinishing);
        Map<String, Object> bill = Phone.SERVER.table("hospitalWasteBills").get(0);
        assertEquals("c-biz", bill.get("dealCompanyId"));
        assertEquals("赵主任", bill.get("hospitalPerson"));
    }
}
