/*
 * Shows every topic in a four-column grid, lets the user pick one, and returns the pick to the
 * caller through the activity result. initViews3 first runs initData, which creates the presenter
 * and reads the starting stid and the complete-button flag. The presenter hands itself back
 * through setPresenter. initView then needs that presenter to build the adapter, wire the clicks
 * and start loading. The presenter owns the list of beans, and this screen, the adapter and the
 * presenter all read and change the isChoosed flags on those same objects. After a load,
 * adapterChange marks the entry whose stid matches the one passed in.
 */
package com.brarerio.vgmap.activitys.special_topic.all_stid;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.all_stid.adapter.AllSpecialStidAdapter;
import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

public class AllStidChooseActivity extends BaseActivity implements AllStidChooseContract.View{

    /**
     * Key for the stid passed in and also for the result extra, which carries the chosen bean as
     * JSON rather than a bare stid.
     */
    public static final String ARG_STID = "arg_stid";
    public static final String ARG_SHOWCOMPLETE = "arg_showcomplete";
    public static final int REQ_CHOOSE_TID = 120;

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.rv_tid)
    RecyclerView rvTid;
    @BindView(R.id.rv_all)
    RelativeLayout rvAll;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;

    private AllSpecialStidAdapter mAdapter;
    private KProgressHUD mHud;
    private String mStid;
    private boolean showComplete = true;
    private AllStidChooseContract.Presenter mPresenter;

    /**
     * 传入false时隐藏完成按钮
     */
    public static void startForResultActivity(Activity context,String flowId,boolean showComplete){
        Intent intent = new Intent(context,AllStidChooseActivity.class);
        intent.putExtra(ARG_STID, flowId);
        intent.putExtra(ARG_SHOWCOMPLETE, showComplete);
        context.startActivityForResult(intent, REQ_CHOOSE_TID);
    }

    /**
     * ARG_SHOWCOMPLETE is not set here, so the screen falls back to showing the complete button.
     * The result goes to the fragment's onActivityResult with REQ_CHOOSE_TID.
     */
    public static void startForResultFragment(Fragment fragment, String stid){
        Intent intent = new Intent(fragment.getActivity(),AllStidChooseActivity.class);
        intent.putExtra(ARG_STID, stid);
        fragment.startActivityForResult(intent, REQ_CHOOSE_TID);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_stid_choose;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initData();
        initView();
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        mAdapter = new AllSpecialStidAdapter();
        rvTid.setLayoutManager(new GridLayoutManager(this,4));
        ((SimpleItemAnimator)rvTid.getItemAnimator()).setSupportsChangeAnimations(false);
        rvTid.setAdapter(mAdapter);
        // The adapter gets the presenter's own list instance. Later loads change that list, and
        // adapterChange only updates the count, so no new list is ever passed in.
        mAdapter.setListData(mPresenter.getAdapterList());

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<TopicsListBean.TopicsBean>() {
            @Override
            public void onItemClick(TopicsListBean.TopicsBean data, int position) {

                // Tapping the chosen cell only clears it and keeps the screen open. Tapping any
                // other cell clears all flags, marks this one and finishes.
                if (data.isChoosed) {
                    data.isChoosed = false;
                    mAdapter.notifyItemChanged(position);
                } else {
                    resetAdapterList();
                    mPresenter.getAdapterList().get(position).isChoosed = true;
                    mAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    // The whole bean is serialized with Gson, so the caller must parse JSON out of
                    // the ARG_STID extra.
                    intent.putExtra(ARG_STID,new Gson().toJson(data));
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The complete button returns RESULT_OK with an intent that has no ARG_STID extra,
                // so the caller reads null for it.
                resetAdapterList();
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        mPresenter.getAllStid();
    }

    private void initData() {
        // The presenter is kept only through the setPresenter callback from its constructor, so
        // this line must run before anything touches mPresenter.
        new AllStidChoosePresenter(this);
        Intent intent = getIntent();
        mStid = intent.getStringExtra(ARG_STID);
        // Defaults to true, so callers that omit the extra still see the complete button.
        showComplete = intent.getBooleanExtra(ARG_SHOWCOMPLETE, true);
        if(TextUtils.isEmpty(mStid)){
            topBar.setRightTextColor("#1aa1fb");
        }
        topBar.getRightTextView().setVisibility(showComplete?View.VISIBLE:View.GONE);
    }

    private void resetAdapterList() {
        // A null or empty list is left alone. Otherwise every flag is cleared, so at most one cell
        // stays chosen once the caller marks the next one.
        if(mPresenter.getAdapterList()!=null&&mPresenter.getAdapterList().size()>0){
            for(int i = 0;i<mPresenter.getAdapterList().size();i++){
                mPresenter.getAdapterList().get(i).isChoosed = false;
            }
        }
    }

    @Override
    public void setPresenter(AllStidChooseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void adapterChange() {
        // With an empty starting stid the flags stay as they are. Otherwise every entry whose stid
        // equals it is chosen and the rest are cleared: for stids a, b, c and a starting b, only b
        // is chosen, and duplicates of b would all be chosen.
        for(int i = 0;i<mPresenter.getAdapterList().size();i++){
            String stid = mPresenter.getAdapterList().get(i).stid;
            if(!TextUtils.isEmpty(mStid)){
                if(TextUtils.equals(mStid, stid)){
                    mPresenter.getAdapterList().get(i).isChoosed = true;
                }else{
                    mPresenter.getAdapterList().get(i).isChoosed = false;
                }
            }
        }
        // The count comes from the presenter's list size and is set before notifying.
        mAdapter.setCount(mPresenter.getAdapterList().size());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this in its load callbacks, so a reply arriving after finish()
        // touches no views.
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void setViewVis(int llNoDataVis, int scrollViewVis) {
        // Both arguments are View visibility constants. The presenter passes them as opposite
        // pairs, so either the empty state or the grid shows.
        llNoData.setVisibility(llNoDataVis);
        scrollview.setVisibility(scrollViewVis);
    }
}
