/*
 * Lets the user search organizations, tick several of them and return the choice to the caller as
 * an activity result. The class is the view side of a contract. The presenter owns the list the
 * adapter shows, runs search and paging, and calls back into adapterChange, setOrgSum,
 * setEnableLoad, finishLoad, setNoDataView and the HUD methods; this class handles input and the
 * confirm button. Rows for the current organization, rows whose isChainOrg() is true, and ids
 * passed in rbiidList cannot be toggled. Confirming hands control to the presenter, which ends the
 * screen through setResult.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain_backup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialChainBean;
import com.brarerio.vgmap.activitys.special_topic.sort.check_chain_backup.adapter.CheckChainBackUpAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.NoAlphaAnimation;
import com.brarerio.vgmap.weigets.NoDataView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckChainBackUpActivity extends BaseActivity implements CheckChainBackUpContract.View {

    /**
     * Request code that start uses, so callers can match the result in onActivityResult.
     */
    public static final int REQ_CHOOSE_ORG = 130;
    public static final String ARG_CHOOSED = "arg_choose";
    private static final String ARG_RBIIDLIST = "arg_rbiidlist";
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.rv_orglist)
    RecyclerView rvOrglist;
    @BindView(R.id.rl_add_confirm)
    RelativeLayout rlAddConfirm;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_sum)
    TextView tvSearchSum;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindDrawable(R.drawable.bg_110_r_2)
    Drawable greyDrawable;
    @BindDrawable(R.drawable.bg_1aa1fb_radius_2)
    Drawable blueDrawable;

    private CheckChainBackUpContract.Presenter mPresenter;
    private CheckChainBackUpAdapter mListAdapter;
    private List<String> rbiidList = new ArrayList<>();
    private String chainid;
    private int mRbiid;

    private KProgressHUD mHud;

    /**
     * rbiidList must be a Serializable List (ArrayList is) or the cast throws ClassCastException;
     * the literal extra keys here must match those read in initView.
     */
    public static void start(Activity act, List<String> rbiidList, String chainId, int rbiid) {
        Intent intent = new Intent(act, CheckChainBackUpActivity.class);
        intent.putExtra(ARG_RBIIDLIST, (Serializable) rbiidList);
        intent.putExtra("arg_chainid", chainId);
        intent.putExtra("rbiid", rbiid);
        act.startActivityForResult(intent, REQ_CHOOSE_ORG);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_chain_back_up;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // the presenter registers itself through setPresenter
        new CheckChainBackUpPresenter(this);
        // initView has to run after the presenter exists, because it calls
        // mPresenter.getAdapterList() right away.
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // A missing rbiid extra gives 0, and a missing list is replaced by an empty one below, so
        // the indexOf check in the click handler never sees null.
        rbiidList = (List<String>) intent.getSerializableExtra(ARG_RBIIDLIST);
        chainid = intent.getStringExtra("arg_chainid");
        mRbiid = intent.getIntExtra("rbiid", 0);
        mHud = HUDUtils.createLight(this);
        mListAdapter = new CheckChainBackUpAdapter();

        // Pull-to-refresh is off; only bottom load-more is used, and it calls loadMoreList.
        refreshLayout.setEnableRefresh(false);
        rvOrglist.setLayoutManager(new LinearLayoutManager(this));
        rvOrglist.setItemAnimator(new NoAlphaAnimation());
        if (rbiidList == null) {
            rbiidList = new ArrayList<>();
        }
        mListAdapter.setRbiidList(rbiidList);
        mListAdapter.setRbiid(mRbiid);
        rvOrglist.setAdapter(mListAdapter);

        etSearch.addTextChangedListener(new MaxEditTextWatcher(0, 20,
                this, etSearch));
        // The adapter shows the presenter's list, which search and paging fill later.
        mListAdapter.setListData(mPresenter.getAdapterList());

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Setting the same adapter again makes the RecyclerView recycle its current row
                // views and rebind before the new search results arrive; returning false lets the
                // keyboard's default action run too.
                rvOrglist.setAdapter(mListAdapter);
                mPresenter.getOrgListByKey(TextUtils.isEmpty(etSearch.getText().toString()) ? "" : etSearch.getText().toString());
                return false;
            }
        });

        etSearch.requestFocus();
        // The 200 ms delay gives the field time to take focus before the keyboard is requested.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showKeyBoard(CheckChainBackUpActivity.this, etSearch);
            }
        }, 200);
        mListAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SpecialChainBean.InfoBean>() {
            @Override
            public void onItemClick(SpecialChainBean.InfoBean data, int position) {
                // A row toggles only if its rbiid differs from mRbiid, it is not a chain
                // organization, and its id as a String is not in rbiidList. For example, rbiid 42
                // with rbiidList ["42"] gives indexOf 0, so the tap is ignored. The flag is also
                // written into the presenter's entry, because checkCanConfirm reads only that
                // list.
                if (data.rbiid != mRbiid && !data.isChainOrg()&&rbiidList.indexOf(""+data.rbiid)==-1){
                    data.isChoosed = !data.isChoosed;
                    mPresenter.getAdapterList().get(position).isChoosed = data.isChoosed;
                    mListAdapter.notifyItemChanged(position);
                    checkCanConfirm();
                }
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.loadMoreList();
            }
        });
    }

    /**
     * Scans the presenter's list and stops at the first chosen row. An empty list or no choice
     * returns false and paints the confirm button grey; otherwise it is blue.
     */
    private boolean checkCanConfirm() {
        boolean canConfirm = false;
        for (int i = 0; i < mPresenter.getAdapterList().size(); i++) {
            if (mPresenter.getAdapterList().get(i).isChoosed) {
                canConfirm = true;
                break;
            }
        }
        if (canConfirm) {
            tvConfirm.setBackground(blueDrawable);
        } else {
            tvConfirm.setBackground(greyDrawable);
        }
        return canConfirm;
    }

    @OnClick({R.id.tv_cancle, R.id.rl_add_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                onBackPressed();
                break;
            case R.id.rl_add_confirm:
                // Confirm goes on only when at least one row is chosen; otherwise a toast asks the
                // user to pick an organization.
                if (checkCanConfirm()) {
                    mPresenter.confirmCLick();
                } else {
                    toastMsg("请选择机构");
                }
                break;
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void adapterChange() {
        mListAdapter.notifyDataSetChanged();
        refreshLayout.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void showHud(String labelStr) {
        mHud.setLabel(labelStr);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    /**
     * Both null and empty come back as an empty string, so the presenter never receives null.
     */
    @Override
    public String getChainid() {
        return TextUtils.isEmpty(chainid) ? "" : chainid;
    }

    /**
     * Returns RESULT_OK with the presenter's intent, then finishes and hides the keyboard so it is
     * not left open.
     */
    @Override
    public void setResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
        KeyboardUtils.hideInputForce(this);
    }

    /**
     * For example, 12 makes the summary read 共12条搜索结果，请选择.
     */
    @Override
    public void setOrgSum(int sum) {
        tvSearchSum.setText("共" + sum + "条搜索结果，请选择");
    }

    @Override
    public void setEnableLoad(boolean isEnable) {
        refreshLayout.setEnableLoadmore(isEnable);
    }

    @Override
    public void finishLoad() {
        refreshLayout.finishLoadmore();
    }

    /**
     * The reverse of adapterChange: the empty-state view takes the list's place.
     */
    @Override
    public void setNoDataView() {
        noDataView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(CheckChainBackUpContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        KeyboardUtils.hideInputForce(this);
    }
}
