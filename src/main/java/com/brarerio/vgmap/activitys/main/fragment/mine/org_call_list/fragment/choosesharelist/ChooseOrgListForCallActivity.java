/*
 * Lets the user pick one organisation from a cached list and share it through the share SDK.
 * initData2 runs initData and then initView, so the list, the adapter and the row-click callback
 * are set up before the share button is wired. Tapping a row copies that organisation's fields
 * into the single bean and makes its position the only entry in pointLists. The adapter and every
 * row holder read that same list object, so they show one checked row. The top bar's right button
 * builds a share item from that bean and closes the screen once sharing ends.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment.choosesharelist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment.choosesharelist.adapter.ChooseOrgListForCallAdapter;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment.choosesharelist.adapter.ChooseOrgListForCallViewHolder;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.umeng_share.UmengShareLinkItem;
import com.brarerio.vgmap.domain.share.SimpleShareListener;
import com.brarerio.vgmap.domain.share.UmengShareManager;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

public class ChooseOrgListForCallActivity extends BaseActivity {

    /**
     * Intent extra key for the string that is passed into the share item as its source.
     */
    public static final String SHARE_FROM="arg_sharefrom";
    /**
     * Intent extra key for the text shown in tv0.
     */
    public static final String TOP_TEXT="arg_toptext";
    public static final int ISCALLTYPE=12;
    public static final int ISCREDITTYPE=13;

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.rcl)
    RecyclerView rcl;

    /**
     * Rows shown in the list, in cached order from the second cached entry on.
     */
    private List<NewConcrenMarketListBeans.ListBean> orgList = new ArrayList<>();
    private ChooseOrgListForCallAdapter chooseAdapter;
    /**
     * Holds the selection. It starts empty, and an empty orgid is how the share button detects
     * that no row has been picked.
     */
    private OrgDetailBean.InfoBean bean = new OrgDetailBean.InfoBean();
    private String mCallOrCredit="";
    private String mTopText="";
    /**
     * This one list instance is shared with the adapter and each view holder, so it must be
     * changed in place and never replaced. It holds at most one position after a click.
     */
    private List<Integer> pointLists=new ArrayList<>();
    private String mainJson;
    private NewConcrenMarketListBeans mainListBean;
    private int shareItemType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_org_list_for_call;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);

        initData();

        initView();
    }

    private void initData() {
        mTopText=getIntent().getStringExtra(TOP_TEXT);
        tv0.setText(mTopText);
        mCallOrCredit=getIntent().getStringExtra(SHARE_FROM);
        // A missing extra gives share type 0.
        shareItemType=getIntent().getIntExtra("arg_shareitem",0);

        chooseAdapter=new ChooseOrgListForCallAdapter();
        rcl.setLayoutManager(new LinearLayoutManager(this));
        rcl.setAdapter(chooseAdapter);

        // The list comes only from the cache written under this key; if nothing is cached, the
        // JSON is null, Gson returns null and the list stays empty.
        mainJson= ACache.get(MyApplication.getContext()).getAsString("org_list_filter_count");
        mainListBean=new Gson().fromJson(mainJson,NewConcrenMarketListBeans.class);
        // the first cached entry is skipped
        if (mainListBean!=null){
            for (int i=1;i<mainListBean.list.size();i++){
                orgList.add(mainListBean.list.get(i));
            }
        }

        chooseAdapter.setListData(orgList);
        chooseAdapter.setPointList(pointLists);
        chooseAdapter.setCheckClickCallBack(new ChooseOrgListForCallViewHolder.CheckClickCallBack() {
            @Override
            public void checkedBodyClick(NewConcrenMarketListBeans.ListBean orgInfoData,int position) {
               // Each click overwrites every copied field, so the last row tapped wins. The counts
               // are numeric in the row and are stored as strings here.
               bean.rbiid=orgInfoData.rbiid;
               bean.rbioname=orgInfoData.rbioname;
               bean.rbilogosurl=orgInfoData.rbilogosurl;
               bean.remarklev=orgInfoData.remarklev;
               bean.callcount=String.valueOf(orgInfoData.callnum);
               bean.creditnum=String.valueOf(orgInfoData.creditnum);
               bean.identificationtype=orgInfoData.identificationtype;
               bean.orgid=orgInfoData.orgid;

               // Clearing before adding keeps the selection to one row. Tapping row 3 and then row
               // 5 leaves [5], and the full refresh unchecks row 3. The position indexes orgList,
               // so position 0 is cached entry 1.
               pointLists.clear();
               pointLists.add(position);
               chooseAdapter.setPointList(pointLists);
               chooseAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a selection, only a toast is shown and nothing is shared.
                if (TextUtils.isEmpty(bean.orgid)){
                    ToastUtil.toastCenter(ChooseOrgListForCallActivity.this,"请选择一个机构进行分享~");
                    return;
                }

                final UmengShareLinkItem item = UmengShareLinkItem.newInstance(shareItemType, mCallOrCredit, bean);

                // The screen finishes on completion, error and cancel alike, so every share
                // attempt ends this activity.
                new UmengShareManager().share(ChooseOrgListForCallActivity.this, item, new SimpleShareListener() {
                    @Override
                    public void onComplete(int platform) {
                        ChooseOrgListForCallActivity.this.finish();
                    }

                    @Override
                    public void onError(int platform, Throwable t) {
                        ChooseOrgListForCallActivity.this.finish();
                    }

                    @Override
                    public void onCancel(int platform) {
                        ChooseOrgListForCallActivity.this.finish();
                    }
                });

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results of screens started for sharing so the share SDK can finish its flow and
        // call the listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
