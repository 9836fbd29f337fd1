/*
 * Shows a paged list of another user's circle posts in a RecyclerView inside a pull-to-refresh
 * layout, and loads nothing until the fragment has both a created activity and a true visible
 * hint. When both hold, lazyLoad builds the adapter and listeners and asks the presenter for page
 * one. The presenter then calls back into the setters here with the whole accumulated list, the
 * map data and whether more pages exist. Pull-down refresh restarts paging and pull-up fetches the
 * next page. Taps on items open media, organisation or post-detail screens, or send a like through
 * the presenter, and a logged-out user is sent to login instead.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment;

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
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.adapter.PersonSpaceCircleAdapter;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.bean.PersonSpaceCircleBean;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.List;

public class PersonSpaceCircleFragment extends BaseFragment implements PersonSpaceCircleContract.View {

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

    /**
     * Null until lazyLoad first runs initView, so setPersonSpaceCircleMap checks for null before
     * using it.
     */
    private PersonSpaceCircleAdapter mAdapter;
    /**
     * Assigned when the presenter's constructor calls setPresenter on this view, which happens
     * inside initData3.
     */
    private PersonSpaceCircleContract.Presenter mPresenter;

    /**
     * whether the view is prepared for lazy loading
     */
    protected boolean viewCreated;
    /**
     * whether the fragment is currently visible to the user
     */
    protected boolean userVisible;
    /**
     * whether the data is loaded already
     */
    protected boolean dataLoaded;

    /**
     * The arguments bundle stays empty, because the target user id is read from the host
     * activity's intent in getTouid.
     */
    public static PersonSpaceCircleFragment newInstance(){
        Bundle bundle = new Bundle();
        PersonSpaceCircleFragment fragment = new PersonSpaceCircleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_space_all;
    }

    @Override
    public void setPresenter(PersonSpaceCircleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData3(@Nullable Bundle bundle) {
        super.initData3(bundle);
        // The presenter object is not stored here; its constructor registers itself through
        // setPresenter, and that reference keeps it reachable.
        new PersonSpaceCirclePresenter(this);
    }

    /**
     * Called from both onActivityCreated and setUserVisibleHint, since either may come last. Only
     * a call that finds the hint true and the view created does the setup, and only once. Example:
     * in a pager, setUserVisibleHint(true) arriving before the activity is created returns at the
     * second check, and onActivityCreated later finishes the job.
     */
    private void lazyLoad() {
        if(!getUserVisibleHint()){
            return;
        }
        if(!viewCreated){
            return;
        }
        if(!dataLoaded){
            // The flag is set before the setup runs, so a second qualifying callback can't build
            // the adapter and listeners twice.
            dataLoaded = true;
            initView();
            initData();
        }
    }

    private void initView(){
        mAdapter = new PersonSpaceCircleAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Change animations are switched off, and then the animator is removed entirely. As a
        // result, notifyItemChanged after a like redraws the row with no item animation.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
        recyclerView.setItemAnimator(null);
        // Puts the drawable as the gap between rows of the vertical list.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_divider_height_6);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);

        if(smartRefreshLayout!=null) {
            smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Requests whatever page the presenter's counter now holds, which its previous
                    // load has already advanced.
                    mPresenter.loadPersonSpaceCircleList();
                }
            });

            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Resets the presenter's page counter to 1 and reloads, so the first response
                    // clears the accumulated list.
                    mPresenter.refreshPersonSpaceCircleList();

                }
            });
        }

        setListener();
    }

    private void setListener() {
        mAdapter.setPersonSpaceCircleCallBack(new PersonSpaceCircleAdapter.PersonSpaceCircleCallBack() {
            @Override
            public void imageClick(List<ImageVideoItem> imageList, int index) {
                // The media browser takes the whole image list as a JSON string plus the index of
                // the tapped image.
                if(imageList != null && !imageList.isEmpty()){
                    Gson gson = new Gson();
                    String sourceListJson = gson.toJson(imageList);
                    MediaBrowerActivity.start(getContext(), sourceListJson, index);
                } else {
                    toToastMsg("图片丢失");
                }
            }

            @Override
            public void videoClick(String url, String thumbnailUrl) {
                // Both the video url and its thumbnail are needed; if either is missing, a toast
                // is shown instead.
                if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(thumbnailUrl)){
                    MediaBrowerActivity.startSingleVideo(getContext(), url, thumbnailUrl);
                } else {
                    toToastMsg("视频丢失");
                }

            }

            @Override
            public void dynamicToOrgHomeClick(PersonSpaceCircleBean.ListBean listBean, int position) {
                // Only the post id is checked here, while the org id rbiid is passed along as it
                // is.
                if(listBean != null && !TextUtils.isEmpty(listBean.dyid)){
                    new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(),listBean.rbiid,false,true,listBean.dyid);
                } else {
                    ToastUtil.toastCenter(getContext(), "该动态已失效！");
                }
            }

            @Override
            public void dynamicToPersonClick(PersonSpaceCircleBean.ListBean listBean, int position) {
                if(listBean != null && !TextUtils.isEmpty(listBean.dyid)){
                    // Posts that are not of the person type are ignored without feedback.
                    if(listBean.isPersonDynamicType()){
                        Intent intent = new Intent(getContext(),DynamicCommentActivity.class);
                        intent.putExtra("arg_dyid", listBean.dyid);
                        intent.putExtra("args_dyflg", true);
                        intent.putExtra("arg_dynamic_position", position);
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.toastCenter(getContext(), "该动态已失效！");
                }
            }

            @Override
            public void dynamicLikeClick(PersonSpaceCircleBean.ListBean listBean, int position) {
                // The presenter finds the item by position in its own list, so listBean itself is
                // not passed on.
                if(UserRepository.getInstance().userIsLogin()){
                    //调用接口点赞
                    mPresenter.dynamicLikeClick(position);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void dynamicShareToOrgHomeClick(PersonSpaceCircleBean.ListBean listBean, int position) {
                if(listBean != null && !TextUtils.isEmpty(listBean.dyid)){
                    // This calls a different parameter order from the org-home tap above, with the
                    // post id third and a trailing boolean.
                    new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(),listBean.rbiid,true,listBean.dyid,true);
                }else {
                    toToastMsg("该动态已被删除");
                }

            }

            @Override
            public void dynamicShareToPersonClick(PersonSpaceCircleBean.ListBean listBean, int position) {
                //跳转到动态详情界面并弹出分享选项框
                if(listBean != null && !TextUtils.isEmpty(listBean.dyid)){
                    Intent intent = new Intent(getContext(),DynamicCommentActivity.class);
                    intent.putExtra("arg_dyid", listBean.dyid);
                    intent.putExtra("args_dyflg", true);
                    intent.putExtra("arg_dynamic_position", position);
                    // The extra extra tells the detail screen to open its share options on
                    // arrival; the other extras match the person-post tap.
                    intent.putExtra("arg_is_pop_up_share", true);
                    startActivity(intent);
                }else {
                    toToastMsg("该动态已被删除");
                }
            }
        });
    }

    private void initData(){
        mPresenter.refreshPersonSpaceCircleList();
    }


    @Override
    public String getTouid() {
        // Returns an empty string rather than null when there is no activity, no intent or no
        // arg_uid extra, so the presenter always passes a non-null target id.
        String uid = "";
        if(getActivity() !=null && getActivity().getIntent() != null){
            uid = getActivity().getIntent().getStringExtra("arg_uid");
        }
        if(TextUtils.isEmpty(uid)){
            uid = "";
        }
        return uid;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public boolean isViewFinish() {
        // A detached fragment counts as finished, and the presenter then discards a successful
        // response instead of touching views.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void proccessErrorData(String msg) {
        // An empty message shows no toast, but the refresh state is still reset.
        if(!TextUtils.isEmpty(msg)){
            ToastUtil.toastCenter(getContext(), msg);
        }
        if(llTopRefresh !=null && llTopRefresh.getVisibility() == android.view.View.VISIBLE){
            llTopRefresh.setVisibility(android.view.View.GONE);
        }
        if(smartRefreshLayout != null){
            // Both spinners are stopped whichever gesture started the request, and finishRefresh
            // gets a zero delay.
            smartRefreshLayout.finishRefresh(0);
            smartRefreshLayout.finishLoadmore();
        }
        // Load-more is disabled after any error, so pull-up stays off until a successful response
        // turns it back on.
        setLoadMoreStatus(false);
    }

    @Override
    public void setPersonSpaceCircleListData(List<PersonSpaceCircleBean.ListBean> listBeans) {
        if(llTopRefresh != null && llTopRefresh.getVisibility() == android.view.View.VISIBLE){
            llTopRefresh.setVisibility(android.view.View.GONE);
        }
        // Null or empty shows the no-data panel and leaves the adapter holding its earlier data.
        if(listBeans == null || listBeans.isEmpty()){
            llNoData.setVisibility(android.view.View.VISIBLE);
            if(smartRefreshLayout != null){
                smartRefreshLayout.finishRefresh(0);
                smartRefreshLayout.finishLoadmore();
            }
        } else {
            if(llNoData != null){
                llNoData.setVisibility(android.view.View.GONE);
            }
            mAdapter.setListData(listBeans);
            mAdapter.notifyDataSetChanged();
            if(smartRefreshLayout != null){
                smartRefreshLayout.finishRefresh(0);
                smartRefreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void setPersonSpaceCircleMap(PersonSpaceCircleBean.MapBean mapBean) {
        if(mAdapter != null){
            mAdapter.setPersonSpaceCircleMap(mapBean);
        }
    }


    @Override
    public void setLoadMoreStatus(boolean hasMore) {
        if(smartRefreshLayout != null){
            // Turns pull-up loading on or off; the presenter sets it from currentPage versus
            // totalPage on each response.
            smartRefreshLayout.setEnableLoadmore(hasMore);
        }
    }

    @Override
    public void notifityChangeItem(int currentPosition) {
        // The position is an index into the presenter's list, which is the list last handed to the
        // adapter.
        mAdapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view ready, then tries the lazy load in case the visible hint already arrived.
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // lazyLoad reads getUserVisibleHint itself, so each hint change retries the setup until it
        // has run once.
        lazyLoad();
    }
}
