/*
 * Drives the recommendation form screen: it turns picker and contact results into view updates,
 * picks the submit button colour, decides how leaving behaves, validates input and runs the
 * submission. Submission is a chain of asynchronous uploads, and each step starts the next one
 * from its success callback: local intro pictures first, then a local head picture when the type
 * is "01" and no network head exists, then reason pictures, and finally the form itself. The only
 * state is the view reference. Each step reads or changes the view's picture lists, and each
 * failure callback in the chain puts the add placeholders back, hides the HUD and shows the
 * message.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_teacher;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.recommend_teacher.model.RecommendTeacherModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.user.UserRepository;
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
 * Holds no form data of its own. Every form value arrives as a method argument and is passed down
 * the upload chain as final parameters, which the anonymous callbacks capture.
 */
public class RecommendTeacherPresenter implements RecommendTeacherContract.Presenter {
    /**
     * Shared by every callback. Uploads can finish after the screen has closed, so each failure
     * callback checks isViewFinished before it touches the view.
     */
    private RecommendTeacherContract.View mView;

    public RecommendTeacherPresenter(RecommendTeacherContract.View view) {
        mView = view;
        // Registers this presenter back on the view so the view can forward user actions. Because
        // this runs in the constructor, creating the presenter is enough to wire both sides
        // together.
        mView.setPresenter(this);
    }

    /**
     * Nothing is prepared when the screen starts; all work is driven by view events.
     */
    @Override
    public void start() {

    }

    @Override
    public void handleSelectContact(Intent data) {
        // Any exception while reading the picked contact lands in the catch below, which asks the
        // user to type the number by hand.
        try {
            // An empty phone number is taken as the sign that contacts could not be read. When it
            // is present, the contact is read a second time below to get both the name and the
            // number.
            if (!TextUtils.isEmpty(ContractUtils.readContract(MyApplication.getContext(), data).phone)) {
                ContractUtils.ContractUser user = ContractUtils.readContract(MyApplication.getContext(), data);
                // Spaces are stripped, so a number stored as "138 0000 0000" reaches the form as
                // "13800000000".
                mView.showSelectFromContact(user.phone.replace(" ", ""), user.name);
            } else {
                mView.showToast("请开启读取手机联系人权限");
            }
        } catch (Exception e) {
            mView.showToast("很抱歉未能成功读取，请手动输入~");
        }
    }

    @Override
    public void handleSelectHead(Intent data) {
        // Only the first selected item, at index 0, is used as the head picture.
        String returnPath = MatissePhotoHelper.handleReturnImagePath(data, 0);
        File file = new File(returnPath);
        // The crop output always goes to chosen.jpg in the app's external cache directory, so each
        // new crop overwrites the previous one.
        mView.gotoTailorActivity(CommonUtil.getRealFilePath(MyApplication.getContext(), Uri.fromFile(file)),
                new File(MyApplication.getContext().getExternalCacheDir(), "chosen.jpg").getPath());
    }

    @Override
    public void handleSelectReasonImage(Intent data) {
        // obtainResult is called again on every pass of the loop. All new pictures are appended
        // before the add placeholder is rebuilt below.
        for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
            // 返回来的图片路径需要旋转角度校正
            String oldPath = MatissePhotoHelper.handleReturnImagePath(data, i);
            // getDegreePath gives a path to a rotation-corrected picture. That one path serves as
            // both the full and the compressed path until an upload replaces them with URLs.
            String path = BitmapUtil.getDegreePath(oldPath);
            ImageVideoData obj = new ImageVideoData(path, path, "", "");
            mView.addReasonImageToList(obj);
        }
        // The placeholder is removed after the new pictures are appended so that it ends up last,
        // and so the size check below counts only real pictures.
        mView.removeReasonAddImage();
        // Nine pictures is the cap. With 6 real pictures the placeholder is added back; with 9 it
        // stays off, so no more can be picked.
        if (mView.getReasonImageList().size() < 9) {
            mView.addDefaultAddReasonImage();
        }
        mView.notifyReasonImageList();
    }

    @Override
    public void handleSelectIntroImage(Intent data) {
        // Each selected item is handled on its own. A picture is added to the list at once, while
        // a video starts an asynchronous upload and appears in the list only after its cover has
        // been uploaded too.
        for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
            String path = MatissePhotoHelper.handleReturnImagePath(data, i);
            if (MediaTypeUtils.isVideo(path)) {
                //视频处理
                mView.showHud();
                mView.setHudMessage("正在上传");
                // Videos are uploaded here, at selection time rather than at submit, so that the
                // list entry can later carry the play URL.
                new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), path, new BaseCallBack<VideoInfoBean>() {
                    @Override
                    public void onSuccess(VideoInfoBean videoInfoBean) {
                        // The play URL is kept, and the local file is passed on so that its first
                        // frame can become the cover.
                        upLoadVideoCover(videoInfoBean.getPlayUrl(), path);
                    }

                    @Override
                    public void onFail(String message) {
                        // The HUD text is reset to the submit message before the HUD is dismissed,
                        // so the next time it appears it starts from that text.
                        if (!mView.isViewFinished()) {
                            mView.setHudMessage("正在提交");
                            mView.showToast(message);
                            mView.dismissHud();
                        }
                    }

                    @Override
                    public void onProgress(float progress) {
                        // The float progress is truncated, so 42.7 is shown as 正在上传:42%.
                        mView.setHudMessage("正在上传:" + (int) progress + "%");
                    }
                });
            } else {
                // 返回来的图片路径需要旋转角度校正
                String degreePath = BitmapUtil.getDegreePath(path);
                // Unlike a video, a picture updates the list and rebuilds the placeholder right
                // away, once for each picture inside the loop.
                ImageVideoData obj = new ImageVideoData(degreePath, degreePath, "", "");
                mView.addIntroImageToList(obj);
                mView.removeIntroAddImage();
                if (mView.getIntroImageList().size() < 9) {
                    mView.addDefaultAddIntroImage();
                }
                mView.notifyIntroImageList();
            }
        }
    }

    /**
     * 封面上传
     *
     * @param url       视频播放地址
     * @param videoPath 本地视频路径
     */
    private void upLoadVideoCover(final String url, final String videoPath) {
        List<String> list = new ArrayList<>();
        // The cover is the first frame of the local video file. It is uploaded as a one-element
        // list with the same "05" upload code used by every upload in this class.
        final String path = CommonUtil.getFirstFrame(videoPath);
        list.add(path);
        new UploadFileModelImpl().upLoadFiles(list, "05", null, false,
                new BaseCallback<UploadImageBean>() {
                    @Override
                    public void onSucceed(UploadImageBean data) {
                        if (data != null) {
                            mView.setHudMessage("正在提交");
                            mView.dismissHud();
                            // The entry holds the uploaded cover URLs as its full and compressed
                            // image paths and the play URL as its video path, so it carries no
                            // local file path.
                            ImageVideoData obj = new ImageVideoData(data.urls, data.suourls, url, "");
                            mView.addIntroImageToList(obj);
                            mView.removeIntroAddImage();
                            if (mView.getIntroImageList().size() < 9) {
                                mView.addDefaultAddIntroImage();
                            }
                            mView.notifyIntroImageList();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure both placeholders are restored and the video gets no list
                        // entry.
                        if (!mView.isViewFinished()) {
                            mView.setHudMessage("正在提交");
                            mView.addDefaultAddIntroImage();
                            mView.addDefaultAddReasonImage();
                            mView.dismissHud();
                            mView.showToast(msg);
                        }
                    }
                });
    }

    /**
     * Recomputes the submit button colour on every form change. Name, phone, organisation id and
     * name, and a non-empty reason list are needed in every case, and if any is missing the colour
     * is color_100. For type "01" the colour is color_100 when a head picture (local or network),
     * a position and a certificate are all present, and color_110 otherwise. Any other type gets
     * color_100 once the common fields are filled.
     */
    @Override
    public void onContentChange(String recType, String localHeadImagePath, String netHeadImagePath, String
            compressHeadImagePath, String name, String phone, String position, String certificate, String orgId,
                                String orgName, List<ImageVideoData> reasonImageList) {
        //提交按钮颜色控制
        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(orgId)
                || TextUtils.isEmpty(orgName)
                || reasonImageList == null
                || reasonImageList.isEmpty()) {
            //任意一个条件没填好
            mView.setCommitTextColor(R.color.color_100);
        } else if (TextUtils.equals(recType, "01")) {
            //推荐教师的条件
            if ((!TextUtils.isEmpty(localHeadImagePath) || !TextUtils.isEmpty(netHeadImagePath))
                    && !TextUtils.isEmpty(position)
                    && !TextUtils.isEmpty(certificate)) {
                mView.setCommitTextColor(R.color.color_100);
            } else {
                mView.setCommitTextColor(R.color.color_110);
            }
        } else {
            //其他推荐类型
            mView.setCommitTextColor(R.color.color_100);
        }
    }

    /**
     * Decides whether leaving needs a confirmation. The screen closes at once only when every text
     * field is empty and neither picture list holds more than one entry; otherwise the exit dialog
     * is shown.
     */
    @Override
    public void onUserClickBack(String recType, String localHeadImagePath, String netHeadImagePath, String
            compressHeadImagePath, String name, String phone, String position, String certificate, String orgId,
                                String orgName, List<ImageVideoData> reasonImageList, List<ImageVideoData> introImageList) {
        boolean reasonListHasPromptPicture = false;
        boolean introListHasPromptPicture = false;
        // A single entry counts as no picture, which matches the add placeholder the view keeps at
        // the end of a list. Two entries mean at least one real picture.
        if (reasonImageList != null && reasonImageList.size() > 1) {
            reasonListHasPromptPicture = true;
        }
        if (introImageList != null && introImageList.size() > 1) {
            introListHasPromptPicture = true;
        }
        if (TextUtils.isEmpty(recType) && TextUtils.isEmpty(localHeadImagePath)
                && TextUtils.isEmpty(netHeadImagePath) && TextUtils.isEmpty(compressHeadImagePath)
                && TextUtils.isEmpty(name) && TextUtils.isEmpty(certificate) && TextUtils.isEmpty(phone)
                && TextUtils.isEmpty(position) && TextUtils.isEmpty(orgId) && TextUtils.isEmpty(orgName)
                && !reasonListHasPromptPicture && !introListHasPromptPicture) {
            //无内容页面直接返回
            mView.finishActivity();
        } else {
            //有数据弹出对话框
            mView.showExitHintDialog();
        }
    }

    /**
     * Validates the form in a fixed order and shows a toast for the first missing item only. Login
     * is required only after every check passes, and then the upload chain starts.
     */
    @Override
    public void commit(String recType, String localHeadImagePath, String netHeadImagePath, String
            compressHeadImagePath, String name, String phone, String position, String certificate, String orgId,
                       String orgName, String introContent, String reasonContent, List<ImageVideoData>
                               reasonImageList, List<ImageVideoData> introImageList) {
        if (TextUtils.isEmpty(name)) {
            mView.showToast("请输入姓名~");
        } else if (TextUtils.isEmpty(phone)) {
            mView.showToast("请输入电话~");
        } else if (TextUtils.isEmpty(orgId) || Integer.valueOf(orgId) == 0) {
            mView.showToast("请选择所在机构");
        } else if (TextUtils.isEmpty(reasonContent)
                && (reasonImageList == null
                || reasonImageList.size() == 1)) {
            // Reached when there is no reason text and the reason list is null or holds just one
            // entry, the placeholder. Either some text or one real picture is enough to pass.
            mView.showToast("请输入推荐理由或添加相关图片哦~");
        } else if (TextUtils.equals(recType, "01")) {
            if (TextUtils.isEmpty(netHeadImagePath)
                    && TextUtils.isEmpty(localHeadImagePath)) {
                mView.showToast("请选择头像~");
            } else if (TextUtils.isEmpty(position)) {
                mView.showToast("请输入职位~");
            } else if (TextUtils.isEmpty(certificate)) {
                mView.showToast("请输入认证信息~");
            } else {
                // Login is checked after validation, so field errors are shown first. Without a
                // login only the login dialog appears and nothing is uploaded.
                if (!UserRepository.getInstance().userIsLogin()) {
                    mView.showLoginDialog();
                    return;
                }
                mView.showHud();
                // The add placeholders are removed before any upload so they are neither uploaded
                // nor serialised. Each failure callback in the chain adds them back.
                mView.removeReasonAddImage();
                mView.removeIntroAddImage();
                // If any intro entry is still a local file, the intro pictures are uploaded first.
                // Otherwise the joined strings are built right here from the paths the entries
                // already hold.
                if (CommonUtil.listHasLocalImage(introImageList)) {
                    upLoadIntroImage(recType, localHeadImagePath, netHeadImagePath, compressHeadImagePath, name,
                            phone, position, certificate, orgId, orgName, introContent, reasonContent,
                            reasonImageList, introImageList);
                } else {
                    List<String> videoList = new ArrayList<>();
                    StringBuilder intrImgsBuf = new StringBuilder();
                    StringBuilder intrComImgsBuf = new StringBuilder();
                    // Builds three values in list order: the comma-joined full paths, the
                    // comma-joined compressed paths, and a video path for every item, pictures
                    // included. Because every item gets a video entry, positions line up across
                    // all three.
                    for (int i = 0; i < introImageList.size(); i++) {
                        ImageVideoData fileInfoIntr = introImageList.get(i);
                        if (i == 0) {
                            intrComImgsBuf.append(fileInfoIntr.imgCompressPath);
                            intrImgsBuf.append(fileInfoIntr.imgPath);
                        } else {
                            intrComImgsBuf.append(",").append(fileInfoIntr.imgCompressPath);
                            intrImgsBuf.append(",").append(fileInfoIntr.imgPath);
                        }
                        videoList.add(fileInfoIntr.videoPath);
                    }
                    String describe = StringUtils.imgDataTransDescribe(introImageList);
                    // Gson writes the video list as a JSON array. For example, a picture with an
                    // empty video path followed by a video gives ["","<play URL>"].
                    String videoJsonString = new Gson().toJson(videoList);
                    upLoadNextImage(recType, localHeadImagePath, netHeadImagePath, compressHeadImagePath, name,
                            phone, position, certificate, orgId, orgName, introContent, reasonContent,
                            reasonImageList, videoJsonString, intrImgsBuf.toString(), intrComImgsBuf.toString(),
                            describe);
                }
            }
        } else {
            // 非教师推荐无需校验头像、职位和认证信息
            if (!UserRepository.getInstance().userIsLogin()) {
                mView.showLoginDialog();
                return;
            }
            // From here on the steps match the type "01" branch; only the head, position and
            // certificate checks are skipped.
            mView.showHud();
            mView.removeReasonAddImage();
            mView.removeIntroAddImage();
            if (CommonUtil.listHasLocalImage(introImageList)) {
                upLoadIntroImage(recType, localHeadImagePath, netHeadImagePath, compressHeadImagePath, name, phone,
                        position, certificate, orgId, orgName, introContent, reasonContent, reasonImageList,
                        introImageList);
            } else {
                List<String> videoList = new ArrayList<>();
                StringBuilder intrImgsBuf = new StringBuilder();
                StringBuilder intrComImgsBuf = new StringBuilder();
                for (int i = 0; i < introImageList.size(); i++) {
                    ImageVideoData fileInfoIntr = introImageList.get(i);
                    if (i == 0) {
                        intrComImgsBuf.append(fileInfoIntr.imgCompressPath);
                        intrImgsBuf.append(fileInfoIntr.imgPath);
                    } else {
                        intrComImgsBuf.append(",").append(fileInfoIntr.imgCompressPath);
                        intrImgsBuf.append(",").append(fileInfoIntr.imgPath);
                    }
                    videoList.add(fileInfoIntr.videoPath);
                }
                String videoJsonString = new Gson().toJson(videoList);
                String describe = StringUtils.imgDataTransDescribe(introImageList);
                upLoadNextImage(recType, localHeadImagePath, netHeadImagePath, compressHeadImagePath, name, phone,
                        position, certificate, orgId, orgName, introContent, reasonContent, reasonImageList,
                        videoJsonString, intrImgsBuf.toString(), intrComImgsBuf.toString(), describe);
            }
        }
    }

    /**
     * 上传介绍中的本地图片
     */
    private void upLoadIntroImage(final String recType, final String localHeadImagePath, final String
            netHeadImagePath,
                                  final String compressHeadImagePath, final String name, final String telephone,
                                  final String position, final String certificate, final String orgId,
                                  final String orgName, final String introContent, final String reasonContent,
                                  final List<ImageVideoData> reasonImageList, final List<ImageVideoData> introImageList) {
        // Collects only entries whose image path does not start with http, kept in list order. The
        // returned URLs follow that same order.
        List<String> introLocalImagePathList = new ArrayList<>();
        for (int j = 0; j < introImageList.size(); j++) {
            String path = introImageList.get(j).imgPath;
            // 本地图片
            if (path != null && !path.startsWith("http")) {
                introLocalImagePathList.add(path);
            }
        }
        new UploadFileModelImpl().upLoadFiles(introLocalImagePathList, "05", null, false,
                new BaseCallback<UploadImageBean>() {
                    @Override
                    public void onSucceed(UploadImageBean data) {
                        // The chain continues only when URLs come back.
                        if (data.urls != null) {
                            // The response lists URLs comma-separated in upload order. The full
                            // and compressed lists each have their own index, and the two indexes
                            // always advance together.
                            List<String> urlPathList = Arrays.asList(data.urls.split(","));
                            List<String> compressUrlPathList = Arrays.asList(data.suourls.split(","));
                            int imgIndex = 0;
                            int pathIndex = 0;
                            List<String> videoList = new ArrayList<>();
                            StringBuilder intrImgsBuf = new StringBuilder();
                            StringBuilder intrComImgsBuf = new StringBuilder();
                            for (int i = 0; i < introImageList.size(); i++) {
                                ImageVideoData fileInfoIntr = introImageList.get(i);
                                if (!fileInfoIntr.imgPath.startsWith("http")) {
                                    //本地图片
                                    fileInfoIntr.imgPath = urlPathList.get(pathIndex);
                                    fileInfoIntr.imgCompressPath = compressUrlPathList.get(imgIndex);
                                    // The entry object is changed in place and set back at the
                                    // same index, so describe below reads the uploaded paths.
                                    introImageList.set(i, fileInfoIntr);
                                    imgIndex++;
                                    pathIndex++;
                                }
                                if (i == 0) {
                                    intrComImgsBuf.append(fileInfoIntr.imgCompressPath);
                                    intrImgsBuf.append(fileInfoIntr.imgPath);
                                } else {
                                    intrComImgsBuf.append(",").append(fileInfoIntr.imgCompressPath);
                                    intrImgsBuf.append(",").append(fileInfoIntr.imgPath);
                                }
                                videoList.add(fileInfoIntr.videoPath);
                            }
                            String describe = StringUtils.imgDataTransDescribe(introImageList);
                            String videoJsonString = new Gson().toJson(videoList);
                            // Hands the finished intro strings to the head-picture step.
                            upLoadNextImage(recType, localHeadImagePath, netHeadImagePath, compressHeadImagePath,
                                    name, telephone, position, certificate, orgId, orgName, introContent,
                                    reasonContent,
                                    reasonImageList, videoJsonString, intrImgsBuf.toString(), intrComImgsBuf.toString(),
                                    describe);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Restores both placeholders, because commit removed them before this
                        // upload began.
                        if (!mView.isViewFinished()) {
                            mView.addDefaultAddIntroImage();
                            mView.addDefaultAddReasonImage();
                            mView.dismissHud();
                            mView.showToast(msg);
                        }
                    }
                });
    }

    /**
     * 按需上传头像，再上传理由图片
     */
    private void upLoadNextImage(final String recType, final String headImagePath, final String headNetImagePath,
                                 final String headCompressNetImagePath,
                                 final String name, final String telephone, final String position,
                                 final String certificate, final String orgId, final String orgName, final String
                                         introContent, final String reasonContent, final List<ImageVideoData>
                                         reasonImageList,
                                 final String videoJsonString, final String intrImgsString, final String
                                         intrComImgsString, final String describe) {
        // 已有网络头像，直接上传理由图片
        if (!TextUtils.isEmpty(headNetImagePath)) {
            // An existing network head skips the head upload, whatever the type: its URL and
            // compressed URL go straight to the reason step. Type "01" without a network head
            // uploads the local head, and any other type goes on with empty head strings.
            upLoadReasonImage(recType, headNetImagePath, headCompressNetImagePath, name, telephone, position,
                    certificate,
                    orgId, orgName, introContent, reasonContent, reasonImageList, videoJsonString, intrImgsString,
                    intrComImgsString, describe);
        } else if (TextUtils.equals(recType, "01")) {
            // 推荐教师，上传本地头像
            upLoadHeadImage(recType, headImagePath, name, telephone, position, certificate, orgId, orgName,
                    introContent, reasonContent, reasonImageList, videoJsonString, intrImgsString, intrComImgsString,
                    describe);
        } else {
            // 用户不上传头像直接上传理由图片
            upLoadReasonImage(recType, "", "", name, telephone, position, certificate,
                    orgId, orgName, introContent, reasonContent, reasonImageList, videoJsonString, intrImgsString,
                    intrComImgsString, describe);
        }
    }

    /**
     * Uploads the single local head picture, then passes the returned URL and compressed URL to
     * the reason step. The chain stops if the screen has finished in the meantime.
     */
    private void upLoadHeadImage(final String recType, final String headImagePath, final String name, final String
            telephone, final String position, final String certificate, final String orgId, final String orgName,
                                 final String introContent, final String reasonContent, final List<ImageVideoData>
                                         reasonImageList,
                                 final String videoJsonString, final String intrImgsString, final String
                                         intrComImgsString, final String describe) {
        List<String> headList = new ArrayList<>();
        // This method runs only for type "01" with an empty network head, and commit has already
        // required a local or network head for that type, so the local path is not empty here.
        headList.add(headImagePath);
        new UploadFileModelImpl().upLoadFiles(headList, "05", null, false,
                new BaseCallback<UploadImageBean>() {
                    @Override
                    public void onSucceed(UploadImageBean data) {
                        if (!mView.isViewFinished()) {
                            upLoadReasonImage(recType, data.urls, data.suourls, name, telephone,
                                    position,
                                    certificate, orgId, orgName, introContent, reasonContent, reasonImageList,
                                    videoJsonString, intrImgsString, intrComImgsString, describe);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (!mView.isViewFinished()) {
                            mView.addDefaultAddIntroImage();
                            mView.addDefaultAddReasonImage();
                            mView.dismissHud();
                            mView.showToast(msg);
                        }
                    }
                });
    }

    /**
     * Uploads the reason pictures and serialises them to JSON for the submission. When there are
     * no reason pictures it submits with an empty string instead.
     */
    private void upLoadReasonImage(final String recType, final String headImageUrl, final String headCompressImageUrl,
                                   final String name, final String telephone,
                                   final String position, final String certificate, final String orgId, final String
                                           orgName, final String introContent, final String reasonContent,
                                   final List<ImageVideoData> reasonImageList, final String videoJsonString, final
                                   String intrImgsString, final String intrComImgsString, final String describe) {
        // The placeholder was already removed in commit, so an empty list here means no reason
        // pictures were chosen.
        if (reasonImageList == null || reasonImageList.isEmpty()) {
            // 不存在理由图片，直接提交
            commitRecomend(recType, headImageUrl, headCompressImageUrl, name, telephone, position, certificate, orgId,
                    orgName, introContent, reasonContent, "", videoJsonString, intrImgsString, intrComImgsString,
                    describe);
        } else {
            // The paths come from StringUtils.getImagePathList in list order, and the returned
            // URLs are matched back to the entries by position.
            new UploadFileModelImpl().upLoadFiles(StringUtils.getImagePathList(reasonImageList), "05", null, false,
                    new BaseCallback<UploadImageBean>() {
                        @Override
                        public void onSucceed(UploadImageBean data) {
                            if (data.urls != null) {
                                String[] urls = data.urls.split(",");
                                String[] suourls = data.suourls.split(",");
                                List<ImageVideoData> imageList = new ArrayList<>();
                                for (int i = 0; i < reasonImageList.size(); i++) {
                                    // Entries beyond the number of returned URLs are dropped. For
                                    // example, 3 reason pictures with urls "u1,u2" give two JSON
                                    // items. Each item keeps its picture's describe text.
                                    if (urls.length > i) {
                                        ImageVideoData imageVideoData = reasonImageList.get(i);
                                        ImageVideoData item = new ImageVideoData();
                                        item.imgPath = urls[i];
                                        item.imgCompressPath = suourls[i];
                                        item.describe = imageVideoData.describe;
                                        imageList.add(item);
                                    }
                                }
                                // The new items are serialised, not the original entries, so the
                                // JSON carries the uploaded URLs together with each original
                                // description.
                                String reasonImageListString = new Gson().toJson(imageList);
                                commitRecomend(recType, headImageUrl, headCompressImageUrl, name, telephone, position,
                                        certificate, orgId, orgName, introContent, reasonContent,
                                        reasonImageListString, videoJsonString, intrImgsString, intrComImgsString,
                                        describe);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            if (!mView.isViewFinished()) {
                                mView.addDefaultAddIntroImage();
                                mView.addDefaultAddReasonImage();
                                mView.dismissHud();
                                mView.showToast(msg);
                            }
                        }
                    });
        }
    }

    /**
     * Final step of the chain: sends every collected string, plus the view's teacher id and tid,
     * in one request. Success hides the HUD and reports the type back to the view; failure
     * restores the placeholders like the earlier steps.
     */
    private void commitRecomend(String recType, String headImageUrl, String headCompressImageUrl, String name,
                                String telephone,
                                String position, String certificate, String orgId, String orgName, String
                                        introContent, String reasonContent, String reasonImageJson,
                                String videoJsonString, String intrImgsString, String intrComImgsString,
                                String describe) {
        new RecommendTeacherModelImpl().commitRecommendTeacher(recType, headImageUrl, headCompressImageUrl
                , name, telephone, position, certificate, orgId, orgName, introContent, reasonContent,
                reasonImageJson, videoJsonString, intrImgsString, intrComImgsString, describe, mView.getTeacherId(),
                mView.getTid(),
                new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        // The check keeps a late result from touching a screen that has already
                        // closed.
                        if (!mView.isViewFinished()) {
                            mView.dismissHud();
                            mView.commitSuccess(recType);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (!mView.isViewFinished()) {
                            mView.addDefaultAddIntroImage();
                            mView.addDefaultAddReasonImage();
                            mView.dismissHud();
                            mView.showToast(msg);
                        }
                    }
                });
    }
}
