/*
 * Robolectric tests take a hospital waste bill through both sides, using the Phone helpers. First
 * the hospital fills and saves the add form and finds the bill in the first row of its bill list.
 * Then a disposal company opens the first bill in its confirmation list and confirms it. Each test
 * signs in with its own account. The second test checks the outcome in the server's
 * hospitalWasteBills table, using the id of the bean its detail screen was started with.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.CheckInfoActivity;
import com.zz.yt.zs.solid.waste.activitys.customerpart.CustomerPartActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.HospitalWasteBillBean;
import com.zz.yt.zs.solid.waste.mvp.presenters.main.BusinesPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Hospital waste bills: the hospital adds one, the disposal company confirms one. */
@RunWith(RobolectricTestRunner.class)
public class HospitalWasteBillTest {

    @Before
    public void connect() throws Exception {
        // Runs before each test, ahead of any sign-in or screen the test opens.
        Phone.connect();
    }


    /** Taps a picker field until its picker shows, and picks the option. */
    private static void pick(Activity activity, int field, String label) {
        Phone.openPicker(() -> Phone.click(activity, field));
        Phone.pick(label);
    }

    /**
     * Waits for at least one bill before laying the list out. A RecyclerView creates child views
     * only during layout, so without the measure and layout calls getChildAt(0) would return null.
     * The 1080 by 1920 frame is what gives the list its child rows.
     */
    private static RecyclerView dealCompanyList(Activity list) {
        RecyclerView rows = list.findViewById(R.id.rv_message);
        Phone.waitFor("the bills", () -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    @Test
    public void hospitalSavesABillItsListThenShows() {
        Activity main = Phone.signIn("hospital", "med123");
        Activity add = Phone.open(Phone.hosted(BaseProcessActivity.class, AddHospitalWasteBillFragment.class, "新增联单"));
        pick(add, R.id.tv_dealCompanyName, "示例环保处置有限公司");
        pick(add, R.id.tv_name, "感染性废物");
        Phone.type(add, R.id.et_collectPerson, "孙收集");
        Phone.type(add, R.id.et_collectPhone, "13700000000");
        Phone.type(add, R.id.et_hospitalPerson, "赵主任");
        Phone.type(add, R.id.et_volume, "2");
        pick(add, R.id.tv_volumeUnit, "箱");
        Phone.type(add, R.id.et_weight, "35");
        pick(add, R.id.tv_weightUnit, "千克");
        Phone.click(add, R.id.btn_done);
        // Waiting for the form to finish means the save has been handled before the list is
        // opened.
        Phone.waitFor("the save", add::isFinishing);

        // the hospital's bills (menu 132 for a medical company)
        new BusinesPresenter().doStartActivity(main, "132", "电子联单处理");
        Activity list = Phone.follow();
        RecyclerView rows = list.findViewById(R.id.rl_customer);
        Phone.waitFor("the bills", () -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("孙收集", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_wasteType)).getText().toString());
        assertEquals("待接收", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString().trim());
    }

    @Test
    public void disposalCompanyConfirmsABill() {
        Phone.signIn("business", "biz123");
        Activity list = Phone.open(Phone.hosted(CustomerPartActivity.class, WastePageDealCompanyListFragment.class, "联单确认"));
        RecyclerView rows = dealCompanyList(list);
        rows.getChildAt(0).performClick();
        Intent detail = Phone.started();
        // Clicking the row must start the detail screen; the test checks which activity the intent
        // names before opening it.
        assertEquals(CheckInfoActivity.class.getName(), detail.getComponent().getClassName());
        Activity affirm = Phone.open(detail);
        Phone.click(affirm, R.id.btn_done);
        Phone.waitFor("the confirmation", affirm::isFinishing);
        // RESULT_OK read from the finished detail screen is the success the confirmation returns
        // to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(affirm).getResultCode());
        // The id comes from the bill bean the detail screen was started with, so the server row
        // checked is the one that was confirmed. findFirst().get() throws if no row carries that
        // id.
        String id = ((HospitalWasteBillBean) detail.getSerializableExtra("entry")).getId();
        Map<String, Object> bill = Phone.SERVER.table("hospitalWasteBills").stream().filter(row -> id.equals(row.get("id"))).findFirst().get();
        assertEquals("已接收", bill.get("statusCh"));
    }
}
