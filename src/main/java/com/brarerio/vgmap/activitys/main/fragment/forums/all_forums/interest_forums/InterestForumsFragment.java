/*
 * Shows interest-forum categories in a left list and the selected category's forums in a right
 * list, driven by InterestForumsPresenter. On creation it builds the presenter, which registers
 * itself here. It then sets up the HUD and both adapters, reads the launch extras and asks the
 * presenter to load categories. The presenter pushes lists back through setBigTypeView and
 * setRightView, and this fragment keeps those same list objects, so selection flags and right-list
 * edits made here change the presenter's lists too. A right-hand pick either returns the forum to
 * the calling activity or opens its detail screen, depending on the arg_from extra.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums.adapter.InterestCategoriesDetailAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums.adapter.InterestCategoriesListAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail.ForumsDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.InterestForumBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;

import java.util.ArrayList;
import java.util.List;

public class InterestForumsFragment extends BaseFragment implements InterestForumsContract.View {

    /**
     * Result extra key for the picked forum's fmid; setIntentResult stores its fname under
     * ARG_FNAME.
     */
    public static final String ARG_FMID = "arg_fmid";
    public static final String ARG_FNAME = "arg_fname";

    @BindView(R.id.rv_forums_title)
    RecyclerView rvForumsTitle;
    @BindView(R.id.rv_forums_detail)
    RecyclerView rvForumsDetail;

    private InterestForumsContract.Presenter mPresenter;
    private List<InterestForumBean> mLeftList = new ArrayList<>();
    private List<InterestForumBean.DescBean> mRightList = new ArrayList<>();//右侧列表的每个item

    private InterestCategoriesListAdapter mLeftAdapter;
    private InterestCategoriesDetailAdapter mRightAdapter;
    private KProgressHUD mHud;
    /**
     * Replaced by the arg_from launch extra; 7 makes a pick return a result, and any other value
     * opens the forum detail.
     */
    private int fromType = 6;
    /**
     * Fmid to preselect. It stays empty when arg_is_area is true, and becomes null if
     * arg_relete_code is absent, which the presenter's isEmpty check also treats as nothing to
     * preselect.
     */
    private String defaultCode = "";

    public static InterestForumsFragment newInstance() {
        Bundle args = new Bundle();
        InterestForumsFragment fragment = new InterestForumsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interest_forums;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter's constructor calls setPresenter, so mPresenter is set before initData
        // uses it.
        new InterestForumsPresenter(this);
        // initView must run before initData because initAllType calls showHud at once, and that
        // needs mHud.
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getActivity().getIntent();
        fromType = intent.getIntExtra("arg_from", 6);
        boolean isArea = intent.getBooleanExtra("arg_is_area",false);
        if(!isArea){
            defaultCode = intent.getStringExtra("arg_relete_code");
        }
        mPresenter.initAllType();

    }

    private void initView() {
        mHud = HUDUtils.createLight(getContext());

        mLeftAdapter = new InterestCategoriesListAdapter();
        mRightAdapter = new InterestCategoriesDetailAdapter();
        rvForumsTitle.setLayoutManager(new LinearLayoutManager(getContext()));
        rvForumsDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        rvForumsTitle.setAdapter(mLeftAdapter);
        rvForumsDetail.setAdapter(mRightAdapter);

        mLeftAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<InterestForumBean>() {
            @Override
            public void onItemClick(InterestForumBean obj, int position) {
                // After setRightView this list is the presenter's InsideDatas, so clearing and
                // refilling it changes that list as well.
                mRightList.clear();
                mRightList.addAll(mLeftList.get(position).desc);
                mRightAdapter.setListData(mRightList);
                mRightAdapter.notifyDataSetChanged();
                // Only the tapped category keeps isSelected = true; the left adapter is then
                // redrawn to show it.
                resetLeftListBean(position);
                mLeftAdapter.notifyDataSetChanged();
            }
        });
        mRightAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<InterestForumBean.DescBean>() {
            @Override
            public void onItemClick(InterestForumBean.DescBean obj, int position) {
                mPresenter.clickRightItem(fromType,obj);
            }
        });
    }

    /**
     *点击选择的lestitem
     */
    private void resetLeftListBean(int position){
        if(mLeftList != null){
            for(int i = 0;i<mLeftList.size(); i++){
                mLeftList.get(i).isSelected = false;
            }
            mLeftList.get(position).isSelected = true;
        }
    }

    @Override
    public void setPresenter(InterestForumsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void setBigTypeView(List<InterestForumBean> list) {
        // Keeps the presenter's list itself rather than a copy, so later isSelected changes are
        // shared with it.
        this.mLeftList = list;
        mLeftAdapter.setListData(mLeftList);
        mLeftAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRightView(List<InterestForumBean.DescBean> list) {
        this.mRightList = list;
        mRightAdapter.setListData(mRightList);
        mRightAdapter.notifyDataSetChanged();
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
    public void gotoForumsDetail(InterestForumBean.DescBean descBean) {
        ForumsDetailActivity.start(getContext(),descBean.fmid);
        getActivity().finish();
    }

    @Override
    public void setIntentResult(InterestForumBean.DescBean descBean) {
        Intent intent = new Intent();
        intent.putExtra(ARG_FMID,descBean.fmid);
        intent.putExtra(ARG_FNAME,descBean.fname);
        // The caller receives result code 10 with the fmid and fname extras, and then this
        // activity closes.
        getActivity().setResult(10,intent);
        getActivity().finish();
    }

    @Override
    public String getDefaultCode() {
        return defaultCode;
    }

    @Override
    public void moveItemToTop(int position) {
        // Delegates to CommonUtil.MoveToPosition on the left list; the presenter calls this with
        // the index of the category that holds the default code.
        CommonUtil.MoveToPosition(rvForumsTitle,position);
    }
}
