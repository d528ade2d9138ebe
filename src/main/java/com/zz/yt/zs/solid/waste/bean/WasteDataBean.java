/*
 * Immutable value of a total, a second amount and a name, which Android can pass between
 * components by writing the three values into a Parcel and reading them back in the same order.
 */
package com.zz.yt.zs.solid.waste.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取数据的bean类
 */
public class WasteDataBean implements Parcelable{

    public WasteDataBean(double all, double change, String name) {
        this.all = all;
        this.change = change;
        this.name = name;
    }

    /**
     * Shortcut for the three-argument form with change fixed at 0; for example, (120.5, name)
     * yields all = 120.5 and change = 0.0.
     */
    public WasteDataBean(double all, String name) {
        this.all = all;
        this.change = 0;
        this.name = name;
    }


    /**
     * Reads the fields in the exact order writeToParcel writes them (double, double, string).
     * Changing the order on one side only mixes up all and change.
     */
    private WasteDataBean(Parcel in) {
        all = in.readDouble();
        change = in.readDouble();
        name = in.readString();
    }

    public static final Creator<WasteDataBean> CREATOR = new Creator<WasteDataBean>() {
        @Override
        public WasteDataBean createFromParcel(Parcel in) {
            return new WasteDataBean(in);
        }

        @Override
        public WasteDataBean[] newArray(int size) {
            return new WasteDataBean[size];
        }
    };

    public double getAll() {
        return all;
    }

    public double getChange() {
        return change;
    }

    public String getName() {
        return name;
    }

    private final double all;//总计
    private final double change;//剩余，如果是存量的话，还代表新增
    private final String name;//整体命名


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(all);
        dest.writeDouble(change);
        dest.writeString(name);
    }
}
