/*
 * Holds one ForumsPostDetailBean set by the constructor; a null argument is stored as null.
 */
package com.brarerio.vgmap.event;

import com.brarerio.vgmap.bean.ForumsPostDetailBean;

public class ForumsPostDetailEvent {
    public ForumsPostDetailBean infoBean;

    public ForumsPostDetailEvent(ForumsPostDetailBean infoBean){
        this.infoBean = infoBean;
    }
}
