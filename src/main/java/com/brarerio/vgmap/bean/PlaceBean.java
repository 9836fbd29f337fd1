/*
 * Models a three-level place tree: PlaceBean holds CityBean entries, and each city holds SiteBean
 * entries, with an id, a name and two coordinates at every level. Getters return the stored lists
 * themselves, so changes made through them alter the bean. setSname is the only setter at every
 * level, letting a caller relabel a node. Only SiteBean keeps selection state.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class PlaceBean {

    /**
     * sid : 1
     * sname : 中国
     * lo : 39.906217
     * la : 116.3913
     * city : [{"sid":"11","sname":"北京","lo":"39.906217","la":"116.3913","site":[{"sid":"111","sname":"北京市",
     * "lo":"39","la":"116"},{"sid":"222","sname":"石景山区","lo":"39","la":"116"}]},{"sid":"22","sname":"江苏",
     * "lo":"39","la":"116","site":[{"sid":"","sname":"江苏","lo":"39","la":"116"},{"sid":"2222","sname":"南京市",
     * "lo":"39","la":"116"}]}]
     */

    public String sid;
    public String sname;
    /**
     * Going by the samples, lo holds 39.906217 and la holds 116.3913, so check which axis each
     * field carries before using them.
     */
    public double lo;
    public double la;
    /**
     * The list is null until assigned, so check it before iterating.
     */
    public List<CityBean> city;

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public double getLo() {
        return lo;
    }

    public double getLa() {
        return la;
    }

    /**
     * Returns the same list object the bean holds, not a copy.
     */
    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        /**
         * sid : 11
         * sname : 北京
         * lo : 39.906217
         * la : 116.3913
         * site : [{"sid":"111","sname":"北京市","lo":"39","la":"116"},{"sid":"222","sname":"石景山区","lo":"39","la":"116"}]
         */

        public String sid;
        public String sname;
        public double lo;
        public double la;
        public List<SiteBean> site;

        public String getSid() {
            return sid;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public double getLo() {
            return lo;
        }

        public double getLa() {
            return la;
        }

        public List<SiteBean> getSite() {
            return site;
        }

        public static class SiteBean {
            /**
             * sid : 111
             * sname : 北
             * lo : 39
             * la : 116
             */

            public String sid;
            public String sname;
            public double lo;
            public double la;
            /**
             * Defaults to false. There is no getter, so readers use the public field and writers
             * can use setSelected.
             */
            public boolean isSelected;

            public String getSid() {
                return sid;
            }

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public double getLo() {
                return lo;
            }

            public double getLa() {
                return la;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}
