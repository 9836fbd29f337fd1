/*
 * Carries the header counts for the ranking screen: total, scored, unscored, and novnum, shown
 * there as not yet onboarded.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class SpecialTotalBean extends BaseResponseBean {

    /**
     * total : 5,
     * scorenum:3
     * noscorenum : 4,
     */

    public MapBean map;

    public static class MapBean{
        public int total;
        public int scorenum;
        public int noscorenum;

        public int novnum;

    }
}
