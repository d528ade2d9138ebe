/*
 * Splits submitting one medical-waste collection into presenter, model and view roles. The
 * presenter and model receive the same token and body map, and the view is told only that the call
 * succeeded.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;

import java.util.Map;

public interface AddMedicalWasteCollectContract {

    interface IAddMedicalWasteCollectPresenter{
        void wasteCollect(String token, Map<?, ?> bodyStr);
    }

    interface IAddMedicalWasteCollectModel extends IModel{
        /**
         * Matches the presenter method, adding an Observer that takes the raw BaseEntrie envelope,
         * so no typed payload is declared for this call.
         */
        void wasteCollect(String token, Map<?, ?> bodyStr,Observer<BaseEntrie> observer);
    }

    interface IAddMedicalWasteCollectView extends IView{
        void success();
    }


}
