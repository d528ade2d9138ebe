package com.zz.yt.zs.solid.waste.constants;

public interface CompanyTypeKey {
    /**
     * Numbering starts at zero, so 0 is a real company type and not an unset value.
     */
    int UNIT_PRODUCTION = 0; //产废单位
    int UNIT_HANDLE = 1; //处置单位
    int UNIT_TRANSPORT = 2; //危运单位
    int UNIT_MEDICAL = 3; //医疗机构
}
