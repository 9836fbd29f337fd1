/*
 * Pairs the view and presenter interfaces of the recommend-teacher form. The presenter's handle
 * methods take Intent results from the head, picture and contact pickers. The view offers ways to
 * add pictures to its two lists, show a chosen contact and open gotoTailorActivity.
 * onUserClickBack, onContentChange and commit receive the form's current field values as arguments
 * rather than reading them from the view.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_teacher;

import android.content.Intent;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.vselected.data.ImageVideoData;

import java.util.List;

public interface RecommendTeacherContract {
    interface View extends BaseView<Presenter>{
        void addDefaultAddIntroImage();

        void addDefaultAddReasonImage();

        void showToast(String msg);

        String getTid();

        int getTeacherId();

        void removeIntroAddImage();

        void removeReasonAddImage();

        void addReasonImageToList(ImageVideoData image);

        void addIntroImageToList(ImageVideoData image);

        void gotoTailorActivity(String path,String tid);

        List<ImageVideoData> getIntroImageList();

        List<ImageVideoData> getReasonImageList();

        void notifyReasonImageList();

        void notifyIntroImageList();

        void showSelectFromContact(String name, String iphone);

        void showLoginDialog();

        void showHud();

        void dismissHud();

        void setHudMessage(String msg);

        void commitSuccess(String teacherId);

        void finishActivity();

        void showExitHintDialog();

        void setCommitTextColor(int color);

        /**
         * Reports whether the screen has finished, so results that arrive later can be ignored.
         */
        boolean isViewFinished();
    }

    interface Presenter extends BasePresenter{
        void handleSelectHead(Intent data);

        void handleSelectIntroImage(Intent data);

        void handleSelectReasonImage(Intent data);

        void handleSelectContact(Intent data);

        void onUserClickBack(String name, String phone, String position, String authentication, String org, String orgCode, String paper, String intro, String reason, String headPath, List<ImageVideoData> introImages, List<ImageVideoData> reasonImages);

        /**
         * Adds tid and teacherId to the form values passed to onUserClickBack; final on interface
         * parameters does not bind implementations.
         */
        void commit(final String name, final String phone, final String position, final String authentication, final String org,final String orgCode, final String paper, final String intro, final String reason, final String headPath, final String tid,  String teacherId, final List<ImageVideoData> introImageList, final List<ImageVideoData> reasonImageList);

        /**
         * Takes the same form values as onUserClickBack without the reason picture list, so only
         * the intro pictures reach it.
         */
        void onContentChange(String name, String phone, String position, String authentication, String org,String orgCode, String paper, String intro, String reason, String headPath, List<ImageVideoData> introImages);
    }
}
