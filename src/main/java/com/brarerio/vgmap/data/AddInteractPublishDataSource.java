/*
 * Publishes and edits interaction posts, and loads area lists and edit data, through a Retrofit
 * AddInteractPublishApi. Every request gets the current auth id from UserRepository. Publish and
 * edit both read AddInteractPublishData but in different argument orders. The edit call keys the
 * post by data.id instead of rbiid and sends neither anony nor type.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.AddInteractPublishApi;
import com.brarerio.vgmap.api.UploadApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgInteractEditInfoBean;
import com.brarerio.vgmap.bean.PublishLocationBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class AddInteractPublishDataSource {
    private AddInteractPublishApi mAddInteractPublishApi;
    private UploadApi mUploadApi;

    public AddInteractPublishDataSource() {
        mAddInteractPublishApi = RequestUtils.createService(AddInteractPublishApi.class);
        mUploadApi = RequestUtils.createService(UploadApi.class);
    }

    /**
     * No images are uploaded here; picurl and picsurl are sent exactly as they stand on data.
     */
    public void addInteractPublish(AddInteractPublishData data, Callback<BaseResponseBean> callback) {
        mAddInteractPublishApi.addInteractPublish(UserRepository.getInstance().getAuthId(),
                data.rbiid, data.orgid, data.title, data.content, data.visible,
                data.trade, data.picurl, data.picsurl, data.anony, data.linktitle,
                data.link, data.type, data.aid, data.province, data.city, data.otype, data.programa, data.video
                ).enqueue(callback);
    }

    /**
     * pid is passed through unchanged, with no check for null or empty.
     */
    public void getAreaList(String pid,Callback<PublishLocationBean> callback){
        mAddInteractPublishApi.getAreaList(UserRepository.getInstance().getAuthId(),pid).enqueue(callback);
    }

    /**
     * Loads the post given by id and type as an OrgInteractEditInfoBean, the counterpart of
     * addEditInteractPublish.
     */
    public void getEditInteractInfo(int id,String type,Callback<OrgInteractEditInfoBean> callback){
        mAddInteractPublishApi.getEditInteractInfo(UserRepository.getInstance().getAuthId(),id,type).enqueue(callback);
    }

    public void addEditInteractPublish(AddInteractPublishData data,Callback<BaseResponseBean> callback){
        mAddInteractPublishApi.addEditInteractPublish(UserRepository.getInstance().getAuthId(),
                data.id,data.orgid,data.title,data.content,data.picurl,data.picsurl,data.linktitle,
                data.link,data.visible,data.aid,data.province,data.city,data.trade,
                data.otype, data.programa, data.video).enqueue(callback);

    }
}
