/*
 * Lists the user's startup ads; sta flags a sales user. Each entry keeps its raw status codes,
 * some private and some public, and exposes them through boolean checks. Every check compares its
 * code against one literal with TextUtils.equals, so a null or unknown code reads as false rather
 * than throwing. The local flags isButton and isSalers start as false.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 我的开机广告列表
 */
public class StartPicListBean extends BaseListBean {

    /**
     * 01 表示销售人员
     */
    public String sta;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String orgid;
        private String picid;
        private String picurl;
        private String wlpicurl;
        private String qrcode;
        private String rbilogo;
        private String rbilogosurl;
        /**
         * 01 应用中
         */
        private String currused;
        /**
         * 00 未下架，01 广粉不足十人下架，02 机构对外隐藏下架
         */
        public String closesta;
        /**
         * 01 已过期
         */
        public String endsta;
        /**
         * 01 新广告
         */
        private String newsta;

        //本地使用
        public boolean isButton;
        public boolean isSalers;

        public String getOrgid() {
            return orgid;
        }

        public String getPicid() {
            return picid;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getWlpicurl() {
            return wlpicurl;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getRbilogo() {
            return rbilogo;
        }

        public String getRbilogosurl() {
            return rbilogosurl;
        }

        public String getCurrused() {
            return currused;
        }

        /**
         * Only the exact code "01" counts as expired; null, empty or any other value gives false.
         */
        public boolean isEnd() {
            return TextUtils.equals(endsta, "01");
        }

        /**
         * Both removal checks read closesta, so at most one of them can be true; "00" or null
         * makes both false.
         */
        public boolean downBeforeTen() {
            return TextUtils.equals(closesta, "01");
        }

        public boolean downByHide() {
            return TextUtils.equals(closesta, "02");
        }

        public boolean isNew() {
            return TextUtils.equals(newsta, "01");
        }
    }
}
