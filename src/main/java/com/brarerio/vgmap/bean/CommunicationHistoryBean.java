/*
 * Paged history of edits to an organization's information; each entry gives who made the edit,
 * from which terminal, and when.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 机构信息修改记录
 */
public class CommunicationHistoryBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String uname;
        public String terminal;
        public String updatetime;
    }
}
