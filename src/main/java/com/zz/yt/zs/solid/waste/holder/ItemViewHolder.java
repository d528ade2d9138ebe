/*
 * Binds one item from a FunctionBean. The bean's name goes into the text view, and an icon image
 * is requested through GlideT from a preview URL built from the bean's icon path.
 */
package com.zz.yt.zs.solid.waste.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.app.Latte;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.FunctionBean;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    ImageView item;
    TextView iconName;
    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
        item =  itemView.findViewById(R.id.iv_item);
        iconName = (TextView) itemView.findViewById(R.id.tv_iconName);
    }

    /**
     * The icon path is appended to the fixed preview prefix as is, so a null path becomes the
     * literal text null at the end of the URL. The image request then gets the application
     * context, the built URL and the row's ImageView.
     */
    public void setDanger(final FunctionBean iconBean, final int position) {
        iconName.setText(iconBean.getName());
        String url = "https://files.example/api-web/preview/anonymous?path=" + iconBean.getAppIconUrl();
        GlideT.onImage(Latte.getApplicationContext(), url, item, true);
    }

}
