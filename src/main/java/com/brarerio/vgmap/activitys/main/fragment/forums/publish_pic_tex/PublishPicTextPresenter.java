/*
 * Keeps three parallel lists for the post being composed: adapter rows, media items and upload
 * entries, index-aligned except that the rows may end with one default add row. The constructor
 * restores a cached draft, then adds the default row when there is no video or link and fewer than
 * nine rows. Picks, reorders, deletions and description edits update the lists and notify the
 * View. Forum and area results each set one id and clear the other. Publishing checks content,
 * files and forum, may ask for confirmation on all-video posts, then builds a local feed item,
 * caches the draft and hands both to the View.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.ForumsAddLocalEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.PublishingEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.PublishingStatus;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.repository.ForumsPublishRepository;
import com.brarerio.vgmap.bean.ForumsPublishAdapterData;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.IconDialogMultiSelectBean;
import com.brarerio.vgmap.bean.UploadPicTextData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.matisse.internal.utils.MediaTypeUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishPicTextPresenter implements PublishPicTextContract.Presenter {
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();//弹窗数据
    private boolean needVideo = true;//是否还需要视频

    /**
     * The draft being published; the constructor replaces it with the cached draft when one
     * exists, and finalUploadToService caches it again.
     */
    private UploadPicTextData uploadPicTextData = new UploadPicTextData();

    /**
     * Adapter rows in the same order as mPicVideoList and mMediaList, so real items share
     * positions across all three lists.
     */
    private List<ForumsPublishAdapterData> mAllList;
    private List<ImageVideoItem> mMediaList;
    private List<ForumsPublishPicJson> mPicVideoList;
    private PublishPicTextContract.View mView;

    public PublishPicTextPresenter(PublishPicTextContract.View publishPicTextFragment) {
        this.mView = publishPicTextFragment;
        this.mView.setPresenter(this);

        initDialogBeans();
        mAllList = new ArrayList<>();
        mMediaList = new ArrayList<>();
        mPicVideoList = new ArrayList<>();
        // An empty cache leaves a fresh draft with empty lists.
        String json = ForumsPublishUtils.getACachePublishImageText();
        if (!TextUtils.isEmpty(json)){
            UploadPicTextData uploadPicTextData = new Gson().fromJson(json,UploadPicTextData.class);
            this.uploadPicTextData = uploadPicTextData;
            mView.setContent(uploadPicTextData.content);
            mView.setForumsName(uploadPicTextData.forumsName);
            // Each cached entry goes into all three lists and raises the View's counter once, so
            // counts match after restore.
            for (int i = 0; i < uploadPicTextData.mUploadList.size(); i++) {
                ForumsPublishPicJson publishPicJson = uploadPicTextData.mUploadList.get(i);
                initLocalAcache(publishPicJson);
                if ((TextUtils.equals(publishPicJson.type,"00") || TextUtils.equals(publishPicJson.type,"02"))&&(CommonUtil.getHasLocalPath(publishPicJson.picUrl)&&CommonUtil.getHasLocalPath(publishPicJson.videoUrl))){
                }
            }
        }

        // A video or link blocks the add row; otherwise it is added under nine rows, e.g. three
        // cached images give four rows.
        if (hasVideo()){
            needVideo = false;
        }else {
            if (mAllList.size()<9){
                addDefaultItem();
            }
        }

        // Sets the publish button color from the restored content, media and forum state.
        checkCanPush();
    }

    private void initLocalAcache(ForumsPublishPicJson publishPicJson) {
        mView.nowCountIncrease();
        // 1 = image, 2 = video, 3 = link
        int imageVideoTypeId = TextUtils.equals(publishPicJson.type,"00") ? 1 :
                TextUtils.equals(publishPicJson.type,"01") ? 2 :
                        3;
        mAllList.add(new ForumsPublishAdapterData(publishPicJson.picUrl,publishPicJson.picCompressUrl,publishPicJson.videoUrl,publishPicJson.desc,publishPicJson.linkUrl,imageVideoTypeId,false));
        mPicVideoList.add(publishPicJson);
        mMediaList.add(CommonUtil.getMediaBean(publishPicJson));
    }

    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.link_ico, "视频链接", ""));
    }

    @Override
    public void start() {

    }

    @Override
    public void uploadPublishPicText() {
        // Title is the content's first 199 characters when the content is 200 or longer, else the
        // whole content; empty content keeps the old title.
        uploadPicTextData.content = mView.getContent();

        if (!TextUtils.isEmpty(mView.getContent())){
            if (mView.getContent().length()>=200){
                uploadPicTextData.title = mView.getContent().substring(0,199);
            }else {
                uploadPicTextData.title = mView.getContent();
            }
        }

        // Assigns the live list, so later edits to mPicVideoList are seen through the draft.
        uploadPicTextData.mUploadList = mPicVideoList;
        uploadPicTextData.type = "01";

        // Checks run in order (content, media, forum or area), and the first failure toasts and
        // stops.
        if (TextUtils.isEmpty(uploadPicTextData.content)) {
            mView.toastMsg("请输入正文");
            return;
        }
        if (uploadPicTextData.mUploadList == null || uploadPicTextData.mUploadList.size() == 0) {
            mView.toastMsg("请选择图片/视频");
            return;
        }
        if (TextUtils.isEmpty(uploadPicTextData.forumsId) && TextUtils.isEmpty(uploadPicTextData.areaId)) {
            mView.toastMsg("请选择论坛");
            return;
        }

        // A listed video or picture path that is non-empty but no longer local stops publishing;
        // empty paths are not checked.
        for (int i = 0; i < uploadPicTextData.mUploadList.size(); i++) {
            ForumsPublishPicJson uploadPicTextVideoJson = uploadPicTextData.mUploadList.get(i);
            if (!TextUtils.isEmpty(uploadPicTextVideoJson.videoUrl) && !CommonUtil.getHasLocalPath(uploadPicTextVideoJson.videoUrl)) {
                mView.toastMsg("您所选的视频可能丢了，重新选个呗~");
                return;
            }
            if (!TextUtils.isEmpty(uploadPicTextVideoJson.picUrl) && !CommonUtil.getHasLocalPath(uploadPicTextVideoJson.picUrl)) {
                mView.toastMsg("您所选的图片可能丢了，重新选个呗~");
                mView.notifyAdapterData();
                return;
            }
        }
        // An all-video draft shows a confirmation dialog instead of uploading here; any other
        // draft uploads at once.
        if (uploadPicTextData.isAllVideo()){
            mView.showPublishVideoConfirmDialog();
        }else {
            finalUploadToService();
        }
    }

    @Override
    public void adapterMoveOperate(int fromPosition, int toPosition) {
        // Moves that involve the default row are ignored, so the add row keeps its place.
        if (mAllList.get(fromPosition).isDefault || mAllList.get(toPosition).isDefault)
            return;
        // Removes from and inserts at the same indices in all three lists, e.g. moving 0 to 2
        // turns [A,B,C] into [B,C,A].
        ForumsPublishAdapterData bean = mAllList.remove(fromPosition);
        ForumsPublishPicJson picJson = mPicVideoList.remove(fromPosition);
        ImageVideoItem imageVideoJson = mMediaList.remove(fromPosition);
        mPicVideoList.add(toPosition,picJson);
        mAllList.add(toPosition, bean);
        mMediaList.add(toPosition, imageVideoJson);
        mView.notidyAdapterFromAndTo(fromPosition, toPosition);
    }

    @Override
    public void clickImageOperate(boolean isDefault, int truePosition) {
        if (isDefault) {
            mView.showUploadDialog();
        } else {
            mView.gotoMediaActivity(truePosition);
        }
    }

    @Override
    public void descIntent(Intent data, int position) {
        // Writes the returned description into the same position in all three lists, so they
        // agree.
        String content = data.getStringExtra("arg_desc");
        mPicVideoList.get(position).desc = content;
        mMediaList.get(position).desc = content;
        mAllList.get(position).desc = content;
        mView.notifyAdapterItemData(position);
    }

    @Override
    public void ForumsResultIntent(Intent data) {
        String forumsId = data.getStringExtra("arg_fmid");
        String forumsName = data.getStringExtra("arg_fname");

        // Choosing a forum clears the area id, so at most one target is set.
        uploadPicTextData.forumsId = forumsId;
        uploadPicTextData.areaId = "";
        uploadPicTextData.forumsName = forumsName;
        mView.setForumsName(forumsName);
        checkCanPush();
    }

    @Override
    public void AreaResultIntent(Intent data) {
        String districtId = data.getStringExtra("arg_district");
        String areaName = data.getStringExtra("arg_areaname");

        uploadPicTextData.areaId = districtId;
        uploadPicTextData.forumsId = "";
        // The display name is the area name plus a fixed suffix, shown in the View and stored in
        // the draft.
        uploadPicTextData.forumsName = areaName+"论坛";
        mView.setForumsName(areaName+"论坛");
        checkCanPush();
    }

    private ForumsPublishPicJson getPublishPicJsonBean(String desc, String linkUrl, String picUrl,
                                                        String picCompressUrl, String type, String videoUrl) {
        ForumsPublishPicJson picJsonBean = new ForumsPublishPicJson();
        picJsonBean.desc = desc;
        picJsonBean.linkUrl = linkUrl;
        picJsonBean.picUrl = picUrl;
        picJsonBean.picCompressUrl = picCompressUrl;

        picJsonBean.type = type;
        picJsonBean.videoUrl = videoUrl;
        return picJsonBean;
    }

    private void addDefaultItem() {
        mAllList.add(new ForumsPublishAdapterData(true));
    }

    @Override
    public void checkCanPush() {
        // Picks the first color unless there is content, at least one media entry, and a forum or
        // area id. These are the same checks as uploadPublishPicText makes before its file checks.
        if (TextUtils.isEmpty(mView.getContent())) {
            mView.setRightTextColor(Color.parseColor("#91999F"));
            return;
        }
        if (mPicVideoList == null || mPicVideoList.size() == 0) {
            mView.setRightTextColor(Color.parseColor("#91999F"));
            return;
        }
        if (TextUtils.isEmpty(uploadPicTextData.forumsId) && TextUtils.isEmpty(uploadPicTextData.areaId)) {
            mView.setRightTextColor(Color.parseColor("#91999F"));
            return;
        }
        mView.setRightTextColor(Color.parseColor("#1aa1fb"));
    }

    @Override
    public List<ForumsPublishAdapterData> getAdapterList() {
        return mAllList;
    }

    @Override
    public List<ImageVideoItem> getMediaList() {
        return mMediaList;
    }

    @Override
    public void clickItemDel(int position) {
        // Removes the same index from all three lists. The add row comes back whenever none
        // exists, e.g. deleting one of nine items restores it.
        mView.nowCountReduce();
        mPicVideoList.remove(position);
        mAllList.remove(position);
        mMediaList.remove(position);
        if (mMediaList.size()==0){
            needVideo = true;
        }

        if (!hasDefault())
            addDefaultItem();

        mView.removeAdapterPosition(position);
        checkCanPush();
    }

    @Override
    public void setUploadForumsId(String forumsId) {
        // Unlike ForumsResultIntent, this leaves areaId untouched.
        uploadPicTextData.forumsId = forumsId;
        checkCanPush();
    }

    @Override
    public void finalUploadToService() {
        // Mixed drafts that are neither all image, all video nor all link get no toast.
        if (uploadPicTextData.isAllImage()){
            mView.longTimeToast("已提交，将在图片上传成功后发布");
        }
        if (uploadPicTextData.isAllVideo() || uploadPicTextData.isAllLink()){
            mView.longTimeToast("已提交，将在视频上传成功后发布");
        }
        // The publishing state is announced on the bus and set in the static flag before the local
        // item is built.
        RxBus.getInstance().post(new PublishingEvent(true));
        PublishingStatus.isPublishing = true;

        /**添加到本地默认发布*/
        ForumsContentItem item = new ForumsContentItem();
        // A local feed item is filled from the current user's profile so the post can be listed
        // before the server has it; noClick marks it as not clickable.
        item.createTime = TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
        item.type = "01";
        item.userLogo = UserRepository.getInstance().getUser().getUserBean().user.picsurl;
        item.signature = UserRepository.getInstance().getUser().getUserBean().user.intro;
        item.userName = UserRepository.getInstance().getUser().getUserBean().user.uname;
        item.createUid = UserRepository.getInstance().getUid();
        item.title = uploadPicTextData.title;
        item.content = uploadPicTextData.content;
        item.forumsName = uploadPicTextData.forumsName;

        item.praiseCount = "0";
        item.commentCount = "0";
        item.noClick = true;

        item.vflg = UserRepository.getInstance().getUser().getUserBean().user.vflg;
        item.lid = UserRepository.getInstance().getUser().getUserBean().user.vlabel;
        item.vinformations = UserRepository.getInstance().getUser().getUserBean().user.vinformations;

        // picJson is serialized before widths and heights are measured, so only imageList (the
        // same objects) carries the sizes.
        if (mMediaList.size()!=0){
            item.picJson = new Gson().toJson(mMediaList);

            for (int i = 0; i < mMediaList.size(); i++) {
                mMediaList.get(i).width = BitmapUtil.getImageWidthHeight(mMediaList.get(i).picUrl)[0];
                mMediaList.get(i).height = BitmapUtil.getImageWidthHeight(mMediaList.get(i).picUrl)[1];
            }
            item.imageList = mMediaList;
        }

        item.uniqueCreateTime = String.valueOf(System.currentTimeMillis());

        // Stored in the repository and then posted on the bus so listeners can insert it.
        ForumsPublishRepository.getInstance().addForumsItem(item);
        RxBus.getInstance().post(new ForumsAddLocalEvent(item));

        // Cached so the constructor can restore this draft on the next open.
        ForumsPublishUtils.putACachePublishImageText(uploadPicTextData);

        mView.gotoStartService(new Gson().toJson(uploadPicTextData),item);
    }

    @Override
    public void selectForumsOperate() {
        // With a forum or area set, opens the check screen and passes the area id when there is
        // one, else the forum id.
        if (uploadPicTextData.noForumsRelete()){
            mView.showChooseForumsDialog();
        }else {
            mView.gotoCheckForums(!TextUtils.isEmpty(uploadPicTextData.areaId),
                    TextUtils.isEmpty(uploadPicTextData.areaId)?uploadPicTextData.forumsId:uploadPicTextData.areaId);
        }
    }

    @Override
    public void clickReturnOperate() {
        // Any content or media asks for confirmation before leaving; otherwise the screen finishes
        // at once.
        boolean isEditForums = !TextUtils.isEmpty(mView.getContent()) || mPicVideoList.size()!=0;
        if (isEditForums){
            mView.showCheckDialog();
        }else {
            mView.finishActivity();
        }
    }

    @Override
    public void onReultImage(List<String> pathList) {
        // Only the adapter rows are cleared. New paths are appended to the media and upload lists,
        // and the rows are rebuilt from mPicVideoList below.
        mAllList.clear();
        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);
            File file = new File(path);
            // An empty file stops the rest of the batch; items already added earlier in this call
            // stay in the media and upload lists and the adapter list is rebuilt below.
            if (file.length() == 0){
                mView.toastMsg("选择的文件中包含不合法文件，请重新选择");
                break;
            }
            if (MediaTypeUtils.isImage(path)) {
                // The path returned by getDegreePath is used as both the full and the compressed
                // picture path.
                String photoCompressPath = BitmapUtil.getDegreePath(path);
                mView.nowCountIncrease();
                // The media list and the upload list get separate beans built with the same
                // values.
                mMediaList.add(CommonUtil.getMediaBean(getPublishPicJsonBean("", "", photoCompressPath, photoCompressPath, "00", "")));
                mPicVideoList.add(getPublishPicJsonBean("", "", photoCompressPath, photoCompressPath, "00", ""));
            }
            if (MediaTypeUtils.isVideo(path)) {
                needVideo = false;
                String videoBackPhotoPath = null;
                // The first frame becomes the cover. On failure the method returns before the rows
                // are rebuilt, the upload type is set or checkCanPush runs.
                try {
                    videoBackPhotoPath = CommonUtil.getFirstFrame(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.toastMsg("视频封面不正确。");
                    return;
                }
                mView.nowCountIncrease();
                // A video entry stores its cover as picUrl and the original path as videoUrl, with
                // type "01".
                mMediaList.add(CommonUtil.getMediaBean(getPublishPicJsonBean("", "", videoBackPhotoPath, videoBackPhotoPath, "01", path)));
                mPicVideoList.add(getPublishPicJsonBean("", "", videoBackPhotoPath, videoBackPhotoPath, "01", path));
            }
        }
        needVideo = false;

        // Adapter rows are rebuilt only for 9 or fewer items, with type ids mapped as on restore;
        // more than 9 leaves the adapter list empty.
        if (mPicVideoList.size() <= 9) {
            for (int i = 0; i < mPicVideoList.size(); i++) {
                int imageVideoTypeId = TextUtils.equals(mPicVideoList.get(i).type,"00") ? 1 :
                        TextUtils.equals(mPicVideoList.get(i).type,"01") ? 2 :
                                3;
                mAllList.add(new ForumsPublishAdapterData(mPicVideoList.get(i).picUrl, mPicVideoList.get(i).picCompressUrl, mPicVideoList.get(i).videoUrl, mPicVideoList.get(i).desc, mPicVideoList.get(i).linkUrl, imageVideoTypeId, false));
            }
            //如果小于9条，则显示一个默认
            if (mPicVideoList.size() != 9) {
                if (!hasVideo())
                addDefaultItem();
            }
            mView.notifyAdapterData();
        }

        // hasVideo reads the adapter rows, so when more than nine items left them empty the type
        // is set as if there were no video.
        if (!hasVideo()){
            uploadPicTextData.uploadType = "02";
        }else uploadPicTextData.uploadType = "00";

        checkCanPush();
    }

    @Override
    public boolean hasDefault() {
        boolean hasDefault = false;
        // Scans every row without stopping early; true if any row is the add row.
        for (int i = 0; i < mAllList.size(); i++) {
            if (mAllList.get(i).isDefault)
                hasDefault = true;
        }
        return hasDefault;
    }

    @Override
    public boolean hasVideo() {
        boolean hasVideo = false;
        for (int i = 0; i < mAllList.size(); i++) {
            // A link URL counts as video here, so link posts also block the add row.
            if (!TextUtils.isEmpty(mAllList.get(i).videoUrl)||!TextUtils.isEmpty(mAllList.get(i).linkUrl))
                hasVideo = true;
        }
        return hasVideo;
    }

    @Override
    public List<ForumsPublishPicJson> getPicList() {
        return mPicVideoList;
    }

    @Override
    public int getVideoCount() {
        // Counts only upload entries with a video path, so links without a local video are not
        // counted.
        int count = 0;
        for (int i = 0; i < getPicList().size(); i++) {
            if (!TextUtils.isEmpty(getPicList().get(i).videoUrl))
                count++;
        }
        return count;
    }
}
