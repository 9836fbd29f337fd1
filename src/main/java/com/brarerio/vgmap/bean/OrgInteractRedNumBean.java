/*
 * Carries a set of int counters under map, plus one logo URL. Any counter that is never set stays
 * 0.
 */
package com.brarerio.vgmap.bean;

public class OrgInteractRedNumBean extends BaseResponseBean {

    public MapBean map;

    public static class MapBean {
        /**
         * citycnt : 1
         * comcnt : 33
         * crecnt : 123
         * natcnt : 12
         * procnt : 222
         * rbilogosurl : xxx
         */

        public int citycnt;
        public int comcnt;
        public int crecnt;
        public int natcnt;
        public int procnt;
        /**
         * areacnt does not appear in the sample notes above, but it follows the same int rule.
         */
        public int areacnt;
        public String rbilogosurl;
    }
}
