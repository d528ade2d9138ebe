/*
 * Transport unit statistics in four parts: overall counts, vehicle counts per type, per-vehicle
 * trip counts and weights, and per-month bill weights and counts. The per-vehicle data and the
 * per-month data each come as two separate lists inside a holder object. Reaching a single value
 * therefore takes two or three getter steps, such as getSelectGroupByCar().getTransferWeight().
 */
package com.zz.yt.zs.solid.waste.bean;

import java.util.List;

/**
 * 运输单位统计
 */
public class StatisticsTransferBean {

    /**
     * countOthers, selectGroupByCar and selectGroupByMonth are single objects, not lists. A
     * missing one is null, and its inner getters cannot be reached.
     */
    private CountOthersBean countOthers;
    private List<CountGroupByTypeBean> countGroupByType;
    private SelectGroupByCarBean selectGroupByCar;
    private SelectGroupByMonthBean selectGroupByMonth;

    public CountOthersBean getCountOthers() {
        return countOthers;
    }

    public List<CountGroupByTypeBean> getCountGroupByType() {
        return countGroupByType;
    }

    public SelectGroupByCarBean getSelectGroupByCar() {
        return selectGroupByCar;
    }

    public SelectGroupByMonthBean getSelectGroupByMonth() {
        return selectGroupByMonth;
    }

    /**
     * 合计
     */
    public static class CountOthersBean {

        /**
         * driverCount, carCount and totalCount are ints and totalWeight is a double; all of them
         * read 0 when absent.
         */
        private int driverCount;
        private int carCount;
        private double totalWeight;
        private int totalCount;

        public int getDriverCount() {
            return driverCount;
        }

        public int getCarCount() {
            return carCount;
        }

        public double getTotalWeight() {
            return totalWeight;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    /**
     * 按车辆类型的数量
     */
    public static class CountGroupByTypeBean {

        private String typeCh;
        private int count;

        public String getTypeCh() {
            return typeCh;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * 按车辆的运输次数和重量
     */
    public static class SelectGroupByCarBean {

        /**
         * transferCount and transferWeight are separate lists, and nothing here ties an entry in
         * one to an entry in the other. Join them by plate, not by index.
         */
        private List<TransferCountBean> transferCount;
        private List<TransferWeightBean> transferWeight;

        public List<TransferCountBean> getTransferCount() {
            return transferCount;
        }

        public List<TransferWeightBean> getTransferWeight() {
            return transferWeight;
        }

        /**
         * 车辆运输次数
         */
        public static class TransferCountBean {

            private String plate;
            private int count;

            public String getPlate() {
                return plate;
            }

            public int getCount() {
                return count;
            }
        }

        /**
         * 车辆运输重量，toal 为重量(kg)
         */
        public static class TransferWeightBean {

            private String plate;
            /**
             * toal is a primitive double, so a missing weight reads 0.0.
             */
            private double toal;

            public String getPlate() {
                return plate;
            }

            public double getToal() {
                return toal;
            }
        }
    }

    /**
     * 每月的联单重量和数量，month 为 "1" 到 "12"
     */
    public static class SelectGroupByMonthBean {

        /**
         * weight and amount are separate lists keyed by month. Join them by the month string: the
         * weight entry with month "3" goes with the amount entry whose month is "3".
         */
        private List<WeightBean> weight;
        private List<AmountBean> amount;

        public List<WeightBean> getWeight() {
            return weight;
        }

        public List<AmountBean> getAmount() {
            return amount;
        }

        /**
         * 每月联单重量
         */
        public static class WeightBean {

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
         * 每月联单数量
         */
        public static class AmountBean {

            private String month;
            private int count;

            public String getMonth() {
                return month;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
