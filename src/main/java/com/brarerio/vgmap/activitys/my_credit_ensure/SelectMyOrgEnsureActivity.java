/*
 * Lets the user tick organizations from a MyOrgCanCreditInsurBean passed as JSON in the
 * "json_bean" extra, and returns the chosen ids. The adapter receives this activity as its
 * SelectOrgCallBack together with the shared orgidlist. Each check change is reported to
 * onSelectChange, which keeps the list free of duplicates and redraws. Tapping the top bar's right
 * text returns the ids joined by CommonUtil.listToString under RGB_ORGID_LIST with result code 10.
 * If nothing is chosen, it shows a toast instead.
 */
package com.brarerio.vgmap.activitys.my_credit_ensure;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_credit_ensure.adapter.SelectMyOrgEnsureAdapter;
import com.brarerio.vgmap.activitys.my_credit_ensure.adapter.SelectMyOrgEnsureViewHolder;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MyOrgCanCreditInsurBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

public class SelectMyOrgEnsureActivity extends BaseActivity implements SelectMyOrgEnsureViewHolder.SelectOrgCallBack {
    private MyOrgCanCreditInsurBean bean;
    private SelectMyOrgEnsureAdapter adapter;
    /**
     * The same list instance is passed to the adapter, so both see the current selection.
     */
    private List<String> orgidlist = new ArrayList<>();
    public static final String RGB_ORGID_LIST = "orgid_list";

    @BindView(R.id.top_bar)
    TopBar topBar;

    @BindView(R.id.rcl)
    RecyclerView rcl;

    @Override
    protected void initViews3() {
        super.initViews3();
        //接收
        bean = new Gson().fromJson(getIntent().getStringExtra("json_bean"), MyOrgCanCreditInsurBean.class);
        // A missing or empty extra makes Gson return null, and the activity then fails with
        // NullPointerException in initViews3 instead of showing an empty list.
        if (bean == null) {
            throw new NullPointerException("SelectMyOrgEnsureActivity 没有传入正确的json");
        }
        //创建adapter
        adapter = new SelectMyOrgEnsureAdapter(this, this, orgidlist);
        //设置LayoutManager
        rcl.setLayoutManager(new LinearLayoutManager(this));
        //设置Adapter
        rcl.setAdapter(adapter);
        adapter.setListData(bean.list);
        //点击确认
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orgidlist == null || orgidlist.size() == 0) {
                    ToastUtil.toastCenter(SelectMyOrgEnsureActivity.this, "您还没有选择任何机构身份");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(RGB_ORGID_LIST, CommonUtil.listToString(orgidlist));
                //返回码写10
                setResult(10, intent);
                finish();
            }
        });
    }

    @Override
    protected String getPageName() {
        return "我的机构";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_my_org_ensure;
    }

    @Override
    public void onSelectChange(boolean isChecked, String orgid) {
        if (isChecked) {//选中
            // The indexOf checks keep one entry per id, so checking "A" twice leaves ["A"] and
            // unchecking it leaves []; remove(Object) removes the first match.
            if (orgidlist.indexOf(orgid)==-1){
                orgidlist.add(orgid);
            }
        } else {
            if (orgidlist.indexOf(orgid)!=-1){
                orgidlist.remove(orgid);
            }
        }
        // The whole list is redrawn after every change so each row reflects the shared selection.
        adapter.notifyDataSetChanged();
    }
}
