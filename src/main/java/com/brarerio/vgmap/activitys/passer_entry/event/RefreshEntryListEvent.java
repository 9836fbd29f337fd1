/*
 * Empty event object that signals the entry count list should reload.
 */
package com.brarerio.vgmap.activitys.passer_entry.event;

/**
 * 刷新报名数列表
 */

public class RefreshEntryListEvent {

    public RefreshEntryListEvent() {
    }
}
