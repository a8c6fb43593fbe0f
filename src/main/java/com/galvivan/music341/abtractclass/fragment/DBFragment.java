/*
 * Template for fragments. onCreateView first lets the subclass read its arguments through
 * onExtractData, then inflates the layout and keeps it in mRootView. findView runs later, from
 * onActivityCreated, so subclasses look up their views in mRootView once the activity exists.
 */
package com.galvivan.music341.abtractclass.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment: reads its arguments, inflates its layout, then finds its views once the
 * activity exists.
 */
public abstract class DBFragment extends Fragment {

    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onExtractData();
        mRootView = onInflateLayout(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findView();
    }

    public abstract View onInflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void findView();

    /**
     * Optional hook. It runs before inflation, so values read here can shape the layout.
     */
    public void onExtractData() {
    }
}
