package com.zz.yt.zs.solid.waste.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

/**
 * Butter Knife binding for BaseMessageLazyFragment: the no-data image and the search bar. The
 * subclass bindings call this constructor first and this unbind last.
 */
public class BaseMessageLazyFragment_ViewBinding implements Unbinder {
    private BaseMessageLazyFragment target;

    public BaseMessageLazyFragment_ViewBinding(BaseMessageLazyFragment target, View source) {
        this.target = target;

        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BaseMessageLazyFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgNoData = null;
        target.rlSearch = null;
    }
}
