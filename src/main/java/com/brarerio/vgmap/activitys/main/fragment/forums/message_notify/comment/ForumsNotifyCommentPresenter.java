/*
 * Loads comment notifications page by page from a list data source and keeps the accumulated rows
 * in one list that the view's adapter shows directly. The constructor registers itself with the
 * view, configures the request, and observes the source's LiveData with the view cast to
 * LifecycleOwner, so the view must be one. Each delivered page goes through handleData, which
 * resets the list on the first page, fills display fields, and tells the view to redraw.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.comment;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.bean.ForumsNotifyCommentBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumsNotifyCommentPresenter implements ForumsNotifyCommentContract.Presenter {

    private ForumsNotifyCommentContract.View mView;
    private List<ForumsNotifyCommentBean.CommentBean> mRecordList = new ArrayList<>();
    private BaseListLiveDataSource<ForumsNotifyCommentBean> dataSource;


    public ForumsNotifyCommentPresenter(ForumsNotifyCommentContract.View view) {
        mView = view;
        // The view must not call refreshList from setPresenter, because dataSource is still null
        // at this point.
        mView.setPresenter(this);
        //创建dataSource 将数据填充到dataSource中
        //此处仅对dataSource进行创建、复写回调、暴露给adapter的数据集合设置
        dataSource = new BaseListLiveDataSource<ForumsNotifyCommentBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapForumsComInteractionList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> paramsMap = new HashMap<>();
                // A logged-out user sends no authId, so the request goes out with an empty
                // parameter map.
                if(UserRepository.getInstance().userIsLogin()){
                    paramsMap.put("authId",UserRepository.getInstance().getAuthId());
                }
                return paramsMap;
            }
        };
        //加载状态回调，回调给view前先判断view是否已结束
        dataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Each callback checks isViewFinish before touching the view, because a callback
                // can arrive after the host activity has started finishing.
                if(!mView.isViewFinish()) {
                    mView.finishLoadMore();
                    mView.setEnableLoadMore(false);
                }
            }
            @Override
            public void onLoadError(String error) {
                if(!mView.isViewFinish()) {
                    mView.finishLoadMore();
                    mView.tostMsg(error);
                }
            }
        });
        dataSource.getListLiveData().observe((LifecycleOwner) mView, new Observer<ForumsNotifyCommentBean>() {
            @Override
            public void onChanged(@Nullable ForumsNotifyCommentBean response) {
                handleData(response);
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
    public List<ForumsNotifyCommentBean.CommentBean> getList() {
        return mRecordList;
    }

    /**
     * 处理列表数据
     * @param response
     */
    private void handleData(ForumsNotifyCommentBean response){
        // Stops the load-more spinner for every response, including an empty first page.
        mView.finishLoadMore();
        // On the first page the old rows are dropped. An empty or missing list then shows the
        // no-data view and returns early.
        if(dataSource.isFirstPage()){
            mRecordList.clear();
            if(response.list == null || response.list.size() == 0){
                mView.setNoDataView();
                return;
            }
        }
        // A later page with a null list adds nothing and leaves the view unchanged.
        if(response.list == null){
            return;
        }
        //设置每条数据的显示图片和图片数量
        for (int i = 0; i <response.list.size(); i++) {
            ForumsNotifyCommentBean.CommentBean commentBean = response.list.get(i);
            // A comment ("00") on an image-text post takes its picture and count from the post's
            // picjson. Any other type takes them from toPicJson, the replied-to item's pictures.
            // Other comments keep showPic null and picCount 0.
            if(commentBean.isComment()){

                if(commentBean.isImgtex()){
                    commentBean.showPic = CommonUtil.getPicFromPicjson(commentBean.picjson);
                    commentBean.picCount = CommonUtil.getPicCountFromPicJson(commentBean.picjson);
                }
            }else {
                commentBean.showPic = CommonUtil.getPicFromPicjson(commentBean.toPicJson);
                commentBean.picCount = CommonUtil.getPicCountFromPicJson(commentBean.toPicJson);
            }
        }
        // Appends rather than replaces, so pages build up until the next first-page response
        // clears the list.
        mRecordList.addAll(response.list);
        mView.notifyAdapter();
    }
}
