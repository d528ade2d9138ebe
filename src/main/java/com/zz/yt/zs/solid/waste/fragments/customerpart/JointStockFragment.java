/*
 * Shows a handover form for a batch of medical waste and submits it. The form loads a summary for
 * the batch numbers passed in the bundle and builds six rows. Two network calls fill the
 * disposal-company and vehicle pickers, and each one rebuilds the rows when it returns. Picking a
 * vehicle rebuilds the rows again with that vehicle's driver name and phone, and keeps what was
 * already typed. Submitting checks the form, resolves the company and vehicle ids from the chosen
 * names, and posts the values.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.adapters.JointStockAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.CarBean;
import com.zz.yt.zs.solid.waste.bean.CompanyBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.JointStockServer;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.JointStockModel;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JointStockFragment extends BaseProcessFragment<JointStockAdapter, List<WasteHospitalInBean>, InfoItemBean, JointStockServer> implements AddJointMedicalOnClick {
    /**
     * Both lists are replaced whole by the network callbacks. The picker labels come from them in
     * list order, and the ids sent on submit are found by matching the selected text back against
     * them.
     */
    private List<CompanyBean> companyBeans = new ArrayList<>();
    private List<CarBean> carBeans = new ArrayList<>();
    /**
     * Holds the path returned from the signature screen, copied into any row titled "运输人员签字".
     */
    private String savePath = "";

    @Override
    protected JointStockAdapter getAdapter() {
        return new JointStockAdapter(getContext(),new ArrayList<InfoItemBean>(),mRecyclerView);
    }

    @Override
    protected void initView() {
        super.initView();
        // objectHashMap already carries the "batchNoArray" value put in by getBundle, so the
        // summary request is scoped to those batches.
        presenter.onGetMenu(getUrl(),objectHashMap);
        mAdopt.setText("提交");
        // Only the submit action is offered; the reject button is hidden.
        mReject.setVisibility(View.GONE);
        mAdapter.setAddJointMedicalOnClick(this);
        // The two requests run independently; whichever returns last rebuilds the rows with both
        // lists as they stand at that moment.
        getCarBean();
        getCompany();
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        mAdapter.setViewDate();
        if (mAdapter.check()){
            // Index 5 is the "出库信息" row, the sixth row getDate adds. Its option must be non-null
            // and must not print as empty. An empty ArrayList prints as "[]", so it passes here
            // and is caught by the size check on the next line.
            if (mAdapter.getDate().get(5).getOption() != null && !("" + mAdapter.getDate().get(5).getOption()).isEmpty()){
                if (((mAdapter.getDate().get(5).getOption() instanceof  List)) && ((List) mAdapter.getDate().get(5).getOption()).size() == 0){
                    ToastUtils.showShort("请选择出库信息");
                    return;
                }
                putSign();
            } else {
                ToastUtils.showShort("请选择出库信息");
            }
        }
    }

    /**
     * 获取运输车辆
     */
    private void getCarBean(){
        NextObservable.getWasteHospitalIn(new Observer<BaseEntrie<List<CarBean>>>() {
            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<List<CarBean>> carBeanBaseEntries) {
                if (carBeanBaseEntries.isOk()){
                    // The parsed list replaces carBeans, so plates and ids are read from this
                    // response from now on.
                    List<CarBean> list = carBeanBaseEntries.getData(new TypeToken<List<CarBean>>(){}.getType(),true);
                    carBeans = list;
                    // setAdapterDate rebuilds with blank contents, so anything typed before this
                    // response arrives is reset, including the driver name and phone.
                    mAdapter.setDate(setAdapterDate());
                } else {
                    ToastUtils.showShort(carBeanBaseEntries.getMessage());
                }
            }
        });
    }

    /**
     * 获取公司列表
     */
    private void getCompany(){
        HashMap<String,Object> map = new HashMap<>();
        // The company list is requested with businessType set to 1.
        map.put("businessType",1);
        NextObservable.getCompany(map, new Observer<BaseEntrie<List<CompanyBean>>>() {
            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<List<CompanyBean>> baseEntry) {
                if (baseEntry.isOk()) {
                    List<CompanyBean> list = baseEntry.getData(new TypeToken<List<CompanyBean>>() {
                    }.getType(), true);
                    companyBeans = list;
                    mAdapter.setDate(setAdapterDate());
                } else {
                    ToastUtils.showShort(baseEntry.getMessage());
                }
            }
        });
    }

    @Override
    protected void getBundle() {
        super.getBundle();
        // The batch numbers arrive as one string under the bundle key "entry".
        objectHashMap.put("batchNoArray",mBundle.getString("entry"));
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        return getDate(true,"","");
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<WasteHospitalInBean>>(){}.getType();
    }

    /**
     * When isF is true, the first three rows start blank. When it is false, they copy the
     * adapter's current text, looked up by row title. The driver name and phone always come from
     * the arguments.
     */
    private List<InfoItemBean> getDate(boolean isF,String name,String phone){
        List<InfoItemBean> list = new ArrayList<>();
        InfoItemBean bean = new InfoItemBean("医废处置单位",isF?"":mAdapter.getContents("医废处置单位"),1,true,true,getCompanyName(),0);
        list.add(bean);
        InfoItemBean bean2 = new InfoItemBean("医疗卫生机构交接人员",isF?"":mAdapter.getContents("医疗卫生机构交接人员"),0,true,true,"",0);
        list.add(bean2);
        InfoItemBean bean4 = new InfoItemBean("运输车辆",isF?"":mAdapter.getContents("运输车辆"),1,true,true,getCarName(),0);
        list.add(bean4);
        InfoItemBean bean5 = new InfoItemBean("运输人员",name,0,false,false,"",0);
        list.add(bean5);
        InfoItemBean bean6 = new InfoItemBean("运输人联系电话",phone,0,false,false,getCarName(), OverUtil.getAmountType());
        list.add(bean6);
        // This row's option starts as mDate, the loaded summary; adopt and putSign read it back by
        // position 5.
        InfoItemBean bean7 = new InfoItemBean("出库信息","",7,false,false,mDate,0);
        list.add(bean7);
        return list;
    }

    /**
     * Plates stay in carBeans order, so picker index i refers to carBeans.get(i); the list is
     * empty until the vehicles load.
     */
    private List<String> getCarName(){
        List<String> list = new ArrayList<>();
        if (carBeans.size() > 0) {
            for (int i = 0; i < carBeans.size(); i++) {
                list.add(carBeans.get(i).getPlate());
            }
        }
        return list;
    }

    /**
     * Company names stay in companyBeans order, and the list is empty until the companies load.
     */
    private List<String> getCompanyName(){
        List<String> list = new ArrayList<>();
        if (companyBeans.size() > 0) {
            for (int i = 0; i < companyBeans.size(); i++) {
                list.add(companyBeans.get(i).getName());
            }
        }
        return list;
    }

    @Override
    public BaseProcessModel<List<WasteHospitalInBean>,JointStockServer> createModel() {
        return new JointStockModel();
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteHospitalOut/selectTotal";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data for request code 10485 is handled; everything else is
        // ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 10485) {
            //保存签字图片信息
            savePath = data.getStringExtra("path");
            LatteLogger.i("king",savePath );
            mAdapter.setViewDate();
            // Every row whose title matches is updated and redrawn, not just the first one.
            for (int i = 0; i < mAdapter.getDate().size(); i++) {
                if (mAdapter.getDate().get(i).getTitle().equals("运输人员签字")){
                    mAdapter.getDate().get(i).setOption(savePath);
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 提交出库交接信息
     */
    private void putSign() {
        HashMap<String, Object> map = new HashMap<>();
        // The id is resolved from the company name shown in the form, or is "" when no loaded
        // company matches it.
        map.put("dealCompanyId", getCompanyId());
        map.put("dealCompanyName", mAdapter.getContents("医废处置单位"));
        map.put("hospitalPerson", mAdapter.getContents("医疗卫生机构交接人员"));
        map.put("collectPerson", mAdapter.getContents("运输人员"));
        map.put("collectPhone", mAdapter.getContents("运输人联系电话"));
        map.put("transportId", getCarId());
        // The batch numbers sent are whatever object the outbound-info row holds, such as a list.
        map.put("batchNoArray", mAdapter.getDate().get(5).getOption());
        //提交
        presenter.submissionBody("/api-web/hospitalWasteBill/insert", map);
    }

    /**
     * This is a linear search by name, so the first company with a matching name wins if names
     * repeat.
     */
    private String getCompanyId(){
        for (int i = 0; i < companyBeans.size(); i++) {
            if (mAdapter.getContents("医废处置单位").equals(companyBeans.get(i).getName())){
                return companyBeans.get(i).getId();
            }
        }
        return "";
    }

    /**
     * The vehicle id is found by comparing the selected text with each plate; it is "" when
     * nothing matches.
     */
    private String getCarId(){
        for (int i = 0; i < carBeans.size(); i++) {
            if (mAdapter.getContents("运输车辆").equals(carBeans.get(i).getPlate())){
                return carBeans.get(i).getId();
            }
        }
        return "";
    }

    @Override
    public void onAddMedical(int position) {

    }

    @Override
    public void onChoice(View view, int position,String typeName) {
        // Any title other than "运输车辆" opens the company picker.
        if (typeName.equals("运输车辆")){
            showPickerView(getContext(), -1, getCarName(), (TextView) view,typeName);
        }else {
            OverUtil.showPickerView(getContext(), -1, getCompanyName(), (TextView) view,"医废处置单位");
        }
    }

    /**
     * 底部弹出选择框
     *  @param context 上下文
     * @param options 上次选择的下标
     * @param options1Items 显示的数目
     * @param view 设置选择的文本控件对象
     */
    public void showPickerView(Context context, final int options,
                               final List<String> options1Items,
                               final TextView view,
                               String title) {
        OptionsPickerView build = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // An empty or null item list makes a selection do nothing.
                if (options1Items == null || options1Items.size() == 0) {
                    return;
                }
                String text = options1Items.get(options1);
                // Reselecting the index passed in as options is ignored. onChoice always passes
                // -1, so every pick from there goes through.
                if (options == options1) {
                    return;
                }
                view.setText(text);
                // The tag keeps the chosen index next to the displayed text.
                view.setTag(options1);
                mAdapter.setViewDate();
                // The rows are rebuilt with isF false, so typed values survive. The driver comes
                // from the same index in carBeans; for example, picking the second plate gives
                // options1 = 1, which gives carBeans.get(1)'s driver name and phone.
                mAdapter.setDate(getDate(false, carBeans.get(options1).getDriverName(), carBeans.get(options1).getDriverPhone()));
            }
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubCalSize(25)
                .setTitleSize(30)
                .setContentTextSize(25)
                .isDialog(true)
                .setSelectOptions(options)
                .build();
        build.setPicker(options1Items);
        // The context is cast to Activity, so callers must pass an Activity.
        OverUtil.setWindowSize((Activity) context, build.getDialog());
        build.show(view);
    }
}
