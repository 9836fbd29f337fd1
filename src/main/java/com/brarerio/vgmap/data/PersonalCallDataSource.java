/*
 * Publishes a personal call, either directly or after uploading attached files. personalcall sends
 * the text fields with the current auth id and phone. upLoadFiles first uploads the files through
 * UploadFileModelImpl and, only once that succeeds, sends the call with the URL lists the upload
 * returned.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.PersonalCallApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class PersonalCallDataSource {

    private PersonalCallApi service;

    public PersonalCallDataSource() {
        service = RequestUtils.createService(PersonalCallApi.class);
    }

    public void personalcall(String rbiid,String orgid,String callcontent,String calltype,
                             String infoids,String tags,String synsta,Callback<BaseResponseBean> callback){
        String authid = UserRepository.getInstance().getAuthId();
        // The phone is read through the stored user object, so a user record must be loaded before
        // this is called.
        String phone = UserRepository.getInstance().getUser().getUserBean().user.phone;
        service.personalcall(rbiid,orgid,callcontent,calltype,infoids,tags,synsta,authid,phone).enqueue(callback);
    }

    public void upLoadFiles(final String rbiid,final String orgid,final String callcontent, final String synsta, File[] fileList, final Callback<BaseResponseBean> callback) {
        List<String> fileListPath=new ArrayList<>();
        // Null entries in the array are skipped, so callers may pass an array with empty slots.
        for (File file : fileList) {
            if(file!=null){
                fileListPath.add(file.getAbsolutePath());
            }
        }
        new UploadFileModelImpl().upLoadFiles(fileListPath, "01", "29", false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(final UploadImageBean bean) {
                // Auth id and phone are read after the upload finishes, so they belong to whoever
                // is logged in at that moment.
                String authid = UserRepository.getInstance().getAuthId();
                String phone = UserRepository.getInstance().getUser().getUserBean().user.phone;
                // synsta is followed by the uploaded urls, suourls and sizeurls strings from the
                // upload result.
                service.personalcall(rbiid,orgid,callcontent,synsta,bean.urls,bean.suourls,bean.sizeurls,authid,phone).enqueue(callback);
            }

            @Override
            public void onError(String msg) {
                // On upload failure only a toast is shown; the request is not sent and the
                // caller's callback is never invoked.
                ToastUtil.toastCenter(MyApplication.getContext(),msg);
            }
        });
    }
}
