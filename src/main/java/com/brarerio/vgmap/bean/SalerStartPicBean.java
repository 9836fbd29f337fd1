/*
 * Paged list of start-up ad templates a salesperson can make. Each entry has an id, a jsp string
 * and a picture URL.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 销售可制作的开机广告模板列表
 */
public class SalerStartPicBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public int id;
        public String jsp;
        public String picsurl;
    }
}
