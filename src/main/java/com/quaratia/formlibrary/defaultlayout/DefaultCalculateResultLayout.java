/*
 * Shows the result of a formula built from other fields of the same form. When the view is set up,
 * changeView copies the configured formula and appends this field as the result entry. It resolves
 * each entry's model to the layout that carries that model as its tag in rootLayout, and passes
 * the formula and the layouts to a CalculateListenerUtil that it starts at once.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.quaratia.formlibrary.BaseLayout;
import com.quaratia.formlibrary.bean.CalculateItemBean;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.tool.CalculateListenerUtil;
import com.quaratia.formlibrary.tool.ListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *公式计算结果显示布局
 */
public class DefaultCalculateResultLayout extends DefaultTextViewLayout {

    public DefaultCalculateResultLayout(Context context, ViewGroup rootLayout, String flag) {
        super(context, rootLayout, flag);
    }

    public DefaultCalculateResultLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultCalculateResultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void changeView(FieldBean fieldBean) {
        // The formula is deep-copied so that appending the result entry below leaves the config's
        // own formula list unchanged; a null or empty formula means nothing is wired.
        List<CalculateItemBean> formula = ListUtils.deepCopy(fieldBean.getConfig().getFormula());
        String thisModel = getFlag();
        boolean cal=formula != null && formula.size() > 0;
        if (cal) {
            // The appended entry names this field's flag as its model and is marked as the result,
            // so it always sits at index size-1.
            CalculateItemBean calculateItemBean = new CalculateItemBean();
            calculateItemBean.setModel(thisModel);
            calculateItemBean.setRes(true);
            formula.add(calculateItemBean);
            CalculateListenerUtil listenerUtil = new CalculateListenerUtil();
            Map<List<CalculateItemBean>, HashMap<String, BaseLayout>> calculateListMap = new HashMap<>();
            HashMap<String, BaseLayout> resolveMap = new HashMap<>();
            Map<Integer, Map<List<CalculateItemBean>, HashMap<String, BaseLayout>>> calculateMap = new HashMap<>();
            int index = -1;
            for (CalculateItemBean formulaBean : formula) {
                String model = formulaBean.getModel();
                index++;
                if (model != null && !model.isEmpty()) {
                    BaseLayout baseLayout;
                    // The last entry is the one appended above, so it maps to this layout instead
                    // of a tag lookup; an earlier entry whose tag is not found maps to null.
                    // Entries with a null or empty model are skipped, and a model that repeats
                    // keeps only its last mapping.
                    if(index==formula.size()-1){
                        baseLayout=this;
                        resolveMap.put(model,baseLayout);
                    }else {
                        baseLayout = rootLayout.findViewWithTag(model);
                        resolveMap.put(model, baseLayout);
                    }
                }
            }
            // The formula list is the key for its resolved layouts, and that pair is stored under
            // index 0, the only calculation this layout registers.
            calculateListMap.put(formula, resolveMap);
            calculateMap.put(0, calculateListMap);
            listenerUtil.setMapLocation(calculateMap);
            listenerUtil.startListener();
        }
    }

    @Override
    protected boolean setCanGetValue() {
        return true;
    }
}
