/*
 * Pairs the attention-list screen with its presenter: the View exposes list rendering, single-row
 * refresh, the search text, the target toUid and a load-more switch, while the Presenter offers
 * refresh, fetch and a follow toggle by row position.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_attention;

import com.brarerio.vgmap.activitys.person_space.person_space_attention.bean.PersonSpaceAttentionBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface PersonSpaceAttentionContract {

    interface View extends BaseView<Presenter>{

        void setPersonSpaceListData(List<PersonSpaceAttentionBean.ListBean> data);

        void notifityChangeItem(int position);

        String getSearchContent();

        String getToUid();

        void setLoadMoreEnableStatus(boolean b);

        void toToastMsg(String msg);

        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter{

        void refreshPersonSpaceAttentionList();

        void getPersonSpaceAttentionList();

        void clickPersonAttention(int position);
    }
}
