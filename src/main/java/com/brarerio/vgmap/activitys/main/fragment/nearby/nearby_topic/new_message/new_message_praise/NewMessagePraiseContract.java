/*
 * Pairs the like-notification screen with its presenter: the view gets load-status callbacks and a
 * finished-activity check, and the presenter exposes the paged list data source the view observes.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_praise;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.NewMessagePraiseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface NewMessagePraiseContract {

	interface View extends BaseView<Presenter>{

		boolean isActivityFinish();

		void onPraiseListNoMoreData();

		void onPraiseListOnLoadError();

		void toastMsg(String msg);
	}

	interface Presenter extends BasePresenter{

		BaseListLiveDataSource<NewMessagePraiseBean> getNewMessageListDataSource();
	}
}
