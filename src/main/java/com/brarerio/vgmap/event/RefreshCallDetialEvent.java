/*
 * Empty marker event; receivers can act only on its type, since it holds no data.
 */
package com.brarerio.vgmap.event;

//刷新机构详情
public class RefreshCallDetialEvent {

    public RefreshCallDetialEvent(){}
}
