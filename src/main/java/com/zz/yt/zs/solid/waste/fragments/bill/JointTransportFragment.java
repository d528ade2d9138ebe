/*
 * Builds the company section of a multi-step bill form, holding either the receiving or the
 * transport company's name, address, credit code, phone and post code. In create mode it loads a
 * company list from getUrl filtered by type and lets the user pick one with a picker, and each
 * pick rebuilds the rows through getDateList. In edit mode the values come from a JointQueryBean
 * passed under "content". intData, called from adopt and onHiddenChanged, checks the adapter and
 * hands a prefixed field map to the host activity through OnButtonClick.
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
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.adapters.AddJointDocumentAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointTransportContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.JointTransportModel;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class JointTransportFragment extends BaseProcessFragment<AddJointDocumentAdapter, List<CompanyDateBean>, InfoItemBean, JointTransportContract>
        implements AddJointDocumentAdapter.OnItemChildrenClick {
    /**
     * type 为 0 或者 1  为 接收 类型 加临时转运类型   ="接收单位" ="接收单位地址","..."
     * type 为 2 为 运输 类型                            ="运输单位" ="运输单位地址","..."
     */
    private boolean isCf = false;
    /**
     * Defaults to 1 until getBundle or intData reads the "type" argument.
     */
    private int type = 1;

    /**
     * Company the current rows were built from; in create mode intData reads the submitted values
     * from it.
     */
    private CompanyDateBean dateBean;
    /**
     * Set only when the host context implements OnButtonClick, and left null otherwise.
     */
    private OnButtonClick onButtonClick;
    private final static String PRODUCE_ID = "produceId";
    /**
     * Non-null only in edit mode; it then supplies every row value and every submitted value in
     * place of dateBean.
     */
    private JointQueryBean jointQueryBean;

    public JointTransportFragment() {
    }

    /**
     * Fragments made this way always carry OPERATE as false.
     */
    public static JointTransportFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("OPERATE", false);
        JointTransportFragment fragment = new JointTransportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static JointTransportFragment newInstance() {
        // OPERATE is true only when the stored Character profile equals "1"; the type is fixed at
        // 2.
        String charAcTer = LattePreference.getCustomAppProfile("Character");
        Bundle args = new Bundle();
        //2是 运输单位
        args.putInt("type", 2);
        args.putBoolean("OPERATE", "1".equals(charAcTer));
        JointTransportFragment fragment = new JointTransportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param type          2 是运输单位
     * @param jointQueryBean 用于编辑回显
     */
    public static JointTransportFragment newInstance(int type, JointQueryBean jointQueryBean) {
        // Edit mode always sets OPERATE to true, passes the bill under "content" and passes an
        // empty row list under "entry".
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("OPERATE", true);
        bundle.putSerializable("content", jointQueryBean);
        bundle.putSerializable("entry", new ArrayList<InfoItemBean>());
        JointTransportFragment jointTransportFragment = new JointTransportFragment();
        jointTransportFragment.setArguments(bundle);
        return jointTransportFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // In edit mode no company list is requested and no item click handler is attached, so the
        // picker can never open.
        if (jointQueryBean != null) { // 编辑功能
            setLinearLayout(View.GONE);

        } else {
            //获取信息
            HashMap<String, Object> map = new HashMap<>();
            // Companies are requested with the type argument as the "character" filter.
            map.put("character", getArguments().getInt("type", 1));
            presenter.onGetMenu(getUrl(), map);
            mReject.setVisibility(View.GONE);

            // In create mode the reject button is hidden and the adopt button is relabelled for
            // assignment.
            mAdopt.setText("指派");
            operation.setPadding(24, 0, 24, 0);
            mAdapter.setOnItemChildrenClick(this);
        }
    }

    @Override
    protected void getBundle() {
        super.getBundle();
        jointQueryBean = (JointQueryBean) mBundle.getSerializable("content");
        type = mBundle.getInt("type", 1);
        String character = LattePreference.getCustomAppProfile("Character");
        String roleCode = LattePreference.getCustomAppProfile("roleCode");
        // isCf is true for type 1 when the character is "0" or the role code contains "wasteCome",
        // and for type 2 when the character is "1" or the role code contains "business". Any other
        // type leaves it false.
        if (type == 1) {
            isCf = "0".equals(character) || roleCode.contains("wasteCome");
        }
        if (type == 2) {
            isCf = "1".equals(character) || roleCode.contains("business");
        }
    }

    @Override
    public void onAttach(Context context) {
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
        // The initial rows are built from an empty company, which also makes that empty company
        // the current dateBean.
        return getDateList(new CompanyDateBean());
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<CompanyDateBean>>() {
        }.getType();
    }

    private List<InfoItemBean> getDateList(CompanyDateBean store) {
        // Storing the source company here keeps dateBean in step with the rows shown, which
        // intData relies on in create mode.
        dateBean = store;
        List<InfoItemBean> lastData = new ArrayList<>();
        // Six rows are built: a header with kind 6, the company name with kind 4, then address,
        // credit code, phone and post code with kind 5. Labels use the transport wording only for
        // type 2.
        lastData.add(new InfoItemBean
                (type == 2 ? "运输单位信息" : "接收单位信息", "", 6));
        // The name row receives isCf and an editable flag that is true only in create mode; the
        // four detail rows get false for both.
        lastData.add(new InfoItemBean
                (type == 2 ? "运输单位" : "接收单位", jointQueryBean != null ?
                        ((type == 2 ? jointQueryBean.getTransferName() : jointQueryBean.getAcceptName())) : store.getName()
                        , 4, isCf, jointQueryBean == null));
        lastData.add(new InfoItemBean
                (type == 2 ? "运输单位地址" : "接收单位地址", jointQueryBean != null ?
                        ((type == 2 ? jointQueryBean.getTransferLocation() : jointQueryBean.getAcceptLocation())) : store.getDetailAddress()
                        , 5, false, false));

        lastData.add(new InfoItemBean
                (type == 2 ? "运输单位统一社会信用代码" : "接收单位统一社会信用代码", jointQueryBean != null ?
                        ((type == 2 ? jointQueryBean.getTransferCode() : jointQueryBean.getAcceptCode()))
                        : store.getCreditCode(), 5, false, false));

        lastData.add(new InfoItemBean
                (type == 2 ? "运输单位电话" : "接收单位电话",jointQueryBean != null ?
                        ((type == 2 ? jointQueryBean.getTransferPhone() : jointQueryBean.getAcceptPhone()))
                        : store.getContactLinePhone(), 5, false, false));

        lastData.add(new InfoItemBean
                (type == 2 ? "运输单位邮编" : "接收单位邮编", jointQueryBean != null ?
                        ((type == 2 ? jointQueryBean.getTransferPostCode() : jointQueryBean.getAcceptPostCode()))
                        : store.getPostCode(), 5, false, false));
        return lastData;
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        // Submitting the step also runs the check and hand-off in intData.
        super.adopt(presenter);
        intData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding the fragment re-runs intData, so the host receives the current company
        // data whenever the check passes.
        intData();
    }

    private void intData() {
        // The adapter's view values are pulled in before inspect() decides whether anything is
        // sent.
        mAdapter.setViewDate();
        if (mAdapter.inspect()) {//点击递交的时候进行判断是否可以递交到下一步
            if (getArguments() != null) {
                type = getArguments().getInt("type", 1);
            }
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            // LinkedHashMap keeps the keys in insertion order. Keys use the transfer prefix for
            // type 2 and the accept prefix otherwise. In edit mode the bill's own company is sent.
            map.put(type == 2 ? "transferCode" : "acceptCode", jointQueryBean != null ? (type == 2 ? jointQueryBean.getTransferCode() : jointQueryBean.getAcceptCode()) : dateBean.getCreditCode());
            map.put(type == 2 ? "transferCompanyId" : "acceptCompanyId", jointQueryBean != null ? (type == 2 ? jointQueryBean.getTransferCompanyId() : jointQueryBean.getAcceptCompanyId()) : dateBean.getId());
            map.put(type == 2 ? "transferLocation" : "acceptLocation", jointQueryBean != null ? (type == 2 ? jointQueryBean.getTransferLocation() : jointQueryBean.getAcceptLocation()) : dateBean.getDetailAddress());
            map.put(type == 2 ? "transferName" : "acceptName", jointQueryBean != null ? (type == 2 ? jointQueryBean.getTransferName() : jointQueryBean.getAcceptName()) : dateBean.getName());
            map.put(type == 2 ? "transferPhone" : "acceptPhone", jointQueryBean != null ? (type == 2 ? jointQueryBean.getTransferPhone() : jointQueryBean.getAcceptPhone()) : dateBean.getContactLinePhone());
            map.put(type == 2 ? "transferPostCode" : "acceptPostCode", jointQueryBean != null ? (type == 2 ? jointQueryBean.getTransferPostCode() : jointQueryBean.getAcceptPostCode()) : dateBean.getPostCode());
            // The step code is 2 for type 1 and 3 for any other type; for example, type 2 sends 3
            // with the transfer-prefixed keys.
            onButtonClick.onButtonClick(type == 1 ? 2 : 3, map);
        }
    }

    @Override
    public BaseProcessModel<List<CompanyDateBean>, JointTransportContract> createModel() {
        return new JointTransportModel();
    }

    @Override
    public void onItemChildrenClick(View view, int position, Object o) {
        // Without a loaded company list there is nothing to pick, so the click is ignored.
        if (mDate == null || mDate.size() <= 0) {
            return;
        }
        // The view's tag holds the last picked index. An untagged view gets -1, so any real pick
        // counts as a change and is applied.
        if (!(view.getTag() instanceof Integer)) {
            view.setTag(-1);
        }
        showPickerView(getContext(), (Integer) view.getTag(), getCompanyName(), ((TextView) view), "单位选择");
    }

    private List<String> getCompanyName() {
        // Names keep the order of mDate, so a picker index is also an index into mDate.
        List<String> stringList = new ArrayList<>();
        if (mDate == null || mDate.size() <= 0) {
            return stringList;
        }
        for (int i = 0; i < mDate.size(); i++) {
            stringList.add(mDate.get(i).getName());
        }
        return stringList;
    }

    private void showPickerView(Context context, final int options, final List<String> options1Items, final TextView view, String title) {
        OptionsPickerView pickerView;//条件选择器
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1Items == null || options1Items.size() == 0) {
                    return;
                }
                String select = options1Items.get(options1);
                // Picking the index that is already selected changes nothing and sends nothing.
                if (options == options1) {
                    return;
                }
                view.setTag(options1);
                view.setText(select);
                // Rebuilding the rows from the picked company also makes it the current dateBean.
                mAdapter.setDate(getDateList(mDate.get(options1)));
                if (getArguments() != null) {
                    type = getArguments().getInt("type", 1);
                }
                // Only type 1 pushes the picked company to the host right away, and the ternary
                // then always yields step 2. Other types wait for intData.
                if (type == 1) {
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("acceptCode", mDate.get(options1).getCreditCode());
                    map.put("acceptCompanyId", mDate.get(options1).getId());
                    map.put("acceptLocation", mDate.get(options1).getDetailAddress());
                    map.put("acceptName", mDate.get(options1).getName());
                    map.put("acceptPhone", mDate.get(options1).getContactLinePhone());
                    map.put("acceptPostCode", mDate.get(options1).getPostCode());
                    onButtonClick.onButtonClick(type == 1 ? 2 : 3, map);
                }
            }
        }).setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubCalSize(25)
                .setTitleSize(30)
                .setContentTextSize(25)
                .isDialog(true)
                .setSelectOptions(options)
                .build();
        pickerView.setPicker(options1Items);
        // The context is cast to Activity so OverUtil can size the picker's dialog window before
        // it is shown.
        OverUtil.setWindowSize((Activity)context,pickerView.getDialog());
        pickerView.show(view);
    }

    @Override
    protected String getUrl() {
        // Both company kinds use this one endpoint and are told apart only by the "character"
        // value sent in initView.
        return "/api-web/company/queryByCharacter";
    }

}
