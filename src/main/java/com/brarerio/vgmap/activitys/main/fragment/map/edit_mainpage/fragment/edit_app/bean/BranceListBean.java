package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

/**
 * Branch organisations of one mini-program, one row per organisation.
 */
public class BranceListBean extends BaseResponseBean {

    /**
     * Gson leaves this null when the reply has no list; BranceOrgsActivity checks for that before
     * copying.
     */
    public List<ListBean> list;

    public static class ListBean {
        public String orgid;
        public String rbioname;
        public String rbiaddress;
        public String rbilogosurl;
        public String mainsta;   //主机构标记
        public int viscnt;       //访问人数
        public int visnum;       //访问次数
        public int admcnt;       //管理员人数
    }
}
