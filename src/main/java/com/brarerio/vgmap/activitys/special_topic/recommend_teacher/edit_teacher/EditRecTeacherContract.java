package com.brarerio.vgmap.activitys.special_topic.recommend_teacher.edit_teacher;

import android.content.Intent;
import android.support.annotation.ColorInt;

import com.brarerio.vgmap.activitys.org_detail.teacher_detail.bean.TeacherDetailListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.vselected.data.ImageVideoData;

import java.util.List;

/**
 * Contract between the edit-teacher screen and its presenter; the view exposes form state and
 * image lists, the presenter decides save color, exit and commit.
 */
public interface EditRecTeacherContract {
  interface View extends BaseView<Presenter> {

    // 是否已退出该页面
    boolean isViewFinished();

    String getStid();

    String getTeacherId();

    void setHudMessage(String message);

    void showHud();

    void dismissHud();

    void showToast(String message);

    /**
     * Called after each content change so the save button color reflects whether the form can be
     * committed.
     */
    void setCommitTextColor(@ColorInt int color);

    void finishActivity();

    void showTeacherInfo(TeacherDetailListBean teacherInfo);

    void showExitHintDialog();

    void commitSuccess();

    List<ImageVideoData> getIntroImageList();

    List<ImageVideoData> getReasonImageList();


    /**
     * Appends the trailing add-image placeholder to the intro list; removeIntroAddImage takes it
     * out again, for example once the list is full.
     */
    void addDefaultAddIntroImage();

    void addDefaultAddReasonImage();


    void notifyIntroImageList();

    void notifyReasonImageList();


    void removeIntroAddImage();

    void removeReasonAddImage();


    /**
     * Adds a chosen image to the intro list; notifyIntroImageList must follow for the list to
     * redraw.
     */
    void addIntroImageToList(ImageVideoData uploadImage);

    void addReasonImageToList(ImageVideoData uploadImage);


    void showSelectFromContact(String name, String phone);

    // 走去裁剪图片的页面
    void gotoTailorActivity(String uri, String fileNameSeed);
  }

  interface Presenter extends BasePresenter {
    /**
     * 每次文字改变、添加删除图片改变 都需要计算保存按钮的颜色
     * @param name 姓名
     * @param phone 电话
     * @param position 职位
     * @param authentication 身份认证
     * @param org 机构
     * @param credentialType 证书类型
     * @param introduce 简介
     * @param introImages 简介图片
     */
    void onContentChange(String name, String phone, String position, String authentication, String org, int credentialType, String introduce, List<ImageVideoData> introImages);

    /**
     * 返回按钮点击
     *
     * @param name 姓名
     * @param phone 电话
     * @param position 职位
     * @param authentication 身份认证
     * @param org 机构
     * @param credentialType 证书类型
     * @param credentialName 证书名称
     * @param introduce 简介
     * @param recoReason 推荐理由
     * @param introImages 简介图片
     * @param recoImages 推荐理由图片
     */
    void onUserClickBack(String name, String phone, String position, String authentication, String org, int credentialType, String credentialName, String introduce, String recoReason, List<ImageVideoData> introImages, List<ImageVideoData> recoImages);

    /**
     * 保存按钮点击
     *
     * @param name 姓名
     * @param phone 电话
     * @param position 职位
     * @param authentication 身份认证
     * @param org 机构
     * @param credentialType 证书类型
     * @param credentialName 证书名称
     * @param introduce 简介
     * @param recoReason 推荐理由
     * @param introImages 简介图片
     * @param recoImages 推荐理由图片
     */
    void commit(String name, String phone, String position, String authentication, String org, int credentialType, String credentialName, String introduce, String recoReason, List<ImageVideoData> introImages, List<ImageVideoData> recoImages);

    /**
     * Loads the existing teacher for getStid and getTeacherId and shows it through
     * showTeacherInfo.
     */
    void getTeacherDetail();

    /**
     * Each handleSelect method takes the result Intent from the matching picker activity.
     */
    void handleSelectHead(Intent data);

    void handleSelectIntroImage(Intent data);

    void handleSelectReasonImage(Intent data);

    void handleSelectContact(Intent data);
  }
}
