/*
 * Shows one solid-waste declaration as a single list made of section headers, label/value rows,
 * waste entries and approval records. The declaration bean arrives through the arguments under the
 * key "type" and is read back in getBundle. initView then starts two independent requests: the
 * approval flow, sent through the presenter to getUrl, and the declared waste details. The waste
 * detail callback stores its list in auxiliaryBean and rebuilds all rows through setAdapterDate.
 * setAdapterDate also sets the audit-status stamp, so it must only run after the views are bound.
 */
package com.zz.yt.zs.solid.waste.activitys.waste.details;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.DeclareInformationAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OpinionBean;
import com.zz.yt.zs.solid.waste.bean.SolidWasteBean;
import com.zz.yt.zs.solid.waste.bean.SolidWasteDeclarationBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.declare.DeclareInformationContract;
import com.zz.yt.zs.solid.waste.mvp.impl.declare.DeclareInformationModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 固废申报详情 */
public class SolidWasteDeclarationDetailsFragment extends BaseProcessFragment<DeclareInformationAdapter, DataBean<OpinionBean>, InfoItemBean, DeclareInformationContract> {

    /**
     * Declaration passed in by newInstance; it is null when no bean was supplied.
     */
    private SolidWasteDeclarationBean declareBean;
    /**
     * Waste entries from the detail request; they stay null until a non-empty page arrives.
     */
    private List<SolidWasteBean> auxiliaryBean;
    @BindView(R.id.img_audit_status)
    protected ImageView imgAuditStatus = null;

    public static SolidWasteDeclarationDetailsFragment newInstance(SolidWasteDeclarationBean bean) {

        Bundle args = new Bundle();
        // The key "type" must match the key that getBundle reads.
        args.putSerializable("type", bean);
        SolidWasteDeclarationDetailsFragment fragment = new SolidWasteDeclarationDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object setLayout() {
        return super.setLayout();
    }

    @Override
    protected void getBundle() {
        super.getBundle();
        declareBean = (SolidWasteDeclarationBean) mBundle.getSerializable("type");
    }

    @Override
    protected void initView() {
        super.initView();
        setLinearLayout(View.GONE);
        // The approval-flow query is keyed by auditNo and is sent only when a declaration exists;
        // getUrl supplies the path.
        HashMap<String, Object> map = new HashMap<>(1);
        if (declareBean != null) {
            map.put("auditNo", declareBean.getAuditNo());
            presenter.onGetMenu(getUrl(), map);
        }

        // The detail request runs even without a declaration, and then it sends an empty parameter
        // map.
        getReviewApplication();
        mRecyclerView.setBackgroundResource(R.color.back_gray);

    }
    //获取申报固废详情
    private void getReviewApplication(){
        HashMap<String, Object> map = new HashMap<>(1);
        if (declareBean != null)
            map.put("applyId", declareBean.getId());
        NextObservable.getSolidWaste("/api-web/solidWasteApplyDetail/queryPage",
                map, new Observer<BaseEntrie<DataBean<SolidWasteBean>>>() {

                    @Override
                    public void onError(String info) {
                        ToastUtils.showShort(info);
                    }

                    @Override
                    public void onNext(BaseEntrie<DataBean<SolidWasteBean>> dataBeanBaseEntrie) {
                        // Only a successful response that has a non-empty list replaces
                        // auxiliaryBean and rebuilds the rows. An empty page keeps whatever rows
                        // were shown before.
                        if (dataBeanBaseEntrie.isOk()) {
                            DataBean<SolidWasteBean> data = dataBeanBaseEntrie.getData(new TypeToken<DataBean<SolidWasteBean>>() {
                            }.getType(), true);
                            if (data.getData() != null && data.getData().size() > 0) {
                                auxiliaryBean = data.getData();
                                mAdapter.setDate(setAdapterDate());
                            }
                        } else {
                            ToastUtils.showShort("获取申报固废详情信息失败");
                        }


                    }
                });
    }

    @Override
    protected DeclareInformationAdapter getAdapter() {
        // The adapter starts empty; its rows are supplied later through setDate.
        return new DeclareInformationAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> items = new ArrayList<>();
        // The third argument picks the row kind used here: 0 for a section header, 1 for a
        // label/value row, 12 for a waste entry and 2 for an approval record.
        items.add(new InfoItemBean("基本信息", "", 0));
        if (declareBean != null) {
            items.add(new InfoItemBean("申报类型", declareBean.getApplyTypeCh(), 1));
            items.add(new InfoItemBean("申报年份", "" + declareBean.getApplyYear(), 1));
            items.add(new InfoItemBean("申报月份", "" + declareBean.getApplyMonth(), 1));
           // Comparing against the literal means a null status falls through to the hidden branch.
           // "通过" shows the approve stamp, "驳回" shows the reject stamp, and anything else hides
           // it.
           if( "通过".equals(declareBean.getAuditStatus())){
               imgAuditStatus.setVisibility(View.VISIBLE);
               imgAuditStatus.setBackgroundResource(R.mipmap.ic_review_adopt);
           }else if("驳回".equals(declareBean.getAuditStatus())){
               imgAuditStatus.setVisibility(View.VISIBLE);
               imgAuditStatus.setBackgroundResource(R.mipmap.ic_review_reject);
           }else{
               imgAuditStatus.setVisibility(View.GONE);
           }
            // Each null total is shown as "0", so an empty field reads as zero rather than blank.
            items.add(new InfoItemBean("上周期库存量", declareBean.getTotalLastPeriod()==null?"0":""+declareBean.getTotalLastPeriod(), 1));
            items.add(new InfoItemBean("委外处理量", declareBean.getTotalOtherDeal()==null?"0":""+declareBean.getTotalOtherDeal(), 1));
            items.add(new InfoItemBean("倾倒丢弃量", declareBean.getTotalPour()==null?"0":""+declareBean.getTotalPour(), 1));
            items.add(new InfoItemBean("本周期产生量", declareBean.getTotalProducePeriod()==null?"0":""+declareBean.getTotalProducePeriod(), 1));
            items.add(new InfoItemBean("自行处置量", declareBean.getTotalSelfDeal()==null?"0":""+declareBean.getTotalSelfDeal(), 1));
            items.add(new InfoItemBean("本周期库存量", declareBean.getTotalThisPeriod()==null?"0":""+declareBean.getTotalThisPeriod(), 1));
            items.add(new InfoItemBean("填写人", "" + declareBean.getCreateUser(), 1));
            items.add(new InfoItemBean("填写人电话", "" + declareBean.getCreateUserPhone(), 1));
            items.add(new InfoItemBean("填写时间", "" + declareBean.getCreateTime(), 1));
            // A null remark is shown as "无".
            items.add(new InfoItemBean("备注", declareBean.getFlowRemark()==null?"无":""+declareBean.getFlowRemark(), 1));
        }
        if (auxiliaryBean != null && auxiliaryBean.size() > 0) {
            items.add(new InfoItemBean("固废信息", "", 0));
            for (int i = 0; i < auxiliaryBean.size(); i++) {
                // Entries are renumbered from 1 on every rebuild, so three entries get 1, 2 and 3.
                // This changes the stored beans themselves.
                auxiliaryBean.get(i).setNum(i+1);
                items.add(new InfoItemBean("", "", 12, true, false,  auxiliaryBean.get(i), 0));
            }

        }

        // The approval header is always added, even when there are no approval records to list
        // under it.
        items.add(new InfoItemBean("审批信息", "", 0));
        if (mDate != null && mDate.getData() != null && mDate.getData().size() > 0) {
            for (int i = 0; i < mDate.getData().size(); i++) {
                // Each approval record becomes its own row, in the order the records arrived.
                items.add(new InfoItemBean("审批信息", "", 2, true, true, mDate.getData().get(i),0));
            }
        }


        return items;
    }
    @Override
    protected Type getType() {
        // This Gson type lets the approval-flow response be parsed into a DataBean of OpinionBean
        // records.
        return new TypeToken<DataBean<OpinionBean>>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<DataBean<OpinionBean>, DeclareInformationContract> createModel() {
        return new DeclareInformationModel();
    }

    @Override
    protected String getUrl() {
        // Path of the approval-flow request that initView sends with auditNo.
        return "/api-web/flow/selectByAuditNo";
    }
}
