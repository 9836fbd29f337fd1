/*
 * Shows an experience's comments in a bottom dialog that loads pages from
 * code/appMapExperienceCommentList through a BaseListLiveDataSource and appends them to one
 * adapter list. Opening the view binds widgets, builds the adapter and listeners, then creates the
 * presenter and starts loading; RxBus events for new or deleted comments reload from the first
 * page. Taps open the comment detail screen or a reply dialog. Long presses ask the presenter
 * whether to offer deletion, which comes back through deleteDialog and then the presenter's delete
 * call.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.comment_list;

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
import com.brarerio.vgmap.activitys.special_topic.bean.ExperienceBean;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.ExperCommentFragment;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.adapter.ExperComAdapter;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.adapter.ExperComViewHolder;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.bean.ExperComBean;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.detail.ExperCommentDetailActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.event.ExperCommentEvent;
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

public class ExperComListFragment extends DialogFragment implements ExperComListContract.View {

    /**
     * Bundle key for the ExperienceBean.ListBean that initData reads back; getInstance is what
     * sets it.
     */
    public static final String ARG_EXP_DATA = "arg_expdata";
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;

    /**
     * Pages the comment list; its first-page flag decides in showDataOnView whether mListBean is
     * replaced or extended.
     */
    private BaseListLiveDataSource<ExperComBean> mListDataSource;
    private Unbinder unbinder;
    /**
     * Assigned only through setPresenter, which the ExperComListPresenter constructor calls from
     * initData.
     */
    private ExperComListContract.Presenter mPresenter;
    private KProgressHUD mHud;
    private ExperComAdapter mAdapter;
    private ExperienceBean.ListBean mExpData;
    /**
     * All comments loaded so far, across every page, handed to the adapter as its data.
     */
    private List<ExperComBean.ListBean> mListBean = new ArrayList<>();
    /**
     * Holds the most recently shown write or reply dialog; each new show replaces it.
     */
    private ExperCommentFragment mCommentDialogFragment;
    @BindColor(R.color.color_006)
    int redColor;

    /**
     * initData reads the experience from the arguments and needs them present, so create the
     * fragment through this method.
     */
    public static ExperComListFragment getInstance(ExperienceBean.ListBean data) {
        ExperComListFragment fragment = new ExperComListFragment();
        Bundle arg = new Bundle();
        arg.putSerializable(ARG_EXP_DATA, data);
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment_list, container);
        unbinder = ButterKnife.bind(this, view);
        // initView must run first, because it creates mAdapter, which showDataOnView uses once
        // initData starts loading.
        initView();
        initData();
        return view;
    }

    private void initData() {
        // The presenter wires itself in through setPresenter, so mPresenter is set here without an
        // assignment.
        new ExperComListPresenter(this);
        // Must be read before the first request, since getRequestParams and the click handlers use
        // its eid.
        mExpData = (ExperienceBean.ListBean) getArguments().getSerializable(ARG_EXP_DATA);
        // Shows the count carried by the experience until the first page brings the server's
        // total.
        tvCommentNum.setText("共" + mExpData.commentCount + "条评论");

        mListDataSource = new BaseListLiveDataSource<ExperComBean>() {
            @Override
            protected boolean isCacheable() {
                // Caching is off, paired with a null cache key.
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapExperienceCommentList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Only the experience id is added to the request parameters here.
                Map<String, String> params = new HashMap<>(1);

                params.put("eid", mExpData.eid);

                return params;
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Guards against callbacks that arrive after the host activity is gone or closing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    srl.finishLoadmore();
                    // Load-more stays off until an RxBus comment event turns it back on.
                    srl.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Both spinners are stopped because the error may come from either a refresh
                    // or a load-more.
                    srl.finishLoadmore();
                    srl.finishRefresh();
                    ToastUtil.toastCenter(getActivity(), msg);
                }
            }
        });

        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        mListDataSource.getListLiveData().observe(this, new Observer<ExperComBean>() {
            @Override
            public void onChanged(@NonNull ExperComBean experComBean) {
                showDataOnView(experComBean);
            }
        });
        // Starts with the first page, so showDataOnView sees isFirstPage and resets the list.
        mListDataSource.onPullToRefresh();

        // Listens to every RxBus event and filters by type; the subscription is handed to
        // RxBusUtils together with this fragment.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(
                Object.class, new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof ExperCommentEvent || o instanceof RefreshCommentEvent) {
                            // Re-enabled first because an earlier no-more-data callback may have
                            // turned load-more off.
                            srl.setEnableLoadmore(true);
                            mListDataSource.onPullToRefresh();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }));
    }

    private void showDataOnView(@NonNull ExperComBean data) {
        // Any delivered data hides the refresh placeholder, even when its list is null.
        rlRefresh.setVisibility(View.GONE);
        List<ExperComBean.ListBean> list = data.list;
        // A null list leaves the list view and both spinners untouched.
        if (list != null) {
            // On the first page the old items are dropped and the header shows the server total.
            // For example, a reload returning 10 rows with a total of 23 leaves 10 items and a
            // header of 23. Later pages append, so a second page of 10 brings the list to 20.
            if (mListDataSource.isFirstPage()) {
                mListBean.clear();
                if (data.pager != null) {
                    tvCommentNum.setText("共" + data.getTotalRows() + "条评论");
                }
            }
            srl.setVisibility(View.VISIBLE);
            mListBean.addAll(list);
            // The same list instance is passed on every page, followed by a full redraw.
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();
            srl.finishLoadmore();
            srl.finishRefresh();
        }
    }

    private void initView() {
        mHud = HUDUtils.createLight(getContext());
        // Pull-down refresh is off; reloads happen only through RxBus events, while pulling up
        // loads more.
        srl.setEnableRefresh(false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
        // Fixes the panel at 70% of the screen height; for example, a 2000 px tall phone gives
        // 1400 px.
        params.height = (int) (ViewUtils.getPhoneHeight(getContext()) * 0.7);
        rlContainer.setLayoutParams(params);
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mListDataSource.onPullToLoadMore();
            }
        });

        tvWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the manager this fragment itself belongs to, so the write dialog is shown
                // next to this dialog.
                FragmentManager childFragmentManager = getFragmentManager();
                // Called with only the experience and false, whereas the reply handlers below pass
                // the target comment's details and true.
                mCommentDialogFragment = ExperCommentFragment.getInstance(mExpData, false);
                mCommentDialogFragment.show(childFragmentManager, "comment_list_dialog");
            }
        });

        mAdapter = new ExperComAdapter(new ExperComViewHolder.CallBack() {
            @Override
            public void setCommentZan(String coid, ExperComBean.ListBean listBean, boolean isLike) {

            }

            @Override
            public void replyComment(String coid, String comuname, String content, String fromUrl, ExperComBean.ListBean listBean) {
                FragmentManager childFragmentManager = getFragmentManager();
                mCommentDialogFragment = ExperCommentFragment.getInstance(mExpData, listBean, content, comuname, coid, true);
                mCommentDialogFragment.show(childFragmentManager, "comment_list_dialog");
            }

            @Override
            public void replySecLevComment(String coid, String comuname, String content, String fromUrl, ExperComBean.ListBean listBean) {
                FragmentManager childFragmentManager = getFragmentManager();
                mCommentDialogFragment = ExperCommentFragment.getInstance(mExpData, listBean, content, comuname, coid, true);
                mCommentDialogFragment.show(childFragmentManager, "comment_list_dialog");
            }

            @Override
            public void setDeleteReply(String coid, String uid) {
                // Passes isReply true, so the presenter picks the confirmation text meant for a
                // reply.
                mPresenter.setDeleteWhether(coid, true, uid);
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ExperComBean.ListBean>() {
            @Override
            public void onItemClick(ExperComBean.ListBean data, int position) {
                Intent intent = new Intent(getContext(), ExperCommentDetailActivity.class);
                intent.putExtra("arg_coid", data.coid);
                intent.putExtra("arg_eid", mExpData.eid);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<ExperComBean.ListBean>() {
            @Override
            public void onItemLongClick(ExperComBean.ListBean data, int position) {
                // A long press on a top-level comment asks for deletion with isReply false.
                // Nothing appears unless the comment belongs to the signed-in user.
                mPresenter.setDeleteWhether(String.valueOf(data.coid), false, data.uid);
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a full-width dialog anchored to the bottom with the transdialog style, which
        // closes when touched outside.
        Dialog dialog = new Dialog(getContext(), R.style.transdialog);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.dialog_comment_list, null);

        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The animation is set on the same attributes object fetched again below, and all of these
        // take effect together through setAttributes.
        lp.windowAnimations = R.style.dialogAnim;

        lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the close button's listener, so no view work may run
        // after this point.
        unbinder.unbind();
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void setPresenter(ExperComListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public boolean isViewFinished() {
        // Counts as finished when detached from its activity or when that activity is finishing;
        // the presenter skips UI work in that case.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void deleteDialog(final String coid, String msg) {
        // Confirm triggers the presenter's delete for this coid and cancel does nothing; the
        // confirm button uses the bound redColor.
        DialogUtil.showConcernReminderWithColorDialog(getContext(), "提示", msg, "取消", "确认", 0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
            @Override
            public void confirm() {
                mPresenter.setDeleteDynamicComment(coid);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dimissHud() {
        mHud.dismiss();
    }
}
