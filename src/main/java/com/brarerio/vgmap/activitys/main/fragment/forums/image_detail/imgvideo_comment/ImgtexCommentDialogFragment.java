/*
 * Shows a post's comments in a dialog anchored to the bottom of the screen, at 70% of the phone's
 * height. onCreateView binds the views, subscribes to RxBus, builds the adapter, creates the
 * presenter and loads the first page. Later pages come from the load-more gesture. Row taps, long
 * presses, like clicks and reply buttons are forwarded to the presenter, which answers through the
 * View methods below. Edit and login events on the bus reload the list. onDestroyView notifies the
 * optional callback, releases the bindings and drops the bus subscription.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.adapter.ImgtextCommentAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.adapter.ImgtextCommentViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.detail.ImgtesCommentDetailActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ImgTexChangeEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.NoDataView;

import rx.Subscription;
import rx.functions.Action1;

public class ImgtexCommentDialogFragment extends DialogFragment implements ImgtexCommentContract.View{
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rel_shade)
    RelativeLayout relShade;
    @BindView(R.id.rel_topinfo)
    RelativeLayout relTopinfo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_center)
    RelativeLayout relCenter;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.et_upload)
    EditText etUpload;
    @BindView(R.id.rel_upload)
    RelativeLayout relUpload;
    @BindView(R.id.rel_bottom_upload)
    RelativeLayout relBottomUpload;
    @BindView(R.id.ll_uploadimg)
    LinearLayout llUploadimg;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;


    private ImgtexCommentContract.Presneter mPresenter;
    private KProgressHUD mHud;
    private ImgtextCommentAdapter mAdapter;
    private String mPosterId;
    private String mCommentId;
    private Unbinder unbinder;
    /**
     * Optional listener, called from onDestroyView.
     */
    private CommentCallBack callBack;

    /**
     * Must be set before the view is destroyed to receive the dismiss notification.
     */
    public void setCallBack(CommentCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The two argument keys are read back in initData. The comment id is later sent as the
     * choiceId argument of every list load.
     */
    public static ImgtexCommentDialogFragment newInstance(String posterId, String commentId) {
        Bundle args = new Bundle();
        args.putString("arg_post_id",posterId);
        args.putString("arg_commentId",commentId);

        ImgtexCommentDialogFragment fragment = new ImgtexCommentDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        android.view.View view=inflater.inflate(R.layout.dialog_imgvideo_comment_layout,container);
        unbinder=ButterKnife.bind(this,view);

        // initView runs before initData because the presenter's answers, such as
        // setAdapterListData, use mAdapter and refreshLayout, which initView creates.
        initRxBus();
        initView();

        initData();

        return view;
    }

    private void initData() {
        // Requires the fragment to have been created through newInstance, since getArguments() is
        // read without a null check.
        mPosterId =  getArguments().getString("arg_post_id");
        mCommentId= getArguments().getString("arg_commentId");

        // The new presenter is not kept here. mPresenter is filled only through setPresenter, so
        // the next line depends on the presenter's constructor calling view.setPresenter(this).
        new ImgtexCommentPresenter(this);
        // Sort rule "02" matches getSortType. The comment id argument is empty, and mCommentId
        // goes in as choiceId.
        mPresenter.detailListRefresh("02","",mCommentId);
    }

    private void initRxBus() {
        // Subscribes to every Object on the bus and then filters by type.
        Subscription subscription= RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object object) {
                // Both event types trigger the same first-page reload.
                if(object instanceof ImgTexChangeEvent){
                    mPresenter.detailListRefresh("02","",mCommentId);
                }else if(object instanceof LoginEvent){
                    mPresenter.detailListRefresh("02","",mCommentId);
                }
            }
        }, new Action1<Throwable>() {
            // Bus errors are ignored.
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Registered under this fragment, so unSubscribe(this) in onDestroyView releases it.
        RxBus.getInstance().addSubscription(this,subscription);
    }

    private void initView() {
        mHud = HUDUtils.createLight(getContext());
        // Pull-down refresh is off. The list only grows by load-more and reloads through bus
        // events.
        refreshLayout.setEnableRefresh(false);

        RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) relShade.getLayoutParams();
        // For example, a 1920 px tall phone gives 1920 * 0.7 = 1344 px; the int cast drops any
        // fraction.
        lp.height= (int) (ViewUtils.getPhoneHeight(getContext())*0.7);
        relShade.setLayoutParams(lp);

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Next page uses the same sort rule and choiceId as the first load.
                mPresenter.detailListLoarMore("02","",mCommentId);
            }
        });
        mAdapter = new ImgtextCommentAdapter();
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPostDetailBean.CommenListBean>() {
            @Override
            public void onItemClick(ForumsPostDetailBean.CommenListBean item, int position) {
                // Tapping a row opens the comment detail screen for that comment.
                ImgtesCommentDetailActivity.start(getContext(),getPosterId(),item.commentId);
            }
        });
        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<ForumsPostDetailBean.CommenListBean>() {
            @Override
            public void onItemLongClick(ForumsPostDetailBean.CommenListBean item, int position) {
                mPresenter.itemLongClick(item);

            }
        });
        mAdapter.setReplyCallBack(new ImgtextCommentViewHolder.CommentReplyCallBack() {
            @Override
            public void clickCenterItemReply(String commentId, String replyId, String replyName, int position) {
                // An inline reply needs a logged-in user; otherwise the login screen opens
                // instead.
                if (UserRepository.getInstance().userIsLogin()) {
                    showCommentReplyDialog(commentId,replyId, replyName);
                }else{
                    LoginActivity.start(getContext());
                }
            }
        });
        mAdapter.setCallBack(new ImgtextCommentViewHolder.CommentListCallBack() {
            @Override
            public void clickItemReply(ForumsPostDetailBean.CommenListBean item, int position) {
                mPresenter.clickReplyItem(item);
            }
        });
        mAdapter.setAssistClickCallBack(new ImgtextCommentViewHolder.AssistClickCallBack() {
            @Override
            public void clickAssist(ForumsPostDetailBean.CommenListBean item, int position) {
                // The current praiseStatus and row position go to the presenter. The position is
                // what setItemZan later receives to redraw only that row.
                mPresenter.clickZanWithItem(item.commentId,item.praiseStatus,position);

            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator)recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerview.setAdapter(mAdapter);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Full width, content height, pinned to the bottom. ADJUST_PAN shifts the window so a
        // focused input stays visible above the keyboard.
        Dialog dialog = new Dialog(getContext(), R.style.transdialog);
        android.view.View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_imgvideo_comment_layout, null);
        dialog.setContentView(contentView);
        // An outside tap dismisses the dialog and so also reaches onDismiss, which hides the
        // keyboard.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        wl.gravity = Gravity.BOTTOM;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        return dialog;
    }


    @OnClick({R.id.img_close, R.id.rel_upload})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.rel_upload:
                // The presenter decides what follows and may call showBottomReplyDialog with this
                // hint.
                mPresenter.clickReplyBottom("请输入您的评论");
                break;
        }
    }

    @Override
    public void showBottomReplyDialog(String hint) {
        DialogUtil.showCommentDetailReplyDialog(getContext(), hint, 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String replyContent) {
                // A top-level comment: empty comment and parent ids, the post author's createUid
                // as replied uid, and type "00". getInfoBean() must already be loaded, or postInfo
                // cannot be read.
                mPresenter.commentPostOrDiscussitem(mPosterId,"",mPresenter.getInfoBean().postInfo.createUid, replyContent,"","00");
            }

            @Override
            public void dismissCallBack() {
            }
        });
    }

    @Override
    public void setPresenter(ImgtexCommentContract.Presneter presenter) {
        this.mPresenter=presenter;

    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void showHud(String loadingText) {
        mHud.setLabel(loadingText);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        // A null activity means the fragment is detached, so callbacks should not touch the UI.
        return getActivity()==null||getActivity().isFinishing();
    }

    @Override
    public String getPosterId() {
        return mPosterId;
    }

    @Override
    public String getSortType() {
        // Fixed sort rule, the same "02" used by every list load here.
        return "02";
    }

    @Override
    public String getCommentId() {
        return mCommentId;
    }

    @Override
    public void recyclerviewScroll() {
        recyclerview.scrollToPosition(0);
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadmore(enable);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadmore();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Force-hides the soft keyboard on every dismiss, including outside taps.
        KeyboardUtils.hideInputForce(getActivity());
    }



    @Override
    public void showCommentReplyDialog(final String repliedUid, final String commentId, String replyName) {
        DialogUtil.showCommentDetailReplyDialog(getContext(), "回复 " + replyName + " ： ", 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String replyContent) {
                mPresenter.commentPostOrDiscussitem(getPosterId(),repliedUid,commentId, replyContent,"","01");
            }

            @Override
            public void dismissCallBack() {

            }
        });
    }


    @Override
    public void showCheckDialog(final String commentId) {
        // Only the right-hand confirm button deletes; the cancel button does nothing.
        DialogUtil.showDeleteCheckCommentDialog(getActivity().getSupportFragmentManager(), "提示", "删除评论后,评论下的所有回复都会被删除",
                "取消", "确认",
                Color.parseColor("#222222"), Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        mPresenter.deleteItemComment(commentId);
                    }
                });
    }

    @Override
    public void setItemZan(int position) {
        // Redraws one row after its like state changes, leaving the rest of the list untouched.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void setNoDataView() {
        // Empty state: the title changes and the no-data view replaces both the list and the
        // loading row.
        tvCommentTitle.setText("暂无评论");
        noDataView.setVisibility(android.view.View.VISIBLE);
        refreshLayout.setVisibility(android.view.View.GONE);
        rlRefresh.setVisibility(android.view.View.GONE);
    }

    @Override
    public void setAdapterListData() {
        refreshLayout.setVisibility(android.view.View.VISIBLE);
        mAdapter.setListData(mPresenter.getCommentList());
        mAdapter.notifyDataSetChanged();
        noDataView.setVisibility(android.view.View.GONE);
        tvCommentTitle.setText("全部"+mPresenter.getInfoBean().pager.totalRows+"条评论");
        rlRefresh.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, not only on a close click.
        if(callBack!=null){
            callBack.dismiss();
        }
        // Null check covers the case where onCreateView never bound the views.
        if(unbinder!=null){
            unbinder.unbind();
        }
        RxBus.getInstance().unSubscribe(this);
    }

    /**
     * Lets a host learn that the comment dialog's view was destroyed.
     */
    public interface CommentCallBack{
        void dismiss();
    }
}
