/*
 * Bottom dialog that lists the comments of one feed item page by page and hosts the write, reply,
 * like, open-detail and delete actions. getInstance packs the item and an org-membership flag into
 * the arguments. onCreateView binds the views, and initView builds the adapter and listeners
 * before initData reads the arguments, creates the presenter and the paged data source, and starts
 * the first load. Loaded pages reach handlerData through LiveData. A RefreshCommentEvent on RxBus
 * (posted after publishing or deleting) adjusts the shown count and reloads from the first page.
 * Row actions go to mPresenter, which calls back deleteDialog, showMsg and the HUD methods.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment_list;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.call_comment_detail.CallCommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply.DynamicCommentReplyActivity;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment.CommentDialogFragment;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment_list.adapter.CommentListDialogAdaper;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment_list.adapter.CommentListDialogViewHolder;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.DynamicCommentBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RefreshCommentEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class CommentListDialogFragment extends DialogFragment implements CommentListContract.View {

    public static final String ARG_TOCOID = "arg_tcoid";
    public static final String ARG_TONAME = "arg_toname";
    public static final String ARG_TOUID = "arg_touid";
    public static final String ARG_DY_DATA = "arg_dydata";
    public static final String ARG_ISREPLY = "arg_isreply";

    public static final String ARG_COMMENT_DATA = "arg_com_data";
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    @BindColor(R.color.color_006)
    int redColor;

    private Unbinder unbinder;

    /**
     * Pages comments from the server. Built in initData, and its LiveData feeds handlerData.
     */
    private BaseListLiveDataSource<DynamicCommentBean> mListDataSource;
    private CommentListDialogAdaper mAdapter;
    /**
     * Accumulates all loaded pages. It is cleared on the first page and handed to the adapter as
     * the same list instance.
     */
    private List<DynamicCommentBean.ListBean> mListBean = new ArrayList<>();

    private KProgressHUD mHud;
    /**
     * Holds the most recently opened write/reply dialog. Every open reuses the tag
     * "comment_list_dialog".
     */
    private CommentDialogFragment mCommentDialogFragment;

    private CommentListContract.Presenter mPresenter;
    private OrgDynamicDetailBean.ListBean mDydata;
    /**
     * 是否是同一组织成员
     */
    private boolean mIsMyOrg = false;

    /**
     * The membership flag is stored under the literal key "ismyorg", which initData reads back,
     * next to the serialized item under ARG_DY_DATA.
     */
    public static CommentListDialogFragment getInstance(OrgDynamicDetailBean.ListBean dydata, boolean isMyOrg) {
        CommentListDialogFragment fragment = new CommentListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ismyorg", isMyOrg);
        bundle.putSerializable(ARG_DY_DATA, dydata);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment_list, container);//绑定布局
        unbinder = ButterKnife.bind(this, view);
        // initView must run first: it creates mAdapter and mHud, which the data callbacks and
        // presenter calls started in initData rely on.
        initView();
        initData();
        return view;
    }

    private void initData() {
        // The instance is not kept here; mPresenter is set only when setPresenter is called.
        new CommentListPresenter(this);
        // Relies on the arguments written by getInstance. mDydata is used throughout, so a missing
        // item fails right here at the count text.
        mDydata = (OrgDynamicDetailBean.ListBean) getArguments().getSerializable(ARG_DY_DATA);
        mIsMyOrg = getArguments().getBoolean("ismyorg");
        tvCommentNum.setText("共"+mDydata.comcnt+"条评论");
        // The ids are captured once, so later requests always use the item the dialog was opened
        // with.
        final String dyid = mDydata.dyid;
        final String cid = mDydata.cid;
        // Not cached: isCacheable is false and getCacheKey is null, so every open and every
        // refresh hits the network.
        mListDataSource = new BaseListLiveDataSource<DynamicCommentBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                // Call items (type "03") use the call-comment list endpoint; every other type uses
                // the dynamic comment endpoint.
                if(TextUtils.equals(mDydata.type,"03")){
                    return "code/appMapListCallcomment";
                }else{
                    return "code/appMapGetRbidynamic";
                }
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // A logged-out user sends uid as an empty string rather than omitting it. Exactly
                // one of cid or dyid is sent, matching the chosen endpoint.
                Map<String, String> param = new HashMap<>();
                if (UserRepository.getInstance().userIsLogin()) {
                    param.put("uid", UserRepository.getInstance().getUid());
                } else {
                    param.put("uid", "");
                }
                if(TextUtils.equals(mDydata.type,"03")){
                    param.put("cid", cid);
                }else{
                    param.put("dyid", dyid);
                }

                return param;
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Listener callbacks can arrive after the host activity is gone, so the views are
                // touched only while it is alive.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                srl.finishLoadmore();
                // Load-more stays disabled after the last page until a refresh event enables it
                // again.
                srl.setEnableLoadmore(false);
            }

            @Override
            public void onLoadError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Stops both indicators, because an error may come from either the initial or
                // event-driven refresh or a load-more.
                srl.finishLoadmore();
                srl.finishRefresh();
                ToastUtil.toastCenter(getActivity(), message);
            }
        });
        // Observed with the fragment as lifecycle owner, so pages are delivered only while the
        // fragment is active.
        mListDataSource.getListLiveData().observe(this, new Observer<DynamicCommentBean>() {
            @Override
            public void onChanged(@NonNull DynamicCommentBean commentListBean) {
                handlerData(commentListBean);
            }
        });
        // First load; refresh is triggered in code because the pull-to-refresh gesture is disabled
        // in initView.
        mListDataSource.onPullToRefresh();

        RxBusUtils.registerWithOnDestoryRelease(this,this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // All bus objects arrive here, but only RefreshCommentEvent is handled. isDelete
                // false adds one and true subtracts one, so comcnt 5 becomes 6 after a new comment
                // and reads "共6条评论". The list then restarts from page one.
                if (o instanceof RefreshCommentEvent) {
                   if(!((RefreshCommentEvent) o).isDelete) {
                       mDydata.comcnt = mDydata.comcnt+1;
                   }else{
                       mDydata.comcnt = mDydata.comcnt-1;
                   }
                    tvCommentNum.setText("共"+mDydata.comcnt+"条评论");
                    srl.setEnableLoadmore(true);
                    mListDataSource.onPullToRefresh();
                }

            }
        }, new Action1<Throwable>() {
            // Subscription errors are ignored.
            @Override
            public void call(Throwable throwable) {

            }
        }));
    }


    /**
     * A null list hides the refresh placeholder but leaves the list and indicators unchanged. A
     * first page replaces the contents, and later pages append to it.
     */
    private void handlerData(@NonNull DynamicCommentBean commentListBean) {
        rlRefresh.setVisibility(View.GONE);
        List<DynamicCommentBean.ListBean> list = commentListBean.list;
        if(list != null){
            if (mListDataSource.isFirstPage()) {
                mListBean.clear();
            }
            srl.setVisibility(View.VISIBLE);
            mListBean.addAll(list);
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();
            srl.finishLoadmore();
            srl.finishRefresh();
        }

    }

    private void initView() {
        mHud = HUDUtils.createLight(getContext());
        // Only load-more is available to the user; refreshes happen through onPullToRefresh calls.
        srl.setEnableRefresh(false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
        int phoneHeight = ViewUtils.getPhoneHeight(getContext());
        // The container takes 70% of the screen height; for a 2000 px screen that is 1400 px.
        params.height = (int) (phoneHeight*0.7);
        rlContainer.setLayoutParams(params);
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mListDataSource.onPullToLoadMore();
            }
        });
        // Opens the composer in top-level comment mode (false) for the current item.
        tvWriteComment.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                FragmentManager manager = getFragmentManager();
                mCommentDialogFragment = CommentDialogFragment.getInstance(mDydata, false);
                mCommentDialogFragment.show(manager, "comment_list_dialog");
            }
        });

        mAdapter = new CommentListDialogAdaper();
        // Row callbacks: both reply kinds open the composer in reply mode (true), likes and delete
        // checks go to the presenter.
        mAdapter.setCallBack(new CommentListDialogViewHolder.CallBack() {

            @Override
            public void replyComment(String argId, String argName, String argUid, String comContent, DynamicCommentBean.ListBean comData) {
                FragmentManager manager = getFragmentManager();
                mCommentDialogFragment = CommentDialogFragment.getInstance(mDydata, comData, argUid, argName, argId, true);
                mCommentDialogFragment.show(manager, "comment_list_dialog");
            }

            @Override
            public void setCommentZan(String coid, DynamicCommentBean.ListBean itemBean, boolean isZan) {
                mPresenter.setCommentZan(coid, isZan);
            }

            @Override
            public void replySecLevComment(String toCoid, String toUid,String toName, String toContent, DynamicCommentBean.ListBean mComData) {
                FragmentManager manager = getFragmentManager();
                // The second-level reply passes toName, toUid and toCoid in the positions where
                // replyComment passes argUid, argName and argId.
                mCommentDialogFragment = CommentDialogFragment.getInstance(mDydata, mComData,toName,toUid,toCoid, true);
                mCommentDialogFragment.show(manager, "comment_list_dialog");
            }

            @Override
            public void setDeleteReply(String coid, String uid, boolean canDelete) {
                // Deleting a reply sends isReply true, plus the post creator's uid, dyid, type and
                // the org flag, so the presenter can decide whether deletion is allowed.
                mPresenter.setDeleteWhether(coid, mDydata.createuid,mDydata.dyid,mDydata.type,uid,true,mIsMyOrg,canDelete);
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<DynamicCommentBean.ListBean>() {
            @Override
            public void onItemClick(DynamicCommentBean.ListBean o, int position) {
                // Call items open the call comment detail screen. Others open the dynamic reply
                // screen, where deletion is allowed if the comment says so or the current user
                // created the post.
                if (TextUtils.equals(mDydata.type,"03")){
                    Intent intent = new Intent(getActivity(), CallCommentDetailActivity.class);
                    intent.putExtra("arg_coid", String.valueOf(o.coid));
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), DynamicCommentReplyActivity.class);
                    intent.putExtra("arg_coid", String.valueOf(o.coid));
                    intent.putExtra(DynamicCommentReplyActivity.ARG_CAN_DELETE, (o.canDelete()||TextUtils.equals(mDydata.createuid, UserRepository.getInstance().getUid())));
                    startActivity(intent);
                }
            }
        });
        // Long-pressing a top-level comment runs the same check as setDeleteReply, but with
        // isReply false and the comment author's uid.
        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<DynamicCommentBean.ListBean>() {
                                                @Override
                                                public void onItemLongClick(DynamicCommentBean.ListBean o, int position) {
                                                    //删除评论
                                                    mPresenter.setDeleteWhether(String.valueOf(o.coid), mDydata.createuid,mDydata.dyid,mDydata.type,o.uid,false,mIsMyOrg,o.canDelete());
                                                }
                                            }
        );
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a transparent-styled dialog anchored to the bottom at full width and wrap-content
        // height. Touching outside it closes it, and it uses the dialogAnim animation.
        Dialog dialog = new Dialog(getContext(), R.style.transdialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_comment_list, null);
        dialog.setContentView(view);//为对话框设置内容
        dialog.setCanceledOnTouchOutside(true); //设置点击屏幕dialog消失
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.dialogAnim;  //设置dialog动画效果
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the view is destroyed, so bound views must not
        // be used after this.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(CommentListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public boolean isViewFinished() {
        // True when the fragment is detached or its activity is finishing; the presenter checks
        // this before updating the UI.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void deleteDialog(final String toUid, final String dyid, final String coid, String msg) {

        // A confirm-or-cancel prompt with the presenter's message, passing redColor to the dialog
        // helper. Cancel does nothing.
        DialogUtil.showConcernReminderWithColorDialog(getContext(), "提示", msg, "取消", "确认", 0,
                redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        // The arguments are reordered to coid, toUid, dyid to match the
                        // presenter's signature.
                        mPresenter.setDeleteDynamicComment(coid,toUid,dyid);
                    }

                    @Override
                    public void cancel() {
                    }

                });
    }

    @Override
    public void showHud() {
        // mHud is the light HUD created in initView.
        mHud.show();
    }

    @Override
    public void dimissHud() {
        mHud.dismiss();
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        // The close icon dismisses the whole dialog.
        dismiss();
    }
}
