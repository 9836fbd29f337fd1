package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.IMMainPeopleAndTeamCountBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

/**
 * MVP contract for the IM tab of the nearby page: the header with the nearby people and group
 * counts and the recommended groups above the recent chats.
 */
public interface NearByIMContract {

    interface View extends BaseView<Presenter> {

        void showPeopleAndTeamCount(@NonNull IMMainPeopleAndTeamCountBean bean);

        void showStudentRecommendTeamInfo(@NonNull NearByIMListBean bean);

        void finishRefresh();

        void toastMsg(String msg);

        boolean isActivityFinish();

        /**
         * One callback covers both the end of paging and a failed load, so the view handles both
         * the same way.
         */
        void onLoadNoMoreDataOrError();
    }

    interface Presenter extends BasePresenter {

        /**
         * Fetches the counts that showPeopleAndTeamCount displays.
         */
        void requestNearByPeopleAndTeamCount();

        /**
         * showOnly true shows the result at once instead of holding it for the combined refresh.
         */
        void requestStudentRecommendTeam(final boolean showOnly);

        void onClickRecommendTeamItem(NearByIMListBean.Item item, int position);

        void judgeNoLoginStatusJoinRecommendTeam();
    }
}
