package com.netease.nim.uikit.common.adapter;

/**
 * Stand-in for the NIM UIKit's TAdapterDelegate: tells a list adapter its view types, which
 * TViewHolder class shows each position, and whether a position can be clicked.
 */
public interface TAdapterDelegate {
    int getViewTypeCount();

    Class<? extends TViewHolder> viewHolderAtPosition(int position);

    boolean enabled(int position);
}
