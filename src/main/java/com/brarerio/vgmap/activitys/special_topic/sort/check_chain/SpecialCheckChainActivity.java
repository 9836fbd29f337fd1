/*
 * Shows the chain organizations linked to one rbiid and lets the user remove, add and save them.
 * Setup has a fixed order: initViews3 builds the presenter, which registers itself through
 * setPresenter, before initView touches mPresenter; initData then reads the extras and starts the
 * load. Every change is made to the presenter's getAdapterList() and followed by a notify call on
 * mAdapter, with the title kept as "连锁机构·N". New items come back as JSON from
 * CheckChainBackUpActivity. A save ends with finishActivity. Back ends with a result only after a
 * deletion.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAnimator;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialChainBean;
import com.brarerio.vgmap.activitys.special_topic.sort.check_chain.adapter.SpecialCheckChainAdapter;
import com.brarerio.vgmap.activitys.special_topic.sort.check_chain.adapter.SpecialCheckChainViewHolder;
import com.brarerio.vgmap.activitys.special_topic.sort.check_chain_backup.CheckChainBackUpActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.SwipeItemLayout;
import com.brarerio.vgmap.weigets.TopBar;

import java.lang.reflect.Type;
import java.util.List;

public class SpecialCheckChainActivity extends BaseActivity implements SpecialCheckChainContract.View {


    /**
     * 打开本页面的请求码
     */
    public static final int REQ_CHOOSE_CHAIN = 110;

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.rl_addorg)
    RelativeLayout rlAddorg;

    private KProgressHUD mHud;

    private SpecialCheckChainAdapter mAdapter;
    private SpecialCheckChainContract.Presenter mPresenter;

    /**
     * Read from the "rbiid" extra in initData; 0 when the extra is missing.
     */
    public int mRbiid;

    public static final String ARG_RBILIST = "arg_rbilist";
    public static final String ARG_CHAINID = "arg_chainid";

    //连锁ID
    private String chainid;

    /**
     * Set by any deletion, local or server-side; when still false, back leaves without setting a
     * result.
     */
    private boolean canRefresh;

    /**
     * The "rbiid" key must match the one read in initData, and chainid travels under ARG_CHAINID.
     */
    public static void start(Activity activity,int rbiid,String chainid){
        Intent intent = new Intent(activity,SpecialCheckChainActivity.class);
        intent.putExtra("rbiid",rbiid);
        intent.putExtra(ARG_CHAINID,chainid);
        activity.startActivityForResult(intent,SpecialCheckChainActivity.REQ_CHOOSE_CHAIN);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_special_check_chain;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        mHud = HUDUtils.createLight(this);
        // The constructor calls setPresenter on this view, so mPresenter is set before initView
        // uses it.
        new SpecialCheckChainPresenter(this);
        initView();
        initData();
    }

    private void initView() {

        mAdapter = new SpecialCheckChainAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new EditLabelAnimator());
        recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        recyclerview.setAdapter(mAdapter);

        // Hands the adapter the presenter's list; later removals and additions edit that list and
        // then call notify, so both sides are meant to see the same items.
        mAdapter.setListData(mPresenter.getAdapterList());

        mAdapter.setListener(new SpecialCheckChainViewHolder.Listener() {
            @Override
            public void deleteItemClick(SpecialChainBean.InfoBean info,int position) {
                mPresenter.clickDeleteItem(info,position);
            }
        });

        topbar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the rbiids of all items currently listed, so the picker is opened with
                // the present selection.
                CheckChainBackUpActivity.start(SpecialCheckChainActivity.this,mPresenter.getRbiidList(),chainid,mRbiid);
            }
        });

        topbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        mRbiid = intent.getIntExtra("rbiid",0);
        chainid = intent.getStringExtra(ARG_CHAINID);
        // Must run after the extras are read, because refreshList sends mRbiid as the request
        // parameter.
        mPresenter.refreshList(mRbiid);
    }

    @Override
    public void setPresenter(SpecialCheckChainContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void adapterChange() {
        recyclerview.setVisibility(View.VISIBLE);
        rlRefresh.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNoDataView() {
        noDataView.setVisibility(View.VISIBLE);
        // The count is hard-set to 0 here because this is only shown once the list is empty.
        topbar.getTvTitle().setText("连锁机构·0");
        rlRefresh.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
    }

    @Override
    public void showCheckDeleteDialog(SpecialChainBean.InfoBean rbiid,int position) {
        IOSStyleDialog dialog = new IOSStyleDialog(this, "你确定要移除该连锁机构吗?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Local items are only dropped from the list, with no request. Other items go to
                // deleteChainItem, which comes back to deleteAdapterItem only on success.
                if (rbiid.isLocalItem) {
                    canRefresh = true;
                    mPresenter.getAdapterList().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    // Example: three items, one removed, title becomes "连锁机构·2".
                    topbar.getTvTitle().setText("连锁机构·" + mPresenter.getTotalSize());
                    // Removing the last item switches to the empty view.
                    if (mPresenter.getAdapterList().size() == 0) {
                        setNoDataView();
                    }
                }else{
                    mPresenter.deleteChainItem(rbiid.rbiid,position);
                }

            }
        });
        dialog.show();
    }

    @Override
    public void deleteAdapterItem(int position) {
        canRefresh = true;
        mPresenter.getAdapterList().remove(position);
        mAdapter.notifyItemRemoved(position);
        topbar.getTvTitle().setText("连锁机构·" + mPresenter.getTotalSize());
        if (mPresenter.getAdapterList().size() == 0) {
            setNoDataView();
        }
    }

    @Override
    public void setTopBarTitle(String title) {
        topbar.getTvTitle().setText(title);
    }

    @Override
    public int getRbiid() {
        return mRbiid;
    }

    @Override
    public void finishActivity() {
        Intent intent = new Intent();
        // Sends the total count including local items, unlike onBackPressed which counts only
        // non-local ones.
        intent.putExtra(ARG_RBILIST,mPresenter.getAdapterList().size());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showHud(String text) {
        mHud.setLabel(text);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result with data is handled; a cancelled pick leaves the list
        // unchanged.
        if (data != null && requestCode == CheckChainBackUpActivity.REQ_CHOOSE_ORG) {
            if (resultCode == RESULT_OK) {
                noDataView.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                // The extra is a JSON array of InfoBean; the TypeToken gives Gson the generic list
                // type.
                String list = data.getStringExtra("arg_choose");
                Gson gson = new Gson();
                Type orgListType = new TypeToken<List<SpecialChainBean.InfoBean>>() {
                }.getType();
                List<SpecialChainBean.InfoBean> orgList = gson.fromJson(list, orgListType);
                // Chosen items are appended after the existing ones. Example: two listed plus
                // three chosen gives "连锁机构·5". canRefresh is not set here.
                mPresenter.getAdapterList().addAll(orgList);
                setTopBarTitle("连锁机构·" + mPresenter.getTotalSize());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On a successful save the presenter calls finishActivity; an empty list only shows a toast.
     */
    @OnClick(R.id.rl_addorg)
    public void onViewClicked() {
        //保存连锁机构列表
        mPresenter.saveChainList();
    }

    @Override
    public void onBackPressed() {
        if (canRefresh) {
            Intent intent = new Intent();
            // Reports only server-backed items. Example: four listed, one local, sends 3.
            intent.putExtra(ARG_RBILIST, mPresenter.getRealOrgSize());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
