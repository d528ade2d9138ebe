/*
 * Lists clock-in records filtered by site address, loaded from the queryByComId endpoint. The
 * title's extra button starts a QR scan. The scan result comes back through onActivityResult, is
 * parsed as JSON into a ClockBean, and opens ClockStartAbolishFragment with type 0 for a new
 * clock-in. A row tap opens the same fragment for that record. Its type comes from this fragment's
 * own "type" argument, defaulting to 1, so the caller decides whether details allow deletion.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.adapters.ClockListAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.ClockBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BaseInAndOutFragment;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.task.ClockListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.meetingno.task.ClockListModel;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ClockStartListFragment extends BaseListMenuFragment<ClockListAdapter, ClockBean, ClockListContract> {


    @Override
    protected void initView() {
        super.initView();
        mSearch.setHint("请输入站点名称搜索");
        // The extra title button reads "打卡" (clock in) and launches the scanner, not a form.
        mTitle.setTextMore("打卡");
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner is started from the activity, and its result comes back to
                // onActivityResult with the scan request code.
                OverUtil.scanningCode(getActivity());
            }
        });
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // A refresh clears the keyword so every site is listed; otherwise the trimmed search text
        // filters by address.
        if (isRefresh) {
            search = "";
        } else {
            search = mSearch.getText().toString().trim();
        }
        objectHashMap.put("clockAddress", search);
        return objectHashMap;
    }

    @Override
    protected void setOnItemClickListener(int i) {
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("fragmentString", ClockStartAbolishFragment.class.getName());
        Bundle bundle = new Bundle();
        intent.putExtra("title", "详情");
        intent.putExtra("entry", (Serializable) mAdapter.getData().get(i));
        // The detail mode is passed through from this list's arguments. Without one it is 1, which
        // lets the record be deleted.
        intent.putExtra("type", mBundle.getInt("type", 1));
        // Both paths into the detail screen send "OPERATE" as false.
        intent.putExtra("OPERATE", false);
        intent.putExtras(bundle);
        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
    }

    @Override
    protected Type getType() {
        return new TypeToken<DataBean<ClockBean>>() {
        }.getType();
    }

    @Override
    protected ClockListAdapter setAdapter() {
        return new ClockListAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected String getUrl() {
        return "api-web/qrcodeClock/queryByComId";
    }

    @Override
    public BaseListMenuModel<ClockBean, ClockListContract> createModel() {
        return new ClockListModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan can return no intent, so null data is ignored before the request code
        // is checked.
        if (data != null) {
            if (requestCode == BaseInAndOutFragment.REQUEST_CODE_SCAN) {
                // The scanned text is read from the "codedContent" extra.
                String result = data.getStringExtra("codedContent");
                scanResults(result);
            }
        }
    }

    private void scanResults(String result) {
        try {
            // The QR payload must be ClockBean JSON. Malformed text throws, and the catch below
            // shows "请扫描正确的二维码" (scan a valid QR code) instead of opening the form.
            ClockBean clockBean = GsonUtils.fromJson(result, ClockBean.class);
            Intent intent = new Intent();
            intent.setClass(getContext(), BaseProcessActivity.class);
            intent.putExtra("fragmentString", ClockStartAbolishFragment.class.getName());
            Bundle bundle = new Bundle();
            intent.putExtra("title", "新增");
            intent.putExtra("type", 0);
            // The parsed bean becomes the "entry", so its check address and id drive the clock-in
            // form and request.
            intent.putExtra("entry", clockBean);
            intent.putExtra("OPERATE", false);
            intent.putExtras(bundle);
            ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
        } catch (Exception e) {
            ToastUtils.showShort("请扫描正确的二维码");
        }
    }
}
