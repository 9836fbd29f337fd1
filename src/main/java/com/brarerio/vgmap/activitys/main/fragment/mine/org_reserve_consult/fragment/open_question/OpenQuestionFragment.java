/*
 * Shows a paged list of open questions with a reply panel, and connects the list, the reply box
 * and a detail screen to OpenQuestionPresenter. Creating the presenter in initView assigns
 * mPresenter, and initData then calls start so that the list data source exists before its
 * LiveData is observed or paged. Each LiveData delivery goes through showQuestionInfo, which
 * replaces the rows on the first page and appends them otherwise. mIndex and mBean record which
 * item a reply or a detail result applies to, and the presenter's callbacks update that item and
 * the load-more footer.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question;

import android.app.Activity;
import android.arch.lifecycle.Observer;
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
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question.adapter.OpenQuestionAdapter;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question.adapter.OpenQuestionViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question.open_question_detail.OpenQuestionDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OpenQuestionBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class OpenQuestionFragment extends BaseFragment implements OpenQuestionContract.View{

    /**
     * Intent extra key that carries one list item as Gson JSON, both to the detail screen and back
     * in its result.
     */
    public static final String ARG_QUESTION_BEAN = "arg_question_bean";
    /**
     * Request code that onActivityResult checks before it accepts an edited item from the detail
     * screen.
     */
    public static final int REQ_QUESTION_DETAIL = 10;
    /**
     * List given to the adapter in initView; showQuestionInfo and onActivityResult change it and
     * then notify the adapter.
     */
    private List<OpenQuestionBean.ListBean> mList = new ArrayList<>();
    private OpenQuestionAdapter mAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView mNoDataView;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.rl_edit)
    RelativeLayout mRlEdit;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    /**
     * Position of the item last opened for detail or for a reply; onReplySuccess and
     * onActivityResult update the row at this index.
     */
    private int mIndex;
    /**
     * Item the reply box targets, set by onClickReply; while it is null, the presenter shows a
     * toast instead of sending.
     */
    private OpenQuestionBean.ListBean mBean;
    private KProgressHUD hud;
    /**
     * Set when the source reports no more pages and cleared when a first page arrives; while it is
     * set, the last item of an arriving page is flagged as the end item.
     */
    private boolean isNoMoreData;
    /**
     * List filter; 0 means unset and is sent as an empty string.
     */
    private int rbiid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_question;
    }

    public static OpenQuestionFragment newInstance(){
        return  new OpenQuestionFragment();
    }

    private OpenQuestionContract.Presenter mPresenter;

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Views are built first because initData needs mPresenter, which the presenter constructor
        // in initView assigns.
        initView();
        initData();
    }

    private void initView() {
        // The constructor calls setPresenter(this), so this one statement assigns mPresenter.
        new OpenQuestionPresenter(this);
        hud = HUDUtils.createLight(getContext());
        // Only load-more paging is enabled; a full reload goes through refreshList.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        mEtContent.addTextChangedListener(
                new MaxEditTextWatcher(0, 280, getContext(), mEtContent, null,
                        new MaxEditTextWatcher.TextChangedCallBack() {
                            @Override
                            public void changed(Editable s) {
                                final String content = mEtContent.getText().toString().trim();
                                // Commit is enabled only when the trimmed text is non-empty, so
                                // input made only of spaces keeps it off.
                                if(TextUtils.isEmpty(content)){
                                    mTvCommit.setEnabled(false);
                                    mTvCommit.setActivated(false);
                                }else{
                                    mTvCommit.setEnabled(true);
                                    mTvCommit.setActivated(true);
                                }
                            }
                        }));
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator)mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new OpenQuestionAdapter();
        mAdapter.setListData(mList);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OpenQuestionBean.ListBean>() {
            @Override
            public void onItemClick(OpenQuestionBean.ListBean data, int position) {
                // remember which item the detail result belongs to
                mIndex = position;
                final Intent intent = new Intent(getContext() , OpenQuestionDetailActivity.class);
                // The item comes back as JSON in onActivityResult, where it replaces the entry at
                // mIndex.
                intent.putExtra(ARG_QUESTION_BEAN , new Gson().toJson(data , OpenQuestionBean.ListBean.class));
                startActivityForResult(intent , REQ_QUESTION_DETAIL);
            }
        });

        mAdapter.setOpenQuestionListener(new OpenQuestionViewHolder.OpenQuestionListener() {
            @Override
            public void onClickReply(OpenQuestionBean.ListBean listBean, int index) {
                // Stores the target for onReplySuccess, then opens the reply panel with focus and
                // the keyboard shown.
                mBean = listBean;
                mIndex = index;
                mRlEdit.setVisibility(View.VISIBLE);
                mEtContent.requestFocus();
                KeyboardUtils.showKeyBoard(getContext() , mEtContent);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The next page arrives through the LiveData observer that initData registers.
                mPresenter.getQuestionListDataSource().onPullToLoadMore();
            }
        });
    }


    /**
     * 加载数据
     */
    private void initData() {
        mPresenter.start();
        // Observed with the fragment as lifecycle owner, so pages are delivered only while it is
        // active.
        mPresenter.getQuestionListDataSource().getListLiveData().observe(this, new Observer<OpenQuestionBean>() {
            @Override
            public void onChanged(@NonNull OpenQuestionBean orgCommentBean) {
                showQuestionInfo(orgCommentBean);
            }
        });
    }

    /**
     * 显示列表
     */
    private void showQuestionInfo(@NonNull OpenQuestionBean bean) {
        // Every delivered page refreshes the red hint count and hides the refresh prompt.
        RedHintRepository.getInstance().requestRedHintNum();
        mRlRefresh.setVisibility(View.GONE);
        if(mPresenter.getQuestionListDataSource().isFirstPage()){
            isNoMoreData = false;
            mList.clear();
            mNoDataView.setVisibility(View.GONE);
            // An empty first page, null or of size zero, shows the no-data view and disables
            // load-more, then returns before anything is appended.
            if(bean.list == null || bean.list.size() == 0){
                mAdapter.notifyDataSetChanged();
                mNoDataView.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadmore(false);
                return;
            }
        }

        /*
         * 已经加载到最后一页
          */
        if(isNoMoreData){
            // Flags only the final row of this page; for example, a page of 3 items sets isEndItem
            // on index 2.
            if(bean.list != null && bean.list.size() != 0){
                bean.list.get(bean.list.size()-1).isEndItem = true;
            }
        }
        // Stops the load-more spinner; a null page list appends nothing but still notifies the
        // adapter.
        refreshLayout.finishLoadmore();
        if(bean.list != null){
            mList.addAll(bean.list);
        }
        mAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.tv_commit, R.id.rl_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The presenter ignores empty text and shows a toast when mBean is still null.
                mPresenter.onReplyConsult(mEtContent.getText().toString().trim() , mBean);
                break;
            case R.id.rl_edit:
                // A tap on the reply panel closes it: the keyboard is hidden, the draft is
                // discarded and the panel is hidden.
                KeyboardUtils.hideInputForce(getActivity());
                mEtContent.setText("");
                mRlEdit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reloads from the first page for a new rbiid and re-enables load-more, which an empty page or
     * an error may have turned off; it needs start to have created the data source.
     */
    public void refreshList(int rbiid){
        this.rbiid = rbiid;
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableLoadmore(true);
        mPresenter.getQuestionListDataSource().onPullToRefresh();
    }

    @Override
    public void onReplySuccess() {
        // Updates the item in place instead of reloading: comstatus becomes "00" and a reply built
        // from the current user is added.
        mBean.comstatus = "00";
        OpenQuestionBean.ListBean.ReplyBean replyBean = new OpenQuestionBean.ListBean.ReplyBean();
        replyBean.picsurl = UserRepository.getInstance().getUser().getUserBean().user.picsurl;
        replyBean.uname = UserRepository.getInstance().getUser().getUserBean().user.uname;
        // Reads the text before the box is cleared below; reversing that order would store an
        // empty reply.
        replyBean.content = mEtContent.getText().toString().trim();
        replyBean.createtime = TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
        if(mBean.replyList == null){
            mBean.replyList = new ArrayList<>();
        }
        // Index 0 puts the new reply first; for example, two replies become three, with this one
        // at the front.
        mBean.replyList.add(0, replyBean);
        mAdapter.notifyItemChanged(mIndex);
        mEtContent.setText("");
        mRlEdit.setVisibility(View.GONE);
    }

    @Override
    public void onQuestionListNoMoreData() {
        isNoMoreData = true;
        refreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void onQuestionListOnLoadError() {
        refreshLayout.finishLoadmore();
        // Load-more stays disabled after an error until refreshList enables it again.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public String getRbiid() {
        // For example, rbiid 0 gives "" and 15 gives "15".
        return rbiid == 0 ? "" : String.valueOf(rbiid);
    }

    @Override
    public void setPresenter(OpenQuestionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActivityFinish() {
        // A detached fragment has no activity and counts as finished, so the presenter skips its
        // view calls.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext() , msg);
    }

    @Override
    public void showHud() {
        if (hud != null) {
            hud.show();
        }
    }

    @Override
    public void disMissHud() {
        if(hud != null){
            hud.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the detail screen is expected to carry the JSON extra, which replaces
        // the row at mIndex.
        if(requestCode == REQ_QUESTION_DETAIL && resultCode == Activity.RESULT_OK){
            final OpenQuestionBean.ListBean bean = new Gson().fromJson(data.getStringExtra(ARG_QUESTION_BEAN) , OpenQuestionBean.ListBean.class);
            mList.set(mIndex , bean);
            mAdapter.notifyItemChanged(mIndex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /*
         * 及时清除LiveData的回调监听
          */
        mPresenter.getQuestionListDataSource().getListLiveData().removeObservers(this);
    }
}
