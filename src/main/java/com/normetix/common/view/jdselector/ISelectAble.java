package com.normetix.common.view.jdselector;

/**
 * An item the selector can list: its id is passed on to load the next level.
 */
public interface ISelectAble {
    String getName();

    int getId();
}
