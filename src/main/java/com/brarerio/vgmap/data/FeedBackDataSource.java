/*
 * Submits user feedback and fetches org info through FeedBackApi. createFeedback sends picture
 * URLs the caller already has. upLoadFiles first uploads local files, then calls the same API with
 * the URLs the upload returns. No user id is attached, so phone and every id come from the caller.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.FeedBackApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.FeedBackOrgInfoBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class FeedBackDataSource {

    private FeedBackApi service;

    public FeedBackDataSource(){
        service = RequestUtils.createService(FeedBackApi.class);
    }

    /**
     * picurls is sent as given, so its format is the caller's responsibility.
     */
    public void createFeedback(String type, String content, String phone, String picurls,String oid,String bid,String nid,Callback<BaseResponseBean>callback){
        service.createFeedback(type,content,phone,picurls,oid,bid,nid).enqueue(callback);
    }


    /**
     * Unlike createFeedback, this takes files in place of picurls, and nid after files. The
     * parameters are final because the anonymous upload callback captures them.
     */
    public void upLoadFiles(final String type, final String content, final String phone, final String oid, final String bid, final File[] files, final String nid,final Callback<BaseResponseBean> callback){
        // Null entries are skipped. The array itself must not be null, since its length is read.
        List<String> filesAb = new ArrayList<>(files.length);

        for (File file :files){
            if(file!=null){
                filesAb.add(file.getAbsolutePath());
            }
        }

        new UploadFileModelImpl().upLoadFiles(filesAb, "01", "32", false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean data) {
                // data.urls fills the picurls slot, so the feedback is created only after a
                // successful upload.
                service.createFeedback(type,content,phone,data.urls,oid,bid,nid).enqueue(callback);
            }

            @Override
            public void onError(String msg) {
                // On upload failure only a toast appears: no feedback is created and the caller's
                // callback is not invoked.
                ToastUtil.toastCenter(MyApplication.getContext(),msg);
            }
        });
    }

    /**
     * Sends only oid and returns the org info bean to the callback.
     */
    public void getOrgInfo(String oid, Callback<FeedBackOrgInfoBean> callback){
        service.getOrgInfo(oid).enqueue(callback);
    }


}
