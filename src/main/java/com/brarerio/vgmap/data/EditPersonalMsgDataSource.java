/*
 * Pushes the logged-in user's profile to the server from the UserBean cached in UserRepository.
 * editpersonal sends text fields only. upLoadFiles first uploads images through
 * UploadFileModelImpl, writes the returned URLs into the cached user, then sends an edit carrying
 * those URLs. Both paths read getUser().getUserBean() directly, so a user must already be cached.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.EditPersonalMsgApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class EditPersonalMsgDataSource {

    private EditPersonalMsgApi service;

    public EditPersonalMsgDataSource(){

        service= RequestUtils.createService(EditPersonalMsgApi.class);
    }

    /**
     * Returns without invoking the callback when the bean or its user is absent, so the caller
     * gets no response in that case.
     */
    public void editpersonal(Callback<BaseResponseBean> callback){

        if(UserRepository.getInstance().getUser().getUserBean()==null||UserRepository.getInstance().getUser().getUserBean().user==null){
            return;
        }
        final UserBean userBean=UserRepository.getInstance().getUser().getUserBean();
        // The two picture slots are null, so this request carries name, sex, public phone,
        // birthday and intro. The uid comes from getUid here, while upLoadFiles uses the bean's
        // own uid.
        service.editpersonal(UserRepository.getInstance().getUid(),null,null,userBean.user.uname,userBean.user.sex,null,UserRepository.getInstance().getAuthId(),userBean.user.publicphone
                ,userBean.user.birthday,userBean.user.intro).enqueue(callback);


    }


    /**
     * Null entries in files are skipped. The array itself is dereferenced for its length, so it
     * must not be null.
     */
    public void upLoadFiles( File[] files,Callback<BaseResponseBean> callback){

        List<String> filesAb = new ArrayList<>(files.length);

        for (File file :files){
            if(file!=null){
                filesAb.add(file.getAbsolutePath());
            }
        }

        // The upload arguments are fixed values. Success triggers the profile edit, and failure
        // only shows a toast.
        new UploadFileModelImpl().upLoadFiles(filesAb, "01", null, false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean data) {
                UserRepository.getInstance().getUser().getUserBean().user.picurl = data.urls;
                UserRepository.getInstance().getUser().getUserBean().user.picurl = data.urls;
                // The cached user is updated before the edit request, so the local copy holds the
                // new URLs whatever the server answers.
                UserRepository.getInstance().getUser().getUserBean().user.picsurl = data.suourls;
                // Name, sex and intro are null here, so this request carries the pictures, public
                // phone and birthday taken from the freshly updated cache.
                service.editpersonal(UserRepository.getInstance().getUser().getUserBean().user.uid,UserRepository.getInstance().getUser().getUserBean().user.picurl,UserRepository.getInstance().getUser().getUserBean().user.picsurl
                        ,null,null,null,UserRepository.getInstance().getAuthId(),UserRepository.getInstance().getUser().getUserBean().user.publicphone
                        ,UserRepository.getInstance().getUser().getUserBean().user.birthday,null).enqueue(callback);
            }

            @Override
            public void onError(String msg) {
                // The upload error message is shown centered, and the caller's callback is never
                // invoked on this path.
                ToastUtil.toastCenter(MyApplication.getContext(),msg);
            }
        });
    }


}
