/*
 * Plain data holder with public String fields: one MapBean with rbiaddress, rbioname and
 * rbilogosurl, and a list of ListBean rows, added to whatever BaseListBean declares.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class SmallAppManagerBean extends BaseListBean {

    public MapBean map;

    public List<ListBean> list;

    public static class MapBean {
        public String rbiaddress;
        public String rbioname;
        public String rbilogosurl;
    }

    public static class ListBean {
        public String picsurl;
        public String phone;
        public String rbioname;
        public String ridchildren;
        public String uid;
        public String uname;
        public String lastlogintime;
        public String picurl; //用户头像
    }
}
