/*
 * One page of bought products, extending BaseListBean. Each ListBean holds the bill, buyer,
 * product and delivery fields as Strings. isRed marks orders whose readstatus is still unread.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * Page of bought products.
 */
public class SmallBuyProductBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String billid;
        public String billno;
        public String amount;
        public String opname;
        public String phone;
        public String picurl;
        public String age;
        public String cdname;
        public String rbioname;
        public String msg;
        public String address;
        public String distribution;
        public String transactiondate;
        public String readstatus;     //00 未读 01 已读

        /**
         * Exact match on "00", so a null readstatus shows as read.
         */
        public boolean isRed() {
            return TextUtils.equals(readstatus, "00");
        }
    }
}
