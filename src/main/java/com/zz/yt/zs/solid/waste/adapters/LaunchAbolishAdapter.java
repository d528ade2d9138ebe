/*
 * Builds a mixed form for one inspection task from a list of InfoItemBean, where each item's type
 * picks both its layout and its binder: 0 a header from a VideoBean, 1 a check row from a
 * CheckContentBean, 2 an embedded WebView page, 3 a selectable field, and any other value a text
 * field. Clicks on buttons, images and fields are all forwarded to one OnItemObjectClick listener,
 * which is told apart by the view, position and extra object it receives. inspect and setViewDate
 * read the radio buttons, remark box and image grid back out of the rows that are laid out and
 * write them into each row's CheckContentBean. They find those rows through the RecyclerView
 * passed to the constructor, so that view must be the one showing this adapter.
 */
package com.zz.yt.zs.solid.waste.adapters;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ToastUtils;
import com.pelnobex.android.jar.change.ChangeRecyclerView;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.base.CheckContentBean;
import com.zz.yt.zs.solid.waste.bean.VideoBean;
import com.zz.yt.zs.solid.waste.holder.BaseViewHolder;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.WebPrimordialChrome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description 启动作废adapter
 **/
public class LaunchAbolishAdapter extends BaseProcessRecyclerAdapter<InfoItemBean> {

    /**
     * Receives every click from this adapter; set it through setOnItemObjectClick before any row
     * can be clicked, because none of the click handlers check it for null.
     */
    private OnItemObjectClick onItemObjectClick;

    /**
     * Used only by inspect and setViewDate to look up the row view for each data position through
     * its layout manager.
     */
    private RecyclerView recyclerView;
    /**
     * Header mode: 2 shows the VideoBean's rectification status, and any other value shows the
     * fixed label in setTitle.
     */
    private int type;

    /**
     * The caller supplies both the data list and the RecyclerView that will show it, because later
     * reads go back through that view's layout manager.
     */
    public LaunchAbolishAdapter(Context mContext, List<InfoItemBean> mData, int type, RecyclerView recyclerView) {
        super(mContext, mData);
        this.recyclerView = recyclerView;
        this.type=type;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView;
        int layoutId;
        // viewType is the item's own type (see getItemViewType), so this switch and the one in
        // onBindViewHolder must keep the same cases, or a binder will look up ids that its layout
        // does not have.
        switch (viewType) {
            case 0:
                layoutId = R.layout.rectification_item;//头部
                break;
            case 1:
                layoutId = R.layout.launchabolish_adapter;//内容
                break;
            case 2:
                layoutId = R.layout.item_info_web;//浏览器
                break;
            case 3:
                layoutId = R.layout.item_info_fore;//单选项
                break;
            default:
                layoutId = R.layout.item_info_five;//输入框
                break;
        }
        rootView = mInflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(rootView, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casting to BaseViewHolder holds because onCreateViewHolder only ever returns that class.
        switch (mData.get(position).getType()) {
            case 0:
                setTitle((BaseViewHolder) holder, position);
                break;
            case 1:
                setContent((BaseViewHolder) holder, mData.get(position), position);
                break;
            case 2:
                setWeb((BaseViewHolder) holder, mData.get(position), position);
                break;
            case 3:
                setOptionHolder((BaseViewHolder) holder, position);
                break;
            default:
                setEditHolder((BaseViewHolder) holder, position);
                break;
        }
    }

    /**
     * description 设置填写框
     **/
    protected void setEditHolder(BaseViewHolder viewHolder, final int position) {
        viewHolder.setText(R.id.tv_title, mData.get(position).getTitle());//设置标题
        // An input type of 0 means none was given, and it falls back to plain text.
        if (mData.get(position).getInputType() != 0) {//设置可输入类型
            viewHolder.setInputType(R.id.tv_content, mData.get(position).getInputType());
        } else {

            viewHolder.setInputType(R.id.tv_content, InputType.TYPE_CLASS_TEXT);
        }

        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired()?View.VISIBLE : View.GONE);//是否必填
        String content = mData.get(position).getContent();//判断是否有预设值
        if (content != null && !content.isEmpty()) {

            // Content that has no Chinese characters and has an "E" after its first character is
            // treated as scientific notation: "1.5E3" parses to 1500.0 and is shown through
            // OverUtil.getDoubles. "ABE" also passes this test but fails to parse, so the catch
            // shows it unchanged, and "E5" skips parsing because indexOf gives 0.
            if(!OverUtil.isChinese(content) &&  content.indexOf("E")>0){
                try {
                    viewHolder.setText(R.id.tv_content, OverUtil.getDoubles(Double.parseDouble(content)));
                }catch (Exception e){
                    viewHolder.setText(R.id.tv_content, content);
                }
            }else{
                viewHolder.setText(R.id.tv_content, content);
            }
        } else {//无预设值

            // The text is cleared before the hint is set, because a recycled holder may still show
            // the previous row's value.
            viewHolder.setText(R.id.tv_content, "");
            if (mData.get(position).isEdit()) {//是否可编辑
                viewHolder.setHint(R.id.tv_content, "请输入" + mData.get(position).getTitle());
            } else {
                viewHolder.setHint(R.id.tv_content, "无");
            }
        }

        viewHolder.setIsEdit(R.id.tv_content, mData.get(position).isEdit());
    }

    /**
     * description 设置可选择项
     **/
    protected void setOptionHolder(BaseViewHolder viewHolder, final int position) {
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired() ? View.VISIBLE : View.GONE);
        String content = mData.get(position).getContent();
        final String title = mData.get(position).getTitle();
        viewHolder.setText(R.id.tv_title, title);
        if (content != null && !content.isEmpty()) {//判断数据是否为空
            viewHolder.setText(R.id.tv_content, content);
        } else {
            String placeholder;
            if (mData.get(position).isEdit()) {//判断是否可编辑
                placeholder = "请选择" + title;
            } else {
                placeholder = "无";
            }
            viewHolder.setText(R.id.tv_content, "");
            viewHolder.setHint(R.id.tv_content, placeholder);
        }

        // Clickability follows isEdit, but the listener below is attached either way and passes
        // the title as the extra object.
        viewHolder.setIsOnClick(R.id.tv_content, mData.get(position).isEdit());
        viewHolder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemObjectClick.onItemObjectClick(view, position, title);
            }
        });

        // This repeats the visibility set at the top of the method, so the required marker
        // follows isRequired.
        viewHolder.setVisibility(R.id.tv_must, mData.get(position).isRequired()?View.VISIBLE:View.GONE);

    }

    /**
     * description 网页
     **/
    private void setWeb(BaseViewHolder holder, InfoItemBean infoItemBean, int position) {

        // Each bind reconfigures the WebView and loads the page again, so scrolling the row back
        // into view reloads it.
        WebView webView = holder.getView(R.id.webView);
        webView.setWebChromeClient(new WebPrimordialChrome());

        //启用javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);//是否可访问Assets以外的文件
        //WebView是否启用DOM存储API权限(localStorage与sessionStorage)
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        // 允许 js 自动打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(false);//是否可以缩放，默认true
        webView.setWebViewClient(new WebViewClient());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条在WebView内侧显示
        webView.getSettings().setDefaultTextEncodingName("UTF-8");//编码格式

        // MIXED_CONTENT_ALWAYS_ALLOW and setMixedContentMode exist only from API 21, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Scripts on the page can call this adapter's JavaScript-exposed methods under the name
        // injectedObject.
        webView.addJavascriptInterface(this, "injectedObject");


        // Loads the bundled asset page with the item's content as roomName and the stored
        // "username" profile value as displayName, both URI-encoded so spaces or ampersands do not
        // break the query.
        webView.loadUrl("file:///android_asset/index_current.html?roomName=" + Uri.encode(infoItemBean.getContent()) + "&displayName=" + Uri.encode(LattePreference.getCustomAppProfile("username")));
        // Each of the three buttons tags its view with a fixed label before forwarding, and passes
        // the WebView itself, so the listener tells switch, screenshot and record apart by the
        // tag.
        holder.setOnClickListener(R.id.tv_switch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag("切换");
                onItemObjectClick.onItemObjectClick(v, position, webView);
            }
        });

        holder.setOnClickListener(R.id.tv_screenshot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag("截图");
                onItemObjectClick.onItemObjectClick(v, position, webView);
            }
        });

        holder.setOnClickListener(R.id.tv_videotape, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag("录制");
                onItemObjectClick.onItemObjectClick(v, position, webView);
            }
        });

    }


    /**
     * description 检查项内容
     **/
    private void setContent(BaseViewHolder holder, InfoItemBean infoItemBean, int position) {

        // A type-1 item must carry a CheckContentBean as its option, or this cast throws.
        CheckContentBean checkContentBean = (CheckContentBean) mData.get(position).getOption();
        holder.setText(R.id.tv_title, checkContentBean.getCheckItem());
        holder.setVisibility(R.id.bt_remark, View.VISIBLE);
        // The required flag selects a green border, and an unrequired row gets a plain white
        // background.
        holder.setBackgroundRes(R.id.ll_type, infoItemBean.isRequired() ? R.drawable.border_green : R.color.white);
        holder.setText(R.id.ed_checkContent, checkContentBean.getCheckContent());

        RadioButton rb_yes = (RadioButton) holder.getView(R.id.rb_yes);
        RadioButton rb_no = (RadioButton) holder.getView(R.id.rb_no);
        RadioButton rb_other = (RadioButton) holder.getView(R.id.rb_other);

        //设置单选
        rb_yes.setChecked(false);
        rb_no.setChecked(false);
        rb_other.setChecked(false);
        // The codes "0", "1" and "2" map to yes, no and other, the same mapping inspect writes
        // back. Any other value leaves all three unchecked.
        if (OverUtil.isStringNull(checkContentBean.getResult())) {

            if (checkContentBean.getResult().equals("0")) {
                rb_yes.setChecked(true);
            } else if (checkContentBean.getResult().equals("1")) {
                rb_no.setChecked(true);
            } else if (checkContentBean.getResult().equals("2")) {
                rb_other.setChecked(true);
            }
        }

        List<String> listStrings = new ArrayList<>();

        // This changes the bean's own list: its last entry is removed when OverUtil.isStringNull
        // rejects it. One empty string is then appended to the copy, so the grid always ends with
        // one extra entry, which is why inspect counts only more than one entry as having images.
        if (checkContentBean.getUrl() != null && checkContentBean.getUrl().size() > 0) {//判断是否存在图片

            if (!OverUtil.isStringNull(checkContentBean.getUrl().get(checkContentBean.getUrl().size() - 1))) {
                checkContentBean.getUrl().remove(checkContentBean.getUrl().size() - 1);
            }
            listStrings.addAll(checkContentBean.getUrl());
        }

        listStrings.add("");
        // Four columns. The edit flag is passed to the grid adapter, and image clicks forward the
        // grid view, the row position and the grid adapter itself.
        final GridImageAdapter gridImageAdapter = new GridImageAdapter(mContext, listStrings, infoItemBean.isEdit());
        holder.setRecyclerAdapter(R.id.cr_front, gridImageAdapter, new GridLayoutManager(mContext, 4));
        gridImageAdapter.setOnItemImageListener(new GridImageAdapter.OnItemImageListener() {
            @Override
            public void onItemClick(int itemPosition, long id) {
                onItemObjectClick.onItemObjectClick(holder.getView(R.id.cr_front), position, gridImageAdapter);
            }
        });


        //设置备注
        Map<String, String> map = new HashMap<>();
        // The remark button forwards the remark EditText with a prompt label, so the listener can
        // fill that box.
        holder.setOnClickListener(R.id.bt_remark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemObjectClick.onItemObjectClick(holder.getView(R.id.ed_checkContent), position, "检查内容备注说明:");
            }
        });

    }

    /**
     * Must be called before rows are clicked, since every click handler uses this listener without
     * a check.
     */
    public void setOnItemObjectClick(OnItemObjectClick onItemObjectClick) {
        this.onItemObjectClick = onItemObjectClick;
    }
    /**
     *description  检查任务 头部
     **/
    private void setTitle(BaseViewHolder holder, int position) {
        // A type-0 item must carry a VideoBean as its option, or this cast throws.
        VideoBean option = (VideoBean) mData.get(position).getOption();
        holder.setText(R.id.tv_title,option.getCheckTypeCh());
        holder.setText(R.id.tv_inspector,option.getInspector());
        holder.setText(R.id.tv_supervisor,option.getSupervisor());
        holder.setText(R.id.tv_createTime,option.getCheckTime());

        holder.setText(R.id.tv_state,type==2?option.getRectifyCh():"整改中");

    }
    @Override
    public int getItemViewType(int position) {
        // The item's type doubles as the view type, so items with equal types share recycled
        // holders.
        return mData.get(position).getType();
    }

    /**
     *description  检查数据
     **/
    public boolean inspect() {
        // The view for data position i comes from the layout manager; rows that are not laid out
        // are skipped.
        for (int i = 0; i < mData.size(); i++) {

            // findViewByPosition returns null for rows that are scrolled out of view, and those
            // rows keep whatever their beans already hold.
            View renderView = recyclerView.getLayoutManager().findViewByPosition(i);
            if(mData.get(i).getType()==1 && renderView != null){
                InfoItemBean infoItemBean = mData.get(i);
                CheckContentBean beanx = (CheckContentBean) infoItemBean.getOption();
                ChangeRecyclerView cr_front = renderView.findViewById(R.id.cr_front);
                EditText ed_checkContent = renderView.findViewById(R.id.ed_checkContent);
                RadioButton rb_yes = renderView.findViewById(R.id.rb_yes);
                RadioButton rb_no = renderView.findViewById(R.id.rb_no);
                RadioButton rb_other = renderView.findViewById(R.id.rb_other);

                // Maps the checked button to "0", "1" or "2" (an empty string if none is checked),
                // the reverse of setContent.
                String result = rb_yes.isChecked() ? "0" : rb_no.isChecked() ? "1" : rb_other.isChecked() ? "2" : "";
                beanx.setResult(result);

                // Checks stop at the first failing row and return false. Rows before it have
                // already had their beans updated, so a failed call can still change data.
                if(rb_no.isChecked() && ed_checkContent.getText().toString().isEmpty()){
                    ToastUtils.s(mContext,"整改项目:"+beanx.getCheckItem()+"请填写备注!");
                    return false;
                }
                // The remark is stored only after the "no" check above passes.
                beanx.setCheckContent(ed_checkContent.getText().toString());

                //多图模式下添加多图
                GridImageAdapter gridImageAdapter = (GridImageAdapter) cr_front.getAdapter();

                // A grid holding only its trailing empty entry has size 1. For a row marked "no",
                // that fails: a "no" row with a remark but no pictures shows the upload prompt and
                // returns false.
                if (gridImageAdapter.getData().size() > 1) {
                    // The list from getData is passed straight in here, whereas setViewDate copies
                    // it into a new list first.
                    beanx.setUrl(gridImageAdapter.getData());
                } else {
                    if(rb_no.isChecked()){
                        ToastUtils.s(mContext,"整改项目:"+beanx.getCheckItem()+"请最少上传一张照片或者视频!");
                        return false;
                    }
                }
            }
        }
        // Reached only when every laid-out type-1 row passed both checks.
        return true;
    }




    /**
     * Copies result, remark and images from the on-screen rows into the beans, as inspect does but
     * without any checks. Rows that are not laid out are skipped, as in inspect.
     */
    public void setViewDate() {
        for (int i = 0; i < mData.size(); i++) {

            View renderView = recyclerView.getLayoutManager().findViewByPosition(i);
            if(mData.get(i).getType()==1 && renderView != null){
                InfoItemBean infoItemBean = mData.get(i);
                CheckContentBean beanx = (CheckContentBean) infoItemBean.getOption();
                ChangeRecyclerView cr_front = renderView.findViewById(R.id.cr_front);
                EditText ed_checkContent = renderView.findViewById(R.id.ed_checkContent);
                RadioButton rb_yes = renderView.findViewById(R.id.rb_yes);
                RadioButton rb_no = renderView.findViewById(R.id.rb_no);
                RadioButton rb_other = renderView.findViewById(R.id.rb_other);

                String result = rb_yes.isChecked() ? "0" : rb_no.isChecked() ? "1" : rb_other.isChecked() ? "2" : "";
                beanx.setResult(result);
                beanx.setCheckContent(ed_checkContent.getText().toString());

                //多图模式下添加多图
                GridImageAdapter gridImageAdapter = (GridImageAdapter) cr_front.getAdapter();

                // A grid with only its trailing entry leaves the bean's URL list as it was.
                if (gridImageAdapter.getData().size() > 1) {
                    List<String> listData = new ArrayList<>();
                    listData.addAll(gridImageAdapter.getData());
                    // The bean's old list is emptied in place before the new copy replaces it.
                    if(beanx.getUrl()!=null){

                        beanx.getUrl().clear();
                    }
                    beanx.setUrl(listData);
                }
            }
        }
    }

}
