/*
 * Contract for turning a field bean into a configured layout, in a full form that takes a
 * read-only flag and a short form without one.
 */
package com.quaratia.formlibrary.layoutcreate;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quaratia.formlibrary.BaseLayout;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.bean.HintBean;
import com.quaratia.formlibrary.constant.OperationStatus;

public interface ILayoutProcessor {

    /**
     * The shown implementations return null when the config tag is null.
     */
    BaseLayout<FieldBean, HintBean> createLayout(@NonNull Context context, boolean controlOnlyRead, @NonNull OperationStatus status, @NonNull ViewGroup parent, @NonNull HintBean hintBean, @NonNull FieldBean fieldBean);

    BaseLayout<FieldBean, HintBean> createLayout(@NonNull Context context, @NonNull OperationStatus status, @NonNull ViewGroup parent, @NonNull HintBean hintBean, @NonNull FieldBean bean);
}
