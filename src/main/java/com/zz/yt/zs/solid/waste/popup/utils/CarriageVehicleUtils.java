/*
 * Binds a TextView to a picker of vehicles. The constructor POSTs for the first page of vehicles,
 * the success callback stores the parsed list, and onClick shows a dialog wheel picker once data
 * exists. A pick writes the vehicle's display text and its index tag into the clicked view, and
 * writes its type label as text and its raw type as tag into the second TextView.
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
import com.zz.yt.zs.solid.waste.bean.CarriageVehiclePicker;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarriageVehicleUtils implements View.OnClickListener {

    private final Context mContext;
    private final TextView mEditLayoutBar;
    private final TextView mTextView;
    private List<CarriageVehiclePicker> jsonArray = null;

    private CarriageVehicleUtils(Context context, TextView edit, TextView textView) {
        mContext = context;
        mEditLayoutBar = edit;
        mTextView = textView;
        // Stays Integer -1 until a pick replaces it with the row index as a String, for example
        // "0" for the first vehicle.
        edit.setTag(-1);
        edit.setOnClickListener(this);
        Map<String, Object> param = new LinkedHashMap<>();
        //当前页数，从0开始
        param.put("currentPage", 0);
        //每页数量
        param.put("pageSize", 100);
        // At most 100 vehicles are requested; the outer data field is decoded through SM4Utils,
        // and the decoded JSON's data field is handed directly to GsonUtils.fromJson as the
        // vehicle list.
        RestClient.builder()
                .url("api-web/vehicles/query")
                .raw(GsonUtils.toJson(param))
                .success(response -> {
                    LatteLogger.json(response);
                    if (200 == JsonUtils.getInt(response, "code")) {
                        String data = JsonUtils.getString(response, "data");
                        String string = new SM4Utils().getDecStr(String.valueOf(data), SM4Utils.secretKey);
                        String info = JsonUtils.getString(string, "data");
                        jsonArray = GsonUtils.fromJson(info, GsonUtils.getListType(CarriageVehiclePicker.class));
                    }
                    else {
                        ToastUtils.showShort(JsonUtils.getString(response, "msg"));
                    }
                })
                .error((code, msg) -> ToastUtils.showShort(TextUtils.isEmpty(msg) ? "数据查询失败" : msg))
                .build()
                .post();
    }

    public static CarriageVehicleUtils create(Context context, TextView edit, TextView textView) {
        return new CarriageVehicleUtils(context, edit, textView);
    }

    @Override
    public void onClick(View v) {
        // Covers both a reply that has not arrived yet and an empty list, so the picker is never
        // built with no rows.
        if (jsonArray == null || jsonArray.size() == 0) {
            ToastUtils.showShort("未查询到数据，请稍后再试。");
            return;
        }
        OptionsPickerView singleOptionPickerView =
                new OptionsPickerBuilder(mContext,
                        (option1, option2, option3, v1) -> {
                            String tx = jsonArray.get(option1).getPickerViewText();
                            String tag = option1 + "";
                            mEditLayoutBar.setTag(tag);
                            mEditLayoutBar.setText(tx);
                            mTextView.setText(jsonArray.get(option1).getTypeCh());
                            // The tag carries the type value while the text carries the readable
                            // label, so callers read the tag to get the value.
                            mTextView.setTag(jsonArray.get(option1).getType());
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
        // Requires an Activity context; any other Context throws ClassCastException on this cast.
        OverUtil.setWindowSize(((Activity) mContext), singleOptionPickerView.getDialog());
        singleOptionPickerView.show(mEditLayoutBar);
    }
}
