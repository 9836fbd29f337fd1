/*
 * Shows a topic's like and reply notifications as a paged RecyclerView list, driven by
 * SpecialAssistPresenter. During initViews3 the fragment builds the presenter, which registers
 * itself back through setPresenter. It then wires the adapter and the load-more listener and asks
 * for the first page. The presenter pushes results back through the contract methods.
 * adapterNotify hands the presenter's running list to the adapter, and setNoDataView swaps in the
 * empty state. A tapped row is marked read locally and opens a detail screen chosen by its type
 * and mcType codes.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.fragment_assist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.TeacherDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.message_notify.adapter.SpecialMsgAssistAdapter;
import com.brarerio.vgmap.activitys.special_topic.message_notify.adapter.SpecialMsgAssistViewHolder;
import com.brarerio.vgmap.activitys.special_topic.message_notify.bean.SpecialMsgAssistBean;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.DetailsOfPostActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail.MonthLinkDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.MonthDynamicDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.GoodCourseDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail.CourseLinkDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.VideoCourseDetailActivity;
import com.brarerio.vgmap.activitys.visitor_records.base_fragment.BaseLazyFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_manager.HomeRedManager;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

public class SpecialAssistFragment extends BaseLazyFragment implements SpecialAssistConrtact.View {

    @BindView(R.id.rv_allassist)
    RecyclerView rvAllassist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    private SpecialMsgAssistAdapter mAdapter;
    private SpecialAssistConrtact.Presenter mPresenter;


    /**
     * Builds the fragment with an empty argument Bundle. The topic id is read later from the host
     * activity's intent, not from these arguments.
     */
    public static SpecialAssistFragment newInstance() {

        Bundle args = new Bundle();
        SpecialAssistFragment fragment = new SpecialAssistFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_special_assist;
    }

    /**
     * Order matters here. The presenter constructor calls setPresenter, so mPresenter is set
     * before refreshData runs at the end of this method. If refreshData were called before the
     * presenter was created, mPresenter would still be null.
     */
    @Override
    protected void initViews3() {
        new SpecialAssistPresenter(this);
        mAdapter = new SpecialMsgAssistAdapter();
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SpecialMsgAssistBean.ListBean>() {
            @Override
            public void onItemClick(SpecialMsgAssistBean.ListBean data, int position) {
                // Marks the row read locally by setting redsta to the HAS_READ value, so isNewSta
                // turns false. notifyItemChanged then redraws just that row.
                data.redsta="00";
                mAdapter.notifyItemChanged(position);
                // Route for the month-post types. mcType picks the screen: TYPE_POST opens
                // DetailsOfPostActivity, TYPE_OUTLINK opens the link page and TYPE_DYNAMIC opens
                // the dynamic page. Each is passed postId.
                if (data.isAssistMonth() || data.isReplyMonth()) {
                    if (data.isPostOrImgtexType()) {
                        DetailsOfPostActivity.start(getContext(),data.postId);
                    }
                    if (data.isOutLinkType()) {
                        MonthLinkDetailActivity.start(getContext(),data.postId);
                    }
                    if (data.isDynamicOrLocalType()) {
                        MonthDynamicDetailActivity.start(getContext(),data.postId);
                    }
                }
                // Route for the course types. For example, a row with type "02" and mcType "01"
                // passes isPostOrImgtexType and opens VideoCourseDetailActivity with postId and
                // uid.
                if (data.isAssistCource()||data.isReplyCource()) {
                    //动态
                    if (data.isDynamicOrLocalType()) {
                        GoodCourseDetailActivity.start(getContext(),data.postId);
                    }
                    //外链
                    if (data.isOutLinkType()) {
                        CourseLinkDetailActivity.start(getContext(),data.postId);
                    }
                    //视频
                    if (data.isPostOrImgtexType()) {
                        VideoCourseDetailActivity.start(getContext(),data.postId,data.uid);
                    }

                }
                // For type TYPE_ASSIST_TEC, mcType is not consulted and the teacher page opens
                // with postId.
                if (data.isAssistTec()) {
                    TeacherDetailActivity.start(getContext(),data.postId,true,false);
                }
            }
        });
        // Registers a logo-tap callback whose body does nothing.
        mAdapter.setCallBack(new SpecialMsgAssistViewHolder.LogoCallBack() {
            @Override
            public void logoClick(SpecialMsgAssistBean.ListBean data, int position) {
            }
        });
        // Turning off change animations stops the row from cross-fading when notifyItemChanged
        // redraws it after a tap. The cast assumes the RecyclerView's default item animator is a
        // SimpleItemAnimator.
        rvAllassist.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvAllassist.getItemAnimator()).setSupportsChangeAnimations(false);
        rvAllassist.setAdapter(mAdapter);
        // Pages after the first come only from this listener. The presenter enables it through
        // setEnableLoadMore when more than one page exists.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.loadMore();
            }
        });
        mPresenter.refreshData();
    }

    @Override
    public void setPresenter(SpecialAssistConrtact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public boolean isViewFinished() {
        // Returns true when the fragment is detached or the host activity is finishing. The
        // presenter checks this before every view call from its load callbacks.
        return getActivity()==null||getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public void setEnableLoadMore(boolean isEnableLoadMore) {
        refreshLayout.setEnableLoadmore(isEnableLoadMore);
    }

    /**
     * Shows the empty view and hides both the refresh layout and rlRefresh. The presenter calls
     * this only when the first page comes back empty.
     */
    @Override
    public void setNoDataView() {
        noDataView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void adapterNotify() {

        refreshLayout.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        mAdapter.setListData(mPresenter.getCommentList());
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
        rlRefresh.setVisibility(View.GONE);
        // Asks the HomeRedManager singleton to re-query through getHomeAttentionRedNumber after
        // the list updates.
        HomeRedManager.getInstance().getHomeAttentionRedNumber();
    }

    /**
     * Reads the "arg_stid" extra from the host activity's intent and returns "" when it is null or
     * empty. The activity must be attached, because getActivity() is dereferenced directly.
     */
    @Override
    public String getStid() {
        String stid = getActivity().getIntent().getStringExtra("arg_stid");
        return TextUtils.isEmpty(stid)?"":stid;
    }
}
