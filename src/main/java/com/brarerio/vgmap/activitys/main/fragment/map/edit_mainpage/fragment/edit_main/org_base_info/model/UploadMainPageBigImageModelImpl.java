/*
 * Saves an organization's main-page image list in one or two network steps. Entries in pics that
 * do not start with "http" count as local files and are uploaded first; the returned full-size and
 * thumbnail URLs then replace the local entries of infoBean's high and low image lists in place.
 * Both lists are then flattened into slidepicurl and slidepicsurl and sent with
 * NewEditOrgDataSource.editOnlyMainImages. The callback gets the changed infoBean on success, or
 * one error message from whichever step failed.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.model;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.EditOrgReponseBean;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.NewEditOrgDataSource;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadMainPageBigImageModelImpl implements UploadMainPageBigImageModel {
    /**
     * 保存大图
     */
    @Override
    public void uploadMainPageWay(final String orgid,
                                    final OrgInfoBean.InfoBean infoBean,
                                    List<String> pics,
                                    final BaseCallback<OrgInfoBean.InfoBean> callback) {
        // An empty pics list is saved as it is, which removes every main image.
        //先上传图片
        final List<String> uploadImages = new ArrayList<>();
        // pics only decides whether an upload is needed; the lists that are saved come from
        // infoBean, so its local entries are expected in the same order as the local entries of
        // pics.
        for (int i = 0; i < pics.size(); i++) {
            String picItem = pics.get(i);
            if (!picItem.startsWith("http")) {
                //本地图片
                uploadImages.add(picItem);
            }
        }
        // With no local entries the upload is skipped, and the else branch saves infoBean's lists
        // as they are, which includes the case where pics is empty.
        if(uploadImages.size() > 0){
            UploadFileModelImpl upLoadFileModel = new UploadFileModelImpl();
            upLoadFileModel.upLoadMiddleFiles(uploadImages, "05", "02", new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean data) {
                    //需要切割多个图片链接为list
                    List<String> urls = Arrays.asList(data.urls.split(","));
                    // urls and suourls are comma-separated and are taken to hold one entry per
                    // uploaded file, in upload order.
                    List<String> suourls = Arrays.asList(data.suourls.split(","));
                    // index and urlIndex always advance together, so the nth local entry gets the
                    // nth URL from both lists. Example: a high list [remote, L1, L2] with urls
                    // "u1,u2" becomes [remote, u1, u2], and the low list gets the suourls values
                    // at positions 1 and 2.
                    int index = 0;
                    int urlIndex = 0;
                    for (int i = 0; i < infoBean.mainHighImage.size(); i++){
                        if(!infoBean.mainHighImage.get(i).startsWith("http")){
                            //若当前为本地图片  则改为服务器返回的链接
                            infoBean.mainHighImage.set(i, urls.get(index));
                            infoBean.mainLowImage.set(i, suourls.get(urlIndex));
                            urlIndex++;
                            index++;
                        }
                    }
                    // Flattening happens only after the replacements, so the saved strings hold
                    // server URLs and no local paths.
                    infoBean.slidepicurl = CommonUtil.listToString(infoBean.mainHighImage);
                    infoBean.slidepicsurl = CommonUtil.listToString(infoBean.mainLowImage);
                    NewEditOrgDataSource dataSource = new NewEditOrgDataSource();
                    dataSource.editOnlyMainImages(orgid, infoBean, new retrofit2.Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            EditOrgReponseBean bean = (EditOrgReponseBean) response.body();
                            // A null body is reported as an error with the response message.
                            if(bean!=null){
                                if(bean.isSucceed()){
                                    callback.onSucceed(infoBean);
                                }else{
                                    callback.onError(bean.errmsg);
                                }
                            }else{
                                callback.onError(response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            // Every transport failure maps to one fixed network message, and the
                            // Throwable is not passed on.
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    });
                }

                @Override
                public void onError(String msg) {
                    // An upload error ends the save here: infoBean is not yet changed and nothing
                    // is sent.
                    callback.onError(msg);
                }
            });
        }else {
            //若用户没有添加新图片 则直接保存现有图片链接
            infoBean.slidepicurl = CommonUtil.listToString(infoBean.mainHighImage);
            infoBean.slidepicsurl = CommonUtil.listToString(infoBean.mainLowImage);

            NewEditOrgDataSource dataSource = new NewEditOrgDataSource();
            dataSource.editOnlyMainImages(orgid, infoBean, new retrofit2.Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    EditOrgReponseBean bean = (EditOrgReponseBean) response.body();
                    if(bean!=null){
                        if(bean.isSucceed()){
                            callback.onSucceed(infoBean);
                        }else{
                            callback.onError(bean.errmsg);
                        }
                    }else{
                        callback.onError(response.message());
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            });
        }
    }
}
