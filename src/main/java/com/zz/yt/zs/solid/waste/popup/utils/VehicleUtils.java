/*
 * Binds a TextView to a bottom popup list of selectable cars. The constructor POSTs for the list,
 * the reply decodes straight into plain strings, and onClick wraps each string in an InfoItemBean
 * for a SinglePopupWindow. This class also receives the popup's button clicks through
 * popupOnclick: cancel closes the popup, and confirm copies the marked row's title into the view,
 * or shows a toast if no row is marked.
 */
package com.zz.yt.zs.solid.waste.popup.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.net.RestClient;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.pelnobex.android.jar.util.sm4.SM4Utils;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.SinglePopupWindowAdapter;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;
import com.zz.yt.zs.solid.waste.view.SinglePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class VehicleUtils implements View.OnClickListener, IosPopupWindow.PopupWindouOnclick {
    private final Context mContext;
    private final TextView mEditLayoutBar;
    private List<String> jsonArray = null;
    /**
     * Created on the first click and then kept, so later clicks reuse the same window and the
     * items it was first built with.
     */
    private SinglePopupWindow singlePopupWindow;

    public static VehicleUtils create(Context context, TextView edit) {
        return new VehicleUtils(context, edit);
    }

    private VehicleUtils(Context context, TextView edit) {
        mContext = context;
        mEditLayoutBar = edit;
        // This class sets -1 here and never changes it; the chosen car is carried only in the
        // view's text.
        edit.setTag(-1);
        edit.setOnClickListener(this);
        RestClient.builder()
                .url("api-web/driver-app/selectOptionalCars")
                .success(response -> {
                    LatteLogger.json(response);
                    if (200 == JsonUtils.getInt(response, "code")) {
                        String data = JsonUtils.getString(response, "data");
                        String string = new SM4Utils().getDecStr(String.valueOf(data), SM4Utils.secretKey);
                        // Here the decoded string is itself the JSON array of car names, with no
                        // inner data field to unwrap.
                        jsonArray = GsonUtils.fromJson(string, GsonUtils.getListType(String.class));
                    }
                    else {
                        ToastUtils.showShort(JsonUtils.getString(response, "msg"));
                    }
                })
                .error((code, msg) -> ToastUtils.showShort(TextUtils.isEmpty(msg) ? "数据查询失败" : msg))
                .build()
                .post();
    }

    @Override
    public void onClick(View v) {
        if (jsonArray == null || jsonArray.size() == 0) {
            ToastUtils.showShort("未查询到数据，请稍后再试。");
            return;
        }
        List<InfoItemBean> infoBeans = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            // Each car string becomes the first constructor argument, which is read back through
            // getTitle when the user confirms.
            InfoItemBean infoItemBean = new InfoItemBean(jsonArray.get(i), "", 0);
            infoBeans.add(infoItemBean);
        }
        // Requires an Activity context; any other Context throws ClassCastException on this cast.
        setDialog((Activity) mContext, infoBeans, v);
    }

    private void setDialog(Activity content, List<InfoItemBean> infoBeans, View view) {
        if (singlePopupWindow == null) {
            singlePopupWindow = new SinglePopupWindow(content, infoBeans);
        }
        singlePopupWindow.setTitle("车辆选择");
        singlePopupWindow.setDetermine("确定");
        // Registering this class routes the popup's cancel and confirm clicks to popupOnclick.
        singlePopupWindow.setPopupWindouOnclick(this);
        singlePopupWindow.showAtScreenBottom(view);
    }

    @Override
    public void popupOnclick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {//取消
            if (singlePopupWindow != null) {
                singlePopupWindow.dismiss();
            }
        } else if (id == R.id.tv_determines) {//确定
            boolean flag = false;
            SinglePopupWindowAdapter singlePopupWindowAdapter = singlePopupWindow.getSinglePopupWindowAdapter();
            // Every row flagged isEdit writes its title, so if several rows are flagged the last
            // one's title stays in the view.
            for (int i = 0; i < singlePopupWindowAdapter.getDate().size(); i++) {
                if (singlePopupWindowAdapter.getDate().get(i).isEdit()) {
                    mEditLayoutBar.setText(singlePopupWindowAdapter.getDate().get(i).getTitle());
                    flag = true;
                }
            }
            // When no row is flagged the method returns before dismissing, so the popup stays open
            // for the user to choose and confirm again.
            if (!flag) {
                ToastUtils.showShort("请选择车辆!");
                return;
            }

            if (singlePopupWindow != null) {
                singlePopupWindow.dismiss();
            }
        }
    }

}
