/*
 * Callback carrying one boolean state; the record dialog passes its isCancelled flag through it.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

public interface StateChangeListener
{

    public abstract void onStateChanged(boolean flag);
}
