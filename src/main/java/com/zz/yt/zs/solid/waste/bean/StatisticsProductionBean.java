/*
 * Waste producer statistics: three yearly totals wrapped in TotalBean objects, a bill figure, and
 * four lists. One list gives stock per type, and the other three are month-keyed series for bills,
 * output and disposal. A yearly figure takes two calls to reach, such as
 * getProduceIn().getTotal().
 */
package com.zz.yt.zs.solid.waste.bean;

import java.util.List;

/**
 * 产废单位统计
 */
public class StatisticsProductionBean {

    /**
     * Each total is a nested object, not a number, so a missing one is null and calling getTotal
     * on it throws NullPointerException.
     */
    private TotalBean produceIn;
    private TotalBean produceOutDispose;
    private TotalBean produceOutUsed;
    /**
     * bill is a double here, while the monthly bill counts are ints.
     */
    private double bill;
    private List<SelectInventoryGroupByTypeBean> selectInventoryGroupByType;
    private List<SelectCountBillByMonthBean> selectCountBillByMonth;
    private List<SelectTotalInByMonthBean> selectTotalInByMonth;
    private List<ProduceOutBean> produceOut;

    public TotalBean getProduceIn() {
        return produceIn;
    }

    public TotalBean getProduceOutDispose() {
        return produceOutDispose;
    }

    public TotalBean getProduceOutUsed() {
        return produceOutUsed;
    }

    public double getBill() {
        return bill;
    }

    public List<SelectInventoryGroupByTypeBean> getSelectInventoryGroupByType() {
        return selectInventoryGroupByType;
    }

    public List<SelectCountBillByMonthBean> getSelectCountBillByMonth() {
        return selectCountBillByMonth;
    }

    public List<SelectTotalInByMonthBean> getSelectTotalInByMonth() {
        return selectTotalInByMonth;
    }

    public List<ProduceOutBean> getProduceOut() {
        return produceOut;
    }

    /**
     * 年度合计
     */
    public static class TotalBean {

        private double total;

        public double getTotal() {
            return total;
        }
    }

    /**
     * 按类别的实时库存
     */
    public static class SelectInventoryGroupByTypeBean {

        /**
         * type is the only key of a stock entry, so entries are matched to categories by this
         * string.
         */
        private String type;
        private double total;

        public String getType() {
            return type;
        }

        public double getTotal() {
            return total;
        }
    }

    /**
     * 每月联单数，month 为 "1" 到 "12"
     */
    public static class SelectCountBillByMonthBean {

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
     * 每月产生量，month 为 "1" 到 "12"
     */
    public static class SelectTotalInByMonthBean {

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
     * 每月处置量，month 为 "01" 到 "12"
     */
    public static class ProduceOutBean {

        /**
         * These months are zero-padded, unlike the other series, so "01" and "1" are different
         * strings. Matching a month across lists needs a numeric parse: Integer.parseInt("01") and
         * Integer.parseInt("1") both give 1.
         */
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
