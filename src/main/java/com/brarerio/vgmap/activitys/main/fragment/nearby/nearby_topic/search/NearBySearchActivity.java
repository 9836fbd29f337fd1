/*
 * Runs a keyword search over topics and dynamics and shows both in one RecyclerView. Each edit of
 * the search box clears the list and asks the presenter's topic data source for its first page.
 * When that page arrives it is staged in mFirstPageList and the dynamic data source is refreshed.
 * Only the first dynamic page replaces mList with the staged rows. Topic rows beyond three sit
 * behind an expand row that inserts held-back topics, fetches further topic pages or collapses
 * back. Presenter callbacks update like, favorite and delete state on single rows.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.search;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.DynamicViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.NearByAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter.TopicExpandViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.KeyWordData;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByDynamicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByTopicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByExpandTopicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByGrayTextItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail.DynamicDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.topic_detail.TopicDetailActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class NearBySearchActivity extends BaseActivity implements NearBySearchContract.View {
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;

    private NearBySearchContract.Presenter mPresenter;
    private KProgressHUD hud;

    private NearByAdapter mAdapter;
    /**
     * Passed to the adapter in initView; the code below changes it in place and then notifies the
     * adapter.
     */
    private final List<NearByItem> mList = new ArrayList<>();
    /**
     * Staging list for the first topic page and the first dynamic page; it becomes mList only when
     * the first dynamic page arrives.
     */
    private final List<NearByItem> mFirstPageList = new ArrayList<>();
    /**
     * The first three topics of a first page that has more than three, taken as a subList view of
     * that page's list.
     */
    private List<NearByTopicItem> mTempThreeItemTopicList = new ArrayList<>();
    /**
     * Topics after the first three of the first page, held back until the expand row is first
     * tapped.
     */
    private List<NearByTopicItem> mTempRemainderTopicList = new ArrayList<>();
    /**
     * Holds the trimmed search text; the same object is given to the adapter, and both list
     * callbacks drop results while it is empty.
     */
    private final KeyWordData mKeyWordData = new KeyWordData();
    /**
     * Position the expand row had when last tapped with status 00; later topic pages are inserted
     * there and a load error resets the row found there.
     */
    private int insertTopicItemIndex;

    @BindColor(R.color.color_006)
    int redColor;
    private DialogMultiSelect deleteBottomDialog;

    private boolean isTopicListNoData;//题目列表是否没有数据
    /**
     * Set when the last requested topic page after the first was the end; read when that page is
     * inserted.
     */
    private boolean isCurrentTopicPageIsEndPage;
    private boolean isFirstTopicPageIsEndPage;//第一次获取的主题是否已经是最后一页

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_near_by_search;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected String getPageName() {
        return "附近搜索";
    }

    /**
     * Wires the views, adapter and listeners. initData needs mPresenter, which is only assigned in
     * setPresenter, so the presenter created here has to have called it by then.
     */
    private void initView() {
        hud = HUDUtils.create(this);
        new NearBySearchPresenter(this);
        // Pull-to-refresh is off; only load-more is used, and it pages the dynamic list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        // Every text change runs onSearch, so each keystroke restarts the search from the first
        // topic page.
        etSearchContent.addTextChangedListener(new MaxEditTextWatcher(0, 30, this, etSearchContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                onSearch();
            }
        }));
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvMain.getItemAnimator()).setSupportsChangeAnimations(false);//防止动态刷新时条目闪烁
        mAdapter = new NearByAdapter();
        mAdapter.setKeyWord(mKeyWordData);
        mAdapter.setListData(mList);
        rvMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearByItem>() {
            @Override
            public void onItemClick(NearByItem emitBean, int position) {
                onCilckListItem(emitBean, position);
            }
        });
        mAdapter.setDynamicMultiClickListener(new DynamicViewHolder.DynamicMultiClickListener() {

            @Override
            public void onClickCollect(NearByDynamicItem item, int itemIndex) {
                mPresenter.onClickCollectDynamic(item, itemIndex);
            }

            @Override
            public void onClickShare(NearByDynamicItem item, int itemIndex) {
                toastMsg("敬请期待");
            }

            @Override
            public void onClickPraise(NearByDynamicItem item, int itemIndex) {
                mPresenter.onClickPraiseDynamic(item,itemIndex);
            }

            @Override
            public void onClickComment(NearByDynamicItem item, int position) {
                // A topicflg of 02 opens the topic detail with no result expected; anything else
                // opens the dynamic detail for request code 99, whose RESULT_OK reruns the whole
                // search.
                if(TextUtils.equals(item.topicflg, "02")) {
                    Intent intent = new Intent(NearBySearchActivity.this, TopicDetailActivity.class);
                    intent.putExtra("arg_topic_id", item.topicid);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(NearBySearchActivity.this, DynamicDetailActivity.class);
                    intent.putExtra("arg_dyid", item.ndyid);
                    intent.putExtra("arg_dynamic_index", position);
                    startActivityForResult(intent, 99);
                }
            }

            @Override
            public void onClickMoreOperate(NearByDynamicItem item, int position) {
                // Deletion goes through a one-item sheet and then a confirm dialog before the
                // presenter is called.
                showDeleteBottomDialog(item, position);
            }

            @Override
            public void onClickBigImage(NearByDynamicItem item, int position) {
                // The browser gets one-element lists built from this dynamic, its picture URL and
                // its video, starting at position 0.
                Intent intent = new Intent(NearBySearchActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position",0);
                intent.putExtra("describe", item.picdesc);
                ArrayList<String> videoList = new ArrayList<>();
                videoList.add(item.video);
                intent.putExtra("video", videoList);
                List<String> imageList = new ArrayList<>();
                imageList.add(item.picurl);
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageList);
                startActivity(intent);
            }

            @Override
            public void singleChat(NearByDynamicItem item, int position) {
                // Without an accid there is no user to open, so a toast is shown instead.
                if (!TextUtils.isEmpty(item.accid)) {
                    UserSpaceActivity.start(NearBySearchActivity.this, item.accid);
                } else {
                    ToastUtil.toastCenter(NearBySearchActivity.this,"创建会话失败");
                }
            }
        });
        mAdapter.setTopicPackUpListener(new TopicExpandViewHolder.TopicPackUpListener() {
            @Override
            public void onClickPackUpTopic(NearByExpandTopicItem item, int collapseRangeEndIndex) {
                // the header and the first three topics stay
                int startIndex = 4;
                // Removes the rows from index 4 up to just before collapseRangeEndIndex; each
                // remove shifts the rest down, so index 4 is removed on every pass. With the range
                // end at 10, six rows go and the expand row lands at index 4.
                int sumCount = collapseRangeEndIndex - startIndex;
                for (int i = 0; i < sumCount; i++) {
                    mList.remove(startIndex);
                }
                // Resetting these flags makes the next tap re-insert mTempRemainderTopicList
                // instead of fetching a page.
                item.status = "00";
                item.isShowRightSmallPackUpBtn = false;
                item.isWillAddRemainderTopicList = true;
                mAdapter.notifyDataSetChanged();

                rvMain.scrollToPosition(0);

                isCurrentTopicPageIsEndPage = false;
                // Topic paging goes back to page 1 along with the collapsed list.
                mPresenter.getTopicListDataSource().setCurrentPage(1);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more pages only the dynamic list; topics page through the expand row.
                mPresenter.getDynamicListDataSource().onPullToLoadMore();
            }
        });
        // Focus and keyboard are requested 200 ms after setup, and skipped if the activity is
        // already finishing by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isFinishing()){
                    etSearchContent.requestFocus();
                    KeyboardUtils.showKeyBoard(NearBySearchActivity.this, etSearchContent);
                }

            }
        }, 200);
    }

    private void initData() {
        // Both observers use this activity as lifecycle owner, so they receive values only while
        // it is at least started.
        mPresenter.start();
        mPresenter.getTopicListDataSource().getListLiveData().observe(this, new Observer<NearByTopicListBean>() {
            @Override
            public void onChanged(@Nullable NearByTopicListBean nearByTopicListBean) {
                showTopicListInfo(nearByTopicListBean);
            }
        });
        mPresenter.getDynamicListDataSource().getListLiveData().observe(this, new Observer<NearByDynamicListBean>() {
            @Override
            public void onChanged(@Nullable NearByDynamicListBean nearByDynamicListBean) {
                showDynamicListInfo(nearByDynamicListBean);
            }
        });
    }

    private void showTopicListInfo(NearByTopicListBean nearByTopicListBean) {
        // Results that arrive after the box was cleared are dropped.
        if (TextUtils.isEmpty(mKeyWordData.keyWord)) {
            return;
        }
        // A first page rebuilds mFirstPageList from scratch; an empty page only records
        // isTopicListNoData so the dynamic callback can decide on the no-result view.
        if (mPresenter.getTopicListDataSource().isFirstPage()) {
            mFirstPageList.clear();
            if (nearByTopicListBean.list == null || nearByTopicListBean.list.size() == 0) {
                isTopicListNoData = true;
            } else if (nearByTopicListBean.list.size() <= 3) {
                NearByGrayTextItem grayTextItem = new NearByGrayTextItem();
                grayTextItem.isTopic = true;
                mFirstPageList.add(grayTextItem);

                // The first row under a header gets noNeedGrayLine.
                nearByTopicListBean.list.get(0).noNeedGrayLine = true;
                mFirstPageList.addAll(nearByTopicListBean.list);
            } else {
                NearByGrayTextItem grayTextItem = new NearByGrayTextItem();
                grayTextItem.isTopic = true;
                mFirstPageList.add(grayTextItem);

                nearByTopicListBean.list.get(0).noNeedGrayLine = true;
                // With seven topics, indices 0 to 2 are shown and 3 to 6 are held in
                // mTempRemainderTopicList; the expand row starts at status 00, set to add them.
                mTempThreeItemTopicList = nearByTopicListBean.list.subList(0, 3);
                mTempRemainderTopicList = nearByTopicListBean.list.subList(3, nearByTopicListBean.list.size());

                mFirstPageList.addAll(mTempThreeItemTopicList);

                NearByExpandTopicItem expandTopicItem = new NearByExpandTopicItem();
                expandTopicItem.status = "00";
                expandTopicItem.isWillAddRemainderTopicList = true;
                mFirstPageList.add(expandTopicItem);
            }
            // The dynamic search starts only after the topic first page is handled, so the staged
            // topics always come ahead of the dynamics.
            mPresenter.getDynamicListDataSource().onPullToRefresh();
        } else if (nearByTopicListBean.list != null && nearByTopicListBean.list.size() != 0) {
            //展开列表
            if (isCurrentTopicPageIsEndPage) {
                ((NearByExpandTopicItem) mList.get(insertTopicItemIndex)).status = "01";
            } else {
                ((NearByExpandTopicItem) mList.get(insertTopicItemIndex)).status = "00";
                ((NearByExpandTopicItem) mList.get(insertTopicItemIndex)).isShowRightSmallPackUpBtn = true;
            }
            // The expand row's status is set before the insert; inserting at its index then pushes
            // it below the new topics, so it stays last in the topic block. It gets 01 if this
            // page was the end, otherwise 00 with the pack-up button shown.
            mList.addAll(insertTopicItemIndex, nearByTopicListBean.list);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showDynamicListInfo(NearByDynamicListBean nearByDynamicListBean) {
        if (TextUtils.isEmpty(mKeyWordData.keyWord)) {
            return;
        }
        // Only the first dynamic page swaps the staged rows into mList; until then the list stays
        // as cleared by onSearch.
        if (mPresenter.getDynamicListDataSource().isFirstPage()) {
            if (nearByDynamicListBean.list == null || nearByDynamicListBean.list.size() == 0) {
                // The no-result view shows only when both topics and dynamics came back empty;
                // load-more is turned off either way.
                if (isTopicListNoData) {
                    llNoResult.setVisibility(View.VISIBLE);
                }
                refreshLayout.setEnableLoadmore(false);
            } else {
                NearByGrayTextItem grayTextItem = new NearByGrayTextItem();
                grayTextItem.isDynamic = true;
                mFirstPageList.add(grayTextItem);

                nearByDynamicListBean.list.get(0).noNeedGrayLine = true;
                mFirstPageList.addAll(nearByDynamicListBean.list);
            }
            // mList takes the staged rows' elements; mFirstPageList keeps them until the next
            // first topic page clears it.
            mList.clear();
            mList.addAll(mFirstPageList);
        } else {
            // Later pages are appended as they come; a null list adds nothing.
            if (nearByDynamicListBean.list != null) {
                mList.addAll(nearByDynamicListBean.list);
            }
        }
        mAdapter.notifyDataSetChanged();
        // Ends any load-more spinner, first pages included.
        refreshLayout.finishLoadmore();
    }

    private void onSearch() {
        // The trimmed text is stored first because both list callbacks and getSearchContent read
        // it.
        mKeyWordData.keyWord = etSearchContent.getText().toString().trim();
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // An empty box only clears the list; a non-empty one resets the topic flags, re-enables
        // load-more turned off by an earlier search, and refreshes the topic source, which leads
        // on to the dynamic source.
        if (TextUtils.isEmpty(mKeyWordData.keyWord)) {
            llNoResult.setVisibility(View.GONE);
        } else {
            llNoResult.setVisibility(View.GONE);
            isTopicListNoData = false;
            isFirstTopicPageIsEndPage = false;
            isCurrentTopicPageIsEndPage = false;
            refreshLayout.setEnableLoadmore(true);
            mPresenter.getTopicListDataSource().onPullToRefresh();
        }
    }

    private void onCilckListItem(NearByItem bean, int position) {
        // Rows are told apart by viewType: 12 topic, 13 expand row, 14 dynamic; each cast relies
        // on that match.
        switch (bean.viewType) {
            case 12:
                NearByTopicItem topicItem = (NearByTopicItem) bean;
                Intent intent = new Intent(this, TopicDetailActivity.class);
                intent.putExtra("arg_topic_id", topicItem.topicid);
                // Opened for request code 77; on RESULT_OK the search is rerun.
                startActivityForResult(intent, 77);
                break;
            case 13:
                NearByExpandTopicItem expandTopicItem = (NearByExpandTopicItem) bean;
                // Status 00 means the tap expands; any other status collapses.
                if (TextUtils.equals(expandTopicItem.status, "00")) {
                    insertTopicItemIndex = position;
                    // The first tap after a first page or a collapse inserts the held-back topics
                    // above the expand row without a request; later taps fetch the next topic
                    // page.
                    if (expandTopicItem.isWillAddRemainderTopicList) {
                        expandTopicItem.isWillAddRemainderTopicList = false;
                        mList.addAll(position, mTempRemainderTopicList);
                        // If the first topic page was already the end, the row goes to 01 and the
                        // next tap collapses.
                        if (isFirstTopicPageIsEndPage) {
                            expandTopicItem.status = "01";
                        } else {
                            expandTopicItem.status = "00";
                            expandTopicItem.isShowRightSmallPackUpBtn = true;
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // 02 marks a pending request; showTopicListInfo or onTopicListOnLoadError
                        // changes it again through insertTopicItemIndex.
                        expandTopicItem.status = "02";
                        mAdapter.notifyItemChanged(insertTopicItemIndex);
                        mPresenter.getTopicListDataSource().onPullToLoadMore();
                    }
                } else {
                    // the header and the first three topics stay
                    int startIndex = 4;
                    // Same collapse as the pack-up button: with the row at position 9, five rows
                    // at index 4 are removed and the row ends at index 4.
                    int sumCount = position - startIndex;
                    for (int i = 0; i < sumCount; i++) {
                        mList.remove(startIndex);
                    }
                    expandTopicItem.status = "00";
                    expandTopicItem.isShowRightSmallPackUpBtn = false;
                    expandTopicItem.isWillAddRemainderTopicList = true;
                    mAdapter.notifyDataSetChanged();

                    rvMain.scrollToPosition(0);
                    isCurrentTopicPageIsEndPage = false;
                    mPresenter.getTopicListDataSource().setCurrentPage(1);
                }
                break;
            case 14:
                NearByDynamicItem dynamicItem = (NearByDynamicItem) bean;
                if(TextUtils.equals(dynamicItem.topicflg, "02")) {
                    Intent intent4 = new Intent(this, TopicDetailActivity.class);
                    intent4.putExtra("arg_topic_id", dynamicItem.topicid);
                    startActivity(intent4);
                }else {
                    Intent intent3 = new Intent(this, DynamicDetailActivity.class);
                    intent3.putExtra("arg_dyid", dynamicItem.ndyid);
                    // The list position goes along, and a RESULT_OK reruns the search from the
                    // top.
                    intent3.putExtra("arg_dynamic_index", position);
                    startActivityForResult(intent3, 99);
                }
                break;
            default:
                break;
        }
    }

    private void showDeleteBottomDialog(NearByDynamicItem item, int position) {
        // A one-entry sheet; any tap on it dismisses it and moves on to the confirm dialog.
        String[] str = {"删除本条动态"};
        deleteBottomDialog = new DialogMultiSelect(this, true, null, str, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                deleteBottomDialog.dismiss();
                showDeleteConfirmDialog(item, position);
            }
        });
        deleteBottomDialog.show();
    }

    private void showDeleteConfirmDialog(final NearByDynamicItem item, final int position) {
        DialogUtil.showConcernReminderWithColorDialog(this, "提示", "您确认要删除该条动态吗？", "取消", "确认删除", 0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
            @Override
            public void confirm() {
                // Deletion is handed to the presenter with the list position; the row leaves only
                // when removeDynamicItem is called.
                if (item != null) {
                    mPresenter.onClickDeleteDynamic(item, position);
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void removeDynamicItem(int position) {
        // The adapter removes the row by position.
        mAdapter.removeDynamicItem(position);
    }

    @Override
    public void setDynamicCollectStatus(boolean isDoFavorite, int position, NearByDynamicItem item) {
        // favsta is set to 01 or 00 locally and only that row is rebound.
        if (isDoFavorite) {
            item.favsta = "01";
        } else {
            item.favsta = "00";
        }
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void setDynamicPraiseStatus(boolean isDoLike, int position, NearByDynamicItem item) {
        // likecnt moves by one together with likesta, so the shown count changes without reloading
        // the page.
        if (isDoLike) {
            item.likecnt++;
            item.likesta = "01";
        } else {
            item.likecnt--;
            item.likesta = "00";
        }
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public String getSearchContent() {
        // The trimmed keyword stored by onSearch, which may be empty.
        return mKeyWordData.keyWord;
    }

    @Override
    public void onTopicListNoMoreData() {
        // Which flag is set depends on whether the topic source is still on its first page:
        // isFirstTopicPageIsEndPage is read on the first expand tap, isCurrentTopicPageIsEndPage
        // when a later page is inserted.
        if (mPresenter.getTopicListDataSource().isFirstPage()) {
            isFirstTopicPageIsEndPage = true;
        } else {
            isCurrentTopicPageIsEndPage = true;
        }
    }

    @Override
    public void onTopicListOnLoadError() {
        // An error on a later topic page sets the expand row back so the next tap asks for the
        // same page again; only a first-page failure shows the empty view and stops load-more.
        if (mPresenter.getTopicListDataSource().isFirstPage()) {
            llNoResult.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadmore(false);
        } else {
            ((NearByExpandTopicItem) mList.get(insertTopicItemIndex)).status = "00";
            mAdapter.notifyItemChanged(insertTopicItemIndex);
            mPresenter.getTopicListDataSource().setCurrentPage(mPresenter.getTopicListDataSource().getCurrentPage() - 1);
        }
    }

    @Override
    public void onDynamicListNoMoreData() {
        // Load-more stays off until the next non-empty search turns it back on.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onDynamicListOnLoadError() {
        // On failure the spinner stops but load-more stays on, so the user can pull again.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void toLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("00", "00");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observers added in initData are removed here as well.
        mPresenter.getTopicListDataSource().getListLiveData().removeObservers(this);
        mPresenter.getDynamicListDataSource().getListLiveData().removeObservers(this);
    }

    @Override
    public void setPresenter(NearBySearchContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showHud() {
        if (hud != null) {
            // hud is created in initView, so the null check covers calls made before that.
            hud.show();
        }
    }

    @Override
    public void disMissHud() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public boolean isActivityFinish() {
        return this.isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The keyboard is hidden before finishing.
                KeyboardUtils.hideInputForce(this);
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both detail screens lead to the same reload: scroll to the top and refresh the topic
        // source, which rebuilds topics and then dynamics.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            rvMain.scrollToPosition(0);
            mPresenter.getTopicListDataSource().onPullToRefresh();
        }
        if (requestCode == 77 && resultCode == Activity.RESULT_OK) {
            rvMain.scrollToPosition(0);
            mPresenter.getTopicListDataSource().onPullToRefresh();
        }
    }
}
