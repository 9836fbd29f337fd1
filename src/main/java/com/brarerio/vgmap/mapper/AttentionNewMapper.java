/*
 * Builds an AttentionNewListBean entry from an OrgEntryOrConsultBean entry by copying ten
 * same-named fields one to one, with no conversion or checks.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.bean.AttentionNewListBean;
import com.brarerio.vgmap.bean.OrgEntryOrConsultBean;

/**
 * 最新的OrgEntryOrConsultBean转ListBean
 */
public class AttentionNewMapper implements Mapper<OrgEntryOrConsultBean.ListBean, AttentionNewListBean.ListBean> {
    @Override
    public AttentionNewListBean.ListBean transform(OrgEntryOrConsultBean.ListBean listBean) {
        // Each call yields a new bean; target fields not listed here keep their defaults, and a
        // null argument fails with NullPointerException on the first read.
        AttentionNewListBean.ListBean bean = new AttentionNewListBean.ListBean();
        bean.templetflg = listBean.templetflg;
        bean.courseintro = listBean.courseintro;
        bean.picdescribe = listBean.picdescribe;
        bean.coursepicdescribes = listBean.coursepicdescribes;
        bean.shareurl = listBean.shareurl;
        bean.url = listBean.url;
        bean.rbilogosurl = listBean.rbilogosurl;
        bean.title = listBean.title;
        bean.nid = listBean.nid;
        bean.summary = listBean.summary;

        return bean;
    }
}
