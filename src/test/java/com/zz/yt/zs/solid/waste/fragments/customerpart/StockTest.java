/*
 * End-to-end Robolectric tests of the stock flows for the producer, hospital and disposal company
 * accounts. They cover store-in by scale or typed weight, take-out from stock lists, out by scan,
 * returns, department and workshop codes, label printing and the Bluetooth scale screen. Screens
 * are reached through the business tab's presenter from the signed-in main activity held in main.
 * The tests pass results between screens themselves with receiveResult, since Robolectric does not
 * deliver them. Outcomes are checked in the Phone server's tables, in toasts, in popups and in the
 * printed label text.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInventoryBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.bluetooth.BluetoothActivity;
import com.zz.yt.zs.solid.waste.adapters.WasteProduceOutAdapter;
import com.zz.yt.zs.solid.waste.fragments.bill.BillTest;
import com.zz.yt.zs.solid.waste.activitys.main.MainActivity;
import com.zz.yt.zs.solid.waste.mvp.presenters.main.BusinesPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.field;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.titled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waste in, stock and out of producers and hospitals, collection, weighing and labels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StockTest {

    /**
     * Bluetooth address of the label printer. scaleScreen and reprint bond it and print takes its
     * output stream, so all three must use this same value.
     */
    private static final String PRINTER = "00:11:22:33:44:66";
    /**
     * Set by signIn and read by menu, so a test must sign in before it opens a menu entry.
     */
    private static Activity main;

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    private static void signIn(String user, String password) {
        main = Phone.signIn(user, password);
        // menu starts screens from this activity through BusinesPresenter, so a sign-in that lands
        // elsewhere fails here rather than later.
        assertTrue(main instanceof MainActivity);
    }

    /** Opens a menu entry the way the business tab does. */
    private static <T extends Activity> T menu(String id, String name) {
        // Phone.follow opens the activity the presenter started and returns it.
        new BusinesPresenter().doStartActivity(main, id, name);
        return Phone.follow();
    }

    /** Opens the list's first row; its detail lists the items of that batch. */
    private static RecyclerView detailOf(RecyclerView list, int row) {
        // The row must already be laid out, or getChildAt returns null.
        list.getChildAt(row).performClick();
        Activity detail = Phone.follow();
        // Waits both for the process list to be shown and for its adapter to have items. The list
        // is looked up again on each check and once more for the return value.
        Phone.waitFor("the batch's items", () -> Phone.shown(detail.getWindow().getDecorView(), R.id.rl_process) != null
                && ((RecyclerView) Phone.shown(detail.getWindow().getDecorView(), R.id.rl_process)).getAdapter().getItemCount() > 0);
        return (RecyclerView) Phone.shown(detail.getWindow().getDecorView(), R.id.rl_process);
    }

    /** The person signs on the signature screen, which hands the picture back. */
    private static void sign(Activity caller) {
        // The signature screen is opened from the intent the caller recorded when it started it.
        Intent paint = Phone.started();
        Activity screen = Phone.open(paint);
        View pad = screen.findViewById(R.id.paint_view);
        long now = SystemClock.uptimeMillis();
        // A down at (10,10), a move to (60,40) 10 ms later and an up 20 ms after the down draw one
        // stroke on the pad before save is tapped.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        Phone.click(screen, R.id.bt_paint_save);
        // The signature screen's result code and intent are passed to the caller by hand;
        // Phone.idle then runs before the caller's next step.
        shadowOf(caller).receiveResult(paint, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Phone.idle();
    }

    /** The scale screen the caller opened: connect, read the frame, and confirm or print. */
    private static BluetoothActivity scaleScreen(String frame) throws Exception {
        // The scale and the printer are both bonded before the scale screen opens, and the frame
        // is queued for the scale before connect is tapped.
        BluetoothDevice scale = Phone.bonded("00:11:22:33:44:55", "FAYA-S1");
        Phone.bonded(PRINTER, "XT423-P1");
        Intent intent = Phone.started();
        // The caller must already have started the scale screen; this checks that the started
        // intent names BluetoothActivity.
        assertEquals(BluetoothActivity.class.getName(), intent.getComponent().getClassName());
        Phone.scaleSends(scale, frame);
        BluetoothActivity screen = Phone.open(intent);
        Phone.click(screen, R.id.bt_connect);
        TextView weight = screen.findViewById(R.id.tv_weight);
        // Returns once the weight view shows any text.
        Phone.waitFor("the scale's reading", () -> weight.getText().length() > 0);
        return screen;
    }

    /** Prints the label on the Bluetooth screen, which then closes. */
    private static String print(BluetoothActivity screen) throws Exception {
        // The printer's stream is taken before printing, so the bytes written during the print
        // land in it.
        ByteArrayOutputStream label = Phone.printer(PRINTER);
        Phone.click(screen, R.id.bt_printing);
        // The print tap is followed by the popup's tv_determine button, and the screen is expected
        // to finish after that.
        popupButton(R.id.tv_determine);
        Phone.waitFor("the printed label", screen::isFinishing);
        // The bytes are decoded as GBK, so the Chinese text on the label can be searched with
        // contains.
        return new String(label.toByteArray(), "GBK");
    }

    /** Prints the label on the scale screen; the screen hands back the weight and the code. */
    private static String printLabel(Activity caller, BluetoothActivity screen) throws Exception {
        String label = print(screen);
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Phone.idle();
        return label;
    }

    /** Waits until the app has shown a toast with the text (later toasts may cover it). */
    private static void toast(String text) {
        try {
            // Checks the whole list of shown toasts, not only the latest, so a toast that another
            // one follows still counts.
            Phone.waitFor("the toast " + text, () -> shownToasts().contains(text));
        } catch (AssertionError e) {
            // On timeout the error lists every toast text seen, which shows what the app said
            // instead.
            throw new AssertionError("toasts shown: " + shownToasts(), e);
        }
    }

    private static List<String> shownToasts() {
        List<String> texts = new java.util.ArrayList<>();
        for (Toast shown : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast with no view, or whose view lacks an android.R.id.message TextView, is given
            // ShadowToast's latest text instead.
            TextView message = shown.getView() == null ? null : shown.getView().findViewById(android.R.id.message);
            texts.add(message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    private static void popupButton(int id) {
        // Takes the popup shown most recently. The caller must have made the app show one, and the
        // button id must be in its content view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        Phone.idle();
    }

    /** The department's code scanned on the collection list, then its add form, with the weight units in. */
    private static Activity addForDepartment(Activity collect) {
        // The wait ends only when the Department profile value reads 内科 after the scan. The popup
        // is then confirmed before the add form opens.
        Phone.tap(collect, R.id.id_more);
        Phone.scan(collect, "KS-NK-01");
        Phone.waitFor("the department", () -> "内科".equals(LattePreference.getCustomAppProfile("Department")));
        popupButton(R.id.tv_determine);
        Phone.click(collect, R.id.tv_add);
        Activity add = Phone.follow();
        RecyclerView form = Phone.list(add, R.id.rl_process);
        // The weight unit row gets its text after the form opens, so the test waits for it before
        // the caller fills any rows.
        Phone.waitFor("the weight units", () -> field(form, "重量单位").getText().length() > 0);
        return add;
    }

    @Test
    public void departmentCollectionIsWeighedSignedAndSaved() throws Exception {
        signIn("hospital", "med123");
        Activity collect = menu("129", "科室收集");
        RecyclerView records = Phone.list(collect, R.id.rv_message);
        // Two records are listed before the search. Searching for 損傷 must leave exactly one, both
        // in the adapter and as a laid-out child, before row 0 is clicked.
        assertEquals(2, records.getAdapter().getItemCount());
        ((TextView) Phone.shown(collect.getWindow().getDecorView(), R.id.tv_search)).setText("损伤");
        Phone.tap(collect, R.id.iv_search);
        Phone.waitFor("the search", () -> records.getAdapter().getItemCount() == 1 && records.getChildCount() == 1);
        records.getChildAt(0).performClick();
        RecyclerView record = Phone.list(Phone.follow(), R.id.rl_process);
        assertEquals("损伤性废物", field(record, "废物名称").getText().toString());
        // the department is taken from its code
        Activity add = addForDepartment(collect);
        RecyclerView form = Phone.list(add, R.id.rl_process);
        field(form, "废物名称").setText("感染性废物");
        field(form, "最终去向").setText("医废暂存间");
        // The weight row's choice button starts the scale screen that scaleScreen then opens.
        titled(form, "重量").findViewById(R.id.bt_choice).performClick();
        String label = printLabel(add, scaleScreen("=5.52000"));
        // The printed label must contain 25.5, the same weight later stored as wasteWeight.
        assertTrue(label, label.contains("25.5"));
        titled(form, "科室经办人签字").findViewById(R.id.bt_sign).performClick();
        sign(add);
        Phone.click(add, R.id.tv_adopt);
        // The list showed 2 records at the start, so a count of 3 means the new one has been
        // stored; it is then read at index 0.
        Phone.waitFor("the saved record", () -> Phone.SERVER.table("medicalWasteCollects").size() == 3);
        Map<String, Object> saved = Phone.SERVER.table("medicalWasteCollects").get(0);
        assertEquals(25.5, (Double) saved.get("wasteWeight"), 0.001);
        assertEquals("内科", saved.get("department"));
        assertEquals("钱护士长", saved.get("departmentPerson"));
        assertTrue(String.valueOf(saved.get("signPic")).startsWith("/files/"));
    }

    @Test
    public void departmentCollectionIsSavedWithTheFormScrolledToItsEnd() throws Exception {
        signIn("hospital", "med123");
        Activity collect = menu("129", "科室收集");
        Activity add = addForDepartment(collect);
        RecyclerView form = Phone.list(add, R.id.rl_process);
        field(form, "废物名称").setText("感染性废物");
        titled(form, "重量").findViewById(R.id.bt_choice).performClick();
        printLabel(add, scaleScreen("=5.52000"));
        field(form, "最终去向").setText("医废暂存间");
        titled(form, "科室经办人签字").findViewById(R.id.bt_sign).performClick();
        sign(add);
        // a phone's screen holds only the last rows once the person has signed at the bottom
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        // Exact 1080 by 400 measure specs leave room for only the last rows after the scroll. The
        // rows typed into earlier are therefore no longer laid out when the form is submitted.
        form.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        form.layout(0, 0, 1080, 400);
        Phone.click(add, R.id.tv_adopt);
        Phone.waitFor("the saved record", () -> Phone.SERVER.table("medicalWasteCollects").size() == 3);
        Map<String, Object> saved = Phone.SERVER.table("medicalWasteCollects").get(0);
        // The name and whereabouts were typed into rows that are now off the screen, and the
        // record must still carry them.
        assertEquals("感染性废物", saved.get("name"));
        assertEquals("医废暂存间", saved.get("whereabouts"));
    }

    @Test
    public void workshopCodeIsKeptUntilCancelled() {
        signIn("producer", "prod123");
        Activity code = menu("31f9d892-65a9-44ca-ad67-f682151303ad", "车间扫码");
        Phone.scan(code, "CJ-01");
        // The workshop scan fills Department with 一号车间 and departmentPerson with 孙主任. The code
        // screen finishes once the popup is confirmed.
        Phone.waitFor("the workshop", () -> "一号车间".equals(LattePreference.getCustomAppProfile("Department")));
        popupButton(R.id.tv_determine);
        assertEquals("孙主任", LattePreference.getCustomAppProfile("departmentPerson"));
        assertTrue(code.isFinishing());
        // another company's department is not found; a second scan that is cancelled clears the kept one
        code = menu("31f9d892-65a9-44ca-ad67-f682151303ad", "车间扫码");
        Phone.scan(code, "KS-NK-01");
        assertEquals("未找到该二维码对应的信息", Phone.toast());
        Phone.scan(code, "CJ-01");
        // The second CJ-01 scan must show the popup again before it is cancelled.
        Phone.waitFor("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        popupButton(R.id.tv_cancel);
        assertEquals("", LattePreference.getCustomAppProfile("Department"));
        assertEquals("", LattePreference.getCustomAppProfile("departmentPerson"));
    }

    /** Opens the producer's new store-in from the store-in list (menu 123). */
    private static Activity newProducerStoreIn(int batches) {
        Activity list = menu("123", "工业产废");
        // batches is the number of rows in the store-in list before the new store-in: 3 at first,
        // 4 after one more.
        assertEquals(batches, Phone.list(list, R.id.rv_message).getAdapter().getItemCount());
        Phone.click(list, R.id.id_more);
        Activity form = Phone.follow();
        RecyclerView information = Phone.list(form, R.id.rc_information);
        // The rows titled 危废名称, 重量单位 and 打包方式 are filled after the form opens. The test waits for
        // all three before it types the 入库人.
        Phone.waitFor("the wastes and dictionaries", () -> field(information, "危废名称").getText().length() > 0
                && field(information, "重量单位").getText().length() > 0 && field(information, "打包方式").getText().length() > 0);
        field(information, "入库人").setText("张工");
        return form;
    }

    /** Submits a store-in or out form after the pause a person takes (the form refuses two submits within 2 s). */
    private static void submit(Activity form) {
        // 2100 ms clears the form's 2 s window with 100 ms to spare. It is measured on the wall
        // clock, so that much real time passes.
        long pause = System.currentTimeMillis() + 2100;
        Phone.waitFor("a person's pause", () -> System.currentTimeMillis() > pause);
        Phone.click(form, R.id.bt_submit);
    }

    private static void addWeighing(Activity form) {
        RecyclerView weighings = form.findViewById(R.id.rc_weigh);
        // Taps the photo icon of the last laid-out weighing row. The tests follow it with the
        // scale screen or, once the producer's isKey is false, with a typed-weight screen.
        weighings.getChildAt(weighings.getChildCount() - 1).findViewById(R.id.iv_photo).performClick();
        Phone.idle();
    }

    @Test
    public void producerStoresInByScaleAndByHand() throws Exception {
        signIn("producer", "prod123");
        Activity form = newProducerStoreIn(3);
        addWeighing(form);
        String label = printLabel(form, scaleScreen("=5.52000"));
        assertTrue(label, label.contains("废矿物油"));
        submit(form);
        toast("危废入库成功");
        Map<String, Object> scaled = Phone.SERVER.table("wasteProduceIn").get(0);
        assertEquals(25.5, (Double) scaled.get("total"), 0.001);
        assertEquals("废矿物油", scaled.get("name"));
        // manualInput is "0" for this scale reading and "1" for the typed weight in the second
        // half of this test.
        assertEquals("0", scaled.get("manualInput"));
        // The printed label carries the code the server stored as detailBatchNo, and that code is
        // reprinted next.
        assertTrue(label.contains((String) scaled.get("detailBatchNo")));
        String reprinted = reprint((String) scaled.get("detailBatchNo"));
        assertTrue(reprinted, reprinted.contains("主要成分:矿物油") && reprinted.contains("危险情况:T,I") && reprinted.contains("安全措施:远离火源"));
        // a company without a scale types the weight in
        for (Map<String, Object> company : Phone.SERVER.table("companies")) {
            // Every company gets isKey true except c-prod, which is set to false.
            company.put("isKey", !"c-prod".equals(company.get("id")));
        }
        // The store-in list now has 4 rows, one more than at the start.
        form = newProducerStoreIn(4);
        addWeighing(form);
        Activity manual = Phone.follow();
        Phone.type(manual, R.id.tv_weight, "12");
        Phone.click(manual, R.id.bt_submit);
        // The typed weight is passed back from the manual screen to the form, just as printLabel
        // passes back the scale screen's result.
        shadowOf(form).receiveResult(manual.getIntent(), shadowOf(manual).getResultCode(), shadowOf(manual).getResultIntent());
        Phone.idle();
        submit(form);
        // The wait is on row 0 turning to manualInput "1", so it ends only when the typed store-in
        // is the row at index 0.
        Phone.waitFor("the typed weighing", () -> "1".equals(Phone.SERVER.table("wasteProduceIn").get(0).get("manualInput")));
        assertEquals(12.0, (Double) Phone.SERVER.table("wasteProduceIn").get(0).get("total"), 0.001);
        // Opening the detail of the first store-in waits for its items to load.
        detailOf(Phone.list(menu("123", "工业产废"), R.id.rv_message), 0);
        // the return screen shows what the new item weighs
        giveBack(menu("0f125148-db9b-4106-a1d8-22b699f407ec", "扫码退回"), (String) Phone.SERVER.table("wasteProduceIn").get(0).get("detailBatchNo"));
        // The return popup's tv_content must show the typed 12 as 12.0千克.
        TextView shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_content);
        assertTrue(shown.getText().toString(), shown.getText().toString().contains("废物重量:12.0千克"));
    }

    /** The producer signs in and stores in two items of its first waste, weighed by hand at 12 and 8 (menu 123); gives their codes. */
    public static String[] producersNewStoreIn() throws Exception {
        signIn("producer", "prod123");
        // With isKey false for c-prod, each weighing below is followed by the typed-weight screen.
        Phone.stored("companies", "id", "c-prod").put("isKey", false);
        Activity form = newProducerStoreIn(3);
        // Weights 12 and 8 make two items in one store-in.
        for (String weight : new String[]{"12", "8"}) {
            Thread.sleep(1000); // a label's code is the second it is weighed in
            addWeighing(form);
            Activity manual = Phone.follow();
            Phone.type(manual, R.id.tv_weight, weight);
            Phone.click(manual, R.id.bt_submit);
            shadowOf(form).receiveResult(manual.getIntent(), shadowOf(manual).getResultCode(), shadowOf(manual).getResultIntent());
            Phone.idle();
        }
        submit(form);
        toast("危废入库成功");
        // Returns the detailBatchNo of rows 0 and 1 of wasteProduceIn after the store-in.
        return new String[]{(String) Phone.SERVER.table("wasteProduceIn").get(0).get("detailBatchNo"), (String) Phone.SERVER.table("wasteProduceIn").get(1).get("detailBatchNo")};
    }

    /** The signed-in producer sends the items out by their codes under a provincial bill (menu 124). */
    public static void sendsOut(String... codes) {
        // The new out form opens from the out list's title button, and each code is then picked on
        // its own item screen.
        Phone.tap(menu("124", "产废出库"), R.id.id_more);
        Activity out = Phone.follow();
        for (String code : codes) {
            Phone.tap(out, R.id.id_more);
            Intent pick = Phone.started();
            Activity items = Phone.open(pick);
            // The item row titled with the code is chosen by its bt_submit. Its result goes back
            // to the out form before the next code.
            titled(Phone.list(items, R.id.rl_customer), code).findViewById(R.id.bt_submit).performClick();
            shadowOf(out).receiveResult(pick, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
            Phone.idle();
        }
        RecyclerView information = out.findViewById(R.id.rc_information);
        field(information, "出库人").setText("张工");
        field(information, "省平台电子联单").setText("4420201234");
        submit(out);
        toast("危废出库成功");
    }

    /** A producer's new store-in of two items, once sent out, is stored in by the operator scanning both codes (menu 121). */
    @Test
    public void producersNewStoreInIsStoredInByTheOperatorsScan() throws Exception {
        String[] codes = producersNewStoreIn();
        sendsOut(codes);
        signIn("business", "biz123");
        Phone.click(menu("121", "经营入库"), R.id.id_more);
        Activity choice = Phone.follow();
        Phone.click(choice, R.id.into_one);
        Activity storeIn = Phone.follow();
        // Each code is scanned after a tap on the title's scan button. The wait below ends when
        // both codes are in the weighing list.
        for (String code : codes) {
            Phone.tap(storeIn, R.id.id_more);
            Phone.scan(storeIn, code);
        }
        Phone.waitFor("both items", () -> ((RecyclerView) storeIn.findViewById(R.id.rc_weigh)).getAdapter().getItemCount() == 2);
        RecyclerView stored = Phone.list(storeIn, R.id.rc_information);
        assertEquals("废矿物油", field(stored, "危废名称").getText().toString());
        field(stored, "入库人").setText("李经理");
        field(stored, "送货人").setText("陈师傅");
        BillTest.pick(field(stored, "装载容器"));
        field(stored, "存放仓库").setText("一号库");
        // producersNewStoreIn already showed 危废入库成功, and toast only checks that a text was shown.
        // The old toasts are therefore cleared before this submit.
        ShadowToast.reset();
        submit(storeIn);
        toast("危废入库成功");
        for (String code : codes) {
            // Each code must have its own row in wasteBusinessIn with the producer's waste name.
            assertEquals("废矿物油", Phone.stored("wasteBusinessIn", "detailBatchNo", code).get("wasteName"));
        }
    }

    /** The list item with the given name (the beans' getName). */
    private static int itemNamed(RecyclerView list, String name) throws Exception {
        // Searches the adapter's data, not the laid-out children, and calls getName by reflection,
        // so any bean type with that method works. Returns the first matching index, or -1.
        List<?> data = ((BGARecyclerViewAdapter<?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(data.get(i).getClass().getMethod("getName").invoke(data.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gives -1 for a name that is not in the list. Hospital inventory beans are read through
     * getInvWeight and all others through getTotal, which must return a Double.
     */
    private static double stockOf(RecyclerView list, String name) throws Exception {
        int at = itemNamed(list, name);
        if (at < 0) {
            return -1;
        }
        Object item = ((BGARecyclerViewAdapter<?>) list.getAdapter()).getData().get(at);
        return (Double) item.getClass().getMethod(item instanceof WasteHospitalInventoryBean ? "getInvWeight" : "getTotal").invoke(item);
    }

    /** Takes an amount of one waste out from the stock list, after trying more than is left, and waits for the list to show the lower stock. */
    public static void takeOut(Activity host, RecyclerView stock, String name, String person, String tooMuch, String amount) throws Exception {
        // The expected stock is computed before the out: for a stock of 50 and an amount of "20",
        // left is 30.
        double left = stockOf(stock, name) - Double.parseDouble(amount);
        // itemNamed gives an index into the data, used here as a child index, so the row must be
        // laid out at that child position.
        stock.getChildAt(itemNamed(stock, name)).performClick();
        Activity detail = Phone.follow();
        Phone.type(detail, R.id.et_content, person);
        Phone.click(detail, R.id.btn_done);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.message);
        // pasted over the most and with more than three decimals, it is cut back the same way
        field.setText(tooMuch + ".1234");
        // The field cuts the text back by one digit. With tooMuch "51", both "51.1234" and "51"
        // become "5"; with "13", both become "1".
        assertEquals(tooMuch.substring(0, tooMuch.length() - 1), field.getText().toString());
        field.setText(tooMuch);
        assertEquals(tooMuch.substring(0, tooMuch.length() - 1), field.getText().toString());
        field.setText(amount);
        dialog.findViewById(R.id.btn_submit).performClick();
        Phone.waitFor("the out", detail::isFinishing);
        // The detail's result is handed to the host before the stock is checked.
        shadowOf(host).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Phone.waitFor("the lower stock", () -> {
            try {
                // Compared with ==, so the list must show exactly the double computed above, as 50
                // - 20 and 12.5 - 2.5 give.
                return stockOf(stock, name) == left;
            } catch (Exception e) {
                // Checked exceptions from reflection cannot leave the lambda, so they are rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
    }

    /** Starts an out by scan: the title's scan button, then "scan" in the choice the scale company gets. */
    private static void scanOut(Activity form, String code) {
        Phone.tap(form, R.id.id_more);
        // The popup with the scan choice must be showing before its determine button is clicked.
        Phone.waitFor("the choice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        popupButton(R.id.tv_determine);
        Phone.scan(form, code);
    }

    @Test
    public void producerTakesOneOutAndSendsABatchOutByScan() throws Exception {
        signIn("producer", "prod123");
        Activity out = menu("124", "产废出库");
        RecyclerView stock = Phone.list(out, R.id.rv_message);
        assertEquals(50, stockOf(stock, "废活性炭"), 0.001);
        // "51" is one more than the 50 in stock and is tried before the 20 is taken; 50 - 20
        // leaves the 30 checked next.
        takeOut(out, stock, "废活性炭", "张工", "51", "20");
        assertEquals(30, stockOf(stock, "废活性炭"), 0.001);
        // Row 0 of wasteProduceOut records the person typed on the detail screen.
        assertEquals("张工", Phone.SERVER.table("wasteProduceOut").get(0).get("username"));
        // out by scan: an item already out is refused, one in store joins the batch
        Phone.tap(out, R.id.id_more);
        Activity form = Phone.follow();
        scanOut(form, "PI-OP-1");
        // PI-OP-1 is refused with a toast, and PI-ST-1 is then accepted into the same form.
        toast("此危废已经出库");
        scanOut(form, "PI-ST-1");
        RecyclerView information = form.findViewById(R.id.rc_information);
        Phone.waitFor("the scanned item", () -> information.getChildCount() > 0 && "废活性炭".equals(field(information, "危废名称").getText().toString()));
        field(information, "出库人").setText("张工");
        // The bill chooser opens from the title of the 添加电子联单 row. Its first bill is picked and
        // adopted, and the result goes back to the out form.
        titled(information, "添加电子联单").findViewById(R.id.tv_title).performClick();
        Activity choice = Phone.follow();
        RecyclerView bills = Phone.list(choice, R.id.rl_process);
        bills.getChildAt(0).findViewById(R.id.tv_choice).performClick();
        Phone.click(choice, R.id.tv_adopt);
        shadowOf(form).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        Phone.idle();
        submit(form);
        toast("危废出库成功");
        Map<String, Object> sent = Phone.SERVER.table("wasteProduceOut").get(0);
        assertEquals("PI-ST-1", sent.get("detailBatchNo"));
        assertEquals(35.0, (Double) sent.get("total"), 0.001);
        assertEquals("wp-1", sent.get("billCode"));
        ViewPager tabs = out.findViewById(R.id.base_view_pager);
        tabs.setCurrentItem(1);
        Phone.idle();
        RecyclerView records = null;
        // ViewPager's child order need not match its page order, so the out records page is found
        // by its adapter type rather than by position.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RecyclerView page = tabs.getChildAt(i).findViewById(R.id.rv_message);
            records = page.getAdapter() instanceof WasteProduceOutAdapter ? page : records;
        }
        RecyclerView outs = records;
        // The wait is for three out records, the take-out and the scanned out among them.
        Phone.waitFor("the out records", () -> outs.getAdapter().getItemCount() == 3);
        detailOf(outs, 0);
        // the one taken out of the stock is sent for disposal, as the out forms default
        assertEquals("委外处置", field(detailOf(outs, 1), "出库类别").getText().toString());
    }

    /** Scans a code on the return screen and confirms the return. */
    private static void giveBack(Activity screen, String code) {
        Phone.scan(screen, code);
        // The popup for the scanned waste must be showing before it is confirmed.
        Phone.waitFor("the scanned waste", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        popupButton(R.id.tv_determine);
    }

    @Test
    public void producerReturnCancelsAStoreIn() {
        signIn("producer", "prod123");
        Activity screen = menu("0f125148-db9b-4106-a1d8-22b699f407ec", "扫码退回");
        giveBack(screen, "PI-ST-2");
        toast("退回成功！");
        // After the return, no wasteProduceIn row keeps the code PI-ST-2.
        for (Map<String, Object> item : Phone.SERVER.table("wasteProduceIn")) {
            assertTrue(!"PI-ST-2".equals(item.get("detailBatchNo")));
        }
        // an item already sent out is not taken back into the store
        giveBack(screen, "PI-OP-1");
        toast("此危废已经出库，不能退回");
    }

    @Test
    public void hospitalReturnTakesAnOutBack() {
        signIn("hospital", "med123");
        Activity screen = menu("9204ec28-e355-4a59-898f-b2ec2ebd1d60", "科室退货");
        giveBack(screen, "YI-ST-2");
        toast("退回成功！");
        // The return leaves wasteHospitalOut with no rows at all.
        assertTrue(Phone.SERVER.table("wasteHospitalOut").isEmpty());
    }

    /** Finds an item's label by its code on the reprint screen (8abc0ef1…) and prints it again. */
    private String reprint(String code) throws Exception {
        Activity labels = menu("8abc0ef1-5cf7-4765-8c4c-88b7946968c1", "标签补打");
        // The search must narrow the list to one item before the row titled with the code is used.
        RecyclerView items = Phone.list(labels, R.id.rl_customer);
        Phone.type(labels, R.id.tv_search, code);
        Phone.click(labels, R.id.iv_search);
        Phone.waitFor("the searched label", () -> items.getAdapter().getItemCount() == 1 && items.getChildCount() == 1);
        // The printer is bonded here too, because a reprint can run without scaleScreen having
        // bonded it.
        Phone.bonded(PRINTER, "XT423-P1");
        titled(items, code).findViewById(R.id.bt_submit).performClick();
        return print(Phone.follow());
    }

    @Test
    public void batchLabelIsFoundByItsCodeAndReprinted() throws Exception {
        signIn("producer", "prod123");
        String label = reprint("PI-ST-1");
        // 35.0千克 is the weight the label shows for PI-ST-1, the same 35.0 that the out by scan
        // stores as its total.
        assertTrue(label, label.contains("PI-ST-1") && label.contains("35.0千克") && label.contains("废活性炭"));
    }

    @Test
    public void hospitalStoresInWeighedLessTheBucket() throws Exception {
        signIn("hospital", "med123");
        Activity list = menu("125", "医废入库");
        RecyclerView batches = Phone.list(list, R.id.rv_message);
        // One batch is listed before the new store-in, and its detail is opened to check that it
        // loads.
        assertEquals(1, batches.getAdapter().getItemCount());
        detailOf(batches, 0);
        Phone.click(list, R.id.id_more);
        Activity form = Phone.follow();
        RecyclerView information = Phone.list(form, R.id.rc_information);
        Phone.waitFor("the dictionaries", () -> field(information, "重量单位").getText().length() > 0
                && field(information, "形态").getText().length() > 0 && field(information, "包装规格").getText().length() > 0);
        field(information, "入库人").setText("钱护士长");
        addWeighing(form);
        // the big bucket's tare (20 kg at login) comes off the reading
        popupButton(R.id.tv_determines);
        String label = printLabel(form, scaleScreen("=5.52000"));
        // The label shows the net 5.5 kg beside the 25.5 kg reading. 25.5 - 20 = 5.5, which is
        // also the inWeight stored.
        assertTrue(label, label.contains("重量:5.5kg(去皮重量)---25.5kg"));
        submit(form);
        toast("医废入库成功");
        Map<String, Object> saved = Phone.SERVER.table("wasteHospitalIn").get(0);
        assertEquals(5.5, (Double) saved.get("inWeight"), 0.001);
        assertEquals("感染性废物", saved.get("name"));
        // After the list is opened again, the 形态 row in the first batch's detail must read 固体.
        assertEquals("固体", field(detailOf(Phone.list(menu("125", "医废入库"), R.id.rv_message), 0), "形态").getText().toString());
    }

    @Test
    public void hospitalTakesOneOutAndSendsOutByScan() throws Exception {
        signIn("hospital", "med123");
        Activity out = menu("126", "医废出库");
        RecyclerView stock = Phone.list(out, R.id.rv_message);
        // 损伤性废物 is not in the hospital's stock list at all, so itemNamed gives -1.
        assertEquals(-1, itemNamed(stock, "损伤性废物"));
        assertEquals(12.5, stockOf(stock, "感染性废物"), 0.001);
        // "13" is tried first as more than the 12.5 in stock; taking 2.5 leaves the 10 checked
        // next.
        takeOut(out, stock, "感染性废物", "钱护士长", "13", "2.5");
        assertEquals(10, stockOf(stock, "感染性废物"), 0.001);
        // out by scan: what is out already is refused
        Phone.tap(out, R.id.id_more);
        Activity form = Phone.follow();
        Phone.tap(form, R.id.id_more);
        Phone.scan(form, "YI-ST-2");
        // YI-ST-2 is already out; YI-ST-1 is accepted next.
        toast("该危废已出库!");
        Phone.tap(form, R.id.id_more);
        Phone.scan(form, "YI-ST-1");
        RecyclerView information = form.findViewById(R.id.rc_information);
        Phone.waitFor("the scanned item", () -> information.getChildCount() > 0 && "感染性废物".equals(field(information, "医疗废物名称").getText().toString()));
        // a code that no store-in has, scanned after the first, is refused too
        Phone.tap(form, R.id.id_more);
        Phone.scan(form, "YI-ST-9");
        // YI-ST-9 gets the same toast text as YI-ST-2, and toast only checks that a text was
        // shown, so this wait counts two of them.
        Phone.waitFor("the refusal", () -> java.util.Collections.frequency(shownToasts(), "该危废已出库!") == 2);
        field(information, "出库人").setText("钱护士长");
        submit(form);
        toast("医废出库成功");
        Map<String, Object> sent = Phone.SERVER.table("wasteHospitalOut").get(0);
        assertEquals("YI-ST-1", sent.get("detailBatchNo"));
        assertEquals("钱护士长", sent.get("outPerson"));
    }

    /** On the hospital's out form, the choice of 填写联单 opens the medical bill form. */
    @Test
    public void hospitalOutFormOpensTheMedicalBill() {
        signIn("hospital", "med123");
        Activity out = menu("126", "医废出库");
        Phone.list(out, R.id.rv_message);
        Phone.tap(out, R.id.id_more);
        Activity form = Phone.follow();
        Phone.click(form, R.id.bt_fillIn);
        popupButton(R.id.tv_determine);
        // Choosing 填写联单 keeps the out form open and starts a screen whose fragmentString extra
        // names JointStockFragment.
        assertFalse(form.isFinishing());
        assertEquals(JointStockFragment.class.getName(), Phone.started().getStringExtra("fragmentString"));
    }

    @Test
    public void scaleFrameInGramsIsReadInKilograms() throws Exception {
        signIn("producer", "prod123");
        // The scale screen is started for a result from main with type 2, because scaleScreen
        // reads the started intent.
        Intent weigh = new Intent(main, BluetoothActivity.class).putExtra("type", 2);
        main.startActivityForResult(weigh, 1000);
        BluetoothActivity screen = scaleScreen("+00552");
        assertEquals("25.5", ((TextView) screen.findViewById(R.id.tv_weight)).getText().toString());
        Phone.click(screen, R.id.bt_printing);
        // The weight goes back under the extra key Wight, as the same 25.5 string shown on the
        // screen.
        assertEquals("25.5", shadowOf(screen).getResultIntent().getStringExtra("Wight"));
    }

    @Test
    public void scaleCanBeConnectedOnceBluetoothIsTurnedOnFromItsScreen() {
        // Bluetooth is off when the screen opens and is turned on afterwards; the test sends the
        // state broadcast itself.
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(false);
        BluetoothActivity screen = Phone.open(new Intent(RuntimeEnvironment.getApplication(), BluetoothActivity.class).putExtra("type", 2));
        shadowOf(bluetooth).setEnabled(true);
        screen.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        Phone.idle();
        // After STATE_ON the hint is gone and connect is enabled. This test opens the screen
        // without signing in.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_hint).getVisibility());
        assertTrue(screen.findViewById(R.id.bt_connect).isEnabled());
    }
}
