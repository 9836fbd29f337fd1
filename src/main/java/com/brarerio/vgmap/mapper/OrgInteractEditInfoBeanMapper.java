/*
 * Copies an interaction's edit-info map bean into an AddInteractPublishData, field by field and
 * unchanged: id, orgid, programa, title, content, pictures, link, visibility, trade and video.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.bean.OrgInteractEditInfoBean;
import com.brarerio.vgmap.data.AddInteractPublishData;

/**
 * {@link OrgInteractEditInfoBean.MapBean} to {@link AddInteractPublishData}
 */
public class OrgInteractEditInfoBeanMapper implements Mapper<OrgInteractEditInfoBean.MapBean, AddInteractPublishData> {
    @Override
    public AddInteractPublishData transform(OrgInteractEditInfoBean.MapBean mapBean) {
        // A new publish object per call, so later edits to it leave the source bean's fields
        // unchanged.
        AddInteractPublishData publishData = new AddInteractPublishData();

        // id is copied along with the rest, so the publish data keeps the source entry's id.
        publishData.id = mapBean.id;
        publishData.orgid = mapBean.orgid;
        publishData.programa = mapBean.programa;
        publishData.title = mapBean.title;
        publishData.content = mapBean.content;
        publishData.picurl = mapBean.picurl;
        publishData.picsurl = mapBean.picsurl;
        publishData.linktitle = mapBean.linktitle;
        publishData.link = mapBean.link;
        publishData.visible = mapBean.visible;
        publishData.trade = mapBean.trade;
        publishData.video = mapBean.video;

        return publishData;
    }
}
