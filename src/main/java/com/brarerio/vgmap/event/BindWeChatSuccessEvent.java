/*
 * Empty marker event; receivers match it by type, since it carries no data.
 */
package com.brarerio.vgmap.event;

//绑定微信成功
public class BindWeChatSuccessEvent {
    public BindWeChatSuccessEvent(){}
}
