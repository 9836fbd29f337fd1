/*
 * Converts one branch-organization entry into a visit-list entry. It copies the counts and the id,
 * and moves rbiaddress into orgaddress and rbioname into orgname. showAll is not touched, so it
 * stays false.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.mapper;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.BranceListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.bean.SmallAppVisListBean;
import com.brarerio.vgmap.mapper.Mapper;

public class BranceListToSmallVisBeanMapper implements Mapper<BranceListBean.ListBean,SmallAppVisListBean.ListBean> {


    @Override
    public SmallAppVisListBean.ListBean transform(BranceListBean.ListBean dataSrc) {
        SmallAppVisListBean.ListBean listBean = new SmallAppVisListBean.ListBean();
        listBean.viscnt = dataSrc.viscnt;
        listBean.visnum = dataSrc.visnum;
        // The source and target field names differ, so the address and name are assigned across by
        // hand rather than copied by matching names.
        listBean.orgaddress = dataSrc.rbiaddress;
        listBean.orgname = dataSrc.rbioname;
        listBean.orgid = dataSrc.orgid;
        return listBean;
    }
}
