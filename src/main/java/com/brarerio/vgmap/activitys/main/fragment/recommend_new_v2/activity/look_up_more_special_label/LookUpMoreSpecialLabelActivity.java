/*
 * Shows a five-column grid of more topic labels from a list the caller passes in as JSON, with no
 * network loading of its own. start serializes the list into the intent, initView parses it back
 * and sets up the grid and click handling, and initData then shows either the items or the no-data
 * view. A tapped label opens SpecialTopicActivity for that label. The presenter is attached but
 * does no work.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label.adapter.LookUpMoreSpecialLabelAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.SubjectsAndLabelsBean;
import com.brarerio.vgmap.activitys.special_topic.SpecialTopicActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.List;

/**
 * 专题标签更多
 */
public class LookUpMoreSpecialLabelActivity extends BaseActivity implements LookUpMoreSpecialLabelContract.View {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;

    /**
     * Intent extra key holding the list as JSON; start writes it and initView reads it.
     */
    public static String ARGS_MORE_SUBJECT_LIST = "args_more_subject_list";
    private List<SubjectsAndLabelsBean.MoreListBean> mMoreList;
    private LookUpMoreSpecialLabelAdapter mAdapter;
    private LookUpMoreSpecialLabelContract.Presenter mPresenter;

    public static void start(Context context, List<SubjectsAndLabelsBean.MoreListBean> list) {
        // A null or empty list never launches the screen, so with this entry point the no-data
        // view shows only when parsing fails.
        if (list == null || list.isEmpty()){
            return;
        }
        Intent starter = new Intent(context, LookUpMoreSpecialLabelActivity.class);
        String json = new Gson().toJson(list);
        starter.putExtra(ARGS_MORE_SUBJECT_LIST, json);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_look_up_more_special_label;
    }

    @Override
    public void setPresenter(LookUpMoreSpecialLabelContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The presenter constructor calls setPresenter on this view, so mPresenter is set before
        // the rest of setup; initView must come before initData because initData uses the adapter
        // and list it creates.
        new LookUpMoreSpecialLabelPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(this,5);
        recyclerView.setLayoutManager(manager);
        try {
            String json = getIntent().getStringExtra(ARGS_MORE_SUBJECT_LIST);
            mMoreList = new Gson().fromJson(json,new TypeToken<List<SubjectsAndLabelsBean.MoreListBean>>(){}.getType());
        }catch (Exception e){
            mMoreList = null;
        }
        mAdapter = new LookUpMoreSpecialLabelAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SubjectsAndLabelsBean.MoreListBean>() {
            @Override
            public void onItemClick(SubjectsAndLabelsBean.MoreListBean item, int pos) {
                // The last argument is always an empty string; name, id and type come from the
                // tapped item.
                SpecialTopicActivity.start(LookUpMoreSpecialLabelActivity.this,item.rbistname,item.rbistid,item.sttype,"");
            }
        });
    }

    private void initData() {
        // The refresh layout is hidden whether or not there is data.
        llRefresh.setVisibility(android.view.View.GONE);
        if (mMoreList == null || mMoreList.isEmpty()){
            //无数据
            llNoData.setVisibility(android.view.View.VISIBLE);
        } else {
            llNoData.setVisibility(android.view.View.GONE);
            mAdapter.setListData(mMoreList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toToastMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(this, msg);
        }
    }
}
