package com.zz.yt.zs.solid.waste.holder;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder shared by the app's adapters. Child views are looked up once by id and cached; every
 * setter returns this holder, so calls can be chained.
 * <p>
 * The item view's tag is set to the holder itself, which is what
 * BaseProcessRecyclerAdapter.onClick reads back when a row is tapped.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public BaseViewHolder(View itemView) {
        this(itemView, itemView.getContext());
    }

    public BaseViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        itemView.setTag(this);
    }

    /**
     * 获取控件，找不到时返回null
     *
     * @param viewId 控件id
     * @return 控件，类型由调用处决定
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setHint(int viewId, CharSequence hint) {
        TextView view = getView(viewId);
        view.setHint(hint);
        return this;
    }

    /**
     * @param colorRes 颜色资源id
     */
    public BaseViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        view.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    /**
     * @param size 字号，单位像素（与 setPadding 一致）
     */
    public BaseViewHolder setTextSize(int viewId, int size) {
        TextView view = getView(viewId);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public BaseViewHolder setInputType(int viewId, int inputType) {
        TextView view = getView(viewId);
        view.setInputType(inputType);
        return this;
    }

    /**
     * 限制输入长度
     *
     * @param maxLength 最多可输入的字符数
     */
    public BaseViewHolder setFilters(int viewId, int maxLength) {
        TextView view = getView(viewId);
        view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    /**
     * The watcher is also kept on the view, so that removeTextChangedListener can take it off when
     * the view is bound to another row.
     */
    public BaseViewHolder addTextChangedListener(int viewId, TextWatcher watcher) {
        TextView view = getView(viewId);
        view.addTextChangedListener(watcher);
        view.setTag(viewId, watcher);
        return this;
    }

    /**
     * Takes off the watcher that addTextChangedListener last added to the view, if any.
     */
    public BaseViewHolder removeTextChangedListener(int viewId) {
        TextView view = getView(viewId);
        Object watcher = view.getTag(viewId);
        if (watcher instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) watcher);
            view.setTag(viewId, null);
        }
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * @param visibility View.VISIBLE、View.INVISIBLE 或 View.GONE
     */
    public BaseViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * @param visible true 显示，false 隐藏（GONE）
     */
    public BaseViewHolder setVisibility(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setPadding(int viewId, int left, int top, int right, int bottom) {
        View view = getView(viewId);
        view.setPadding(left, top, right, bottom);
        return this;
    }

    public BaseViewHolder setEnabled(int viewId, boolean enabled) {
        View view = getView(viewId);
        view.setEnabled(enabled);
        return this;
    }

    public BaseViewHolder setTag(int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * 是否可以编辑：不可编辑时输入框拿不到焦点，也不弹出键盘，文字照常显示
     */
    public BaseViewHolder setIsEdit(int viewId, boolean isEdit) {
        View view = getView(viewId);
        view.setFocusable(isEdit);
        view.setFocusableInTouchMode(isEdit);
        if (view instanceof TextView) {
            ((TextView) view).setCursorVisible(isEdit);
        }
        if (!isEdit) {
            view.clearFocus();
        }
        return this;
    }

    /**
     * 是否可以点击：不可点击的控件不响应点击，也不能勾选
     */
    public BaseViewHolder setIsOnClick(int viewId, boolean isOnClick) {
        View view = getView(viewId);
        view.setEnabled(isOnClick);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * 给子列表设置布局管理器和适配器
     */
    public BaseViewHolder setRecyclerAdapter(int viewId, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView view = getView(viewId);
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
        return this;
    }
}
