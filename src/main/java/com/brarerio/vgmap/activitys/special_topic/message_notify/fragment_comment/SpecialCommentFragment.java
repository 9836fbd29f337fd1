/*
 * Shows a paged list of comment and reply notifications for one topic and lets the user open the
 * commented item or reply to it. initViews3 builds the presenter, which registers itself back
 * through setPresenter. It then wires the adapter, the row callbacks and load-more before asking
 * for the first page. The presenter fills its own list and calls adapterNotify or setNoDataView,
 * which switch between the list and the empty view. A reply typed in a dialog goes to the
 * presenter's post or course send method, chosen by the row's comment category.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.fragment_comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.TeacherDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.message_notify.adapter.SpecialMsgCommentAdapter;
import com.brarerio.vgmap.activitys.special_topic.message_notify.adapter.SpecialMsgCommentViewHolder;
import com.brarerio.vgmap.activitys.special_topic.message_notify.bean.SpecialMsgCommentBean;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.DetailsOfPostActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail.MonthLinkDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.MonthDynamicDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.GoodCourseDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail.CourseLinkDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.VideoCourseDetailActivity;
import com.brarerio.vgmap.activitys.visitor_records.base_fragment.BaseLazyFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_manager.HomeRedManager;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

public class SpecialCommentFragment extends BaseLazyFragment implements SpecialCommentCotract.View {
    @BindView(R.id.rv_allcomment)
    RecyclerView rvAllcomment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    /**
     * Set only by setPresenter, which the presenter's constructor calls inside initViews3; null
     * before that.
     */
    private SpecialCommentCotract.Presenter mPresenter;

    private SpecialMsgCommentAdapter mAdapter;

    /**
     * The bundle stays empty because getStid reads the topic id from the host activity's intent,
     * not from fragment arguments.
     */
    public static SpecialCommentFragment newInstance(){
        Bundle bundle = new Bundle();
        SpecialCommentFragment fragment = new SpecialCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_special_comment;
    }

    @Override
    protected void initViews3() {
        // The constructor calls setPresenter, so mPresenter is already set when the following
        // lines use it.
        new SpecialCommentPresenter(this);
        mAdapter = new SpecialMsgCommentAdapter();
        rvAllcomment.setLayoutManager(new LinearLayoutManager(getContext()));

        SimpleItemAnimator animator= (SimpleItemAnimator) rvAllcomment.getItemAnimator();
        animator.setSupportsChangeAnimations(false);//防止每次刷新列表的时候闪烁
        rvAllcomment.setAdapter(mAdapter);
        // Gives the adapter the presenter's list, which is still empty here; adapterNotify passes
        // it again after each load.
        mAdapter.setListData(mPresenter.getCommentList());
        // A logo tap opens the item the notification refers to, passing bean.mcid. The target is
        // chosen first by the month, course or teacher category checks and then by the
        // content-type checks.
        mAdapter.setCallBack(new SpecialMsgCommentViewHolder.LogoCallBack() {
            @Override
            public void logoClick(SpecialMsgCommentBean.ListBean bean,int pos) {
                // Sets redsta to "00" and rebinds only this row, so its state is redrawn before
                // navigating.
                bean.redsta = "00";
                mAdapter.notifyItemChanged(pos);
                if(bean.isCommentMonth()||bean.isReplyMonth()){
                    if(bean.isPostOrImgtexType()){
                        DetailsOfPostActivity.start(getContext(),bean.mcid);
                    }
                    if(bean.isOutLinkType()){
                        MonthLinkDetailActivity.start(getContext(),bean.mcid);
                    }
                    if(bean.isDynamicOrLocalType()){
                        MonthDynamicDetailActivity.start(getContext(),bean.mcid);
                    }
                }

                // Course items map the types differently from month items: dynamic/local opens the
                // course detail, and post/imgtex opens the video course detail, which also takes
                // bean.uid.
                if(bean.isCommentCource() || bean.isReplyCource()){
                    if(bean.isDynamicOrLocalType()){
                        GoodCourseDetailActivity.start(getContext(),bean.mcid);
                    }
                    if(bean.isOutLinkType()){
                        CourseLinkDetailActivity.start(getContext(),bean.mcid);
                    }
                    if(bean.isPostOrImgtexType()){
                        VideoCourseDetailActivity.start(getContext(), bean.mcid, bean.uid);
                    }
                }

                if(bean.isCommentTec()){
                    TeacherDetailActivity.start(getContext(), bean.mcid, true, false);
                }
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SpecialMsgCommentBean.ListBean>(){

            @Override
            public void onItemClick(SpecialMsgCommentBean.ListBean model, int pos) {
                // A logged-out user is sent to login and the row is left unchanged.
                if(!UserRepository.getInstance().userIsLogin()){
                    LoginActivity.start(getContext());
                }else{
                    //弹出小黑条回复
                    model.redsta = "00";
                    mAdapter.notifyItemChanged(pos);
                    // showCommentReplyDialog only has branches for month and course items, so a
                    // teacher comment opens the teacher page instead of a reply dialog.
                    if(!model.isCommentTec()) {
                        showCommentReplyDialog(model);
                    }else{
                        TeacherDetailActivity.start(getContext(), model.mcid, true, false);
                    }
                }
            }
        });

        // The presenter turns load-more on when the first page reports more than one page, and off
        // when the source reports no more data.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }
        });

        // The first page is requested last, after the adapter and listeners exist, because results
        // come back through adapterNotify or setNoDataView.
        mPresenter.refreshData();
    }

    @Override
    public void setPresenter(SpecialCommentCotract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public boolean isViewFinished() {
        // True when the fragment is detached or its activity is finishing; the presenter skips all
        // view calls in that case.
        return getActivity()==null||getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public void setEnableLoadMore(boolean enableLoaderMore) {
        refreshLayout.setEnableLoadmore(enableLoaderMore);
    }

    @Override
    public void setNoDataView() {
        // Used for an empty first page: hides the list container and rlRefresh and shows the
        // no-data view.
        refreshLayout.setVisibility(android.view.View.GONE);
        noDataView.setVisibility(android.view.View.VISIBLE);
        rlRefresh.setVisibility(android.view.View.GONE);
    }

    @Override
    public void adapterNotify() {
        // Reverses setNoDataView, then rebinds the whole list and stops the load-more spinner,
        // since a page may have cleared the list or appended to it.
        refreshLayout.setVisibility(android.view.View.VISIBLE);
        noDataView.setVisibility(android.view.View.GONE);
        mAdapter.setListData(mPresenter.getCommentList());
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
        rlRefresh.setVisibility(android.view.View.GONE);

        // Each list update also asks HomeRedManager to fetch its home attention red number again.
        HomeRedManager.getInstance().getHomeAttentionRedNumber();
    }

    @Override
    public String getStid() {
        // Null or empty becomes "", so the stid request parameter is never null.
        String stid = getActivity().getIntent().getStringExtra("arg_stid");
        if(TextUtils.isEmpty(stid)){
            return  "";
        }
        return stid;
    }

    /**
     * Opens a reply dialog titled with the author's name; the presenter asks for login first and
     * sends nothing when the text is empty.
     */
    public void showCommentReplyDialog(SpecialMsgCommentBean.ListBean model){
        DialogUtil.showCommentDetailReplyDialog(getContext(), "回复 "+model.uname, 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String content) {

                if(model.isCommentMonth() || model.isReplyMonth()) {//回复动态评论或者动态的子评论
                    // A top-level comment passes model.commentId in the second slot, and a
                    // sub-reply passes model.tocoid there. Both pass mcid first, uid third, an
                    // empty mcidList and type "01".
                    if (model.isCommentMonth())
                        mPresenter.commentPostOrDiscussitem(model.mcid, model.commentId, model.uid, content, "", "01");
                    else {
                        mPresenter.commentPostOrDiscussitem(model.mcid, model.tocoid, model.uid, content, "", "01");
                    }
                }
                // Same argument layout as above, but sent through the course-side request.
                if(model.isCommentCource() || model.isReplyCource()) {//回复课程评论或者课程的子评论
                    if (model.isCommentCource())
                        mPresenter.commentCourseOrDiscussitem(model.mcid, model.commentId, model.uid, content, "", "01");
                    else {
                        mPresenter.commentCourseOrDiscussitem(model.mcid, model.tocoid, model.uid, content, "", "01");
                    }
                }

            }

            @Override
            public void dismissCallBack() {

            }
        });
    }
}
