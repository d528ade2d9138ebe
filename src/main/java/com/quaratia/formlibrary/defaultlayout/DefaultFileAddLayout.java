/*
 * File list field. setParams fills a vertical RecyclerView from the config's default value, sizes
 * it to maxNum and wires the add button to the registered add listener along with an UpLoadConfig.
 * Callers add finished files with addFileBean. fileAdapter exists only after setParams, so
 * changeParams, addFileBean, getNumberOfFile, getFileCount and setLayoutEnableByFlag all need
 * setParams to have run. The add button is hidden once the count reaches maxNum. Files can be
 * edited only when operationStatus is ADD.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.quaratia.formlibrary.BaseDefaultTextViewLayout;
import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.adapter.FileAdapter;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.bean.FileBean;
import com.quaratia.formlibrary.bean.UpLoadConfig;
import com.quaratia.formlibrary.constant.OperationStatus;

import java.util.List;

public class DefaultFileAddLayout extends BaseDefaultTextViewLayout  {
    /**
     * Receives item taps; it may stay null, in which case taps are ignored.
     */
    private OnFileItemClickListener mOnFileItemClickListener;

    /**
     * Receives add-button taps together with the upload settings; it may stay null.
     */
    private OnAddFileClickListener mOnAddPicClickListener;

    /**
     * 允许添加文件的最大数量
     */
    private int maxNum=9;
    private RecyclerView recyclerView;
    private FileAdapter fileAdapter;
    private View addView;

    public DefaultFileAddLayout(Context context, ViewGroup rootLayout, String flag) {
        super(context, rootLayout, flag);
    }


    @Override
    protected int setLayoutRes() {
        return R.layout.viee_add_file;
    }

    @Override
    protected void setInitView(View view) {
        super.setInitView(view);
        recyclerView = (RecyclerView) findViewById(R.id.rv_file);
        addView = findViewById(R.id.tv_add);
    }


    public void setOnFileItemClickListener(OnFileItemClickListener itemClickListener) {
        mOnFileItemClickListener = itemClickListener;
    }

    public  void setOnAddPicClickListener(OnAddFileClickListener onAddPicClickListener) {
        mOnAddPicClickListener = onAddPicClickListener;
    }


    @Override
    public void setTextContent() {
        // The text is only a marker, "有内容" when at least one file exists, so that isEmptyTvContent
        // can tell whether the list is empty.
        List<FileBean> listDefaultValue = getListDefaultValue(FileBean.class);
        if(listDefaultValue.size()>0){
            tvContent.setText("有内容");
        }else {
            tvContent.setText("");
        }
    }

    @Override
    public FieldBean changeParams(FieldBean fieldBean) {
        // The adapter's current list becomes the default value. A required, editable field is
        // finished only when that list is non-empty, which is checked through the marker text.
        List<FileBean> list = fileAdapter.getData();
        fieldBean.getConfig().setDefaultValue(list);
        if(fieldBean.getConfig().isRequired()&&!onlyRead){
            setTextContent();
            finish=!isEmptyTvContent();
        }
        return fieldBean;
    }

    @Override
    public void setParams(FieldBean params) {
        // changeView must run before initRecycleView, because initRecycleView may hide the add
        // button again when the default list already holds maxNum files.
        super.setParams(params);
        changeView(params);
        initRecycleView(getListDefaultValue(FileBean.class));
        // The upload settings are read once, here, and the same object is handed to every later
        // add-button tap.
        UpLoadConfig upLoadConfig = new UpLoadConfig(params.getAction(),params.getConfig().getFileSize(),params.getConfig().getSizeUnit(),params.getAccept(),params.isAutoUpload());
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnAddPicClickListener!=null){
                    mOnAddPicClickListener.onAddFileClick(getFlag(),upLoadConfig,view);
                }
            }
        });
    }

    public void setMaxNum(int maxNum) {
        // Before setParams, t is null, so the value is kept and applied when the adapter is built.
        // Afterwards it is also kept and goes straight to the adapter, and the button is not rechecked.
        if(t==null){
            this.maxNum=maxNum;
        }else {
            this.maxNum=maxNum;
            fileAdapter.setMaxNum(maxNum);
        }
    }

    /**
     * Rows can be changed only in ADD status. After a row is removed, the adapter decides the add
     * button's visibility, but only while it is enabled. With the default maxNum of 9 and 9
     * default files, the add button starts INVISIBLE.
     */
    private void initRecycleView(List<FileBean> data) {
          LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false) ;
          recyclerView.setLayoutManager(layoutManager);
          fileAdapter = new FileAdapter(recyclerView);
          fileAdapter.setEnable(operationStatus==OperationStatus.ADD);
          fileAdapter.setMaxNum(maxNum);
          fileAdapter.setData(data);
          fileAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
              @Override
              public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                  if(mOnFileItemClickListener!=null){
                      mOnFileItemClickListener.onItemClick(getFlag(),position,itemView,fileAdapter.getItem(position));
                  }
              }
          });
          fileAdapter.setRemoveItemListener(new FileAdapter.RemoveItemListener() {
              @Override
              public void itemRemove(boolean visible) {
                  if(fileAdapter.isEnable()){
                      addView.setVisibility(visible?View.VISIBLE:View.GONE);
                  }

              }
          });
        if(getNumberOfFile()>=fileAdapter.getMaxNum()){
            addView.setVisibility(View.INVISIBLE);
        }
          recyclerView.setAdapter(fileAdapter);
    }

    /**
     * Needs fileAdapter, so it is valid only after setParams.
     */
    public int getNumberOfFile() {
        return fileAdapter.getData().size();
    }

    @Override
    public void setLayoutEnableByFlag(String flag) {
        super.setLayoutEnableByFlag(flag);
        // The adapter is set again so that its rows are rebound with the new enable state, and the
        // add button follows whether the text is enabled.
        fileAdapter.setEnable(operationStatus==OperationStatus.ADD);
        recyclerView.setAdapter(fileAdapter);
        addView.setVisibility(tvContent.isEnabled()?View.VISIBLE:View.GONE);
    }

    @Override
    protected void changeView(FieldBean fieldBean) {
        super.changeView(fieldBean);
        addView.setVisibility(tvContent.isEnabled()?View.VISIBLE:View.GONE);
    }

    /**
     * With maxNum 3 and two files, adding one makes 3 == 3 and hides the add button; a fourth call
     * returns without adding.
     */
    public void addFileBean(FileBean fileBean) {
        List<FileBean> data = fileAdapter.getData();
        if(getNumberOfFile()>=fileAdapter.getMaxNum()){
            return;
        }
        data.add(fileBean);
        if(data.size()==fileAdapter.getMaxNum()){
            addView.setVisibility(View.INVISIBLE);
        }
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Hiding uses INVISIBLE, so the button keeps its space in the layout.
     */
    public void setAddViewVisible(boolean visible){
        if(visible){
            addView.setVisibility(View.VISIBLE);
        }else {
            addView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Gives the same count as getNumberOfFile.
     */
    public int getFileCount(){
        return fileAdapter.getData().size();
    }

    /**
     * Called with the field's flag, the tapped position, the row view and that row's FileBean.
     */
    public interface OnFileItemClickListener {
        void  onItemClick(String flag, int position, View view, FileBean fileBean);
    }

    /**
     * Called with the field's flag, the upload settings built in setParams and the layout's view.
     */
    public interface OnAddFileClickListener {
        void onAddFileClick(String flag, UpLoadConfig upLoadConfig, View view);
    }
}
