/*
 * Defines the MVP pair for the reply dialog. The View owns the text field, the media list and the
 * selected-image count. The Presenter decides when a reply may be submitted and how picked or
 * captured images join the list. The presenter reaches the screen only through View methods, and
 * the View receives its presenter through setPresenter from BaseView.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply;

import android.app.Activity;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

import java.util.List;

public interface PostDetailReplyContract {

    /**
     * Implemented by PostDetailReplyDialogFragment. The count methods (increase, reduce, reset)
     * are called next to the list methods so the count matches the number of media items.
     */
    interface View extends BaseView<Presenter> {

        void adapterNotifyChange();

        void toastMsg(String msg);

        void finishResult(String content, List<ForumsPublishPicJson> picArray);

        void nowCountIncrease();

        void cleatContentEdit();

        void resetNowCount();

        void dismissDialog();

        Activity getActivity();

        void setFinishTextColor(int color);

        String getContent();

        void clearMediaList();

        void LocalpathOperate(String picPath);

        void removeItem(int position);

        void addItem(ImageVideoItem item);

        List<ImageVideoItem> getMediaList();

        void nowCountReduce();
    }

    /**
     * Implemented by PostDetailReplyPresenter, which registers itself with the View in its
     * constructor.
     */
    interface Presenter extends BasePresenter {

        void finishClick(String content, List<ImageVideoItem> picArray);

        void delItemClick(int position);

        void LocalTakePhoto(String path);

        void checkCanPush();

        void takePhotoResult(int degree, String currentPhotoPath);
    }
}
