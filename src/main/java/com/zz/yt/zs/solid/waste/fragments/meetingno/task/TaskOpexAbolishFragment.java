/*
 * Shows a form for an operation record, either read-only for an existing record or editable for a
 * new one, and saves the new one to the server. On creation, onBindView checks the "entry"
 * argument. With an entry, it fills the fixed views and builds the custom form's fields in CHECK
 * status. Without one, it loads the list of form templates and builds the first template's fields
 * in ADD status. show() then checks each field layout kept in hasLayout, gathers their values into
 * a map and posts it. When the save succeeds, submissionBody closes the host activity with
 * RESULT_OK.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.task;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.TaskOpexBean;
import com.zz.yt.zs.solid.waste.bean.form.FormEntry;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.tool.TimeType;
import com.zz.yt.zs.solid.waste.utils.FromUtils;
import com.quaratia.formlibrary.BaseLayout;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.bean.HintBean;
import com.quaratia.formlibrary.constant.OperationStatus;
import com.quaratia.formlibrary.factory.LayoutFactory;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class TaskOpexAbolishFragment extends Fragment {
  @BindView(R.id.id_layout_operation) protected LinearLayoutCompat operation;
  @BindView(R.id.tv_reject) protected AppCompatButton mReject;
  @BindView(R.id.tv_adopt) protected AppCompatButton mAdopt;
  protected Bundle mBundle;
  private Unbinder unbinder = null;
  protected AlertDialog alertDialog = null;
  @BindView(R.id.tv_checkAddress) EditText checkAddressView = null;
  @BindView(R.id.tv_createTime) TextView createTimeTextView = null;
  @BindView(R.id.tv_title_customForm) TextView customTitleFormTextView = null;
  @BindView(R.id.tv_customForm) TextView customFormTextView = null;
  @BindView(R.id.ll_content) LinearLayout contentLayout = null;
  private List<FormEntry> formEntry = null;
  private TaskOpexBean taskOpexBean;
  private List<FieldBean> detail;
  /**
   * Field layouts keyed by their index in detail; an index is absent when the factory failed to
   * build that field, and show() skips it.
   */
  private final HashMap<Integer, BaseLayout> hasLayout = new HashMap<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.activity_add_task_opex, container, false);
    if (rootView != null) {
      unbinder = ButterKnife.bind(this, rootView);
      onBindView();
    }

    return rootView;
  }

  private void onBindView() {
    // setPadding takes pixels, so this inset does not scale with screen density.
    operation.setPadding(24, 0, 24, 0);
    Bundle bundle = getArguments();
    if (bundle != null) {
      taskOpexBean = (TaskOpexBean) bundle.getSerializable("entry");
    }
    // An entry means an existing record: the picker and action buttons are hidden and the address
    // is disabled, so nothing can be changed or submitted.
    if (taskOpexBean != null) {
      customTitleFormTextView.setVisibility(View.GONE);
      customFormTextView.setVisibility(View.GONE);
      operation.setVisibility(View.GONE);
      if (checkAddressView != null) {
        checkAddressView.setText(taskOpexBean.getCheckAddress());
        checkAddressView.setEnabled(false);
      }
      if (createTimeTextView != null) {
        createTimeTextView.setText(taskOpexBean.getCreateTime());
      }
      setLaunchData(taskOpexBean.getCustomFormData(), OperationStatus.CHECK);
    } else {
      if (createTimeTextView != null) {
        createTimeTextView.setOnClickListener(v -> OverUtil.setTime(getContext(), createTimeTextView,
            "请选择运维时间",
            TimeType.YEAR_MONTH_DAY_TIME_BRANCH_SECOND));
      }
      if (customFormTextView != null) {
        // The tag holds the selected template index, starting at the first template to match the
        // automatic load below; show() reads it to send customFormId.
        customFormTextView.setTag(0);
        customFormTextView.setOnClickListener(v -> {
          if (formEntry != null && formEntry.size() > 0) {
            OverUtil.showPickerView(getContext(), (Integer) customFormTextView.getTag(), formEntry,
                customFormTextView, "请选择表单名称", (options1, option2, option3) -> {
                  // Old fields are removed first, or the new template's fields would be stacked
                  // under the previous ones.
                  contentLayout.removeAllViews();
                  setLaunchData(formEntry.get(options1).getJsonData(), OperationStatus.ADD);
                });
          }
        });
      }
      showLoadingDialog();
      NextObservable.customForm(new Observer<BaseEntrie<List<FormEntry>>>() {
        @Override public void onError(String error) {
          hideLoadingDialog();
          LatteLogger.e(error);
        }
        @Override public void onNext(BaseEntrie<List<FormEntry>> dataBeanBaseEntrie) {
          hideLoadingDialog();
          // The response can arrive after the view is destroyed, when the bound views are already
          // null, so it is dropped.
          if (getView() == null) {
            return;
          }
          if (dataBeanBaseEntrie.isOk()) {
            LatteLogger.json(GsonUtils.toJson(dataBeanBaseEntrie));
            // getType() passes the full generic type List<FormEntry>, which a plain class literal
            // cannot express, so the list elements parse as FormEntry.
            formEntry = dataBeanBaseEntrie.getData(TaskOpexAbolishFragment.this.getType(), true);
            if (formEntry != null && formEntry.size() > 0) {
              if (customFormTextView != null) {
                customFormTextView.setText(formEntry.get(0).getPickerViewText());
              }
              setLaunchData(formEntry.get(0).getJsonData(), OperationStatus.ADD);
            }
          }
        }
      });
    }
  }

  /**
   * The anonymous TypeToken subclass keeps the generic argument at runtime for the JSON parser.
   */
  protected Type getType() {
    return new TypeToken<List<FormEntry>>() {}.getType();
  }

  /**
   * Reads the "fields" array from the template or record JSON and adds one layout per field to
   * contentLayout; it returns without change when "fields" is missing or empty.
   */
  private void setLaunchData(String jsonData, OperationStatus status) {
    LatteLogger.json(jsonData);
    String fieldJson = JsonUtils.getString(jsonData, "fields");
    if (TextUtils.isEmpty(fieldJson)) {
      return;
    }
    LatteLogger.i(fieldJson);
    detail = FromUtils.parseData(fieldJson);
    int count = detail == null ? 0 : detail.size();
    for (int i = 0; i < count; i++) {
      FieldBean bean = detail.get(i);
      HintBean hintBean = new HintBean();
      hintBean.setHint(bean.getPlaceholder());
      // A field without config gets an empty title rather than failing.
      hintBean.setTitle(bean.getConfig() == null ? "" : bean.getConfig().getLabel());
      BaseLayout<FieldBean, HintBean> layout = null;
      try {
        layout = LayoutFactory.createLayout(getActivity(), false, status, contentLayout,
            hintBean, bean);
      } catch (Exception e) {
        // A field the factory cannot build is logged and left out instead of stopping the rest of
        // the form.
        LatteLogger.e(e.getMessage());
      }
      if (layout != null) {
        hasLayout.put(i, layout);
        contentLayout.addView(layout);
      }
    }
  }

  /**
   * Runs only for a new record, since formEntry is filled only when no entry was given; validation
   * stops at the first problem: fields in order, then address, then time.
   */
  @OnClick(R.id.tv_adopt)
  void show() {
    JSONArray array = new JSONArray();
    LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();
    int count = detail == null ? 0 : detail.size();
    for (int i = 0; i < count; i++) {
      BaseLayout layout = hasLayout.get(i);
      if (layout != null) {
        // Every built layout contributes its changed-params JSON to the array, even those that
        // give no value map.
        String str = layout.getChangedParamsString();
        if (!layout.isFinish()) {
          showShort(layout.getNullHintText());
          LatteLogger.e("空提示：" + layout.getNullHintText());
          return;
        }
        if (layout.isCanGetValue()) {
          // getField only casts, so a value map that is not a HashMap fails here, at the
          // assignment.
          HashMap<String, Object> tempMap = getField(layout.getValueMap());
          if (tempMap != null && tempMap.size() > 0) {
            // putAll lets a later field overwrite an earlier field's key; the LinkedHashMap keeps
            // first-insertion order.
            valueMap.putAll(tempMap);
          }
        }
        array.add(JSON.parseObject(str));
      }
    }
    LatteLogger.json(GsonUtils.toJson(array));
    final LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    if (formEntry != null) {
      // The map is thrown away on an early return, so adding the address before checking it does
      // no harm.
      map.put("checkAddress", checkAddressView.getText().toString());
      if (TextUtils.isEmpty(checkAddressView.getText().toString())) {
        showShort(checkAddressView.getHint());
        return;
      }
      map.put("createTime", createTimeTextView.getText());
      if (TextUtils.isEmpty(createTimeTextView.getText())) {
        showShort(createTimeTextView.getHint());
        return;
      }
      // The array is wrapped in the same {"fields": [...]} shape setLaunchData reads; two fields
      // give {"fields":[{...},{...}]}.
      map.put("customFormData", "{\"fields\":" + array.toJSONString() + "}");
      if (customFormTextView != null) {
        Integer integer = (Integer) customFormTextView.getTag();
        if (integer != null) {
          map.put("customFormId", formEntry.get(integer).getId());
        }
      }
      showLoadingDialog();
      LatteLogger.json(GsonUtils.toJson(map));
      NextObservable.submissionBodyPut("api-web/operationRecord/save", map,
          new Observer<BaseEntrie<Object>>() {
            @Override public void onError(String error) {
              hideLoadingDialog();
              LatteLogger.e(error);
              showShort(error);
            }
            @Override public void onNext(BaseEntrie<Object> booleanBaseEntrie) {
              hideLoadingDialog();
              LatteLogger.i(booleanBaseEntrie.toString());
              if (booleanBaseEntrie.isOk()) {
                // Only a response that reports ok closes the screen; otherwise the server message
                // is shown and the form stays open for another try.
                submissionBody();
              } else {
                showShort(booleanBaseEntrie.getMsg());
              }
            }
          });
    }
  }

  public void submissionBody() {
    showShort("操作成功");
    if (getActivity() != null) {
      Intent intent = new Intent();
      // The list screen starts this activity with request code 1000 and receives RESULT_OK from
      // here.
      getActivity().setResult(Activity.RESULT_OK, intent);
      getActivity().finish();
    }
  }

  private void showShort(CharSequence text) {
    ToastUtils.showShort(text);
  }

  public void showLoadingDialog() {
    // The dialog is built once and reused across requests; onDestroyView clears it so a later view
    // builds it again with its own context.
    if (alertDialog == null) {
      //显示数据加载中
      alertDialog = new AlertDialog.Builder(getContext()).setView(R.layout.hai_loading_alert)
          .setCancelable(false)
          .create();
    }
    if (alertDialog.getWindow() != null) {
      alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }
    alertDialog.setCanceledOnTouchOutside(false);
    // Back and search are swallowed, and outside touches and cancel are turned off, so only
    // hideLoadingDialog closes the dialog.
    alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        //拦截搜索键和返回键
        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
          return true;
        }
        return false; // 默认返回 false
      }
    });
    if (alertDialog != null) {
      alertDialog.show();
    }
  }

  public void hideLoadingDialog() {
    if (alertDialog != null) {
      if (alertDialog.isShowing()) {
        alertDialog.dismiss();
      }
    }
  }

  @SuppressWarnings("unchecked")
  public static <T> T getField(Object o) {
    return (T) o;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dismissing before the reference is dropped keeps a dialog open during a request from
    // outliving the view.
    hideLoadingDialog();
    alertDialog = null;
    if (unbinder != null) {
      unbinder.unbind();
    }
  }
}
