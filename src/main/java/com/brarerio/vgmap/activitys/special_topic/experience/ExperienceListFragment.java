/*
 * Shows a paged feed of experience posts loaded from "code/appMapExperienceList", filtered by a
 * topic id when one is passed to newInstance, and switches its header and empty-state layout
 * between the id-less and topic modes. initView builds the adapter and pull listeners, then
 * initData creates the presenter and the list data source, which posts each loaded page to a
 * LiveData observed by showDataOnView. Both run in one call from initData3, so the listeners
 * always see mPresenter and mListDataSource set. Likes and follows go through the presenter, while
 * comments open dialogs, and an RxBus comment event reopens the comment list for the post just
 * commented on.
 */
package com.brarerio.vgmap.activitys.special_topic.experience;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.special_topic.adapter.ExperienceAdapter;
import com.brarerio.vgmap.activitys.special_topic.adapter.ExperienceViewHolder;
import com.brarerio.vgmap.activitys.special_topic.bean.ExperienceBean;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.ExperCommentFragment;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.comment_list.ExperComListFragment;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ExperCommentEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * PackageName: com.brarerio.vgmap.activitys.special_topic.experience
 * Description: 心得列表（用在索引和专题页）
 */
public class ExperienceListFragment extends BaseFragment implements ExperienceLsitContract.View {

    @BindView(R.id.layout_refresh)
    RelativeLayout refreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout specRefresh;
    @BindView(R.id.ll_top_refresh)
    LinearLayout indexRefresh;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.pb)
    ProgressBar progressBar;
    /**
     * Receives mListBean itself through setListData, so changes made to the list here are what the
     * rows draw.
     */
    private ExperienceAdapter mAdapter;
    /**
     * Pages accumulated so far, in display order; every adapter callback position is an index into
     * this list.
     */
    private List<ExperienceBean.ListBean> mListBean = new ArrayList<>();
    /**
     * Row whose comments were asked for last; showCommentListDialog reads it, so it must still be
     * a valid index when that runs.
     */
    private int mClickPosition;
    private BaseListLiveDataSource<ExperienceBean> mListDataSource;
    private ExperienceLsitContract.Presenter mPresenter;
    /**
     * Latest comment-list dialog, kept only so the comment event handler can tell whether one is
     * already on screen.
     */
    private ExperComListFragment mCommentListDialogFragment;
    /**
     * Topic id read from the arguments; when it is null or empty the fragment runs in index mode.
     */
    private String mTid;
    /**
     * Set when this fragment opens the comment input dialog and cleared by the next
     * ExperCommentEvent, so only that event reopens the comment list.
     */
    private boolean mAwaitingComment;

    /**
     * Stores tid under "arg_id", the key initData reads back; passing null gives the index-mode
     * list with no rbistid filter.
     */
    public static ExperienceListFragment newInstance(String tid) {

        Bundle args = new Bundle();
        args.putString("arg_id",tid);

        ExperienceListFragment fragment = new ExperienceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * initView must come before initData because initData's first load pushes rows into the
     * adapter that initView creates.
     */
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        tvNoData.setText("暂无数据");
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ExperienceAdapter(new ExperienceViewHolder.ClickCallBack() {
            @Override
            public void onClickPrise(int position) {
                // A logged-out user gets a toast and the login screen instead of a request.
                if(!UserRepository.getInstance().userIsLogin()) {
                    ToastUtil.toastCenter(getContext(), "请先登录");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    // The row changes at once, before the request returns: likeStatus becomes "01"
                    // and the count goes up by one, e.g. 4 to 5. The presenter only reports a
                    // failure with a toast.
                    ExperienceBean.ListBean bean = mListBean.get(position);
                    bean.likeStatus = "01";
                    bean.likeCount++;
                    mAdapter.notifyItemChanged(position);
                    mPresenter.onClickPrise(bean.eid);
                }
            }

            @Override
            public void onClickAttend(int position) {
                // The presenter looks at the bean's follow flag and either sends a follow request
                // or asks this view for a confirmation dialog.
                ExperienceBean.ListBean bean = mListBean.get(position);
                mPresenter.onClickAttend(bean);
            }

            @Override
            public void showAllComment(int position) {
                mClickPosition = position;
                showCommentListDialog();
            }

            @Override
            public void showCommentDialog(int position) {
                if(!UserRepository.getInstance().userIsLogin()) {
                    ToastUtil.toastCenter(getContext(), "请先登录");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    // The position and the flag together let the comment-success event reopen the
                    // comment list for this same row.
                    mClickPosition = position;
                    mAwaitingComment = true;
                    FragmentManager manager = getFragmentManager();
                    ExperCommentFragment
                            .getInstance(mListBean.get(position), false)
                            .show(manager, "comment_dialog");
                }
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ExperienceBean.ListBean>() {
            @Override
            public void onItemClick(ExperienceBean.ListBean data, int position) {
            }
        });
        recyclerview.setAdapter(mAdapter);

        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_divider_height_6);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(divider);
        recyclerview.addItemDecoration(dividerItemDecoration);

        // Pull down reloads from the first page and pull up asks for the next one; the results
        // come back through the LiveData observer, not through these calls.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mListDataSource.onPullToRefresh();
            }
        }).setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mListDataSource.onPullToLoadMore();
            }
        });
    }

    private void initData() {
        // The presenter is not stored here; its constructor hands itself back through
        // setPresenter.
        new ExperienceListPresenter(this);
        Bundle arguments = getArguments();
        if(arguments!=null) {
            mTid = arguments.getString("arg_id");
        }
        // An empty topic id shows the top header and hides the topic header, and a non-empty id
        // does the reverse.
        if(TextUtils.isEmpty(mTid)){
            indexRefresh.setVisibility(View.VISIBLE);
            specRefresh.setVisibility(View.GONE);
        } else{
            indexRefresh.setVisibility(View.GONE);
            specRefresh.setVisibility(View.VISIBLE);
        }

        // In topic mode the empty-state image and the progress bar are pushed down by 15% and 25%
        // of the screen height; on a 2000 px tall screen that gives top margins of 300 and 500.
        if(!TextUtils.isEmpty(mTid)) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgNoData.getLayoutParams();
            lp.topMargin = (int)(ViewUtils.getPhoneHeight(getContext()) * 0.15);
            imgNoData.setLayoutParams(lp);

            LinearLayout.LayoutParams lpp = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
            lpp.topMargin = (int)(ViewUtils.getPhoneHeight(getContext()) * 0.25);
            progressBar.setLayoutParams(lpp);
        }

        // Caching is off, so getCacheKey can return null; each refresh goes to the network.
        mListDataSource = new BaseListLiveDataSource<ExperienceBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapExperienceList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // The rbistid filter is sent only when a topic id was given, so index mode
                // requests the list without it.
                Map<String, String> map = new HashMap<>();
                if(mTid != null) {
                    map.put("rbistid", mTid);
                }
                return map;
            }
        };
        // Each status callback first checks that the activity still exists, so a response arriving
        // after the screen closes does not touch the refresh layout.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    srl.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Both indicators are stopped because an error may come from either a refresh
                    // or a load-more.
                    srl.finishLoadmore();
                    srl.finishRefresh();
                    ToastUtil.toastCenter(getContext(), msg);
                }
            }
        });

        // Bound to this fragment's lifecycle, so pages are delivered only while it is active.
        mListDataSource.getListLiveData().observe(this, new Observer<ExperienceBean>() {
            @Override
            public void onChanged(@NonNull ExperienceBean experienceBean) {
                showDataOnView(experienceBean);
            }
        });
        // Starts the first-page load; the first page's response clears the list and sets the empty
        // state.
        mListDataSource.onPullToRefresh();

        //接受评论成功事件
        RxBusUtils.registerWithOnDestoryRelease(this,this,RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The subscription receives every object posted on the bus, so anything other than
                // ExperCommentEvent is ignored.
                if (!(o instanceof ExperCommentEvent)) {
                    return;
                }
                // The flag is read and cleared in one step. For example, after commenting on row 3
                // the first event opens row 3's comments if no list dialog is showing, and a
                // second event finds the flag false and opens nothing.
                boolean ownComment = mAwaitingComment;
                mAwaitingComment = false;
                if(ownComment
                        &&(mCommentListDialogFragment == null
                        || mCommentListDialogFragment.getDialog() == null
                        || !mCommentListDialogFragment.getDialog().isShowing())){
                    showCommentListDialog();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));
    }

    /**
     * Each call creates a new comment-list dialog on the child fragment manager for the row at
     * mClickPosition and replaces the stored reference.
     */
    private void showCommentListDialog() {
        FragmentManager manager = getChildFragmentManager();
        mCommentListDialogFragment = ExperComListFragment
                .getInstance(mListBean.get(mClickPosition));
        mCommentListDialogFragment.show(manager,
                "comment_list_dialog");
    }

    /**
     * A response with a null list is ignored. Otherwise the loading layout is hidden, and page 1
     * clears mListBean before adding its rows, while later pages append: 10 rows on page 1 and 10
     * on page 2 give 20. Only page 1 decides whether the empty view shows.
     */
    private void showDataOnView(ExperienceBean experienceBean) {
        List<ExperienceBean.ListBean> dataList = experienceBean.list;
        if (dataList != null) {
            refreshLayout.setVisibility(View.GONE);
            if (experienceBean.pager != null && experienceBean.pager.currentPage == 1) {
                mListBean.clear();

                if (dataList.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }
            }
            mListBean.addAll(dataList);
            srl.finishLoadmore();
            srl.finishRefresh();
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_experence_list;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    /**
     * A missing activity counts as finished; the presenter checks this before touching the view
     * after each asynchronous call.
     */
    @Override
    public boolean isViewFinish() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * The dialog's click listener is what sends the unfollow request through the presenter.
     */
    @Override
    public void showCancelAttendDialog(ExperienceBean.ListBean bean) {
        new IOSStyleDialog(getContext(), "确认取消关注？", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPresenter.cancelAttend(bean);
            }
        }).show();
    }

    /**
     * The row is found with indexOf, which relies on the presenter handing back the same bean
     * instance it took from mListBean.
     */
    @Override
    public void notifyItemData(ExperienceBean.ListBean bean) {
        mAdapter.notifyItemChanged(mListBean.indexOf(bean));
    }

    /**
     * Called from the presenter's constructor during initData.
     */
    @Override
    public void setPresenter(ExperienceLsitContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
