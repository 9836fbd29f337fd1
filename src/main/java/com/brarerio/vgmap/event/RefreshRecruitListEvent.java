/*
 * Carries no data; a receiver matching this class reacts to its arrival alone.
 */
package com.brarerio.vgmap.event;

//刷新招生列表
public class RefreshRecruitListEvent {

    public RefreshRecruitListEvent(){}
}
