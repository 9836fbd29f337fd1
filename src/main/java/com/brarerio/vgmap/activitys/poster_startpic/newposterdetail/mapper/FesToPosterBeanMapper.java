/*
 * Copies one festival poster list entry into a new PosterDetailBean, field by field, for the
 * poster detail screen. Several fields change name on the way: jsp to jspurl, rbiid to mrbiid and
 * orgid to mOrgid. The five edit flags come from methods on the entry rather than from its fields.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposterdetail.mapper;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.FestivalPostersBean;
import com.brarerio.vgmap.bean.PosterDetailBean;
import com.brarerio.vgmap.mapper.Mapper;

public class FesToPosterBeanMapper implements Mapper<FestivalPostersBean.FesList,PosterDetailBean>
{

    @Override
    public PosterDetailBean transform(FestivalPostersBean.FesList fesList)
    {
        // A fresh bean is built on every call, and the input entry is only read.
        PosterDetailBean posterDetailBean = new PosterDetailBean();
        posterDetailBean.topBarTitle = fesList.topBarTitle;
        posterDetailBean.jspurl = fesList.jsp;
        posterDetailBean.id = fesList.id;
        posterDetailBean.mrbiid = fesList.rbiid;
        posterDetailBean.mOrgid = fesList.orgid;
        posterDetailBean.title = fesList.title;
        posterDetailBean.content = fesList.content;
        posterDetailBean.sectitle = fesList.sectitle;
        posterDetailBean.fid = fesList.fid;
        posterDetailBean.type = fesList.type;
        posterDetailBean.titleCanEdit = fesList.titleCanEdit();
        posterDetailBean.contentCanEdit = fesList.contentCanEdit();
        posterDetailBean.picCanEdit = fesList.picCanEdit();
        posterDetailBean.timeCanEdit = fesList.timeCanEdit();
        posterDetailBean.sectitleCanEdit = fesList.subtitleEdit();
        // A null or empty pictype becomes an empty string; any other value is turned into a String
        // by concatenation.
        if (TextUtils.isEmpty(fesList.pictype)) {
            posterDetailBean.pictype = "";
        } else {
            posterDetailBean.pictype = "" + fesList.pictype;
        }
        posterDetailBean.sectitlesize = fesList.sectitlesize;
        posterDetailBean.titlesize = fesList.titlesize;
        posterDetailBean.contsize = fesList.contsize;
        posterDetailBean.defautpic = fesList.defautpic;
        posterDetailBean.createtime = fesList.createtime;
        posterDetailBean.postscale = fesList.postscale;
        return posterDetailBean;
    }
}
