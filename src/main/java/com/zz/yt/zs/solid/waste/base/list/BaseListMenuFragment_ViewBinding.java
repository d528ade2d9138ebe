/*
 * Finds each required view by id in the source view and assigns it to the matching protected field
 * of BaseListMenuFragment. unbind then clears those fields. Binding must happen before initView
 * touches the views. After unbind, the fragment's view fields are null.
 */
package com.zz.yt.zs.solid.waste.base.list;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class BaseListMenuFragment_ViewBinding implements Unbinder {
    private BaseListMenuFragment target;

    public BaseListMenuFragment_ViewBinding(BaseListMenuFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has the wrong type; the
        // quoted field name is used in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
        target.mCustomer = Utils.findRequiredViewAsType(source, R.id.rl_customer, "field 'mCustomer'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'mRefresh'", BGARefreshLayout.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearch'", EditText.class);
        target.lSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'lSearch'", LinearLayout.class);
        target.iSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iSearch'", ImageView.class);
        target.mNoDate = Utils.findRequiredViewAsType(source, R.id.iv_noDate, "field 'mNoDate'", ImageView.class);
    }

    @Override
    public void unbind() {
        BaseListMenuFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later unbind hits the
        // exception above.
        this.target = null;

        target.mTitle = null;
        target.mCustomer = null;
        target.mRefresh = null;
        target.mSearch = null;
        target.lSearch = null;
        target.iSearch = null;
        target.mNoDate = null;
    }
}
