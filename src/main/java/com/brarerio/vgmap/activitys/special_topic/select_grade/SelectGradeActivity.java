/*
 * Shows a list of grades fetched by SpecialGradePresenter and returns RESULT_OK to the launching
 * activity once a row is tapped. The base class calls initViews3, which sets up the adapter and
 * then creates the presenter and starts the request; the presenter reports back through the
 * SpecialGradeContract.View methods implemented here.
 */
package com.brarerio.vgmap.activitys.special_topic.select_grade;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.select_grade.adapter.SpecialGradeAdapter;
import com.brarerio.vgmap.activitys.special_topic.select_grade.bean.SpecialGradeBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.List;

public class SelectGradeActivity extends BaseActivity implements SpecialGradeContract.View{

    private static String ARG_TITLE = "arg_title";

    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private SpecialGradeAdapter mAdapter;

    private SpecialGradeContract.Presenter mPresenter;

    /**
     * startresult is the request code handed back to the caller's onActivityResult; title is
     * stored in the extras under ARG_TITLE.
     */
    public static void startResult(Activity context, int startresult, String title ){
        Intent intent = new Intent(context, SelectGradeActivity.class);
        intent.putExtra(ARG_TITLE, title);
        context.startActivityForResult(intent, startresult);
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initView() {
        // The adapter must exist before initData starts the request, because setData writes into
        // it.
        mAdapter = new SpecialGradeAdapter();
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SpecialGradeBean.DataBean>() {
            @Override
            public void onItemClick(SpecialGradeBean.DataBean item, int position) {
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();

            }
        });
    }

    private void initData() {
        // The presenter's constructor calls setPresenter on this view, which assigns mPresenter,
        // so the new object need not be kept here and mPresenter is set by the next line.
        new SpecialGradePresenter(this);
        mPresenter.start();


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_grade;
    }

    @Override
    public void setData(List<SpecialGradeBean.DataBean> list) {
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefresh() {
        // Runs for both success and error replies, hiding the loading row either way.
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void setPresenter(SpecialGradeContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
