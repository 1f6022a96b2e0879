/*
 * Base fragment that inflates its layout once and reuses that view when the fragment's view is
 * recreated. Subclasses supply getLayoutId and may override initView and initData, which run only
 * on the first onCreateView of an instance; context is non-null between onAttach and onDetach, and
 * bundle holds the arguments from onCreate until onDestroy.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    public Context context;
    protected View rootView;
    protected Bundle bundle;
    protected LayoutInflater inflater;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still sit in its old container; it is removed first because a View
        // that already has a parent cannot be added to another.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate((this).getLayoutId(), container, false);
            this.inflater = inflater;
            (this).initView(rootView);
            (this).initData();
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        bundle = null;
    }

    protected void initView(View rootView) {

    }

    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected abstract int getLayoutId();
}
