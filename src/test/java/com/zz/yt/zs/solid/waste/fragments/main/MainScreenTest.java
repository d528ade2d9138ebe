package com.zz.yt.zs.solid.waste.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.main.MainActivity;
import com.zz.yt.zs.solid.waste.activitys.page.PageActivity;
import com.zz.yt.zs.solid.waste.activitys.sign.LoginActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.fragments.bill.JointQueryListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen: the business menu and the personal tab with what it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    private static Activity signIn(String user, String password) {
        Phone.open(PageActivity.class);
        Phone.click(Phone.follow(), R.id.id_text);
        LoginActivity login = Phone.follow();
        Phone.type(login, R.id.login_user, user);
        Phone.type(login, R.id.login_password, password);
        Phone.click(login, R.id.id_btn_sign_in);
        return Phone.follow();
    }

    private static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** The text of every TextView under a view, in order. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void menuListsTheCompanysGroupsAndOpensAnItem() {
        Activity main = signIn("producer", "prod123");
        RecyclerView groups = list(main.getWindow().getDecorView(), R.id.id_recycler_view);
        Phone.waitFor("the business menu", () -> groups.getAdapter() != null && groups.getChildCount() > 0);
        assertEquals(3, groups.getAdapter().getItemCount());
        RecyclerView firstGroup = list(groups.getChildAt(0), R.id.rv_icon);
        assertTrue(texts(firstGroup), texts(firstGroup).contains("电子联单管理"));
        firstGroup.getChildAt(0).performClick();
        Intent opened = Phone.started();
        assertEquals(BaseProcessActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(JointQueryListFragment.class.getName(), opened.getStringExtra("fragmentString"));
    }
}
