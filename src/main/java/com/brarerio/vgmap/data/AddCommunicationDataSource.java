/*
 * Sends organisation communication records through a Retrofit service, with one method per record
 * kind. Each method fills a different subset of the same request and passes null for the rest, and
 * each takes the auth id from UserRepository at call time. The upload path first pushes image
 * files through UploadFileModelImpl and copies the returned URLs into the bean. It then submits
 * the home record, so the callback sees either that request's result or the upload failure.
 */
package com.brarerio.vgmap.data;

import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.AddCommunicationApi;
import com.brarerio.vgmap.api.UploadApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AddCommunicationBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.constants.UploadFileType;
import com.brarerio.vgmap.constants.UploadImageMid;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class AddCommunicationDataSource {

    private AddCommunicationApi service;
    private UploadApi uploadService;
    private MutableLiveData<AddCommunicationBean> addOrgLiveData = new MutableLiveData<>();
    /**
     * Sent as the third argument of every record request here, separate from the bean's own
     * communicationtype.
     */
    public static final String COMMUNICATION_TYPE = "00";

    public AddCommunicationDataSource() {
        service = RequestUtils.createService(AddCommunicationApi.class);
        uploadService = RequestUtils.createService(UploadApi.class);
    }

    /**
     * Phone record: sends contact name, phone and role, and nulls every location, photo and media
     * argument.
     */
    public void uploadPhoneCommunicationMsg(AddCommunicationBean bean, Callback<BaseResponseBean> callback) {
        service.addOrgCommunicateRecord(UserRepository.getInstance().getAuthId(), bean.rbiid,
                COMMUNICATION_TYPE, bean.communicationtype, bean.contactsname, bean.contactsphone, bean.roletype, bean.msg, bean.description,
                null, null,null, null, null, null, null, null,
                bean.followtype,bean.startpictype,bean.spdesc,bean.spcpicurl).enqueue(callback);
    }

    /**
     * Home record: like the phone record plus spot GPS and both spot photo fields, which
     * upLoaHomedFiles fills before calling this.
     */
    public void uploadHomeCommunicationMsg(AddCommunicationBean bean, Callback<BaseResponseBean> callback) {
        service.addOrgCommunicateRecord(UserRepository.getInstance().getAuthId(), bean.rbiid,
                COMMUNICATION_TYPE, bean.communicationtype, bean.contactsname, bean.contactsphone, bean.roletype, bean.msg, bean.description,
                bean.spotgps, bean.spotphotospicsurl,bean.spotphotos, null, null, null, null, null,
                bean.followtype,bean.startpictype,bean.spdesc,bean.spcpicurl).enqueue(callback);
    }

    /**
     * Long record: drops contact name, phone and role, and sends spot GPS, WeChat id and the video
     * and position picture URLs instead.
     */
    public void uploadLongCommunicationMsg(AddCommunicationBean bean, Callback<BaseResponseBean> callback) {
        service.addOrgCommunicateRecord(UserRepository.getInstance().getAuthId(), bean.rbiid,
                COMMUNICATION_TYPE, bean.communicationtype, null, null, null, bean.msg, bean.description,
                bean.spotgps, null,null, bean.wechatid, bean.videopicurl,bean.videopicsurl,
                bean.positionpicurl,bean.positionpicsurl,
                bean.followtype,bean.startpictype,bean.spdesc,bean.spcpicurl).enqueue(callback);
    }

    /**
     * Null entries in files are skipped. Only type 2 leads to a record request; for any other type
     * the upload runs and nothing more is sent.
     */
    public void upLoaHomedFiles(File[] files, Callback<BaseResponseBean> callback, int type, AddCommunicationBean communicationBean){

        // A null files array throws here, before any upload.
        List<String> list = new ArrayList<>(files.length);

        for (File file : files) {
            if (file != null) {
                list.add(file.getAbsolutePath());
            }
        }

        new UploadFileModelImpl().upLoadFiles(list, UploadFileType.NORMAL_IMAGE, UploadImageMid.FORUM, false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean data) {

                if(type == 2){
                    // The response's urls and suourls become spotphotos and spotphotospicsurl,
                    // which uploadHomeCommunicationMsg then sends.
                    communicationBean.spotphotos = data.urls;
                    communicationBean.spotphotospicsurl = data.suourls;
                    uploadHomeCommunicationMsg(communicationBean, callback);
                }

            }

            // On upload failure a toast is shown and callback receives the failure.
            @Override
            public void onError(String errorMsg) {
                ToastUtil.toastCenter(MyApplication.getContext(),errorMsg);
                // The Call argument is null, so an onFailure handler must not use it.
                callback.onFailure(null, new Exception(errorMsg));
            }
        });

    }


}
