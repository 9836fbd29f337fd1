/*
 * Holds a three-level region tree running from area to province list to city list. Each level can
 * also be built in code through a two-argument constructor. The constructors set only the id and
 * name and leave the child list null, so callers must create prolist or citlist before adding
 * children.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class PublishLocationBean extends BaseResponseBean {

    public List<AidlistBean> aidlist;

    public static class AidlistBean {
        public String aid;
        public String aname;
        /**
         * Stays null after construction until a list is assigned.
         */
        public List<ProlistBean> prolist;

        public AidlistBean(String aid, String aname) {
            this.aid = aid;
            this.aname = aname;
        }

        public static class ProlistBean {
            public String sid;
            public String sname;
            public List<CitlistBean> citlist;

            public ProlistBean(String sid, String sname) {
                this.sid = sid;
                this.sname = sname;
            }

            public static class CitlistBean {
                public String sid;
                public String sname;

                public CitlistBean(String sid, String sname) {
                    this.sid = sid;
                    this.sname = sname;
                }
            }
        }
    }
}
