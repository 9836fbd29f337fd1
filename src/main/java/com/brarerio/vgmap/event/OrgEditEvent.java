/*
 * Optional String rbiid: null when the event is built with the no-arg constructor.
 */
package com.brarerio.vgmap.event;

//编辑
public class OrgEditEvent {
    public String rbiid;

    public OrgEditEvent(){
    }

    public OrgEditEvent(String rbiid){
        this.rbiid = rbiid;
    }
}
