/*
 * Shows a searchable, pull-to-refresh list of users tied to the toUid passed in the launching
 * Intent, with a follow button on each row. The screen builds a PersonSpaceAttentionPresenter,
 * which is expected to hand itself back through setPresenter, then wires the refresh layout,
 * search field and adapter callbacks to presenter calls. The presenter reads the search text and
 * toUid back through the View methods and pushes results in through setPersonSpaceListData,
 * notifityChangeItem and the load-more switch. Tapping a row opens that user's space; tapping
 * follow requires a login and asks for confirmation before unfollowing.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_attention;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.person_space.person_space_attention.adapter.PersonSpaceAttentionAdapter;
import com.brarerio.vgmap.activitys.person_space.person_space_attention.bean.PersonSpaceAttentionBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.ArrayList;
import java.util.List;

public class PersonSpaceAttentionActivity extends BaseActivity implements PersonSpaceAttentionContract.View {

    /**
     * Intent extra key written by start and read by getToUid; both must use this same field.
     */
    public static String ARGS_TO_UID = "args_to_uid";

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search_hint)
    LinearLayout llSearchHint;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;

    private PersonSpaceAttentionAdapter mAdapter;

    private PersonSpaceAttentionContract.Presenter mPresenter;

    /**
     * Launches the screen for the given user; a null toUid is stored as is and later read back as
     * an empty string.
     */
    public static void start(Context context, String toUid) {
        Intent intent = new Intent(context, PersonSpaceAttentionActivity.class);
        intent.putExtra(ARGS_TO_UID, toUid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_space_attention;
    }

    @Override
    public void setPresenter(PersonSpaceAttentionContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);

        // The new object is not kept here: mPresenter is assigned only in setPresenter, so
        // initData below depends on the presenter constructor calling setPresenter(this), or the
        // first list request throws a NullPointerException.
        new PersonSpaceAttentionPresenter(this);
        // initView runs before initData so the adapter and listeners exist before any list data
        // can arrive.
        initView();
        initData();
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PersonSpaceAttentionAdapter();
        recyclerview.setAdapter(mAdapter);
        //设置RecyclerView防止闪屏
        ((SimpleItemAnimator)recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);

        // Pull-down calls the refresh method, while load-more calls the same get method initData
        // uses, leaving paging to the presenter.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.refreshPersonSpaceAttentionList();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getPersonSpaceAttentionList();
            }
        });

        // The hint shows only when the field has no focus and is empty; when focused or non-empty
        // it is INVISIBLE, so the layout keeps its space.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    llSearchHint.setVisibility(View.INVISIBLE);
                } else if(TextUtils.isEmpty(etSearch.getText().toString())){
                    llSearchHint.setVisibility(View.VISIBLE);
                } else {
                    llSearchHint.setVisibility(View.INVISIBLE);
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each typed character, triggers a full refresh, so the list
                // follows the query as it is typed.
                mPresenter.refreshPersonSpaceAttentionList();
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<PersonSpaceAttentionBean.ListBean>() {
            @Override
            public void onItemClick(PersonSpaceAttentionBean.ListBean data, int position) {
                PersonSpaceActivity.start(PersonSpaceAttentionActivity.this,data.uid);
            }
        });

        mAdapter.setAttentionCallBack(new PersonSpaceAttentionAdapter.AttentionCallBack() {
            @Override
            public void attentionClick(final PersonSpaceAttentionBean.ListBean data, final int position) {
                //判断用户是否登陆
                if(!UserRepository.getInstance().userIsLogin()){
                    Intent intent1 = new Intent(PersonSpaceAttentionActivity.this, LoginActivity.class);
                    startActivity(intent1);
                    return;
                }
                // A null row does nothing. Following someone goes straight to the presenter;
                // unfollowing first shows a confirmation dialog and calls the presenter only from
                // the dialog's listener.
                if(data!=null){
                    if(data.isAttention()){
                        IOSStyleDialog dialog = new IOSStyleDialog(PersonSpaceAttentionActivity.this,
                                "确认取消关注？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.clickPersonAttention(position);
                            }
                        });
                        dialog.show();
                    } else {
                        mPresenter.clickPersonAttention(position);
                    }
                }
            }
        });

        //搜索键盘监听
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode){
                    case KeyEvent.KEYCODE_ENTER:
                        KeyboardUtils.hideKeyBoard(PersonSpaceAttentionActivity.this,etSearch);
                        mPresenter.refreshPersonSpaceAttentionList();
                        break;
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself after the refresh is requested.
                return false;
            }
        });
    }

    private void initData() {
        mPresenter.getPersonSpaceAttentionList();
    }

    @Override
    public void setPersonSpaceListData(List<PersonSpaceAttentionBean.ListBean> data) {
        // An empty or null page shows the no-data view and clears the adapter's old rows.
        if(data!=null && !data.isEmpty()){
            llNoData.setVisibility(View.GONE);
            mAdapter.setListData(data);
            mAdapter.notifyDataSetChanged();
        }else{
            llNoData.setVisibility(View.VISIBLE);
            mAdapter.setListData(new ArrayList<PersonSpaceAttentionBean.ListBean>());
            mAdapter.notifyDataSetChanged();
        }
        // Both spinners are stopped no matter which action started the load; finishRefresh(0)
        // closes the header with no delay.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh(0);
        // llRefresh is hidden the first time data arrives and stays hidden afterward, since
        // nothing here shows it again.
        if(llRefresh.getVisibility() == View.VISIBLE){
            llRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public String getSearchContent() {
        // Converts the Editable to its current text; the presenter reads this when it builds a
        // request, so it reflects what is typed at that moment.
        return String.valueOf(etSearch.getText());
    }

    @Override
    public String getToUid() {
        String data = getIntent().getStringExtra(ARGS_TO_UID);

        // A missing extra yields an empty string instead of null, so callers never receive null
        // from here.
        return TextUtils.isEmpty(data) ?"":data;
    }

    @Override
    public void setLoadMoreEnableStatus(boolean b) {
        // unbind sets smartRefreshLayout to null; the check keeps a late presenter call after that
        // from throwing.
        if(smartRefreshLayout!=null){
            smartRefreshLayout.setEnableLoadmore(b);
        }
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public boolean isViewFinish() {
        // Lets the presenter skip view updates once the activity has begun finishing, e.g. when a
        // response returns after the user backs out.
        return isFinishing();
    }

    @Override
    public void notifityChangeItem(int position) {
        // Redraws one row in place; change animations were turned off in initView, so the row
        // updates without a fade.
        mAdapter.notifyItemChanged(position);
    }
}
