/*
 * Sets the start-up order of a page: views bind when created, subclass setup runs once the
 * activity exists, and lazyLoad runs only while the views are ready and the page is visible. A
 * visibility hint that arrives too early does nothing, but onActivityCreated checks again, and
 * lazyLoad also runs on every later show.
 */
package com.galvetro.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：inflate getLayout() 并绑定 ButterKnife 视图；视图就绪后依次调用 initData()、setClick()；
 * 每当页面对用户可见（ViewPager 选中或直接显示）且视图已就绪时调用 lazyLoad()。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Unbound and cleared in onDestroyView, so the bound views are not held after the view is
     * gone.
     */
    private Unbinder baseUnbinder;
    /** 视图已创建且 initData/setClick 已执行 */
    private boolean isPrepared = false;

    public abstract int getLayout();

    public abstract void initData();

    public abstract void setClick();

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        baseUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        setClick();
        isPrepared = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadIfVisible();
        }
    }

    private void loadIfVisible() {
        if (isPrepared && getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a hint arriving between onDestroyView and the next onActivityCreated does
        // not call lazyLoad on views that are gone.
        isPrepared = false;
        if (baseUnbinder != null) {
            baseUnbinder.unbind();
            baseUnbinder = null;
        }
    }
}
