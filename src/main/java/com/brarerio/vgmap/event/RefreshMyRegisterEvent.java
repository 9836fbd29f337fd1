/*
 * Empty marker event; with no fields, only its type carries meaning.
 */
package com.brarerio.vgmap.event;

//刷新我的动态
public class RefreshMyRegisterEvent {

    public RefreshMyRegisterEvent(){}
}
