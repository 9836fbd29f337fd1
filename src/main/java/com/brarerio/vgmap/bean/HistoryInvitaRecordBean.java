/*
 * Holds one page of invitation history rows on top of the shared list base class. Each row has
 * only public fields and no logic; unset fields stay null, and cnt stays 0.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class HistoryInvitaRecordBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String picsurl;
        public String uid;
        public String username;
        public String totype;
        public String toname;
        public String onames;
        public String hphone;

        public String rid;
        /**
         * cnt is the only numeric field in a row, so callers read it directly without parsing.
         */
        public int cnt;
        public String tophone;
        public String orgids;
        public String createtime;
        public String invitestatus;
    }
}
