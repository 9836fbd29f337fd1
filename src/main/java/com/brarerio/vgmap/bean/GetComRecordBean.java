/*
 * Response holding a list of communication records and a pager. Each record has contact, location,
 * photo and type strings, and the pager describes which page of results was returned.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class GetComRecordBean extends BaseResponseBean {

    public List<ListBean> list;
    public PagerBean      pager;

    public static class ListBean {

        public String uname;
        public String msg;
        public String spotgps;
        public String communicationtype;
        public String createtime;
        public String spotphotos;
        public String contactsname;
        public String contactsphone;
        public String makecall;
        public String callon;
        public String backstage;
        public String followtype;
        public String roletype;
        public String rbicontphone;

    }

    /**
     * In the sample, 2 rows at 9 per page fit on one page, so totalPages is 1. startRow is 0
     * because currentPage 1 begins at the first row.
     */
    public static class PagerBean {
        /**
         * pageSize : 9
         * startRow : 0
         * totalRows : 2
         * totalPages : 1
         * currentPage : 1
         */

        public int pageSize;
        public int startRow;
        public int totalRows;
        public int totalPages;
        public int currentPage;
    }
}
