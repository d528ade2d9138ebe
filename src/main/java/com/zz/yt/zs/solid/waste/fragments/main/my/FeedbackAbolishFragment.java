/*
 * Shows a feedback form in two modes chosen by the "type" argument. Mode 0 is a new entry, where
 * the user picks a category, types a description and can attach images. Mode 1 is a read-only view
 * of a FeedbackBean passed as "entry". On submit, selected images are uploaded first and the
 * returned paths are joined into a comma-separated attachmentUrl before the feedback is posted;
 * without images the post is sent directly. In new-entry mode the image grid's data is kept ending
 * with an empty string, which the upload step strips. A successful post finishes the host activity
 * with RESULT_OK.
 */
package com.zz.yt.zs.solid.waste.fragments.main.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelnobex.android.jar.change.ChangeRecyclerView;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BaseFragment;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.GridImageAdapter;
import com.zz.yt.zs.solid.waste.bean.FeedbackBean;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.GlideEngine;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FeedbackAbolishFragment extends BaseFragment {
    @BindView(R.id.rg_choice)
    RadioGroup mChoice;
    @BindView(R.id.ed_content)
    EditText mContent;
    @BindView(R.id.rc_icons)
    ChangeRecyclerView mIcons;
    @BindView(R.id.id_btn_submit)
    Button mSubmit;

    @BindView(R.id.rb_one)
    RadioButton mOne;
    @BindView(R.id.rb_two)
    RadioButton mTwo;
    @BindView(R.id.rb_three)
    RadioButton mThree;

    private GridImageAdapter gridImageAdapter;
    /**
     * Category label sent as "type" in the request. It starts as the label of rb_one and is
     * replaced by the radio group listener.
     */
    private String mark = "用户体验";
    /**
     * 0 for a new entry, 1 for read-only detail; read from the arguments in initView.
     */
    private int type;
    private FeedbackBean feedbackBean;

    @Override
    protected Object setLayout() {
        return R.layout.feedbackabolish_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    private void initView() {
        mBundle = getArguments();
        // Bundle.getInt returns 0 when the key is absent, so a missing type opens the new-entry
        // form.
        type = mBundle.getInt("type");
        // The third argument is true only in new-entry mode.
        gridImageAdapter = new GridImageAdapter(getContext(), new ArrayList<String>(), type == 0);
        mIcons.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mIcons.setAdapter(gridImageAdapter);
        if (type == 1) {
            setViewData();
        } else {
            // A new form starts with a single empty entry, so the data size is 1 until images are
            // picked; the submit check depends on this.
            List<String> date = new ArrayList<>();
            date.add("");
            gridImageAdapter.setDate(date);
        }
        gridImageAdapter.setOnItemImageListener(new GridImageAdapter.OnItemImageListener() {
            @Override
            public void onItemClick(int position, long viewType) {
                // Opens a multi-select image gallery limited to 1 to 9 images, compressed and
                // shown four per row. The result is expected in onActivityResult under
                // PictureConfig.CHOOSE_REQUEST.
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
        });
        mChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any checked id other than the three buttons leaves mark unchanged.
                switch (checkedId) {
                    case R.id.rb_one:
                        mark = "用户体验";
                        break;
                    case R.id.rb_two:
                        mark = "系统崩溃";
                        break;
                    case R.id.rb_three:
                        mark = "服务态度";
                        break;
                }
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContent.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入遇到的问题");
                    return;
                }
                // A size above one means at least one picked image besides the trailing empty
                // string. For example, three picked images give a size of 4 and go through
                // putFile.
                if (gridImageAdapter.getData().size() > 1) {
                    putFile();
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", mark);
                    map.put("explain", mContent.getText().toString());
                    putData(map);
                }
            }
        });
    }

    private void setViewData() {
        // In detail mode the submit button is hidden, and the text field and radio buttons are
        // passed to OverUtil with false. The form is shown but never sent.
        feedbackBean = (FeedbackBean) mBundle.getSerializable("entry");
        mSubmit.setVisibility(View.GONE);
        OverUtil.noEdit(mContent, false);
        OverUtil.noOnClick(mOne, false);
        OverUtil.noOnClick(mThree, false);
        OverUtil.noOnClick(mTwo, false);
        mContent.setText(feedbackBean.getExplain());
        if (feedbackBean != null) {
            if (feedbackBean.getType() != null) {
                if (feedbackBean.getType().equals("用户体验")) {
                    mOne.setChecked(true);
                } else if (feedbackBean.getType().equals("系统崩溃")) {
                    mTwo.setChecked(true);
                } else if (feedbackBean.getType().equals("服务态度")) {
                    mThree.setChecked(true);
                }
            }
            List<String> list = new ArrayList<>();
            // Each comma-separated stored path gets the preview address as a prefix. String.split
            // drops trailing empty strings, so a stored value such as "a,b," from getSealUrl
            // yields two entries. Unlike new-entry mode, no empty entry is appended here.
            if (feedbackBean.getAttachmentUrl() != null && !feedbackBean.getAttachmentUrl().isEmpty()) {
                for (int i = 0; i < Arrays.asList(feedbackBean.getAttachmentUrl().split(",")).size(); i++) {
                    list.add("https://files.example/api-web/preview/anonymous?path=" + Arrays.asList(feedbackBean.getAttachmentUrl().split(",")).get(i));
                }
                gridImageAdapter.setDate(list);
            }
        }
    }

    private void putFile() {
        // Works on a copy before dropping the trailing empty entry, so the grid's own list keeps
        // it.
        List<String> list = new ArrayList<>(gridImageAdapter.getData());
        list.remove(list.size() - 1);
        showLoadingDialog(getContext());
        NextObservable.doUpMoreSignature("/api-web/attachment/anonymous/all/20", list, new Observer<BaseEntrie<List<String>>>() {
            @Override
            public void onError(String message) {
                hideLoadingDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<List<String>> objectBase) {
                // The dialog is hidden here and shown again by putData, so the upload and the post
                // each get their own loading phase.
                hideLoadingDialog();
                if (objectBase.isOk()) {
                    // The response data is parsed as a list of stored file paths, which become the
                    // attachmentUrl value.
                    List<String> list = objectBase.getData(new TypeToken<List<String>>() {
                    }.getType(), true);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", mark);
                    map.put("explain", mContent.getText().toString());
                    map.put("attachmentUrl", getSealUrl(list));
                    putData(map);
                } else {
                    ToastUtils.showShort("上传图片失败!");
                }
            }
        });
    }

    /**
     * Posts the feedback map. On success the host activity is finished with RESULT_OK, so the
     * screen that started it for a result is told. The getActivity check skips this when the
     * fragment is no longer attached.
     */
    private void putData(HashMap<String, Object> map) {
        showLoadingDialog(getContext());
        NextObservable.submissionBody("/api-web/sysFeedback/insert", map, new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String message) {
                hideLoadingDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<Object> objectBase) {
                hideLoadingDialog();
                if (objectBase.isOk()) {
                    ToastUtils.showShort("操作成功");
                    if (getActivity() != null) {
                        Intent intent = new Intent();
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else {
                    ToastUtils.showShort(objectBase.getMsg());
                }
            }
        });
    }

    /**
     * Appends a comma after each item, including the last: ["a", "b"] becomes "a,b,", and an empty
     * list gives an empty string.
     */
    private String getSealUrl(List<String> larray) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < larray.size(); i++) {
            builder.append(larray.get(i));
            builder.append(",");
        }
        return builder.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        List<String> list = new ArrayList<>();
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        LatteLogger.i("图片选择结果回调" + selectList);
                        for (int i = 0; i < selectList.size(); i++) {
                            list.add(OverUtil.getPicturePath(selectList.get(i)));
                        }
                        list.add("");
                        gridImageAdapter.setDate(list);
                        break;
                }
            }
        }
    }
}
