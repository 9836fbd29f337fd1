/*
 * Carries two strings, flag and visible, stored exactly as the constructor receives them.
 */
package com.brarerio.vgmap.event;

//删除列表中的一项
public class InteractListDeleteEvent {
    public String flag;
    public String visible;

    public InteractListDeleteEvent(String flag, String visible){
        this.flag = flag;
        this.visible = visible;
    }
}
