/*
 * Builds the entry-weighing form for waste transport, either as a new record (type 0) or as an
 * existing record that gets its tare weighing (type 1). getBundle reads the type, and initView
 * starts the loads: peel kinds for both modes, plus the driver transport info and the unit
 * dictionary for a new record. setAdapterDate turns mDate into rows, with gross-side rows editable
 * only for type 0 and tare rows added only for type 1. Row clicks open a Bluetooth weighing
 * screen, a unit picker or a peel-kind picker, and adopt reads the rows back into mDate and posts
 * it. beans and unitType are filled asynchronously and read later by the pickers and the row
 * builder.
 */
package com.zz.yt.zs.solid.waste.fragments.transport.factory;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.activitys.bluetooth.BluetoothActivity;
import com.zz.yt.zs.solid.waste.adapters.GetIntoAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryBean;
import com.zz.yt.zs.solid.waste.bean.GetIntoBean;
import com.zz.yt.zs.solid.waste.bean.WeightBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.factory.GetIntoAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.factory.GetIntoAbolishModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetIntoAbolishFragment extends BaseProcessFragment<GetIntoAbolishAdapter, GetIntoBean,
        InfoItemBean, GetIntoAbolishContract> implements OnItemObjectClick {

    /**
     * Read from the bundle in getBundle and defaults to 2. Only 0 and 1 are tested, and any
     * non-zero value takes the tare branch in adopt.
     */
    private int type;
    //毛重皮种类
    private List<WeightBean> beans;
    //单位
    private List<DictionaryBean> unitType = null;
    @Override
    protected void getBundle() {
        super.getBundle();
        type = mBundle.getInt("type",2);
    }

    @Override
    protected void initView() {
        super.initView();
        // Peel kinds are loaded in both modes because the gross and tare peel pickers both read
        // beans.
        getWeight();
        // For a new record, the menu request goes to getUrl() with no parameters. The dictionary
        // load gets a null view, so its result becomes the unit row instead of opening a picker.
        if (type == 0){
            presenter.onGetMenu(getUrl(), new HashMap<String, Object>());
            getDictionaryVehicles("unitType",null,"单位选择");
        }
        mAdapter.setOnItemObjectClick(this);
        // Only one action is offered, so reject is hidden and the adopt button becomes the submit
        // button.
        mReject.setVisibility(View.GONE);
        mAdopt.setText("提交");
        operation.setPadding(24, 0, 24, 0);
    }

    @Override
    protected GetIntoAbolishAdapter getAdapter() {
        return new GetIntoAbolishAdapter(getContext(), new ArrayList<>(),mRecyclerView);
    }

    /**
     * Rows are synced with setViewDate and checked with inspect before any field is read. For type
     * 0 the looked-up driver info is reshaped into a new entry, and for any other type only the
     * out-peels and the tare weight are set. Both then post mDate to the same saveIn path.
     */
    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        mAdapter.setViewDate();
        if (mAdapter.inspect()) {
            if (type == 0){
                if (mDate!= null){
                    // Blanking the id and copying the plate into vehiclesCode lets the fetched
                    // driver record serve as the body of the new entry.
                    mDate.setId("");
                    mDate.setVehiclesCode(mDate.getPlate());
                    mDate.setInPeels(((GetIntoAbolishAdapter) mAdapter).getWeights());
                    // Text that isn't a number, such as a lone decimal point, is asked for again.
                    try {
                        // Text that parses fails here, for example "" or ".", so nothing is posted
                        // until a number is entered.
                        mDate.setCrossWeight(Double.parseDouble(mAdapter.getContents("毛重")));
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("请输入毛重");
                        return;
                    }
                    mDate.setCreateUser(mAdapter.getContents("经办人"));
                    mDate.setCompanyId(LattePreference.getCustomAppProfile("companyId_One"));
                    // The unit row holds a display name, and OverUtil.getValue maps it back to its
                    // value in unitType.
                    mDate.setUnit(OverUtil.getValue(unitType,mAdapter.getContents("单位")));
                }else {
                    // With no driver info, setLinearLayout gets 8, the value of View.GONE, and the
                    // null check below skips the post.
                    setLinearLayout(8);
                }
            }else {
                mDate.setOutPeels(((GetIntoAbolishAdapter) mAdapter).getWeights());
                try {
                    mDate.setTareWeight(Double.parseDouble(mAdapter.getContents("皮重")));
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入皮重");
                    return;
                }
            }
            if (mDate != null) {
                // OverUtil.javaBeanToMap converts mDate's fields into the request body.
                presenter.submissionBody("/api-web/wasteBusinessInOut/saveIn", OverUtil.javaBeanToMap(mDate));
            }
        }
    }

    /**
     * Rows use kinds 0 (section titles), 1, 2, 3 and 4, and the two flags come from auhority, so
     * gross-side rows can be edited only for a new record.
     */
    @Override
    protected List<InfoItemBean> setAdapterDate() {
        // auhority is true only for type 0.
        boolean auhority = type == 0;
        List<InfoItemBean> list = new ArrayList<>();
        list.add(new InfoItemBean("运输基本信息","", 0));
        String plate = "";
        if (mDate != null){
            plate = auhority ?mDate.getPlate():mDate.getVehiclesCode();
        }
        list.add(new InfoItemBean("车牌号",plate, 1,false,false));
        String transportNo = "";
        if (mDate != null){
            transportNo = mDate.getTransportNo();
        }
        list.add(new InfoItemBean("运输单号",transportNo,1,false,false));
        String driverName = "";
        if (mDate != null){
            driverName = mDate.getDriverName();
        }

        list.add(new InfoItemBean("司机姓名",driverName,1,false,false));
        String driverPhone = "";
        if (mDate != null){
            driverPhone = mDate.getDriverPhone();
        }
        list.add(new InfoItemBean("司机电话",driverPhone,1,false,false));
        list.add(new InfoItemBean("毛重信息","",0));
        // For any type other than 0, these rows read mDate directly, so an entry must be present.
        list.add(new InfoItemBean("经办人",auhority ?"":""+mDate.getCreateUser(),1,auhority,auhority));
        String gross = auhority ?"":""+mDate.getCrossWeight();
        list.add(new InfoItemBean("毛重",gross,3,auhority,auhority,0, OverUtil.getAmountType()));
        String unit = "";
        // A new record defaults to the first dictionary name if unitType is already loaded.
        // Otherwise the row stays empty until getDictionaryVehicles inserts it. An existing record
        // shows getUnitCh.
        if (auhority){
            if (unitType != null && unitType.size() > 0){
                unit = unitType.get(0).getName();
            }
        }else {
            unit = ""+mDate.getUnitCh();
        }
        list.add(new InfoItemBean("单位",unit,2,auhority,auhority,0,OverUtil.getAmountType()));
        if (auhority){
            list.add(new InfoItemBean("毛重去皮种类选择","",2,true,false,0,0));
        }
        // Each in-peel becomes a kind-4 row labeled with its name and weight, so a kind named X
        // with weight 5 shows as "X(5kg)". Counts start at "0" for a new record and show the saved
        // num otherwise.
        if (mDate.getInPeels() != null && mDate.getInPeels().size() > 0){
            for (int i = 0; i < mDate.getInPeels().size(); i++) {
                String name = mDate.getInPeels().get(i).getName() +"("+mDate.getInPeels().get(i).getWeight() + "kg)";
                String num = auhority ? "0":mDate.getInPeels().get(i).getNum();
                list.add(new InfoItemBean(name,num, 4,auhority,auhority,0,OverUtil.getAmountType()));
            }
        }
        // The tare section appears only for type 1, and each out-peel row carries its WeightBean
        // as the extra object.
        if (type == 1){
            list.add(new InfoItemBean("皮重信息","",0));
            // A stored tare of 0.0 counts as not yet weighed and is shown blank.
            String carBodyHeight = mDate.getTareWeight() == 0.0 ? "":String.valueOf(mDate.getTareWeight());
            boolean isEdit = type == 1;
            list.add(new InfoItemBean("皮重",carBodyHeight,1,isEdit,type == 1,0,OverUtil.getAmountType()));
            if (type == 1){
                list.add(new InfoItemBean("皮重去皮种类选择","",2,true,false,0,0));
            }
            if (mDate.getOutPeels() != null && mDate.getOutPeels().size() > 0){
                for (int i = 0; i < mDate.getOutPeels().size(); i++) {
                    String name = mDate.getOutPeels().get(i).getName() +"("+mDate.getOutPeels().get(i).getWeight() + "kg)";
                    String num = mDate.getOutPeels().get(i).getNum();
                    list.add(new InfoItemBean(name,num, 4,type == 1,type == 1,mDate.getOutPeels().get(i),OverUtil.getAmountType()));
                }
            }

        }
        return list;
    }

    @Override
    protected Type getType() {
        return new TypeToken<GetIntoBean>(){}.getType();
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteBusinessInOut/selectDriverTpInfo";
    }

    @Override
    public BaseProcessModel<GetIntoBean, GetIntoAbolishContract> createModel() {
        return new GetIntoAbolishModel();
    }

    /**
     * object is the clicked row's label, and the switch compares it as a string. Gross opens the
     * Bluetooth screen with request 1000, answered in onActivityResult. Unit opens a picker,
     * loading the dictionary first if needed. Both peel pickers insert the chosen kind as a new
     * row.
     */
    @Override
    public void onItemObjectClick(View itemView, final int position,  Object object) {
        switch (object + ""){
            case "毛重":
                Intent intent = new Intent(getContext(), BluetoothActivity.class);
                // The QR code is "PI" followed by the TimeT.getTimeConnect() string.
                intent.putExtra("QrCode","PI"+ TimeT.getTimeConnect());
                intent.putExtra("type",2);
                intent.putExtra("Name","危废名称:");
                intent.putExtra("TypeName","运输司机:");
                intent.putExtra("Code","产生企业名称:");
                intent.putExtra("Wight","kg");
                startActivityForResult(intent,1000);
                break;
            case "单位":
                // The tag is set to the Integer -1 whenever it does not already hold an Integer,
                // before the picker is shown.
                if (!(itemView.getTag() instanceof Integer)){
                    itemView.setTag(-1);
                }
                if (this.unitType != null && this.unitType.size() > 0){
                    OverUtil.showPickerView(getActivity(),-1,getDictionaryName(),(TextView) itemView,"单位选择");
                }else {
                    // With no units loaded, this fetches them and passes the view, so the picker
                    // opens once the data arrives.
                    getDictionaryVehicles("unitType",(TextView) itemView,"单位选择");
                }
                break;
            case "毛重去皮种类选择":
            case "皮重去皮种类选择":
                if (beans != null && beans.size() > 0 ){
                    OverUtil.showPickerView(getActivity(),-1,beans,(TextView) itemView,"皮重去皮种类选择", new OnItemObjectClick() {
                        @Override
                        public void onItemObjectClick(View itemView, int weizhi, Object item) {
                            // weizhi is the picked index in beans. The new editable row goes at
                            // position+1, directly below the clicked picker row.
                            mAdapter.setViewDate();
                            mAdapter.addRefreshAll(position+1,new InfoItemBean(beans.get(weizhi).getName()
                                    +"("+beans.get(weizhi).getWeight() + "kg)",
                                    beans.get(weizhi).getNum(),4,true,true,beans.get(weizhi),OverUtil.getAmountType()));
                        }
                    });
                }else {
                    // With no peel kinds loaded, this only reloads them, so the user has to tap
                    // again to get a picker.
                    getWeight();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 获取单位
     * @param type
     */
    private void getDictionaryVehicles(String type,View view,String toobleName) {
        // A loading dialog shows until onNext or onError hides it. A non-empty result replaces
        // unitType. An empty list or a failed response leaves unitType as it was and shows a
        // toast.
        showLoadingDialog(getContext());
        HashMap<String,Object> map = new HashMap<>();
        map.put("type","unitType");
        NextObservable.getList(map, new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
            @Override
            public void onNext(BaseEntrie<DataBean<DictionaryBean>> stringBaseEntree) {
                hideLoadingDialog();
                if (stringBaseEntree.isOk()){
                    DataBean<DictionaryBean> dataBean = stringBaseEntree.getData(new TypeToken<DataBean<DictionaryBean>>(){}.getType(),true);
                    if (dataBean != null && dataBean.getData() != null && dataBean.getData().size() > 0){
                        unitType = dataBean.getData();
                        if (view != null){
                            OverUtil.showPickerView(getContext(),-1,getDictionaryName(),(TextView) view,toobleName);
                        }else {
                            // If no rows are built yet, nothing is inserted here, and
                            // setAdapterDate later takes the first unit from unitType instead.
                            if (mAdapter.getDate().size() > 0){
                                ((GetIntoAbolishAdapter) mAdapter).addDate(new InfoItemBean("单位", unitType.get(0).getName(),
                                        2,true,true,0, OverUtil.getAmountType()),((GetIntoAbolishAdapter)mAdapter).getPosition("单位"));
                            }
                        }
                    }else {
                        ToastUtils.showShort("暂无单位！");
                    }
                }else {
                    ToastUtils.showShort(stringBaseEntree.getMsg());
                }
            }


            @Override
            public void onError(String msg) {
                hideLoadingDialog();
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * 获取单位名称列表
     */
    private List <String> getDictionaryName() {
        // Names keep dictionary order, so a picked index matches the same index in unitType. The
        // result is an empty list when nothing is loaded.
        List<String> list = new ArrayList<>();
        if (this.unitType != null && this.unitType.size() > 0){
            for (int i = 0; i < this.unitType.size(); i++) {
                list.add(this.unitType.get(i).getName());
            }
        }
        return list;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // setLinearLayout(0) passes the value of View.VISIBLE.
        setLinearLayout(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of Activity.RESULT_OK. The "Wight" string is parsed and written as the
        // gross row at its current position, so "12" is displayed as "12.0".
        if (resultCode == -1 && data != null){
            if (requestCode == 1000){
                double gross = Double.parseDouble(data.getStringExtra("Wight"));
                ((GetIntoAbolishAdapter)mAdapter).addDate(new InfoItemBean("毛重", gross+"",
                        2,true,true,0,OverUtil.getAmountType()),mAdapter.getPosition("毛重"));
            }
        }
    }
    /**
     * 去皮品种
     */
    private void getWeight(){
        hideLoading();
        HashMap<String,Object> map = new HashMap<>();
        // Peel kinds are requested for the company id stored under "companyId_One".
        map.put("comId",LattePreference.getCustomAppProfile("companyId_One"));
        NextObservable.getObject("/api-web/peel/getList", map, new Observer<Object>() {

            @Override
            public void onError(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onNext(Object object) {
                hideLoading();
                // The raw response object is serialized back to JSON and parsed as
                // BaseEntrie<List<WeightBean>> so its typed data can be read.
                BaseEntrie<List<WeightBean>> blbean = GsonUtils.fromJson(GsonUtils.toJson(object),new TypeToken<BaseEntrie<List<WeightBean>>>(){}.getType());
                if (blbean.isOk()) {
                    // Each success replaces beans, which may then be null or empty and leaves the
                    // peel pickers on the reload path.
                    beans = blbean.getData(new TypeToken<List<WeightBean>>() {
                    }.getType(), true);

                    if (beans == null || beans.size() <= 0) {
                        ToastUtils.showShort("暂无去皮种类信息!");
                    }

                } else {
                    ToastUtils.showShort(blbean.getMsg());
                }
            }
        });
    }
}
