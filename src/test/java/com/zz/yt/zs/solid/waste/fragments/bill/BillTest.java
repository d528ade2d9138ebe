package com.zz.yt.zs.solid.waste.fragments.bill;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.main.MainActivity;
import com.zz.yt.zs.solid.waste.activitys.page.PageActivity;
import com.zz.yt.zs.solid.waste.activitys.page.WelcomePageActivity;
import com.zz.yt.zs.solid.waste.activitys.sign.LoginActivity;
import com.zz.yt.zs.solid.waste.mvp.presenters.main.BusinesPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Hazardous-waste bills (menus 131, 130, 132) from the business menu. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    /** Signs in from the launcher and opens the menu entry the way the main screen does. */
    static <T extends Activity> T openMenu(String user, String password, String id) {
        Phone.open(PageActivity.class);
        WelcomePageActivity welcome = Phone.follow();
        Phone.click(welcome, R.id.id_text);
        LoginActivity login = Phone.follow();
        Phone.type(login, R.id.login_user, user);
        Phone.type(login, R.id.login_password, password);
        Phone.click(login, R.id.id_btn_sign_in);
        MainActivity main = Phone.follow();
        new BusinesPresenter().doStartActivity(main, id, "menu " + id);
        return Phone.follow();
    }

    static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        Phone.waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void producedBillsListAndSearchByCode() {
        Activity list = openMenu("producer", "prod123", "131");
        RecyclerView bills = rows(list, R.id.rl_customer, 5);
        assertEquals("LD2026120001", text(bills.getChildAt(0), R.id.tv_billCode));
        Phone.type(list, R.id.tv_search, "0004");
        Phone.click(list, R.id.iv_search);
        bills = rows(list, R.id.rl_customer, 1);
        assertEquals("LD2026120004", text(bills.getChildAt(0), R.id.tv_billCode));
    }
}
