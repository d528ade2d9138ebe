package com.zz.yt.zs.solid.waste.fragments.bill;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zz.yt.zs.solid.waste.Phone;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.view.paint.PaintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waste bills from the business menu: hazardous-waste bills (131, 130, 132), vehicle assignment
 * (6a4db281…) and medical-waste bills (04282f2b…). The forms read every row back from its view, so
 * the screen is tall enough to hold a whole form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class BillTest {

    @Before
    public void connect() throws Exception {
        Phone.connect();
    }

    /** Signs in from the launcher and opens the menu entry the way the main screen does. */
    public static <T extends Activity> T openMenu(String user, String password, String id) {
        return Phone.menu(user, password, id, "menu " + id);
    }

    public static RecyclerView rows(Activity activity, int id, int count) {
        return rows(activity.getWindow().getDecorView(), id, count);
    }

    public static RecyclerView rows(View screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        Phone.waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        layOut(list);
        return list;
    }

    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void producedBillsListAndSearchByCode() {
        Activity list = openMenu("producer", "prod123", "131");
        row(list.getWindow().getDecorView(), R.id.rl_customer, "LD2026120001");
        Phone.type(list, R.id.tv_search, "0004");
        Phone.click(list, R.id.iv_search);
        assertEquals("LD2026120004", text(rows(list, R.id.rl_customer, 1).getChildAt(0), R.id.tv_billCode));
    }

    /** Opens the bill of a row through its code, as the list does. */
    static JointListDetailsActivity openBill(Activity list, String billCode) {
        row(list.getWindow().getDecorView(), R.id.rl_customer, billCode).performClick();
        JointListDetailsActivity bill = Phone.follow();
        // the tabs' lists rebuild their forms when they come, so the user fills them after that
        try {
            Phone.SERVER.awaitQuiet();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Phone.idle();
        return bill;
    }

    /** A new bill, from the producer's list once it shows, through its "add". */
    private static JointListDetailsActivity newBill() {
        Activity list = openMenu("producer", "prod123", "131");
        row(list.getWindow().getDecorView(), R.id.rl_customer, "LD2026120001");
        Phone.click(list, R.id.tv_add);
        return Phone.follow();
    }

    /** The stored record with the given id. */
    static Map<String, Object> record(String table, String id) {
        for (Map<String, Object> row : Phone.SERVER.table(table)) {
            if (id.equals(row.get("id"))) {
                return row;
            }
        }
        throw new AssertionError("no " + id + " in " + table);
    }

    /** The row of a list that shows the text, once the list holds it. */
    public static View row(View screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        View[] found = new View[1];
        Phone.waitFor("a row showing " + text, () -> {
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    public static ViewPager tabs(Activity activity) {
        return activity.findViewById(R.id.base_view_pager);
    }

    /** Draws a stroke on the pad and saves it: the pad returns the PNG's path. */
    public static Intent sign(Intent padIntent) {
        PaintActivity pad = Phone.open(padIntent);
        View paint = pad.findViewById(R.id.paint_view);
        long now = SystemClock.uptimeMillis();
        paint.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 40, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, 50, 0));
        Phone.click(pad, R.id.bt_paint_save);
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        return shadowOf(pad).getResultIntent();
    }

    /** Ten bills a page: the next page comes when the list is pulled past its end. */
    @Test
    public void producedBillsPageByTen() {
        for (int i = 10; i < 19; i++) {
            Map<String, Object> bill = new HashMap<>(record("wasteBills", "wb-1"));
            bill.put("id", "wb-" + i);
            bill.put("billCode", "LD20261200" + i);
            Phone.SERVER.table("wasteBills").add(bill);
        }
        int produced = 0;
        for (Map<String, Object> bill : Phone.SERVER.table("wasteBills")) {
            produced += "c-prod".equals(bill.get("produceCompanyId")) ? 1 : 0;
        }
        Activity list = openMenu("producer", "prod123", "131");
        rows(list, R.id.rl_customer, 10);
        ((BGARefreshLayout) list.findViewById(R.id.rl_modulename_refresh)).beginLoadingMore();
        rows(list, R.id.rl_customer, produced);
    }

    @Test
    public void billInTransportTakesTheDriversSignature() {
        JointListDetailsActivity bill = openBill(openMenu("producer", "prod123", "131"), "LD2026120003");
        assertEquals(7, tabs(bill).getAdapter().getCount());
        tabs(bill).setCurrentItem(2);
        Phone.waitFor("the signature row", () -> bill.findViewById(R.id.bt_sign) != null);
        assertTrue(bill.findViewById(R.id.bt_sign).isEnabled());
        Phone.click(bill, R.id.bt_sign);
        Intent pad = Phone.started();
        assertEquals(PaintActivity.class.getName(), pad.getComponent().getClassName());
        shadowOf(bill).receiveResult(pad, Activity.RESULT_OK, sign(pad));
        assertEquals("签名成功!", Phone.toast());
        String path = (String) record("wasteBills", "wb-3").get("driverSign");
        assertTrue(path.startsWith("/files/"));
    }

    /** The value view of the (last) form row with the given title on a tab. */
    public static TextView field(Activity activity, int tab, String title) {
        RecyclerView form = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rl_process);
        TextView[] found = new TextView[1];
        Phone.waitFor("the row " + title, () -> {
            for (int i = form.getChildCount() - 1; i >= 0; i--) {
                TextView name = form.getChildAt(i).findViewById(R.id.tv_title);
                if (name != null && title.contentEquals(name.getText())) {
                    found[0] = form.getChildAt(i).findViewById(R.id.tv_content);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps a picker row and confirms the picker's first option (or its preset time). */
    public static void pick(Activity activity, int tab, String title) {
        pick(field(activity, tab, title));
    }

    /** Taps until a picker opens (a picker that loads its options in the background says "no data" until then). */
    public static void pick(View choice) {
        Dialog before = ShadowDialog.getLatestDialog();
        Phone.waitFor("a picker", () -> {
            if (ShadowDialog.getLatestDialog() == before) {
                choice.performClick();
                Phone.idle();
            }
            return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit") != null;
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView options = picker.findViewWithTag("options");
        if (options != null) {
            options.performItemClick(options.getChildAt(0), 0, 0);
        }
        picker.findViewWithTag("submit").performClick();
        Phone.idle();
    }

    /** Fills the waste tab of a new bill: the waste, its transfer, unit, packing and time. */
    static void fillWaste(JointListDetailsActivity bill) {
        pick(bill, 2, "危废名称");
        field(bill, 2, "计划转移重量").setText("3.5");
        field(bill, 2, "发运人").setText("张工");
        field(bill, 2, "送达地点").setText("环保园");
        field(bill, 2, "外运目的").setText("处置");
        pick(bill, 2, "危废单位");
        pick(bill, 2, "包装方式");
        pick(bill, 2, "计划转移时间");
    }

    /** The producer makes a new bill: the receiver on tab 1, the waste on tab 2, then "提交". */
    private static JointListDetailsActivity makeBill() {
        JointListDetailsActivity bill = newBill();
        pick(bill, 1, "接收单位");
        fillWaste(bill);
        submit(bill, 2);
        Phone.waitFor("the bill to be stored", bill::isFinishing);
        return bill;
    }

    /** Tab 1 picks the receiver; tab 2 the waste and its transfer; "提交" stores a new bill. */
    @Test
    public void newBillGoesThroughReceiverAndWasteTabsToTheServer() {
        assertEquals(3, tabs(makeBill()).getAdapter().getCount());
        Map<String, Object> stored = Phone.SERVER.table("wasteBills").get(0);
        assertEquals("示例环保处置有限公司", stored.get("acceptName"));
        assertEquals("c-prod", stored.get("produceCompanyId"));
        assertEquals("废矿物油", stored.get("wasteName"));
        assertEquals("1", stored.get("wasteUnit"));
        assertEquals("千克", stored.get("wasteUnitCh"));
        assertEquals("桶装", stored.get("packageTypeCh"));
        assertEquals("液态", stored.get("wasteShapeCh"));
        assertEquals("1", stored.get("status"));
    }

    @Test
    public void finishedBillIsConfirmed() {
        Map<String, Object> other = new HashMap<>(record("wasteBills", "wb-4"));
        other.put("id", "wb-other");
        other.put("produceId", "wp-other");
        other.put("billCode", "LD2026120099");
        Phone.SERVER.table("wasteBills").add(0, other);
        Activity list = openMenu("producer", "prod123", "131");
        TextView confirm = row(list.getWindow().getDecorView(), R.id.rl_customer, "LD2026120004").findViewById(R.id.id_btn_sut);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        Phone.waitFor("the list to show the confirmed bill", () -> shows(row(list.getWindow().getDecorView(), R.id.rl_customer, "LD2026120004"), "\t\t\t已完成\t\t\t"));
        assertEquals("6", record("wasteBills", "wb-4").get("status"));
        assertEquals("5", other.get("status"));
    }

    /** The handover QR code counts down and closes its code once the driver has scanned it. */
    @Test
    public void handoverCodeWaitsForTheDriversScan() throws Exception {
        Activity list = openMenu("producer", "prod123", "131");
        TextView scan = row(list.getWindow().getDecorView(), R.id.rl_customer, "LD2026120002").findViewById(R.id.id_btn_sut);
        assertEquals("扫码", scan.getText().toString());
        scan.performClick();
        Field popup = JointQueryListFragment.class.getDeclaredField("codePopupWindow");
        popup.setAccessible(true);
        Fragment fragment = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(0);
        Phone.waitFor("the code", () -> field(popup, fragment) != null);
        View code = ((PopupWindow) field(popup, fragment)).getContentView();
        assertTrue(((PopupWindow) field(popup, fragment)).isShowing());
        assertTrue(((ImageView) code.findViewById(R.id.iv_code)).getDrawable() instanceof BitmapDrawable);
        Phone.waitFor("the countdown", () -> text(code, R.id.tv_time).contains("s）"));
        assertEquals(View.GONE, code.findViewById(R.id.ll_type_one).getVisibility());
        // the driver scans the code and confirms the bill
        record("wasteBills", "wb-2").put("driverConfirm", "1");
        Phone.waitFor("the scan to be seen", () -> code.findViewById(R.id.ll_type_one).getVisibility() == View.VISIBLE);
    }

    static Object field(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    public static View tab(Activity activity, int tab) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(tab).getView();
    }

    public static void submit(FragmentActivity activity, int tab) {
        activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.tv_adopt).performClick();
        Phone.idle();
    }

    /** The receiver names the transport company of a submitted bill. */
    private static JointListDetailsActivity nameTransportCompany(String billCode) {
        JointListDetailsActivity bill = openBill(openMenu("business", "biz123", "130"), billCode);
        pick(bill, 3, "运输单位");
        submit(bill, 3);
        Phone.waitFor("the assignment to be stored", bill::isFinishing);
        return bill;
    }

    @Test
    public void receivedBillIsGivenItsTransportCompany() {
        assertEquals(4, tabs(nameTransportCompany("LD2026120001")).getAdapter().getCount());
        Map<String, Object> stored = record("wasteBills", "wb-1");
        assertEquals("2", stored.get("status"));
        assertEquals("c-trans", stored.get("transferCompanyId"));
    }

    /**
     * A new bill, once the receiver has named its transport company, is still the producer's and
     * opens on the transport company's list with the tab where it fills in its carriers (运输单位填写).
     */
    @Test
    public void newBillGoesFromProducerThroughReceiverToTheTransportCompany() {
        makeBill();
        Map<String, Object> stored = Phone.SERVER.table("wasteBills").get(0);
        String billCode = (String) stored.get("billCode");
        assertEquals("1", stored.get("status"));
        nameTransportCompany(billCode);
        assertEquals("2", stored.get("status"));
        assertEquals("\t\t\t待运输单位填写\t\t\t", text(row(openMenu("producer", "prod123", "131").getWindow().getDecorView(), R.id.rl_customer, billCode), R.id.tv_state));
        JointListVehicleActivity transport = openMenu("transport", "trans123", "6a4db281-7e1d-49f8-bf56-e6e8e2727ce8");
        row(tab(transport, 0), R.id.rl_customer, billCode).performClick();
        JointListDetailsActivity carrier = Phone.follow();
        assertEquals(5, tabs(carrier).getAdapter().getCount());
        Phone.waitFor("the carrier's form", () -> tab(carrier, 4).findViewById(R.id.tv_name) != null);
    }

    /** The receiver confirms a bill in transport with who took it, its weight, unit and date. */
    @Test
    public void billInTransportIsReceived() {
        JointListDetailsActivity bill = openBill(openMenu("business", "biz123", "130"), "LD2026120003");
        field(bill, 6, "接收人").setText("李经理");
        field(bill, 6, "接收废物重量(KG)").setText("2400");
        pick(bill, 6, "重量单位");
        pick(bill, 6, "接收日期");
        submit(bill, 6);
        Phone.waitFor("the receipt to be stored", bill::isFinishing);
        Map<String, Object> stored = record("wasteBills", "wb-3");
        assertEquals("5", stored.get("status"));
        assertEquals("李经理", stored.get("receiveName"));
        assertEquals("1", stored.get("weightUnit"));
    }

    /** The disposal company opens a medical bill: its batches, then confirms what it received. */
    @Test
    public void medicalBillIsConfirmedByTheDisposalCompany() {
        for (String batchNo : new String[]{"PC2026120001", "PC2026120002"}) {
            Map<String, Object> batch = new HashMap<>();
            batch.put("id", batchNo);
            batch.put("batchNo", batchNo);
            batch.put("name", "感染性废物");
            batch.put("companyId", "c-med");
            batch.put("billId", "hb-1");
            Phone.SERVER.table("wasteHospitalOut").add(batch);
        }
        Activity received = openMenu("business", "biz123", "130");
        tabs(received).setCurrentItem(1);
        row(tab(received, 1), R.id.rl_customer, "YF2026120001").performClick();
        MedicalConfirmActivity bill = Phone.follow();
        Phone.waitFor("the bill's information", () -> shows(tab(bill, 0), "YF2026120001"));
        rows(tab(bill, 1), R.id.rl_customer, 2);
        field(bill, 2, "接收人").setText("李经理");
        field(bill, 2, "接收重量").setText("46.5");
        pick(bill, 2, "重量单位");
        submit(bill, 2);
        Map<String, Object> stored = record("hospitalWasteBills", "hb-1");
        Phone.waitFor("the confirmation to be stored", () -> "2".equals(stored.get("status")));
        assertEquals("李经理", stored.get("receivePerson"));
        assertEquals("1", stored.get("weightUnit"));
    }

    /** Menu 132 routes by the company type the login stored: producer, hospital, any other. */
    @Test
    public void billHandlingRoutesByCompanyType() {
        Activity producer = openMenu("producer", "prod123", "132");
        row(producer.getWindow().getDecorView(), R.id.rl_customer, "LD2026120001");
        assertTrue(((FragmentActivity) producer).getSupportFragmentManager().getFragments().get(0) instanceof JointQueryListFragment);
        Activity hospital = openMenu("hospital", "med123", "132");
        row(hospital.getWindow().getDecorView(), R.id.rl_customer, "YF2026120001");
        assertTrue(((FragmentActivity) hospital).getSupportFragmentManager().getFragments().get(0) instanceof JointListMedicalFragment);
        JointQueryActivity business = openMenu("business", "biz123", "132");
        row(tab(business, 0), R.id.rl_customer, "LD2026120001");
        row(tab(business, 1), R.id.rl_customer, "YF2026120001");
    }

    /** The transport company links a bill, names driver and vehicle: a transport record carries it, the bill's carrier its driver. */
    @Test
    public void vehicleIsAssignedWithLinkedBillDriverAndVehicle() {
        Map<String, Object> transport = assignsVehicle();
        Map<String, Object> bill = record("wasteBills", "wb-6");
        assertEquals("3.5", bill.get("status"));
        assertEquals(transport.get("transportNo"), bill.get("transportNo"));
        assertEquals("陈师傅", transport.get("driverName"));
        // the bill's carrier tab names the driver
        JointListDetailsActivity carrier = openBill(openMenu("producer", "prod123", "131"), "LD2026120006");
        Phone.waitFor("the carrier's driver", () -> tab(carrier, 4).findViewById(R.id.tv_name) != null && "陈师傅".equals(text(tab(carrier, 4), R.id.tv_name)));
    }

    /** The transport company assigns its first driver and vehicle to bill LD2026120006 (menu 6a4db281): the new transport record. */
    public static Map<String, Object> assignsVehicle() {
        JointListVehicleActivity vehicles = openMenu("transport", "trans123", "6a4db281-7e1d-49f8-bf56-e6e8e2727ce8");
        row(tab(vehicles, 0), R.id.rl_customer, "LD2026120006");
        int transports = Phone.SERVER.table("transports").size();
        tab(vehicles, 0).findViewById(R.id.tv_add).performClick();
        Activity assign = Phone.follow();
        field(assign, 0, "添加关联电子联单").performClick();
        Intent choose = Phone.started();
        Activity bills = Phone.open(choose);
        ((CheckBox) row(bills.getWindow().getDecorView(), R.id.rl_process, "LD2026120006").findViewById(R.id.cb_choice)).setChecked(true);
        submit((FragmentActivity) bills, 0);
        shadowOf(assign).receiveResult(choose, shadowOf(bills).getResultCode(), shadowOf(bills).getResultIntent());
        Phone.idle();
        pick(assign.findViewById(R.id.tv_name));
        pick(assign.findViewById(R.id.tv_plate));
        ((TextView) assign.findViewById(R.id.tv_crossPlace)).setText("示例大道");
        submit((FragmentActivity) assign, 0);
        Phone.waitFor("the transport record", () -> Phone.SERVER.table("transports").size() == transports + 1);
        return Phone.SERVER.table("transports").get(0);
    }

    /** A new transport record opens with its bills and unit, and saves what was changed; its bill's carrier keeps the rest. */
    @Test
    public void transportRecordIsEdited() {
        Map<String, Object> transport = assignsVehicle();
        String transportNo = (String) transport.get("transportNo");
        JointListVehicleActivity vehicles = openMenu("transport", "trans123", "6a4db281-7e1d-49f8-bf56-e6e8e2727ce8");
        row(tab(vehicles, 1), R.id.rl_customer, transportNo).performClick();
        Activity record = Phone.follow();
        Phone.waitFor("the linked bill", () -> record.findViewById(R.id.rl_process) != null
                && ((RecyclerView) record.findViewById(R.id.rl_process)).getAdapter().getItemCount() == 13);
        assertEquals("千克", field(record, 0, "危废单位").getText().toString());
        field(record, 0, "运输里程（公里）").setText("32");
        field(record, 0, "运输开始地点").setText("示例市工业园一路1号");
        field(record, 0, "运输结束地点").setText("示例市环保园三号门");
        field(record, 0, "运输开始时间").setText("2026-12-18 08:00:00");
        field(record, 0, "运输结束时间").setText("2026-12-18 10:00:00");
        submit((FragmentActivity) record, 0);
        Phone.waitFor("the change to be stored", () -> "示例市环保园三号门".equals(transport.get("endPlace")));
        assertEquals("浙A12345", transport.get("plate"));
        assertEquals(transportNo, transport.get("transportNo"));
        assertEquals("示例大道", ((Map<?, ?>) record("wasteBills", "wb-6").get("first")).get("crossPlace"));
    }

    /** Adds an open batch of the hospital's and starts a bill on it from the batch list. */
    private static Activity billBatch(Map<String, Object> open) {
        Phone.SERVER.table("wasteHospitalOut").add(open);
        Activity batches = openMenu("hospital", "med123", "04282f2b-6aba-486a-b845-3d1206d33a4b");
        row(batches.getWindow().getDecorView(), R.id.rl_customer, (String) open.get("batchNo"));
        Phone.click(batches, R.id.tv_add);
        return Phone.follow();
    }

    /** The hospital bills its open batches: vehicle, disposal company, batches and signature. */
    @Test
    public void medicalBillIsMadeFromOpenBatches() {
        Map<String, Object> open = new HashMap<>();
        open.put("id", "PC-OPEN-1");
        open.put("batchNo", "PC-OPEN-1");
        open.put("name", "病理性废物");
        open.put("companyId", "c-med");
        open.put("outWeight", 6.5);
        open.put("weightUnitCh", "千克");
        int bills = Phone.SERVER.table("hospitalWasteBills").size();
        Activity add = billBatch(open);
        Phone.waitFor("the disposal company", () -> "示例环保处置有限公司".contentEquals(field(add, 0, "医废处置单位").getText()));
        pick(add, 0, "运输车辆");
        field(add, 0, "医疗废物信息").performClick();
        Intent choose = Phone.started();
        Activity chooser = Phone.open(choose);
        row(chooser.getWindow().getDecorView(), R.id.rl_process, "PC-OPEN-1").findViewById(R.id.tv_choice).performClick();
        submit((FragmentActivity) chooser, 0);
        shadowOf(add).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Phone.idle();
        assertEquals("6.5千克", field(add, 0, "医废总重量").getText().toString());
        assertEquals("1桶", field(add, 0, "感染性及其他废物数量").getText().toString());
        Phone.click(add, R.id.bt_sign);
        Intent pad = Phone.started();
        shadowOf(add).receiveResult(pad, Activity.RESULT_OK, sign(pad));
        submit((FragmentActivity) add, 0);
        // the server stores the bill first, then gives its batches the bill's id
        Phone.waitFor("the bill to be stored", () -> Phone.SERVER.table("hospitalWasteBills").size() == bills + 1 && open.get("billId") != null);
        Map<String, Object> bill = Phone.SERVER.table("hospitalWasteBills").get(0);
        assertEquals("c-biz", bill.get("dealCompanyId"));
        assertEquals(String.valueOf(Phone.SERVER.table("transports").get(0).get("id")), bill.get("transportId"));
        assertTrue(String.valueOf(bill.get("hospitalPerson")).startsWith("/files/"));
        assertEquals(bill.get("id"), open.get("billId"));
        // the hospital's bills (132) read the bill's transport id as a number; the bill shows the hospital and its weight
        row(openMenu("hospital", "med123", "132").getWindow().getDecorView(), R.id.rl_customer, (String) bill.get("billCode")).performClick();
        MedicalConfirmActivity made = Phone.follow();
        Phone.waitFor("the bill's hospital and weight", () -> shows(tab(made, 0), "示例市人民医院") && shows(tab(made, 0), "6.5千克"));
    }

    @Test
    public void newBillIsRefusedWithoutAReceiver() {
        JointListDetailsActivity bill = newBill();
        int stored = Phone.SERVER.table("wasteBills").size();
        fillWaste(bill);
        submit(bill, 2);
        assertEquals("请选择接收单位信息", Phone.toast());
        assertEquals(stored, Phone.SERVER.table("wasteBills").size());
    }

    /** A medical bill goes nowhere unsigned. */
    @Test
    public void medicalBillIsRefusedWithoutTheSignature() {
        Map<String, Object> open = new HashMap<>();
        open.put("batchNo", "PC-OPEN-2");
        open.put("companyId", "c-med");
        int bills = Phone.SERVER.table("hospitalWasteBills").size();
        Activity add = billBatch(open);
        pick(add, 0, "运输车辆");
        submit((FragmentActivity) add, 0);
        assertEquals("请签字", Phone.toast());
        assertEquals(bills, Phone.SERVER.table("hospitalWasteBills").size());
    }

    /** The tabs follow the status: submitted 4, with the carrier 5, past handover 7, whose carrier form shows its road transport permit. */
    @Test
    public void tabsFollowTheBillsStatus() {
        Activity list = openMenu("producer", "prod123", "131");
        assertEquals(4, tabs(openBill(list, "LD2026120001")).getAdapter().getCount());
        assertEquals(5, tabs(openBill(list, "LD2026120006")).getAdapter().getCount());
        JointListDetailsActivity bill = openBill(list, "LD2026120002");
        assertEquals(7, tabs(bill).getAdapter().getCount());
        Phone.waitFor("the carrier's form", () -> tab(bill, 4).findViewById(R.id.tv_roadTransferCode) != null);
        assertEquals("浙交运管001", text(tab(bill, 4), R.id.tv_roadTransferCode));
    }

    /** Only the producer signs for the driver: the receiver sees the same bill's pad button disabled. */
    @Test
    public void receiverCannotSignForTheDriver() {
        JointListDetailsActivity bill = openBill(openMenu("business", "biz123", "130"), "LD2026120003");
        tabs(bill).setCurrentItem(2);
        Phone.waitFor("the signature row", () -> bill.findViewById(R.id.bt_sign) != null);
        assertFalse(bill.findViewById(R.id.bt_sign).isEnabled());
    }

    /** Whether the screen shows the text somewhere. */
    public static boolean shows(View view, String text) {
        return Phone.find(view, text) != null;
    }
}
