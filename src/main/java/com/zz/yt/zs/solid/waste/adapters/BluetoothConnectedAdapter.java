/*
 * Lists Bluetooth devices given as maps, showing each "DeviceName" and painting the row green when
 * "DeviceType" is "yes", white otherwise. The isF flag, fixed at construction and readable through
 * isF(), picks the same headset icon for every row.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.holder.ViewHolder;

import java.util.List;
import java.util.Map;

public class BluetoothConnectedAdapter extends BaseRecyclerAdapter<Map<String, Object>, ViewHolder> {

    private boolean isF;

    public BluetoothConnectedAdapter(Context context, List<Map<String, Object>> mItems, boolean isF) {
        super(context, mItems);
        this.isF=isF;
    }

    public boolean isF(){
        return isF;
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int viewType) {
        View v = mInflater.inflate(R.layout.bluetooth_adapter, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, Map<String, Object> stringObjectMap, int position) {
        // Concatenating with "" turns a missing key into the text "null", so the equals check
        // below never meets a null.
        String deviceName = stringObjectMap.get("DeviceName") + "";
        String deviceType = stringObjectMap.get("DeviceType") + "";
        viewHolder.setText(R.id.tv_bluetooth, deviceName);
        if (deviceType.equals("yes")) {
            viewHolder.setBackgroundRes(R.id.ll_type, R.color.more_green);
        } else {
            viewHolder.setBackgroundRes(R.id.ll_type, R.color.white);
        }
        if (isF) {
            viewHolder.setImageResource(R.id.iv_headset, R.mipmap.headset_yes);
        } else {
            viewHolder.setImageResource(R.id.iv_headset, R.mipmap.headset_no);
        }
    }
}
