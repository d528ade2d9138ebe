/*
 * A base popup that inflates a given layout. It sizes the popup to the screen width less 12dp per
 * side, with wrapped height. It then hands the inflated view to initView, which subclasses
 * override to look up and wire their views. Both show methods dim the host activity window to half
 * opacity and restore full opacity when the popup is dismissed. Implementing View.OnClickListener
 * lets subclasses register this object on their views and handle taps in onClick.
 */
package com.zz.yt.zs.solid.waste.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zz.yt.zs.solid.waste.R;

public class IosPopupWindow<T> extends PopupWindow implements View.OnClickListener {

    public interface PopupWindouOnclick {
        void popupOnclick(View view);
    }


    protected Context mContext;
    /**
     * Holds the data given to the constructor; it is assigned before initView runs, so overrides
     * can bind it.
     */
    protected T tList;

    /**
     * The context must be an Activity. Its WindowManager supplies the width, and popOutShadow
     * casts mContext back to Activity.
     */
    public IosPopupWindow(Activity context, int layoutId, T t) {
        super(context);
        this.mContext = context;
        this.tList = t;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layoutId, null);
        //设置主布局
        setContentView(view);
        //设置宽度
        int windowManagerWidth = context.getWindowManager().getDefaultDisplay().getWidth() - 2 * dp2px(mContext, 12);
        setWidth(windowManagerWidth);
        //设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置动画
        setAnimationStyle(R.style.IosDialog);
        //设置popupWindow 获取焦点
        setFocusable(true);
        //外部区域不可触摸
        setOutsideTouchable(false);
        // Because this call is in the constructor, subclass overrides run before the subclass's
        // own field initializers and constructor body.
        initView(view);

    }

    public void initView(View view) {
    }

    public void showAtScreenBottom(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
        popOutShadow();
    }

    public void showAtDropDown(View view) {
        // The offsets are in pixels, and the third argument is a Gravity value.
        showAsDropDown(view, -135, 20 ,80);
        popOutShadow();
    }

    //设置pop外的阴影
    private void popOutShadow() {
        final Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);

        // Each show sets a new dismiss listener, replacing any earlier one, so full opacity is
        // restored once per dismiss.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f; // 0.0-1.0
                window.setAttributes(lp);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public static int dp2px(Context context, float dpVal) {
        // Scales by densityDpi/160 and adds 0.5 so the cast rounds; 12dp at 480dpi is 12*3+0.5 =
        // 36.5, which becomes 36.
        return (int) (dpVal * (((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f) + 0.5f);
    }
}
