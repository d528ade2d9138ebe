/*
 * Inspector record for a picker, Serializable so a chosen inspector can be passed on. id, name and
 * position have setters, so an entry can be built or edited locally, while username and
 * checkTypeCh are read-only.
 */
package com.zz.yt.zs.solid.waste.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 检查人员
 */
public class InspectorBean implements Serializable, IPickerViewData {

    private String id;
    private String name;
    private String position;
    private String username;
    private String checkTypeCh;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getUsername() {
        return username;
    }

    public String getCheckTypeCh() {
        return checkTypeCh;
    }

    /**
     * Shows username rather than name, so the picker lists account names. An entry built only
     * through setters has no username, so its picker text is null.
     */
    @Override
    public String getPickerViewText() {
        return username;
    }
}
