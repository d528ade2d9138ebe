/*
 * Shows a read-only image field of a form: setParams takes the field bean, uses its vModel as the
 * flag, sets the title from the config label and shows the image when the bean's src is a
 * non-empty string. Loading the image and handling a tap both go through the LoadImageHelper
 * singleton, and both happen only while a load processor is registered; each prefixes src with a
 * base ip. The field always reports itself finished. When it has a vModel, its value is src under
 * that flag.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratia.formlibrary.BaseLayout;
import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.bean.HintBean;
import com.quaratia.formlibrary.tool.LoadImageHelper;

import java.util.HashMap;
import java.util.List;

public class DefaultImageShowViewLayout extends BaseLayout<FieldBean, HintBean>
    implements View.OnClickListener {

  private ImageView ivShow;
  private TextView tvTitle;
  private LoadImageHelper loadImageHelper;

  public DefaultImageShowViewLayout(Context context, ViewGroup parentView, String tag) {
    super(context, parentView, tag);
  }

  @Override
  protected int setLayoutRes() {
    return R.layout.view_image_show;
  }

  @Override
  protected void setInitView(View view) {
    // The helper is fetched once the view is built; setImage and onClick both rely on this field
    // being set.
    loadImageHelper = LoadImageHelper.getInstance();
    ivShow = view.findViewById(R.id.iv_show);
    ivShow.setOnClickListener(this);
    tvTitle = view.findViewById(R.id.tv_title);
  }

  @Override
  protected FieldBean initParams() {
    return new FieldBean();
  }

  @Override
  public void setParams(FieldBean bean) {
    super.setParams(bean);
    String vModel = bean.getVModel();
    if (vModel != null && !vModel.isEmpty()) {
      // Only a non-empty vModel becomes the flag; getValueMap reads it back through getFlag.
      setFlag(vModel);
    }
    setImage();
    tvTitle.setText(bean.getConfig().getLabel());
  }

  private void setImage() {
    // getStringDefaultValue turns a null or List src into "", so either case hides the image.
    if (getStringDefaultValue().isEmpty()) {
      ivShow.setVisibility(View.GONE);
    } else {
      ivShow.setVisibility(View.VISIBLE);
      // Without a registered processor the view stays visible but nothing is loaded; the address
      // is the helper's ip followed by src, e.g. ip "base/" and src "a.png" give "base/a.png".
      if (loadImageHelper.getLoadImageProcessor() != null) {
        LoadImageHelper.getInstance()
            .display(ivShow, loadImageHelper.getIp() + t.getSrc());
      }
    }
  }

  @Override
  public FieldBean changeParams(FieldBean bean) {
    // Nothing is entered here, so validation never stops at this field.
    finish = true;
    return bean;
  }

  @Override
  public void setTitleText() {

  }

  @Override
  public void setTextContent() {

  }

  @Override
  public void setHintText() {

  }

  @Override
  public void setLayoutsEnable(boolean b) {

  }

  @Override
  public void setLayoutEnableByFlag(String vModel) {

  }

  @Override
  public HashMap<String, Object> getValueMap() {
    HashMap<String, Object> valueMap = new HashMap<>();
    if (hasVModel()) {
      valueMap.put(getFlag(), getDefaultValue());
    }
    return valueMap;
  }

  @Override
  protected Object getDefaultValue() {
    return t.getSrc();
  }

  protected String getStringDefaultValue() {
    Object object = getDefaultValue();
    if (object == null) {
      return "";
    }
    if (object instanceof List) {
      return  "";
    }
    return String.valueOf(object);
  }

  @Override
  public void onClick(View v) {
    if (loadImageHelper.getLoadImageProcessor() != null) {
      LoadImageHelper.getInstance()
          .onClick(getContext(), loadImageHelper.getLoadImageProcessor().getIp() + t.getSrc());
    }
  }
}
