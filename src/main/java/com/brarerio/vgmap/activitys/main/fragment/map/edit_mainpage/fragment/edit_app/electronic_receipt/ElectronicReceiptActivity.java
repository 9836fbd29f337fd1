/*
 * Shows receipt entries as a vertical list in a RecyclerView and opens the receipt detail screen
 * when a row is tapped. During initData2 it creates the presenter, which hands itself back through
 * setPresenter. It then builds the list and fills it with ten default entries. initData2 does not
 * call the presenter's list request. toToastMsg and isViewFinished are what the presenter calls
 * back into when a request finishes.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.adapter.ElectronicReceiptAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt_detail.ElectronicReceiptDetailActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ElectronicReceiptActivity extends BaseActivity implements ElectronicReceiptContract.View {
    /**
     * The generated binding class looks this view up by id and assigns it, so the field must stay
     * non-private and is null after unbind.
     */
    @BindView(R.id.recyclerview_receipt)
    RecyclerView recyclerView;

    /**
     * Assigned only through setPresenter, which the presenter constructor calls.
     */
    private ElectronicReceiptContract.Presenter mPresenter;
    private ElectronicReceiptAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_electronic_receipt;
    }

    @Override
    public void setPresenter(ElectronicReceiptContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The instance is not kept here because the constructor calls setPresenter(this), so
        // mPresenter is set once this line returns.
        new ElectronicReceiptPresenter(this);
        // Must run before initData, which uses the mAdapter created in initView; reversing the two
        // calls throws a NullPointerException.
        initView();
        initData();
    }

    private void initView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ElectronicReceiptAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ElectronicReceiptBean.ListBean>() {
            @Override
            public void onItemClick(ElectronicReceiptBean.ListBean data, int position) {
                // Neither the tapped row's data nor its position is put into the Intent, so every
                // row opens the same screen with no extras.
                Intent intent = new Intent(ElectronicReceiptActivity.this, ElectronicReceiptDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData(){
        // Ten default-constructed ListBean objects give ten rows; for example, the loop runs with
        // i from 0 through 9.
        List<ElectronicReceiptBean.ListBean> list = new ArrayList<>();
        for(int i = 0; i < 10; i++){
            list.add(new ElectronicReceiptBean.ListBean());
        }
        mAdapter.setListData(list);
        // Redraws the whole list after the new data is set.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void toToastMsg(String str) {
        ToastUtil.toastCenter(this, str);
    }

    @Override
    public boolean isViewFinished() {
        // Becomes true once finish() has been called, which lets the presenter drop results that
        // arrive after the screen closes.
        return isFinishing();
    }

    @Override
    public void addLiveData(ElectronicReceiptBean electronicreceiptBean) {

    }
}
