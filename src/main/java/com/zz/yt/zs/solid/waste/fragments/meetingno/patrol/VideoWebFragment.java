/*
 * Runs a video call inside a WebView page from the app's assets and shows the related inspection
 * record above it. initView configures the WebView, loads the page with the room name and display
 * name in the query string, and fetches the record whose fields fill the header texts. Java and
 * the page call each other: Java runs changeCamera() and hangUp() in the page. The page calls back
 * through the object registered as injectedObject, where appFinish closes the host activity.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.patrol;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BaseFragment;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.VideoBean;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.view.WebChrome;

import java.util.HashMap;

public class VideoWebFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_inspector)
    TextView mInspector;
    @BindView(R.id.tv_supervisor)
    TextView mSupervisor;
    @BindView(R.id.tv_createTime)
    TextView mCreateTime;
    @BindView(R.id.tv_switch)
    TextView mSwitch;

    @Override
    protected Object setLayout() {
        return R.layout.videoweb_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View v) {
        initView();
    }

    private boolean activeAlert = false;
    private boolean mFullScreen;
    private boolean isF; //切换前后摄像头

    private void initView() {
        mBundle = getArguments();
        webView.setWebChromeClient(new WebChrome());
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setDrawingCacheEnabled(true);
        // Consuming every long press keeps the WebView's default long-press handling, such as text
        // selection, from appearing.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        WebView.setWebContentsDebuggingEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Appends "Latte" straight onto the default user agent, with no separator.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "Latte");
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Images fetched over the network are blocked, even though automatic image loading is on.
        webView.getSettings().setBlockNetworkImage(true);
        webView.getSettings().setAllowFileAccess(true);
        // The asset page loads from a file URL, but its script may not read other file URLs or
        // content from any other origin.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAppCacheEnabled(true); // 开启应用缓存
        webView.getSettings().setDomStorageEnabled(true);
        // 使用localStorage则必须打开
        webView.getSettings().setDatabaseEnabled(true); // 开启数据库存储
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Mixed content is always allowed, so http resources may load even into a secure page.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // 视频无需用户手势即可自动播放
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Both query values are URL-encoded, so spaces or ampersands in the room code or the
        // username cannot break the query string.
        webView.loadUrl("file:///android_asset/index_current.html?" + "roomName=" + Uri.encode(mBundle.getString("Code"))
                + "&displayName=" + Uri.encode(LattePreference.getCustomAppProfile("username")));
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // The record id is read from the arguments under the key shown and sent to the check
        // detail endpoint.
        stringObjectHashMap.put("id", mBundle.getString("b681408652720d29b161812add5528f0"));
        putData("api-web/check/getCheck", stringObjectHashMap);
        // Registers this fragment under the name injectedObject. Page script can call only its
        // @JavascriptInterface methods.
        webView.addJavascriptInterface(this, "injectedObject");
    }

    @OnClick(R.id.tv_switch)
    public void OnClickView(){
        if (isF) {
            webView.loadUrl("javascript:changeCamera()");
        } else {
            webView.loadUrl("javascript:changeCamera()");
            isF = false;
        }
    }

    private void putData(String url, HashMap<String, Object> hashMap) {
        // The dialog is hidden again on every callback path.
        showLoadingDialog(getContext());
        NextObservable.getVideo(url, hashMap, new Observer<BaseEntrie<VideoBean>>() {
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<VideoBean> baseEntrie) {
                hideLoadingDialog();
                if (baseEntrie.isOk()) {
                    VideoBean videoBean = baseEntrie.getData(VideoBean.class, true);
                    if (videoBean != null) {
                        // The header shows the record's check type text, inspector, supervisor and
                        // check time.
                        title.setText(videoBean.getCheckTypeCh());
                        mInspector.setText(videoBean.getInspector());
                        mSupervisor.setText(videoBean.getSupervisor());
                        mCreateTime.setText(videoBean.getCheckTime());
                    } else {
                        ToastUtils.showShort(baseEntrie.getMsg());
                    }
                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers onStop after the views are unbound. Otherwise the page's hangUp()
        // runs each time the fragment stops, including when the screen goes to the background.
        if (webView != null) {
            webView.loadUrl("javascript:hangUp()");
        }
    }

    @JavascriptInterface
    public void appFinish() {
        // Page script calls this to finish the host activity, which closes this screen.
        getActivity().finish();
    }

    @JavascriptInterface
    public void appLogin() {
    }

    @JavascriptInterface
    public void endVideo() {
    }

    private void putEnd(HashMap<String, Object> hashMap) {
        // Posts the given body to the change endpoint. The activity finishes after the reply
        // whether it succeeds, fails or hits a network error.
        NextObservable.submissionBody("api-web/check/change", hashMap, new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
                getActivity().finish();
            }

            @Override
            public void onNext(BaseEntrie<Object> baseEntrie) {
                if (baseEntrie.isOk()) {
                    ToastUtils.showShort("已挂断!");
                } else {
                    hideLoadingDialog();
                    ToastUtils.showShort(baseEntrie.getMessage());
                }
                getActivity().finish();
            }
        });
    }
}
