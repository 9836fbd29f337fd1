/*
 * Response listing user preference records; each entry has identity fields, a typesList string
 * list, and a separate int typesSizes that nothing here keeps equal to the list size.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class UserPreferenceBean extends BaseResponseBean{


    public List<ListBean> list;

    public static class ListBean {

        public String uid;
        public String name;
        public String sex;
        public int age;
        public String lid;
        public List<String> typesList;
        public int typesSizes;
        public int uiid;
    }
}
