/*
 * One page of visitor records, extending BaseListBean. Each ListBean holds the visitor's nickname,
 * phone, shared position and device, role, and visit count. isOrgType picks out organisation
 * visitors by roletype.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * Page of mini-program visitor records.
 */
public class SmallAppRecordBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String randnick;
        public String phone;
        public String sharepicurl;
        public String sharegps;        //经度,纬度
        public String sharegexplain;   //位置说明
        public String sharedevicename;
        public String roletype;        //00 普通用户 01 机构用户 02 销售
        public String comefrom;
        public String lasttime;
        public String rbioname;
        public String readflg;         //00 未读 01 已读
        public int viscnt;

        /**
         * True only when roletype is exactly "01". Both "00", "02" and null give false.
         */
        public boolean isOrgType() {
            return TextUtils.equals(roletype, "01");
        }
    }
}
