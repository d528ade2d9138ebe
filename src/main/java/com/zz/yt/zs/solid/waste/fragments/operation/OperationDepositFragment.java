/*
 * Displays one OperationDepositBean through BaseTypeInfoFragment, supplying the Deposit_keys and
 * Deposit_titles array resources the base class asks for.
 */
package com.zz.yt.zs.solid.waste.fragments.operation;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTypeInfoFragment;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;

/**
 * <p>描述：经营危废转移入库的Fragment</p>
 */
public class OperationDepositFragment extends BaseTypeInfoFragment<OperationDepositBean> {
    @Override
    protected int getKeysId() {
        return R.array.Deposit_keys;
    }

    @Override
    public int getTitlesId() {
        return R.array.Deposit_titles;
    }
}
