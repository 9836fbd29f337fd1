/*
 * Feeds the recommend tab's list from two server sources: a new interface whose single response is
 * held in mNewList and handed out locally ten items at a time, then an old interface paged by
 * oldPageNo once those items run out. Refresh methods reset paging and either fetch new data or
 * ask the view to start its own refresh, while processLoadMore advances the same pager. Each
 * published page goes through setLiveData, which de-duplicates when new-interface data is in use
 * and copies mRecommendList into mFinalList for the view. addAcacheData writes the early pages to
 * ACache on a worker thread, and loadAcacheData reads them back for the view. The share, follow,
 * like and delete handlers act on items by their position in mRecommendList.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.model.TabCircleModelImp;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.model.TabRecommendModelImp;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 推荐列表
 */
public class TabRecommendPresenter implements TabRecommendContract.Presenter {

    private String TAG = "TabRecommendPresenter";

    /**
     * One ShareInfoData instance is reused by all three share builders; each call overwrites its
     * URL, title, summary and logo before passing the same object to the view.
     */
    private ShareInfoData mShareInfoData;
    private TabRecommendContract.View mView;
    /**
     * 旧接口分页的下一页页码
     */
    private int oldPageNo = 1;
    /**
     * 新接口是否还有未展示的数据
     */
    private boolean isHasNewData = true;
    /**
     * 每页请求展示的数据条目
     */
    public static int MAX_PAGE_DATA = 10;

    private ACache mAcache;
    //缓存key
    private String acacheKey;
    //缓存Bean
    private TabRecommendBean mAcacheTabRecommend;


    /**
     * Registers itself with the view and prepares the cache key and an empty cache bean, so
     * getNewRecommendList can clear the bean's list and addAcacheData can read its size without
     * first checking for null.
     */
    public TabRecommendPresenter(TabRecommendContract.View mView) {
        mShareInfoData = new ShareInfoData();
        // The key ends with the current uid, so each signed-in user gets a separate cache entry;
        // loadAcacheData rebuilds it from the uid at that moment, and later cache writes use the
        // rebuilt key.
        acacheKey = "code/appMapFirstRecommendNewList" + UserRepository.getInstance().getUid();

        this.mView = mView;
        mView.setPresenter(this);

        mAcache = ACache.get(MyApplication.getContext());

        mAcacheTabRecommend = new TabRecommendBean();
        mAcacheTabRecommend.list = new ArrayList<>();

    }

    @Override
    public void start() {

    }

    //数据列表
    private List<TabRecommendBean.ListBean> mRecommendList = new ArrayList<>();
    /**
     * Items from the latest new-interface response that are not shown yet;
     * processNewWithListPageNoData takes them from the front in chunks of MAX_PAGE_DATA.
     */
    private List<TabRecommendBean.ListBean> mNewList = new ArrayList<>();

    /**
     * Scratch set for de-duplication in setLiveData, where it is replaced on every pass.
     */
    private Set<TabRecommendBean.ListBean> mRecommendSet = new LinkedHashSet<>();
    /**
     * The list object handed to the view; setLiveData clears and refills this instance instead of
     * giving the view mRecommendList itself.
     */
    private List<TabRecommendBean.ListBean> mFinalList = new ArrayList<>();

    //是否取到了新接口数据，取到时需要去重
    private boolean isGetNewDataFlag = false;


    /**
     * 取新接口数据
     */
    @Override
    public void getNewRecommendList() {
        // On success the shown and pending items are discarded and paging restarts from the new
        // response; an empty or missing list goes to the old interface instead.
        new TabRecommendModelImp().getNewRecommendList(new BaseCallback<TabRecommendBean>() {
            @Override
            public void onSucceed(TabRecommendBean result) {
                //view 已销毁则不处理
                if (mView.isViewFinish()) {
                    return;
                }
                // Emptying the cache bean under the lock shared with addAcacheData's worker lets
                // the next addAcacheData call pass its size check and overwrite the stored cache
                // with the fresh first page.
                synchronized (TabRecommendPresenter.this) {
                    mAcacheTabRecommend.list.clear();
                }

                mRecommendList.clear();
                mNewList.clear();
                // Reset here so an earlier exhaustion does not block paging through the new
                // response.
                isHasNewData = true;
                if (result != null && result.list != null && !result.list.isEmpty()) {
                    isGetNewDataFlag = true;
                    mNewList.addAll(result.list);
                    processNewWithListPageNoData();
                } else {
                    // Both flags end up false: old-interface pages are not de-duplicated, and
                    // later load-mores go straight to the old interface.
                    getOldRecommendList();
                    isHasNewData = false;
                    isGetNewDataFlag = false;
                }
            }

            @Override
            public void onError(String errMsg) {
                mView.toToastMsg(errMsg);
                isGetNewDataFlag = false;
                // On error, mNewList still holds whatever the last success left, so paging
                // continues from those leftovers or falls back to the old interface.
                // isGetNewDataFlag is false here, so no de-duplication runs. The shown list is
                // rebuilt from the start because paging has been reset.
                mRecommendList.clear();
                processNewWithListPageNoData();
            }
        });
    }

    /**
     * 获取旧接口数据
     */
    @Override
    public void getOldRecommendList() {
        // oldPageNo is post-incremented, so it always holds the next page to request. Refresh
        // paths reset it to 1, and a failed request gives its page back unless paging moved on.
        final int requestPageNo = oldPageNo++;
        // A non-empty page is appended to mRecommendList, load-more is updated from the pager and
        // the list is published; an empty page still publishes what mRecommendList holds,
        // including items processNewWithListPageNoData added just before this request.
        new TabRecommendModelImp().getOldRecommendList(requestPageNo, new BaseCallback<TabRecommendBean>() {
            @Override
            public void onSucceed(TabRecommendBean result) {
                //view 已销毁则不处理
                if (mView.isViewFinish()) {
                    return;
                }
                if (result != null && result.list != null && !result.list.isEmpty()) {
                    // When the page just received is the last one, e.g. currentPage 3 of
                    // totalPages 3, load-more is switched off; page 2 of 3 keeps it on.
                    if (result.pager.currentPage >= result.pager.totalPages) {
                        //取消加载更多
                        mView.setDisableLoadMore();
                    } else {
                        //启用加载更多
                        mView.setEnableLoadMore();
                    }

                    mRecommendList.addAll(result.list);
                    addAcacheData(mRecommendList);
                    setLiveData();

                } else {
                    //加载完成
                    addAcacheData(mRecommendList);
                    // Load-more state is left as it was when the page is empty.
                    setLiveData();
                }
            }

            @Override
            public void onError(String errMsg) {
                // Gives the page number back only if nothing moved it since the request:
                // requesting page 2 left oldPageNo at 3, and 3 == 2 + 1, so it returns to 2; if a
                // refresh reset it to 1 meanwhile, the reset is kept.
                if (oldPageNo == requestPageNo + 1) {
                    oldPageNo = requestPageNo;
                }
                mView.toToastMsg(errMsg);
                // Nothing is published on failure, so items appended by
                // processNewWithListPageNoData before this request stay unseen until the next
                // setLiveData.
                mView.errorRefreshOrLoad();
            }
        });

    }

    @Override
    public void handRefreshList() {
        // A manual refresh restarts both sources and queries the new interface right away.
        oldPageNo = 1;
        isHasNewData = true;
        getNewRecommendList();
    }

    @Override
    public void firstRefreshList() {
        oldPageNo = 1;
        isHasNewData = true;
        // Only resets paging and asks the view to show its refresh; no request is sent from here.
        mView.setAutoRefresh();
    }

    /**
     * 加载acache信息
     */
    @Override
    public void loadAcacheData() {
        // The cache is read and parsed on a worker thread, and the result is passed to the view
        // from that thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                try {
                    // Rebuilt from the uid at this moment; later addAcacheData writes use this
                    // rebuilt key.
                    acacheKey = "code/appMapFirstRecommendNewList" + UserRepository.getInstance().getUid();
                    String json = mAcache.getAsString(acacheKey);
                    if (!TextUtils.isEmpty(json)) {
                        Gson gson = new Gson();
                        TabRecommendBean mTabRecommendBean = gson.fromJson(json, TabRecommendBean.class);
                        // Any parsed list, even an empty one, is passed to the view.
                        if (mTabRecommendBean != null && mTabRecommendBean.list != null && mTabRecommendBean.list.size()>=0) {
                            mView.setAcacheListLiveData(mTabRecommendBean.list);
                        }
                    }
                } catch (Exception e) {
                    // A failed read or parse is only logged; the view gets nothing.
                    LogUtils.e(TAG, e.toString());
                }
            }
        });
    }

    @Override
    public void autoRefreshList() {
        oldPageNo = 1;
        isHasNewData = true;
        // With nothing shown yet the new interface is queried directly; otherwise the view is
        // asked to run its refresh.
        if (mRecommendList == null || mRecommendList.size() == 0) {
            getNewRecommendList();
        } else {
            mView.setAutoRefresh();
        }
    }

    /**
     * 获取数据，新接口提供一页功能，旧接口提供自定义一页功能
     */
    private void processNewWithListPageNoData() {
        // Pages locally through mNewList: with 23 pending, the first call shows 10 and keeps 13;
        // the second shows 10 more, sees 3 left, shows those too and marks the new data exhausted,
        // so 23 are shown; the third call asks the old interface. With exactly 20 pending, the
        // second call leaves 0 and marks exhaustion, so the old interface is reached on the third
        // call.
        if (mNewList == null || mNewList.isEmpty()) {
            isHasNewData = false;
        }


        if (isHasNewData) {
            //如果条目足够把每页数据都取出来
            if (MAX_PAGE_DATA <= mNewList.size()) {
                // subList is a view of mNewList, so its items are copied into mRecommendList first
                // and only then removed by clearing the same range; swapping these steps would
                // drop them.
                List<TabRecommendBean.ListBean> sublist = mNewList.subList(0, MAX_PAGE_DATA);
                mRecommendList.addAll(sublist);
                mNewList.subList(0, MAX_PAGE_DATA).clear();
                //最后一页，把剩余条目添加到实际展示列表
                if (mNewList.isEmpty() || mNewList.size() < MAX_PAGE_DATA) {
                    mRecommendList.addAll(mNewList);
                    isHasNewData = false;
                }

                // This branch publishes from memory and sends no request.
                addAcacheData(mRecommendList);
                setLiveData();

            } else {
                //条目不够一页，全部加入展示列表
                mRecommendList.addAll(mNewList);
                //取完新数据直接走旧接口
                isHasNewData = false;
                // Fewer than MAX_PAGE_DATA pending items are appended but not published here; they
                // reach the view when the old-interface response calls setLiveData.
                getOldRecommendList();
            }
        } else {
            //新数据已取完，调用旧接口取数据
            getOldRecommendList();
        }

    }

    @Override
    public void processLoadMore() {
        // Load-more uses the same local pager as the first page, so it either serves the next
        // chunk of mNewList or requests the next old-interface page.
        processNewWithListPageNoData();
    }

    @Override
    public void setShareAtOrgDynamicData(TabRecommendBean.ListBean item) {
        // A dynamic without dyid cannot be shared; the user is asked to reload instead.
        if (TextUtils.isEmpty(item.dyid)) {
            mView.toToastMsg("请重新请求！");
        } else {
            StringBuilder shareUrl = new StringBuilder();
            // The link carries rbiid, dyid and the org name, with a missing name sent as an empty
            // value.
            shareUrl.append("https://www.share-site.example/");
            shareUrl.append("jsp/webh5/picAndVideoList.jsp");
            shareUrl.append("?rbiid=");
            shareUrl.append(item.rbiid + "");
            shareUrl.append("&dyid=");
            shareUrl.append(item.dyid);
            shareUrl.append("&orgname=");
            shareUrl.append(item.rbioname == null ? "" : item.rbioname);
            mShareInfoData.shareUrl = shareUrl.toString();

            String showName;
            String orgName = item.rbioname;
            if (TextUtils.isEmpty(orgName)) {
                orgName = "";
            }
            // Long org names are cut for the title: a ten-character name keeps its first 8
            // characters followed by "...".
            if (orgName.length() > 8) {
                orgName = orgName.substring(0, 8) + "...";
            }

            // With no content the title is "name@org" and a fixed summary is used; with content,
            // "：" and the content are added to the title and the content becomes the summary. A
            // missing uname shows as "XX".
            if (TextUtils.isEmpty(item.content)) {
                if (TextUtils.isEmpty(item.uname)) {
                    showName = "XX";
                } else {
                    showName = item.uname;
                }
                StringBuilder title = new StringBuilder();
                title.append(showName);
                title.append("@");
                title.append(orgName);
                mShareInfoData.title = title.toString();
                mShareInfoData.summary = "查看更多详情";
            } else {
                if (TextUtils.isEmpty(item.uname)) {
                    showName = "XX";
                } else {
                    showName = item.uname;
                }
                StringBuilder title = new StringBuilder();
                title.append(showName);
                title.append("@");
                title.append(orgName);
                title.append("：");
                title.append(item.content);
                mShareInfoData.title = title.toString();
                mShareInfoData.summary = item.content;
            }

            //分享logo设置
            if (item.isImageDynamicType()) {
                // Image dynamics use the first entry of the comma-separated picurl, e.g.
                // "a.jpg,b.jpg" gives "a.jpg"; String.split drops trailing empty strings, so a
                // picurl of just "," yields no entries and falls back to the org logo, as an empty
                // picurl does.
                if (TextUtils.isEmpty(item.picurl)) {
                    mShareInfoData.logoUrl = item.rbilogo;
                } else {
                    String[] split = item.picurl.split(",");
                    if (split.length < 1) {
                        mShareInfoData.logoUrl = item.rbilogo;
                    } else {
                        mShareInfoData.logoUrl = split[0];
                    }
                }
            } else if (item.isVideoDynamicType()) {
                // Video dynamics use their cover; a missing cover and any other dynamic type use
                // the org logo.
                if (TextUtils.isEmpty(item.videocover)) {
                    mShareInfoData.logoUrl = item.rbilogo;
                } else {
                    mShareInfoData.logoUrl = item.videocover;
                }
            } else {
                mShareInfoData.logoUrl = item.rbilogo;
            }
            mView.setShareInfoData(mShareInfoData);
        }
    }

    @Override
    public void setSharePersonalDynamicData(TabRecommendBean.ListBean item) {
        // Same checks as the org share, but the link points to the user page and carries only dyid
        // and the user name, which is empty when uname is missing.
        if (TextUtils.isEmpty(item.dyid)) {
            mView.toToastMsg("请重新请求！");
        } else {
            StringBuilder shareUrl = new StringBuilder();
            String showName;
            if (!TextUtils.isEmpty(item.uname)) {
                showName = item.uname;
            } else {
                showName = "";
            }
            shareUrl.append("https://www.share-site.example/jsp/webh5/picAndVideoList_user.html");
            shareUrl.append("?dyid=");
            shareUrl.append(item.dyid);
            shareUrl.append("&userName=");
            shareUrl.append(showName);
            mShareInfoData.shareUrl = shareUrl.toString();

            // The title is the user name followed by "发布动态", plus "：" and the content when there
            // is content.
            if (TextUtils.isEmpty(item.content)) {
                StringBuilder title = new StringBuilder();
                title.append(showName);
                title.append("发布动态");
                mShareInfoData.title = title.toString();
                mShareInfoData.summary = "查看更多详情";
            } else {
                StringBuilder title = new StringBuilder();
                title.append(showName);
                title.append("发布动态：");
                title.append(item.content);
                mShareInfoData.title = title.toString();
                mShareInfoData.summary = item.content;
            }

            //分享logo设置
            if (item.isImageDynamicType()) {
                if (TextUtils.isEmpty(item.picurl)) {
                    // For personal dynamics, every missing image or cover falls back to this fixed
                    // default image instead of an org logo.
                    mShareInfoData.logoUrl = "http://static.cdn-host.example/bigc/image/20190812/1_162105812454.jpg";
                } else {
                    String[] split = item.picurl.split(",");
                    if (split.length < 1) {
                        mShareInfoData.logoUrl = "http://static.cdn-host.example/bigc/image/20190812/1_162105812454.jpg";
                    } else {
                        mShareInfoData.logoUrl = split[0];
                    }
                }
            } else if (item.isVideoDynamicType()) {
                if (TextUtils.isEmpty(item.videocover)) {
                    mShareInfoData.logoUrl = "http://static.cdn-host.example/bigc/image/20190812/1_162105812454.jpg";
                } else {
                    mShareInfoData.logoUrl = item.videocover;
                }
            } else {
                mShareInfoData.logoUrl = "http://static.cdn-host.example/bigc/image/20190812/1_162105812454.jpg";
            }
            mView.setShareInfoData(mShareInfoData);
        }
    }

    //机构发布的动态被转发
    @Override
    public void setShareOrgNameDynamicData(TabRecommendBean.ListBean item) {
        if (TextUtils.isEmpty(item.dyid)) {
            mView.toToastMsg("请重新请求！");
        } else {


            // The link matches setShareAtOrgDynamicData, but the title below starts with the
            // truncated org name rather than the user name.
            StringBuilder shareUrl = new StringBuilder();
            shareUrl.append("https://www.share-site.example/");
            shareUrl.append("jsp/webh5/picAndVideoList.jsp");
            shareUrl.append("?rbiid=");
            shareUrl.append(item.rbiid + "");
            shareUrl.append("&dyid=");
            shareUrl.append(item.dyid);
            shareUrl.append("&orgname=");
            shareUrl.append(item.rbioname == null ? "" : item.rbioname);
            mShareInfoData.shareUrl = shareUrl.toString();
            String orgName = item.rbioname;
            if (TextUtils.isEmpty(orgName)) {
                orgName = "";
            }
            if (orgName.length() > 8) {
                orgName = orgName.substring(0, 8) + "...";
            }
            if (TextUtils.isEmpty(item.content)) {
                StringBuilder title = new StringBuilder();
                title.append(orgName);
                title.append("发布动态");
                mShareInfoData.title = title.toString();
                mShareInfoData.summary = "查看更多详情";
            } else {
                StringBuilder title = new StringBuilder();
                title.append(orgName);
                title.append("发布动态：");
                title.append(item.content);
                mShareInfoData.title = title.toString();
                mShareInfoData.summary = item.content;
            }

            //分享logo设置
            if (item.isImageDynamicType()) {
                if (TextUtils.isEmpty(item.picurl)) {
                    mShareInfoData.logoUrl = item.rbilogo;
                } else {
                    String[] split = item.picurl.split(",");
                    if (split.length < 1) {
                        mShareInfoData.logoUrl = item.rbilogo;
                    } else {
                        mShareInfoData.logoUrl = split[0];
                    }
                }
            } else if (item.isVideoDynamicType()) {
                if (TextUtils.isEmpty(item.videocover)) {
                    mShareInfoData.logoUrl = item.rbilogo;
                } else {
                    mShareInfoData.logoUrl = item.videocover;
                }
            } else {
                mShareInfoData.logoUrl = item.rbilogo;
            }
            mView.setShareInfoData(mShareInfoData);
        }
    }

    /**
     * 记录动态被分享记录
     *
     * @param sharetype 分享类型
     * @param dyid      动态id
     * @param shareUrl
     */
    @Override
    public void recordDyShare(int sharetype, String dyid, String shareUrl) {

        // The share record is sent without a callback, so its result is not seen here.
        new RecommentModelImpl().recordDyShare(dyid, sharetype, shareUrl);

    }

    // 动态关注
    @Override
    public void dynamicAttentionClick(int position) {
        // The item is looked up by position in mRecommendList, and its current followflg is sent
        // with the request.
        final TabRecommendBean.ListBean item = mRecommendList.get(position);
        new PersonSpaceModelImpl().attendUser(item.createuid, item.followflg, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {
                if (!mView.isViewFinish()) {
                    // On success the flag is flipped locally: "01" becomes "02" with an unfollow
                    // toast, and any other value becomes "01" with a follow toast; then the row is
                    // redrawn.
                    if (TextUtils.equals(item.followflg, "01")) {
                        item.followflg = "02";
                        mView.toToastMsg("取消关注成功");
                    } else {
                        item.followflg = "01";
                        mView.toToastMsg("关注成功");
                    }
                    mView.notifityChangeItem(position);
                }
            }

            @Override
            public void onError(String errMsg) {
                mView.toToastMsg(errMsg);
            }
        });
    }

    // 机构关注
    @Override
    public void orgNameDynamicAttentionClick(int position) {
        final TabRecommendBean.ListBean item = mRecommendList.get(position);
        if (item != null) {
            // Items not released by an org go through the user-follow call, but only for at-org or
            // personal releases; any other kind does nothing.
            if (!item.isOrgNameRelease()) {
                //发布人为个人或者机构
                if (item.isAtOrgRelease() || item.isPersonalRelease()) {
                    //动态关注接口
                    dynamicAttentionClick(position);
                }
            } else {
                //机构发布才有机构关注功能
                if (!item.isAttentionOrg()) {
                    // Org releases toggle the org follow: if it is not followed yet, a follow is
                    // added and followorg set to "01"; otherwise the follow is cancelled and
                    // followorg set to "02".
                    new TabCircleModelImp().addOrgAttention(item.rbiid, new BaseCallback<AttendResponseBean>() {
                        @Override
                        public void onSucceed(AttendResponseBean result) {
                            if (!mView.isViewFinish()) {
                                item.followorg = "01";
                                mView.toToastMsg("关注成功");
                                mView.notifityChangeItem(position);
                            }
                        }

                        @Override
                        public void onError(String errMsg) {
                            mView.toToastMsg(errMsg);
                        }
                    });
                } else {
                    new TabCircleModelImp().cancelOrgAttention(item.rbiid, new BaseCallback<BaseResponseBean>() {
                        @Override
                        public void onSucceed(BaseResponseBean result) {
                            if (!mView.isViewFinish()) {
                                item.followorg = "02";
                                mView.toToastMsg("取消关注成功");
                                mView.notifityChangeItem(position);
                            }
                        }

                        @Override
                        public void onError(String errMsg) {
                            mView.toToastMsg(errMsg);
                        }
                    });
                }
            }
        }

    }

    @Override
    public void dynamicLikeClick(final int position) {
        // Out-of-range positions are ignored without a message.
        if (mRecommendList == null || mRecommendList.size() <= position) return;
        final TabRecommendBean.ListBean item = mRecommendList.get(position);
        if (TextUtils.isEmpty(item.dyid)) {
            mView.toToastMsg("动态不存在或者被删除");
            return;
        }

        // Likes only go one way: an item already liked just shows a toast, and there is no unlike
        // here.
        if (!item.isFinishZan()) {
            new RecommentModelImpl().setDynamicZan(item.dyid, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean BaseResponseBean) {
                    // The count is raised locally rather than reloaded.
                    item.zanflg = "01";
                    item.zannum++;
                    mView.notifityChangeItem(position);
                }

                @Override
                public void onError(String errMsg) {
                    if (!mView.isViewFinish()) {
                        mView.toToastMsg(errMsg);
                    }
                }
            });
        } else {
            mView.toToastMsg("您已经点过赞啦～");
        }
    }

    @Override
    public void deletePersonDynamic(int position) {
        // Removes the item from the presenter's list only; no server request is made here, and
        // later items shift down one position.
        if (position < mRecommendList.size()) {
            mRecommendList.remove(position);
            mView.notifityChangeSetData();
        }
    }

    /**
     * 缓存列表数据
     *
     * @param list
     */
    private void addAcacheData(final List<TabRecommendBean.ListBean> list) {
        // The cache is rewritten only while the cached bean holds fewer than 20 items. Each write
        // stores the whole shown list, so pages of 10 cache 10, then 20, and the call with 30 is
        // skipped; writes resume once a successful new-interface response empties the bean.
        if (mAcacheTabRecommend == null || mAcacheTabRecommend.list == null || mAcacheTabRecommend.list.size() < 20) {
            // The copy is taken on the calling thread before the worker starts.
            final List<TabRecommendBean.ListBean> snapshot = list == null ? null : new ArrayList<>(list);
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    // The list is a copy taken on the calling thread, so later changes to
                    // mRecommendList do not affect it. An empty list is skipped so an existing
                    // cache is not overwritten with nothing.
                    if (snapshot == null || snapshot.isEmpty()) {
                        return;
                    }
                    try {
                        // Shares this lock with the clear in getNewRecommendList's success
                        // callback.
                        synchronized (TabRecommendPresenter.this) {
                            if (mAcacheTabRecommend == null || mAcacheTabRecommend.list == null) {
                                mAcacheTabRecommend = new TabRecommendBean();
                                mAcacheTabRecommend.list = new ArrayList<>();
                            }
                            //已缓存不超过20条时才覆盖缓存
                            if (mAcacheTabRecommend.list.size() <= 20) {
                                mAcacheTabRecommend.list.clear();
                                mAcacheTabRecommend.list.addAll(snapshot);
                                if (mAcacheTabRecommend != null) {
                                    Gson gson = new Gson();
                                    String s = gson.toJson(mAcacheTabRecommend);
                                    // Stored under acacheKey, which loadAcacheData may have
                                    // rebuilt for the current uid.
                                    mAcache.put(acacheKey, s);
                                }

                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.toString());
                    }

                }
            });

        }
    }

    /**
     * Publishes mRecommendList. While new-interface data is in use, duplicates are removed with a
     * LinkedHashSet, which keeps the first occurrence and the original order and relies on the
     * equality ListBean defines; mRecommendList is then replaced by a new list, so a reference to
     * the old list no longer sees updates.
     */
    private void setLiveData() {
        //去重
        if (isGetNewDataFlag && mRecommendList != null && !mRecommendList.isEmpty()) {
            Log.d("zxx", "推荐列表去重中...");
            try {
                mRecommendSet.clear();
                mRecommendSet = new LinkedHashSet<>(mRecommendList);
                mRecommendList.clear();
                mRecommendList = new ArrayList<>(mRecommendSet);

            } catch (Exception e) {
                Log.d("zxx", "推荐去重报错");
            }

        }
        // mFinalList is refilled in place, so the view receives the same list object on each call.
        if (mFinalList == null) {
            mFinalList = new ArrayList<>();
        }
        mFinalList.clear();
        mFinalList.addAll(mRecommendList);
        mView.setRecommendListLiveData(mFinalList);
    }


}
