/*
 * Holds the label data for the label editor. Each ListBean is one label with ids, a name, a
 * viewType that chooses its row kind, a selection flag and nested hobbies, and its equals lets
 * list lookups match a label by id or by name.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class EditLabelBean extends BaseListBean {
    public static class ListBean {
        public String flid;
        public String lid;
        public String lname;
        public int viewType;
        public boolean isSelected;
        public List<ListBean> hobbies;

        // Two labels are equal when either their id or their name matches
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ListBean) {
                // TextUtils.equals treats two nulls as equal, so two beans whose lid is null match
                // each other.
                return TextUtils.equals(((ListBean) obj).lid, lid) || TextUtils.equals(((ListBean) obj).lname, lname);
            } else {
                return super.equals(obj);
            }
        }

        /**
         * viewType 2 marks a my-label row and 4 a more-label row, the two values that
         * EditLabelUtil assigns.
         */
        public boolean isMyLabel() {
            return viewType == 2;
        }

        public boolean isMoreLabel() {
            return viewType == 4;
        }
    }

}
