/*
 * Shows an organization's received consultations as a paged load-more list, where the user can
 * reply inline, ignore an item, phone the sender or open a detail screen. initView creates the
 * presenter, which assigns itself back through setPresenter; initData then starts it, observes its
 * list LiveData and requests the first page, and every page arrives in showConsultInfo. Reply and
 * ignore results come back as onReplySuccess or onIgnoreSuccess, which patch the touched item in
 * place. mBean and mIndex hold that item and are shared by reply, ignore and the detail-screen
 * result.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.adapter.ConsultAdapter;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.adapter.ConsultViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.consult_detail.ConsultDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgAuditionListBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.NoDataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已收到的咨询
 */
public class ConsultFragment extends BaseFragment implements ConsultContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyvlerview)
    RecyclerView mRecyvlerview;
    @BindView(R.id.no_data_view)
    NoDataView mNoDataView;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.rl_edit)
    RelativeLayout mRlEdit;
    /**
     * onActivityResult matches this request code to pick up the item that ConsultDetailActivity
     * returns.
     */
    public static final int REQUEST_DETAIL = 22;
    private ConsultAdapter mAdapter;
    /**
     * The list handed to the adapter in initView; each clear, add or set here is followed by an
     * adapter notify call so the rows redraw.
     */
    private List<OrgAuditionListBean.ListBean> mList = new ArrayList<>();
    private KProgressHUD hud;
    private ConsultContract.Presenter mPresenter;
    /**
     * Set by onConsultListNoMoreData and cleared when a first page arrives. showConsultInfo reads
     * it to mark the last item of an incoming page as the end item.
     */
    private boolean isNoMoreData;
    /**
     * The item the last reply or ignore tap targeted. It stays null until such a tap, and the
     * presenter's null check on reply depends on that.
     */
    private OrgAuditionListBean.ListBean mBean;
    /**
     * Adapter position of the last tapped row, whether from reply, ignore or opening the detail
     * screen. notifyItemChanged and onActivityResult use it to update that row.
     */
    private int mIndex;
    /**
     * Starts empty and is replaced by refreshList. getRequestParams reads it through getOrgId on
     * every request, so a new value applies from the next page request on.
     */
    private String orgid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_reserve_consult;
    }

    public static ConsultFragment newInstance() {
        return new ConsultFragment();
    }


    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Order matters: initView constructs the presenter and initData calls it, so swapping
        // these two calls would leave mPresenter null.
        initView();
        initData();
    }

    private void initView() {
        // The constructor calls setPresenter(this), which is the only place mPresenter is
        // assigned, so no local reference is kept.
        new ConsultPresenter(this);
        hud = HUDUtils.createLight(getContext());

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        mEtContent.addTextChangedListener(new MaxEditTextWatcher(0, 280, getContext(), mEtContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable editable) {
                // The commit button is enabled and activated only while the trimmed text is
                // non-empty; for example, "  " leaves it disabled.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    mTvCommit.setEnabled(false);
                    mTvCommit.setActivated(false);
                } else {
                    mTvCommit.setEnabled(true);
                    mTvCommit.setActivated(true);
                }
            }
        }));


        mRecyvlerview.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) mRecyvlerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new ConsultAdapter();
        mAdapter.setListData(mList);
        mRecyvlerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgAuditionListBean.ListBean>() {
            @Override
            public void onItemClick(OrgAuditionListBean.ListBean listBean, int position) {
                // Only items with source "00" open the detail screen. The bean is sent as JSON
                // under "arg_bean", and mIndex records which row to replace when the screen
                // returns.
                if (TextUtils.equals(listBean.source, "00")) {
                    mIndex = position;
                    Intent intent = new Intent(getContext(), ConsultDetailActivity.class);
                    OrgAuditionListBean.ListBean bean = listBean;
                    intent.putExtra("arg_bean", new Gson().toJson(bean, OrgAuditionListBean.ListBean.class));
                    startActivityForResult(intent, REQUEST_DETAIL);
                }
            }
        });

        mAdapter.setConsultItemListener(new ConsultViewHolder.ConsultItemListener() {
            @Override
            public void onClickReply(OrgAuditionListBean.ListBean bean, int index) {
                mBean = bean;
                mIndex = index;
                // Items with source "00" get the inline editor and the keyboard. Any other source
                // only shows a notice dialog, and no reply request is made.
                if (TextUtils.equals("00", bean.source)) {
                    mRlEdit.setVisibility(View.VISIBLE);
                    mEtContent.requestFocus();
                    KeyboardUtils.showKeyBoard(getContext(), mEtContent);
                } else {

                    showCanReplyDialog();
                }

            }

            @Override
            public void onClickIgnore(OrgAuditionListBean.ListBean bean, int index) {
                mBean = bean;
                mIndex = index;
                showIgnoreDialog(mBean);//忽略回复

                // The red-hint count is requested as soon as the dialog is shown, before the user
                // confirms the ignore.
                RedHintRepository.getInstance().requestRedHintNum();
            }

            @Override
            public void onClickPhone(OrgAuditionListBean.ListBean bean, int index) {
                CommonUtil.callPhone(getContext(), bean.phone);

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more is handed to the data source; pages it posts to its list LiveData
                // reach showConsultInfo through the observer set in initData.
                mPresenter.getConsultListDataSource().onPullToLoadMore();
            }
        });
    }

    private void showCanReplyDialog() {
        DialogUtil.showDialogCommit(getContext(),"来自微信/QQ/微博等其他渠道的预约咨询无法在线回复，请电话回访",null);
    }

    private void initData() {
        mPresenter.start();
        // start must run first, because it creates the data source that getConsultListDataSource
        // returns; before that call the getter returns null.
        mPresenter.getConsultListDataSource().getListLiveData().observe(this, new Observer<OrgAuditionListBean>() {
            @Override
            public void onChanged(@NonNull OrgAuditionListBean bean) {
                showConsultInfo(bean);
            }
        });
        mPresenter.getConsultListDataSource().onPullToRefresh();
    }

    /**
     * Merges one page into mList: a first page replaces the list, and later pages are appended.
     * For example, with 10 rows shown and a 3-item page arriving after the no-more flag was set,
     * the third new item is marked isEndItem and mList grows to 13.
     */
    private void showConsultInfo(@NonNull OrgAuditionListBean bean) {
        RedHintRepository.getInstance().requestRedHintNum();
        mRlRefresh.setVisibility(View.GONE);
        if (mPresenter.getConsultListDataSource().isFirstPage()) {
            isNoMoreData = false;
            mList.clear();
            mNoDataView.setVisibility(View.GONE);
            // An empty or null first page returns here with the list already cleared, so the rows
            // of an earlier org disappear and the no-data view shows.
            if (bean.list == null || bean.list.size() == 0) {
                mAdapter.notifyDataSetChanged();
                mNoDataView.setVisibility(View.VISIBLE);
                refreshLayout.finishLoadmoreWithNoMoreData();
                return;
            }
        }
        //分页加载的情况下，满足这个条件，那么这一页的最后一项一定要是footerItem
        if (isNoMoreData && bean.list != null && bean.list.size() != 0) {
            bean.list.get(bean.list.size() - 1).isEndItem = true;
        }
        if (bean.list != null) {
            mList.addAll(bean.list);
        }
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
    }

    private void showIgnoreDialog(final OrgAuditionListBean.ListBean bean) {
        new IOSStyleDialog(getContext(), getContext().getResources().getString(R.string.ingro_autotion_hint), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The ignore request is sent only when the dialog is confirmed.
                mPresenter.onIgnoreCounsult(bean);
            }
        }).show();
    }

    @OnClick({R.id.tv_commit,R.id.rl_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_edit:
                // A tap on the editor container closes the editor: it hides the keyboard, discards
                // the draft and hides the container.
                KeyboardUtils.hideInputForce(getActivity());
                mEtContent.setText("");
                mRlEdit.setVisibility(View.GONE);
                break;
            case R.id.tv_commit:
                mPresenter.onReplyConsult(mEtContent.getText().toString().trim(), mBean);
                break;
            default:
                break;
        }
    }

    /**
     * Switches to another org and reloads from the first page. resetNoMoreData and
     * setEnableLoadmore(true) undo what onConsultListNoMoreData and onConsultListOnLoadError left
     * behind, and isNoMoreData is cleared once the first page arrives.
     */
    public void refreshList(String orgid) {
        this.orgid = orgid;
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadmore(true);
        mPresenter.getConsultListDataSource().onPullToRefresh();
    }

    @Override
    public String getOrgId() {
        return orgid;
    }

    @Override
    public void onReplySuccess() {
        // Sets status "01", the same value onIgnoreSuccess sets, and adds a local reply so the row
        // updates without a reload.
        mBean.rstatus = "01";
        OrgAuditionListBean.ListBean.ReplyBean bean = new OrgAuditionListBean.ListBean.ReplyBean();
        bean.picurl = UserRepository.getInstance().getUser().getUserBean().user.picurl;
        bean.uname = UserRepository.getInstance().getUser().getUserBean().user.uname;
        // The editor text is read here, before it is cleared below; reversing that order would
        // store an empty reply.
        bean.content = mEtContent.getText().toString().trim();
        bean.createtime = TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
        if (mBean.reply == null) {
            mBean.reply = new ArrayList<>();
        }
        // Inserted at index 0 so the new reply comes first in the item's reply list.
        mBean.reply.add(0, bean);

        mAdapter.notifyItemChanged(mIndex);
        // The presenter shows the hud before the request and dismisses it itself only on error, so
        // on success it is dismissed here.
        disMissHud();
        mEtContent.setText("");
        mRlEdit.setVisibility(View.GONE);

    }

    @Override
    public void onIgnoreSuccess() {
        mBean.rstatus = "01";
        mAdapter.notifyItemChanged(mIndex);
    }

    @Override
    public void setPresenter(ConsultContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActivityFinish() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void showHud() {
        if (hud != null) {
            hud.show();
        }
    }

    @Override
    public void disMissHud() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public void onConsultListNoMoreData() {
        // showConsultInfo uses this flag to mark the last item of any page it receives while the
        // flag is set.
        isNoMoreData = true;
        refreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void onConsultListOnLoadError() {
        // Any load error turns load-more off until refreshList turns it back on.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {//数据有可能有更新，因为可能从详情页回复/忽略
            // The detail screen returns the item, possibly updated, as JSON. It replaces the row
            // at mIndex, which the item click set when the screen was opened.
            OrgAuditionListBean.ListBean bean = new Gson().fromJson(data.getStringExtra("arg_bean"), OrgAuditionListBean.ListBean.class);
            mList.set(mIndex, bean);
            mAdapter.notifyItemChanged(mIndex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.getConsultListDataSource().getListLiveData().removeObservers(this);
    }
}
