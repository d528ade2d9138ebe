/*
 * Single date or time field. A right-side click opens a date picker set up from the type, format
 * and valueFormat of t. setTextContent fills the shown text with the current date when the config
 * asks for it, or through the parent otherwise. For week fields it also reformats the value and
 * stores it in a TagBean on the text view. changeParams later copies that tag's value, not the
 * displayed text, back into the config.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratia.formlibrary.BaseLayout;
import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.bean.TagBean;
import com.quaratia.formlibrary.constant.FormType;
import com.quaratia.formlibrary.tool.PickViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *时间选择控件
 */
public class DefaultDateChoiceLayout extends DefaultClickRightLayout {
    public DefaultDateChoiceLayout(Context context, ViewGroup rootLayout, String flag) {
        super(context, rootLayout, flag);
        setListener(this);
    }

    @Override
    protected void setInitView(View view) {
        super.setInitView(view);
    }


    @Override
    protected void rightClickEvent(BaseLayout layout) {
        // The title is passed as the picker's start value. For a week field the display format is
        // lower-cased, which matches the reformatting done in setTextContent.
        TextView tvContent = (TextView) layout.getViewById(R.id.tv_value);
        String startData = layout.getTitle();

        String type = t.getType();
        PickViewUtil.showDatePick(layout.getContext(), tvContent, startData, getShowType(type),
                FormType.WEEK.equals(t.getType()) && t.getFormat() != null ? t.getFormat().toLowerCase() : t.getFormat(), t.getValueFormat(),"yyyy-MM-dd HH:mm:ss");

    }

    /**
     * Returns six picker flags for the type. DATE_TIME and any unlisted type turn on all six, YEAR
     * only the first, WEEK and DATE the first three, and MONTH the first two.
     */
    private boolean[] getShowType(String type) {
       switch (type) {
            case FormType.DATE_TIME:
                return new boolean[]{true, true, true, true, true, true};
            case FormType.YEAR:
                return new boolean[]{true, false, false, false, false, false};
            case FormType.WEEK:
            case FormType.DATE:
                return new boolean[]{true, true, true, false, false, false};
            case FormType.MONTH:
                return new boolean[]{true, true, false, false, false, false};
        }
        return new boolean[]{true, true, true, true, true, true};
    }

    @Override
    public FieldBean changeParams(FieldBean fieldBean) {
        // Only a required and editable field can be left unfinished, and then only when its text
        // is empty.
        if(fieldBean.getConfig().isRequired()&&!onlyRead){
            finish=!isEmptyTvContent();
        }
        // When the text view carries a TagBean, its value, not the displayed text, is saved as the
        // default value.
        TagBean tag = (TagBean) tvContent.getTag();
        if(tag==null){
            fieldBean.getConfig().setDefaultValue(fieldBean.getConfig().getDefaultValue());
        }else {
            fieldBean.getConfig().setDefaultValue(tag.getValue());
        }
        return fieldBean;
    }

    @Override
    public void setTextContent() {
        // Both patterns fall back to "yyyy-MM-dd HH:mm:ss" when they are null or empty.
        String valueFormat = t.getValueFormat();
        if (valueFormat == null || valueFormat.isEmpty()) {
            valueFormat = "yyyy-MM-dd HH:mm:ss";
        }
        String format = t.getFormat();
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // The shown text is the config's default value if it is non-empty, and otherwise the
        // current time in the display format. The stored default then becomes the current time in
        // valueFormat.
        if (t.getConfig().isCurrentDate()) {
            String value = "";
            if (t.getConfig().getDefaultValue() != null) {
                value = t.getConfig().getDefaultValue().toString();
            }
            if (value.isEmpty()) {
                Date date = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
                value = simpleDateFormat.format(date);
            }
            tvContent.setText(value);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(valueFormat);
            String format1 = simpleDateFormat.format(new Date());
            t.getConfig().setDefaultValue(format1);
        }else {
            super.setTextContent();
        }
        // In SimpleDateFormat, lower-casing the pattern turns "W" (week in month) into "w" (week
        // in year), so a format "yyyy-WW" is shown as "yyyy-ww". If parsing fails, the earlier
        // text stays, but the raw default string is still saved in the tag.
        if (FormType.WEEK.equals(t.getType())) {
            String stringDefaultValue = getStringDefaultValue();
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(valueFormat);
                Date parse = simpleDateFormat.parse(stringDefaultValue);
                simpleDateFormat = new SimpleDateFormat(format.toLowerCase());
                String format1 = simpleDateFormat.format(parse);
                tvContent.setText(format1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            TagBean tagBean = new TagBean(stringDefaultValue, 0);
            tvContent.setTag(tagBean);

        }
    }
}
