/*
 * Carries the like and comment counts for new messages. The same pair appears both at top level
 * and inside map, as in the sample where map holds likecnt 15 and comcnt 11. Any count missing
 * from the response stays at the int default of 0.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class NewMessageCommentAndPraiseCountBean extends BaseResponseBean {

    /**
     * map : {"likecnt":15,"comcnt":11}
     * likecnt : 15
     * comcnt : 11
     */

    public int likecnt;
    public int comcnt;
    public MapBean map;

    public static class MapBean {
        /**
         * likecnt : 15
         * comcnt : 11
         */

        public int likecnt;
        public int comcnt;
    }
}
