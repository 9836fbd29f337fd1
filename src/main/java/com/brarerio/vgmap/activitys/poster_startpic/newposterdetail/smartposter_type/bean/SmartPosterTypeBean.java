/*
 * Response holder for a list of entries, each with a count, a type string and a clicked flag that
 * the only constructor requires.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposterdetail.smartposter_type.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public class SmartPosterTypeBean extends BaseResponseBean {
    public List<ListBean> list;

    public static class ListBean {

        public int count;
        public String type;
        public boolean isClicked = false;
        public ListBean (boolean isClicked){
            this.isClicked = isClicked;
        }
    }
}
