/*
 * Loads the assist notification list page by page from the server, fills in each item's picture
 * fields and keeps the results in one list that the fragment's adapter also reads. The constructor
 * links itself to the view, sets up an uncached data source whose requests carry authId when
 * logged in, and observes its LiveData with the view as lifecycle owner, so the view must be a
 * LifecycleOwner. Refresh and load-more only trigger the source; pages arrive through handleData,
 * and errors or the end of data through the status listener.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.assist;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.bean.ForumsNotifyAssistBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumsNotifyAssistPresenter implements ForumsNotifyAssistContract.Presenter{

    private ForumsNotifyAssistContract.View mView;
    private BaseListLiveDataSource<ForumsNotifyAssistBean> dataSource;
    /**
     * Shared with the adapter; cleared when a first page arrives and appended to on later pages.
     */
    private List<ForumsNotifyAssistBean.AssistBean> mRecordList = new ArrayList<>();
    public ForumsNotifyAssistPresenter(ForumsNotifyAssistContract.View view) {
        mView = view;
        mView.setPresenter(this);
        dataSource=new BaseListLiveDataSource<ForumsNotifyAssistBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapForumsLikeInteractionList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map=new HashMap<>();
                // Logged-out users send an empty parameter map rather than an authId entry.
                if (UserRepository.getInstance().userIsLogin()){
                    map.put("authId",UserRepository.getInstance().getAuthId());
                }
                return map;
            }
        };
        dataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Views are touched only while the fragment's activity is alive, since these
                // callbacks can arrive after it closes.
                if (!mView.isViewFinish()){
                    mView.finishLoadMore();
                    // Disabling load-more stops the list from asking for pages past the end.
                    mView.setEnableLoadMore(false);
                }
            }

            @Override
            public void onLoadError(String errorMsg) {
                if (!mView.isViewFinish()){
                    mView.finishLoadMore();
                    mView.tostMsg(errorMsg);
                }
            }
        });
        // The cast makes the fragment the lifecycle owner, so LiveData delivers pages only while
        // it is active and drops the observer when it is destroyed.
        dataSource.getListLiveData().observe((LifecycleOwner) mView, new Observer<ForumsNotifyAssistBean>() {
            @Override
            public void onChanged(@Nullable ForumsNotifyAssistBean forumsNotifyAssistBean) {
                handleData(forumsNotifyAssistBean);
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshList() {
        dataSource.onPullToRefresh();
    }

    @Override
    public void loadMoreList() {
        dataSource.onPullToLoadMore();
    }

    @Override
    public List<ForumsNotifyAssistBean.AssistBean> getList() {
        return mRecordList;
    }

    private void handleData(ForumsNotifyAssistBean data) {
        mView.finishLoadMore();
        // On a first page the old rows are cleared; if that page is empty, the no-data view
        // replaces the list and the adapter is not notified.
        if (dataSource.isFirstPage()){
            mRecordList.clear();
            if (data.list==null||data.list.size()==0){
               mView.setNoDataView();
                return;
            }
        }
        // A later page without a list adds nothing; the spinner was already stopped at the top.
        if (data.list==null){
            return;
        }
        for (int i=0;i<data.list.size();i++){
            ForumsNotifyAssistBean.AssistBean item =data.list.get(i);
            // Comments get picture fields only for image-text content, while replies always get
            // them from picjson.
            if (item.isComment()){//评论
                if (item.isImgtex()){
                    item.showPic=CommonUtil.getPicFromPicjson(item.picjson);
                    item.picCount=CommonUtil.getPicCountFromPicJson(item.picjson);
                }

            }else {//回复
                //获取图片信息
                item.showPic= CommonUtil.getPicFromPicjson(item.picjson);
                item.picCount=CommonUtil.getPicCountFromPicJson(item.picjson);
            }

        }
        // Example: a first page of 10 items gives 10 rows, and a following page of 10 makes 20
        // before the adapter is refreshed.
        mRecordList.addAll(data.list);
        mView.notifyAdapter();
    }
}
