/*
 * Finds the view behind a TabLayout tab by reading the tab's mView field through reflection. Each
 * lookup step returns null when the tab, the field or access to it is missing, so callers must
 * handle a null view.
 */
package com.zz.yt.zs.solid.waste.tool;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutAddOnClickHelper {
    public static void addOnClick(TabLayout tabLayout, View.OnTouchListener onTouchListener){
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
        }
    }

    /**
     * Returns null for an index with no tab, for a Tab class without a field named mView, and when
     * the read is refused; failures only print a stack trace.
     */
    private static View getTabView(TabLayout tabLayout, int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null) {
            return null;
        }
        Class<?> classTab = TabLayout.Tab.class;
        Field field_mView = null;
        try {
            field_mView = classTab.getDeclaredField("mView");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (field_mView == null) {
            return null;
        }
        // Lets get read the field even when the Tab class does not expose it publicly.
        field_mView.setAccessible(true);
        View obj_mView = null;
        try {
            obj_mView = (View) field_mView.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return obj_mView;
    }
}
