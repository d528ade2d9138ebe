/*
 * Lists waste records by batch number, and its type argument decides both the source endpoint and
 * what a row's button does. getMap and getUrl feed the base list loader with the search term and
 * path. With type 0 the button sends the record's label fields to the Bluetooth printer screen.
 * Any other type returns the chosen bean to the calling activity and closes.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.activitys.bluetooth.BluetoothActivity;
import com.zz.yt.zs.solid.waste.adapters.CodeMakeAdapter;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.CodeMakeContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.CodeMakeModel;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class CodeMakeFragment extends BaseListMenuFragment<CodeMakeAdapter, OperationWarehousingBean, CodeMakeContract> implements OnItemObjectClick {

  /**
   * Read from the bundle with a default of 0; it picks the endpoint, the button label and the
   * click behaviour.
   */
  private  int type;

  @Override
  protected void getData() {
    super.getData();
    type = mBundle.getInt("type",0);
  }

  @Override
  protected void initView() {
    super.initView();
    mSearch.setHint("请输入批次号查询");
    mAdapter.setOnItemObjectClick(this);
  }

  @Override
  protected void setOnItemClickListener(int position) {

  }

  @Override
  protected HashMap<String, Object> getMap() {
    HashMap<String, Object> map = new HashMap<>();
    // A refresh clears the search term so the full list reloads; otherwise the search box text
    // filters by batch number.
    if (isRefresh) {
      search = "";
    } else {
      search = mSearch.getText().toString();
    }
    // Only type 2 sends the stored company id together with the batch number.
    if (type == 2){
      map.put("id",LattePreference.getCustomAppProfile("companyId_One"));
    }
    map.put("detailBatchNo",search);
    return map;
  }

  @Override
  protected String getUrl() {
    // Type 1 loads wastes that are not yet out and type 2 loads the manual-input list; 0 and every
    // other value fall through to the batch-number lookup.
    switch (type){
      case 1:
        return "/api-web/wasteProduceIn/getNotOutWaste";
      case 2:
        return "/api-web/wasteProduceIn/getManualInputList";
    }
    return "/api-web/wasteProduceIn/selectByDetailBatchNo";
  }

  @Override
  protected Type getType() {
    return new TypeToken<DataBean<OperationWarehousingBean>>() {
    }.getType();
  }

  @Override
  public void onItemObjectClick(View view, int position, Object entity) {
    OperationWarehousingBean bean = (OperationWarehousingBean) entity;
    // Type 0 prints a label for the row; every other type returns the row to the caller.
    if (type == 0) {
      Intent intent = new Intent(getContext(), BluetoothActivity.class);
      intent.putExtra("type",4);
      intent.putExtra("time", bean.getInTime());
      intent.putExtra("Wight", bean.getTotal() + bean.getUnitCh());
      intent.putExtra("QrCode", bean.getDetailBatchNo());
      // Company types "0" and "1" get the chemical-label lines, each with its caption prefix, and
      // type "1" also adds the producer's contact block; all other types print only name, category
      // and code.
      if (LattePreference.getCustomAppProfile("companyType").equals("0") || LattePreference.getCustomAppProfile("companyType").equals("1")) {
        intent.putExtra("Name", "化学名称:" + bean.getName());
        intent.putExtra("TypeName", "危废类别:" + bean.getType());
        intent.putExtra("Code", "危废代码:" + bean.getCode());
        intent.putExtra("detailName", "主要成分:" + bean.getComponent());
        intent.putExtra("character", "危险情况:" + bean.getCharacter());
        intent.putExtra("careful", "安全措施:" + bean.getCareful());
        intent.putExtra("dangerousType", bean.getDangerousType());
        if (LattePreference.getCustomAppProfile("companyType").equals("1")) {
          intent.putExtra("CompanyName", bean.getCompanyName());
          intent.putExtra("companyAddress", bean.getProduceAddress());
          intent.putExtra("companyPeople", bean.getProduceContactPerson());
          intent.putExtra("companyPhone", bean.getProduceContactPhone());
        }
      } else {
        intent.putExtra("Name", "危废名称:" + bean.getName());
        intent.putExtra("TypeName", "危废类别:" + bean.getType());
        intent.putExtra("Code", "危废代码:" + bean.getCode());
      }
      if (getActivity()!=null) {
        getActivity().startActivity(intent);
      }
    }else {
      // The bean goes back under the "detailName" key with RESULT_OK and the screen closes;
      // nothing happens if the fragment has no activity.
      Intent intent =new Intent();
      if (getActivity() != null) {
        intent.putExtra("detailName", bean);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
      }
    }

  }
  @Override
  protected CodeMakeAdapter setAdapter() {
    // The button reads "打印二维码" (print QR code) in print mode and "确定选择" (confirm selection)
    // otherwise.
    return new CodeMakeAdapter(getContext(), new ArrayList<OperationWarehousingBean>(),type==0?"打印二维码":"确定选择");
  }

  @Override
  public BaseListMenuModel<OperationWarehousingBean, CodeMakeContract> createModel() {
    return new CodeMakeModel();
  }
}
