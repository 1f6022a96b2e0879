package com.galvetro.view.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播图的一页：createView 创建页面视图，onBind 把该页的数据填进去。每页使用一个新的 holder。
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
