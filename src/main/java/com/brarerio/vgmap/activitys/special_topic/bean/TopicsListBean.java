/*
 * A list of topics, each with a name and stid plus boolean flags for corners, edges, row and
 * column position and selection. Every flag starts false: some are set to false explicitly, and
 * the last four get Java's default for boolean fields.
 */
package com.brarerio.vgmap.activitys.special_topic.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public class TopicsListBean extends BaseResponseBean {

    public List<TopicsBean> list;

    public static class TopicsBean {

        public String rbistname;
        public String stid;
        public boolean topLeft = false;
        public boolean topRight = false;
        public boolean bottomLeft = false;
        public boolean bottomRight = false;
        public boolean showRight = false;
        public boolean showBottom = false;
        public boolean isChoosed = false;
        /**
         * With no initialiser, these four start false, just like the flags above.
         */
        public boolean isFirseColum;
        public boolean isLastColum;
        public boolean isFirstRow;
        public boolean isLastRow;

    }
}
