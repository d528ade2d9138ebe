/*
 * Groups several statistics results into one object: a monthly section, a section of four overall
 * totals, and two lists of per-waste-type rows, each held in its own static nested bean. The outer
 * class only stores references to these parts and never computes, sums or checks them, so the
 * totals and the lists can disagree. A part that is never set stays null, so callers must
 * null-check selectByMonth, selectOthers and each list before reading them.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.util.List;

public class StatisticsManagementBean {

    private SelectByMonthBean selectByMonth;
    private SelectOthersBean selectOthers;
    /**
     * The list getters return the stored list itself, not a copy, so adding to or clearing a list
     * obtained from a getter changes what this bean holds.
     */
    private List<SelectInventory> selectInventory;
    private List<SelectBillByTypeBean> selectBillByType;

    public SelectOthersBean getSelectOthers() {
        return selectOthers;
    }

    public void setSelectOthers(SelectOthersBean selectOthers) {
        this.selectOthers = selectOthers;
    }

    public SelectByMonthBean getSelectByMonth() {
        return selectByMonth;
    }

    public void setSelectByMonth(SelectByMonthBean selectByMonth) {
        this.selectByMonth = selectByMonth;
    }

    public List<SelectInventory> getSelectInventory() {
        return selectInventory;
    }

    public void setSelectInventory(List<SelectInventory> selectInventory) {
        this.selectInventory = selectInventory;
    }

    public List<SelectBillByTypeBean> getSelectBillByType() {
        return selectBillByType;
    }

    public void setSelectBillByType(List<SelectBillByTypeBean> selectBillByType) {
        this.selectBillByType = selectBillByType;
    }

    /**
     * The totals are float, which holds about seven significant digits; for example 16777217 is
     * stored as 16777216, so large sums lose their last digits.
     */
    public static class SelectOthersBean {
        private float totalIn;
        private float totalInventory;
        private float totalSecond;
        private float totalOut;

        public float getTotalIn() {
            return totalIn;
        }

        public void setTotalIn(float totalIn) {
            this.totalIn = totalIn;
        }

        public float getTotalSecond() {
            return totalSecond;
        }

        public void setTotalSecond(float totalSecond) {
            this.totalSecond = totalSecond;
        }

        public float getTotalInventory() {
            return totalInventory;
        }

        public void setTotalInventory(float totalInventory) {
            this.totalInventory = totalInventory;
        }

        public float getTotalOut() {
            return totalOut;
        }

        public void setTotalOut(int totalOut) {
            this.totalOut = totalOut;
        }
    }

    /**
     * countNum is an int and wasteNum a double for the same wasteType; nothing ties a row here to
     * the matching row in selectInventory.
     */
    public static class SelectBillByTypeBean {

        private String wasteType;
        private int countNum;
        private double wasteNum;

        public String getWasteType() {
            return wasteType;
        }

        public void setWasteType(String wasteType) {
            this.wasteType = wasteType;
        }

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public double getWasteNum() {
            return wasteNum;
        }

        public void setWasteNum(double wasteNum) {
            this.wasteNum = wasteNum;
        }
    }

    /**
     * Carries its weight as a float while SelectBillByTypeBean uses a double for its amount, so
     * the same quantity read from both can differ in the low digits.
     */
    public static class SelectInventory {
        private String wasteType;
        private float wasteWeight;

        public String getWasteType() {
            return wasteType;
        }

        public void setWasteType(String wasteType) {
            this.wasteType = wasteType;
        }

        public float getWasteWeight() {
            return wasteWeight;
        }

        public void setWasteWeight(float wasteWeight) {
            this.wasteWeight = wasteWeight;
        }
    }

    public static class SelectByMonthBean {
        /**
         * othersIn is declared List<?>, so a reader gets its elements only as Object and cannot
         * add anything but null; the other three lists have concrete element types.
         */
        private List<?> othersIn;

        private List<OutWeight> outWeight;

        private List<LocalInBean> localIn;

        private List<BillCountBean> billCount;

        public List<BillCountBean> getBillCount() {
            return billCount;
        }

        public void setBillCount(List<BillCountBean> billCount) {
            this.billCount = billCount;
        }

        public List<OutWeight> getOutWeight() {
            return outWeight;
        }

        public void setOutWeight(List<OutWeight> outWeight) {
            this.outWeight = outWeight;
        }

        public List<?> getOthersIn() {
            return othersIn;
        }

        public void setOthersIn(List<?> othersIn) {
            this.othersIn = othersIn;
        }

        public List<LocalInBean> getLocalIn() {
            return localIn;
        }

        public void setLocalIn(List<LocalInBean> localIn) {
            this.localIn = localIn;
        }

        /**
         * LocalInBean and OutWeight have the same two fields and accessors but are separate
         * classes, so one cannot be assigned where the other is expected.
         */
        public static class LocalInBean {
            private String month;
            private float weight;

            /**
             * month is text; nothing checks its format or orders the list entries by it.
             */
            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public float getWeight() {
                return weight;
            }

            public void setWeight(float weight) {
                this.weight = weight;
            }
        }

        public static class OutWeight {
            private String month;
            private float weight;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public float getWeight() {
                return weight;
            }

            public void setWeight(float weight) {
                this.weight = weight;
            }
        }

        public static class BillCountBean {
            private String month;
            /**
             * count is a float, so it accepts fractional values and loses exactness for whole
             * numbers above 16777216.
             */
            private float count;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public float getCount() {
                return count;
            }

            public void setCount(float count) {
                this.count = count;
            }
        }
    }
}
