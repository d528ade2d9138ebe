/*
 * Renders one ConvenientBean page of a ConvenientBanner carousel. initView looks up the title and
 * time text views, and updateUI writes the bean's content and time into them. updateUI relies on
 * initView having set both fields first.
 */
package com.zz.yt.zs.solid.waste.holder;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.ConvenientBean;

public class NetworkImageHolderView extends Holder<ConvenientBean> {

  private TextView mTextTitle;
  private TextView mTextTime;

  public NetworkImageHolderView(View itemView) {
    super(itemView);
  }

  @Override
  protected void initView(final View itemView) {
    mTextTitle = (TextView) itemView.findViewById(R.id.tv_title);
    mTextTime = (TextView) itemView.findViewById(R.id.tv_time);
  }

  @Override
  public void updateUI(ConvenientBean data) {
    // Six tab characters are put before the content, indenting the start of the title text.
    mTextTitle.setText("\t\t\t\t\t\t" + data.getContent());
    mTextTime.setText(data.getTime());
  }
}
