package com.quaratia.formlibrary.tool;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.quaratia.formlibrary.BaseLayout;
import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.bean.CalculateItemBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps calculated fields up to date. The map given to setMapLocation holds, per location (a row of
 * a sub-table, or 0 for a single formula), each formula with the field layouts it uses, keyed by
 * vModel. startListener watches the value of every operand field; when one changes, the formula of
 * its location is evaluated again and written into the field of the item marked res.
 * <p>
 * A formula is read in order: an item with a model gives that field's value, any other item its
 * label, e.g. [数量, "*", 单价] with 3 and 2.5 gives "3*2.5" = 7.5, rounded to two decimals. While an
 * operand is empty or the expression cannot be evaluated, the result is empty.
 */
public class CalculateListenerUtil {

    private Map<Integer, Map<List<CalculateItemBean>, HashMap<String, BaseLayout>>> mapLocation;

    /**
     * Value views that already carry this util's watcher. startListener is called again whenever a
     * row is added, with the whole map, so each view is watched only once.
     */
    private final Set<TextView> watchedViews = new HashSet<>();

    /**
     * The map is kept by reference: locations its owner removes later are no longer calculated.
     */
    public void setMapLocation(Map<Integer, Map<List<CalculateItemBean>, HashMap<String, BaseLayout>>> mapLocation) {
        this.mapLocation = mapLocation;
    }

    /**
     * Adds the watchers that are still missing and calculates every formula once, so results show
     * for the values the fields already hold.
     */
    public void startListener() {
        if (mapLocation == null) {
            return;
        }
        for (Map.Entry<Integer, Map<List<CalculateItemBean>, HashMap<String, BaseLayout>>> location : mapLocation.entrySet()) {
            final Integer key = location.getKey();
            Map<List<CalculateItemBean>, HashMap<String, BaseLayout>> formulaMap = location.getValue();
            if (formulaMap == null) {
                continue;
            }
            for (Map.Entry<List<CalculateItemBean>, HashMap<String, BaseLayout>> entry : formulaMap.entrySet()) {
                final List<CalculateItemBean> formula = entry.getKey();
                HashMap<String, BaseLayout> layouts = entry.getValue();
                if (formula == null || layouts == null) {
                    continue;
                }
                for (CalculateItemBean item : formula) {
                    String model = item.getModel();
                    if (item.isRes() || model == null || model.isEmpty()) {
                        continue;
                    }
                    TextView valueView = getValueView(layouts.get(model));
                    if (valueView != null && watchedViews.add(valueView)) {
                        valueView.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                calculate(key, formula);
                            }
                        });
                    }
                }
                calculate(formula, layouts);
            }
        }
    }

    /**
     * Looks the formula up again, so a location that was removed meanwhile is left alone.
     */
    private void calculate(Integer key, List<CalculateItemBean> formula) {
        Map<List<CalculateItemBean>, HashMap<String, BaseLayout>> formulaMap = mapLocation.get(key);
        if (formulaMap == null) {
            return;
        }
        HashMap<String, BaseLayout> layouts = formulaMap.get(formula);
        if (layouts != null) {
            calculate(formula, layouts);
        }
    }

    private void calculate(List<CalculateItemBean> formula, HashMap<String, BaseLayout> layouts) {
        StringBuilder expression = new StringBuilder();
        TextView resultView = null;
        boolean complete = true;
        for (CalculateItemBean item : formula) {
            String model = item.getModel();
            boolean hasModel = model != null && !model.isEmpty();
            if (item.isRes()) {
                if (hasModel) {
                    resultView = getValueView(layouts.get(model));
                }
            } else if (hasModel) {
                TextView valueView = getValueView(layouts.get(model));
                String value = valueView == null ? "" : valueView.getText().toString().trim();
                if (value.isEmpty()) {
                    complete = false;
                }
                expression.append(value);
            } else if (item.getLabel() != null) {
                expression.append(item.getLabel());
            }
        }
        if (resultView == null) {
            return;
        }
        String result = "";
        if (complete) {
            try {
                result = CalculateUtil.getResultToPoint(expression.toString(), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Setting the same text again would wake the result's own watchers for nothing.
        if (!result.equals(resultView.getText().toString())) {
            resultView.setText(result);
        }
    }

    private TextView getValueView(BaseLayout layout) {
        if (layout == null) {
            return null;
        }
        View view = layout.getViewById(R.id.tv_value);
        return view instanceof TextView ? (TextView) view : null;
    }
}
