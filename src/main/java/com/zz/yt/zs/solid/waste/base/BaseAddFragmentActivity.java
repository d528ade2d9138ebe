/*
 * Title activity that hosts a single fragment in R.id.fl_content, chosen by class name from
 * getFragmentName() and given mBundle as its arguments. On recreation it reuses the fragment that
 * the FragmentManager restored, and it forwards activity results to that fragment.
 */
package com.zz.yt.zs.solid.waste.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zz.yt.zs.solid.waste.R;

import java.io.Serializable;

public abstract class BaseAddFragmentActivity<T extends Serializable> extends BaseTitleActivity<T> {
    protected Fragment mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_fragment;
    }

    /**
     * Must return a fully qualified Fragment class name, because it is passed to
     * Fragment.instantiate.
     */
    abstract protected String getFragmentName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager has already re-added the fragment, so adding
        // another would stack a duplicate in the container.
        if (savedInstanceState != null) {
            mFragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        }
        if (mFragment == null) {
            addFragment(getFragmentName());
        }
    }

    private void addFragment(String fragmentName) {
        FragmentManager fm = getSupportFragmentManager();
        mFragment = Fragment.instantiate(getBaseContext(), fragmentName, mBundle);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fl_content, mFragment);
        transaction.commit();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果转交给内嵌的Fragment
        if(mFragment != null){
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
