/*
 * Drives one forum content list screen. It builds a paged, optionally cached list data source
 * whose request depends on the list type, forum id and area id, observes its results on the view's
 * lifecycle, and turns each page into the shared item list that the view's adapter reads. Bus
 * events arriving through receiveEvent patch that same list in place: deleted posts, counts
 * returned from a post detail, locally published items and their later success or failure.
 * setParams must run before start, because initData reads the type once to choose between cache
 * and network.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.ForumsAddLocalEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.ForumsPublishFailEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.ForumsPublishSuccessEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentListBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.event.ForumsListLoadSuccessEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.event.MoveToTopEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.event.ShowForumsListInfoEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsModel;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.OnBackToForumsListEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.model.PostDetailModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.forums.repository.ForumsPublishRepository;
import com.brarerio.vgmap.activitys.main.fragment.forums.utils.ForumsUtils;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.forums_msg.ForumsMsgManager;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LogoutEvent;
import com.brarerio.vgmap.event.PostDetailDeleteEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumsContentListPresenter implements ForumsContentListContract.Presenter {

    private ForumsContentListContract.View mView;
    /**
     * Handed out by getList and mutated by showInfo, showNoDataView and the event handlers;
     * besides posts it can hold marker items built with the boolean constructors.
     */
    private List<ForumsContentItem> mList = new ArrayList<>();
    private BaseListLiveDataSource<ForumsContentListBean> mListLiveDataSource;
    /**
     * Only consulted when type is 10; cleared after the first result is stored, so every later
     * result goes straight to showInfo.
     */
    private boolean isFirstRequest = true;
    private int type;
    private String forumsId;
    private String areaId;

    /**
     * Holds the first type 10 result until a ShowForumsListInfoEvent arrives; it is never cleared,
     * so a repeated event shows that same first result again.
     */
    private ForumsContentListBean mForumsContentListBean;

    /**
     * The view must also be a support Fragment and a LifecycleOwner, since this class casts it to
     * both for arguments, context and observing.
     */
    public ForumsContentListPresenter(ForumsContentListContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    @Override
    public void setParams(int type, String forumsId, String areaId) {
        this.type = type;
        this.forumsId = forumsId;
        this.areaId = areaId;
    }

    private void initData() {
        mListLiveDataSource = new BaseListLiveDataSource<ForumsContentListBean>() {
            @Override
            protected boolean isCacheable() {
                // Caching applies only to the plain content list of type 0; any detail type
                // switches the URL, so the equality check fails and that list is not cached.
                return TextUtils.equals(getRequestUrl(), "code/appMapForumsContentList") && type == 0;
            }

            @Override
            protected String getRequestUrl() {
                return ForumsUtils.isForumsDetailType(type) ? "code/appMapForumsParticularsList" : "code/appMapForumsContentList";
            }

            @Override
            protected String getCacheKey() {
                // The key is the same constant for every instance regardless of type, which is why
                // isCacheable limits caching to type 0.
                return "code/appMapForumsContentList";
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Built fresh for each request. Example: a logged-out user with forumsId empty and
                // areaId "5" sends deviceId and areaId, plus mainType, detailType and localAreaId
                // only when those are non-empty; uid and the identity type are sent only when
                // logged in.
                Map<String, String> map = new HashMap<>();
                if (UserRepository.getInstance().userIsLogin())
                    map.put("uid", UserRepository.getInstance().getUid());
                else
                    map.put("deviceId", UUIDUtil.getMyUUID(MyApplication.getContext()));

                if (!TextUtils.isEmpty(forumsId)) map.put("forumsId", forumsId);
                if (!TextUtils.isEmpty(areaId)) map.put("areaId", areaId);
                if (!TextUtils.isEmpty(ForumsUtils.getMainType(type)))
                    map.put("mainType", ForumsUtils.getMainType(type));
                if (!TextUtils.isEmpty(ForumsUtils.getDetailType(type)))
                    map.put("detailType", ForumsUtils.getDetailType(type));
                if (UserRepository.getInstance().userIsLogin())
                    map.put("type", ForumsUtils.getIdentityType());

                if (!TextUtils.isEmpty(mView.getLocalAreaId())) {
                    map.put("localAreaId", mView.getLocalAreaId());
                }
                return map;
            }
        };

        mListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!mView.isActivityFinish()) {
                    mView.refreshLayoutEnableLoadMore(false);
                    mView.refreshLayoutFinishLoadMore();
                }
            }

            @Override
            public void onLoadError(String msg) {
                // Besides stopping load-more, this posts the same ForumsListLoadSuccessEvent that
                // the type 10 first load posts, so that event is also seen when loading fails.
                if (!mView.isActivityFinish()) {
                    mView.refreshLayoutEnableLoadMore(false);
                    mView.refreshLayoutFinishLoadMore();
                    RxBus.getInstance().post(new ForumsListLoadSuccessEvent());
                }
            }
        });
        // Observing with the view as owner ties delivery to the fragment's lifecycle; each page
        // result, cached or fetched, reaches showInfo through this observer.
        mListLiveDataSource.getListLiveData().observe((LifecycleOwner) mView, new Observer<ForumsContentListBean>() {
            @Override
            public void onChanged(@Nullable ForumsContentListBean forumsContentListBean) {
                // For type 10 the first result is held back until a ShowForumsListInfoEvent arrives
                if (type == 10 && isFirstRequest){
                    mForumsContentListBean = forumsContentListBean;
                    isFirstRequest = false;
                    RxBus.getInstance().post(new ForumsListLoadSuccessEvent());
                }else {
                    showInfo(forumsContentListBean);
                }
            }
        });
        // For type 0, cached data is read off the main thread and no refresh is started here; a
        // later network refresh for type 0 comes from the view. Without a cache, and for every
        // other type, the list is fetched immediately.
        if (mListLiveDataSource.isHasCache() && type == 0) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    mListLiveDataSource.loadCacheData();
                }
            });
        }
        if (type != 0 || !mListLiveDataSource.isHasCache()) {
            mListLiveDataSource.onPullToRefresh();
        }
    }

    @Override
    public List<ForumsContentItem> getList() {
        return mList;
    }

    @Override
    public BaseListLiveDataSource<ForumsContentListBean> getListDataSource() {
        return mListLiveDataSource;
    }

    @Override
    public void onClickDeletePost(ForumsContentItem item, final int position) {
        ForumsModel mForumsModel = new ForumsModel();
        mForumsModel.deletePost(item.postId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isActivityFinish()) {
                    mView.removeDynamicItem(position);
                }
            }

            @Override
            public void onError(String errMsg) {
                if (!mView.isActivityFinish()) {
                    mView.toastMsg(errMsg);
                }
            }
        });

    }

    @Override
    public void onClickPraise(final ForumsContentItem item, final int position) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((Fragment) mView).getContext());
            return;
        }

        if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
            return;
        }
        if (!item.isPraise()) {
            // Updates the count before the server replies. Example: "4" becomes "5", and an empty
            // count counts as 0 and becomes "1"; a non-numeric count throws NumberFormatException
            // from Integer.valueOf.
            item.praiseCount = String.valueOf((TextUtils.isEmpty(item.praiseCount) ? 0 : Integer.valueOf(item.praiseCount)) + 1);
            item.praiseStatus = "01";
            mView.notifyAdapterDataChange(position);
            // Sends operation code "00" for the post; on error only a toast is shown, and the
            // local count and status stay as set above.
            new PostDetailModelImpl().assistPostOperate(item.postId, "00", new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean data) {
                    if (!mView.isActivityFinish() && item.isPraise()) {

                    }
                }

                @Override
                public void onError(String errMsg) {
                    if (!mView.isActivityFinish()) {
                        mView.toastMsg(errMsg);
                    }
                }
            });
        }
    }

    @Override
    public void receiveEvent(Object event) {
        if (mView.isActivityFinish()) return;

        if (event instanceof ShowForumsListInfoEvent) {
            if (mForumsContentListBean != null){
                showInfo(mForumsContentListBean);
            }
        }

        if (event instanceof PostDetailDeleteEvent) {
            // Only the first matching post is removed. The size checks read the list after the
            // view's removal, and if what remains is nothing or a single item flagged
            // isGrayColorItem, the list is reset to the no-data item.
            String postId = ((PostDetailDeleteEvent) event).getPostId();
            for (int i = 0; i < getList().size(); i++) {
                if (TextUtils.equals(postId, getList().get(i).postId)) {
                    mView.removeDynamicItem(i);
                    if (getList().size() == 1 && getList().get(0).isGrayColorItem) {
                        showNoDataView();
                        return;
                    }
                    if (getList().size() == 0) {
                        showNoDataView();
                    }
                    return;
                }
            }
        }

        if (event instanceof OnBackToForumsListEvent) {
            // Copies praise and comment counts and praise status returned from a post detail back
            // into the matching item, then refreshes only that row; an unknown postId changes
            // nothing.
            String postId = ((OnBackToForumsListEvent) event).getPostId();
            int praiseCount = ((OnBackToForumsListEvent) event).getPraiseCount();
            int commentCount = ((OnBackToForumsListEvent) event).getCommentCount();
            String praiseStatus = ((OnBackToForumsListEvent) event).getPraiseStatus();
            for (int i = 0; i < getList().size(); i++) {
                ForumsContentItem item = getList().get(i);
                if (TextUtils.equals(item.postId, postId)) {
                    item.praiseCount = String.valueOf(praiseCount);
                    item.commentCount = String.valueOf(commentCount);
                    item.praiseStatus  = praiseStatus;
                    getList().set(i, item);
                    mView.notifyAdapterDataChange(i);
                    break;
                }
            }
        }

        if (event instanceof ForumsAddLocalEvent) {
            // The same filter as in showInfo: types 0 and 10 accept every item, 1 only posts, 2
            // only multi-image items, 3 and 13 only question-answer items, and any other type
            // inserts nothing.
            ForumsContentItem item = ((ForumsAddLocalEvent) event).item;
            switch (((Fragment) mView).getArguments().getInt("content_list_type")) {
                case 0:
                    mView.adapterInsert(item);
                    break;
                case 1:
                    if (item.isPost()) {
                        mView.adapterInsert(item);
                    }
                    break;
                case 2:
                    if (item.isMultiImage()) {
                        mView.adapterInsert(item);
                    }
                    break;
                case 3:
                    if (item.isQuestionAnswer()) {
                        mView.adapterInsert(item);
                    }
                    break;
                case 10:
                    mView.adapterInsert(item);
                    break;
                case 13:
                    if (item.isQuestionAnswer()) {
                        mView.adapterInsert(item);
                    }
                    break;
                default:
                    break;
            }
        }

        if (event instanceof MoveToTopEvent) {
            mView.moveToTopRecyclerview();
        }

        if (event instanceof ForumsPublishSuccessEvent) {
            // Matches the locally inserted item by uniqueCreateTime and fills in the server postId
            // and JSON, with an empty or null JSON stored as ""; noClick stays true while the
            // returned postid is empty.
            String uniqueCreateTime = ((ForumsPublishSuccessEvent) event).uniqueCreateTime;
            String postid = ((ForumsPublishSuccessEvent) event).postid;
            String picJson = ((ForumsPublishSuccessEvent) event).picJson;
            String postContentJson = ((ForumsPublishSuccessEvent) event).postContentJson;
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.equals(uniqueCreateTime, mList.get(i).uniqueCreateTime)) {
                        mList.get(i).postId = postid;
                        mList.get(i).picJson = TextUtils.isEmpty(picJson) ? "" : picJson;
                        mList.get(i).postContentJson = TextUtils.isEmpty(postContentJson) ? "" : postContentJson;
                        mList.get(i).noClick = TextUtils.isEmpty(postid);
                        mView.notifyAdapterDataChange(i);
                        break;
                    }
                }
            }
        }

        if (event instanceof ForumsPublishFailEvent) {
            // Removes the locally inserted item whose uniqueCreateTime matches; position stays -1
            // and nothing is removed when no item matches.
            String uniqueCreateTime = ((ForumsPublishFailEvent) event).uniqueCreateTime;
            int position = -1;
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.equals(uniqueCreateTime, mList.get(i).uniqueCreateTime)) {
                        position = i;
                        break;
                    }
                }
                if (position != -1) {
                    mView.removeDynamicItem(position);
                }
            }
        }

        // Clears the pending published item that showInfo would otherwise keep inserting at the
        // top, whenever the user changes.
        if (event instanceof LogoutEvent || event instanceof LoginEvent) {
            ForumsPublishRepository.getInstance().resetForumsItem();
        }
    }

    @Override
    public void onClickShare(ForumsContentItem item, final int position) {

        ForumsPostDetailBean.PostInfoBean postInfoBean = getForumsFromItem(item);
        ShareInfoData shareInfoData = new ShareInfoData();
        if (item.isPost()) {
            shareInfoData.title = CommonUtil.getForumsShareTitle(1, postInfoBean, null);
            shareInfoData.summary = CommonUtil.getForumsShareDesc(1, postInfoBean, null);
            shareInfoData.shareUrl = CommonUtil.getForumsShareUrl(1, postInfoBean, null);
            shareInfoData.logoUrl = CommonUtil.getForumsShareLogo(1, postInfoBean, null);
            mView.showShareDialog(shareInfoData);
        }
        if (item.isQuestionAnswer()) {
            shareInfoData.title = CommonUtil.getForumsShareTitle(3, postInfoBean, null);
            shareInfoData.summary = CommonUtil.getForumsShareDesc(3, postInfoBean, null);
            shareInfoData.shareUrl = CommonUtil.getForumsShareUrl(3, postInfoBean, null);
            shareInfoData.logoUrl = CommonUtil.getForumsShareLogo(3, postInfoBean, null);
            mView.showShareDialog(shareInfoData);
        }
        if (item.isMultiImage()) {
            shareInfoData.title = CommonUtil.getForumsShareTitle(2, postInfoBean, null);
            shareInfoData.summary = CommonUtil.getForumsShareDesc(2, postInfoBean, null);
            shareInfoData.shareUrl = CommonUtil.getForumsShareUrl(2, postInfoBean, null);
            shareInfoData.logoUrl = CommonUtil.getForumsShareLogo(2, postInfoBean, null);
            mView.showShareDialog(shareInfoData);
        }

    }

    private void showNoDataView() {
        // Replaces all content with a single item built by the (true, 0) constructor, ends refresh
        // and disables load-more before the full adapter refresh.
        mList.clear();
        mList.add(new ForumsContentItem(true, 0));
        mView.refreshLayoutFinishRefresh();
        mView.refreshLayoutEnableLoadMore(false);
        mView.notifyAdapterDataChange(-99);
    }

    private void showInfo(ForumsContentListBean forumsContentListBean) {
        // Merges one page into mList. On the first page the list is rebuilt from scratch; later
        // pages are appended to what is already there.
        mView.refreshLayoutFinishRefresh();
        ForumsMsgManager.getInstance().getForumsMessageBean();
        // The pending published item from the repository, if any, is placed ahead of server data
        // on the first page.
        ForumsContentItem ForumsContentItem = ForumsPublishRepository.getInstance().getForumsItem();

        if (mListLiveDataSource.isFirstPage()) {
            mList.clear();
            // Load-more is enabled only while pages remain. Example: currentPage 1 of 3 enables
            // it; 3 of 3 does not, and that case gets the end marker below.
            if (forumsContentListBean.pager != null && forumsContentListBean.pager.currentPage < forumsContentListBean.pager.totalPages) {
                mView.refreshLayoutEnableLoadMore(true);
            }
            mView.setLoadingVisibility(View.GONE);

            // An empty first page shows the pending published item alone if there is one,
            // otherwise the (true, 0) item; both paths disable load-more and return before any
            // server items are added.
            if (forumsContentListBean.list == null || forumsContentListBean.list.isEmpty()) {
                if (ForumsContentItem != null) {
                    mList.add(0,ForumsContentItem);
                    mView.refreshLayoutFinishLoadMore();
                    mView.refreshLayoutEnableLoadMore(false);
                    mView.notifyAdapterDataChange(-99);
                    return;
                }
                mList.add(new ForumsContentItem(true, 0));
                mView.refreshLayoutFinishLoadMore();
                mView.refreshLayoutEnableLoadMore(false);
                mView.notifyAdapterDataChange(-99);
                return;
            }

            // The fragment argument, not the type field, decides which pending items fit this tab;
            // the switch matches the one in the ForumsAddLocalEvent handler.
            int contentListType = ((Fragment) mView).getArguments().getInt("content_list_type");

            if (ForumsContentItem != null) {
                switch (contentListType) {
                    case 0:
                        mView.adapterInsert(ForumsContentItem);
                        break;
                    case 1:
                        if (ForumsContentItem.isPost()) {
                            mView.adapterInsert(ForumsContentItem);
                        }
                        break;
                    case 2:
                        if (ForumsContentItem.isMultiImage()) {
                            mView.adapterInsert(ForumsContentItem);
                        }
                        break;
                    case 3:
                        if (ForumsContentItem.isQuestionAnswer()) {
                            mView.adapterInsert(ForumsContentItem);
                        }
                        break;
                    case 10:
                        mView.adapterInsert(ForumsContentItem);
                        break;
                    case 13:
                        if (ForumsContentItem.isQuestionAnswer()) {
                            mView.adapterInsert(ForumsContentItem);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // Runs on every page before appending, so each page's items are prepared the same way
        // before the adapter sees them.
        ForumsUtils.makeUpForumsContentList(forumsContentListBean.list);

        mList.addAll(forumsContentListBean.list);
        // On the last page an item built with the (true) constructor is appended and load-more
        // turned off. Example: pager 3 of 3 appends it; 2 of 3 leaves load-more as the source set
        // it.
        if (forumsContentListBean.pager != null && forumsContentListBean.pager.currentPage == forumsContentListBean.pager.totalPages) {
            mList.add(new ForumsContentItem(true));
            mView.refreshLayoutEnableLoadMore(false);
        }
        mView.refreshLayoutFinishLoadMore();
        mView.notifyAdapterDataChange(-99);
    }

    /**
     * Copies only the six fields the share helpers read from an item into a new detail bean; every
     * other field of the bean keeps its default.
     */
    public ForumsPostDetailBean.PostInfoBean getForumsFromItem(ForumsContentItem ForumsContentItem) {
        ForumsPostDetailBean.PostInfoBean postInfoBean = new ForumsPostDetailBean.PostInfoBean();
        postInfoBean.postContentJson = ForumsContentItem.postContentJson;
        postInfoBean.picJson = ForumsContentItem.picJson;
        postInfoBean.title = ForumsContentItem.title;
        postInfoBean.content = ForumsContentItem.content;
        postInfoBean.postId = ForumsContentItem.postId;
        postInfoBean.userName = ForumsContentItem.userName;

        return postInfoBean;
    }

}
