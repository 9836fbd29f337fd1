/*
 * Delivers one OrgDetailBean reference; receivers of the same event object share one bean
 * instance.
 */
package com.brarerio.vgmap.event;

import com.brarerio.vgmap.bean.OrgDetailBean;

//机构详情初始化
public class OrgDetailInitEvent {
    public OrgDetailBean orgDetailBean;

    public OrgDetailInitEvent(OrgDetailBean orgDetailBean){
        this.orgDetailBean = orgDetailBean;
    }
}
