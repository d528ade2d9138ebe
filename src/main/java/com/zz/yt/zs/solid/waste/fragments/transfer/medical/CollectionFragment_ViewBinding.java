/*
 * Connects a CollectionFragment's view fields to the views of its inflated layout, then clears
 * them again. The constructor looks up each view by id under source and casts it to the field's
 * type. unbind can run once: it drops the target and nulls every field it set.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zz.yt.zs.solid.waste.R;

/**
 * Binds the pick-up point map and the panel of the point picked on it.
 */
public class CollectionFragment_ViewBinding implements Unbinder {
    private CollectionFragment target;

    /**
     * Utils.findRequiredViewAsType fails at once if an id is missing or has another view type, so
     * a layout change breaks here rather than later.
     */
    public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.mDetermine = Utils.findRequiredViewAsType(source, R.id.tv_determine, "field 'mDetermine'", TextView.class);
        target.rl_type = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CollectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind hits the check above.
        this.target = null;
        target.mTitle = null;
        target.mContent = null;
        target.mMapView = null;
        target.mDetermine = null;
        target.rl_type = null;
    }
}
