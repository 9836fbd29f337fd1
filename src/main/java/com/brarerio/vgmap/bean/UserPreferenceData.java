/*
 * Plain preference-list holder that does not extend BaseResponseBean; only its entry class is
 * Serializable, and entries lack typesList and typesSizes.
 */
package com.brarerio.vgmap.bean;

import java.io.Serializable;
import java.util.List;

public class UserPreferenceData {

    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String uid;
        public String name;
        public String sex;
        public int age;
        public String lid;
        public int uiid;
    }
}
