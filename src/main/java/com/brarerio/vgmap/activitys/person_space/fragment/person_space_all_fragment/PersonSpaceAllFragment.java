/*
 * Shows one user's mixed feed in a pull-to-refresh list and routes row taps to detail screens.
 * initData3 constructs the presenter with this view, while mPresenter is assigned only in
 * setPresenter. List setup and the first refresh wait in lazyLoad until the view exists
 * (onActivityCreated) and the page is visible to the user (setUserVisibleHint), and run once.
 * Navigation and media viewing are handled here after null and id checks; like, collect and share
 * actions go to the presenter by position, and like and collect first send logged-out users to the
 * login screen. The presenter's replies arrive through the View methods, which fill the adapter,
 * toggle the empty state and end the refresh and load-more animations.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment;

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

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.DynamicCommentActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail.ForumsDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.ImageTextDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.PostDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.QuestionAnswersDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail.DynamicDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.topic_detail.TopicDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.entry_detail.EntryDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter.PersonSpaceAllAdapter;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.ShareDialog;

import java.util.List;

public class PersonSpaceAllFragment extends BaseFragment implements PersonSpaceAllContract.View{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_top_refresh)
    LinearLayout llTopRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private PersonSpaceAllAdapter mAdapter;
    private PersonSpaceAllContract.Presenter mPresenter;
    /**
     * Set in onActivityCreated; together with the visible hint and dataLoaded it gates lazyLoad.
     */
    protected boolean viewCreated;
    /**
     * Recorded on each visibility change, but lazyLoad reads getUserVisibleHint directly.
     */
    protected boolean userVisible;
    /**
     * Once true, lazyLoad never runs setup again for this instance, so the list is built and first
     * loaded only once.
     */
    protected boolean dataLoaded;

    public PersonSpaceAllFragment() {

    }

    /**
     * The arguments bundle is empty; the target user comes from the host activity's intent in
     * getTouid.
     */
    public static PersonSpaceAllFragment newInstance() {

        Bundle args = new Bundle();
        PersonSpaceAllFragment fragment = new PersonSpaceAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_space_all;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        // The presenter is not stored here; mPresenter stays null until setPresenter is called.
        new PersonSpaceAllPresenter(this);
    }

    /**
     * Called from both lifecycle hooks because either may come first. Example: the pager sets the
     * hint to true before the view exists, so viewCreated is false and nothing happens;
     * onActivityCreated then sets viewCreated and setup runs. dataLoaded is set before initView so
     * a later call during setup cannot repeat it.
     */
    private void lazyLoad() {
        if(getUserVisibleHint() && viewCreated && !dataLoaded) {
            dataLoaded = true;
            initView();
            initData();
        }
    }

    private void initView() {
        mAdapter = new PersonSpaceAllAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Turning off change animations and then removing the animator makes notifyItemChanged
        // redraw a row in place with no fade.
        SimpleItemAnimator sia = (SimpleItemAnimator)recyclerView.getItemAnimator();
        if(sia != null){
            sia.setSupportsChangeAnimations(false);
        }
        recyclerView.setItemAnimator(null);
        // Replaces the default divider of DividerItemDecoration with this drawable between
        // vertical rows.
        Drawable drawable = ContextCompat.getDrawable(getContext(),R.drawable.recyclerview_divider_height_6);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        // Pull-up calls loadPersonSpaceAllList and pull-down calls refreshPersonSpaceAllList; the
        // View methods below finish both animations when results or errors arrive.
        if(smartRefreshLayout != null){
            smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    mPresenter.loadPersonSpaceAllList();
                }
            });
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    mPresenter.refreshPersonSpaceAllList();
                }
            });
        }
        // Must follow adapter creation, since setListener registers the callback on mAdapter.
        setListener();
    }

    private void initData() {
        // The first load goes through the refresh path.
        mPresenter.refreshPersonSpaceAllList();
    }

    private void setListener() {
        mAdapter.setPersonSpaceAllCallBack(new PersonSpaceAllAdapter.PersonSpaceAllCallBack() {
            @Override
            public void imageClick(List<ImageVideoItem> mediaList, int position) {
                // The media list is passed as JSON together with the tapped index; a null or empty
                // list only shows a toast.
                if(mediaList != null && !mediaList.isEmpty()){
                    MediaBrowerActivity.start(getContext(),new Gson().toJson(mediaList),position);
                }else{
                    toToastMsg("图片丢失");
                }
            }

            @Override
            public void videoClick(String videoUrl, String cover) {
                // Both the video URL and its cover are required; if either is empty only a toast
                // is shown.
                if(!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(cover)){
                    MediaBrowerActivity.startSingleVideo(getContext(),videoUrl,cover);
                }else{
                    toToastMsg("视频丢失");
                }
            }

            @Override
            public void dynamicToOrgHomeClick(PersonSpaceAllBean.ListBean bean,int position) {
                // Requires dyid even though rbiid picks the organisation; this overload takes the
                // booleans before dyid, unlike the share variant below.
                if(bean != null && !TextUtils.isEmpty(bean.dyid)){
                    new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(),bean.rbiid,false,true,bean.dyid);
                }else{
                    ToastUtil.toastCenter(getContext(),"该动态已失效！");
                }
            }

            @Override
            public void dynamicToPersonClick(PersonSpaceAllBean.ListBean bean,int position) {
                if(bean != null && !TextUtils.isEmpty(bean.dyid)){
                    // Only person-type dynamics open the comment screen; other types with a dyid
                    // do nothing and show no toast.
                    if(bean.isPersonDynamicType()) {
                        Intent intent = new Intent(getContext(), DynamicCommentActivity.class);
                        intent.putExtra("arg_dyid", bean.dyid);
                        intent.putExtra("args_dyflg",true);
                        intent.putExtra("arg_dynamic_position",position);
                        startActivity(intent);
                    }
                }else{
                    ToastUtil.toastCenter(getContext(),"该动态已失效！");
                }

            }

            @Override
            public void newsClick(PersonSpaceAllBean.ListBean bean, int position) {
                // Distinct toasts tell a missing item apart from a missing news id.
                if(bean == null){
                    ToastUtil.toastCenter(getContext(),"资讯数据获取失败");
                }else if(TextUtils.isEmpty(bean.nid)){
                    ToastUtil.toastCenter(getContext(),"资讯编号获取失败");
                }else{
                    InformationDetailActivity.start(getContext(),bean.nid,false,null);
                }
            }

            @Override
            public void signUpClick(PersonSpaceAllBean.ListBean bean, int position) {
                if(bean == null){
                    ToastUtil.toastCenter(getContext(),"报名活动数据获取失败");
                }else if(TextUtils.isEmpty(bean.nid)){
                    ToastUtil.toastCenter(getContext(),"报名活动编号获取失败");
                }else {
                    // Opens the sign-up detail screen by passing nid as "arg_myentrynid".
                    Intent intent = new Intent(getActivity(), EntryDetailActivity.class);
                    intent.putExtra("arg_myentrynid", bean.nid);
                    startActivity(intent);
                }
            }

            @Override
            public void topicClick(PersonSpaceAllBean.ListBean bean, int position) {
                // Topic, topic-dynamic and all three forum post kinds below are keyed by bean.id;
                // a null item or empty id shows the same deleted-content toast.
                if(bean == null || TextUtils.isEmpty(bean.id)){
                    toToastMsg("该内容已被删除");
                }else{
                    TopicDetailActivity.start(getContext(),bean.id);
                }
            }

            @Override
            public void topicDynamicClick(PersonSpaceAllBean.ListBean bean, int position) {
                if(bean == null || TextUtils.isEmpty(bean.id)){
                    toToastMsg("该内容已被删除");
                }else{
                    DynamicDetailActivity.start(getContext(),bean.id);
                }
            }

            @Override
            public void invitationForumPostClick(PersonSpaceAllBean.ListBean bean, int position) {
                if(bean == null || TextUtils.isEmpty(bean.id)){
                    toToastMsg("该内容已被删除");
                }else {
                    PostDetailActivity.start(getContext(),bean.id);
                }
            }

            @Override
            public void imageForumPostClick(PersonSpaceAllBean.ListBean bean, int position, int currentPbotoPosition) {
                if(bean == null || TextUtils.isEmpty(bean.id)){
                    toToastMsg("该内容已被删除");
                }else {
                    // currentPbotoPosition is passed so the detail screen can start at the tapped
                    // photo.
                    ImageTextDetailActivity.start(getContext(),bean.id,currentPbotoPosition);
                }
            }

            @Override
            public void questionForumPostClick(PersonSpaceAllBean.ListBean bean, int position) {
                if(bean == null || TextUtils.isEmpty(bean.id)){
                    toToastMsg("该内容已被删除");
                }else {
                    QuestionAnswersDetailActivity.start(getContext(),bean.id);
                }
            }

            @Override
            public void dynamicLikeClick(PersonSpaceAllBean.ListBean bean, int position) {
                // The presenter receives only the position, so it must look the item up in its own
                // copy of the list; logged-out users go to login instead.
                if(UserRepository.getInstance().userIsLogin()){
                    mPresenter.dynamicLikeClick(position);
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }

            @Override
            public void topicAndTopicDynamicLike(PersonSpaceAllBean.ListBean bean, int position) {
                if(UserRepository.getInstance().userIsLogin()){
                    mPresenter.topicAndTopicDynamicLikeClick(position);
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }

            @Override
            public void forumPostLikeClick(PersonSpaceAllBean.ListBean bean, int position) {
                if(UserRepository.getInstance().userIsLogin()){
                    mPresenter.forumPostLikeClick(position);
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }

            @Override
            public void dynamicShareToOrgHomeClick(PersonSpaceAllBean.ListBean bean,int position) {
                if(bean != null && !TextUtils.isEmpty(bean.dyid)){
                    // Same target as dynamicToOrgHomeClick, but through the overload that takes
                    // the booleans around dyid.
                    new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(),bean.rbiid,true,bean.dyid,true);
                }else{
                    toToastMsg("该动态已被删除");
                }
            }

            @Override
            public void dynamicShareToPersonClick(PersonSpaceAllBean.ListBean bean,int position) {
                if(bean != null && !TextUtils.isEmpty(bean.dyid)){
                    // Same extras as dynamicToPersonClick plus "arg_is_pop_up_share", and without
                    // the person-type check.
                    Intent intent = new Intent(getContext(), DynamicCommentActivity.class);
                    intent.putExtra("arg_dyid", bean.dyid);
                    intent.putExtra("args_dyflg",true);
                    intent.putExtra("arg_dynamic_position",position);
                    intent.putExtra("arg_is_pop_up_share",true);
                    startActivity(intent);
                }else{
                    toToastMsg("该动态已被删除");
                }
            }

            @Override
            public void topicAndTopicDynamicCollectClick(PersonSpaceAllBean.ListBean bean, int position) {
                if(UserRepository.getInstance().userIsLogin()){
                    mPresenter.topicAndTopicDynamicCollectClick(position);
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }

            @Override
            public void gotoForumsDetailClick(PersonSpaceAllBean.ListBean bean, int position) {
                if(bean != null && !TextUtils.isEmpty(bean.fmid)){
                    ForumsDetailActivity.start(getContext(),bean.fmid);
                }else{
                    toToastMsg("论坛获取失败");
                }
            }

            @Override
            public void forumPostShareClick(PersonSpaceAllBean.ListBean bean, int position) {
                // Unlike like and collect, sharing needs no login here; only a null item is
                // rejected.
                if(bean == null){
                    toToastMsg("论坛分享失败");
                }else{
                    mPresenter.forumPostShareClick(position);
                }
            }

        });
    }

    @Override
    public void setPresenter(PersonSpaceAllContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public boolean isViewFinish() {
        // Also true when no activity is attached, such as after detach.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public String getTouid() {
        // Reads "arg_uid" from the host activity's intent and returns "" when the activity, intent
        // or extra is missing or empty, so callers never get null.
        return getActivity() != null && getActivity().getIntent() != null ? (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("arg_uid")) ? "" : getActivity().getIntent().getStringExtra("arg_uid")) : "";
    }

    @Override
    public void proccessErrorData(String msg) {
        // An empty message shows no toast, but the rest of the cleanup still runs.
        if(!TextUtils.isEmpty(msg))ToastUtil.toastCenter(getContext(),msg);
        if(llTopRefresh != null && llTopRefresh.getVisibility() == android.view.View.VISIBLE){
            llTopRefresh.setVisibility(android.view.View.GONE);
        }
        // Both animations are ended because either refresh or load more may have started the
        // request; finishRefresh(0) closes the header with no delay.
        if(smartRefreshLayout != null){
            smartRefreshLayout.finishRefresh(0);
            smartRefreshLayout.finishLoadmore();
        }
        // After any error load more is disabled, so only pull-to-refresh remains until load more
        // is enabled again.
        setLoadMoreStatus(false);
    }

    @Override
    public void setPersonSpaceAllListData(List<PersonSpaceAllBean.ListBean> listData) {
        if(llTopRefresh != null && llTopRefresh.getVisibility() == android.view.View.VISIBLE){
            llTopRefresh.setVisibility(android.view.View.GONE);
        }
        // A null or empty list shows the no-data view and leaves the adapter's current rows
        // unchanged.
        if(listData == null || listData.isEmpty()){
            llNoData.setVisibility(android.view.View.VISIBLE);
            if(smartRefreshLayout != null){
                smartRefreshLayout.finishRefresh(0);
                smartRefreshLayout.finishLoadmore();
            }
        }else{
            if(llNoData != null) {
                llNoData.setVisibility(android.view.View.GONE);
            }
            // The whole list is replaced and fully redrawn, so the presenter must pass the
            // complete list on load more as well as on refresh.
            mAdapter.setListData(listData);
            mAdapter.notifyDataSetChanged();
            if(smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh(0);
                smartRefreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void setPersonSpaceAllMap(PersonSpaceAllBean.MapBean mapBean) {
        // mAdapter is null before lazyLoad runs, so a map delivered earlier is dropped.
        if(mAdapter != null)mAdapter.setPersonSpaceMap(mapBean);
    }

    @Override
    public void setLoadMoreStatus(boolean enabled) {
        if(smartRefreshLayout != null)smartRefreshLayout.setEnableLoadmore(enabled);
    }

    @Override
    public void notifityChangeItem(int position) {
        // With no item animator, the changed row is redrawn immediately.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onCreateView, so the bound views exist when lazyLoad may call
        // initView.
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; lazyLoad's viewCreated check covers that
        // order.
        userVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void showShareDialog(ShareInfoData infoData) {
        final ShareDialog dialog = new ShareDialog(getContext(), infoData);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int position) {
                // Whatever position is reported, the listener only dismisses the dialog.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
