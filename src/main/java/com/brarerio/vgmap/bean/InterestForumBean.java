package com.brarerio.vgmap.bean;

import java.util.List;

/**
 * A two-level selectable forum list: each entry has an id, a name, child entries and its own
 * isSelected flag, which starts false.
 */
public class InterestForumBean {
    public boolean isSelected; //是否选中

    public String fmid;
    public String fname;
    public List<DescBean> desc;


    public static class DescBean {
        public boolean isSelected; //是否选中

        public String fmid;
        public String fname;
        /**
         * Sets only the id and the name; isSelected keeps its default of false.
         */
        public DescBean(String fmid, String fname) {
            this.fmid = fmid;
            this.fname = fname;
        }
    }
}
