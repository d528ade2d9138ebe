/*
 * Final assessment step: shows the score, a conclusion graded from it and a criteria row, then
 * submits the collected data. Earlier steps push a map of basic fields and a "content" list of
 * item scores through update, which rebuilds the rows. On submit, adopt posts the item scores and
 * each reply to submissionBody posts the next request, with type and judgeSaving recording
 * progress; onError clears both. Reject saves only the item scores, outside that chain.
 */
package com.zz.yt.zs.solid.waste.fragments.assessment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.ApprovalCommentAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.ApprovalCommentBean;
import com.zz.yt.zs.solid.waste.bean.CheckSmallBean;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.constants.Keys;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.ApprovalCommentContract;
import com.zz.yt.zs.solid.waste.mvp.impl.assessment.ApprovalCommentModel;
import com.zz.yt.zs.solid.waste.net.AssessmentUp;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApprovalCommentFragment extends BaseProcessFragment<ApprovalCommentAdapter,ApprovalCommentBean, InfoItemBean, ApprovalCommentContract> implements AssessmentUp {

    /**
     * Filled only by update with the data from earlier steps; distinct from the inherited map,
     * from which checkType and checkInquireBean are read.
     */
    private SerializableMap serializableMap=new SerializableMap();
    /**
     * Score text shown in the first row and sent on save; set by setAdapterDate.
     */
    private String judgeScore;
    /**
     * Chain state for submissionBody: type set means the next reply posts the judge save;
     * judgeSaving set means replies go to the base class.
     */
    private boolean type=false,judgeSaving;

    @Override
    protected void initView() {
        super.initView();
        mAdopt.setText("提交");
        operation.setPadding(24,0,24,24);
        // checkType must be present in the inherited map; the value "3" hides the layout.
        setLinearLayout(map.getMap().get("checkType").equals("3")?View.GONE:View.VISIBLE);
    }

    @Override
    protected Object setLayout() {
        return R.layout.assessment_fragment;
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        // Checks stop at the first gap: createUser (skipped when checkType is "0"), then
        // isEmergency, then content, then the adapter's own check.
        if (serializableMap.getMap()!=null){
            if (serializableMap.getMap().get("createUser")==null&&!map.getMap().get("checkType").equals("0")){
                ToastUtils.showShort("请先填写基本信息,并点击下一步!");
                return;
            }
            if (serializableMap.getMap().get("isEmergency")==null){
                ToastUtils.showShort("请先填写基本信息,并点击下一步!");
                return;
            }
            if (serializableMap.getMap().get("content")==null){
                ToastUtils.showShort("请先填写各项评分,并点击下一步!");
                return;
            }
            if (mAdapter.check()){
                // Set before posting so the reply to this batch update goes to the save branch of
                // submissionBody.
                type=true;
                HashMap<String,Object> map=new HashMap<>();
                map.put("jsonArray", GsonUtils.toJson(serializableMap.getMap().get("content")));
                presenter.submissionBody("/api-web/wasteStandardizedAssessmentHistory/updateBatch",map);
            }
        }else ToastUtils.showShort("请先填写基本信息,并点击下一步!");
    }

    @Override
    protected void reject(BaseProcessPresenter presenter) {
        super.reject(presenter);
        if (serializableMap.getMap()==null||serializableMap.getMap().get("content")==null){
            ToastUtils.showShort("请先填写各项评分,并点击下一步!");
            return;
        }
        HashMap<String,Object> map=new HashMap<>();
        map.put("jsonArray", GsonUtils.toJson(serializableMap.getMap().get("content")));

        showLoading();
        // Posts directly rather than through the presenter, so the reply never reaches
        // submissionBody and both flags stay unchanged.
        NextObservable.submissionBody("/api-web/wasteStandardizedAssessmentHistory/updateBatch", map, new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String throwable) {
                hideLoading();
                ToastUtils.showShort(throwable);
            }

            @Override
            public void onNext(BaseEntrie<Object> info) {
                hideLoading();
                if (info.isOk()) ToastUtils.showShort("保存成功!");
                else ToastUtils.showShort(info.getMsg());
            }

        });
    }



    @Override
    public void submissionBody(Object o) {
        // Once the judge save has been sent, replies are handled by the base class.
        if (judgeSaving)super.submissionBody(o);
        else {
            // Same object as serializableMap's map, so the remove below also drops content there
            // and a later submit asks for scores again; update must pass a HashMap or this cast
            // throws.
            HashMap<String,Object> map= (HashMap<String, Object>) serializableMap.getMap();
            if (type){
                judgeSaving=true;
                map.remove("content");
                map.put("judgeScore",judgeScore);
                map.put("advice",mAdapter.getContents("最后结论"));
                presenter.submissionBody("/api-web/wasteStandardizedAssessmentJudge/save",map);
            }else {
                // With no submission under way, only the basic fields are updated first; that
                // reply then takes the branch above and posts the save.
                type=true;
                HashMap<String,Object> map1=new HashMap<>();
                map1.put("createTime",map.get("createTime"));
                map1.put("isEmergency",map.get("isEmergency"));
                map1.put("createUser",map.get("createUser"));
                map1.put("id",map.get("id"));
                presenter.submissionBody("/api-web/wasteStandardizedAssessmentJudge/update",map1);
            }

        }
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    public void onError(String throwable) {
        ToastUtils.showShort(throwable);
        // Clearing both flags lets the next submit restart the chain from the batch update.
        judgeSaving=false;
        type=false;
    }

    public static ApprovalCommentFragment newInstance(Map<String,Object> map,ApprovalCommentBean approvalCommentBean,String time,String totalScore){
        SerializableMap mapSerializableMap=new SerializableMap();
        Bundle bundle=new Bundle();
        mapSerializableMap.setMap(map);
        bundle.putSerializable(Keys.MAP,mapSerializableMap);
        bundle.putSerializable(Keys.TIME,time);
        bundle.putString(Keys.TotalScore,totalScore);
        bundle.putSerializable(Keys.ENTRY,approvalCommentBean);
        ApprovalCommentFragment approvalCommentFragment=new ApprovalCommentFragment();
        approvalCommentFragment.setArguments(bundle);
        return approvalCommentFragment;
    }

    @Override
    protected ApprovalCommentAdapter getAdapter() {
        return new ApprovalCommentAdapter(getContext(),new ArrayList<>(),mRecyclerView);
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        CompanyDateBean companyDateBean=null;
        // For checkType "3" the score comes from the stored CompanyDateBean; without such a bean
        // getScore sums it from content.
        if (map.getMap()!=null&&map.getMap().get("checkType").equals("3")){
            companyDateBean=(CompanyDateBean)map.getMap().get("checkInquireBean");
            judgeScore=companyDateBean!=null?""+companyDateBean.getJudgeScore():"0";
        }
        if (companyDateBean==null)judgeScore=getScore();
        List<InfoItemBean> list=new ArrayList<>();
        list.add(new InfoItemBean(judgeScore,"",0,false,false,"",0));
        // The fifth argument is true only when the score was summed locally rather than taken from
        // a stored bean.
        list.add(new InfoItemBean("最后结论",result(mBundle.getString(Keys.TotalScore)),3,false,companyDateBean==null,"",0));
        list.add(new InfoItemBean("《评估标准》","",4,false,false,"",0));
        return list;
    }

    private String result(String s){
        // Runs only when OverUtil.isStringNull(judgeScore) returns true, else the conclusion is
        // empty. The ratio is rounded half-up to two places: 85 of 100 gives 0.85, 达标; 119 of 200
        // gives 0.595, rounded to 0.60, 基本达标; 59 of 100 gives 不达标. A total of "0" makes divide
        // throw ArithmeticException.
        if (OverUtil.isStringNull(judgeScore)){
            BigDecimal bigDecimal1=new BigDecimal(Double.toString(Double.parseDouble(judgeScore)));
            double result=bigDecimal1.divide(new BigDecimal(s),2, RoundingMode.HALF_UP).doubleValue();
            if (result>=0.8)return "达标";
            else if (result>=0.6)return "基本达标";
            else return "不达标";
        }
        return "";
    }

    @Override
    protected Type getType() {
        return new TypeToken<ApprovalCommentBean>() {}.getType();
    }

    private String getScore(){
        int sorce=0;
        if (serializableMap!=null){
            HashMap<String,Object> map= (HashMap<String, Object>) serializableMap.getMap();
            // Returns "0" unless content is a List; elements are cast to CheckSmallBean. Scores
            // 10, 15 and 20 give "45".
            if (map!=null&&map.get("content")!=null&&map.get("content") instanceof List){
                List<CheckSmallBean> checkSmallBeans= (List<CheckSmallBean>) map.get("content");
                if (checkSmallBeans!=null&&checkSmallBeans.size()>0){
                    for (int i=0;i<checkSmallBeans.size();i++)sorce+=checkSmallBeans.get(i).getLastScore();
                }
            }
        }
        return ""+sorce;
    }

    @Override
    public BaseProcessModel<ApprovalCommentBean, ApprovalCommentContract> createModel() {
        return new ApprovalCommentModel();
    }

    @Override
    public void update(Object o) {
        if (o instanceof Map){
            // Replaces any earlier data and ignores non-map values; rows are rebuilt only when
            // content is present.
            serializableMap.setMap((Map<String, Object>) o);
            if (serializableMap.getMap().get("content")!=null){
                ((ApprovalCommentAdapter)mAdapter).setDate(setAdapterDate());
            }
        }
    }
}
