/*
 * Runs a screen that starts a remote inspection video session for a chosen enterprise and
 * inspector, then lets the user attach screenshots, recordings or gallery images to each
 * check-content row and submit the record. The enterprise comes back through onActivityResult, and
 * the inspector comes from a picker fed by getInspector. adopt then calls putLaunch, which saves
 * the check and passes the returned id to the presenter's getById request. Once mDate holds the
 * VideoBean, setAdapterDate loads the local call page in the WebView, and that page reports
 * captures back through imageData and endRecord. putData uploads newly added files for each
 * flagged row and submits the record when every upload has returned. The shared fields
 * positionItem, file, isPhoto and isF carry state between these callbacks.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.patrol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.GridImageAdapter;
import com.zz.yt.zs.solid.waste.adapters.LaunchAbolishAdapter;
import com.zz.yt.zs.solid.waste.adapters.MultiplePopupWindowAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.base.CheckContentBean;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.InspectorBean;
import com.zz.yt.zs.solid.waste.bean.RemarkBean;
import com.zz.yt.zs.solid.waste.bean.VideoBean;
import com.zz.yt.zs.solid.waste.fragments.meetingno.SelectListFragment;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.patrol.LaunchAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.meetingno.patrol.LaunchAbolishModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.GlideEngine;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;
import com.zz.yt.zs.solid.waste.view.MultiplePopupWindow;
import com.zz.yt.zs.solid.waste.view.WebPrimordialChrome;
import com.zz.yt.zs.solid.waste.view.paint.InputPopupWindow;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发起废除视频
 */
public class LaunchAbolishFragment extends BaseProcessFragment<LaunchAbolishAdapter, VideoBean
        , InfoItemBean, LaunchAbolishContract>
        implements OnItemObjectClick, IosPopupWindow.PopupWindouOnclick {



    /**
     * Shown by setAdapterDate once mDate is set, alongside the call page.
     */
    @BindView(R.id.rl_type)
    RelativeLayout rl_type;
    @BindView(R.id.tv_switch)
    TextView mSwitch;
    @BindView(R.id.tv_videotape)
    TextView mVideotape;
    @BindView(R.id.tv_screenshot)
    TextView mScreenshot;
    /**
     * Hosts the local call page. Its script reaches this fragment through the name
     * "injectedObject".
     */
    @BindView(R.id.webView)
    WebView webView;
    //列表前固定条目数
    private int itemPosition = 3;
    //当前选中的检查内容位置
    private int positionItem = -1;
    //企业名称
    private CompanyDateBean enterprise;
    //企业巡检员
    private InspectorBean inspectorBean;
    //检查类型
    private int type;
    //所有企业
    private List<CompanyDateBean> dateBeans;
    //所有企业巡检员
    private List<InspectorBean> inspectorBeans;
    //企业选择请求码
    private int REQUESTCODE;
    //是否拍照
    private boolean isPhoto;
    //图片或视频base64编码
    private String file;
    /**
     * No code in this class reads or writes this field.
     */
    private String code;
    /**
     * Response map from check/save. Its "id" drives the getById request, and its "url" becomes the
     * roomName of the call page.
     */
    private Map<String, Object> data;
    //企业名称展示控件
    private TextView textView;


    /**
     * Sets up the action buttons and the row click listener. The title's extra action runs
     * putData. At this point mDate is still null, so setAdapterDate yields only the three header
     * rows, and the enterprise and inspector rows are editable.
     */
    @Override
    protected void initView() {
        super.initView();
        operation.setPadding(24,0,24,0);
        mReject.setVisibility(View.GONE);
        mAdopt.setText("发起视频");
        mAdapter.setOnItemObjectClick(this);
        ((LaunchAbolishAdapter) mAdapter).setDate(setAdapterDate());
        // The title action is relabelled as submit in setAdapterDate, so this is where collected
        // evidence is sent.
        mTitles.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putData();
            }
        });
        setWeb();
    }

    /**
     * 设置webView
     */
    private void setWeb() {
        // JavaScript, DOM storage and autoplay without a user gesture are enabled for the call
        // page. Zoom is turned off.
        webView.setWebChromeClient(new WebPrimordialChrome());
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(false);
        }
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        //不支持缩放
        webView.getSettings().setSupportZoom(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A load that hits a certificate error is cancelled rather than continued.
                handler.cancel();
            }
        });
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Exposes the @JavascriptInterface methods imageData and endRecord to page script. The
        // page's changeCamera, startRecord and screenshot functions are called the other way
        // through loadUrl.
        webView.addJavascriptInterface(this, "injectedObject");
    }


    @Override
    protected Object setLayout() {
        return R.layout.launchabolish_fragment;
    }

    @Override
    protected LaunchAbolishAdapter getAdapter() {
        // The adapter starts empty. Rows are supplied later through setDate.
        return new LaunchAbolishAdapter(getContext(), new ArrayList<>(), 2, mRecyclerView);
    }

    @Override
    protected void getData() {
        super.getData();
        // Check type from the launching bundle. putLaunch sends it as checkType.
        type = mBundle.getInt("type");
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> list = new ArrayList<>();
        InfoItemBean bean = new InfoItemBean("企业名称", enterprise != null
                ? enterprise.getName() : "", 3, mDate == null,
                mDate == null, 0, 0);
        list.add(bean);
        bean = new InfoItemBean("企业巡检员", inspectorBean != null
                ? inspectorBean.getUsername(): "", 3, mDate == null,
                mDate == null, 0, 0);
        list.add(bean);
        bean = new InfoItemBean("维护类型", "", 4, false,
                false, 0, 0);
        list.add(bean);
        if (mDate != null) {
            // Runs while the adopt button does not read the submit label. It hides the review
            // layout, turns the title action into submit, shows the capture controls and opens the
            // call page.
            if (!mAdopt.getText().toString().equals("提交")) {
                //隐藏审核布局
                setLinearLayout(View.GONE);
                mTitles.setTextMore("提交");
                rl_type.setVisibility(View.VISIBLE);
                //根据房间号设置展示webView页面
                Log.e("房间号:", ""+data.get("url"));
                // The room name is taken from data, which putLaunch fills before the getById
                // request that brings mDate. The display name is the stored username.
                webView.loadUrl("file:///android_asset/index_current.html?"
                        +"roomName="+data.get("url")+"&"
                        +"displayName="+ LattePreference.getCustomAppProfile("username"));
            }
            if (((VideoBean)mDate).getCheckContentList() != null
                    && ((VideoBean)mDate).getCheckContentList().size()>0) {
                for (int i=0;i<((VideoBean)mDate).getCheckContentList().size();i++) {
                    // Each content row carries its CheckContentBean as the option, with the edit
                    // flag false until a row is chosen for capture.
                    bean = new InfoItemBean("", "", 1,
                            true, false, ((VideoBean)mDate).getCheckContentList().get(i), 0);
                    list.add(bean);
                }
            }

        }
        return list;
    }

    @Override
    protected Type getType() {
        return VideoBean.class;
    }

    @Override
    public BaseProcessModel<VideoBean, LaunchAbolishContract> createModel() {
        return new LaunchAbolishModel();
    }

    /**
     * Both picks are needed before launching. The toast names the enterprise first if it is
     * missing, otherwise the inspector.
     */
    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        if (enterprise != null && inspectorBean != null) {
            putLaunch();
        }else {
            ToastUtils.s(getContext(), enterprise == null ?"请选择企业" : "请选择检查人员");
        }
    }

    /**
     * 发起视频
     */
    private void putLaunch() {
        // Sends the chosen company and inspector to check/save, with edition fixed at 1. On
        // success, the returned id is passed to getUrl() through the presenter given by adopt, and
        // that result arrives at setMenu.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", enterprise.getId());
        map.put("inspectionId", inspectorBean.getId());
        map.put("checkType", type);
        map.put("edition", 1);
        map.put("companyName", enterprise.getName());
        map.put("inspector", inspectorBean.getUsername());
        NextObservable.submissionBody("api-web/check/save", map, new Observer<BaseEntrie<Object>>() {
            @Override
            public void onNext(BaseEntrie<Object> bean) {
                hideLoading();
                if (bean.isOk()) {
                    // Kept in a field because setAdapterDate later reads its "url" entry for the
                    // room name.
                    data = (Map<String, Object>) bean.getData(Map.class, true);
                    if (data != null){
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", data.get("id"));
                        presenter.onGetMenu(getUrl(), map);
                    }else  ToastUtils.s(getContext(), "发起视频失败!");
                }else {
                    ToastUtils.s(getContext(), bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                ToastUtils.s(getContext(), error);
            }
        });
    }

    @Override
    public void setMenu(BaseEntrie result) {
        // Defers entirely to the base class, which handles the getById result.
        super.setMenu(result);
    }

    @Override
    protected String getUrl() {
        return "api-web/check/getById";
    }

    /**
     * 动态数据条位置
     * @param view
     */
    @Override
    public void onItemObjectClick(View view, int position, Object object) {
        // A String object is the title of the tapped header or remark row. A GridImageAdapter
        // object means the image-add control of a content row was tapped.
        if (object instanceof String) {
            // Gives the view an integer tag of -1 when it has none, because getInspector casts the
            // tag to int for the picker's initial selection.
            if (!(view.getTag() instanceof Integer)) view.setTag(-1);
            switch ("" + object) {
                case "企业名称":
                    textView = (TextView) view;
                    Intent intent = new Intent(getContext(), BaseProcessActivity.class);
                    // The request code is stored so onActivityResult can recognise the enterprise
                    // result. textView is kept so the chosen name can be written into it.
                    REQUESTCODE = 10083;
                    intent.putExtra("title", "企业选择");
                    intent.putExtra("fragmentString", SelectListFragment.class.getName());
                    ActivityUtils.startActivityForResult(getActivity(),
                            intent, REQUESTCODE);
                    break;
                case "企业巡检员":
                    // Uses the cached inspector list if present. Otherwise it fetches the list,
                    // which needs an enterprise first.
                    if (inspectorBeans != null && inspectorBeans.size() > 0) {
                        OverUtil.showPickerView(getContext(), -1, inspectorBeans,
                                (TextView) view, "请选择企业巡检员", new OnItemObjectClick() {
                                    @Override
                                    public void onItemObjectClick(View view, int position, Object object) {
                                        // Choosing an inspector replaces row 2 with that
                                        // inspector's maintenance type.
                                        inspectorBean = (InspectorBean) object;

                                        ((LaunchAbolishAdapter) mAdapter).addDate(new InfoItemBean("维护类型",
                                                inspectorBean.getCheckTypeCh(), 4,
                                                false, false, 0, 0), 2);
                                    }
                                });
                    } else {
                        if (enterprise != null) {
                            getInspector((TextView) view, enterprise.getId());
                        }else ToastUtils.s(getContext(), "请先选择企业！");
                    }
                    break;
                case "检查内容备注说明:":
                    // Converts the adapter row into a content index by subtracting the three
                    // header rows. For example, row 4 becomes content 1.
                    positionItem = position - itemPosition;
                    getRemark((TextView) view);
                    break;
            }
        }else if (object instanceof GridImageAdapter) {
            positionItem = position - itemPosition;
            // Rebuilds the rows with only the tapped content row in edit mode, then opens the
            // gallery. Its result comes back to onActivityResult with PictureConfig.CHOOSE_REQUEST.
            mAdapter.setViewDate();
            ((LaunchAbolishAdapter) mAdapter).setDate(setAdapterDataView(positionItem));
            // Allows between one and nine compressed images, shown four per row in the gallery.
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .maxSelectNum(9)
                    .compress(true)//是否压缩
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)//多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * 设置巡检数据展示视图
     * @param position
     * @return
     */
    private List<InfoItemBean> setAdapterDataView(int position) {
        // Requires enterprise, inspectorBean and mDate to be set. The header rows are read-only.
        // Only the content at position gets the edit flag, so position 1 out of three contents
        // makes row 4 the editable one.
        List<InfoItemBean> list = new ArrayList<>();
        String name = enterprise.getName();
        list.add(new InfoItemBean("企业名称", name, 3,
                false, false, 0, 0));
        name = inspectorBean.getUsername();
        list.add(new InfoItemBean("企业巡检员", name, 3,
                false, false, 0, 0));
        name = inspectorBean.getCheckTypeCh();
        list.add(new InfoItemBean("维护类型", name, 4,
                false, false, 0, 0));
        if (((VideoBean)mDate).getCheckContentList() != null && ((VideoBean)mDate).getCheckContentList().size()>0) {
            for (int i=0;i<((VideoBean)mDate).getCheckContentList().size();i++) {
                boolean editIs = false;
                if (i == position) editIs = true;
                CheckContentBean bean = ((VideoBean)mDate).getCheckContentList().get(i);
                list.add(new InfoItemBean("", "", 1,
                        true, editIs, bean, 0));
            }
        }
        return list;
    }



    /**
     * 修改或者图片照片变化简单数据
     */
    public void putData() {
        // Proceeds only when the adapter's inspect() check passes. If no row carries new files,
        // each type-1 row's bean is copied back into the content list at i - itemPosition and the
        // record is submitted straight away. Otherwise each flagged row uploads its files, and
        // putFile submits once the counts match.
        if (mAdapter.inspect()) {
            if (getIsF() == 0) {
                for (int i=0;i<((LaunchAbolishAdapter)mAdapter).getDate().size();i++) {
                    if (((LaunchAbolishAdapter)mAdapter).getDate().get(i).getType() == 1) {
                        CheckContentBean bean = (CheckContentBean)((LaunchAbolishAdapter)mAdapter).getDate().get(i).getOption();
                        ((VideoBean)mDate).getCheckContentList().set(i-itemPosition, bean);
                    }
                }
                presenter.submissionBody("api-web/check/submitCheck", OverUtil.javaBeanToMap(mDate));
            }else {
                for (int i=0;i<((LaunchAbolishAdapter)mAdapter).getDate().size();i++) {
                    if (((LaunchAbolishAdapter)mAdapter).getDate().get(i).getType() == 1) {
                        CheckContentBean bean = (CheckContentBean)((LaunchAbolishAdapter)mAdapter).getDate().get(i).getOption();
                        ((VideoBean)mDate).getCheckContentList().set(i-itemPosition, bean);
                        if (bean.isF()) {
                            List<String> list = new ArrayList<>();
                            list.addAll(bean.getUrl());
                            //删除最后一个占位
                            list.remove(bean.getUrl().size()-1);
                            putFile(list, i-itemPosition);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获得已上传数
     * @return
     */
    private int getNumber() {
        // Counts contents that putFile has marked as uploaded.
        int number = 0;
        for (int i=0;i<((VideoBean)mDate).getCheckContentList().size();i++) {
            if (((VideoBean)mDate).getCheckContentList().get(i).isNumber()) number++;
        }
        return number;
    }

    /**
     * 获得含新增文件的条目数
     * @return
     */
    private int getIsF() {
        // Counts adapter rows of type 1 whose bean has the new-file flag set.
        int number = 0;
        for (int i=0;i<((LaunchAbolishAdapter)mAdapter).getDate().size();i++) {
            if (((LaunchAbolishAdapter)mAdapter).getDate().get(i).getType() == 1 &&
                    ((CheckContentBean)((LaunchAbolishAdapter)mAdapter).
                            getDate().get(i).getOption()).isF()) {
                number++;
            }
        }
        return number;
    }

    /**
     * 上传图片
     * @param url
     */
    private void putFile(List<String> url, int p) {
        showLoading();
        // Uploads the local paths in one request. The returned strings become the content's
        // evidence, joined by getSealUrl.
        NextObservable.doUpMoreSignature("/api-web/attachment/anonymous/all/10", url, new Observer<BaseEntrie<List<String>>>() {
            @Override
            public void onNext(BaseEntrie<List<String>> bean) {
                hideLoading();
               if (bean.isOk()) {
                   List<String> strings = bean.getData(new TypeToken<List<String>>(){}.getType(), true);
                   ((VideoBean)mDate).getCheckContentList().get(p).setNumber(true);
                   ((VideoBean)mDate).getCheckContentList().get(p).setEvidence(getSealUrl(strings));
                   // Submission waits until the uploaded count equals the flagged count. With two
                   // flagged rows, the first response does not submit and the second one does.
                   if (getNumber() == getIsF()) presenter.submissionBody("api-web/check/submitCheck", OverUtil.javaBeanToMap(mDate));
               }else ToastUtils.s(getContext(), "上传图片失败!");

            }

            @Override
            public void onError(String error) {
                hideLoading();
                ToastUtils.s(getContext(), error);
            }
        });
    }

    /**
     * 询问相关人员
     * @param view
     */
    private void getInspector(TextView view, String companyId) {
        // Fetches the users for the company. With a view, it opens the picker preset from the
        // view's tag. With a null view, as after a new enterprise is chosen, it only refreshes the
        // cached list.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        NextObservable.getInspector("api-user/user/getUserList",
                map, new Observer<BaseEntrie<List<InspectorBean>>>() {
            @Override
            public void onNext(BaseEntrie<List<InspectorBean>> bean) {
                hideLoading();
                if (bean.isOk()) {
                    inspectorBeans = bean.getData(new TypeToken<List<InspectorBean>>(){}.getType(), true);
                    if (inspectorBeans != null && inspectorBeans.size()>0 && view != null) {
                        // The integer tag was set in onItemObjectClick before this call.
                        OverUtil.showPickerView(getContext(), (int)view.getTag(), inspectorBeans,
                                view, "请选择检查人员名称", new OnItemObjectClick() {
                                    @Override
                                    public void onItemObjectClick(View view, int position, Object object) {
                                        inspectorBean = (InspectorBean) object;
                                    }
                                });
                    }else if (inspectorBeans == null){
                        ToastUtils.s(getContext(), "暂无检查人员!");
                    }
                }else {
                    ToastUtils.s(getContext(), bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                ToastUtils.s(getContext(), error);
            }
        });
    }

    /**
     * Appends a comma after every entry. For example, [x, y] gives "x,y," and an empty list gives
     * "".
     */
    private String getSealUrl(List<String> files) {
        StringBuilder builder = new StringBuilder();
        for (int i=0;i<files.size();i++) {
            builder.append(files.get(i)).append(",");
        }
        return builder.toString();
    }

    /**
     * 关联多选弹框
     * @param textView
     */
    private MultiplePopupWindow singlePopupWindow;
    /**
     * Offers the remark contents as a multiple-choice list. Confirming writes the joined selected
     * titles into textView, and cancelling only closes the window.
     */
    private void setMultipleDialog(Activity activity, List<RemarkBean> dateBeans, TextView textView) {
        List<InfoItemBean> beanList = new ArrayList<>();
        for (int i=0;i<dateBeans.size();i++) {
            beanList.add(new InfoItemBean(dateBeans.get(i).getContent(), "", 0));
        }
        singlePopupWindow = new MultiplePopupWindow(activity, beanList);
        singlePopupWindow.setTitle("常用备注选择");
        singlePopupWindow.setDetermine("确定");
        singlePopupWindow.setPopupWindouOnclick(new IosPopupWindow.PopupWindouOnclick() {
            @Override
            public void popupOnclick(View view) {
                switch (view.getId()) {
                    case R.id.tv_determines:
                        MultiplePopupWindowAdapter adapter = singlePopupWindow.getMultipleAdapter();
                        boolean isClick = false;
                        StringBuffer buffer = new StringBuffer();
                        for (int i=0;i<adapter.getDate().size();i++) {
                            if (adapter.getDate().get(i).isEdit()) {
                                if (isClick) buffer.append(",");
                                isClick = true;
                                buffer.append(adapter.getDate().get(i).getTitle());
                                // A comma separates selected entries. So selecting entries 0 and
                                // 1 of three gives "a,b", and selecting all three gives "a,b,c".
                            }
                        }
                        // With nothing selected, a toast is shown and the window stays open.
                        if (!isClick) {
                            ToastUtils.s(getContext(), "请选择医废类型!");
                            return;
                        }
                        textView.setText(buffer.toString());
                        if (singlePopupWindow != null) singlePopupWindow.dismiss();
                        break;
                    case R.id.tv_cancel:
                        if (singlePopupWindow != null) singlePopupWindow.dismiss();
                        break;
                }
            }
        });
        singlePopupWindow.showAtScreenBottom(mRecyclerView);
    }

    /**
     * 获取常用备注信息
     * @param view
     */
    private void getRemark(final TextView view) {
        // Looks up common remarks for the selected content's check item, falling back to content 0
        // when positionItem is -1. A non-empty result opens the multiple-choice dialog.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        List<CheckContentBean> date = ((VideoBean)mDate).getCheckContentList();
        map.put("itemId", date.get(positionItem == -1 ? 0 : positionItem).getCheckItemId());
        NextObservable.getRemark(map, new Observer<BaseEntrie<List<RemarkBean>>>() {
            @Override
            public void onNext(BaseEntrie<List<RemarkBean>> bean) {
                hideLoading();
                if (bean.isOk()) {
                    List<RemarkBean> remarkBeans = bean.getData(new TypeToken<List<RemarkBean>>(){}.getType(), true);
                    if (remarkBeans != null && remarkBeans.size()>0) {
                        setMultipleDialog(getActivity(), remarkBeans, view);
                    }else ToastUtils.s(getContext(), "暂无常用备注!");
                }else ToastUtils.s(getContext(), bean.getMsg());
            }

            @Override
            public void onError(String error) {
                hideLoading();
                ToastUtils.s(getContext(), error);
            }
        });
    }

    @Override
    protected void noDate(boolean isF) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two results. For the gallery, new paths come first, then the row's existing urls
        // with the first empty entry removed, then one empty placeholder. For example, existing
        // [u1, ""] plus picks p1 and p2 gives [p1, p2, u1, ""]. For the enterprise picker, the
        // chosen company replaces the previous one.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<String> lists = new ArrayList<>();
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LatteLogger.i("图片选择结果回调" + selectList);
                for (int i=0;i<selectList.size();i++) {
                    lists.add(OverUtil.getPicturePath(selectList.get(i)));
                }
                CheckContentBean bean = (CheckContentBean) ((LaunchAbolishAdapter)mAdapter)
                        .getDate().get(positionItem+itemPosition).getOption();
                if (bean.getUrl() != null) { lists.addAll(bean.getUrl()); lists.remove(""); }
                lists.add("");
                bean.setF(true);
                bean.setUrl(lists);
                ((LaunchAbolishAdapter)mAdapter).addDate(new InfoItemBean("", "", 1,
                        true, true, bean, 0), positionItem+itemPosition);
            }else if (requestCode == REQUESTCODE) {
                // A new enterprise clears the inspector, resets row 1 to blank and editable, and
                // reloads the inspector cache without opening a picker.
                enterprise = (CompanyDateBean) data.getSerializableExtra("character"); //调用getSerializableExtra传入key
                if (textView != null) textView.setText(enterprise.getName());
                if (enterprise != null) {
                    inspectorBean = null;
                    ((LaunchAbolishAdapter) mAdapter).addDate(new InfoItemBean("企业巡检员", "",
                            3, true, true, 0, 0),1);
                    getInspector(null,enterprise.getId());
                }
            }
        }
    }

    /**
     * 截图图片返回
     * @param base64
     */
    @JavascriptInterface
    public void imageData(String base64) {
        // Called by page script with a PNG data URI. The prefix is stripped, the capture is marked
        // as a photo, and the naming dialog is requested through show.
        if (base64 != null) {
            file = base64.replace("data:image/png;base64,", "");
            isPhoto = true;
            show("截图");
        }else ToastUtils.s(getContext(), "截图失败!");
    }

    /**
     * 录制视频返回
     * @param base64
     */
    private boolean isF;
    @JavascriptInterface
    public void endRecord(String base64) {
        // Clears the recording flag so another recording can start. The WebM prefix is stripped
        // and the video is saved at once under the default name, without the naming dialog.
        isF = false;
        if (base64 != null) {
            file = base64.replace("data:video/webm;base64,", "");
            isPhoto = false;
            saveVideo("");
        }else ToastUtils.s(getContext(), "录制失败!");
    }

    /**
     * 弹框显示
     * @param aa
     */
    private void show(String aa) {
        // Emits on the main thread so setDialog builds the popup there. Calls from page script
        // arrive on a WebView background thread rather than the UI thread.
        Observable.create((ObservableEmitter<String> emitter) -> {
            emitter.onNext(aa);
            emitter.onComplete();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String string) {
                        setDialog(string);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取图片或者视频地址数据
     */
    private void setFile(String file, String aa) {
        // Prepends the saved path to the selected row's url list, starting from [""] when there is
        // none. For example, null gives [path, ""] and [a, ""] gives [path, a, ""]. The row is
        // then flagged and redrawn on the main thread.
        ToastUtils.s(getContext(), aa+"成功!");
        Observable.create((ObservableEmitter<List<String>> emitter) -> {
            ((LaunchAbolishAdapter)mAdapter).setViewDate();
            CheckContentBean bean = (CheckContentBean) ((LaunchAbolishAdapter)mAdapter)
                    .getDate().get(positionItem+itemPosition).getOption();
            List<String> lists;
            if (bean.getUrl() != null) lists = bean.getUrl();
            else { lists = new ArrayList<>(); lists.add(""); }
            lists.add(0, file);
            emitter.onNext(lists);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<String> lists) {
                        CheckContentBean bean = (CheckContentBean) ((LaunchAbolishAdapter) mAdapter)
                                .getDate().get(positionItem+itemPosition).getOption();
                        bean.setF(true);
                        bean.setUrl(lists);
                        ((LaunchAbolishAdapter)mAdapter).addDate(new InfoItemBean("", "",
                                1, true, true, bean,0), positionItem+itemPosition);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 切换视角,录制,截图点击监听
     * @param view
     */
    @OnClick({R.id.tv_switch, R.id.tv_videotape, R.id.tv_screenshot})
    public void OnClickView(View view) {
        // Record and screenshot require a content row chosen through its image-add control. isF
        // blocks a second startRecord until endRecord clears it.
        switch (view.getId()) {
            case R.id.tv_switch:
                webView.loadUrl("javascript:changeCamera()");
                break;
            case R.id.tv_videotape://录制视频
                if (positionItem != -1) {
                    mAdapter.setViewDate();
                    if (!isF) {
                        isF = true;
                        webView.loadUrl("javascript:startRecord()");
                    }else ToastUtils.s(getContext(), "正在录制，请稍后...");
                }else ToastUtils.s(getContext(), "请点击添加图片按钮后截图!");
                break;
            case R.id.tv_screenshot://截图
                if (positionItem != -1) {
                    mAdapter.setViewDate();
                    webView.loadUrl("javascript:screenshot()");
                }else ToastUtils.s(getContext(), "请点击添加图片按钮后截图!");
                break;
        }

    }


    private InputPopupWindow inputPopupWindow;
    /**
     * 命名弹框提示
     *
     * @param s
     */
    private void setDialog(String s) {
        // One popup is reused and its content is cleared on each show. Clicks are routed to
        // popupOnclick on this fragment.
        if (inputPopupWindow == null) inputPopupWindow = new InputPopupWindow(getActivity(), "");
        inputPopupWindow.setTitle("是否修改" + s + "名称");
        inputPopupWindow.setContentHint("请输入" + s + "名称");
        inputPopupWindow.setContent("");
        inputPopupWindow.setPopupWindouOnclick(this);
        inputPopupWindow.showAtScreenBottom(mRecyclerView);
    }

    @Override
    public void popupOnclick(View view) {
        // Confirm requires a non-empty name. Cancel saves with an empty name, which falls back to
        // the default name.
        switch (view.getId()) {
            case R.id.tv_determine:
                if (inputPopupWindow.getContent().isEmpty()) {
                    ToastUtils.s(getContext(), "请命名!");
                } else {
                    if (isPhoto) savePhoto(inputPopupWindow.getContent());
                    else saveVideo(inputPopupWindow.getContent());
                    inputPopupWindow.dismiss();
                }
                break;
            case R.id.tv_cancel:
                if (isPhoto) savePhoto("");
                else saveVideo("");
                inputPopupWindow.dismiss();
                break;
        }
    }

    /**
     * 保存视频文件
     * @param length
     */
    private void saveVideo(String length) {
        // When OverUtil.isStringNull(length) returns true, the given text becomes the name.
        // Otherwise the default prefix plus TimeT.getTimeConnect() is used. In both cases ".mp4"
        // is appended, and a non-empty path from base64ToVideo is passed to setFile.
        String name = OverUtil.isStringNull(length) ? length : "巡检视频" + TimeT.getTimeConnect();
        name += (".mp4");
        String path = OverUtil.base64ToVideo(file, name);
        if (path != null && !path.isEmpty()) setFile(path, "录制");
        else ToastUtils.s(getContext(), "录制失败!");
    }

    /**
     * 保存图片文件
     * @param length
     */
    private void savePhoto(String length) {
        // Unlike saveVideo, the true branch also appends the time to the given name. The decoded
        // bitmap is saved, and the returned name is passed to setFile when it is not null.
        String name = OverUtil.isStringNull(length) ? length + TimeT.getTimeConnect() : "巡检截图" + TimeT.getTimeConnect();
        name += (".png");
        Bitmap bitmap = OverUtil.base64ToBitmap(file);
        name = OverUtil.savePicture(getContext(), bitmap, name);
        if (name != null) setFile(name, "截图");
        else ToastUtils.s(getContext(), "截图失败!");
    }
}
