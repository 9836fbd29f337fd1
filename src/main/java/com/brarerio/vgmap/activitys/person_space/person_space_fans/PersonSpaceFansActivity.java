/*
 * Shows the fans of the user whose uid arrives in the launch intent, with search, pull-to-refresh,
 * load-more and follow toggling. The activity is the passive view of a presenter that it creates
 * in initData2 and that registers itself back through setPresenter. Every listener forwards to
 * that presenter, which answers with setPersonSpaceListData carrying the whole accumulated list.
 * Editing the search text, pressing Enter or pulling down restarts at page one, while load-more
 * asks for the next page.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_fans;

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
import com.brarerio.vgmap.activitys.person_space.person_space_fans.adapter.PersonSpaceFansAdapter;
import com.brarerio.vgmap.activitys.person_space.person_space_fans.bean.PersonSpaceFansBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_manager.HomeRedManager;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.ArrayList;
import java.util.List;

/**  个人空间-粉丝 页面
 */
public class PersonSpaceFansActivity extends BaseActivity implements PersonSpaceFansContract.View{

    /**
     * Intent extra key for the uid whose fans are listed; read back by getToUid.
     */
    public static String ARGS_TO_UID = "args_to_uid";

    public static void start(Context context, String touid) {
        Intent starter = new Intent(context, PersonSpaceFansActivity.class);
        starter.putExtra(ARGS_TO_UID, touid);
        context.startActivity(starter);
    }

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

    private PersonSpaceFansAdapter mAdapter;
    private PersonSpaceFansContract.Presenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_space_fans;
    }

    @Override
    public void setPresenter(PersonSpaceFansContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The presenter must exist before initData runs, because initData calls mPresenter immediately
     * to load the first page.
     */
    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // the presenter registers itself through setPresenter
        new PersonSpaceFansPresenter(this);
        initView();
        initData();
    }

    /**
     * Change animations are switched off so that notifyItemChanged after a follow toggle redraws
     * the row without an animation.
     */
    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PersonSpaceFansAdapter();
        recyclerview.setAdapter(mAdapter);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);

        // Pull-down restarts from page one with the current search text.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.refreshPersonSpaceFansList();
            }
        });
        // Load-more asks for the presenter's next page, which advances only after a successful
        // reply.
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getPersonSpaceFansList();
            }
        });
        // The hint overlay hides while the box has focus and comes back on blur only if the box is
        // empty.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    llSearchHint.setVisibility(View.INVISIBLE);
                } else {
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        llSearchHint.setVisibility(View.VISIBLE);
                    } else {
                        llSearchHint.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // Every edit, one per typed or deleted character, restarts the list from page one with the
        // current text.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mPresenter.refreshPersonSpaceFansList();
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<PersonSpaceFansBean.ListBean>() {
            @Override
            public void onItemClick(PersonSpaceFansBean.ListBean data, int pos) {
                PersonSpaceActivity.start(PersonSpaceFansActivity.this, data.uid);
            }
        });
        // A logged-out user is sent to login instead. Unfollowing an entry that is already
        // followed needs confirmation in a dialog, while following happens at once.
        mAdapter.setFansCallBack(new PersonSpaceFansAdapter.FansCallBack() {
            @Override
            public void fansClick(PersonSpaceFansBean.ListBean listBean, final int position) {
                if (!UserRepository.getInstance().userIsLogin()) {
                    Intent intent = new Intent(PersonSpaceFansActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                if (listBean != null) {
                    if (listBean.isAttention()) {//已经关注
                        new IOSStyleDialog(PersonSpaceFansActivity.this, "确认取消关注？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mPresenter.clickPersonFans(position);
                            }
                        }).show();
                    } else {
                        mPresenter.clickPersonFans(position);
                    }
                }
            }
        });
        // The check ignores the key action, so the down and up events of one Enter press each
        // trigger a reload. Returning false leaves the event to default handling as well.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_ENTER) {
                    KeyboardUtils.hideKeyBoard(PersonSpaceFansActivity.this, etSearch);
                    mPresenter.refreshPersonSpaceFansList();
                }
                return false;
            }
        });
    }

    private void initData() {
        mPresenter.getPersonSpaceFansList();
    }

    /**
     * Always receives the presenter's full accumulated list, not just the new page, so the
     * adapter's data is replaced rather than appended to.
     */
    @Override
    public void setPersonSpaceListData(List<PersonSpaceFansBean.ListBean> list) {
        HomeRedManager.getInstance().getHomeAttentionRedNumber();
        // On an empty list the adapter is cleared and the no-data view is shown.
        if (list != null && !list.isEmpty()) {
            llNoData.setVisibility(View.GONE);
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.setListData(new ArrayList<PersonSpaceFansBean.ListBean>());
            mAdapter.notifyDataSetChanged();
            llNoData.setVisibility(View.VISIBLE);
        }
        // Both loading indicators are closed, whichever action started the request;
        // finishRefresh(0) closes with no delay.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh(0);

        // The rl_refresh view is hidden after any reply, and nothing in this class shows it again.
        if (llRefresh.getVisibility() == View.VISIBLE) {
            llRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public String getSearchContent() {
        return String.valueOf(etSearch.getText());
    }

    /**
     * A missing or empty extra comes back as "", never null.
     */
    @Override
    public String getToUid() {
        String uid = getIntent().getStringExtra(ARGS_TO_UID);
        return TextUtils.isEmpty(uid) ? "" : uid;
    }

    @Override
    public void setLoadMoreEnableStatus(boolean isEnable) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadmore(isEnable);
        }
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Presenter callbacks check this to skip view updates once the activity is finishing.
     */
    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    /**
     * position is the same index the adapter passed to fansClick.
     */
    @Override
    public void notifityChangeItem(int position) {
        mAdapter.notifyItemChanged(position);
    }
}
