/*
 * Shows a QR code built from the given map encoded as JSON and counts down its validity in
 * seconds. While the countdown runs, it polls a server each second to learn whether the code has
 * been scanned. The map must hold an int under "time" and a "billCode" used in the query path, and
 * a fresh "timeMillis" is written before each encode so each new code differs. The mDDisposable
 * field tracks the running countdown: display starts one only when none is running, and refresh,
 * stop, close and showAtScreenBottom dispose, reset or restart it. A scan reported as true swaps
 * ll_type for ll_type_one.
 */
package com.zz.yt.zs.solid.waste.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.TimeT;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 * describe：二维码提示弹窗
 * </pre>
 */
public class CodePopupWindow extends IosPopupWindow<HashMap<String,Object>> {

    private ImageView mClose,mCode;
    private TextView mTitle, mTime;
    private Button mComplete, mRefresh;
    private LinearLayout ll_type,ll_type_one;
    /**
     * Seconds the code stays valid; zero or less means no countdown and therefore no scan polling.
     */
    private int time;//有效时限
    private PopupWindouOnclick popupWindouOnclick;
    /**
     * Holds the running countdown, and is null after close, stop or refresh has disposed it.
     */
    private Disposable mDDisposable;
    public CodePopupWindow(Activity context, HashMap<String,Object> tList) {
        super(context, R.layout.codepopup_window, tList);
        //禁止弹窗点边缘消失
        this.setOutsideTouchable(false);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mClose = view.findViewById(R.id.iv_close);
        mCode = view.findViewById(R.id.iv_code);
        mTitle = view.findViewById(R.id.tv_title);
        mTime = view.findViewById(R.id.tv_time);
        mRefresh = view.findViewById(R.id.bt_refresh);

        ll_type = view.findViewById(R.id.ll_type);
        ll_type_one = view.findViewById(R.id.ll_type_one);

        mComplete = view.findViewById(R.id.bt_complete);

        // The cast unboxes, so "time" must map to an Integer; a missing key or any other type
        // throws here.
        time = (int)tList.get("time");

        mRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tList.put("timeMillis", TimeT.getTimeGetTime());
                display(GsonUtils.toJson(tList),time);
                mTime.setVisibility(View.VISIBLE);
                mRefresh.setVisibility(View.GONE);
            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While ll_type is showing, close stops the countdown and dismisses. Once stop() has
                // hidden it after a scan, close goes to the listener instead.
                if (ll_type.getVisibility()==View.GONE) {
                    popupWindouOnclick.popupOnclick(view);
                } else {
                    if (mDDisposable != null && !mDDisposable.isDisposed()) {
                        mDDisposable.dispose();
                        mDDisposable = null;
                    }
                    dismiss();
                }
            }
        });


        mComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindouOnclick.popupOnclick(view);
            }
        });

        tList.put("timeMillis", TimeT.getTimeGetTime());
        display(GsonUtils.toJson(tList),time);
        // With no countdown the time text stays invisible but keeps its space in the layout.
        mTime.setVisibility(time>0?View.VISIBLE:View.INVISIBLE);

    }

    public void setPopupWindouOnclick(PopupWindouOnclick popupWindouOnclick) {
        this.popupWindouOnclick = popupWindouOnclick;
    }

    @Override
    public void showAtScreenBottom(View view) {
        // A countdown stopped by close starts again, with a fresh code, when the popup shows again.
        if (mDDisposable == null && time > 0) {
            tList.put("timeMillis", TimeT.getTimeGetTime());
            display(GsonUtils.toJson(tList),time);
        }
        super.showAtScreenBottom(view);
    }
    /**
     * 刷新
     *
     * @param intent
     */
    public void refresh(HashMap<String,Object> intent) {
        tList.put("timeMillis", TimeT.getTimeGetTime());
        // Incoming values override existing keys, so a new "time" or "billCode" replaces the old
        // one, and an intent holding "timeMillis" would win over the value set just above.
        tList.putAll(intent);
        time= (int)tList.get("time");
        // Disposing first is needed because display would otherwise return early and keep the old
        // countdown running.
        if (mDDisposable != null) {
            mDDisposable.dispose();
            mDDisposable = null;
        }
        display(GsonUtils.toJson(tList),time);
    }
    //显示二维码并开始倒计时
    private void display(String json,int time) {
        // The bitmap is redrawn on every call, even when the guard below returns early.
        mCode.setImageBitmap(OverUtil.createQRCodeBitmap(json, 207, 207, "UTF-8", "H", "1", Color.BLACK, Color.WHITE));
        //倒计时显示
        if (mDDisposable != null && !mDDisposable.isDisposed()) {
            return;
        }
        if (time > 0) {
            // Emits 0 through time-1 once a second, starting immediately, so for time 60 the text
            // reads 60s down to 1s, and then onComplete hides it and shows the refresh button.
            // Completion also disposes the subscription, so the refresh button's display call
            // passes the guard and starts a new countdown.
            Observable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            mTime.setText("二维码有效时间剩于（" + (time - aLong) + "s）");
                            // Each tick issues one scan query, and the next tick does not wait for
                            // its reply.
                            loopRefresh();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            mTime.setVisibility(View.GONE);
                            mRefresh.setVisibility(View.VISIBLE);
                        }
                    });
        }

    }


    public void stop() {
        // Disposing stops both the countdown and further scan polls, since polls are only made
        // from ticks.
        if(mDDisposable!=null){
            mDDisposable.dispose();
            mDDisposable = null;
        }
        ll_type_one.setVisibility(View.VISIBLE);
        ll_type.setVisibility(View.GONE);
    }

    //查询二维码是否已被扫描
    private void loopRefresh() {
        NextObservable.postBillCode("/api-web/wasteBillAll/isScan/" + tList.get("billCode"), new com.pelnobex.android.jar.tool.Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onNext(BaseEntrie<Object> base) {
                if (base.isOk()) {
                    // The data is turned into a string, so only a value printing as "true" counts
                    // as scanned, and null gives "null".
                    if(("" + base.getData(Object.class,true)).equals("true")){
                        stop();
                    }
                } else {
                    ToastUtils.showShort(base.getMsg());
                }
            }
        });
    }

}
