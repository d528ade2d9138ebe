/*
 * Runs the operator's stock screens from the business menu: store-in of scanned or weighed
 * batches, transfers in and out, out-of-city store-in, factory exits and hospital handovers. menu
 * signs in and keeps the main screen in the static main, which again uses to reopen a menu's
 * screen, so again must follow a menu call in the same test. submit clears the store screens'
 * double-submit guard and the toasts before tapping. rows filters a Phone.SERVER table, which the
 * tests read to check what each submit stored.
 */
package com.zz.yt.zs.solid.waste.activitys.operatingunit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.main.MainActivity;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BaseInAndOutFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.StockTest;
import com.zz.yt.zs.solid.waste.mvp.presenters.main.BusinesPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.field;
import static com.zz.yt.zs.solid.waste.fragments.transport.TransportTest.titled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The operator's store-in and out, transfers, factory exit and handover, from the business menu. */
@RunWith(RobolectricTestRunner.class)
public class OperationTest {
    /**
     * Set by menu and read by again. Each menu call replaces it, as in the test that signs in as
     * the producer and then as the operator.
     */
    private static MainActivity main;

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    /**
     * Submits a store-in or out screen. These screens refuse a second submit within two seconds of
     * the last one (kept in a static field, across screens): the user here took longer than that.
     */
    private static void submit(Activity screen) {
        try {
            Field lastClick = BaseInAndOutFragment.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            // Moving the last click two seconds back lets this submit pass the guard, even right
            // after an earlier submit in the same test.
            lastClick.set(null, System.currentTimeMillis() - 2000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Cleared so the toast checked after the submit is the one this tap shows.
        ShadowToast.reset();
        Phone.click(screen, R.id.bt_submit);
    }

    /** Signs in through the launcher and opens the screen of a menu id, as the business menu does. */
    private static Activity menu(String user, String password, String id, String name) {
        main = Phone.signIn(user, password);
        return again(id, name);
    }

    /** Opens a menu's screen again from the main screen already signed in. */
    private static Activity again(String id, String name) {
        // Starts the screen the business menu would start for this id and name; follow then
        // returns the started activity.
        new BusinesPresenter().doStartActivity(main, id, name);
        return Phone.follow();
    }

    /** Opens the screen a tap on the list's first row starts. */
    private static <T extends Activity> T openRow(RecyclerView list) {
        // Clicks the first child the list has laid out. The started screen is returned, cast to
        // the type the caller expects.
        list.getChildAt(0).performClick();
        return Phone.follow();
    }

    /** The texts of a form's rows (WarehousingInformationAdapter and the like), title to content. */
    private static String row(RecyclerView form, String title) {
        // field, shared with the transport tests, finds a form row by its title. row reads that
        // row's text and fill writes it.
        return field(form, title).getText().toString();
    }

    private static void fill(RecyclerView form, String title, String text) {
        field(form, title).setText(text);
    }

    /** Scans a code with the scanner the screen's "more" starts. */
    private static void scan(Activity screen, String code) {
        // The more button starts the scanner, and Phone.scan answers it with the code.
        Phone.tap(screen, R.id.id_more);
        Phone.scan(screen, code);
    }

    private static List<Map<String, Object>> rows(String table, String key, String value) {
        List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> row : Phone.SERVER.table(table)) {
            // Values are compared as text through String.valueOf, so numeric cells also match, and
            // a missing key matches only the text null.
            if (value.equals(String.valueOf(row.get(key)))) {
                found.add(row);
            }
        }
        return found;
    }

    @Test
    public void menu121ListsStoreInShowsDetailAndStoresAScannedProducerBatch() {
        Activity list = menu("business", "biz123", "121", "经营入库");
        // Menu 121 opens the OperationDWActivity list, and its first row opens a detail screen.
        assertTrue(list instanceof OperationDWActivity);
        Activity detail = openRow(Phone.list(list, R.id.rl_customer));
        RecyclerView info = Phone.list(detail, R.id.rl_process);
        assertEquals("废有机溶剂", row(info, "危废名称"));

        // the operator holds no 废矿物油 yet: the store-in makes its stock row
        Phone.SERVER.table("wasteBusinessInventory").removeAll(rows("wasteBusinessInventory", "wasteName", "废矿物油"));
        Phone.click(list, R.id.id_more);
        Activity choice = Phone.follow();
        Phone.click(choice, R.id.into_one);
        Activity storeIn = Phone.follow();
        scan(storeIn, "PI-OP-1");
        RecyclerView form = Phone.list(storeIn, R.id.rc_information);
        assertEquals("废矿物油", row(form, "危废名称"));
        fill(form, "入库人", "李经理");
        fill(form, "送货人", "陈师傅");
        fill(form, "存放仓库", "一号库");
        submit(storeIn);
        assertEquals("危废入库成功", Phone.toast());
        // Exactly one store-in row is stored for the scanned code, for the operator's company
        // c-biz with loadDevice 1.
        List<Map<String, Object>> stored = rows("wasteBusinessIn", "detailBatchNo", "PI-OP-1");
        assertEquals(1, stored.size());
        assertEquals("c-biz", stored.get(0).get("companyId"));
        assertEquals("1", stored.get(0).get("loadDevice"));
        assertTrue(storeIn.isFinishing());
        // The new store-in also shows in menu 128's list, where the first row's time uses the
        // yyyy-MM-dd HH:mm:ss form.
        TextView inTime = Phone.list(again("128", "经营出库"), R.id.rl_customer).getChildAt(0).findViewById(R.id.tv_time);
        assertTrue(inTime.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /** Menu 127 stores in a weighed pack, and takes both items of a producer's new store-in, once sent out, by transfer. */
    @Test
    public void menu127StoresAWeighedPackAndATransferredItem() throws Exception {
        // The producer stores items in and sends them out, so the operator can take them by
        // transfer.
        String[] codes = StockTest.producersNewStoreIn();
        StockTest.sendsOut(codes);
        Activity list = menu("business", "biz123", "127", "经营入库(科室)");
        Phone.click(list, R.id.id_more);
        Activity choice = Phone.follow();
        // On the choice screen, into_two then transport_one starts the weighed pack;
        // transport_two, further down, starts the transfer.
        Phone.click(choice, R.id.into_two);
        Phone.click(choice, R.id.transport_one);
        Activity packed = Phone.follow();
        RecyclerView form = Phone.list(packed, R.id.rc_information);
        // The screen fills in the waste name and unit itself, so both are awaited before the form
        // is read.
        Phone.waitFor("the waste and units", () -> "废矿物油".equals(row(form, "危废名称")) && "千克".equals(row(form, "重量单位")));
        assertEquals("液态", row(form, "形态"));
        fill(form, "入库人", "李经理");
        RecyclerView weigh = Phone.list(packed, R.id.rc_weigh);
        // Weighs the pack from row 0's photo button, returning 35 and the code PI-PACK-1.
        Phone.weighs(packed, weigh.getChildAt(0).findViewById(R.id.iv_photo), "35", "PI-PACK-1");
        submit(packed);
        assertEquals("危废入库成功", Phone.toast());
        Map<String, Object> pack = rows("wasteBusinessIn", "detailBatchNo", "PI-PACK-1").get(0);
        // The weight is stored as a Double, and the shape and packing as their display texts.
        assertEquals(35.0, (Double) pack.get("wasteWeight"), 0);
        assertEquals("液态 桶装", pack.get("shapeCh") + " " + pack.get("packageTypeCh"));

        Phone.click(list, R.id.id_more);
        choice = Phone.follow();
        Phone.click(choice, R.id.into_two);
        Phone.click(choice, R.id.transport_two);
        Activity transfer = Phone.follow();
        for (String code : codes) {
            scan(transfer, code);
        }
        // Each scan adds one item to the weigh list. The wait ends when both are there.
        Phone.waitFor("both items", () -> ((RecyclerView) transfer.findViewById(R.id.rc_weigh)).getAdapter().getItemCount() == 2);
        RecyclerView transferForm = Phone.list(transfer, R.id.rc_information);
        // After the scans the transfer form shows the producer's transfer bill number.
        assertEquals("4420201234", row(transferForm, "危废转移联单"));
        fill(transferForm, "入库人", "李经理");
        fill(transferForm, "送货人", "陈师傅");
        fill(transferForm, "存放仓库", "二号库");
        submit(transfer);
        assertEquals("危废入库成功", Phone.toast());
        for (String code : codes) {
            assertEquals("废矿物油", Phone.stored("wasteBusinessIn", "detailBatchNo", code).get("wasteName"));
        }
        // the list shows the batch of both items at their weights' sum
        RecyclerView batches = Phone.list(again("127", "经营入库(科室)"), R.id.rl_customer);
        assertEquals("20.0千克", ((TextView) batches.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void aProducerBatchNotYetSentOutIsRefused() {
        Activity list = menu("business", "biz123", "121", "经营入库");
        Phone.click(list, R.id.id_more);
        Activity choice = Phone.follow();
        Phone.click(choice, R.id.into_one);
        Activity storeIn = Phone.follow();
        scan(storeIn, "PI-OP-3");
        // A batch its producer has not sent out is refused with a toast, and nothing is added to
        // the weigh list.
        assertEquals("此危废产废端未出库!", Phone.toast());
        assertEquals(0, ((RecyclerView) storeIn.findViewById(R.id.rc_weigh)).getAdapter().getItemCount());
    }

    @Test
    public void menu128TakesStockOutAndSendsOutByScanAndByTransferUnderABill() {
        Activity tabs = menu("business", "biz123", "128", "经营出库");
        assertTrue(tabs instanceof OperationDWListActivity);
        Activity outOne = openRow(Phone.list(tabs, R.id.rl_customer));
        Phone.type(outOne, R.id.et_content, "李经理");
        // btn_done asks for the weight in a dialog, and 20 is taken out.
        Phone.click(outOne, R.id.btn_done);
        Dialog weight = ShadowDialog.getLatestDialog();
        ((TextView) weight.findViewById(R.id.message)).setText("20");
        weight.findViewById(R.id.btn_submit).performClick();
        Phone.waitFor("the out", outOne::isFinishing);
        // The stock row is left at 30.0 after the 20 is taken.
        assertEquals(30.0, (Double) Phone.SERVER.table("wasteBusinessInventory").get(0).get("wasteWeight"), 0);

        Phone.tap(tabs, R.id.id_more);
        Activity choice = Phone.follow();
        Phone.click(choice, R.id.into_one);
        Activity out = Phone.follow();
        // into_one is the out by scan. into_two, below, is the transfer out under a bill picked
        // from the bills screen.
        scan(out, "PI-OP-9");
        fill(Phone.list(out, R.id.rc_information), "出库人", "李经理");
        submit(out);
        assertEquals("危废出库成功", Phone.toast());

        Phone.click(choice, R.id.into_two);
        Activity transfer = Phone.follow();
        scan(transfer, "PI-OT-1");
        RecyclerView form = Phone.list(transfer, R.id.rc_information);
        fill(form, "出库人", "李经理");
        // The row titled 添加电子联单 opens the bill list. The first bill is chosen, and the pick is
        // handed back to the transfer screen.
        titled(form, "添加电子联单").findViewById(R.id.tv_title).performClick();
        Intent pick = Phone.started();
        Activity bills = Phone.open(pick);
        Phone.list(bills, R.id.rl_process).getChildAt(0).findViewById(R.id.tv_choice).performClick();
        Phone.click(bills, R.id.tv_adopt);
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, shadowOf(bills).getResultIntent());
        Phone.idle();
        submit(transfer);
        assertEquals("危废出库成功", Phone.toast());
        // After the transfer out, the 废矿物油 stock is down to 0.0.
        assertEquals(0.0, (Double) rows("wasteBusinessInventory", "wasteName", "废矿物油").get(0).get("wasteWeight"), 0);

        OperationDWListActivity records = (OperationDWListActivity) again("128", "经营出库");
        // Fragment 1 of the reopened screen holds the out records. Its adapter count is awaited
        // first, then the pager is moved to page 1 and the wait is for laid-out rows, which
        // openRow needs.
        RecyclerView outs = records.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rl_customer);
        Phone.waitFor("the out records", () -> outs.getAdapter().getItemCount() == 3);
        ((ViewPager) records.findViewById(R.id.base_view_pager)).setCurrentItem(1);
        Phone.waitFor("the records shown", () -> outs.getChildCount() > 0);
        assertEquals("废矿物油", row(Phone.list(openRow(outs), R.id.rl_process), "危废名称"));
    }

    @Test
    public void outOfCityStoreInListsShowsDetailAndAddsAWeighedItem() {
        Activity screen = menu("business", "biz123", "362e933f-b9f2-43b4-bd50-932fbb5b2ee5", "外市入库");
        RecyclerView stored = Phone.list(screen, R.id.rl_customer);
        // The out-of-city list starts with one batch, and its detail names the producing company.
        assertEquals(1, stored.getAdapter().getItemCount());
        Activity detail = openRow(stored);
        assertEquals("外市化工厂", row(Phone.list(detail, R.id.rl_process), "产废公司名称"));

        Phone.tap(screen, R.id.id_more);
        Intent adding = Phone.started();
        Activity add = Phone.open(adding);
        RecyclerView form = Phone.list(add, R.id.rc_information);
        // Each pair is a row title of the add form and the text filled into that row.
        String[][] fields = {{"危废名称", "废矿物油"}, {"产废公司名称", "邻市化工厂"}, {"产废公司联系人", "孙工"},
                {"产废公司联系电话", "13900000007"}, {"产废公司地址", "邻市工业园"}, {"产废公司代码", "91320000OT0002"},
                {"运输车辆车牌号", "苏B20003"}, {"运输司机", "郑师傅"}, {"入库人", "李经理"}, {"装载容器", "吨桶"},
                {"重量单位", "千克"}, {"存放仓库", "三号库"}};
        for (String[] field : fields) {
            fill(form, field[0], field[1]);
        }
        // The photo button is tapped again on each poll until it starts the scale screen, which it
        // does once the wastes have loaded.
        Phone.waitFor("the wastes", () -> {
            Phone.list(add, R.id.rc_weigh).getChildAt(0).findViewById(R.id.iv_photo).performClick();
            return shadowOf(add.getApplication()).peekNextStartedActivity() != null;
        });
        Intent scale = Phone.started();
        // The scale screen's result, weight 420 and code PI-OT-2, is delivered to the add form.
        shadowOf(add).receiveResult(scale, Activity.RESULT_OK, new Intent().putExtra("Wight", "420").putExtra("QrCode", "PI-OT-2"));
        Phone.idle();
        submit(add);
        assertEquals("危废入库成功", Phone.toast());
        Map<String, Object> row = rows("wasteBusinessIn", "detailBatchNo", "PI-OT-2").get(0);
        // An out-of-city batch is stored with isLocal 0 and loadDevice 2, while the scanned batch
        // of menu 121 got loadDevice 1.
        assertEquals("0", row.get("isLocal"));
        assertEquals("苏B20003", row.get("plate"));
        assertEquals("2", row.get("loadDevice"));
        // A RESULT_OK with no intent is enough to make the list reload to two batches. The first
        // row's detail then shows the 吨桶 container filled in.
        shadowOf(screen).receiveResult(adding, Activity.RESULT_OK, null);
        Phone.waitFor("the new batch", () -> stored.getAdapter().getItemCount() == 2);
        assertEquals("吨桶", row(Phone.list(openRow(Phone.list(screen, R.id.rl_customer)), R.id.rl_process), "装载容器"));
    }

    /** A producer transfers out an item of its new store-in, and the operator transfers it in. */
    @Test
    public void aProducerTransfersOutAndTheOperatorTransfersIn() throws Exception {
        // Only the first of the producer's new items is transferred.
        String code = StockTest.producersNewStoreIn()[0];
        Activity out = menu("producer", "prod123", "7edce7ec-75dd-4e5b-aa81-3cc37f11fa7d", "转运运输");
        RecyclerView sentList = Phone.list(out, R.id.rl_customer);
        int sentBefore = sentList.getAdapter().getItemCount();
        Phone.tap(out, R.id.id_more);
        Intent sendingIntent = Phone.started();
        Activity sending = Phone.open(sendingIntent);
        scan(sending, code);
        RecyclerView form = Phone.list(sending, R.id.rc_information);
        fill(form, "出库人", "张工");
        fill(form, "省平台电子联单", "LD-OP-3");
        submit(sending);
        assertEquals("危废出库成功", Phone.toast());
        Map<String, Object> sent = rows("wasteProduceOut", "detailBatchNo", code).get(0);
        assertEquals("LD-OP-3", sent.get("billCode"));
        // status is stored as a Long, so the check compares with 1L.
        assertEquals(1L, sent.get("status"));
        shadowOf(out).receiveResult(sendingIntent, Activity.RESULT_OK, shadowOf(sending).getResultIntent());
        Phone.waitFor("the transfer listed", () -> sentList.getAdapter().getItemCount() == sentBefore + 1);

        // Signing in again as the operator replaces main, so the receiving screens come from the
        // operator's menu.
        Activity in = menu("business", "biz123", "c4947ca5-59ea-4059-97df-931e52e39a4d", "转运接收");
        RecyclerView receivedList = (RecyclerView) Phone.shown(in.getWindow().getDecorView(), R.id.rl_customer);
        Phone.tap(in, R.id.id_more);
        Intent receivingIntent = Phone.started();
        Activity receiving = Phone.open(receivingIntent);
        scan(receiving, code);
        RecyclerView receivingForm = Phone.list(receiving, R.id.rc_information);
        // The packing shown on the receiving form comes from the producer's item.
        assertEquals("桶装", row(receivingForm, "打包方式"));
        fill(receivingForm, "入库人", "李经理");
        submit(receiving);
        assertEquals("危废入库成功", Phone.toast());
        assertEquals("c-biz", rows("wasteProduceIn", "detailBatchNo", code).get(0).get("companyId"));
        assertEquals("李经理", rows("wasteProduceIn", "detailBatchNo", code).get(0).get("username"));
        shadowOf(in).receiveResult(receivingIntent, Activity.RESULT_OK, shadowOf(receiving).getResultIntent());
        // The received list must show the one transfer after the receiving screen's result is
        // handed back.
        Phone.waitFor("the transfer received listed", () -> receivedList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void factoryExitListsAddsAnExitForAVehicleAndDeletesOne() {
        Activity screen = menu("business", "biz123", "9c11cc3a-f462-4099-8dd0-a9e1898e40b6", "外市出厂");
        RecyclerView exits = Phone.list(screen, R.id.rl_customer);
        Phone.tap(screen, R.id.tv_add);
        Intent adding = Phone.started();
        Activity add = Phone.open(adding);
        // The screen fills in the vehicle's plate and the unit itself. Typing 吨 afterwards
        // replaces that unit.
        Phone.waitFor("the vehicle", () -> "苏B20001".contentEquals(((TextView) add.findViewById(R.id.tv_plate)).getText()));
        Phone.waitFor("the units", () -> "千克".contentEquals(((TextView) add.findViewById(R.id.tv_unitCh)).getText()));
        Phone.type(add, R.id.ed_createUser, "李经理");
        Phone.type(add, R.id.ed_crossWeight, "15");
        Phone.type(add, R.id.tv_unitCh, "吨");
        Phone.click(add, R.id.bt_submit);
        Phone.waitFor("the exit", add::isFinishing);
        Map<String, Object> saved = rows("wasteBusinessInOut", "plate", "苏B20001").get(0);
        // The driver is taken from the vehicle, and the typed unit is the one stored.
        assertEquals("周师傅", saved.get("driverName"));
        assertEquals("吨", saved.get("unitCh"));
        shadowOf(screen).receiveResult(adding, Activity.RESULT_OK, new Intent());
        // Handing RESULT_OK back makes the exit list reload with the new exit added.
        Phone.waitFor("the new exit", () -> exits.getAdapter().getItemCount() == 2);

        Activity detail = openRow(exits);
        ShadowToast.reset();
        // On the detail screen bt_submit deletes the exit, and afterwards no server row is left
        // for the plate.
        Phone.click(detail, R.id.bt_submit);
        assertEquals("删除成功", Phone.toast());
        assertTrue(rows("wasteBusinessInOut", "plate", "苏B20001").isEmpty());
    }

    @Test
    public void smallHospitalHandoverRecordsOpenTheirDetail() {
        Activity screen = menu("hospital", "med123", "3fd3894a-a747-4118-8be4-e04ca4da78e1", "交接记录");
        RecyclerView records = Phone.list(screen, R.id.rl_customer);
        // The hospital's handover list holds one record. Its detail names both the hospital's
        // handover person and the driver.
        assertEquals(1, records.getAdapter().getItemCount());
        RecyclerView detail = Phone.list(openRow(records), R.id.rl_process);
        assertEquals("赵主任", row(detail, "医院交接人名称"));
        assertEquals("刘师傅", row(detail, "运输司机"));
    }

    @Test
    public void anOutWeightAboveTheStockIsCutToTheStock() {
        Activity tabs = menu("business", "biz123", "128", "经营出库");
        Activity outOne = openRow(Phone.list(tabs, R.id.rl_customer));
        Phone.type(outOne, R.id.et_content, "李经理");
        Phone.click(outOne, R.id.btn_done);
        Dialog weight = ShadowDialog.getLatestDialog();
        TextView amount = weight.findViewById(R.id.message);
        // The weight field caps what is typed at the stock, so 500 reads back as 50. The out then
        // takes all 50 and leaves 0.
        amount.setText("500");
        assertEquals("50", amount.getText().toString());
        weight.findViewById(R.id.btn_submit).performClick();
        Phone.waitFor("the out", outOne::isFinishing);
        assertEquals(50.0, (Double) rows("wasteBusinessOut", "wasteName", "废有机溶剂").get(0).get("wasteWeight"), 0);
        assertEquals(0.0, (Double) rows("wasteBusinessInventory", "wasteName", "废有机溶剂").get(0).get("wasteWeight"), 0);
    }
}
