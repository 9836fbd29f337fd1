/*
 * Three-level organization category tree read from a local asset: each top category holds middle
 * categories in desc, and each of those holds small categories in hobbies.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

/**
 * 机构分类（assets/cate.txt）：大类 - 中类（desc） - 小类（hobbies）
 */
public class CateV2Bean {

    public String lid;
    public String lname;
    public List<DescBean> desc;

    public static class DescBean {
        public String lid;
        public String lname;
        public List<HobbiesBean> hobbies;

        /**
         * flid points back up to the parent middle category, so a small category can be traced to
         * its parent without walking the tree.
         */
        public static class HobbiesBean {
            public String lid;
            public String lname;
            /**
             * 所属中类的lid
             */
            public String flid;
        }
    }
}
