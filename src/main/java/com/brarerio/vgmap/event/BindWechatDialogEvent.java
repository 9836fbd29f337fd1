/*
 * Carries a single boolean, showBindDialog, fixed at construction; there is no no-arg form.
 */
package com.brarerio.vgmap.event;

//审核后，弹出绑定微信
public class BindWechatDialogEvent {
    public boolean showBindDialog;

    public BindWechatDialogEvent(boolean showBindDialog){
        this.showBindDialog = showBindDialog;
    }
}
