/*
 * Repeating sub-table field: each row is a vertical LinearLayout of child field layouts built from
 * a deep copy of the config's row template, and the rows are stacked in addLinearLayout. setParams
 * reads the template, the existing rows and the formula list, then adds one row per existing
 * child; the add button appends more rows in ADD status. Rows register their calculation fields
 * with CalculateListenerUtil by row location. Registered TableRelateData entries get text watchers
 * that recompute column-sum results through calculate. changeParams collects every row's changed
 * beans back into the config's children and flags the first unfilled field.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.quaratia.formlibrary.BaseLayout;
import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.bean.CalculateItemBean;
import com.quaratia.formlibrary.bean.ConfigBean;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.bean.HintBean;
import com.quaratia.formlibrary.bean.TableRelateData;
import com.quaratia.formlibrary.constant.OperationStatus;
import com.quaratia.formlibrary.factory.LayoutFactory;
import com.quaratia.formlibrary.layoutcreate.LayoutHelper;
import com.quaratia.formlibrary.tool.CalculateListenerUtil;
import com.quaratia.formlibrary.tool.CalculateUtil;
import com.quaratia.formlibrary.tool.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 多条子表
 */

public class DefaultMultipleViewLayout extends BaseLayout<FieldBean, HintBean> {

  public Context context;
  private LinearLayout addLinearLayout;
  private RelativeLayout addLayout;
  /**
   * Row template from the config; each added row is built from a copy of it, and while it is null
   * or empty the add button adds nothing.
   */
  private List<FieldBean> modelData = new ArrayList<>();
  private String mTitle;
  /**
   * Location of the most recently added row; it keys mapMapLoaction and becomes the tag on that
   * row's delete button.
   */
  private int count;
  /**
   * vModels enabled through setLayoutEnableByFlag, kept so that rows added later are enabled for
   * them too.
   */
  private Set<String> editFlag;
  private boolean isCalculateItem; // 是否有公式的选项
  private List<CalculateItemBean> calculateItems;//子表中计算项
  private CalculateListenerUtil calculateListenerUtil;
  private List<TableRelateData> relateDatas = new ArrayList<>();
  private Set<EditText> allEditText = new HashSet<>();
  private Set<String> calculateVmodel = new HashSet<>();
  /**
   * Row location mapped to (formula items mapped to that row's calculation child layouts keyed by
   * vModel); deleting a row drops its entry.
   */
  private Map<Integer, Map<List<CalculateItemBean>, HashMap<String, BaseLayout>>> mapMapLoaction = new HashMap<>();
  /**
   * vModel of the formula item marked as result; its layout is disabled in every row.
   */
  private String resultModel = "";

  public DefaultMultipleViewLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public DefaultMultipleViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  public DefaultMultipleViewLayout(Context context, ViewGroup parentView,
                                   String layoutName) {
    super(context, parentView, layoutName);
    this.context = context;
  }

  @Override
  protected int setLayoutRes() {
    return R.layout.view_default_multiple_table;
  }

  @Override
  protected void setInitView(View view) {
    addLinearLayout = view.findViewById(R.id.ll_add);
    addLayout = view.findViewById(R.id.rl_add);
    addLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each tap gets a location one past the last, so delete tags and map keys stay distinct.
        if (modelData != null && modelData.size() > 0) {
          count++;
          addItemView(modelData, mTitle, count);
        }
      }
    });
  }

  @Override
  public void setParams(FieldBean bean) {
    super.setParams(bean);
    changeView(bean);
    String vModel = bean.getVModel();
    if (vModel != null && !vModel.isEmpty()) {
      setFlag(vModel);
    }
    modelData = bean.getConfig().getRow(); //子表基础数据
    // Rows added with the add button are numbered under the table's label.
    mTitle = bean.getConfig().getLabel();
    List<FieldBean> data = bean.getConfig().getChildren(); // 已经存在的子表数据
    calculateItems = bean.getConfig().getFormula(); //所有的公式和字段
    // Formula handling is on only when the formula list has at least four items; each non-empty
    // item model is then collected, and the item flagged res becomes resultModel.
    isCalculateItem = calculateItems != null && calculateItems.size() >= 4;
    if (isCalculateItem) {
      calculateListenerUtil = new CalculateListenerUtil();
      for (CalculateItemBean item : calculateItems) {
        String itemModel = item.getModel();
        if (itemModel != null && !itemModel.isEmpty()) {
          calculateVmodel.add(itemModel);
          if (item.isRes()) {
            resultModel = itemModel;
          }
        }
      }
    }
    // Existing rows are built from each child's own children with location i, leaving count at the
    // last index; e.g. three rows leave count 2, so the next tap adds location 3.
    if (data != null && data.size() > 0) {
      for (int i = 0; i < data.size(); i++) {
        FieldBean childFieldBean = data.get(i);
        count = i;
        addItemView(childFieldBean.getConfig().getChildren(), bean.getConfig().getLabel(), i);
      }
    }
  }

  @Override
  protected void changeView(FieldBean bean) {
    super.changeView(bean);
    // Any status other than ADD hides the add-row button.
    if (operationStatus != OperationStatus.ADD) {
      addLayout.setVisibility(View.GONE);
    } else {
      addLayout.setVisibility(View.VISIBLE);
    }
  }

  public void addItemView(List<FieldBean> modelData, String title, int location) {
    // Rows are built from a deep copy of the template rather than the template itself; a null or
    // empty copy adds no row.
    List<FieldBean> modelList = ListUtils.deepCopy(modelData);
    if (modelList == null || modelList.size() <= 0) {
      return;
    }
    mTitle = title;
    LinearLayout parentLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.parent_layout, null);
    HashMap<String, BaseLayout> childLayouts = new HashMap<>();
    for (int j = 0; j < modelList.size(); j++) {
      FieldBean fieldBean = modelList.get(j);
      ConfigBean config = fieldBean.getConfig();
      // Fields without a tag are given "span" before their layout is created.
      if (config.getTag() == null) {
        config.setTag("span");
      }
      HintBean hintBean = new HintBean();
      hintBean.setHint(fieldBean.getPlaceholder());
      hintBean.setTitle(fieldBean.getConfig().getLabel());
      BaseLayout<FieldBean, HintBean> baseLayout;
      // A registered layout processor is used when LayoutHelper reports it usable; otherwise
      // LayoutFactory creates the child layout.
      if (LayoutHelper.getInstance().getLayoutProcessor() != null && LayoutHelper.getInstance().getUsable()) {
        baseLayout = LayoutHelper.getInstance().createLayout(context, operationStatus, this, hintBean, fieldBean);
      } else {
        baseLayout = LayoutFactory.createLayout(context, operationStatus, this, hintBean, fieldBean);
      }
      if (editFlag != null && editFlag.contains(fieldBean.getVModel())) {
        baseLayout.setLayoutEnableByFlag(fieldBean.getVModel());
      }

      if (calculateVmodel.contains(fieldBean.getVModel())) {
        // The result field is shown but disabled, and only calculation fields go into childLayouts
        // for the listener.
        if (resultModel != null && !resultModel.isEmpty() && resultModel.equals(fieldBean.getVModel())) {
          baseLayout.setLayoutsEnable(false);
        }
        childLayouts.put(fieldBean.getVModel(), baseLayout);
      }

      // Every child except the last shows its blank spacer view.
      if (j != modelList.size() - 1) {
        baseLayout.setBlankViewVisible();
      }
      parentLayout.addView(baseLayout);
    }
    // The listener is handed the whole location map and restarted after each new row.
    if (isCalculateItem) {
      Map<List<CalculateItemBean>, HashMap<String, BaseLayout>> mapMap = new HashMap<>();
      mapMap.put(calculateItems, childLayouts);
      mapMapLoaction.put(location, mapMap);
      calculateListenerUtil.setMapLocation(mapMapLoaction);
      calculateListenerUtil.startListener();
    }
    addLinearLayout.addView(parentLayout);
    // Renumbers all rows, then attaches text watchers to any relation fields in this row.
    setVisible(title);
    getEditText();
  }

  public void setVisible(String title) {
    // setLayoutsEnable here only toggles the add button.
    setLayoutsEnable(operationStatus == OperationStatus.ADD);
    // With several rows, each gets a numbered title like "Items（2）" and, in ADD status, a visible
    // delete button; a single row shows the bare title and no delete button.
    if (addLinearLayout.getChildCount() > 1) {
      for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
        View tvDelete = addLinearLayout.getChildAt(i).findViewById(R.id.tv_delete);
        tvDelete.setVisibility(operationStatus == OperationStatus.ADD ? View.VISIBLE : View.INVISIBLE);
        TextView tvNum = addLinearLayout.getChildAt(i).findViewById(R.id.tv_num);
        tvNum.setVisibility(View.VISIBLE);
        tvNum.setText(title + "（" + (i + 1) + "）");
        // A delete tag, once set, is kept; a new row gets the current count, which equals the
        // location it was registered under.
        Object obj = tvDelete.getTag();
        if (obj != null) {
          tvDelete.setTag(obj);
        } else {
          tvDelete.setTag(count);
        }
        tvDelete.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The row is found three parents up from the delete button, so tv_delete must sit at
            // that depth in parent_layout.
            View rowLayout = (View) view.getParent().getParent().getParent();
            addLinearLayout.removeView(rowLayout);
            int tagNum = (int) view.getTag();
            // The row's calculation entry is dropped by its tag, then the remaining rows are
            // renumbered and the relation results recomputed.
            mapMapLoaction.remove(tagNum);
            setVisible(title);
            calculate();
          }
        });
      }
    } else if (addLinearLayout.getChildCount() == 1) {
      View tvDelete = addLinearLayout.getChildAt(0).findViewById(R.id.tv_delete);
      tvDelete.setVisibility(View.INVISIBLE);
      Object obj = tvDelete.getTag();
      if (obj != null) {
        tvDelete.setTag(obj);
      } else {
        tvDelete.setTag(count);
      }
      TextView tvNum = addLinearLayout.getChildAt(0).findViewById(R.id.tv_num);
      tvNum.setVisibility(View.VISIBLE);
      tvNum.setText(title);
    }
  }

  @Override
  public FieldBean changeParams(FieldBean bean) {
    finish = true;
    List<FieldBean> fieldBeans = new ArrayList<>(); //传递到表格的数据
    // This local count shadows the field and is the number of rows currently shown.
    int count = addLinearLayout.getChildCount();
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        LinearLayout linearLayout = (LinearLayout) addLinearLayout.getChildAt(i);
        List<FieldBean> fieldBeans1 = new ArrayList<>();
        FieldBean fieldBean = new FieldBean();
        ConfigBean configBean = new ConfigBean();
        // Index 0 of each row is not a field layout; the field layouts added in addItemView follow
        // it.
        for (int j = 1; j < linearLayout.getChildCount(); j++) {
          BaseLayout baseLayout = (BaseLayout) linearLayout.getChildAt(j);
          FieldBean itemBean = (FieldBean) baseLayout.getChangedParams();
          // Only the first unfinished field sets the hint, since finish is false afterwards; the
          // row index appears only with several rows, e.g. "Items(2)的Price没有填写".
          if (!baseLayout.isFinish() && finish) {
            finish = false;
            String index = count == 1 ? "" : "(" + (i + 1) + ")";
            setNullHintText(getTitle() + index + "的" + baseLayout.getTitle() + "没有填写");
          }
          fieldBeans1.add(itemBean);
        }
        configBean.setChildren(fieldBeans1);
        fieldBean.setConfig(configBean);
        // Rows are rebuilt as beans named row0, row1 and so on, each holding that row's changed
        // child beans.
        fieldBean.setVModel("row" + i);
        fieldBeans.add(fieldBean);
      }
      bean.getConfig().setChildren(fieldBeans);
      // The template is stored back as a JSON round-trip copy of modelData; with no rows the
      // config is returned untouched.
      bean.getConfig().setRow(JSONArray.parseArray(JSONArray.toJSONString(modelData), FieldBean.class));
    }
    return bean;
  }

  @Override
  protected Object getDefaultValue() {
    return t.getConfig().getDefaultValue();
  }


  /**
   * 在表单中开启某个组件的编辑
   */
  @Override
  public void setLayoutEnableByFlag(String vModel) {
    // The vModel is remembered for rows added later and applied now to every field of each
    // existing row.
    if (editFlag == null) {
      editFlag = new HashSet<>();
    }
    editFlag.add(vModel);
    int count = addLinearLayout.getChildCount();
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        LinearLayout linearLayout = (LinearLayout) addLinearLayout.getChildAt(i);
        for (int j = 1; j < linearLayout.getChildCount(); j++) {
          BaseLayout baseLayout = (BaseLayout) linearLayout.getChildAt(j);
          baseLayout.setLayoutEnableByFlag(vModel);
        }
      }
    }
  }

  @Override
  public void setTitleText() {

  }

  @Override
  public void setTextContent() {
  }

  @Override
  public void setHintText() {

  }

  @Override
  public void setLayoutsEnable(boolean b) {
    addLinearLayout.getChildCount();
    // Only the add-row button responds to enabling; the rows themselves are not touched.
    addLayout.setVisibility(b ? View.VISIBLE : View.GONE);
  }

  @Override
  public HashMap<String, Object> getValueMap() {
    // Values come from the bean's stored children, not from the rows on screen, shaped flag to row
    // vModel to (field vModel to default value). Children without a children list and fields
    // without a vModel are skipped. With no children the map is empty.
    if (modelData == null) {
      return null;
    }
    List<FieldBean> children = t.getConfig().getChildren();
    HashMap<String, Object> defaultValueMap = new HashMap<>();
    HashMap<String, Object> childMap = new HashMap<>();
    if (children != null && children.size() > 0) {
      for (FieldBean child : children) {
        List<FieldBean> childChildren = child.getConfig().getChildren();
        if (childChildren == null) {
          continue;
        }
        HashMap<String, Object> childChildMap = new HashMap<>();
        for (FieldBean childChild : childChildren) {
          if (childChild.getVModel() == null || childChild.getVModel().isEmpty()) {
            continue;
          }
          childChildMap.put(childChild.getVModel(), childChild.getConfig().getDefaultValue());
        }
        childMap.put(child.getVModel(), childChildMap);
      }
      defaultValueMap.put(getFlag(), childMap);
    }
    return defaultValueMap;
  }

  @Override
  protected FieldBean initParams() {
    return new FieldBean();
  }

  @Override
  public String getTitle() {
    return mTitle;
  }

  /**
   * Registers a result relation and wires up its fields in the rows already shown.
   */
  public void addResultLayout(TableRelateData data) {
    relateDatas.add(data);
    getEditText();
  }

  private void getEditText() {
    if (addLinearLayout.getChildCount() > 0) {
      // Models of every relation are gathered into mSet as the loop goes.
      Set<String> mSet = new HashSet<>();
      for (TableRelateData data : relateDatas) {
        List<CalculateItemBean> calculateItemBeans = data.getCalculateItemBeans();
        if (calculateItemBeans != null && calculateItemBeans.size() > 0) {
          for (CalculateItemBean bean : calculateItemBeans) {
            String model = bean.getModel();
            if (model != null && !model.isEmpty()) {
              mSet.add(bean.getModel());
            }
          }
        }
        for (String tag : mSet) {
          for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            View view = ((LinearLayout) addLinearLayout.getChildAt(i)).findViewWithTag(tag);
            // Only plain edit-text fields found by their model tag in a row are watched;
            // allEditText keeps one watcher per EditText.
            if (view instanceof DefaultEditTextLayout) {
              EditText editText = view.findViewById(R.id.tv_value);
              if (!allEditText.contains(editText)) {
                allEditText.add(editText);
                editText.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence s, int start, int before, int count) {

                  }

                  @Override
                  public void afterTextChanged(Editable s) {
                    // Clearing a field tags it with 0, so calculate then counts it as "0" instead
                    // of skipping the relation.
                    if (s.toString().isEmpty()) {
                      editText.setTag(0);
                    }
                    calculate();
                  }
                });
              }
            }
          }
          calculate();
        }
      }
    }
  }

  /**
   * For each relation, sums every model's values across all rows and substitutes the sums into the
   * relation's formula text. It writes the result to the relation's result view through
   * CalculateUtil with two decimal places.
   */
  private void calculate() {
    if (addLinearLayout.getChildCount() > 0) {
      // Shared across relations, so a later relation also sums the models collected for earlier
      // ones.
      Set<String> editTexts = new HashSet<>();
      dataLoop:
      for (TableRelateData data : relateDatas) {
        HashMap<String, String> valueMap = new HashMap<>();
        List<CalculateItemBean> calculateItemBeans = data.getCalculateItemBeans();
        String formulasResult = getFormula(calculateItemBeans);
        if (calculateItemBeans != null && calculateItemBeans.size() > 0) {
          for (CalculateItemBean bean : calculateItemBeans) {
            String model = bean.getModel();
            if (model != null && !model.isEmpty()) {
              editTexts.add(bean.getModel());
            }
          }
        }
        // Cleared first, so a relation that is skipped or fails to compute shows an empty result.
        data.getResultLayout().setText("");
        for (String tag : editTexts) {
          StringBuffer stringBuffer = new StringBuffer();
          for (int i = 0; i < addLinearLayout.getChildCount(); i++) {
            View view = ((LinearLayout) addLinearLayout.getChildAt(i)).findViewWithTag(tag);
            if (view instanceof DefaultEditTextLayout) {
              EditText editText = view.findViewById(R.id.tv_value);
              String value = editText.getText().toString();
              // An empty field counts as "0" once it has been cleared; one never typed in skips
              // the whole relation.
              if (value == null || value.isEmpty()) {
                if (editText.getTag() != null) {
                  value = "0";
                } else {
                  // An empty field that was never cleared leaves this result blank; the remaining
                  // results are still calculated.
                  continue dataLoop;
                }
              }
              stringBuffer.append(value);
              stringBuffer.append("+");
            }
          }
          try {
            // Drops the trailing "+", e.g. rows "2" and "3" build "2+3+" and then "2+3"; if no row
            // had the field, the buffer is empty and the caught exception leaves the tag without a
            // value.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            valueMap.put(tag, CalculateUtil.getResultToPoint(stringBuffer.toString(), 2));
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        try {
          for (Map.Entry<String, String> entry : valueMap.entrySet()) {
            // Plain text replacement of each model name by its sum, e.g. formula "a*b" with sums 5
            // and 2 becomes "5*2".
            formulasResult = formulasResult.replace(entry.getKey(), entry.getValue());
          }
          String result = CalculateUtil.getResultToPoint(formulasResult, 2);
          data.getResultLayout().setText(result);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Joins the items in order, taking each item's model, or its label when the model is empty; e.g.
   * items with model a, label *, model b give "a*b".
   */
  private String getFormula(List<CalculateItemBean> calculateItemBeans) {
    StringBuffer stringBuffer = new StringBuffer();
    if (calculateItemBeans != null && calculateItemBeans.size() > 0) {
      for (int i = 0; i < calculateItemBeans.size(); i++) {
        CalculateItemBean item = calculateItemBeans.get(i);
        if (item.getModel() != null && !item.getModel().isEmpty()) {
          stringBuffer.append(item.getModel());
        } else {
          stringBuffer.append(item.getLabel());
        }
      }
    }

    return stringBuffer.toString();
  }
}
