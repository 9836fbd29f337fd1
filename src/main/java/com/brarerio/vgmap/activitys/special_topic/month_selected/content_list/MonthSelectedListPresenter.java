/*
 * Loads one page at a time of month-selected posts into a list that the view's adapter reads, and
 * handles the clicks on those posts. start() builds a paged LiveData source whose request params
 * come from the view and the saved location, then observes it on the view's lifecycle and asks for
 * the first page. Each delivered page goes through showInfo, which replaces mList on the first
 * page and appends to it on later ones, then tells the view to redraw. Praise, follow and incoming
 * detail events change items inside mList and refresh only their own row. getListDataSource
 * returns null until start() has run.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.content_list;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.bean.MonthSelectedListBean;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.bean.item.MonthSelectedItem;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.utils.MonthSelectedContentUtils;
import com.brarerio.vgmap.activitys.special_topic.month_selected.event.SpecialDetailEvent;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.UUIDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthSelectedListPresenter implements MonthSelectedListContract.Presenter {

    /**
     * Shared with the view by reference through getList, so the adapter and the presenter work on
     * the same instance; it is only filled by showInfo and only edited in place by the click
     * handlers and receiveEvent.
     */
    private final List<MonthSelectedItem> mList = new ArrayList<>();

    private MonthSelectedListContract.View mView;

    private BaseListLiveDataSource<MonthSelectedListBean> mListLiveDataSource;

    /**
     * The view must also be a LifecycleOwner and a Fragment, since later calls cast mView to each
     * of these.
     */
    public MonthSelectedListPresenter(MonthSelectedListContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData() {
        // The source is never cached, so getCacheKey can return null without effect.
        mListLiveDataSource = new BaseListLiveDataSource<MonthSelectedListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapMonthSelectedList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                // A null stid or type is sent as an empty string, so the request map never carries
                // null values for these keys.
                params.put("rbistid", mView.getStid() == null ? "" : mView.getStid());
                params.put("sttype", mView.getStType() == null ? "" : mView.getStType());
                // City, province and district codes all come from the same saved district, which
                // GpsManager supplies once per key.
                params.put("city", LocationModelImpl.getInstance().getCityCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
                params.put("province", LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
                params.put("district", LocationModelImpl.getInstance().getAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
                params.put("deviceid", UUIDUtil.getMyUUID(MyApplication.getContext()));
                return params;
            }
        };

        // Both callbacks only touch the refresh layout and check isActivityFinish first, so a load
        // that ends after the screen closes does not call into a finished view.
        mListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!mView.isActivityFinish()) {
                    mView.refreshLayoutEnableLoadMore(false);
                    mView.refreshLayoutFinishLoadMore();
                }
            }

            @Override
            public void onLoadError(String e) {
                if (!mView.isActivityFinish()) {
                    mView.refreshLayoutFinishLoadMore();
                }
            }
        });

        // The cast needs the view to be a LifecycleOwner, and updates reach showInfo only while
        // that owner is active.
        mListLiveDataSource.getListLiveData().observe((LifecycleOwner) mView, new Observer<MonthSelectedListBean>() {
            @Override
            public void onChanged(@Nullable MonthSelectedListBean monthSelectedListBean) {
                showInfo(monthSelectedListBean);
            }
        });

        // Starts the first request; its result comes back through the observer above and not from
        // this call.
        mListLiveDataSource.onPullToRefresh();
    }

    @Override
    public List<MonthSelectedItem> getList() {
        return mList;
    }

    @Override
    public BaseListLiveDataSource<MonthSelectedListBean> getListDataSource() {
        return mListLiveDataSource;
    }


    /**
     * On the first page mList is cleared and the loading view hidden; an empty or null first page
     * shows the no-data view, turns off load-more and stops there. A later page with a null list
     * adds nothing but still ends the load-more state and redraws.
     */
    private void showInfo(MonthSelectedListBean bean) {

        mView.refreshLayoutFinishRefresh();
        if (mListLiveDataSource.isFirstPage()) {
            mList.clear();
            mView.setLoadingVisibility(View.GONE);

            if (bean.list == null || bean.list.isEmpty()) {
                mView.setNoDataVisiblity(View.VISIBLE);
                mView.refreshLayoutFinishLoadMore();
                mView.refreshLayoutEnableLoadMore(false);
                mView.notifyAdapterDataChange(-99);
                return;
            }
        }

        mView.setNoDataVisiblity(View.GONE);

        if (bean.list != null) {
            // Each page's items go through both content utilities, in this order, before they join
            // mList.
            MonthSelectedContentUtils.makeUpContentList(bean.list);
            MonthSelectedContentUtils.makePostContentJsonList(bean.list);
            mList.addAll(bean.list);
        }

        mView.refreshLayoutFinishLoadMore();
        mView.notifyAdapterDataChange(-99);
    }

    @Override
    public void onClickPraise(final MonthSelectedItem item, final int position) {
        // The checks run in order: a guest is sent to login, a sales identity gets a toast, and an
        // item that is already praised falls through with no action.
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((Fragment) mView).getContext());
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else if (!item.isPraise()) {

            // The count is updated on screen before the request is sent. An empty count counts as
            // 0, so "" becomes "1" and "12" becomes "13".
            int count = TextUtils.isEmpty(item.praiseCount) ? 0 : Integer.valueOf(item.praiseCount);
            count++;
            item.praiseCount = String.valueOf(count);
            item.praiseStatus = "01";
            mView.notifyAdapterDataChange(position);
            new OperateMonthSeletedModelImpl().assistPostOperate(item.postId, "00", item.createUid, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (mView.isActivityFinish() || !item.isPraise()) {

                    }
                }

                @Override
                public void onError(String e) {
                    if (!mView.isActivityFinish()) {
                        mView.toastMsg(e);
                    }
                }
            });
        }
    }

    @Override
    public void onClickAttention(final MonthSelectedItem item, final int position) {
        //是否是游客
        if (!UserRepository.getInstance().userIsLogin()) {
            // As in onClickPraise, the context comes from a Fragment cast.
            LoginActivity.start(((Fragment) mView).getContext());
        } else if (item.isAttention()) {//是否关注
            mView.removeAttentionDialog(item, position);
        } else {
            addOrRemoveAttention(item, position);
        }


    }

    @Override
    public void addOrRemoveAttention(final MonthSelectedItem item, final int position) {

        // The current follerflg goes to the server, and the local flag flips only after success:
        // "01" becomes "02", and any other value, "02" included, becomes "01".
        new PersonSpaceModelImpl().attendUser(item.createUid, item.follerflg, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isActivityFinish()) {
                    item.follerflg = TextUtils.equals(item.follerflg, "01") ? "02" : "01";
                    mView.notifyAdapterDataChange(position);
                }
            }

            @Override
            public void onError(String e) {
                if (!mView.isActivityFinish()) {
                    mView.toastMsg(e);
                }
            }
        });
    }

    @Override
    public String getShareDesc(MonthSelectedItem item) {
        // Picks the first text found in this order: the title, then the first image desc that is
        // not empty, but only when picJson is set. Otherwise it keeps the default text.
        String desc = "查看更多详情";
        if (!TextUtils.isEmpty(item.title)) {
            desc = item.title;
        } else if (!TextUtils.isEmpty(item.picJson)) {
            if (item.imageList.size() != 0) {
                for (int i = 0; i < item.imageList.size(); i++) {
                    ImageVideoItem data = item.imageList.get(i);
                    if (!TextUtils.isEmpty(data.desc)) {
                        desc = data.desc;
                        break;
                    } else {
                        desc = "查看更多详情";
                    }
                }
            } else {
                desc = "查看更多详情";
            }
        }
        return desc;
    }

    @Override
    public String getShareLogo(MonthSelectedItem item) {
        // When picJson is set and imageList has entries, the first non-empty picCompressUrl is
        // used, or "" if none has one. rbilogosurl is used only when picJson is empty or imageList
        // is empty.
        String logo = "";
        if (!TextUtils.isEmpty(item.picJson)) {
            if (item.imageList.size() != 0) {
                for (int i = 0; i < item.imageList.size(); i++) {
                    ImageVideoItem data = item.imageList.get(i);
                    if (!TextUtils.isEmpty(data.picCompressUrl)) {
                        logo = data.picCompressUrl;
                        break;
                    } else {
                        logo = "";
                    }
                }
            } else {
                logo = TextUtils.isEmpty(item.rbilogosurl) ? "" : item.rbilogosurl;
            }
        } else {
            logo = TextUtils.isEmpty(item.rbilogosurl) ? "" : item.rbilogosurl;
        }
        return logo;
    }

    @Override
    public String getShareTitle(MonthSelectedItem item) {
        // The user name always leads. An empty title is replaced by a fixed app label after the
        // colon.
        return TextUtils.isEmpty(item.title) ? item.userName + ":示例应用" : item.userName + ":" + item.title;
    }

    @Override
    public String getShareUrl(MonthSelectedItem item) {
        return "https://www.sharesite.example/jsp/webh5/monthlyElection.html?postId=" + item.postId;
    }

    @Override
    public void receiveEvent(Object object) {
        // Only SpecialDetailEvent is handled. The first item whose postId matches takes the
        // event's praise count, comment count and status, and only that row is redrawn. Events
        // with no matching item change nothing.
        if (object instanceof SpecialDetailEvent) {
            String postId = ((SpecialDetailEvent) object).getPostId();
            int praise = ((SpecialDetailEvent) object).getPraiseCount();
            int comment = ((SpecialDetailEvent) object).getCommentCount();
            String status = ((SpecialDetailEvent) object).getPraiseStatus();
            for (int i = 0; i < getList().size(); i++) {
                MonthSelectedItem item = getList().get(i);
                if (TextUtils.equals(item.postId, postId)) {
                    item.praiseCount = String.valueOf(praise);
                    item.commentCount = String.valueOf(comment);
                    item.praiseStatus = status;
                    // Stores the same object back at its index, so the list keeps that instance.
                    getList().set(i, item);
                    mView.notifyAdapterDataChange(i);
                    break;
                }
            }
        }
    }
}
