/*
 * Adds an organisation through a Retrofit AddOrgApi in one of two forms: the full addOrg request
 * when roleid is set, or normalAddOrg when it is empty. judgeToaddorg is the entry point. With no
 * qualification files it picks the form at once; otherwise it uploads them first, stores the URLs
 * in aptitudeurl, then picks. The callback receives the final request's result or the upload
 * failure.
 */
package com.brarerio.vgmap.data;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.AddOrgApi;
import com.brarerio.vgmap.api.UploadApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.constants.UploadFileType;
import com.brarerio.vgmap.constants.UploadImageMid;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class AddOrgDataSource {

    private AddOrgApi service;
    private UploadApi uploadService;
    public AddOrgDataSource(){
        service = RequestUtils.createService(AddOrgApi.class);
        uploadService = RequestUtils.createService(UploadApi.class);
    }


    /**
     * A null or empty files array skips the upload. Any array with at least one element, even if
     * every element is null, goes through upLoadFiles.
     */
    public void judgeToaddorg(AddOrgBasicInforData data,String authId,String uid,Callback callback){

        if(data.files == null || data.files.length == 0 ){
            //无资质上传
            if(selectIsNormal(data)){
                normalAddorg(data,callback,authId,uid);
            }else{
                addorg(data,authId,uid,callback);
            }

        }else{//有资质文件时先上传

            upLoadFiles(data,authId,uid,callback);

        }
    }
    /**
     * The only request that sends aptitudeurl, roleid, manager, recomfrom, recomname, phone and
     * uname; the third argument is fixed to "01".
     */
    public void addorg(@NonNull AddOrgBasicInforData data,String authId, String uid,Callback callback){
        service.addOrg(data.phone,data.address,"01",data.district,
                data.recomfrom,data.recomname,data.recomphone,data.aptitudeurl,
                data.manager,data.bigtype,data.roleid,data.contphone,data.oname,
                data.gps,data.otype,data.chancetype,data.uname,authId, uid,data.cate)
                .enqueue(callback);
    }

    /**
     * Takes callback before the ids, unlike addorg, and sends rbicreatephone and contractname,
     * which addorg leaves out.
     */
    public void normalAddorg(@NonNull AddOrgBasicInforData data, Callback callback,String authId, String uid){
        service.normalAddOrg(data.oname, data.contphone, data.address, data.gps, data.district,
                data.otype,  data.recomphone, data.rbicreatephone,data.bigtype,
                data.chancetype,data.contractname,authId, uid,data.cate)
                .enqueue(callback);
    }

    /**
     * Standalone check that judgeToaddorg does not call; the callback gets the server's answer for
     * this name and phone pair.
     */
    public void checkIfHasSameOrgName(String orgname, String phone, Callback<BaseResponseBean> callback) {
        service.checkIfHasSameOrgName(orgname, phone).enqueue(callback);
    }


    public void upLoadFiles(@NonNull AddOrgBasicInforData data,String authId, String uid,Callback callback ){
        List<String> list = new ArrayList<>();

        for (File file : data.files) {
            // the files were read back from JSON, which holds only their path: that path is sent
            if (file != null) {
                list.add(file.getPath());
            }
        }

        new UploadFileModelImpl().upLoadFiles(list, UploadFileType.NORMAL_IMAGE, UploadImageMid.ADD_CLAIM, true, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean bean) {
                    // Only urls is stored on data; the upload's suourls are not kept.
                    data.aptitudeurl = bean.urls;
                if(selectIsNormal(data)){
                    normalAddorg(data,callback,authId,uid);
                }else{
                    addorg(data,authId,uid,callback);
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

    /**
     * 判断是否是普通版
     * @return
     */
    private boolean selectIsNormal(AddOrgBasicInforData data){
        // Null and empty roleid both count as the normal form, since TextUtils.isEmpty covers
        // both.
        if(TextUtils.isEmpty(data.roleid)){
            return true;
        }else{
            return false;
        }
    }

}
