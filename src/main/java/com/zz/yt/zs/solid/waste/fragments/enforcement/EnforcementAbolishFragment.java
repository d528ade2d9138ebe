/*
 * Shows one enforcement record from "OPERATE" as a record row plus a handling row holding detail
 * text and an image grid. When the record's dealStatus is "0", the grid gets a trailing empty
 * entry and the row is flagged editable. Tapping the grid opens the picture selector, and
 * onActivityResult replaces that grid's paths. Submitting first uploads the chosen local images
 * with the trailing entry dropped. Then it posts the record id, the entered detail and the
 * comma-joined returned paths to the deal endpoint through the presenter.
 */
package com.zz.yt.zs.solid.waste.fragments.enforcement;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.EnforcementAbolishAdapter;
import com.zz.yt.zs.solid.waste.adapters.GridImageAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.EnforcementBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.enforcement.EnforcementAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.enforcement.EnforcementAbolishModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.GlideEngine;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 辅助执法详情及处理
 */
public class EnforcementAbolishFragment extends BaseProcessFragment<EnforcementAbolishAdapter, Object, InfoItemBean, EnforcementAbolishContract> implements EnforcementAbolishAdapter.OnItemImageListener {
    
    private EnforcementBean enforcementBean;
    /**
     * Set in onItemClick and used in onActivityResult, so the picked images land in the grid that
     * was tapped.
     */
    private GridImageAdapter gridImageAdapter;
    
    @Override
    protected Object setLayout() {
        return R.layout.enforcementabolish_fragment;
    }
    
    @Override
    protected EnforcementAbolishAdapter getAdapter() {
        // Unlike an empty start, rows are built immediately here, so enforcementBean must already
        // be read from the bundle.
        return new EnforcementAbolishAdapter(getContext(), setAdapterDate(), mRecyclerView);
    }
    
    @Override
    protected void initView() {
        // On API 21 and above, the layout is drawn behind translucent status and navigation bars
        // before the base view setup runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        super.initView();
        // The title comes from the "title" key that EnforcementListFragment puts.
        mTitles.setText(mBundle.getString("title"), R.color.white);
        mTitles.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        mAdapter.setOnItemImageListener(this);
    }
    
    @Override
    protected void getBundle() {
        super.getBundle();
        enforcementBean = (EnforcementBean) mBundle.getSerializable("OPERATE");
    }
    
    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> mInfoItemBeans = new ArrayList<>();
        if (enforcementBean != null) {
            mInfoItemBeans.add(new InfoItemBean("", "", 0, true, true, enforcementBean, 0));
            List<String> urlDate = new ArrayList<>();
            // dealUrl holds comma-separated server paths, each turned into a preview URL; for
            // example "a.jpg,b.jpg" yields two URLs.
            if (enforcementBean.getDealUrl() != null && !enforcementBean.getDealUrl().isEmpty()) {
                for (int i = 0; i < Arrays.asList(enforcementBean.getDealUrl().split(",")).size(); i++) {
                    urlDate.add("https://www.preview-server.example/api-web/preview/anonymous?path=" + Arrays.asList(enforcementBean.getDealUrl().split(",")).get(i));
                }
            }
            // For status "0", the empty entry is appended after any existing images; with no
            // dealUrl the grid holds just [""].
            if (enforcementBean.getDealStatus().equals("0")) {
                urlDate.add("");
            }
            // The row's content carries dealDetail, and its editable flag is true only when status
            // is "0".
            mInfoItemBeans.add(new InfoItemBean("", enforcementBean.getDealDetail(), 1, true, enforcementBean.getDealStatus().equals("0") ? true : false, urlDate, 0));
        }
        return mInfoItemBeans;
    }
    
    @Override
    protected Type getType() {
        return new TypeToken<Object>() {
        }.getType();
    }
    
    @Override
    public BaseProcessModel<Object, EnforcementAbolishContract> createModel() {
        return new EnforcementAbolishModel();
    }
    
    @Override
    protected String getUrl() {
        return "/api-web/illegalDeal/deal";
    }
    
    
    @Override
    public void onItemClick(int position, GridImageAdapter mAdapter) {
        this.gridImageAdapter = mAdapter;
        // The position is not used. The selector allows 1 to 9 compressed images, and its result
        // returns to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(getActivity())
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(9)
            .minSelectNum(1)
            .compress(true)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    
    @Override
    public void onSubmitClick(View view) {
        // Upload and submission proceed only when the adapter's setViewDate returns true.
        if (mAdapter.setViewDate()) {
            // Copies row 1's path list so removing the last entry does not change the grid's own
            // data; the removed entry is the trailing "" appended in setAdapterDate or
            // onActivityResult.
            List mOption = new ArrayList((List) ((InfoItemBean) mAdapter.getDate().get(1)).getOption());
            mOption.remove(mOption.size() - 1);
            showLoadingDialog(getContext());
            // The upload URL is the attachment path with 20 appended as a literal segment.
            String url = "/api-web/attachment/anonymous/all/" + 20;
            NextObservable.doUpMoreSignature(url, mOption, new Observer<BaseEntrie<List<String>>>() {
                // Both callbacks hide the loading dialog shown before the upload.
                @Override
                public void onError(String strMsg) {
                    hideLoadingDialog();
                    ToastUtils.showShort(strMsg);
                }
                
                @Override
                public void onNext(BaseEntrie<List<String>> stringBaseEntrie) {
                    hideLoadingDialog();
                    if (stringBaseEntrie.isOk()) {
                        List<String> baseEntityDatas = stringBaseEntrie.getData(new TypeToken<List<String>>() {
                        }.getType(), true);
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("id", enforcementBean.getId());
                        hashMap.put("dealDetail", mAdapter.getDate().get(1).getContent());
                        // The uploaded server paths are joined by getSealUrl into the same comma
                        // form that setAdapterDate splits.
                        hashMap.put("dealUrl", getSealUrl(baseEntityDatas));
                        presenter.submissionBody(getUrl(), hashMap);
                    } else
                        ToastUtils.showShort("上传图片失败!");
                }
            });
        }
    }
    
    /**
     * Appends a comma after every element, so ["x","y"] becomes "x,y," and an empty list becomes
     * "".
     */
    private String getSealUrl(List<String> baseEntityDatas) {
        StringBuilder mStringBuilder = new StringBuilder();
        for (int i = 0; i < baseEntityDatas.size(); i++) {
            mStringBuilder.append(baseEntityDatas.get(i));
            mStringBuilder.append(",");
        }
        return mStringBuilder.toString();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections, or results with no data, leave the grid unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<String> pathDate = new ArrayList<>();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LatteLogger.i("图片选择结果回调" + selectList);
                    for (int i = 0; i < selectList.size(); i++) {
                        pathDate.add(OverUtil.getPicturePath(selectList.get(i)));
                    }
                    // Re-appends the empty entry after the new selection, which replaces rather
                    // than extends the previous one. This keeps onSubmitClick's removal of the
                    // last entry dropping that slot instead of a photo.
                    pathDate.add("");
                    gridImageAdapter.setDate(pathDate);
                    break;
            }
        }
    }
    
}
