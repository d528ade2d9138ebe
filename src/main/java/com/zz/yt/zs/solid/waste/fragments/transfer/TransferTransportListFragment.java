/*
 * Lists transfer records, fetched from the wasteProduceOut or wasteProduceIn queryAll endpoint
 * depending on the Code flag in the fragment's arguments, with a name filter and isTransfer fixed
 * at 1. The title-bar button opens the scanning screen in the same direction, and tapping a row
 * opens its outbound or inbound detail screen.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.TransferTransportListAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceOutBean;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteProduceInAbolishFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteProduceOutAbolishFragment;
import com.zz.yt.zs.solid.waste.mvp.contracts.transfer.TransferTransportListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.transfer.TransferTransportListModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class TransferTransportListFragment extends BaseListMenuFragment<TransferTransportListAdapter, WasteProduceOutBean, TransferTransportListContract> {

    @Override
    protected void initView() {
        super.initView();
        mSearch.setHint("请输入危废名称查询");
        mTitle.setText(mBundle.getString("title"));
        mTitle.setMoreText( mBundle.getBoolean("Code")?"出库":"入库", R.color.blue);
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("fragmentString", TransferTransportAbolishFragment.class.getName());
                intent.putExtra("title", "转运"+( mBundle.getBoolean("Code")?"出库":"入库"));
                intent.putExtra("TITLE_BOOLEAN",true);
                // OPERATE carries the same Code flag, so the scanning screen opens in the matching
                // mode. The screen is launched for a result with request code 1000.
                intent.putExtra("OPERATE", mBundle.getBoolean("Code")?true:false);
                intent.putExtras(bundle);
                ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
            }
        });
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> params = new HashMap<>();
        // A refresh clears the stored search term so the full list reloads. Otherwise the trimmed
        // text from the search box is sent as name, and an empty box sends an empty string.
        if (isRefresh) {
            search = "";
        } else {
            search = mSearch.getText().toString().trim();
        }
        params.put("name", search);
        params.put("isTransfer", 1);

        return params;
    }

    @Override
    protected void setOnItemClickListener(int position) {
        Intent intent = new Intent(getContext(),BaseProcessActivity.class);
        intent.putExtra("title",mBundle.getBoolean("Code")? "出库详情":"入库详情");
        // Detail screens get the row's batch number as Code and TRANSFER set to true. OPERATE is
        // false in both directions.
        intent.putExtra("Code",mAdapter.getData().get(position).getBatchNo());
        intent.putExtra("OPERATE", false);
        intent.putExtra("TRANSFER",true);
        // Concatenation with an empty string turns the bill code into text, so a null object value
        // would arrive as the text "null".
        intent.putExtra("billCode", ""+mAdapter.getData().get(position).getBillCode());
        if (mBundle.getBoolean("Code")){
            intent.putExtra("fragmentString", WasteProduceOutAbolishFragment.class.getName());
        }else {
            intent.putExtra("fragmentString", WasteProduceInAbolishFragment.class.getName());
        }
        startActivity(intent);
    }

    @Override
    public BaseListMenuModel<WasteProduceOutBean, TransferTransportListContract> createModel() {

        return new TransferTransportListModel();
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass lets Gson keep the generic
        // DataBean<WasteProduceOutBean> type that erasure would otherwise drop.
        return new TypeToken<DataBean<WasteProduceOutBean>>() {}.getType();
    }

    @Override
    protected TransferTransportListAdapter setAdapter() {

        return new TransferTransportListAdapter(getContext(),new ArrayList<WasteProduceOutBean>());
    }

    @Override
    protected String getUrl() {
        // Uses the same Code flag as the title button and row clicks, so the list, the scan screen
        // and the detail screens stay in one direction.
        return mBundle.getBoolean("Code")?"/api-web/wasteProduceOut/queryAll":"/api-web/wasteProduceIn/queryAll";
    }
}
