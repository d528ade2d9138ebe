/*
 * Read-only declared waste with id and name, plus a type code and its display name kept side by
 * side, so code can compare type while showing typeName.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 申报的危废
 */
public class DeclareWasteBean implements Serializable {

    private String id;
    private String name;
    private String type;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
