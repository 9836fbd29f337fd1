/*
 * Converts an organization dynamic or a student call record into a TabCircleBean.ListBean, the
 * single shape from which DynamicShareData builds share data.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.dynamic_share;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.bean.StudentCallDetailBean;

public class DynamicShareMapper
{
    public static TabCircleBean.ListBean transOrgDynamicToTabCircle(OrgDynamicDetailBean.ListBean bean, String rbilogo, String rbioname)
    {
        TabCircleBean.ListBean tabBean = new TabCircleBean.ListBean();
        tabBean.rbiid = bean.rbiid;

        // A null or empty organization name or logo becomes "", so the share text and logo fall
        // back to an empty string instead of null.
        if (TextUtils.isEmpty(rbioname))
            tabBean.rbioname = "";
        else
            tabBean.rbioname = rbioname;

        tabBean.videocover = bean.videocover;
        // The field names differ between the beans: createname becomes uname, and descrip becomes
        // descriptions.
        tabBean.uname = bean.createname;
        tabBean.dyid = bean.dyid;
        tabBean.cid = bean.cid;
        tabBean.cphoto = bean.cphoto;
        tabBean.createtime = bean.createtime;
        tabBean.descriptions = bean.descrip;
        tabBean.content = bean.content;
        tabBean.picurl = bean.picurl;
        tabBean.type = bean.type;

        if (TextUtils.isEmpty(rbilogo))
            tabBean.rbilogo = "";
        else
            tabBean.rbilogo = rbilogo;
        return tabBean;
    }

    public static TabCircleBean.ListBean transStudentCallBeanToTabCircle(StudentCallDetailBean.MapBean bean)
    {
        // Only cid, descriptions, rbioname, cphoto and rbilogo are filled, exactly the fields
        // getShareFightCallData reads; dyid and the rest stay unset.
        TabCircleBean.ListBean tabBean = new TabCircleBean.ListBean();
        tabBean.cid = bean.cid;
        tabBean.descriptions = bean.descrip;
        tabBean.rbioname = bean.rbioname;
        tabBean.cphoto = bean.cphoto;
        tabBean.rbilogo = bean.rbilogo;
        return tabBean;
    }

}
