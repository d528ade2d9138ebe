/*
 * Builds a five-field goods-receipt form and, for users allowed to edit, submits it to the host
 * activity. getBundle reads an optional JointQueryBean, and initView reads the stored profile to
 * decide edit mode. When there is no bean and edit mode is on, the fragment fires a menu request,
 * shows only a submit button and listens for field clicks. Otherwise it hides the action bar and
 * fills the fields from the bean. Clicking the date field opens a time picker, and clicking the
 * unit field opens an options picker backed by a dictionary that is fetched once and cached. On
 * submit, adopt maps the unit label back to its dictionary value and passes all values to the host
 * with code 6.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.constants.BaseEntries;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.adapters.AddJointDocumentAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryPicker;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointInformationContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.JointInformationModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 接货信息
 */
public class ReceiptConfirmationFragment extends BaseProcessFragment<AddJointDocumentAdapter, DataBean<OperationWarehousingBean>,
        InfoItemBean, JointInformationContract> implements AddJointDocumentAdapter.OnItemChildrenClick {

    /**
     * True when the stored profile "Character" is "1" or "roleCode" contains "business". It
     * decides whether the action bar stays visible and is passed into every form item built in
     * getDateList.
     */
    private boolean isCF = false;

    /**
     * Assigned in onAttach only when the host context implements OnButtonClick.
     */
    private OnButtonClick onButtonClick;
    /**
     * Both lists stay null until a dictionary request of the matching type succeeds in
     * getDictionaryVehicles. unitType then serves as the cache for the unit picker and as the
     * lookup table for getWasteUnit.
     */
    private List<DictionaryPicker> unitType = null;
    private List<DictionaryPicker> packingType = null;

    /**
     * The existing record passed to newInstance, or null for a new entry. When it is non-null,
     * every field takes its value from it.
     */
    private JointQueryBean jointQueryBean;

    public ReceiptConfirmationFragment() {
    }

    /**
     * OPERATE is true exactly when no record is given, and an empty DataBean is always stored
     * under "entry".
     */
    public static ReceiptConfirmationFragment newInstance(JointQueryBean jointQueryBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", jointQueryBean);
        bundle.putBoolean("OPERATE", jointQueryBean == null);
        bundle.putSerializable("entry", new DataBean<>());
        ReceiptConfirmationFragment fragment = new ReceiptConfirmationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle() {
        super.getBundle();
        if (mBundle != null) {
            // Reads the record only after the base getBundle has had its chance to set mBundle.
            // The result is null when newInstance received null.
            jointQueryBean = (JointQueryBean) mBundle.getSerializable("content");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        final String character = LattePreference.getCustomAppProfile("Character");
        final String roleCode = LattePreference.getCustomAppProfile("roleCode");

        isCF = "1".equals(character) || roleCode.contains("business");

        final HashMap<String, Object> map = new HashMap<>();
        // Paging parameters sent with the menu request: first page, up to 100 rows.
        map.put("currentPage", 1);
        map.put("pageSize", 100);

        if (!isCF) {
            setLinearLayout(View.GONE);
        }

        // A new entry opened by an editing user is the only case that keeps the bar and registers
        // click handlers. An existing record is shown with the bar hidden, even in edit mode.
        if (jointQueryBean == null && isCF) {
            //状态设置
            presenter.onGetMenu(getUrl(), map);
            mReject.setVisibility(View.GONE);
            mAdopt.setText("提交");
            // With the reject button gone, padding is set on the operation bar, which now holds
            // only the submit button.
            operation.setPadding(24, 0, 24, 0);
            // Registered only here, so the date and unit pickers can open only for a new entry in
            // edit mode.
            mAdapter.setOnItemChildrenClick(this);
        } else {
            setLinearLayout(View.GONE);
        }
    }

    @Override
    protected void adopt(final BaseProcessPresenter presenter) {
        super.adopt(presenter);
        // Nothing is sent unless the adapter's inspect check passes. Values are read by field
        // label, so these labels must match the ones used in getDateList.
        if (mAdapter.inspect()) {
            final LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            // LinkedHashMap keeps the keys in insertion order, and receiveId is always sent as
            // null.
            map.put("receiveId", null);
            map.put("receiveName", mAdapter.getContents("接收人"));
            map.put("receiveNumber", mAdapter.getContents("接收废物重量(KG)"));
            map.put("weightUnit", getWasteUnit(mAdapter.getContents("重量单位")));
            map.put("receiveDate", mAdapter.getContents("接收日期"));
            map.put("receiveRemark", mAdapter.getContents("接收备注"));
            // Code 6 tells the host which action this map belongs to.
            onButtonClick.onButtonClick(6, map);
        }
    }

    /**
     * Linear search by display text, which expects unitType to have been loaded by the unit
     * picker. For example, a list holding label "A" with value "1" turns "A" into "1", and a label
     * that is not found yields "".
     */
    private String getWasteUnit(final String name) {
        for (int i = 0; i < unitType.size(); i++) {
            if (unitType.get(i).getPickerViewText().equals(name)) {
                return unitType.get(i).getValue();
            }
        }
        return "";
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof OnButtonClick) {
            onButtonClick = (OnButtonClick) context;
        }
    }

    @Override
    protected AddJointDocumentAdapter getAdapter() {
        return new AddJointDocumentAdapter(getContext(), new ArrayList<>(), mRecyclerView);
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        // Uses a blank bean, so a new entry starts with whatever its getters return.
        return getDateList(new OperationWarehousingBean());
    }

    @Override
    protected Type getType() {
        // Gson needs a TypeToken subclass to keep the generic response type at runtime.
        return new TypeToken<DataBean<OperationWarehousingBean>>() {
        }.getType();
    }

    /**
     * Each item gets a label, a value (from jointQueryBean when present, otherwise from the passed
     * bean), a numeric code, isCF and a final flag. The flag is true for all fields except the
     * remark. The date and unit fields, which open pickers, use code 7, and the others use 5.
     */
    private List<InfoItemBean> getDateList(final OperationWarehousingBean operationWarehousingBean) {


        mAdapter.setViewDate();

        final List<InfoItemBean> list = new ArrayList<>();
        //接收人
        InfoItemBean itemBean;
        itemBean = new InfoItemBean("接收人", jointQueryBean != null ?
                jointQueryBean.getReceiveName() : operationWarehousingBean.getName(),
                5, isCF, true);
        list.add(itemBean);

        //接收废物重量(KG)
        itemBean = new InfoItemBean("接收废物重量(KG)", jointQueryBean != null ?
                "" + jointQueryBean.getReceiveNumber() : operationWarehousingBean.getCode(),
                5, isCF, true, 0,
                OverUtil.getAmountType());
        list.add(itemBean);

        //重量单位
        itemBean = new InfoItemBean("重量单位", jointQueryBean != null ?
                jointQueryBean.getWeightUnitCh() : operationWarehousingBean.getName(),
                7, isCF, true);
        list.add(itemBean);

        //接收日期
        itemBean = new InfoItemBean("接收日期", jointQueryBean != null ?
                jointQueryBean.getReceiveDate() : operationWarehousingBean.getName(),
                7, isCF, true);
        list.add(itemBean);


        //接收备注
        itemBean = new InfoItemBean("接收备注", jointQueryBean != null ?
                jointQueryBean.getReceiveRemark() : operationWarehousingBean.getName(),
                5, isCF, false);
        list.add(itemBean);

        return list;
    }

    @Override
    public BaseProcessModel<DataBean<OperationWarehousingBean>, JointInformationContract> createModel() {
        return new JointInformationModel();
    }

    @Override
    public void onItemChildrenClick(final View view, final int position, final Object content) {
        // Gives the view a tag of -1 when it has no Integer tag yet. showPickerView later replaces
        // the tag with the chosen index.
        if (!(view.getTag() instanceof Integer)) {
            view.setTag(-1);
        }

        // The "" + content comparison still works when content is null.
        if ("接收日期".equals("" + content)) {
            OverUtil.setTime(getActivity(), (TextView) view, "接收日期");
        }

        if ("重量单位".equals("" + content)) {
            // A cached unit list opens the picker at once; otherwise the list is fetched first,
            // and the picker opens when the fetch succeeds.
            if (unitType != null && unitType.size() > 0) {
                showPickerView(getActivity(), -1, getDictionaryName("unitType"),
                        (TextView) view, "重量单位选择");
            } else {
                getDictionaryVehicles("unitType", (TextView) view, "重量单位选择");
            }
        }
    }

    /**
     * Shows a loading dialog that both callbacks hide. On success, the list is stored in the field
     * matching type, and the picker opens if a view was given. A failed request or a response that
     * is not OK shows a toast.
     */
    private void getDictionaryVehicles(final String type, final View view, final String title) {
        showLoadingDialog(getContext());
        NextObservable.getDictionary(type, new Observer<BaseEntrie<BaseEntries<DictionaryPicker>>>() {
            @Override
            public void onError(final String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(final BaseEntrie<BaseEntries<DictionaryPicker>> listBaseEntrie) {
                hideLoadingDialog();
                if (listBaseEntrie.isOk()) {
                    switch (type) {
                        case "packingType":
                            final BaseEntries<DictionaryPicker> list = listBaseEntrie.
                                    getData(new TypeToken<BaseEntries<DictionaryPicker>>() {
                                    }.getType(), true);
                            packingType = list.getData();
                            if (view != null) {
                                showPickerView(getContext(), -1, getDictionaryName(type),
                                        (TextView) view, title);
                            }
                            break;
                        case "unitType":
                            final BaseEntries<DictionaryPicker> units = listBaseEntrie.
                                    getData(new TypeToken<BaseEntries<DictionaryPicker>>() {
                                    }.getType(), true);
                            unitType = units.getData();
                            if (view != null) {
                                showPickerView(getContext(), -1, getDictionaryName(type),
                                        (TextView) view, title);
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtils.showShort(listBaseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * Returns the display labels in the same order as the cached list. The result is empty for an
     * unknown type or a list that is not loaded.
     */
    private List<String> getDictionaryName(final String type) {
        final List<String> list = new ArrayList<>();
        switch (type) {
            case "packingType":
                if (packingType != null && packingType.size() > 0) {
                    for (int i = 0; i < packingType.size(); i++) {
                        list.add(packingType.get(i).getPickerViewText());
                    }
                }
                break;
            case "unitType":
                if (unitType != null && unitType.size() > 0) {
                    for (int i = 0; i < unitType.size(); i++) {
                        list.add(unitType.get(i).getPickerViewText());
                    }
                }
                break;
            default:
                break;
        }

        return list;
    }

    /**
     * Opens a single-column dialog picker. options is the preselected index, and picking that same
     * index changes nothing. Any other pick writes the label and stores its index as the view's
     * tag; for example, with options -1, picking index 2 sets the text and sets the tag to 2.
     */
    public void showPickerView(final Context context, final int options, final List<String> options1Items,
                               final TextView view, final String title) {
        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(final int options1, final int option2, final int options3, final View v) {
                // An empty label list gives get(options1) nothing to read, so the selection is
                // dropped.
                if (options1Items == null || options1Items.size() == 0) {
                    return;
                }
                final String content = options1Items.get(options1);
                if (options == options1) {
                    return;
                }
                view.setText(content);
                view.setTag(options1);
            }
        }).setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSubCalSize(25)
                .setTitleSize(30)
                .setContentTextSize(25)
                .isDialog(true)
                .setSelectOptions(options)
                .build();

        pvOptions.setPicker(options1Items);
        OverUtil.setWindowSize((Activity) context, pvOptions.getDialog());
        pvOptions.show(view);
    }

    @Override
    protected String getUrl() {
        // The endpoint that initView passes to onGetMenu.
        return "/api-web/waste/query";
    }
}
