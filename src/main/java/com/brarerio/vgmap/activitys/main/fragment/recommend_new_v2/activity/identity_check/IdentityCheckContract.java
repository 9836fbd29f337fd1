/*
 * Pairs the identity-check screen with its presenter: the View side shows messages, the picture
 * grid and a progress HUD and supplies the form data, while the Presenter side owns the picture
 * list, handles picker and description results and starts the upload.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check;

import android.app.Activity;
import android.content.Intent;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.bean.IdentityCheckUploadBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface IdentityCheckContract {

    interface View extends BaseView<Presenter> {

        void toToastMsg(String msg);

        boolean isViewFinish();

        void setImageVideoListData(List<ImageVideoItem> list);

        void notifyItemMoved(int dragPosition, int dropPosition);

        /**
         * Returns the form as an upload bean, or null when a required field is missing.
         */
        IdentityCheckUploadBean getIdentityCheckInfo();
        void showHud(String content);

        void dismissHud() ;
    }

    interface Presenter extends BasePresenter {
        

        void firstLoadPlaceholder();


        /**
         * True for the add slot, which is the item with an empty type.
         */
        boolean isLastPlaceholderItem(ImageVideoItem bean);

        int getNowImageVideoListCount();

        void addVideoFromMedia(String imagePath, int i);

        void addImageFromMedia(String imagePath, int i);


        void notifyAdapter();


        void startMediaBrowerActivity(Activity activity, ImageVideoItem bean);

        void deleteImageVideo(ImageVideoItem bean, int position);

        void processItemDesc(Intent data, int mAddPosition);

        void startUploadService(Activity identityCheckActivity);

        List<ImageVideoItem> getUploadImageList();

        void loadPreviousImages(String picurl);
    }


}
