/*
 * Binds a TextView to a picker of drivers fetched from the server. The constructor starts a POST
 * for the first page, and its success callback fills jsonArray, which onClick later shows in a
 * dialog wheel picker. The request is asynchronous, so jsonArray stays null until the reply
 * arrives, and any click before then only shows a toast. Picking a row writes its display text
 * into the clicked view, its index as a String tag, and its phone into the second TextView.
 */
package com.zz.yt.zs.solid.waste.popup.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.net.RestClient;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.pelnobex.android.jar.util.sm4.SM4Utils;
import com.zz.yt.zs.solid.waste.bean.CarriagePeoplePicker;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarriagePeopleUtils implements View.OnClickListener {

    private final Context mContext;
    private final TextView mEditLayoutBar;
    private final TextView mTextView;
    /**
     * Null until the success callback parses a list, then replaced by that reply; only onClick
     * reads it.
     */
    private List<CarriagePeoplePicker> jsonArray = null;

    private CarriagePeopleUtils(Context context, TextView edit, TextView textView) {
        mContext = context;
        mEditLayoutBar = edit;
        mTextView = textView;
        // Integer -1 marks that nothing is chosen yet; after a pick the tag becomes a String index
        // such as "2", so readers of the tag must handle both types.
        edit.setTag(-1);
        edit.setOnClickListener(this);
        Map<String, Object> param = new LinkedHashMap<>();
        //当前页数，从0开始
        param.put("currentPage", 0);
        //每页数量
        param.put("pageSize", 100);
        // The reply is JSON with code, msg and data; data is decoded with SM4Utils, and the
        // decoded JSON's own data field holds the driver list. With page 0 and pageSize 100, at
        // most the first 100 drivers are requested.
        RestClient.builder()
                .url("api-web/driver/query")
                .raw(GsonUtils.toJson(param))
                .success(response -> {
                    LatteLogger.json(response);
                    if (200 == JsonUtils.getInt(response, "code")) {
                        String data = JsonUtils.getString(response, "data");
                        String string = new SM4Utils().getDecStr(String.valueOf(data), SM4Utils.secretKey);
                        String info = JsonUtils.getString(string, "data");
                        // Parsing runs only when the trimmed text is wrapped in braces or
                        // brackets, so an empty or plain-text payload leaves jsonArray as it was.
                        if (isJsonType(info)) {
                            jsonArray = GsonUtils.fromJson(info, GsonUtils.getListType(CarriagePeoplePicker.class));
                        }
                    }
                    else {
                        ToastUtils.showShort(JsonUtils.getString(response, "msg"));
                    }
                })
                .error((code, msg) -> ToastUtils.showShort(TextUtils.isEmpty(msg) ? "数据查询失败" : msg))
                .build()
                .post();
    }

    public static CarriagePeopleUtils create(Context context, TextView edit, TextView textView) {
        return new CarriagePeopleUtils(context, edit, textView);
    }

    /**
     * Checks only the trimmed ends: " [..] " and "{}" pass, while null, "" or "abc" return false;
     * the contents between the ends are not checked.
     */
    private boolean isJsonType(String info) {
        if (TextUtils.isEmpty(info)) {
            return false;
        }
        else {
            info = info.trim();
            if (info.startsWith("{") && info.endsWith("}")) {
                return true;
            }
            else if (info.startsWith("[") && info.endsWith("]")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (jsonArray == null || jsonArray.size() == 0) {
            ToastUtils.showShort("未查询到数据，请稍后再试。");
            return;
        }
        OptionsPickerView singleOptionPickerView =
                new OptionsPickerBuilder(mContext,
                        (option1, option2, option3, v1) -> {
                            // option1 is the chosen wheel row, in the same order as the list
                            // passed to setPicker.
                            String tx = jsonArray.get(option1).getPickerViewText();
                            String tag = option1 + "";
                            mEditLayoutBar.setTag(tag);
                            mEditLayoutBar.setText(tx);
                            mTextView.setText(jsonArray.get(option1).getPhone());
                        })
                        //顶部刷新，底部 确定和取消的文字大小
                        .setSubCalSize(25)
                        //顶部 字体大小
                        .setTitleSize(30)
                        .isDialog(true)
                        //中心 字体大小
                        .setContentTextSize(25)
                        .build();
        singleOptionPickerView.setPicker(jsonArray);
        // Casts mContext to Activity, so create must be given an Activity context or this throws
        // ClassCastException.
        OverUtil.setWindowSize(((Activity) mContext), singleOptionPickerView.getDialog());
        singleOptionPickerView.show(mEditLayoutBar);
    }
}
