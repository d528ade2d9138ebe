package com.pelnobex.android.jar.constants;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.util.sm4.SM4Utils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Response envelope; data stays a raw object and is parsed only when getData is called.
 */
public class BaseEntrie<T> implements Serializable {
    private int code;
    private String bizcode;
    private String message;
    private String msg;

    private Object data;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    private String batchNo;

    public BaseEntrie() {

    }

    /**
     * Builds a successful envelope (code 200) around a payload string that is already at hand.
     */
    public BaseEntrie(String data) {
        this.code = 200;
        this.data = data;
    }

    /**
     * Both 200 and 308 count as success; any other code, including the default 0, does not.
     */
    public boolean isOk() {
        return (200 == this.code || 308 == this.code);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getBizcode() {
        return bizcode;
    }

    public void setBizcode(String bizcode) {
        this.bizcode = bizcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null when data is null. When encrypted, the string form is SM4-decrypted first;
     * otherwise a Map is turned back into JSON, and any other value must already be JSON text.
     */
    public T getData(Class<T> tClass, boolean encrypted) {
        if (null != data) {
            String json = "";
            if (encrypted) {
                SM4Utils sm4Utils = new SM4Utils();
                json = sm4Utils.getDecStr(String.valueOf(this.data), SM4Utils.secretKey);
            } else {
                if (data instanceof Map) {
                    json = GsonUtils.toJson(data);
                } else {
                    json = String.valueOf(data);
                }
            }
            return GsonUtils.fromJson(json, tClass);
        }
        return null;
    }

    /**
     * Same as the Class overload, but takes a generic Type, such as a list type, decrypts with
     * SM4Utils.secretKey, and also turns a List back into JSON.
     */
    public T getData(Type type, boolean encrypted) {
        if (null != data) {
            String json = "";
            if (encrypted) {
                SM4Utils sm4Utils = new SM4Utils();
                json = sm4Utils.getDecStr(String.valueOf(this.data), SM4Utils.secretKey);
            } else {
                if (data instanceof Map || data instanceof List) {
                    json = GsonUtils.toJson(data);
                } else {
                    json = String.valueOf(data);
                }
            }
            return GsonUtils.fromJson(json, type);
        }

        return null;

    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
