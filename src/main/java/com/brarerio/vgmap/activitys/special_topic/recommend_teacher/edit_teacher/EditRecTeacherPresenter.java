/*
 * Drives the screen that edits a recommended teacher: it loads the teacher's details, turns picker
 * and contact results into view updates, and on commit checks the form and runs a chain of uploads
 * before sending the edit. Both image lists in the view end with an "add" placeholder while they
 * hold fewer than nine real entries. Commit runs as nested callbacks in a fixed order: intro
 * media, head image, reason images, then the edit request, each starting only from the previous
 * step's success. A failure at any of these steps restores the placeholders, hides the HUD and
 * shows the error.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_teacher.edit_teacher;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.bean.TeacherDetailListBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_teacher.model.RecommendTeacherModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.internal.utils.MediaTypeUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ContractUtils;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.vselected.data.ImageVideoData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

/**
 * Holds no state besides the view, so every list, form value and the teacher id are read back from
 * the view each time they are needed.
 */
public class EditRecTeacherPresenter implements EditRecTeacherContract.Presenter {

    /**
     * Used from the network callbacks as well as from the view's own calls; those callbacks check
     * isViewFinished before touching a screen that may already be closed.
     */
    private EditRecTeacherContract.View mView;

    public EditRecTeacherPresenter(EditRecTeacherContract.View view) {
        this.mView = view;
        // Registers itself with the view right away, so the view must be ready to accept
        // setPresenter while this constructor runs.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Shows the HUD, then asks the model for the teacher whose id the view supplies; on success
     * the details go to the view before the HUD is hidden, on error the HUD goes first and the
     * message is shown as a toast.
     */
    @Override
    public void getTeacherDetail() {
        mView.showHud();
        RecommendTeacherModelImpl model = new RecommendTeacherModelImpl();
        model.getTeacherDetaiil(mView.getTeacherId(), new BaseCallback<TeacherDetailListBean>() {
            @Override
            public void onSucceed(TeacherDetailListBean bean) {
                if (!mView.isViewFinished()) {
                    mView.showTeacherInfo(bean);
                    mView.dismissHud();
                }
            }

            @Override
            public void onError(String error) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.showToast(error);
                }
            }
        });
    }

    /**
     * Reads the picked contact from the result intent; an empty phone number gets a permission
     * prompt toast instead of filling the form.
     */
    @Override
    public void handleSelectContact(Intent data) {
        try {
            if (!TextUtils.isEmpty(ContractUtils.readContract(MyApplication.getContext(), data).phone)) {
                ContractUtils.ContractUser user = ContractUtils.readContract(MyApplication.getContext(), data);
                String name = user.name;
                // Spaces are stripped so a number picked as "138 0000 0000" reaches the form as
                // "13800000000".
                String phone = user.phone.replace(" ", "");
                mView.showSelectFromContact(phone, name);
            } else {
                mView.showToast("请开启读取手机联系人权限");
            }
        } catch (Exception e) {
            mView.showToast("很抱歉未能成功读取，请手动输入~");
        }
    }

    @Override
    public void handleSelectHead(Intent data) {
        // Only the first picked item, index 0, is used as the head image.
        String path = MatissePhotoHelper.handleReturnImagePath(data, 0);
        File cameraFile = new File(path);
        // open the crop screen, writing the result to the external cache
        mView.gotoTailorActivity(CommonUtil.getRealFilePath(MyApplication.getContext(), Uri.fromFile(cameraFile)), new File(MyApplication.getContext().getExternalCacheDir(), "chosen.jpg").getPath());
    }


    /**
     * Appends each picked picture to the reason list, then rebuilds the trailing placeholder once
     * for the whole batch.
     */
    @Override
    public void handleSelectReasonImage(Intent data) {
        List<Uri> uris = Matisse.obtainResult(data);
        for (int i = 0; i < uris.size(); i++) {
            String path = MatissePhotoHelper.handleReturnImagePath(data, i);
            // The list stores the path returned by BitmapUtil.getDegreePath, not the raw picker
            // path, as both the image and compressed path; empty video path and description mark
            // it as a plain local picture.
            String rotatePath = BitmapUtil.getDegreePath(path);
            ImageVideoData imageVideoData = new ImageVideoData(rotatePath, rotatePath, "", "");
            mView.addReasonImageToList(imageVideoData);
        }
        // The placeholder is taken out first so the size check below counts only real entries:
        // with 8 real images the check 8 < 9 adds the tile back, with 9 it stays off.
        mView.removeReasonAddImage();
        if (mView.getReasonImageList().size() < 9) {
            mView.addDefaultAddReasonImage();
        }
        mView.notifyReasonImageList();
    }

    /**
     * Handles each picked item on its own: pictures are appended at once, while videos are
     * uploaded and only appear in the list after both the video and its cover have been uploaded.
     */
    @Override
    public void handleSelectIntroImage(Intent data) {
        List<Uri> uris = Matisse.obtainResult(data);
        for (int i = 0; i < uris.size(); i++) {
            final String path = MatissePhotoHelper.handleReturnImagePath(data, i);
            if (MediaTypeUtils.isVideo(path)) {
                // The HUD stays up across the video upload and the cover upload that follows; its
                // message changes to a percentage as progress arrives.
                mView.showHud();
                mView.setHudMessage("正在上传");
                AliVideoModelImpl model = new AliVideoModelImpl();
                model.upLoadVideo(MyApplication.getContext(), path, new BaseCallBack<VideoInfoBean>() {
                    @Override
                    public void onSuccess(VideoInfoBean videoInfoBean) {
                        // The play url from the video upload is carried along with the local path,
                        // which is still needed to take the cover frame.
                        upLoadVideoCover(videoInfoBean.getPlayUrl(), path);
                    }

                    @Override
                    public void onFail(String msg) {
                        if (!mView.isViewFinished()) {
                            mView.setHudMessage("正在提交");
                            mView.showToast(msg);
                            mView.dismissHud();
                        }
                    }

                    @Override
                    public void onProgress(float progress) {
                        // The float progress is truncated to an int, so 42.7 shows as 42%.
                        mView.setHudMessage("正在上传:" + (int) progress + "%");
                    }
                });
            } else {
                String rotatePath = BitmapUtil.getDegreePath(path);
                final ImageVideoData imageVideoData = new ImageVideoData(rotatePath, rotatePath, "", "");
                mView.addIntroImageToList(imageVideoData);
                // The placeholder is removed and re-added per picture here, so it stays last after
                // every append while fewer than nine entries exist.
                mView.removeIntroAddImage();
                if (mView.getIntroImageList().size() < 9) {
                    mView.addDefaultAddIntroImage();
                }
                mView.notifyIntroImageList();
            }
        }
    }

    /**
     * Takes the first frame of the local video, uploads it as a single file, and adds the
     * resulting list entry that pairs the cover urls with the video url.
     */
    private void upLoadVideoCover(final String videoUrl, String imagePath) {
        String firstFrame = CommonUtil.getFirstFrame(imagePath);
        List<String> stringList = new ArrayList<>();
        stringList.add(firstFrame);
        UploadFileModelImpl model = new UploadFileModelImpl();
        // The same upload call, with type code "05" and the same trailing arguments, is used for
        // every upload in this presenter.
        model.upLoadFiles(stringList, "05", null, false, new BaseCallback<UploadImageBean>() {

            @Override
            public void onSucceed(UploadImageBean bean) {
                if (bean != null) {
                    mView.setHudMessage("正在提交");
                    mView.dismissHud();
                    // The entry's image and compressed paths are the uploaded cover urls, so later
                    // commit steps see them start with "http" and do not upload them again.
                    ImageVideoData videoData = new ImageVideoData(bean.urls, bean.suourls, videoUrl, "");
                    mView.addIntroImageToList(videoData);
                    mView.removeIntroAddImage();
                    if (mView.getIntroImageList().size() < 9) {
                        mView.addDefaultAddIntroImage();
                    }
                    mView.notifyIntroImageList();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.setHudMessage("正在提交");
                    mView.addDefaultAddIntroImage();
                    mView.addDefaultAddReasonImage();
                    mView.dismissHud();
                    mView.showToast(errorMsg);
                }
            }

        });
    }

    @Override
    public void onContentChange(String headUrl, String name, String phoneNumber, String postion,
                                String certification, int orgId, String orgName, List<ImageVideoData> reasonImageList) {
        // Required for this check are name, phone, a nonzero org id, an org name and a non-empty
        // reason list.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phoneNumber) || orgId == 0 || TextUtils.isEmpty(orgName) || reasonImageList == null || reasonImageList.isEmpty()) {
            mView.setCommitTextColor(R.color.color_100);
        } else {
            mView.setCommitTextColor(R.color.color_100);
        }
    }

    /**
     * Decides whether leaving needs confirmation: the screen closes at once only when every text
     * field is empty, orgId is 0 and neither list holds more than its placeholder; any entered
     * value shows the exit dialog instead.
     */
    @Override
    public void onUserClickBack(String headUrl, String name, String phoneNumber, String postion,
                                String certification, int orgId, String orgName, String introduction, String rectReason
            , List<ImageVideoData> reasonImageList, List<ImageVideoData> introImageList) {
        boolean flag1 = false;
        boolean flag2 = false;

        // the lists always hold the "add" placeholder, so more than one item means real content
        if (reasonImageList != null && reasonImageList.size() > 1) {
            flag1 = true;
        }
        if (introImageList != null && introImageList.size() > 1) {
            flag2 = true;
        }
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phoneNumber) &&
                TextUtils.isEmpty(postion) && TextUtils.isEmpty(orgName) && TextUtils.isEmpty(certification) &&
                orgId == 0 && TextUtils.isEmpty(introduction) && TextUtils.isEmpty(rectReason) &&
                !(flag1)&&
                !(flag2)) {
            mView.finishActivity();
        } else {
            mView.showExitHintDialog();
        }
    }

    /**
     * Checks required fields in a fixed order and shows the toast for the first one missing, so
     * only one message appears per tap.
     */
    @Override
    public void commit(String headUrl, String name, String phoneNumber, String postion,
                       String certification, int orgId, String orgName, String introduction,
                       String rectReason, List<ImageVideoData> reasonImageList,
                       List<ImageVideoData> introImageList) {

        if (TextUtils.isEmpty(name)) {
            mView.showToast("请输入姓名~");
        } else if (TextUtils.isEmpty(phoneNumber)) {
            mView.showToast("请输入电话~");
        } else if (orgId==0) {
            mView.showToast("请选择所在机构");
        } else if (TextUtils.isEmpty(rectReason) && (reasonImageList == null || reasonImageList.size() == 1)) {
            mView.showToast("请输入推荐理由或添加相关图片哦~");
        } else if (TextUtils.isEmpty(postion)) {
            mView.showToast("请输入职位~");
        } else if (TextUtils.isEmpty(certification)) {
            mView.showToast("请输入认证信息~");
        } else {
            // Placeholders are removed before uploading so they are not sent; every failure path
            // below adds them back.
            mView.showHud();
            mView.removeReasonAddImage();
            mView.removeIntroAddImage();
            // When some intro entry still has a local file the intro upload runs first; otherwise
            // the current urls are joined here and the chain goes straight on to the head image
            // step.
            if (CommonUtil.listHasLocalImage(introImageList)) {
                upLoadIntroImage(headUrl, name, phoneNumber, postion, certification,String.valueOf(orgId), orgName,
                        introduction, rectReason, reasonImageList, introImageList);
            } else {
                List<String> videoList = new ArrayList<>();
                StringBuilder imgUrlsBuilder = new StringBuilder();
                StringBuilder imgSuourlsBuilder = new StringBuilder();
                // Builds parallel comma-joined strings, with no leading comma: entries with paths
                // "a" and "b" give "a,b" for imgUrls, and their video paths become a JSON array in
                // the same order.
                for (int i = 0; i < introImageList.size(); i++) {
                    ImageVideoData data = introImageList.get(i);
                    if (i == 0) {
                        imgSuourlsBuilder.append(data.imgCompressPath);
                        imgUrlsBuilder.append(data.imgPath);
                    } else {
                        imgSuourlsBuilder.append(",").append(data.imgCompressPath);
                        imgUrlsBuilder.append(",").append(data.imgPath);
                    }
                    videoList.add(data.videoPath);
                }
                String imgDescribtAll = StringUtils.imgDataTransDescribe(introImageList);
                upLoadNextImage(headUrl, name, phoneNumber, postion, certification, String.valueOf(orgId), orgName,
                        introduction, rectReason, reasonImageList, new Gson().toJson(videoList),
                        imgUrlsBuilder.toString(), imgSuourlsBuilder.toString(), imgDescribtAll);
            }
        }
    }

    /**
     * Uploads only intro entries whose image path is local, then writes the returned urls back
     * into the list in place before continuing the chain.
     */
    private void upLoadIntroImage(final String headUrl, final String name, final String phoneNumber, final String postion,
                                  final String certification, final String orgId, final String orgName,
                                  final String introduction, final String rectReason
            , final List<ImageVideoData> reasonImageList, final List<ImageVideoData> introImageList) {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < introImageList.size(); i++) {
            String path = introImageList.get(i).imgPath;
            if (path != null) {
                // Paths already starting with "http" are remote, such as video covers uploaded
                // earlier, so they are left out of the upload.
                if (!path.startsWith("http")) {
                    stringList.add(path);
                }
            }
        }
        UploadFileModelImpl model = new UploadFileModelImpl();
        model.upLoadFiles(stringList, "05", null, false, new BaseCallback<UploadImageBean>() {

            @Override
            public void onSucceed(UploadImageBean bean) {
                if (bean.urls != null) {
                    // The server answers with comma-joined urls in the order the files were sent,
                    // which is the list order filtered to local entries.
                    List<String> imgPaths = Arrays.asList(bean.urls.split(","));
                    List<String> compressPaths = Arrays.asList(bean.suourls.split(","));
                    int photoIndex = 0;
                    int urlIndex = 0;
                    List<String> videoUrls = new ArrayList<>();
                    StringBuilder imgUrlBuilder = new StringBuilder();
                    StringBuilder suourlsBuilder = new StringBuilder();
                    for (int i = 0; i < introImageList.size(); i++) {
                        ImageVideoData data = introImageList.get(i);
                        // replace local paths with the uploaded urls, in upload order
                        if (!data.imgPath.startsWith("http")) {
                            data.imgPath = imgPaths.get(urlIndex);
                            data.imgCompressPath = compressPaths.get(photoIndex);
                            introImageList.set(i, data);
                            photoIndex++;
                            urlIndex++;
                        }

                        if (i == 0) {
                            suourlsBuilder.append(data.imgCompressPath);
                            imgUrlBuilder.append(data.imgPath);
                        } else {
                            suourlsBuilder.append(",").append(data.imgCompressPath);
                            imgUrlBuilder.append(",").append(data.imgPath);
                        }
                        videoUrls.add(data.videoPath);
                    }
                    // The description string is built from the list after the urls were replaced,
                    // so it reflects the uploaded state.
                    String imgDescribtAllStr = StringUtils.imgDataTransDescribe(introImageList);

                    upLoadNextImage(headUrl, name, phoneNumber, postion, certification, orgId, orgName,
                            introduction, rectReason, reasonImageList, new Gson().toJson(videoUrls),
                            imgUrlBuilder.toString(), suourlsBuilder.toString(), imgDescribtAllStr);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.addDefaultAddIntroImage();
                    mView.addDefaultAddReasonImage();
                    mView.dismissHud();
                    mView.showToast(errorMsg);
                }
            }
        });
    }

    /**
     * Both commit paths join here with the intro media already reduced to strings; it only chooses
     * whether the head image step runs.
     */
    private void upLoadNextImage(final String headUrl, final String name, final String phoneNumber, final String postion,
                                 final String certification, final String orgId, final String orgName,
                                 final String introduction, final String rectReason,
                                 final List<ImageVideoData> reasonImageList, final String imgVideo,
                                 final String imgUrls, final String imgSuourls, final String imgDescribleAll) {
        // the head image is uploaded only when one was chosen
        if (TextUtils.isEmpty(headUrl)) {
            // Passing null for both head values means the edit request is sent without a new head
            // image.
            upLoadReasonImage(null, null, name, phoneNumber, postion, certification, orgId, orgName, introduction,
                    rectReason, reasonImageList, imgVideo, imgUrls, imgSuourls, imgDescribleAll);
        } else {
            upLoadHeadImage(headUrl, name, phoneNumber, postion, certification, orgId, orgName,
                    introduction, rectReason, reasonImageList, imgVideo, imgUrls, imgSuourls, imgDescribleAll);
        }
    }


    /**
     * Uploads the single local head image; the returned urls and compressed urls become the head
     * and square head values handed to the reason step.
     */
    private void upLoadHeadImage(final String headUrl, final String name, final String phoneNumber, final String postion,
                                 final String certification, final String orgId, final String orgName,
                                 final String introduction, final String rectReason,
                                 final List<ImageVideoData> reasonImageList, final String imgVideo,
                                 final String imgUrls, final String imgSuourls, final String imgDescribleAll) {
        List<String> uploadPathList = new ArrayList<>();
        uploadPathList.add(headUrl);
        UploadFileModelImpl model = new UploadFileModelImpl();
        model.upLoadFiles(uploadPathList, "05", null, false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean bean) {
                if (!mView.isViewFinished()) {
                    upLoadReasonImage(bean.urls, bean.suourls, name, phoneNumber, postion, certification, orgId, orgName,
                            introduction, rectReason, reasonImageList, imgVideo, imgUrls, imgSuourls, imgDescribleAll);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.addDefaultAddIntroImage();
                    mView.addDefaultAddReasonImage();
                    mView.dismissHud();
                    mView.showToast(errorMsg);
                }
            }
        });
    }

    /**
     * Uploads the reason pictures that are still local, rewrites their paths to the returned urls,
     * then serialises the whole reason list to JSON for the edit request.
     */
    private void upLoadReasonImage(final String headUrl, final String headSquareUrl, final String name, final String phoneNumber, final String postion,
                                   final String certification, final String orgId, final String orgName,
                                   final String introduction, final String rectReason,
                                   final List<ImageVideoData> reasonImageList, final String imgVideo,
                                   final String imgUrls, final String imgSuourls, final String imgDescribleAll) {
        List<String> locaPhotoPathList = new ArrayList<>();
        for (int i = 0; i < reasonImageList.size(); i++) {
            String path = reasonImageList.get(i).imgPath;
            if (path != null) {
                if (!path.startsWith("http")) {
                    locaPhotoPathList.add(path);
                }
            }
        }
        // When every reason entry is already remote, no upload happens and the list is serialised
        // as it is.
        if (!locaPhotoPathList.isEmpty()) {
            UploadFileModelImpl model = new UploadFileModelImpl();
            model.upLoadFiles(StringUtils.getImagePathList(reasonImageList)
                    , "05", null, false, new BaseCallback<UploadImageBean>() {

                        @Override
                        public void onSucceed(UploadImageBean bean) {

                            if (bean.urls != null) {
                                String[] imgPaths = bean.urls.split(",");
                                String[] compressPaths = bean.suourls.split(",");
                                int urlIndex = 0;
                                int pathIndex = 0;
                                // Entries are changed in place, so the list itself now holds the
                                // remote urls; the indices advance only for local entries,
                                // matching the server's order of results.
                                for (int i = 0; i < reasonImageList.size(); i++) {
                                    final ImageVideoData data = reasonImageList.get(i);
                                    if (!data.imgPath.startsWith("http")) {
                                        data.imgPath = imgPaths[urlIndex];
                                        data.imgCompressPath = compressPaths[pathIndex];
                                        pathIndex++;
                                        urlIndex++;
                                    }
                                }

                                // The JSON holds every field of each entry, remote paths included,
                                // and is sent as the reason image payload.
                                String s = new Gson().toJson(reasonImageList);
                                commitRecomend(headUrl, headSquareUrl, name, phoneNumber, postion, certification, orgId, orgName,
                                        introduction, rectReason, s, imgVideo, imgUrls,
                                        imgSuourls, imgDescribleAll);
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            if (!mView.isViewFinished()) {
                                mView.addDefaultAddIntroImage();
                                mView.addDefaultAddReasonImage();
                                mView.dismissHud();
                                mView.showToast(errorMsg);
                            }
                        }
                    });
        } else {
            commitRecomend(headUrl, headSquareUrl, name, phoneNumber, postion, certification, orgId, orgName,
                    introduction, rectReason, new Gson().toJson(reasonImageList), imgVideo,
                    imgUrls, imgSuourls, imgDescribleAll);
        }

    }

    /**
     * Sends the edit with all collected values plus the teacher id and the view's stid; it is the
     * last step of the chain and the only one that ends the commit on success.
     */
    private void commitRecomend(String headUrl, String headSquareUrl, String name, String phoneNumber, String postion,
                                String certification, String orgId, String orgName, String introduction,
                                String rectReason, String s, String imgVideo, String imgUrls,
                                String imgSuourls, String imgDescribleAll) {
        RecommendTeacherModelImpl model = new RecommendTeacherModelImpl();
        model.editTeacher(headUrl, headSquareUrl, name, phoneNumber, postion, certification, orgId, orgName,
                introduction, rectReason, s, imgVideo, imgUrls, imgSuourls, imgDescribleAll,
                Integer.valueOf(mView.getTeacherId()), mView.getStid(), new BaseCallback<BaseResponseBean>() {

                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                        if (!mView.isViewFinished()) {
                            mView.dismissHud();
                            // On success the HUD is hidden before the view is told, and the
                            // placeholders removed at commit start are not restored here.
                            mView.commitSuccess();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (!mView.isViewFinished()) {
                            // Restoring both placeholders lets the user edit the lists and tap
                            // commit again after a failed request.
                            mView.addDefaultAddIntroImage();
                            mView.addDefaultAddReasonImage();
                            mView.dismissHud();
                            mView.showToast(error);
                        }
                    }
                });
    }

}
