/*
 * Binds a TextView to a dictionary picker for one type. The constructor sends a GET with that
 * type, the success callback stores the parsed entries, and onClick shows them in a dialog wheel
 * picker. A pick puts the entry's display text in the view and its value in the tag, so the shown
 * label and the stored code stay separate.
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
import com.zz.yt.zs.solid.waste.bean.DictionaryPicker;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.List;

public class DictionaryUtils implements View.OnClickListener {
    private final Context mContext;
    private final TextView mEditLayoutBar;
    /**
     * Null until the reply is parsed, and read only in onClick; clicks before then show a toast
     * instead of a picker.
     */
    private List<DictionaryPicker> jsonArray;

    public static DictionaryUtils create(Context context, TextView edit, String type) {
        return new DictionaryUtils(context, edit, type);
    }

    private DictionaryUtils(Context context, TextView edit, String type) {
        mContext = context;
        mEditLayoutBar = edit;
        edit.setOnClickListener(this);
        // Sent as a GET with type as a query parameter; the outer data field is decoded by
        // SM4Utils, and its inner data field holds the entry list.
        RestClient.builder()
                .url("api-web/dict/getList")
                .params("type", type)
                .success(response -> {
                    LatteLogger.json(response);
                    if (200 == JsonUtils.getInt(response, "code")) {
                        String data = JsonUtils.getString(response, "data");
                        String string = new SM4Utils().getDecStr(String.valueOf(data), SM4Utils.secretKey);
                        String info = JsonUtils.getString(string, "data");
                        jsonArray = GsonUtils.fromJson(info, GsonUtils.getListType(DictionaryPicker.class));
                    }
                    else {
                        ToastUtils.showShort(JsonUtils.getString(response, "msg"));
                    }
                })
                .error((code, msg) -> ToastUtils.showShort(TextUtils.isEmpty(msg) ? "数据查询失败" : msg))
                .build()
                .get();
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
                            // The tag gets the entry's value rather than the row index, so picking
                            // row 1 stores that entry's value string, not "1".
                            String tag = jsonArray.get(option1).getValue();
                            String tx = jsonArray.get(option1).getPickerViewText();
                            mEditLayoutBar.setTag(tag);
                            mEditLayoutBar.setText(tx);
                        })
                        //顶部刷新，底部 确定和取消的文字大小
                        .setSubCalSize(25)
                        //顶部 字体大小
                        .setTitleSize(30)
                        //中心 字体大小
                        .setContentTextSize(25)
                        .isDialog(true)
                        .build();
        singleOptionPickerView.setPicker(jsonArray);
        // Casting mContext requires an Activity context; any other Context throws
        // ClassCastException here.
        OverUtil.setWindowSize(((Activity) mContext), singleOptionPickerView.getDialog());
        singleOptionPickerView.show(mEditLayoutBar);
    }
}
