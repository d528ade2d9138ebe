/*
 * Dictionary lookup keys; COMPANY_TYPE has the same value as ParameterKeys.companyType.
 */
package com.zz.yt.zs.solid.waste.constants;

/**
 * 数字字典key
 */
public interface DictionaryKey {
    String UNIT_TYPE = "unitType"; //单位类型
    String MODEL_TYPE = "modelType"; //型号类型
    String SHAPE_TYPE = "shapeType"; // 规格类型
    String PACKING_TYPE = "packingType"; // 包装类型
    String COMPANY_TYPE = "companyType";

}
