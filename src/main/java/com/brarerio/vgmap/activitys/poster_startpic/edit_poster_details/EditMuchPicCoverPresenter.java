/*
 * Presenter for editing a multi-picture poster cover. setPostInfoBean is expected first: it stores
 * the detail bean, copies the edit flags into the shared upload payload, rebuilds the default
 * image list from a comma-separated string, and pushes length limits and the default date to the
 * view. Saving starts in onUserClickSaveEdit, which uploads only the local images, puts the
 * returned URLs back in list order, and then calls the save endpoint. Network callbacks check
 * isViewFinish before touching the view.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.DefaultImageData;
import com.brarerio.vgmap.bean.NoticePostInfoBean;
import com.brarerio.vgmap.bean.PosterDetailBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;
import com.brarerio.vgmap.domain.edit_poster.EditPosterModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditMuchPicCoverPresenter implements EditMuchPicCoverContract.Presenter{

    private EditMuchPicCoverContract.View mView;

    /**
     * Exposed through getAdapterList. It is not changed anywhere in this class.
     */
    private List<DefaultImageData.ListBean> mAdapterList = new ArrayList<>();
    /**
     * Rebuilt in place by setPostInfoBean, so the same instance that getDefaultList handed out
     * reflects the new contents.
     */
    private List<DefaultImageData.ListBean> mDefaultList = new ArrayList<>();
    private PosterDetailBean postInfoBean;
    /**
     * A single payload reused across save attempts. getUploadData returns this same object, so the
     * view can fill in text fields before saving, and values from an earlier attempt stay unless
     * they are overwritten.
     */
    private AddNoticePosterInforData mAddData = new AddNoticePosterInforData();


    public EditMuchPicCoverPresenter(EditMuchPicCoverContract.View view){
        this.mView = view;
        // Registers itself with the view during construction, so the view has a presenter before
        // any other call.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**获取上次填写的数据*/
    @Override
    public void getLastSaveInfo(int userId, int postId) {
        // The hud is dismissed in both callbacks, but only while the view is still alive.
        mView.showHud("正在加载");
        EditPosterModelImpl model = new EditPosterModelImpl();
        model.getLastSaveInfo(userId,postId, new BaseCallback<NoticePostInfoBean>() {
            @Override
            public void onSucceed(NoticePostInfoBean bean) {
                if(!mView.isViewFinish()){
                    mView.setLastInfo(bean);
                    mView.disMissHud();
                }

            }

            @Override
            public void onError(String result) {
                if(!mView.isViewFinish()){
                    mView.toastMsg(result);
                    mView.disMissHud();
                    mView.setErrorInfo();
                }
            }
        });
    }

    @Override
    public void onUserClickSaveEdit(List<DefaultImageData.ListBean> selfList) {
        /**先保存图片，不成功不进行保存按钮*/
        uploadImages(selfList, mAddData);
    }

    /**设置各项能否编辑*/
    @Override
    public void setShowOrNot(PosterDetailBean detailBean){
        // Maps each flag to VISIBLE or GONE, in the argument order that setViewShowOrHide expects.
        mView.setViewShowOrHide( detailBean.titleCanEdit ? View.VISIBLE : View.GONE, detailBean.timeCanEdit ? View.VISIBLE : View.GONE,
                detailBean.contentCanEdit ? View.VISIBLE : View.GONE, detailBean.sectitleCanEdit ? View.VISIBLE : View.GONE,
                detailBean.picCanEdit ? View.VISIBLE : View.GONE );
    }

    @Override
    public void setPostInfoBean(PosterDetailBean postInfoBean) {
        this.postInfoBean = postInfoBean;
        /**把能否编辑存入uploaddata*/
        mAddData.contentCanEdit = postInfoBean.contentCanEdit;
        mAddData.titleCanEdit = postInfoBean.titleCanEdit;
        mAddData.sectitleCanEdit = postInfoBean.sectitleCanEdit;
        mAddData.timeCanEdit = postInfoBean.timeCanEdit;



        // An empty or null string leaves the list as it was and sends no adapter notification. For
        // example, "a,b" yields two beans, each built with the same string for both paths and both
        // booleans false.
        if(!TextUtils.isEmpty(postInfoBean.defautpic)){
            List<String> defaults = Arrays.asList(this.postInfoBean.defautpic.split(","));
            mDefaultList.clear();
            for(int i = 0;i<defaults.size();i++){
                DefaultImageData.ListBean bean = new DefaultImageData.ListBean(defaults.get(i), defaults.get(i), false, false);

                mDefaultList.add(bean);
            }
            mView.defatltAdapterChange();
        }

        // Both empty and "0" fall back to 9, and any other value is parsed. For example, "20"
        // gives 20. A non-numeric value makes Integer.valueOf throw NumberFormatException.
        String titlesize = postInfoBean.titlesize;
        if(!TextUtils.isEmpty(titlesize)){
            if(!TextUtils.equals(titlesize,"0")){
                mView.titleSetting(Integer.valueOf(titlesize));
            }else {
                mView.titleSetting(9);
            }
        }else {
            mView.titleSetting(9);
        }

        String sectitlesize = postInfoBean.sectitlesize;
        if(!TextUtils.isEmpty(sectitlesize)){
            if(!TextUtils.equals(sectitlesize,"0")){
                mView.sectitleSetting(Integer.valueOf(sectitlesize));
            }else {
                mView.sectitleSetting(9);
            }
        }else {
            mView.sectitleSetting(9);
        }

        // Same rule as the title size, but the fallback is 150.
        String contsize = postInfoBean.contsize;
        if(!TextUtils.isEmpty(contsize)){
            if(!TextUtils.equals(contsize,"0")){
                mView.contentSetting(Integer.valueOf(contsize));
            }else {
                mView.contentSetting(150);
            }
        }else {
            mView.contentSetting(150);
        }

        // Runs after postInfoBean is assigned. Otherwise getDefaultTime would return "".
        String time = getDefaultTime();
        mView.timeSetting(time);



    }

    @Override
    public String getDefaultTime(){
        // Returns "" when no bean is set or createtime is empty. Otherwise it keeps at most the
        // first 10 characters, so a 19-character timestamp becomes its first 10 characters and a
        // 7-character value is unchanged.
        String time;
        if(postInfoBean == null)
            time = "";
        else{
            time = postInfoBean.createtime;
            if(TextUtils.isEmpty(time)) time = "";
            else {
                time = time.length() > 10 ? time.substring(0,10) : time;
            }
        }
        return time;
    }

    @Override
    public AddNoticePosterInforData getUploadData() {
        return mAddData;
    }

    @Override
    public List<DefaultImageData.ListBean> getAdapterList() {
        return mAdapterList;
    }

    @Override
    public List<DefaultImageData.ListBean> getDefaultList() {
        return mDefaultList;
    }

    /**上传图片*/
    private void uploadImages(final List<DefaultImageData.ListBean> selfList, final AddNoticePosterInforData uploadData){
        mView.showHud("正在上传");
        // These lists are index-aligned with selfList and start as the current paths. Remote
        // entries keep their paths, and local entries are overwritten after a successful upload.
        final List<String> originPaths = new ArrayList<>();
        final List<String> smallPaths = new ArrayList<>();

        for(int i = 0;i < selfList.size();i++){
            DefaultImageData.ListBean bean = selfList.get(i);
            originPaths.add(bean.defaulPath);
            smallPaths.add(bean.defaultPaths);
        }

        // An empty list has nothing to upload, so the other fields are saved directly.
        if(selfList.size() > 0){
            //只上传本地图片，网络图片不重复上传
            final List<String> uploadingImages = new ArrayList<>();
            for(int i = 0;i < selfList.size();i++){
                String path = selfList.get(i).defaulPath;
                // A path beginning with "http" is treated as already on the server and is not
                // uploaded again.
                if(!path.startsWith("http")){
                    uploadingImages.add(path);
                }
            }
            if(uploadingImages.size()  > 0){
                UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
                uploadFileModel.upLoadFiles(uploadingImages, "01", "12", true,
                        new BaseCallback<UploadImageBean>() {
                            @Override
                            public void onSucceed(UploadImageBean bean) {
                                // The server returns comma-separated URLs in upload order. The
                                // loop walks selfList and gives each local entry the next URL. For
                                // example, [local A, http B, local C] uploads [A, C], and "u1,u2"
                                // produces originPaths [u1, B, u2].
                                List loadOriginal = Arrays.asList(bean.urls.split(","));
                                List loadSmall = Arrays.asList(bean.suourls.split(","));


                                int sizeIndex = 0;
                                int smallIndex = 0;
                                for(int i = 0;i < selfList.size();i++){
                                    if(!selfList.get(i).defaulPath.startsWith("http")){
                                        originPaths.set(i, (String) loadOriginal.get(sizeIndex));
                                        smallPaths.set(i, (String) loadSmall.get(smallIndex));
                                        smallIndex++;
                                        sizeIndex++;
                                    }
                                }

                                // The aligned lists are stored on the payload through
                                // CommonUtil.listToString before saving.
                                uploadData.picurl = CommonUtil.listToString(originPaths);
                                uploadData.picsurl = CommonUtil.listToString(smallPaths);

                                saveResult(uploadData);
                            }

                            @Override
                            public void onError(String result) {
                                // If the upload fails, nothing is saved. The user only gets the
                                // error message.
                                if(!mView.isViewFinish()){
                                    mView.disMissHud();
                                    mView.toastMsg(result);
                                }
                            }
                        });
            }else {
                // Every image is already remote, so the existing paths are saved without an
                // upload.
                uploadData.picurl = CommonUtil.listToString(originPaths);
                uploadData.picsurl = CommonUtil.listToString(smallPaths);
                saveResult(uploadData);
            }
        }else {
            // With no images, picurl and picsurl keep whatever values the payload already holds.
            saveResult(uploadData);
        }
    }

    private void saveResult(AddNoticePosterInforData uploadData){
        // Only the hud is guarded here. The save request is sent even if the view has already
        // finished.
        if(!mView.isViewFinish()){
            mView.showHud("正在保存");
        }
        new EditPosterModelImpl().saveEditPost(uploadData, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg("保存成功!");
                    // A successful save closes the screen. An error leaves it open so the user can
                    // retry.
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String result) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg(result);
                }

            }
        });

    }

}
