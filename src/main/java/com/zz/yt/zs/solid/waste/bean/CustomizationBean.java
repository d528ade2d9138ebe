/*
 * Form field definition that can cross component boundaries as a Parcelable. writeToParcel writes
 * key, title and content, then f and inputType as one byte each, and the private constructor reads
 * them back in the same order. The two must stay in step, because a Parcel stores no field names.
 */
package com.zz.yt.zs.solid.waste.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自定义填写项：key 为提交时的键，title 为显示名，content 为填写内容
 */
public class CustomizationBean implements Parcelable {

    private String key;
    private String title;
    private String content;
    /**
     * f and inputType have no setters, so they can only arrive through the Parcel or from outside
     * the class.
     */
    private boolean f;
    private boolean inputType;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * content is the only field with a setter, so a screen can change the answer while key and
     * title stay fixed.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public boolean isF() {
        return f;
    }

    public boolean isInputType() {
        return inputType;
    }

    private CustomizationBean(Parcel in) {
        key = in.readString();
        title = in.readString();
        content = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written in writeToParcel.
        f = in.readByte() != 0;
        inputType = in.readByte() != 0;
    }

    /**
     * Android looks up a public static field named exactly CREATOR by reflection when
     * unparcelling, so this field must keep its name and modifiers.
     */
    public static final Creator<CustomizationBean> CREATOR = new Creator<CustomizationBean>() {
        @Override
        public CustomizationBean createFromParcel(Parcel in) {
            return new CustomizationBean(in);
        }

        @Override
        public CustomizationBean[] newArray(int size) {
            return new CustomizationBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeByte((byte) (f ? 1 : 0));
        dest.writeByte((byte) (inputType ? 1 : 0));
    }
}
