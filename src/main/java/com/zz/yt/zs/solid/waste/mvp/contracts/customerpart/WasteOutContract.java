/*
 * Splits a waste outbound submission into presenter, model and view roles. The presenter and model
 * receive the same token and body map, the model adds an Observer for the raw BaseEntrie envelope,
 * and the view only hears success.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;

import java.util.Map;

public interface WasteOutContract {

    interface IWasteOutPresenter{
        void wasteOut(String token, Map<?, ?> bodyStr);
    }

    interface IWasteOutModel extends IModel{
        void wasteOut(String token, Map<?, ?> bodyStr,Observer<BaseEntrie> observer);
    }

    interface IWasteOutView extends IView{
        void success();
    }
}
