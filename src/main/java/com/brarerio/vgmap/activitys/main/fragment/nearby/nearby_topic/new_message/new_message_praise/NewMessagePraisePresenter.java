/*
 * Builds and owns the paged data source for like notifications and relays its load status to the
 * view. The constructor registers itself with the view, start creates the source, and the listener
 * forwards no-more-data and error events unless the view reports its activity gone.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_praise;

import com.brarerio.vgmap.bean.NewMessagePraiseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class NewMessagePraisePresenter implements NewMessagePraiseContract.Presenter{

	private NewMessagePraiseContract.View mView;

	private BaseListLiveDataSource<NewMessagePraiseBean> mListLiveDataSource;

	public NewMessagePraisePresenter(NewMessagePraiseContract.View view){
		mView = view;
		mView.setPresenter(this);
	}

	@Override
	public void start() {
		// Each call to start builds a new source and listener, replacing any earlier one.
		initData();
	}

	private void initData() {
		mListLiveDataSource = new BaseListLiveDataSource<NewMessagePraiseBean>() {
			@Override
			protected boolean isCacheable() {
				return false;
			}

			@Override
			protected String getRequestUrl() {
				return "exempt/appMapNearLikeAdvice";
			}

			@Override
			protected String getCacheKey() {
				return null;
			}

			@Override
			protected Map<String, String> getRequestParams() {
				Map<String,String> map = new HashMap<>();
				// Every request sends only the current user's authId.
				map.put("authId", UserRepository.getInstance().getAuthId());
				return map;
			}
		};
		mListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
			@Override
			public void onListNoMoreData() {
				// Skipping when the activity is gone avoids touching views of a fragment that is
				// leaving.
				if(mView.isActivityFinish())return;
				mView.onPraiseListNoMoreData();
			}

			@Override
			public void onLoadError(String msg) {
				if(mView.isActivityFinish())return;
				mView.onPraiseListOnLoadError();
			}
		});
	}

	@Override
	public BaseListLiveDataSource<NewMessagePraiseBean> getNewMessageListDataSource() {
		return mListLiveDataSource;
	}
}
