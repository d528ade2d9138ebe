/*
 * Builds a statistics dashboard whose content depends on a stored role value. onCreate reads the
 * "Character" profile and calls exactly one of four loaders, and each loader fetches the current
 * year's figures from its own endpoint. On a 200 status, the loader decrypts the data field with
 * SM4, parses it into a statistics bean and turns its parts into chart fragments. Monthly series
 * are laid out as twelve slots, one per calendar month, and months the server leaves out stay at
 * zero. Every chart goes through addFragment, which swaps it into a fixed container of the layout.
 */
package com.zz.yt.zs.solid.waste.mdc;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.net.RestClient;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.pelnobex.android.jar.util.sm4.SM4Utils;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTitleActivity;
import com.zz.yt.zs.solid.waste.bean.StatisticsManagementBean;
import com.zz.yt.zs.solid.waste.bean.StatisticsMedicalCareBean;
import com.zz.yt.zs.solid.waste.bean.StatisticsProductionBean;
import com.zz.yt.zs.solid.waste.bean.StatisticsTransferBean;
import com.zz.yt.zs.solid.waste.bean.WasteDataBean;
import com.zz.yt.zs.solid.waste.fragments.chart.BarChartFragment;
import com.zz.yt.zs.solid.waste.fragments.chart.HorizontalChartFragment;
import com.zz.yt.zs.solid.waste.fragments.chart.LineChartFragment;
import com.zz.yt.zs.solid.waste.fragments.chart.PieCharFragment;
import com.zz.yt.zs.solid.waste.fragments.chart.TopViewPagerFragment;
import com.zz.yt.zs.solid.waste.fragments.chart.VehicleCharFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 数据中心
 */
public class DataCenterActivity extends BaseTitleActivity {

    /**
     * Possible values of the stored "Character" profile. onCreate compares against each one to
     * pick a loader.
     */
    private static final String ZERO = "0";
    private static final String ONE = "1";
    private static final String TWO = "2";
    private static final String THREE = "3";

    /**
     * Keys of the response envelope: an integer status under code and the encrypted payload under
     * data.
     */
    private static final String CODE = "code";
    private static final String DATA = "data";

    /**
     * Number of slots in every monthly series. Index 0 holds month 1 and index 11 holds month 12.
     */
    private static final int SIZE_FLOAT = 12;

    /**
     * Supplies the layout resource for this screen to the base activity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_statistics_center;
    }

    /**
     * Chooses the loader once per creation. A missing or unknown profile value falls through to
     * the production statistics, the same as "0". This includes null, because ZERO.equals(null) is
     * false.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String str = LattePreference.getCustomAppProfile("Character");
        if (ZERO.equals(str)) {
            inCfNet();
        } else if (ONE.equals(str)) {
            inManagementNet();
        } else if (TWO.equals(str)) {
            inTransferNet();
        } else if (THREE.equals(str)) {
            inMedicalCareNet();
        } else {
            inCfNet();
        }
    }

    /**
     * 产废统计
     */
    @SuppressWarnings("unchecked")
    private void inCfNet() {
        // Sends a GET with the current four-digit year as a query parameter and no body. It is the
        // only loader that uses GET; the other three POST a JSON body.
        RestClient
                .builder()
                .url("api-web/wasteProduceStatistics/productIndexQuery")
                .params("year", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy")))
                .success(response -> {
                    LatteLogger.json(response);
                    // Only status 200 leads to parsing and charts. Any other code shows a toast,
                    // and no fragment is added.
                    int code = JsonUtils.getInt(response, CODE);
                    if(200 == code){
                        String dataJson = JsonUtils.getString(response, DATA);
                        // The data field is an SM4-encrypted string, and the decrypted text is
                        // parsed as JSON into the bean. If the field is null, String.valueOf
                        // passes the text "null" to the decryption instead of a null reference.
                        StatisticsProductionBean bean = GsonUtils.fromJson(
                                new SM4Utils().getDecStr(String.valueOf(dataJson), SM4Utils.secretKey),
                                StatisticsProductionBean.class);
                        //总计
                        ArrayList<WasteDataBean> list = new ArrayList<>();
                        // Builds four summary cards, handed as one list to the pager fragment in
                        // fl_one. The second constructor argument alternates -1.0 and 1.0 from
                        // card to card.
                        list.add(new WasteDataBean(bean.getProduceIn().getTotal(), -1.0, "危废产生量(kg)"));
                        list.add(new WasteDataBean(bean.getProduceOutDispose().getTotal(), 1.0, "委外处置量(kg)"));
                        list.add(new WasteDataBean(bean.getProduceOutUsed().getTotal(), -1.0, "自行处置量(kg)"));
                        list.add(new WasteDataBean(bean.getBill(), 1.0, "联单量(个)"));

                        addFragment(TopViewPagerFragment.getInstance(list), R.id.fl_one);

                        //实时库存
                        List<StatisticsProductionBean.SelectInventoryGroupByTypeBean> dataByType = bean.getSelectInventoryGroupByType();
                        // A null list gives size 0, so the pie chart gets zero-length values and
                        // titles instead of failing here. Values and titles share indexes, so
                        // data[i] is labelled by titles.get(i).
                        int typeSize = dataByType == null ? 0 : dataByType.size();
                        float[] data = new float[typeSize];
                        ArrayList<String> titles = new ArrayList<>();
                        for (int i = 0; i < typeSize; i++) {
                            // The total is turned into its string form and then parsed back as a
                            // float.
                            data[i] = Float.parseFloat(dataByType.get(i).getTotal() + "");
                            titles.add(dataByType.get(i).getType());
                        }
                        addFragment(PieCharFragment.getInstance("实时库存（单位：kg）", data, titles), R.id.fl_two);

                        //转移联单数
                        List<StatisticsProductionBean.SelectCountBillByMonthBean> countBillByMonth = bean.getSelectCountBillByMonth();
                        // Fills twelve slots by matching the month text "1" to "12" against each
                        // entry. The first matching entry wins, and an unmatched month stays 0.
                        // For example, entries only for months "3" and "7" fill data[2] and
                        // data[6] and leave the other ten slots at 0.
                        int countBillByMonthSize = countBillByMonth == null ? 0 : countBillByMonth.size();
                        // Allocates a new array rather than clearing the old one, so the array
                        // already handed to the pie chart is not overwritten by this series.
                        data = new float[SIZE_FLOAT];
                        for (int i = 0; i < SIZE_FLOAT; i++) {
                            int m = i + 1;
                            String month = m + "";
                            float count = 0.0f;
                            for (int j = 0; j < countBillByMonthSize; j++) {
                                if (month.equals(countBillByMonth.get(j).getMonth())) {
                                    count = (float) countBillByMonth.get(j).getCount();
                                    break;
                                }
                            }
                            data[i] = count;
                        }
                        addFragment(LineChartFragment.getInstance("转移联单数（单位：次）", data, false), R.id.fl_three);

                        //危废产生量
                        List<StatisticsProductionBean.SelectTotalInByMonthBean> totalInByMonth = bean.getSelectTotalInByMonth();
                        int totalInByMonthSize = totalInByMonth == null ? 0 : totalInByMonth.size();
                        data = new float[SIZE_FLOAT];
                        for (int i = 0; i < SIZE_FLOAT; i++) {
                            int m = i + 1;
                            String month = m + "";
                            float total = 0.0f;
                            for (int j = 0; j < totalInByMonthSize; j++) {
                                if (month.equals(totalInByMonth.get(j).getMonth())) {
                                    total = (float) totalInByMonth.get(j).getTotal();
                                    break;
                                }
                            }
                            data[i] = total;
                        }
                        addFragment(LineChartFragment.getInstance("危废产生量（单位：kg）", data), R.id.fl_four);

                        //危废处置量
                        List<StatisticsProductionBean.ProduceOutBean> produceOut = bean.getProduceOut();
                        int produceOutSize = produceOut == null ? 0 : produceOut.size();
                        data = new float[SIZE_FLOAT];
                        for (int i = 0; i < SIZE_FLOAT; i++) {
                            int m = i + 1;
                            // 此接口的月份为两位数格式
                            String month = m < 10 ? "0" + m : m + "";
                            float total = 0.0f;
                            for (int j = 0; j < produceOutSize; j++) {
                                if (month.equals(produceOut.get(j).getMonth())) {
                                    total = (float) produceOut.get(j).getTotal();
                                    break;
                                }
                            }
                            data[i] = total;
                        }
                        addFragment(BarChartFragment.getInstance("危废处置量(单位:kg)", data), R.id.fl_five);
                    }else{
                        // Only this loader tells the user about a non-200 code. The other three
                        // loaders silently show nothing in that case.
                        ToastUtils.showShort("暂无统计数据!");
                    }
                })
                .error((code, msg) -> LatteLogger.e(msg))
                .build()
                .get();
    }

    /**
     * Loads business statistics with a POST and fills fl_one to fl_five. If the status is not 200,
     * the success callback does nothing.
     */
    @SuppressWarnings("unchecked")
    private void inManagementNet() {
        // The request body is JSON serialized from this map. LinkedHashMap keeps companyId before
        // year in the output. companyId is sent as an empty string, and year is the current
        // four-digit year.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("companyId", "");
        linkedHashMap.put("year", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy")));
        RestClient
                .builder()
                .url("api-web/wasteBusinessStatistics/bussinessIndexQuery")
                .raw(GsonUtils.toJson(linkedHashMap))
                .success(response -> {
                    LatteLogger.json(response);
                    int code = JsonUtils.getInt(response, CODE);
                    if(200 == code){
                        String dataJson = JsonUtils.getString(response, DATA);
                        StatisticsManagementBean bean = GsonUtils.fromJson(
                                new SM4Utils().getDecStr(String.valueOf(dataJson), SM4Utils.secretKey),
                                StatisticsManagementBean.class);
                        //总计
                        ArrayList<WasteDataBean> list = new ArrayList<>();
                        // All four cards read from the same nested object returned by
                        // getSelectOthers, with the sign argument alternating as in the production
                        // loader.
                        list.add(new WasteDataBean(bean.getSelectOthers().getTotalIn(), -1.0, "当年危废总接收量(kg)"));
                        list.add(new WasteDataBean(bean.getSelectOthers().getTotalSecond(), 1.0, "次生危废产生量(kg)"));
                        list.add(new WasteDataBean(bean.getSelectOthers().getTotalInventory(), -1.0, "危废实时库存量(kg)"));
                        list.add(new WasteDataBean(bean.getSelectOthers().getTotalOut(), 1.0, "危废处置量(kg)"));

                        addFragment(TopViewPagerFragment.getInstance(list), R.id.fl_one);

                        //联单量
                        List<StatisticsManagementBean.SelectBillByTypeBean> billByTypes = bean.getSelectBillByType();
                        // Each bill type becomes a value-label pair for the horizontal bar chart
                        // in fl_two, kept in the order the server returns them. A null list yields
                        // an empty chart.
                        int size = billByTypes == null ? 0 : billByTypes.size();
                        ArrayList<WasteDataBean> list2 = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            list2.add(new WasteDataBean(billByTypes.get(i).getWasteNum(), billByTypes.get(i).getWasteType()));
                        }
                        addFragment(HorizontalChartFragment.getInstance("车辆转移联单总重量(单位：kg)", list2), R.id.fl_two);

                        //实时库存
                        List<StatisticsManagementBean.SelectInventory> inventories = bean.getSelectInventory();
                        int inventoriesSize = inventories == null ? 0 : inventories.size();
                        // Inventory weights are stored as floats directly, without a string round
                        // trip. With no inventory list, the pie chart in fl_three receives
                        // zero-length arrays.
                        float[] data = new float[inventoriesSize];
                        ArrayList<String> titles = new ArrayList<>();
                        for (int i = 0; i < inventoriesSize; i++) {
                            data[i] = inventories.get(i).getWasteWeight();
                            titles.add(inventories.get(i).getWasteType());
                        }
                        addFragment(PieCharFragment.getInstance("危废库存量（单位：kg）", data, titles), R.id.fl_three);

                        //危废接收量统计
                        List<StatisticsManagementBean.SelectByMonthBean.LocalInBean> localIn = bean.getSelectByMonth().getLocalIn();
                        // Received weight per month, matched on unpadded month text such as "4".
                        // This differs from the zero-padded months used for disposal in the
                        // production loader.
                        int localInSize = localIn == null ? 0 : localIn.size();
                        data = new float[SIZE_FLOAT];
                        for (int i = 0; i < SIZE_FLOAT; i++) {
                            int m = i + 1;
                            String month = m + "";
                            float total = 0.0f;
                            for (int j = 0; j < localInSize; j++) {
                                if (month.equals(localIn.get(j).getMonth())) {
                                    total = localIn.get(j).getWeight();
                                    break;
                                }
                            }
                            data[i] = total;
                        }
                        addFragment(LineChartFragment.getInstance("危废接收量统计量(单位：kg)", data), R.id.fl_four);

                        //当年处置统计
                        List<StatisticsManagementBean.SelectByMonthBean.OutWeight> outWeight = bean.getSelectByMonth().getOutWeight();
                        // Disposal weights use the same twelve-slot matching as the received
                        // series above. A new array is again allocated before filling, and the
                        // result goes to the bar chart in fl_five.
                        int outWeightSize = outWeight == null ? 0 : outWeight.size();
                        data = new float[SIZE_FLOAT];
                        for (int i = 0; i < SIZE_FLOAT; i++) {
                            int m = i + 1;
                            String month = m + "";
                            float total = 0.0f;
                            for (int j = 0; j < outWeightSize; j++) {
                                if (month.equals(outWeight.get(j).getMonth())) {
                                    total = outWeight.get(j).getWeight();
                                    break;
                                }
                            }
                            data[i] = total;
                        }
                        addFragment(BarChartFragment.getInstance("危废处置量(单位:kg)", data), R.id.fl_five);
                    }
                })
                .error((code, msg) -> LatteLogger.e(msg))
                .build()
                .post();
    }

    /**
     * Loads transport statistics with a POST, using the same companyId and year body as the other
     * POST loaders. This is the only loader that fills six containers, fl_one to fl_six.
     */
    @SuppressWarnings("unchecked")
    private void inTransferNet() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("companyId", "");
        linkedHashMap.put("year", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy")));
        RestClient
                .builder()
                .url("api-web/wasteTransferStatistics/transfer/transportIndexQuery ")
                .raw(GsonUtils.toJson(linkedHashMap))
                .success(response -> {
                    LatteLogger.json(response);
                    int code = JsonUtils.getInt(response, CODE);
                    if(200 == code){
                        String dataJson = JsonUtils.getString(response, DATA);
                        StatisticsTransferBean bean = GsonUtils.fromJson(
                                new SM4Utils().getDecStr(String.valueOf(dataJson), SM4Utils.secretKey),
                                StatisticsTransferBean.class);
                        //总计
                        ArrayList<WasteDataBean> list = new ArrayList<>();
                        // Four summary cards: driver count, vehicle count, total transferred
                        // weight and total transfer count. The sign argument alternates as in the
                        // other loaders.
                        list.add(new WasteDataBean(bean.getCountOthers().getDriverCount(), -1.0, "驾驶员数量(位)"));
                        list.add(new WasteDataBean(bean.getCountOthers().getCarCount(), 1.0, "车辆总数(辆)"));
                        list.add(new WasteDataBean(bean.getCountOthers().getTotalWeight(), -1.0, "转移总量(kg)"));
                        list.add(new WasteDataBean(bean.getCountOthers().getTotalCount(), 1.0, "转移总次数(次)"));

                        addFragment(TopViewPagerFragment.getInstance(list), R.id.fl_one);

                        //车辆类型汇总
                        List<StatisticsTransferBean.CountGroupByTypeBean> countGroupByType = bean.getCountGroupByType();
                        // size is declared once and reassigned before each later loop, so each
                        // loop is bounded by its own list.
                        int size = countGroupByType == null ? 0 : countGroupByType.size();
                        float[] data = new float[size];
                        ArrayList<String> titles = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            // Each vehicle type's count becomes a pie slice, labelled by getTypeCh
                            // at the same index.
                            data[i] = countGroupByType.get(i).getCount();
                            titles.add(countGroupByType.get(i).getTypeCh());
                        }
                        addFragment(PieCharFragment.getInstance("车辆类型汇总", data, titles), R.id.fl_two);

                        //车辆运输总次数(单位：次)
                        List<StatisticsTransferBean.SelectGroupByCarBean.TransferCountBean> transferCount = bean.getSelectGroupByCar().getTransferCount();
                        // Per-vehicle transfer counts, each paired with its plate, go to the
                        // vehicle chart in fl_three. An empty or null list gives an empty chart.
                        size = transferCount == null ? 0 : transferCount.size();
                        ArrayList<WasteDataBean> list2 = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            list2.add(new WasteDataBean(transferCount.get(i).getCount(), transferCount.get(i).getPlate()));
                        }
                        addFragment(VehicleCharFragment.getInstance("车辆运输总次数(单位：次)", list2), R.id.fl_three);

                        //车辆转移联单总重量(单位：kg)
                        List<StatisticsTransferBean.SelectGroupByCarBean.TransferWeightBean> transferWeight = bean.getSelectGroupByCar().getTransferWeight();
                        size = transferWeight == null ? 0 : transferWeight.size();
                        ArrayList<WasteDataBean> list3 = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            // Per-vehicle weights from getToal, each paired with its plate, go to
                            // the horizontal chart in fl_four.
                            list3.add(new WasteDataBean(transferWeight.get(i).getToal(), transferWeight.get(i).getPlate()));
                        }
                        addFragment(HorizontalChartFragment.getInstance("车辆转移联单总重量(单位：kg）", list3), R.id.fl_four);

                        //月度转移联单重量(单位：kg)
                        List<StatisticsTransferBean.SelectGroupByMonthBean.WeightBean> weight = bean.getSelectGroupByMonth().getWeight();
                        size = weight == null ? 0 : weight.size();
                        data = new float[SIZE_FLOAT];
                        for (int i = 0; i < SIZE_FLOAT; i++) {
                            int m = i + 1;
                            String month = m + "";
                            // This series collects into an int, so each monthly weight is
                            // truncated toward zero before it is stored. For example, a total of
                            // 152.8 becomes 152.0 in data.
                            int total = 0;
                            for (int j = 0; j < size; j++) {
                                if (month.equals(weight.get(j).getMonth())) {
                                    total = (int) weight.get(j).getTotal();
                                    break;
                                }
                            }
                            data[i] = total;
                        }
                        addFragment(LineChartFragment.getInstance("月度转移联单重量(单位：kg)", data, false), R.id.fl_five);

                        //月度转移联单数量(单位：次)
                        List<StatisticsTransferBean.SelectGroupByMonthBean.AmountBean> amount = bean.getSelectGroupByMonth().getAmount();
                        size = amount == null ? 0 : amount.size();
                        data = new float[SIZE_FLOAT];
                        for (int i = 0; i < SIZE_FLOAT; i++) {
                            int m = i + 1;
                            String month = m + "";
                            // Monthly counts are kept as float with no truncation, unlike the
                            // weight series just above.
                            float total = 0;
                            for (int j = 0; j < size; j++) {
                                if (month.equals(amount.get(j).getMonth())) {
                                    total = amount.get(j).getCount();
                                    break;
                                }
                            }
                            data[i] = total;
                        }
                        // This is the only chart placed into fl_six by any loader.
                        addFragment(BarChartFragment.getInstance("月度转移联单数量(单位：次)", data), R.id.fl_six);

                    }
                })
                .error((code, msg) -> LatteLogger.e(msg))
                .build()
                .post();
    }

    /**
     * Loads medical-waste statistics with a POST. It fills fl_one with four cards, fl_two with a
     * type pie and fl_three to fl_five with monthly series.
     */
    @SuppressWarnings("unchecked")
    private void inMedicalCareNet() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("companyId", "");
        linkedHashMap.put("year", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy")));
        RestClient
                .builder()
                .url("api-web/wasteHospitalStatistics/hospitalIndexQuery")
                .raw(GsonUtils.toJson(linkedHashMap))
                .success(response -> {
                    LatteLogger.json(response);
                    int code = JsonUtils.getInt(response, CODE);
                    if(200 == code){
                        String dataJson = JsonUtils.getString(response, DATA);
                        StatisticsMedicalCareBean bean = GsonUtils.fromJson(
                                new SM4Utils().getDecStr(String.valueOf(dataJson), SM4Utils.secretKey),
                                StatisticsMedicalCareBean.class);
                        //总计
                        ArrayList<WasteDataBean> list = new ArrayList<>();
                        // The year totals come straight from top-level bean getters rather than
                        // from a nested summary object.
                        list.add(new WasteDataBean(bean.getSelectTotalInByYear(), -1.0, "产生量(kg)"));
                        list.add(new WasteDataBean(bean.getSelectTotalOutByYear(), 1.0, "委外处置量(kg)"));
                        list.add(new WasteDataBean(bean.getSelectTotalBillByYear(), -1.0, "联单总数(个)"));
                        list.add(new WasteDataBean(bean.getSelectTotalInventory(), 1.0, "实时总库存(kg)"));

                        addFragment(TopViewPagerFragment.getInstance(list), R.id.fl_one);

                        //医废类型库存汇总
                        List<StatisticsMedicalCareBean.InventoryBean> inventory = bean.getInventory();
                        int inventorySize = inventory == null ? 0 : inventory.size();
                        float[] data = new float[inventorySize];
                        ArrayList<String> titles = new ArrayList<>();
                        for (int i = 0; i < inventorySize; i++) {
                            // As in the production loader, each total passes through its string
                            // form before being parsed as a float. Names label the slices at
                            // matching indexes.
                            data[i] = Float.parseFloat(inventory.get(i).getTotal() + "");
                            titles.add(inventory.get(i).getName());
                        }
                        addFragment(PieCharFragment.getInstance("医废类型库存汇总", data, titles), R.id.fl_two);

                        //月度转移联单数量(单位：次)
                        List<StatisticsMedicalCareBean.SelectBillCountBean> billCount = bean.getSelectBillCount();
                        // Monthly bill counts use unpadded month text; a month with no entry plots
                        // as 0.
                        int billCountSize = billCount == null ? 0 : billCount.size();
                        data = new float[SIZE_FLOAT];
                        for (int i = 0; i < SIZE_FLOAT; i++) {
                            int m = i + 1;
                            String month = m + "";
                            float total = 0;
                            for (int j = 0; j < billCountSize; j++) {
                                if (month.equals(billCount.get(j).getMonth())) {
                                    total = (float) billCount.get(j).getCount();
                                    break;
                                }
                            }
                            data[i] = total;
                        }
                        addFragment(LineChartFragment.getInstance("月度转移联单数量(单位：次)", data), R.id.fl_three);

                        //月度医废产生入库量
                        List<StatisticsMedicalCareBean.HospitalInBean> hospitalIn = bean.getHospitalIn();
                        // Monthly incoming medical waste, matched the same way. Only the first
                        // entry for a given month is used.
                        int hospitalInSize = hospitalIn == null ? 0 : hospitalIn.size();
                        data = new float[SIZE_FLOAT];
                        for (int i = 0; i < SIZE_FLOAT; i++) {
                            int m = i + 1;
                            String month = m + "";
                            float total = 0;
                            for (int j = 0; j < hospitalInSize; j++) {
                                if (month.equals(hospitalIn.get(j).getMonth())) {
                                    total = (float) hospitalIn.get(j).getTotal();
                                    break;
                                }
                            }
                            data[i] = total;
                        }
                        addFragment(LineChartFragment.getInstance("月度医废产生入库量(单位：kg)", data, false), R.id.fl_four);

                        //月度医废处置出库量
                        List<StatisticsMedicalCareBean.SelectTotalCountByMonthBean> selectTotalCountByMonth = bean.getSelectTotalCountByMonth();
                        // Monthly outgoing totals, with the same twelve-slot layout, feed the bar
                        // chart in fl_five.
                        int selectTotalCountByMonthSize = selectTotalCountByMonth == null ? 0 : selectTotalCountByMonth.size();
                        data = new float[SIZE_FLOAT];
                        for (int i = 0; i < SIZE_FLOAT; i++) {
                            int m = i + 1;
                            String month = m + "";
                            float total = 0;
                            for (int j = 0; j < selectTotalCountByMonthSize; j++) {
                                if (month.equals(selectTotalCountByMonth.get(j).getMonth())) {
                                    total = (float) selectTotalCountByMonth.get(j).getTotal();
                                    break;
                                }
                            }
                            data[i] = total;
                        }
                        addFragment(BarChartFragment.getInstance("月度医废处置出库量(单位：kg)", data), R.id.fl_five);
                    }
                })
                .error((code, msg) -> LatteLogger.e(msg))
                .build()
                .post();
    }

    /**
     * Places a fragment into the container res. Loaders call it from the network success callback,
     * which can arrive after the activity has been destroyed. The isDestroyed check skips the
     * transaction in that case, because a destroyed manager cannot run one.
     */
    private void addFragment(Fragment fragment, int res) {
        final FragmentManager manager = getSupportFragmentManager();
        // commitAllowingStateLoss lets a result that arrives after the state has been saved commit
        // without throwing. Such a change may then be missing if the activity is later restored.
        if (!manager.isDestroyed()) {
            // This uses replace rather than add, so each call swaps out any fragment already in
            // the container. Each load method is meant to fill each container only once.
            manager.beginTransaction().replace(res, fragment).commitAllowingStateLoss();
        }
    }
}
