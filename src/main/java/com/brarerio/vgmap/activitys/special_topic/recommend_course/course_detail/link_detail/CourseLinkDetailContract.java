/*
 * Declares the view and presenter pair for the link detail screen. The activity implements View
 * and CourseLinkDetailPresenter implements Presenter. The presenter pushes results through the
 * View setters after checking isViewFinished, and the view forwards clicks to the Presenter
 * methods with the post id.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.ShareInfoData;

/**
 * 文件描述：课程外链
 */
public interface CourseLinkDetailContract {
    interface View extends BaseView<Presenter> {

        void toastMsg(String msg);

        /**
         * Presenters call this before touching the view from an async callback.
         */
        boolean isViewFinished();

        void setLinkDetail(String url);

        void setCollectAchieved(boolean achieved);

        void setHasZanFlg(String hasZanFlg);

        void setAssistCount(int count);

        void setDetailBean(ForumsPostDetailBean.PostInfoBean postInfoBean);
    }

    interface Presenter extends BasePresenter {

        void getLinkDetail(String glid);

        void clickCollect(String glid);

        void clickAssist(String glid);

        /**
         * The activity reads this before opening its share dialog.
         */
        ShareInfoData getShareData();
    }
}
