package com.brarerio.vgmap.bean;

import java.util.List;

public class OrgInteractEditInfoBean extends BaseResponseBean {

    public MapBean map;
    public List<AidlistBean> aidlist;

    /**
     * Values the edit form preloads; cname, pname and aname carry display names alongside the
     * codes.
     */
    public static class MapBean {
        /**
         * anony : 00
         * id : 19
         * link : http://baidu.com
         * linkpicurl : http://baidu.com/pic
         * linktitle : 入驻
         * logname : 来源
         * logtime : 2018-11-10 17:10
         * orgid : 1231
         * otype : 13
         * programa : 项目方案
         * rbiid : 1
         * rbioname : 组织机构名称
         * visible : 00
         * content : 内容
         * picsurl : http://
         * video : http://
         * picurl : http://
         * title : 标题
         * trade : 行业
         */

        public String anony;
        public int id;
        public String link;
        public String linkpicurl;
        public String linktitle;
        public String logname;
        public String logtime;
        public String orgid;
        public String otype;
        public String programa;
        public int rbiid;
        public String rbioname;
        public String visible;
        public String content;
        public String picsurl;
        public String video;
        public String picurl;
        public String title;
        public String trade;
        public String cname;//类型名称
        public String pname;//方案名称
        public String aname;//求助地区
        public String rbiaddress;

    }

    /**
     * Three-level region tree: area, then province list, then city list, each keyed by sid.
     */
    public static class AidlistBean {

        /**
         * aid : 110000
         * aname : 北京市
         * prolist : [{"sid":"110000","sname":"北京市","citlist":[{"sid":"110000","sname":"北京市"}]}]
         */

        public String aid;
        public String aname;
        public List<ProlistBean> prolist;

        /**
         * A province can list itself again as its only city, as in the sample where sid matches at
         * both levels.
         */
        public static class ProlistBean {
            /**
             * sid : 110000
             * sname : 北京市
             * citlist : [{"sid":"110000","sname":"北京市"}]
             */

            public String sid;
            public String sname;
            public List<CitlistBean> citlist;

            public static class CitlistBean {
                /**
                 * sid : 110000
                 * sname : 北京市
                 */

                public String sid;
                public String sname;
            }
        }
    }
}
