/*
 * Holds one page of invitation rows. These rows match HistoryInvitaRecordBean's rows except that
 * they use uname and have no username, toname or tophone fields.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class InvitationLoginBean extends BaseListBean {
    public List<ListBean> list;

    public static class ListBean {
        public String picsurl;
        public String uid;
        public String uname;
        public String totype;
        public String onames;
        public String hphone;

        public String rid;
        public int cnt;
        public String createtime;
        public String invitestatus;
        public String orgids;
    }
}
