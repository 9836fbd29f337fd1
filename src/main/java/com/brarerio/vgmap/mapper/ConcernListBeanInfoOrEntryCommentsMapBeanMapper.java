/*
 * Turns an info-or-entry comment map entry into a ConcernBean list entry: it derives a type code
 * from showtype, copies the display and activity fields across, and flags the result as needing no
 * organisation/type item.
 */
package com.brarerio.vgmap.mapper;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.bean.InfoOrEntryCommentsBean;

/**
 * {@link InfoOrEntryCommentsBean.MapBean} to {@link ConcernBean.ListBean}
 */
public class ConcernListBeanInfoOrEntryCommentsMapBeanMapper implements Mapper<InfoOrEntryCommentsBean.MapBean, ConcernBean.ListBean> {

    @Override
    public ConcernBean.ListBean transform(InfoOrEntryCommentsBean.MapBean mapBean) {
        ConcernBean.ListBean bean = new ConcernBean.ListBean();

        // TextUtils.equals is null-safe, so a null showtype matches none of the three codes and
        // falls to "05"; e.g. showtype "01" gives type "04", while "03" gives "05".
        if (TextUtils.equals(mapBean.showtype, "00") ||
                TextUtils.equals(mapBean.showtype, "01") ||
                TextUtils.equals(mapBean.showtype, "02")) {
            bean.type = "04";
        } else {
            bean.type = "05";
        }
        bean.showtype = mapBean.showtype;
        bean.title = mapBean.title;
        bean.summary = mapBean.summary;
        bean.createtime = mapBean.createtime;
        bean.rbioname = mapBean.rbioname;
        bean.uname = mapBean.uname;
        bean.picurl = mapBean.picurl;
        bean.picdescribe = mapBean.picdescribe;
        bean.url = mapBean.url;
        bean.shareurl = mapBean.shareurl;
        bean.hideflg = mapBean.hideflg;
        bean.studentnum = mapBean.studentnum;
        bean.activitynum = mapBean.activitynum;
        bean.fullsta = mapBean.fullsta;
        // Narrowing cast, so a value beyond int range or with a fraction does not survive
        // unchanged.
        bean.orig = (int) mapBean.orig;
        bean.endtime = mapBean.endtime;
        bean.actsta = mapBean.actsta;
        bean.templetflg = mapBean.templetflg;
        bean.background = mapBean.background;
        bean.mysta = mapBean.mysta;
        // Always set to true for beans made here, whatever the source holds.
        bean.noNeedOrgAndTypeItem = true;

        return bean;
    }
}
