/*
 * Shows a user's topics in a pull-to-refresh RecyclerView and loads them lazily, once the fragment
 * is visible and its activity is created. Refresh, load-more and the first load go through
 * mPresenter, which reports back through the View methods here. Adapter clicks open detail
 * screens, send likes and collects to the presenter, or open the login screen for users who are
 * not logged in. Sharing builds a ShareInfoData and shows a ShareDialog. lazyLoad reads
 * getUserVisibleHint plus the viewCreated and dataLoaded flags, so the list setup and first
 * request run at most once.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail.DynamicDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.topic_detail.TopicDetailActivity;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.adapter.PersonSpaceTopicAdapter;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.bean.PersonSpaceTopicBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.ShareDialog;

import java.util.List;

/**
 * 该页面加载标识有1.可见性、2.视图创建、3.数据加载
 */

public class PersonSpaceTopicFragment extends BaseFragment implements PersonSpaceTopicContract.View {

    protected boolean viewCreated;  // 视图创建
    protected boolean userVisible;  // 可见性
    protected boolean dataLoaded;  // 数据加载

    @BindView(R.id.ll_top_refresh)
    LinearLayout llTopRefresh;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private PersonSpaceTopicAdapter mAdapter;
    private PersonSpaceTopicContract.Presenter mPresenter;

    /**
     * The bundle is empty; the viewed user's id comes from the host activity's intent instead (see
     * getTouid).
     */
    public static PersonSpaceTopicFragment newInstance() {
        Bundle bundle = new Bundle();
        PersonSpaceTopicFragment fragment = new PersonSpaceTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_space_all;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The new presenter is not stored here; mPresenter is filled only through setPresenter.
        new PersonSpaceTopicPresenter(this);
    }

    /**
     * 触发数据显示的条件
     */
    private void lazyLoad() {
        // Either event can come first. If setUserVisibleHint(true) arrives before
        // onActivityCreated, this returns, and the later onActivityCreated call does the load.
        // Becoming visible again afterwards does nothing because dataLoaded is true.
        if (!getUserVisibleHint() || !viewCreated || dataLoaded) {
            return;
        }
        // Set before setup, so a second trigger during initView or initData cannot repeat them.
        dataLoaded = true;
        initView();
        initData();
    }

    private void initView() {
        mAdapter = new PersonSpaceTopicAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(mAdapter);

        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        // With no animator, notifyItemChanged in notifityChangeItem redraws a row without
        // animation.
        recyclerView.setItemAnimator(null);

        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_divider_height_6);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Both gestures need mPresenter, which must already be set by the time the user can pull.
        if (null != smartRefreshLayout) {
            // 上拉加载更多
            smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    mPresenter.loadPersonSpaceTopicList();
                }
            });
            // 下拉刷新
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    mPresenter.refreshPersonSpaceTopicList();
                }
            });
        }

        setListener();
    }

    /**
     * The first page is requested as a refresh.
     */
    private void initData() {
        mPresenter.refreshPersonSpaceTopicList();
    }

    private void setListener() {
        mAdapter.setPersonSpaceTopicCallBack(new PersonSpaceTopicAdapter.PersonSpaceTopicCallBack() {
            @Override
            public void topicClick(PersonSpaceTopicBean.ListBean bean, int position) {
                // A missing bean or an empty id shows a toast and does not open the detail screen.
                if (null == bean || TextUtils.isEmpty(bean.id)) {
                    toToastMsg("该内容已被删除");
                    return;
                }

                TopicDetailActivity.start(getContext(), bean.id);
            }

            @Override
            public void topicAndTopicDynamicLike(PersonSpaceTopicBean.ListBean bean, int position) {
                // Users who are not logged in are sent to LoginActivity and the like is not sent.
                if (UserRepository.getInstance().userIsLogin()) {
                    mPresenter.topicAndTopicDynamicLikeClick(position);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }

            @Override
            public void topicAndTopicDynamicCollectClick(PersonSpaceTopicBean.ListBean bean, int position) {
                if (UserRepository.getInstance().userIsLogin()) {
                    mPresenter.topicAndTopicDynamicCollectClick(position);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }

            @Override
            public void topicDynamicClick(PersonSpaceTopicBean.ListBean bean, int position) {
                if (null == bean || TextUtils.isEmpty(bean.id)) {
                    toToastMsg("该内容已被删除");
                    return;
                }

                DynamicDetailActivity.start(getContext(), bean.id);
            }

            @Override
            public void topicShareClick(PersonSpaceTopicBean.ListBean bean, int position) {
                showShareDialog(bean);
            }
        });
    }

    @Override
    public void setPresenter(PersonSpaceTopicContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public boolean isViewFinish() {
        // True once the fragment has no activity or its activity is finishing.
        return null == getActivity() || getActivity().isFinishing();
    }

    @Override
    public String getTouid() {
        // Starts empty, so the result is never null: it stays empty when there is no activity, no
        // intent or no "arg_uid" extra.
        String tmpUid = "";

        if (null != getActivity() && null != getActivity().getIntent()) {
            String uid = getActivity().getIntent().getStringExtra("arg_uid");
            if (!TextUtils.isEmpty(uid)) {
                tmpUid = uid;
            }
        }

        return tmpUid;
    }

    /**
     * 数据列表异常
     *
     * @param message 错误信息
     */
    @Override
    public void proccessErrorData(String message) {
        // Empty messages are not toasted, but the refresh bar, spinners and load-more are still
        // reset.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.toastCenter(getContext(), message);
        }

        if (null != llTopRefresh && llTopRefresh.getVisibility() == android.view.View.VISIBLE) {
            llTopRefresh.setVisibility(android.view.View.GONE);
        }

        if (null != smartRefreshLayout) {
            // A delay of 0 stops the refresh indicator at once.
            smartRefreshLayout.finishRefresh(0);
            smartRefreshLayout.finishLoadmore();
        }

        // After an error, load-more stays off until the presenter turns it on again.
        setLoadMoreStatus(false);
    }

    /**
     * 设置列表数据
     *
     * @param data 列表数据
     */
    @Override
    public void setPersonSpaceTopicListData(List<PersonSpaceTopicBean.ListBean> data) {
        // 当前正处于刷新页面
        if (null != llTopRefresh && llTopRefresh.getVisibility() == android.view.View.VISIBLE) {
            llTopRefresh.setVisibility(android.view.View.GONE);
        }

        // With no rows the empty view is shown and the adapter is left unchanged, so its earlier
        // rows stay in place.
        if (null == data || data.isEmpty()) {
            llNoData.setVisibility(android.view.View.VISIBLE);

            if (null != smartRefreshLayout) {
                smartRefreshLayout.finishRefresh(0);
                smartRefreshLayout.finishLoadmore();
            }

            return;
        }

        // 隐藏无数据布局
        if (null != llNoData) {
            llNoData.setVisibility(android.view.View.GONE);
        }
        // 设置展示数据
        mAdapter.setListData(data);
        // The whole list is redrawn, not just new rows.
        mAdapter.notifyDataSetChanged();

        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh(0);
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setLoadMoreStatus(boolean isLoadMore) {
        if (null != smartRefreshLayout) {
            smartRefreshLayout.setEnableLoadmore(isLoadMore);
        }
    }

    /**
     * 更新item，进行局部刷新
     * @param index 索引值
     */
    @Override
    public void notifityChangeItem(int index) {
        // index is an adapter position passed by the presenter.
        mAdapter.notifyItemChanged(index);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is known to exist only from here on, which is why lazyLoad checks this flag.
        viewCreated = true;
        // 2.视图创建
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view is created; lazyLoad then waits for viewCreated.
        userVisible = isVisibleToUser;
        // 1.可见性
        lazyLoad();
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog(PersonSpaceTopicBean.ListBean dataBean) {
        // The share link depends on topicflg: "02" uses the topicDetails page and anything else
        // uses the topicDynamic page. The item id is then appended, so id "42" with topicflg "01"
        // ends in topicDynamic.html?ndyid=42.
        ShareInfoData shareInfoData = new ShareInfoData();

        // 拼装分享链接
        if (TextUtils.equals(dataBean.topicflg, "02")) {
            shareInfoData.shareUrl = "https://www.topic-share.example/jsp/webh5/topicDetails.html";
        } else {
            shareInfoData.shareUrl = "https://www.topic-share.example/jsp/webh5/topicDynamic.html";
        }

        shareInfoData.shareUrl = shareInfoData.shareUrl + "?ndyid=" + dataBean.id;

        // Tests and splits picsurl; the first comma-separated entry becomes the logo.
        if (TextUtils.isEmpty(dataBean.picsurl)) {
            shareInfoData.logoUrl = "http://static.images.example/bigc/image/20190812/1_162105812454.jpg";
        } else {
            String[] logoArray = dataBean.picsurl.split(",");
            // For example, "a.jpg,b.jpg" gives "a.jpg", and a value with no comma is used whole.
            shareInfoData.logoUrl = logoArray[0];
        }

        String names = dataBean.uname + "：";

        // When content is empty, the title becomes uname followed by "：" and a fixed text; the
        // summary is still the content.
        shareInfoData.title = TextUtils.isEmpty(dataBean.content) ? names + "示例应用" : dataBean.content;
        shareInfoData.summary = dataBean.content;

        ShareDialog shareDialog = new ShareDialog(getContext(), shareInfoData);
        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            // The chosen share type is ignored here.
            @Override
            public void onShare(int shareType) {

            }
        });

        shareDialog.show();
    }
}
