/*
 * Presenter for the business menu screen: it asks its model for the menu list and passes a
 * successful result to the attached view, and it turns a menu item id into an Intent that opens
 * the matching screen. Menu errors go to the view, and non-ok responses are shown as a toast.
 * Navigation is one switch on the id, where each case sets the target class and its extras before
 * starting the activity. Several cases share a branch and then pick extra values by checking which
 * id matched. When the view is destroyed, the model is asked to stop its request.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.activitys.assessment.AssessmentEnterpriseActivity;
import com.zz.yt.zs.solid.waste.activitys.assessment.CheckInquireActivity;
import com.zz.yt.zs.solid.waste.activitys.customerpart.CustomerPartActivity;
import com.zz.yt.zs.solid.waste.activitys.customerpart.ElectronicBillArrayActivity;
import com.zz.yt.zs.solid.waste.activitys.customerpart.WasteHospitalOutActivity;
import com.zz.yt.zs.solid.waste.activitys.customerpart.WasteProduceOutActivity;
import com.zz.yt.zs.solid.waste.activitys.operatingunit.OperationDWActivity;
import com.zz.yt.zs.solid.waste.activitys.operatingunit.OperationDWListActivity;
import com.zz.yt.zs.solid.waste.activitys.waste.SolidWasteDeclarationActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.BusinesBean;
import com.zz.yt.zs.solid.waste.fragments.bill.JointListMedicalFragment;
import com.zz.yt.zs.solid.waste.fragments.bill.JointListVehicleActivity;
import com.zz.yt.zs.solid.waste.fragments.bill.JointQueryActivity;
import com.zz.yt.zs.solid.waste.fragments.bill.JointQueryListFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.CodeMakeFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.DepartmentCodeActivity;
import com.zz.yt.zs.solid.waste.fragments.customerpart.MedicalWasteCollectFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.OtherListWarehousingFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteHospitalInListFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteProduceInListFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteReturnActivity;
import com.zz.yt.zs.solid.waste.fragments.declare.DeclareListFragment;
import com.zz.yt.zs.solid.waste.fragments.enforcement.EnforcementListFragment;
import com.zz.yt.zs.solid.waste.fragments.factory.WasteFactoryListFragment;
import com.zz.yt.zs.solid.waste.fragments.handover.HandoverListFragment;
import com.zz.yt.zs.solid.waste.fragments.map.TransportRecordFragment;
import com.zz.yt.zs.solid.waste.fragments.meetingno.SecondMenuFragment;
import com.zz.yt.zs.solid.waste.fragments.meetingno.patrol.FeedbackTabActivity;
import com.zz.yt.zs.solid.waste.fragments.meetingno.patrol.VideoListFragment;
import com.zz.yt.zs.solid.waste.fragments.meetingno.personnelmanagement.PersonnelListFragment;
import com.zz.yt.zs.solid.waste.fragments.meetingno.task.ClockListFragment;
import com.zz.yt.zs.solid.waste.fragments.transfer.TransferTransportListFragment;
import com.zz.yt.zs.solid.waste.fragments.transfer.medical.MedicalTransferListFragment;
import com.zz.yt.zs.solid.waste.fragments.transfer.medical.TransportTaskListFragment;
import com.zz.yt.zs.solid.waste.mdc.DataCenterActivity;
import com.zz.yt.zs.solid.waste.mvp.contracts.main.BusinesContract;
import com.zz.yt.zs.solid.waste.mvp.impl.main.BusinesModel;

import java.util.List;

/**
 * Uses the inherited model field and getView(); in the menu path both are null-checked, because
 * the response callback can run after the view has been detached.
 */
public class BusinesPresenter extends BasePresenter<BusinesModel, BusinesContract.View> implements BusinesContract.Presenter {

    @Override
    protected void onViewDestroy() {
        // The null check skips stopping when no model was set, so destroying the view never throws
        // here.
        if (model != null) {
            model.stopRequest();
        }
    }

    @Override
    public void onGetMenu() {
        // With no model, nothing is requested and the view receives neither a menu nor an error.
        if (model != null) {

            model.onGetMenu(new Observer<BaseEntrie<List<BusinesBean>>>() {
                @Override
                public void onError(String error) {
                    // The view is checked again inside the callback, because it may have been
                    // detached while the request was running.
                    if (getView() != null) {
                        getView().onError(error);
                    }
                }

                @Override
                public void onNext(BaseEntrie<List<BusinesBean>> data) {
                    // A non-ok response is shown as a toast even if the view is gone, and setMenu
                    // is not called for it.
                    if (data.isOk()) {
                        if (getView() != null) {

                            // The TypeToken carries the full generic type List<BusinesBean>, which
                            // type erasure would otherwise lose, so getData can build a typed list
                            // from the payload.
                            List<BusinesBean> data1 = data.getData(new TypeToken<List<BusinesBean>>() {
                            }.getType(), true);

                            // Logs the whole response as JSON before the list is handed to the
                            // view.
                            LatteLogger.json(GsonUtils.toJson(data));
                            getView().setMenu(data1);
                        }

                    } else {
                        ToastUtils.showShort(data.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Every case sets the target class and then starts the Intent through ActivityUtils. The name
     * is always stored as the title extra first, and some cases replace it by putting a fixed
     * title under the same key, since an extra keeps only the last value for a key. An id that
     * matches no case reaches default, and nothing is started.
     */
    public void doStartActivity(Context context, String id, String name) {
        // Switching on a null String throws NullPointerException, so a null id must be filtered
        // out before the switch.
        if (id != null) {

            Intent intent = new Intent();
            intent.putExtra("title", name);
            switch (id) {
                //车间
                case "46983571-1593-48ee-8ce8-7b36f0d8f5c6":
                // Two ids share this branch, and the type extra records which one matched: the
                // first id gives 车间 and "129" gives 科室.
                case "129":

                    intent.setClass(context, CustomerPartActivity.class);
                    intent.putExtra("type", id.equals("46983571-1593-48ee-8ce8-7b36f0d8f5c6") ? "车间" : "科室");
                    intent.putExtra("TITLE_BOOLEAN", true);
                    // The screen to host is passed as a fragment's fully qualified class name
                    // under fragmentString; many BaseProcessActivity cases below pass their
                    // fragment the same way.
                    intent.putExtra("fragmentString", MedicalWasteCollectFragment.class.getName());
                    ActivityUtils.startActivity(intent);

                    break;
                //科室/车间扫码
                case "31f9d892-65a9-44ca-ad67-f682151303ad":
                // Both ids open DepartmentCodeActivity, and the title and type extras test the
                // same id, so they always agree: the second id gives 科室扫码 with 科室, and the first
                // gives 车间扫码 with 车间.
                case "9831fea5-7f18-41ce-a654-8c0475e03f77":
                    intent.setClass(context, DepartmentCodeActivity.class);
                    intent.putExtra("title", id.equals("9831fea5-7f18-41ce-a654-8c0475e03f77") ? "科室扫码" : "车间扫码");
                    intent.putExtra("type", id.equals("9831fea5-7f18-41ce-a654-8c0475e03f77") ? "科室" : "车间");
                    ActivityUtils.startActivity(intent);

                    break;

                //固废申报
                case "0301344a-9b2b-4efc-8e34-2d1e1c8c85fc":
                    intent.setClass(context, SolidWasteDeclarationActivity.class);
                    // The screen gets a new, empty InfoItemBean as a Serializable under entry,
                    // packed in a Bundle, rather than data from the menu item.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entry", new InfoItemBean());
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                    break;

                //工业产废
                case "123":
                // Both ids open the same list fragment, with no extra apart from the title.
                case "825a82e7-88e5-43d1-8b41-b652a39e83b5":
                    intent.setClass(context, CustomerPartActivity.class);
                    intent.putExtra("fragmentString", WasteProduceInListFragment.class.getName());

                    ActivityUtils.startActivity(intent);
                    break;
                //产废出库
                case "e0072322-0ebc-48cc-afe1-3edd1463547b":
                case "124":
                    intent.setClass(context, WasteProduceOutActivity.class);

                    ActivityUtils.startActivity(intent);
                    break;
                //转运运输
                case "7edce7ec-75dd-4e5b-aa81-3cc37f11fa7d":
                    intent.setClass(context, BaseProcessActivity.class);
                    // Code is true here; the later case that uses the same
                    // TransferTransportListFragment is identical except that it puts Code as
                    // false.
                    intent.putExtra("Code", true);
                    intent.putExtra("TITLE_BOOLEAN", true);
                    intent.putExtra("fragmentString", TransferTransportListFragment.class.getName());
                    ActivityUtils.startActivity(intent);
                    break;
                //经营单位
                case "121":
                    // Opens OperationDWActivity without a type extra; case "127" opens the same
                    // activity with type set to "127".
                    intent.setClass(context, OperationDWActivity.class);
                    ActivityUtils.startActivity(intent);
                    break;
                //医废入库
                case "125":
                    intent.setClass(context, CustomerPartActivity.class);
                    intent.putExtra("fragmentString", WasteHospitalInListFragment.class.getName());
                    // Replaces the title from the name argument with a fixed one.
                    intent.putExtra("title", "医废入库");

                    ActivityUtils.startActivity(intent);
                    break;
                //医废出库
                case "126":
                    intent.setClass(context, WasteHospitalOutActivity.class);

                    ActivityUtils.startActivity(intent);
                    break;
                //车间  经营 科室 经营
                case "127":

                    intent.setClass(context, OperationDWActivity.class);
                    intent.putExtra("type", "127");
                    ActivityUtils.startActivity(intent);

                    break;
                //经营单位
                case "128":
                    intent.setClass(context, OperationDWListActivity.class);

                    ActivityUtils.startActivity(intent);
                    break;
                //电子联单确认
                case "130":
                    intent.setClass(context, ElectronicBillArrayActivity.class);
                    intent.putExtra("title", "电子联单确认");
                    // TITLE_BOOLEAN is put as false here, while the other cases either put true or
                    // leave it unset.
                    intent.putExtra("TITLE_BOOLEAN", false);

                    ActivityUtils.startActivity(intent);
                    break;

                //电子联单查询 所有
                case "131":
                    intent.setClass(context, BaseProcessActivity.class);
                    // Case "131" and the first branch of case "132" host the same
                    // JointQueryListFragment; they differ only in the int type, 0 here and 3
                    // there, and in the fixed title set here.
                    intent.putExtra("type", 0);
                    intent.putExtra("title", "电子联单管理");
                    intent.putExtra("fragmentString", JointQueryListFragment.class.getName());

                    ActivityUtils.startActivity(intent);
                    break;
                //电子联单处理
                case "132": {

                    // Chooses the screen from the stored companyType profile value. "0" hosts
                    // JointQueryListFragment and "3" hosts JointListMedicalFragment, both in
                    // BaseProcessActivity with type 3; any other value opens JointQueryActivity.
                    if ("0".equals(LattePreference.getCustomAppProfile("companyType"))) {
                        intent.setClass(context, BaseProcessActivity.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("fragmentString", JointQueryListFragment.class.getName());

                        ActivityUtils.startActivity(intent);

                    } else if (LattePreference.getCustomAppProfile("companyType").equals("3")) {

                        // For companyType "3", the medical list fragment is shown instead of the
                        // query list, still with type 3.
                        intent.setClass(context, BaseProcessActivity.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("fragmentString", JointListMedicalFragment.class.getName());

                        ActivityUtils.startActivity(intent);
                    } else {

                        // Any other companyType, for example "1", opens JointQueryActivity with
                        // only the title extra.
                        intent.setClass(context, JointQueryActivity.class);
                        ActivityUtils.startActivity(intent);

                    }
                }

                // This break follows the braced block, so it ends case "132" whichever of the
                // three branches ran.
                break;
                //运输记录一运输单位   运输信息---运输
                case "133":
                    intent.setClass(context, BaseProcessActivity.class);
                    intent.putExtra("fragmentString", TransportRecordFragment.class.getName());
                    intent.putExtra("title", "车辆轨迹");

                    ActivityUtils.startActivity(intent);

                    break;
                //专项考核
                case "137":

                    intent.setClass(context, BaseProcessActivity.class);
                    intent.putExtra("fragmentString", EnforcementListFragment.class.getName());

                    ActivityUtils.startActivity(intent);
                    break;
                //补录考核
                case "136":
                    intent.setClass(context, CheckInquireActivity.class);
                    intent.putExtra("title", "考核查询");
                    // checkTypeId is put as a String. Cases "145", "134" and "135" send "0", "1"
                    // and "2" to AssessmentEnterpriseActivity, while this case sends "3" to
                    // CheckInquireActivity.
                    intent.putExtra("checkTypeId", "3");
                    ActivityUtils.startActivity(intent);

                    break;

                //信用评估
                case "145":

                    intent.setClass(context, AssessmentEnterpriseActivity.class);
                    intent.putExtra("checkTypeId", "0");
                    ActivityUtils.startActivity(intent);
                    break;
                //数据中心
                case "146":
                    intent.setClass(context, DataCenterActivity.class);
                    ActivityUtils.startActivity(intent);
                    break;
                //日常考核
                case "134":

                    intent.setClass(context, AssessmentEnterpriseActivity.class);
                    intent.putExtra("checkTypeId", "1");
                    ActivityUtils.startActivity(intent);
                    break;
                //综合考核
                case "135":

                    intent.setClass(context, AssessmentEnterpriseActivity.class);
                    intent.putExtra("checkTypeId", "2");
                    ActivityUtils.startActivity(intent);

                    break;

                //转运运输（不扫封条）
                case "c4947ca5-59ea-4059-97df-931e52e39a4d":
                    intent.putExtra("TITLE_BOOLEAN", true);
                    intent.setClass(context, BaseProcessActivity.class);
                    // Same target and fragment as the case that puts Code as true; this boolean is
                    // the only difference between the two.
                    intent.putExtra("Code", false);
                    intent.putExtra("fragmentString", TransferTransportListFragment.class.getName());
                    ActivityUtils.startActivity(intent);
                    break;

                //产废单位 科室退货
                case "0f125148-db9b-4106-a1d8-22b699f407ec":
                case "9204ec28-e355-4a59-898f-b2ec2ebd1d60":

                    intent.setClass(context, WasteReturnActivity.class);
                    intent.putExtra("title", "扫码退回");

                    // type is an int here: 0 for the first id and 1 for the second, and the title
                    // is replaced by a fixed one.
                    intent.putExtra("type", id.equals("0f125148-db9b-4106-a1d8-22b699f407ec") ? 0 : 1);
                    ActivityUtils.startActivity(intent);
                    break;

                //视频监控
                case "affc1003-efd3-4e33-8670-8d6f357a21ca":
                    intent.putExtra("TITLE_BOOLEAN", true);
                    // The video list fragment is opened with the int type 3 and with TITLE_BOOLEAN
                    // set to true.
                    intent.putExtra("type", 3);
                    intent.setClass(context, BaseProcessActivity.class);
                    intent.putExtra("fragmentString", VideoListFragment.class.getName());

                    ActivityUtils.startActivity(intent);
                    break;
                //个人信息
                case "9c2641d3-87d9-424a-b283-b61ed31b2436":
                    intent.putExtra("TITLE_BOOLEAN", true);
                    intent.setClass(context, BaseProcessActivity.class);
                    intent.putExtra("fragmentString", PersonnelListFragment.class.getName());

                    ActivityUtils.startActivity(intent);
                    break;

                //打卡记录
                case "0364b09f-17ac-4992-8d02-dfbcbcd07e5f":
                    intent.putExtra("TITLE_BOOLEAN", true);
                    intent.setClass(context, BaseProcessActivity.class);
                    intent.putExtra("fragmentString", ClockListFragment.class.getName());

                    ActivityUtils.startActivity(intent);
                    break;
                //运输管理-> 运输单
                case "55fb60ba-68e9-4f08-9e8a-83cb9a63cc60":
                    intent.putExtra("type", 1);
                    intent.setClass(context, BaseProcessActivity.class);
                    intent.putExtra("fragmentString", TransportTaskListFragment.class.getName());

                    ActivityUtils.startActivity(intent);
                    break;
                //产废申报
                case "33d197ab-4193-41fb-8b36-e5a711ef2e94":
                    intent.setClass(context, BaseProcessActivity.class);
                    intent.putExtra("fragmentString", DeclareListFragment.class.getName());

                    ActivityUtils.startActivity(intent);
                    break;
                //交接管理-》医废
                case "362e933f-b9f2-43b4-bd50-932fbb5b2ee5":
                    intent.setClass(context, BaseProcessActivity.class);
                    intent.putExtra("title", "市外经营入库");
                    intent.putExtra("TITLE_BOOLEAN", true);
                    intent.putExtra("fragmentString", OtherListWarehousingFragment.class.getName());
                    ActivityUtils.startActivity(intent);
                    break;

                //交接管理-》科室和车间
                case "3fd3894a-a747-4118-8be4-e04ca4da78e1":
                    intent.setClass(context, BaseProcessActivity.class);
                    intent.putExtra("title", "小医院交接记录");
                    // OPERATE is put as false for the handover list; the same flag is also passed
                    // as false to CodeMakeFragment below.
                    intent.putExtra("OPERATE", false);
                    intent.putExtra("fragmentString", HandoverListFragment.class.getName());
                    ActivityUtils.startActivity(intent);
                    break;
                //市外运输
                case "9c11cc3a-f462-4099-8dd0-a9e1898e40b6":
                    intent.setClass(context, BaseProcessActivity.class);
                    intent.putExtra("fragmentString", WasteFactoryListFragment.class.getName());

                    ActivityUtils.startActivity(intent);
                    break;
                //科室扫码 运输单调用
                case "8abc0ef1-5cf7-4765-8c4c-88b7946968c1":
                    intent.setClass(context, BaseProcessActivity.class);

                    intent.putExtra("OPERATE", false);
                    // CodeMakeFragment is hosted with OPERATE false and the int type 0.
                    intent.putExtra("type", 0);
                    intent.putExtra("fragmentString", CodeMakeFragment.class.getName());

                    ActivityUtils.startActivity(intent);
                    break;
                //运输单
                case "6920f9cf-f189-40a4-bd78-808a9b6c64a9":
                    intent.putExtra("type", 0);
                    intent.setClass(context, BaseProcessActivity.class);
                    intent.putExtra("fragmentString", MedicalTransferListFragment.class.getName());

                    ActivityUtils.startActivity(intent);
                    break;
                //车辆维护
                case "6a4db281-7e1d-49f8-bf56-e6e8e2727ce8":
                    intent.putExtra("type", 2);
                    // JointListVehicleActivity is started directly, not through
                    // BaseProcessActivity, with the int type 2.
                    intent.setClass(context, JointListVehicleActivity.class);

                    ActivityUtils.startActivity(intent);
                    break;
                //工作简报，会议纪要，巡查工作记录，通讯录，联系人
                case "fe251c13-50c7-49fb-a82c-7d14f17aa174":
                // Both ids host SecondMenuFragment with type 1; a single id further down hosts the
                // same fragment with type 0.
                case "4909dcea-58cd-4a05-b624-684004a06a29":
                    intent.putExtra("TITLE_BOOLEAN", true);
                    intent.putExtra("type", 1);
                    intent.setClass(context, BaseProcessActivity.class);
                    intent.putExtra("fragmentString", SecondMenuFragment.class.getName());

                    ActivityUtils.startActivity(intent);
                    break;
                //医疗废物转移联单申请
                case "04282f2b-6aba-486a-b845-3d1206d33a4b":
                    intent.setClass(context, BaseProcessActivity.class);

                    intent.putExtra("type", 0);
                    intent.putExtra("title", "医疗废物电子联单申请");
                    // JointListMedicalFragment is also used by case "132" when companyType is "3",
                    // but there type is 3, while here it is 0 and a fixed title is set.
                    intent.putExtra("fragmentString", JointListMedicalFragment.class.getName());

                    ActivityUtils.startActivity(intent);

                    break;

                //会议纪要
                case "4c0f53c6-143f-4a14-ba8a-79b4e3c2aff8":
                    intent.putExtra("TITLE_BOOLEAN", true);
                    intent.putExtra("type", 0);
                    intent.setClass(context, BaseProcessActivity.class);
                    intent.putExtra("fragmentString", SecondMenuFragment.class.getName());

                    ActivityUtils.startActivity(intent);
                    break;

                //巡查问题
                case "fd40556c-1a15-4483-a2d3-f750505bab7b":

                    intent.setClass(context, FeedbackTabActivity.class);

                    ActivityUtils.startActivity(intent);
                    break;
                // For unknown ids, the prepared Intent is dropped without starting anything.
                default:
                    break;
            }
        }
    }
}
