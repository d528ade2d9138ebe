/*
 * Exercises the main screen after a real sign-in through Phone. It covers the business menu and
 * its pull-to-refresh, and the personal tab's rows: personal info, settings with cache clearing
 * and password change, the company QR code, log-out, and the feedback list and form. It also
 * covers the home dashboard and the notices screen. personalTab signs in and switches to the tab.
 * row clicks a view, checks that the started intent names the expected fragment in its
 * fragmentString extra, and opens it. home and feedbackList wait for their data before returning.
 * Assertions read both the views, through the flattened text that texts builds, and Phone.SERVER's
 * tables.
 */
package com.zz.yt.zs.solid.waste.fragments.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.main.MainActivity;
import com.zz.yt.zs.solid.waste.activitys.sign.LoginActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.fragments.bill.JointQueryListFragment;
import com.zz.yt.zs.solid.waste.fragments.main.my.ChangePasswordFragment;
import com.zz.yt.zs.solid.waste.fragments.main.my.FeedbackAbolishFragment;
import com.zz.yt.zs.solid.waste.fragments.main.my.FeedbackListFragment;
import com.zz.yt.zs.solid.waste.fragments.main.my.PersonalCenterFragment;
import com.zz.yt.zs.solid.waste.fragments.main.my.SetFragment;
import com.zz.yt.zs.solid.waste.fragments.notice.NoticeActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: the business menu, the personal tab with what it opens, the home dashboard and the notices. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a RecyclerView, and
     * the result is null if no view has the id.
     */
    private static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** The text of every TextView under a view, in order. */
    private static String texts(View view) {
        // Walks the tree depth first, appending each TextView's text followed by '|', so a row
        // holding 医疗机构, 3 and 27.27 yields "医疗机构|3|27.27|"; views that are neither TextView nor
        // ViewGroup add nothing.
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
        Activity main = Phone.signIn("producer", "prod123");
        RecyclerView groups = list(main.getWindow().getDecorView(), R.id.id_recycler_view);
        // Waits for a laid-out child as well as an adapter, because getChildAt(0) below returns
        // null until a row is laid out.
        Phone.waitFor("the business menu", () -> groups.getAdapter() != null && groups.getChildCount() > 0);
        // The expected count is the number of server menu groups whose character is "0", one
        // adapter item per such group.
        assertEquals(Phone.SERVER.table("menus").stream().filter(group -> "0".equals(group.get("character"))).count(),
                groups.getAdapter().getItemCount());
        RecyclerView firstGroup = list(groups.getChildAt(0), R.id.rv_icon);
        assertTrue(texts(firstGroup), texts(firstGroup).contains("电子联单管理"));
        // Tapping the first icon of the first group must start BaseProcessActivity with the
        // fragment's class name in fragmentString.
        firstGroup.getChildAt(0).performClick();
        Intent opened = Phone.started();
        assertEquals(BaseProcessActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(JointQueryListFragment.class.getName(), opened.getStringExtra("fragmentString"));
    }

    @Test
    public void pullToRefreshReloadsTheMenuAndAnEmptyOneShowsThePlaceholder() {
        Activity main = Phone.signIn("producer", "prod123");
        RecyclerView groups = list(main.getWindow().getDecorView(), R.id.id_recycler_view);
        Phone.waitFor("the business menu", () -> groups.getAdapter() != null);
        // Removing every character "0" group on the server makes the refresh receive an empty
        // menu.
        Phone.SERVER.table("menus").removeIf(group -> "0".equals(group.get("character")));
        ((BGARefreshLayout) main.findViewById(R.id.id_refresh_layout)).beginRefreshing();
        Phone.waitFor("the placeholder", () -> main.findViewById(R.id.hai_server_access).getVisibility() == View.VISIBLE);
        // With no groups, the adapter is dropped instead of being left with zero items.
        assertEquals(null, groups.getAdapter());
    }

    /** The main screen's personal tab. */
    private static Activity personalTab(String user, String password) {
        Activity main = Phone.signIn(user, password);
        Phone.click(main, R.id.id_radio_my);
        return main;
    }

    /** Opens what a row of the personal tab (or a screen it opened) starts. */
    private static BaseProcessActivity row(Activity screen, int id, Class<?> fragment) {
        Phone.click(screen, id);
        // Phone.started gives the intent the click launched; the assertion fails before anything
        // opens if another fragment was named.
        Intent opened = Phone.started();
        assertEquals(fragment.getName(), opened.getStringExtra("fragmentString"));
        return Phone.open(opened);
    }

    @Test
    public void personalInfoShowsTheServersRecordOfTheUser() {
        BaseProcessActivity info = row(personalTab("producer", "prod123"), R.id.id_linear_personal, PersonalCenterFragment.class);
        RecyclerView rows = info.findViewById(R.id.recyclerView);
        // The list is complete at exactly 4 rows; the checks below then read the phone, company
        // and role from the flattened text.
        Phone.waitFor("the personal info", () -> rows.getAdapter().getItemCount() == 4);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("13800000011") && shown.contains("示例化工有限公司") && shown.contains("企业管理员"));
    }

    @Test
    public void settingsShowTheCacheSizeAndClearTheCache() throws Exception {
        // Writes 300 × 1024 bytes into the cache directory before the settings open, so the size
        // shown starts with 300.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        BaseProcessActivity settings = row(personalTab("producer", "prod123"), R.id.id_layout_set, SetFragment.class);
        TextView size = settings.findViewById(R.id.tv_caches);
        String before = size.getText().toString();
        assertTrue(before, before.startsWith("300"));
        Phone.click(settings, R.id.ll_cache);
        // The confirmation is a PopupWindow, found as the latest one the application shadow
        // recorded.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_determine).performClick();
        // After confirming, the file is gone, the size text no longer starts with 300, and the
        // popup has closed.
        assertFalse(cached.exists());
        assertFalse(size.getText().toString(), size.getText().toString().startsWith("300"));
        assertFalse(confirm.isShowing());
    }

    private static BaseProcessActivity changePassword() {
        BaseProcessActivity settings = row(personalTab("producer", "prod123"), R.id.id_layout_set, SetFragment.class);
        // Settings are opened first, and the change-password screen is opened from its ll_modify
        // row.
        return row(settings, R.id.ll_modify, ChangePasswordFragment.class);
    }

    private static void fillPasswords(Activity screen, String current, String next, String confirm) {
        Phone.type(screen, R.id.ed_currentPassword, current);
        Phone.type(screen, R.id.ed_newPassword, next);
        Phone.type(screen, R.id.ed_confirmPassword, confirm);
        // Submitting inside the helper lets each test check the resulting toast right after the
        // call.
        Phone.click(screen, R.id.bt_submit);
    }

    @Test
    public void changedPasswordReplacesTheOldOneAtTheNextLogin() {
        fillPasswords(changePassword(), "prod123", "prod456", "prod456");
        assertEquals("修改成功!", Phone.toast());
        // A successful change leads to the login screen, which Phone.follow opens.
        LoginActivity login = Phone.follow();
        Phone.type(login, R.id.login_user, "producer");
        Phone.type(login, R.id.login_password, "prod123");
        // The toast count is recorded before the click, so the wait below detects a new toast
        // instead of the earlier "修改成功!".
        int toasts = ShadowToast.shownToastCount();
        Phone.click(login, R.id.id_btn_sign_in);
        Phone.waitFor("the old password refused", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("用户名或密码错误", Phone.toast());
        // The user name typed above stays in place; only the password is replaced with the new
        // one.
        Phone.type(login, R.id.login_password, "prod456");
        Phone.click(login, R.id.id_btn_sign_in);
        assertTrue(Phone.follow() instanceof MainActivity);
    }

    @Test
    public void passwordChangeIsRefusedWhenTheConfirmationDiffers() {
        fillPasswords(changePassword(), "prod123", "prod456", "prod789");
        assertEquals("两次输入的新密码不一致！", Phone.toast());
        // The first users row is read as the producer's, and its stored password must still be
        // prod123.
        assertEquals("prod123", Phone.SERVER.table("users").get(0).get("password"));
    }

    @Test
    public void passwordChangeIsRefusedWhenTheCurrentOneIsWrong() {
        fillPasswords(changePassword(), "prod999", "prod456", "prod456");
        assertEquals("当前密码不正确", Phone.toast());
        assertEquals("prod123", Phone.SERVER.table("users").get(0).get("password"));
    }

    @Test
    public void companyCodeShowsAQrCode() {
        Activity main = personalTab("producer", "prod123");
        Phone.click(main, R.id.id_layout_code);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ImageView code = popup.getContentView().findViewById(R.id.iv_code);
        // The cast throws ClassCastException unless the ImageView holds a BitmapDrawable, and the
        // bitmap inside must exist.
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
    }

    @Test
    public void logOutEndsTheTokenAndReturnsToLogin() {
        Activity main = personalTab("producer", "prod123");
        // Sign-in leaves exactly one server token, and log-out must remove it as well as start
        // LoginActivity and finish the main screen.
        assertEquals(1, Phone.SERVER.tokens.size());
        Phone.click(main, R.id.id_signOut);
        assertEquals(LoginActivity.class.getName(), Phone.started().getComponent().getClassName());
        assertTrue(Phone.SERVER.tokens.isEmpty());
        assertTrue(main.isFinishing());
    }

    private static BaseProcessActivity feedbackList() {
        BaseProcessActivity list = row(personalTab("producer", "prod123"), R.id.ll_feedback, FeedbackListFragment.class);
        RecyclerView rows = list.findViewById(R.id.rl_customer);
        // Waits for at least one feedback row, so callers start from a loaded first page.
        Phone.waitFor("the feedback list", () -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void feedbackWithPhotosIsSubmittedAndListed() throws Exception {
        BaseProcessActivity list = feedbackList();
        Phone.click(list, R.id.tv_add);
        Intent add = Phone.started();
        assertEquals(FeedbackAbolishFragment.class.getName(), add.getStringExtra("fragmentString"));
        BaseProcessActivity form = Phone.open(add);
        RecyclerView photos = form.findViewById(R.id.rc_icons);
        // The first cell of the photo grid opens the gallery; the gallery's answer is then
        // delivered by hand through receiveResult.
        photos.getChildAt(0).findViewById(R.id.fiv).performClick();
        Intent gallery = Phone.started();
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crack.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("a photo".getBytes("UTF-8"));
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        // PictureSelector.putIntentResult packs the single LocalMedia the way the gallery would
        // return it.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        Phone.idle();
        // After one photo is picked, the grid reports 2 items.
        assertEquals(2, photos.getAdapter().getItemCount());
        Phone.click(form, R.id.rb_two);
        Phone.type(form, R.id.ed_content, "扫码后闪退");
        Phone.click(form, R.id.id_btn_submit);
        Phone.waitFor("the form to close", form::isFinishing);
        Map<String, Object> stored = Phone.SERVER.table("feedbacks").get(0);
        // Choosing rb_two stores the type 系统崩溃.
        assertEquals("系统崩溃", stored.get("type"));
        // attachmentUrl is comma separated; its first path is fetched from the server's url, and
        // the upload round trip must give back the bytes written above.
        String path = String.valueOf(stored.get("attachmentUrl")).split(",")[0];
        try (InputStream served = new URL(Phone.SERVER.url() + path).openStream()) {
            assertEquals("a photo", new BufferedReader(new InputStreamReader(served, "UTF-8")).readLine());
        }
        // The form's result code and intent are handed back to the list by hand, after which the
        // new entry must show in the first row.
        shadowOf(list).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        RecyclerView rows = list.findViewById(R.id.rl_customer);
        Phone.waitFor("the new feedback on top", () -> texts(rows.getChildAt(0)).contains("扫码后闪退"));
    }

    @Test
    public void feedbackWithoutTextIsRefused() {
        BaseProcessActivity list = feedbackList();
        Phone.click(list, R.id.tv_add);
        BaseProcessActivity form = Phone.follow();
        Phone.click(form, R.id.id_btn_submit);
        assertEquals("请输入遇到的问题", Phone.toast());
        // Eleven rows means nothing was added: the refused submit left the seeded feedbacks
        // unchanged.
        assertEquals(11, Phone.SERVER.table("feedbacks").size());
    }

    @Test
    public void feedbackListPagesAndOpensTheReadOnlyDetail() {
        BaseProcessActivity list = feedbackList();
        RecyclerView rows = list.findViewById(R.id.rl_customer);
        // The first page holds 10 of the 11 seeded feedbacks, and loading more brings the count to
        // 11.
        assertEquals(10, rows.getAdapter().getItemCount());
        ((BGARefreshLayout) list.findViewById(R.id.rl_modulename_refresh)).beginLoadingMore();
        Phone.waitFor("the second page", () -> rows.getAdapter().getItemCount() == 11);
        // Position 10 gets a view holder only after scrolling and letting the looper run; without
        // these steps findViewHolderForAdapterPosition returns null.
        rows.scrollToPosition(10);
        Phone.idle();
        rows.findViewHolderForAdapterPosition(10).itemView.performClick();
        BaseProcessActivity detail = Phone.follow();
        assertEquals("反馈11", ((TextView) detail.findViewById(R.id.ed_content)).getText().toString());
        // The detail opens read-only: no submit button, content not focusable and type buttons
        // disabled.
        assertEquals(View.GONE, detail.findViewById(R.id.id_btn_submit).getVisibility());
        assertFalse(detail.findViewById(R.id.ed_content).isFocusable());
        assertFalse(detail.findViewById(R.id.rb_one).isEnabled());
    }

    /** The home dashboard, hosted the way the app hosts fragments, after a real sign-in. */
    private static BaseProcessActivity home() {
        // The sign-in result is not used here; HomeFragment is then hosted on its own with a null
        // title.
        Phone.signIn("producer", "prod123");
        BaseProcessActivity home = Phone.open(Phone.hosted(BaseProcessActivity.class, HomeFragment.class, null));
        RecyclerView rows = home.findViewById(R.id.rc_date);
        // Waits for both the 6 dashboard rows and a notice's text, since the counts and the
        // notices are filled separately.
        Phone.waitFor("the counts and the notices", () -> rows.getAdapter().getItemCount() == 6 && texts(rows).contains("请于月底前"));
        return home;
    }

    @Test
    public void homeShowsTheCompanyCountsAndTheUnreadNotices() {
        RecyclerView rows = home().findViewById(R.id.rc_date);
        // 3 hospitals of the 11 seeded companies, the rate to two places as the server's decimal gives it
        Phone.waitFor("the counts", () -> texts(rows).contains("医疗机构|3|27.27|"));
        String shown = texts(rows);
        assertTrue(shown, shown.contains("系统将于周六夜间升级"));
        // The confirmed-bill notice is left out of the home list.
        assertFalse(shown, shown.contains("联单HW2026120101已确认"));
    }

    @Test
    public void noticesOpenFromHomeAndMarkOneRead() {
        BaseProcessActivity home = home();
        // Tapping the notice text must start NoticeActivity.
        Phone.click(home, R.id.tv_content);
        Intent opened = Phone.started();
        assertEquals(NoticeActivity.class.getName(), opened.getComponent().getClassName());
        NoticeActivity notices = Phone.open(opened);
        RecyclerView rows = notices.findViewById(R.id.rl_customer);
        Phone.waitFor("the notices", () -> rows.getAdapter().getItemCount() == 3);
        // Tapping a notice row shows its full message in an AlertDialog.
        rows.getChildAt(0).performClick();
        assertEquals("请于月底前完成本月危废申报", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Tapping the row's state marker hides it and sets the first server notice's state to 1.
        rows.getChildAt(0).findViewById(R.id.tv_state).performClick();
        Phone.waitFor("the notice marked read", () -> rows.getChildAt(0).findViewById(R.id.tv_state).getVisibility() == View.GONE);
        assertEquals(1, Phone.SERVER.table("notices").get(0).get("state"));
    }
}
