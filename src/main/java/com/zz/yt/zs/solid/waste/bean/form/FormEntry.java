/*
 * Lists a custom form template in a picker under its formName and exposes id and jsonData through
 * getters. formName itself has no getter.
 */
package com.zz.yt.zs.solid.waste.bean.form;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 自定义表单模板，jsonData 为表单配置
 */
public class FormEntry implements IPickerViewData {

    private String id;
    private String formName;
    private String jsonData;

    public String getId() {
        return id;
    }

    public String getJsonData() {
        return jsonData;
    }

    @Override
    public String getPickerViewText() {
        return formName;
    }
}
