package com.galvetro.view.mzbanner.holder;

/**
 * 为轮播图的每一页创建 holder。
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
