/*
 * Outer holder only: the item type is the nested ListBean, which adds a background and a
 * full-status flag to the fields it inherits.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

/**
 * 首页最新动态的条目，字段与 {@link MyEntryDetailTopInfoBean.ListBean} 相同
 */
public class AttentionNewListBean {

    public static class ListBean extends MyEntryDetailTopInfoBean.ListBean {
        public String background;
        public String fullsta;

        /**
         * 是否满员
         */
        public boolean isFull() {
            // Only the exact string "01" counts as full; null or any other value means not full.
            return TextUtils.equals(fullsta, "01");
        }
    }
}
