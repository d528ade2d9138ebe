/*
 * Process-wide singleton that forwards layout creation to a processor installed through init. The
 * usable flag becomes true when init gets a non-null processor and is cleared by setDisabled or
 * init(null); the create methods do not read it, so callers see it only through getUsable.
 */
package com.quaratia.formlibrary.layoutcreate;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaratia.formlibrary.BaseLayout;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.bean.HintBean;
import com.quaratia.formlibrary.constant.OperationStatus;

public class LayoutHelper implements ILayoutProcessor {

    private ILayoutProcessor layoutProcessor;

    private boolean usable;

    private LayoutHelper() {

    }

    /**
     * The holder class loads on first call, so the instance is created lazily and, by
     * class-initialization rules, only once.
     */
    public static LayoutHelper getInstance() {
        return SingleHolder.layoutHelper;
    }

    public void init(@Nullable ILayoutProcessor layoutProcessor) {
        this.layoutProcessor = layoutProcessor;
        usable = layoutProcessor != null;
    }

    public boolean getUsable() {
        return usable;
    }

    /**
     * Clears the flag but keeps the processor, which the create methods still use.
     */
    public void setDisabled() {
        usable = false;
    }

    @Nullable
    public ILayoutProcessor getLayoutProcessor() {
        return layoutProcessor;
    }

    @Override
    public BaseLayout<FieldBean, HintBean> createLayout(@NonNull Context context, boolean controlOnlyRead, @NonNull OperationStatus status, @NonNull ViewGroup parent, @NonNull HintBean hintBean, @NonNull FieldBean fieldBean) {
        return layoutProcessor.createLayout(context 
                , controlOnlyRead 
                , status 
                , parent 
                , hintBean 
                , fieldBean);
    }

    /**
     * Calls the processor's full method with true for controlOnlyRead, not its short overload.
     */
    @Override
    public BaseLayout<FieldBean, HintBean> createLayout(@NonNull Context context, @NonNull OperationStatus status, @NonNull ViewGroup parent, @NonNull HintBean hintBean, @NonNull FieldBean bean) {
        return layoutProcessor.createLayout(context
                , true 
                , status 
                , parent 
                , hintBean
                , bean);
    }

    private static class SingleHolder {
        private static LayoutHelper layoutHelper = new LayoutHelper();
    }
}
