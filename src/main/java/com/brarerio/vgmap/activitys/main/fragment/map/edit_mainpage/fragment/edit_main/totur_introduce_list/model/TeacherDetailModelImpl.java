/*
 * Saves a teacher entry to the server after uploading any local image files. addTeacher separates
 * local paths from http addresses and uploads only the local ones. It writes the returned
 * addresses back into listBean, joins highList and lowList into picurl and picsurl, and then calls
 * operateTeacher. operateTeacher posts every listBean field plus the current authId and maps the
 * reply to onSucceed or onError. listBean is mutated in place, so the caller sees the uploaded
 * addresses.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.api.EditorAddTeacherApi;
import com.brarerio.vgmap.api.UploadApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.RequestUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherDetailModelImpl implements TeacherDetailModel {

    private EditorAddTeacherApi service;

    private UploadApi uploadService;

    public TeacherDetailModelImpl() {
         service = RequestUtils.createService(EditorAddTeacherApi.class);
         uploadService = RequestUtils.createService(UploadApi.class);
    }

    @Override
    public void operateTeacher(EditTeacherListBean.ListBean listBean, final BaseCallback<BaseResponseBean> callback) {
        // A zero rteaid is sent as an empty string rather than "0". authId is read from
        // UserRepository at call time and is not taken from the bean.
        Call<BaseResponseBean> call = service.addTeacher(
                listBean.rbiid,
                listBean.rteaid == 0 ? "" : String.valueOf(listBean.rteaid),
                listBean.name,
                listBean.logosurl,
                listBean.rbilogosurl,
                listBean.introduction,
                listBean.position,
                listBean.certificate,
                listBean.type,
                UserRepository.getInstance().getAuthId(),
                listBean.picurl,
                listBean.picsurl,
                listBean.video,
                listBean.picviddesc);
        // On a response, a missing body() is reported through onError.
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                // Retrofit's body() is also null for non-2xx responses, so empty bodies and HTTP
                // errors both get the network-unavailable message, while a parsed failure passes
                // the server's errmsg through.
                if (responseBean == null) {
                    callback.onError("当前网络不可用或连接不到服务器");
                    return;
                }
                if (responseBean.isSucceed()) {
                    callback.onSucceed(responseBean);
                } else {
                    callback.onError(responseBean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");

            }
        });
    }

    /**
     * Preconditions: mImageList, highList and lowList must be non-null. When isHighUpload is true,
     * mImageList[0] is the new avatar and entry i maps to highList[i - 1]; otherwise entry i maps
     * to highList[i].
     */
    public void addTeacher(final EditTeacherListBean.ListBean listBean,
                           final List<String> mImageList,
                           final boolean isHighUpload,
                           final BaseCallback<BaseResponseBean> callback){
        List<String>unBackFiles = new ArrayList<>();
        //把未处理的集合取出
        for (int i = 0; i < mImageList.size(); i++) {
            String filePath = mImageList.get(i);
            //以http开头的已是上传过的地址,不再上传
            if (filePath.startsWith("http")) {

                continue;
            }else{
                //本地文件路径加入待上传集合
                unBackFiles.add(mImageList.get(i));
            }
        }
        // If nothing is local, the lists are joined as they stand and the save goes out with no
        // upload.
        if (unBackFiles.size()  > 0){

        new UploadFileModelImpl().upLoadFiles(unBackFiles, "05", "04", false, new BaseCallback<UploadImageBean>() {

            @Override
            public void onSucceed(UploadImageBean data) {
                try {
                    // The code relies on urls and suourls listing results in the order of
                    // unBackFiles. j and k advance together as each local entry of mImageList is
                    // met.
                    List<String> list = Arrays.asList(data.urls.split(","));
                    List<String> list1 = Arrays.asList(data.suourls.split(","));
                    int j = 0;
                    int k = 0;
                    // Example: mImageList = [local avatar, http address, local photo] uploads two
                    // files and gets urls "a,c". logosurl becomes a, index 1 is skipped, and index
                    // 2 sets highList[1] to c; lowList takes the matching suourls entries.
                    if (isHighUpload == true) {
                        listBean.logosurl = list.get(0);
                        listBean.rbilogosurl = list1.get(0);
                        j++;
                        k++;
                        for (int i = 1; i < mImageList.size(); i++) {
                            String filePath = mImageList.get(i);
                            //以http开头的已是上传过的地址,不再替换
                            if (filePath.startsWith("http")) {

                                continue;
                            } else {
                                listBean.highList.set(i - 1, list.get(j));
                                listBean.lowList.set(i - 1, list1.get(k));
                                j++;
                                k++;
                            }
                        }

                    } else {

                        // Without a new avatar, mImageList lines up one-to-one with highList and
                        // lowList, so the same index is replaced.
                        for (int i = 0; i < mImageList.size(); i++) {
                            String filePath = mImageList.get(i);
                            //以http开头的已是上传过的地址,不再替换
                            if (filePath.startsWith("http")) {

                                continue;
                            } else {
                                listBean.highList.set(i, list.get(j));
                                listBean.lowList.set(i, list1.get(k));
                                j++;
                                k++;
                            }
                        }
                    }

                    listBean.picurl = CommonUtil.listToString(listBean.highList);
                    listBean.picsurl = CommonUtil.listToString(listBean.lowList);
                    operateTeacher(listBean, callback);

                } catch (Exception e) {
                    callback.onError("照片上传异常");
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

        });
    } else {
        listBean.picurl = CommonUtil.listToString(listBean.highList);
        listBean.picsurl = CommonUtil.listToString(listBean.lowList);
        operateTeacher(listBean,callback);
    }
    }
}
