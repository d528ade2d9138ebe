/*
 * Medical institution statistics: four yearly totals as doubles, plus four lists. One list gives
 * stock per waste type, and the other three are month-keyed series for bills, intake and output.
 * Each series entry pairs a month string with a count or a total.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.util.List;

/**
 * 医疗机构统计
 */
public class StatisticsMedicalCareBean {

    /**
     * The four totals are primitive doubles and read 0.0 when absent.
     */
    private double selectTotalInByYear;
    private double selectTotalOutByYear;
    private double selectTotalBillByYear;
    private double selectTotalInventory;
    /**
     * The lists stay null when absent, so check them before iterating.
     */
    private List<InventoryBean> inventory;
    private List<SelectBillCountBean> selectBillCount;
    private List<HospitalInBean> hospitalIn;
    private List<SelectTotalCountByMonthBean> selectTotalCountByMonth;

    public double getSelectTotalInByYear() {
        return selectTotalInByYear;
    }

    public double getSelectTotalOutByYear() {
        return selectTotalOutByYear;
    }

    public double getSelectTotalBillByYear() {
        return selectTotalBillByYear;
    }

    public double getSelectTotalInventory() {
        return selectTotalInventory;
    }

    public List<InventoryBean> getInventory() {
        return inventory;
    }

    public List<SelectBillCountBean> getSelectBillCount() {
        return selectBillCount;
    }

    public List<HospitalInBean> getHospitalIn() {
        return hospitalIn;
    }

    public List<SelectTotalCountByMonthBean> getSelectTotalCountByMonth() {
        return selectTotalCountByMonth;
    }

    /**
     * 按医废类型的库存
     */
    public static class InventoryBean {

        private String name;
        private double total;

        public String getName() {
            return name;
        }

        public double getTotal() {
            return total;
        }
    }

    /**
     * 每月联单数量，month 为 "1" 到 "12"
     */
    public static class SelectBillCountBean {

        /**
         * month is text, so sorting entries as strings puts "10" before "2". For calendar order,
         * parse it first: Integer.parseInt("9") gives 9 and Integer.parseInt("10") gives 10.
         */
        private String month;
        private int count;

        public String getMonth() {
            return month;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * 每月入库量，month 为 "1" 到 "12"
     */
    public static class HospitalInBean {

        private String month;
        private double total;

        public String getMonth() {
            return month;
        }

        public double getTotal() {
            return total;
        }
    }

    /**
     * 每月出库量，month 为 "1" 到 "12"
     */
    public static class SelectTotalCountByMonthBean {

        private String month;
        private double total;

        public String getMonth() {
            return month;
        }

        public double getTotal() {
            return total;
        }
    }
}
