/*
 * Shows one user's forum posts in a pull-to-refresh list inside a lazily loaded page. The fragment
 * creates its presenter in initData3, and the presenter registers itself back through
 * setPresenter. The list, adapter and refresh listeners are set up only on the first visible,
 * view-created pass of lazyLoad, which then requests page one. Refresh and load-more gestures and
 * adapter clicks go to the presenter or open detail screens. The presenter answers through the
 * View methods, which fill the adapter, toggle the empty view and end the refresh spinners.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment;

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
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail.ForumsDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.ImageTextDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.PostDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.QuestionAnswersDetailActivity;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.adapter.PersonSpaceForumAdapter;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.bean.PersonSpaceForumBean;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.ShareDialog;

import java.util.List;

public class PersonSpaceForumFragment extends BaseFragment implements PersonSpaceForumContract.View {

    /**
     * The image, text and container fields below are bound by id from the layout, and are set back
     * to null when the bindings are released.
     */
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
    @BindView(R.id.ll_top_refresh)
    LinearLayout llTopRefresh;

    private PersonSpaceForumAdapter mAdapter;

    private PersonSpaceForumContract.Presenter mPresenter;

    /**
     * The three flags below gate lazyLoad. viewCreated becomes true in onActivityCreated, and
     * dataLoaded becomes true on the first successful pass so that later visibility changes do not
     * rebuild the list.
     */
    protected boolean viewCreated;// 视图是否已经初始化
    protected boolean userVisible;// 此fragment是否对用户可见
    protected boolean dataLoaded;// 数据是否已经加载（防止重复加载）

    public PersonSpaceForumFragment() {
    }

    /**
     * The arguments bundle is empty; the user id is read from the host activity's intent instead
     * (see getTouid).
     */
    public static PersonSpaceForumFragment newInstance() {
        Bundle args = new Bundle();
        PersonSpaceForumFragment fragment = new PersonSpaceForumFragment();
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
        new PersonSpaceForumPresenter(this);
    }

    /**
     * Runs from both onActivityCreated and setUserVisibleHint, so it proceeds only on whichever
     * call first finds the page visible and the view ready. It reads the framework's hint, not the
     * userVisible field. dataLoaded is set before setup so a re-entrant call cannot repeat it.
     */
    private void lazyLoad() {
        // viewCreated && dataLoaded限制initData只加载一次
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            // 初始化数据
            dataLoaded = true;
            initView();
            initData();
        }
    }

    /**
     * Builds the adapter, layout manager, divider and gesture listeners, and must run before any
     * View callback that uses mAdapter.
     */
    private void initView() {
        mAdapter = new PersonSpaceForumAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // With no item animator, notifyItemChanged after a like redraws the row at once, without a
        // cross-fade.
        recyclerView.setItemAnimator(null);
        // The divider drawable supplies the gap between rows; DividerItemDecoration takes its
        // height from the drawable.
        Drawable dra= ContextCompat.getDrawable(getContext(),R.drawable.recyclerview_divider_height_6);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(dra);
        recyclerView.addItemDecoration(divider);

        if(smartRefreshLayout!=null){
            smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Load-more asks for the next page number the presenter holds, and the result
                    // is appended to the list.
                    mPresenter.loadPersonSpaceForumList();
                }
            });
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Refresh resets the presenter to page one, and the page-one response clears
                    // the accumulated list.
                    mPresenter.refreshPersonSpaceForumList();
                }
            });
        }

        setListener();
    }

    /**
     * The first load is a refresh, so it always starts from page one.
     */
    private void initData(){
        mPresenter.refreshPersonSpaceForumList();
    }

    /**
     * Turns adapter clicks into navigation. Each handler checks that the needed id exists and
     * shows a toast instead of opening a screen when it is missing.
     */
    private void setListener() {
        mAdapter.setPersonSpaceForumCallBack(new PersonSpaceForumAdapter.PersonSpaceForumCallBack() {

            @Override
            public void imageClick(List<ImageVideoItem> list, int picIndex) {
                if(list==null||list.isEmpty()){
                    toToastMsg("图片丢失");
                    return;
                }
                // The media browser takes the items as a JSON string, so the whole list is
                // serialized and picIndex selects the starting item.
                Gson gson = new Gson();
                MediaBrowerActivity.start(getContext(),gson.toJson(list),picIndex);
            }


            @Override
            public void videoClick(String localVideoUrl, String netUrl) {
                // Both the local and the network address are required; if either is empty, nothing
                // opens.
                if(TextUtils.isEmpty(localVideoUrl)||TextUtils.isEmpty(netUrl)){
                    toToastMsg("视频丢失");
                    return;
                }
                MediaBrowerActivity.startSingleVideo(getContext(),localVideoUrl,netUrl);
            }

            @Override
            public void invitationForumPostClick(PersonSpaceForumBean.ListBean listBean, int position) {
                if (listBean == null || TextUtils.isEmpty(listBean.fmnewsid)) {
                    toToastMsg("该内容已被删除");
                    return;
                }
                PostDetailActivity.start(getContext(), listBean.fmnewsid);
            }

            @Override
            public void imageForumPostClick(PersonSpaceForumBean.ListBean listBean, int clickItemType, int clickIndex) {
                if (listBean == null || TextUtils.isEmpty(listBean.fmnewsid)) {
                    toToastMsg("该内容已被删除");
                    return;
                }
                ImageTextDetailActivity.start(getContext(), listBean.fmnewsid, clickIndex);
            }

            @Override
            public void questionForumPostClick(PersonSpaceForumBean.ListBean listBean, int position) {
                if (listBean == null || TextUtils.isEmpty(listBean.fmnewsid)) {
                    toToastMsg("该内容已被删除");
                    return;
                }
                QuestionAnswersDetailActivity.start(getContext(), listBean.fmnewsid);
            }

            @Override
            public void forumPostLikeClick(PersonSpaceForumBean.ListBean listBean, int position) {
                // Likes need a logged-in user; otherwise the login screen opens and the like is
                // not retried afterwards.
                if (UserRepository.getInstance().userIsLogin()) {
                    mPresenter.forumPostLikeClick(position);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }

            @Override
            public void gotoForumsDetailClick(PersonSpaceForumBean.ListBean listBean, int position) {
                if (listBean == null || TextUtils.isEmpty(listBean.fmid)) {
                    toToastMsg("论坛获取失败");
                    return;
                }
                ForumsDetailActivity.start(getContext(), listBean.fmid);
            }

            @Override
            public void forumPostShareClick(PersonSpaceForumBean.ListBean listBean, int position) {
                // Only a null item is filtered here; the presenter checks the position again
                // against its own list.
                if (listBean == null) {
                    return;
                }
                mPresenter.forumPostShareClick(position);
            }

        });
    }

    @Override
    public void setPresenter(PersonSpaceForumContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public boolean isViewFinish() {
        // True while the fragment is detached, since getActivity() is then null; presenter
        // callbacks stop early on true.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public String getTouid() {
        // Starts as the empty string, and a missing or empty "arg_uid" extra also yields the empty
        // string, so callers never receive null.
        String uid = "";
        if (getActivity() != null && getActivity().getIntent() != null) {
            uid = getActivity().getIntent().getStringExtra("arg_uid");
            if (TextUtils.isEmpty(uid)){
                uid = "";
            }
        }
        return uid;
    }

    @Override
    public void proccessErrorData(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(getContext(), msg);
        }
        if (llTopRefresh != null && llTopRefresh.getVisibility() == android.view.View.VISIBLE) {
            llTopRefresh.setVisibility(android.view.View.GONE);
        }
        if(smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh(0);
            smartRefreshLayout.finishLoadmore();
        }
        setLoadMoreStatus(false);
    }

    @Override
    public void setPersonSpaceForumListData(List<PersonSpaceForumBean.ListBean> list) {
        if (llTopRefresh != null && llTopRefresh.getVisibility() == android.view.View.VISIBLE) {
            llTopRefresh.setVisibility(android.view.View.GONE);
        }
        if (list == null || list.isEmpty()) {
            llNoData.setVisibility(android.view.View.VISIBLE);
            if(smartRefreshLayout!=null){
                smartRefreshLayout.finishRefresh(0);
                smartRefreshLayout.finishLoadmore();
            }
            return;
        }
        if (llNoData != null) {
            llNoData.setVisibility(android.view.View.GONE);
        }
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
        if(smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh(0);
            smartRefreshLayout.finishLoadmore();
        }

    }

    @Override
    public void setPersonSpaceForumMap(PersonSpaceForumBean.MapBean mapBean) {
        if (mAdapter != null) {
            mAdapter.setPersonSpaceForumMap(mapBean);
        }
    }

    @Override
    public void setLoadMoreStatus(boolean status) {
        if(smartRefreshLayout!=null){
            smartRefreshLayout.setEnableLoadmore(status);
        }
    }

    @Override
    public void notifityChangeItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void showShareDialog(ShareInfoData info) {
        // Any share target chosen closes the dialog; the type code is not used here.
        final ShareDialog dialog = new ShareDialog(getContext(), info);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int type) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 初始化的时候去加载数据
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 在ViewPager中,每次切换到这个Fragment时都会调用,所以要过滤掉不必要的重复加载数据
        userVisible = isVisibleToUser;
        lazyLoad();
    }
}
