/*
 * Edits and publishes a month-selected dynamic, keeping the chosen media in mMediaList and the
 * adapter rows in mAllList, where row i describes media item i and at most one extra placeholder
 * row opens the picker. Media comes from the picker through onReultImage or from a loaded post
 * through getDynamicDetail. Delete, move and description edits change both lists at the same index
 * before telling the view which rows changed. Publishing runs through clickRightOperate, which
 * fills uploadData and its resourceType, then uploadMonthSelected, which either asks for video
 * confirmation or uploads in place; reClickRighgtOperate instead fills publishData and uploads it
 * together with the media list.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.bean.UploadSelecedData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink.event.LoginBackEvent;
import com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.model.UploadDynamicModelImpl;
import com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.service.ReUploadDynamicService;
import com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.service.UploadDynamicService;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishAdapterData;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.matisse.internal.utils.MediaTypeUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadMonthDynamicPresenter implements UploadMonthDynamicContract.Presenter {
    private UploadMonthDynamicContract.View mView;
    /**
     * Media entries in display order; index i matches row i of mAllList, which may carry one extra
     * placeholder row after the last item.
     */
    private List<ImageVideoItem> mMediaList;
    /**
     * Request body used by reClickRighgtOperate and gotoReUploadService; its ids are copied from a
     * loaded post in operateHistoryBean.
     */
    private PostPublishData publishData = new PostPublishData();
    private List<ForumsPublishAdapterData> mAllList;
    /**
     * Filled only by clickRightOperate and read later by receiveEvent, uploadMonthSelected,
     * localPicUpload and gotoServieUpload, so clickRightOperate must run before any of them.
     */
    private UploadSelecedData uploadData;

    /**
     * The view receives the presenter before init runs, and init already calls checkCanPush, so
     * the view must be able to answer getContent during construction.
     */
    public UploadMonthDynamicPresenter(UploadMonthDynamicContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        init();
    }

    private void init() {
        mAllList=new ArrayList<>();
        mMediaList=new ArrayList<>();
        // An empty form starts with just the placeholder row: one adapter row and no media.
        addDefaultItem();
        checkCanPush();
    }
    /**
     * Rebuilds both lists from a loaded post: picJson is parsed by Gson into a new media list that
     * replaces the old one, and each item gets a row of type 1 for an image or 2 otherwise, with
     * the view's counter raised once per item.
     */
    private void operateHistoryBean(ForumsPostDetailBean dataBean) {
        mAllList.clear();
        if(!TextUtils.isEmpty(dataBean.postInfo.picJson)){
            mMediaList  = new Gson().fromJson(dataBean.postInfo.picJson, new TypeToken<List<ImageVideoItem>>(){}.getType());
            for (int i=0;i<mMediaList.size();i++ ) {
                mView.nowCountIncrease();
                ImageVideoItem item = mMediaList.get(i);
                mAllList.add(new ForumsPublishAdapterData(item.picUrl,
                        item.picCompressUrl,
                        item.videoUrl,
                        item.desc,
                        item.linkUrl,
                        item.isImage() ? 1 : 2, false));
            }
            // The placeholder returns only while there is room and no video or link row; for
            // example 3 images give 4 rows, while 9 images or any video give no placeholder.
            if (mMediaList.size() != 9&&!hasVideo()) {
                addDefaultItem();
            }
        } else {
            addDefaultItem();
        }
        mView.notifyAdapterData();
        mView.setHistoryData(dataBean.postInfo);
        publishData.postId = dataBean.postInfo.postId;
        publishData.rbiid = dataBean.postInfo.rbiid;
        publishData.type = dataBean.postInfo.type;
        // stid is taken from the view rather than from the loaded post.
        publishData.stid=mView.getStid();
        checkCanPush();
    }
    @Override
    public void start() {

    }
    @Override
    public void getDynamicDetail(String postId) {
        mView.showHud("正在加载");
        new OperateMonthSeletedModelImpl().getMonthSelectedBean(postId, new BaseCallback<ForumsPostDetailBean>() {
            @Override
            public void onSucceed(ForumsPostDetailBean body) {
                if(mView.isViewFinished()){
                    return;
                }
                mView.dismissHud();
                operateHistoryBean(body);
            }

            @Override
            public void onError(String errMsg) {
                if(mView.isViewFinished()){
                    return;
                }
                mView.dismissHud();
                mView.toastMsg(errMsg);
            }
        });
    }
    @Override
    public void reClickRighgtOperate() {
        boolean isVideo=false;
        UploadSelecedData uploadData= mView.getUploadData();
        publishData.title = uploadData.title;
        // An empty rbiid becomes -1, and both -1 and 0 count as no organisation for an
        // org-identity user; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        publishData.rbiid=TextUtils.isEmpty(uploadData.rbiid)?-1:Integer.valueOf(uploadData.rbiid);
        if (TextUtils.isEmpty(publishData.title)) {
            mView.toastMsg("请输入正文");
        }else if(UserRepository.getInstance().isOrgIdenty()&&(publishData.rbiid == -1||publishData.rbiid==0)){
            mView.toastMsg("请选择所在机构");
        } else {
            // With no media, the body is sent immediately with an empty picJson.
            if (mMediaList.size() == 0) {
                publishData.picJson = "";
                //提交
                mView.showHud("正在发布");
                new UploadDynamicModelImpl().uploadLocalWithHttp(publishData,mMediaList, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean body) {
                        if(mView.isViewFinished()){
                            return;
                        }
                        mView.dismissHud();
                        mView.showSuccessDialog();
                    }

                    @Override
                    public void onError(String errMsg) {
                        if(mView.isViewFinished()){
                            return;
                        }
                        mView.dismissHud();
                        mView.toastMsg(errMsg);
                    }
                });
            } else {
                // Any item with a local video path stops the inline upload; the view is asked for
                // a confirmation dialog instead.
                for (int i=0;i<mMediaList.size();i++ ){
                    if (!TextUtils.isEmpty(mMediaList.get(i).localVideoPath)) {
                        isVideo=true;
                        break;
                    }
                }
                if (isVideo) {
                    mView.showPublishVideoConfirmDialog();
                } else {
                    mView.showHud("正在发布");
                    new UploadDynamicModelImpl().uploadLocalWithHttp(publishData,mMediaList, new BaseCallback<BaseResponseBean>() {
                        @Override
                        public void onSucceed(BaseResponseBean body) {
                            if(mView.isViewFinished()){
                                return;
                            }
                            mView.dismissHud();
                            mView.showSuccessDialog();
                        }

                        @Override
                        public void onError(String errMsg) {
                            if(mView.isViewFinished()){
                                return;
                            }
                            mView.dismissHud();
                            mView.toastMsg(errMsg);
                        }
                    });
                }
            }
        }
    }
    @Override
    public void gotoReUploadService() {
        // picJson is the Gson form of the media list, or an empty string when there is none.
        if (mMediaList.size() == 0) {
            publishData.picJson = "";
        } else {
            publishData.picJson = new Gson().toJson(mMediaList);
        }
        // The whole publishData goes to ReUploadDynamicService as JSON before the screen closes;
        // the cast needs mView to be a Context.
        ReUploadDynamicService.start((Context) mView,new Gson().toJson(publishData));
        mView.finishActivity();
    }

    @Override
    public void adapterMoveOperate(int from, int to) {
        // Moves that touch the placeholder row are ignored, so from and to always index real items
        // in both lists.
        if(mAllList.get(from).isDefault||mAllList.get(to).isDefault){
            return;
        }
        // Removing and then inserting at to shifts the items in between; for example, moving from
        // 0 to 2 on A,B,C gives B,C,A in both lists.
        ForumsPublishAdapterData adapterData = mAllList.remove(from);
        ImageVideoItem mediaItem = mMediaList.remove(from);
        mAllList.add(to,adapterData);
        mMediaList.add(to,mediaItem);
        mView.notidyAdapterFromAndTo(from, to);
    }

    @Override
    public void clickImageOperate(boolean isDefault,int position) {
        if(isDefault){
            mView.showUploadDialog();
        }else {
            mView.gotoMediaActivity(position);
        }
    }

    @Override
    public void descIntent(Intent data, int position) {
        // The description comes back in the arg_desc extra and is written to the media item and
        // its row at the same position.
        String desc = data.getStringExtra("arg_desc");
        mMediaList.get(position).desc = desc;
        mAllList.get(position).desc = desc;
        mView.notifyAdapterItemData(position);
    }

    private ForumsPublishPicJson getPublishPicJsonBean(String desc, String linkUrl, String picUrl,
                                                       String picCompressUrl, String type,
                                                       String videoUrl) {
        // Copies the six arguments into a new ForumsPublishPicJson without touching either list.
        ForumsPublishPicJson publishPicJson = new ForumsPublishPicJson();
        publishPicJson.desc = desc;
        publishPicJson.linkUrl = linkUrl;
        publishPicJson.picUrl = picUrl;
        publishPicJson.picCompressUrl = picCompressUrl;
        publishPicJson.type = type;
        publishPicJson.videoUrl = videoUrl;
        return publishPicJson;
    }

    private void addDefaultItem() {
        // The placeholder row is built with isDefault true and no media fields.
        mAllList.add(new ForumsPublishAdapterData(true));
    }
    /**
     * 检查发送是否可以点击
     */
    public  void checkCanPush() {
        // Grey #91999F means not ready: either no content, or an org-identity user with no rbiid;
        // otherwise the text turns blue #1aa1fb.
        if (TextUtils.isEmpty(mView.getContent())) {
            mView.setRightTextColor(Color.parseColor("#91999F"));
        } else {
            if(UserRepository.getInstance().isOrgIdenty()&& TextUtils.isEmpty(mView.getRbiid())){
                mView.setRightTextColor(Color.parseColor("#91999F"));
            }else {
                mView.setRightTextColor(Color.parseColor("#1aa1fb"));
            }
        }
    }
    @Override
    public List<ForumsPublishAdapterData> getAdapterList() {
        return mAllList;
    }

    @Override
    public void clickItemDel(int position) {
        // The view counter is lowered first, then the same position leaves both lists; for
        // example, deleting one of nine images, which had no placeholder, leaves eight items plus
        // a new placeholder row.
        mView.nowCountReduce();
        mAllList.remove(position);
        mMediaList.remove(position);
        if (!hasDefault()) {
            addDefaultItem();
        }
        mView.removeAdapterPosition(position);
        checkCanPush();
    }

    @Override
    public void clickReturnOperate() {
        // Unsaved work means non-empty content or at least one media item; only then is the
        // discard check dialog shown.
        boolean hasMsg = !TextUtils.isEmpty(mView.getContent()) || mMediaList.size() != 0;
        if (hasMsg) {
            mView.showCheckDialog();
        } else {
            mView.finishActivity();
        }
    }

    @Override
    public void onReultImage(List<String> stringList) {
        // Rows are cleared but mMediaList is kept, so newly chosen files are appended after
        // earlier items before the rows are rebuilt.
        mAllList.clear();
        for(int i=0;i<stringList.size();i++){
            String path = stringList.get(i);
            File file=new File(path);
            // A zero-length file, including a missing path, aborts the rest of the batch; items
            // already added in this loop stay in mMediaList and the rows are rebuilt below.
            if(file.length()==0){
                mView.toastMsg("选择的文件中包含不合法文件，请重新选择");
                break;
            }
            if (MediaTypeUtils.isImage(path)) {
                // An image stores the path returned by getDegreePath as its picture, compressed
                // and local path, with type 00.
                String degreePath = BitmapUtil.getDegreePath(path);
                mView.nowCountIncrease();
                ImageVideoItem item = new ImageVideoItem();
                item.videoUrl = "";
                item.picCompressUrl = degreePath;
                item.picUrl = degreePath;
                item.desc = "";
                item.type = "00";
                item.localImagePath = degreePath;
                mMediaList.add(item);
            }
            if (MediaTypeUtils.isVideo(path)) {
                String copyPath = "";
                // A video needs its first frame as a cover; if extraction throws, the loop stops
                // and the video is not added.
                try {
                    copyPath = CommonUtil.getFirstFrame(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.toastMsg("视频封面不正确。");
                    break;
                }
                mView.nowCountIncrease();
                ImageVideoItem item = new ImageVideoItem();
                item.videoUrl = path;
                item.picCompressUrl = copyPath;
                item.picUrl = copyPath;
                item.desc = "";
                item.type = "01";
                item.localImagePath = copyPath;
                item.localVideoPath = path;
                mMediaList.add(item);
            }
        }
        // Rows are rebuilt only when the total stays within nine; row type is 1 when videoUrl is
        // empty and 2 otherwise.
        if (mMediaList.size()<=9) {
            for (int i=0;i<mMediaList.size();i++ ) {
                ImageVideoItem item = mMediaList.get(i);
                mAllList.add(new ForumsPublishAdapterData(item.picUrl, item.picCompressUrl, item.videoUrl, item.desc, item.linkUrl,TextUtils.isEmpty(item.videoUrl)?1:2, false));
            }
            if (mMediaList.size() != 9&&!hasVideo()) {
                addDefaultItem();
            }
            mView.notifyAdapterData();
        }
        checkCanPush();
    }
    @Override
    public  boolean hasDefault() {
        boolean flag = false;
        // Linear scan of the rows for the placeholder flag.
        for (int i=0;i<mAllList.size();i++ ) {
            if (mAllList.get(i).isDefault) {
                flag = true;
                break;
            }
        }
        return flag;
    }
    @Override
    public  boolean hasVideo() {
        boolean flag = false;
        for (int i=0;i<mAllList.size();i++) {
            // A row with either a videoUrl or a linkUrl counts, and this is what keeps the
            // placeholder from being added.
            if (!TextUtils.isEmpty(mAllList.get(i).videoUrl)||!TextUtils.isEmpty(mAllList.get(i).linkUrl)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    @Override
    public List<ImageVideoItem> getMediaList() {
        return mMediaList;
    }
    @Override
    public int getVideoCount() {
        int count = 0;
        // Counts media items with a non-empty videoUrl; the adapter rows are not consulted.
        for (int i=0;i<mMediaList.size();i++ ) {
            if (!TextUtils.isEmpty(mMediaList.get(i).videoUrl)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void clickRightOperate() {
        uploadData= mView.getUploadData();
        // Validation runs in order: title first, then organisation for org-identity users;
        // resourceType and login are handled only after both pass.
        if (TextUtils.isEmpty(uploadData.title)) {
            mView.toastMsg("请输入正文");
        }else if(UserRepository.getInstance().isOrgIdenty()&& TextUtils.isEmpty(uploadData.rbiid)){
            mView.toastMsg("请选择所在机构");
        } else {
            // resourceType is 0 when picJson is empty; otherwise the first video sets 2 and stops
            // the scan, while each image sets 1, so an image followed by a video goes 1 then 2.
            if (TextUtils.isEmpty(uploadData.picJson)) {
                uploadData.resourceType=0;//无图
            }else{
                for (int i=0;i<mMediaList.size();i++ ) {
                    if (!TextUtils.isEmpty(mMediaList.get(i).videoUrl)) {
                        uploadData.resourceType=2;//有视频
                        break;
                    }else{
                        uploadData.resourceType=1;//有图无视频
                    }
                }
            }
            uploadData.type="00";
            // Without a login, the view shows a login dialog, and the LoginBackEvent handled in
            // receiveEvent resumes the upload.
            if(!UserRepository.getInstance().userIsLogin()){
                mView.showLoginDialog();
            }else {
                uploadMonthSelected();
            }
        }
    }
    @Override
    public void receiveEvent(Object object) {
        if (object instanceof LoginBackEvent) {
            //登录返回后继续提交
            mView.resetView();
            checkCanPush();
            if(UserRepository.getInstance().isOrgIdenty()&& TextUtils.isEmpty(uploadData.rbiid)){
                mView.toastMsg("请选择所在机构");
            }else {
                uploadMonthSelected();
            }
        }
    }
    @Override
    public void uploadMonthSelected() {
        // Video uploads first need confirmation from the view; types 0 and 1 go to localPicUpload.
        if(uploadData.resourceType==2){
            mView.showPublishVideoConfirmDialog();
        }else {
            localPicUpload();
        }
    }
    @Override
    public void gotoServieUpload() {
        // The whole uploadData goes to UploadDynamicService as JSON before the screen closes; the
        // cast needs mView to be an Activity.
        UploadDynamicService.start((Activity) mView,new Gson().toJson(uploadData,UploadSelecedData.class));
        mView.finishActivity();
    }
    @Override
    public void localPicUpload() {
        // Type 0 posts the data straight through monthSelectedUpload, and errors are toasted
        // through the application context.
        if(uploadData.resourceType==0){
            mView.showHud("正在发布");
            new OperateMonthSeletedModelImpl().monthSelectedUpload(uploadData, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    mView.dismissHud();
                    mView.showSuccessDialog();
                }

                @Override
                public void onError(String errMsg) {
                    mView.dismissHud();
                    ToastUtil.toastCenter(MyApplication.getContext(),errMsg);
                }
            });
        }
        // Type 1 hands uploadData to operateAllImages; type 2 is not handled here, since
        // uploadMonthSelected sends it to the confirmation dialog.
        if(uploadData.resourceType==1){
            mView.showHud("正在发布");
            new UploadDynamicModelImpl().operateAllImages(uploadData, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean body) {
                    mView.dismissHud();
                    mView.showSuccessDialog();
                }

                @Override
                public void onError(String errMsg) {
                    mView.dismissHud();
                    ToastUtil.toastCenter(MyApplication.getContext(),errMsg);
                }
            });
        }
    }
}
