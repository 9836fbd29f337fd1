/*
 * Lists the user's organizations so one can be picked, then returns that choice to the caller as
 * an activity result and closes. The launching intent supplies the currently selected name and id.
 * These go to MoreOrgAdapter together with this activity, which serves as both context and
 * SelectOrgCallBack. With ARG_ADDV set, the list comes from UserRepository's live data after a
 * fetch is requested; otherwise it is parsed from JSON cached under my_orgs. Tapping a row reaches
 * onSelectChange, which packs that row's fields under the key constants below and finishes with
 * RES_MORE.
 */
package com.brarerio.vgmap.activitys.share_code;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.share_code.adapter.MoreOrgAdapter;
import com.brarerio.vgmap.activitys.share_code.adapter.MoreOrgViewHolder;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.weigets.TopBar;

public class MoreOrgActivity extends BaseActivity implements MoreOrgViewHolder.SelectOrgCallBack {
    public static final String QRCODE_KEY = "qrcode";
    public static final String NEW_ID = "new_id";
    public static final String TEXT_RBINAME_KEY = "rbiname";
    public static final String LOGO_KEY = "logo";
    public static final String ADDRESS_KEY = "address";
    public static final String QRTYPE_KEY = "qrtype";
    public static final String ARG_ORGID = "orgid";
    public static final String ARG_ADDV = "arg_addv_flg";
    /**
     * Carries the adapter position of the chosen row; ShareCodeActivity reads only the name and id
     * keys from the result.
     */
    public static final String RESULT_INDEX = "result_index";//当前页表示选择的是哪一个机构
    public static final String RGB_BEAN = "mark_bean";


    /**
     * Result code set by onSelectChange; ShareCodeActivity checks it together with request code 1
     * before reading the extras.
     */
    public static final int RES_MORE = 2;//选择了更多机构
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private MoreOrgAdapter adapter;
    private ACache aCache;
    private String myUserBeanString = null;

    //界面回显的数据
    private String rbiname;
    /**
     * Both come from the launching intent and are handed to the adapter so it can mark the current
     * choice; either is null if the caller did not set that extra.
     */
    private String rbiid;

    //实际上显示的数据
    private MarkerListBean bean;

    @Override
    protected void initViews3() {
        super.initViews3();

        boolean addflg = getIntent().getBooleanExtra(ARG_ADDV, false);
        rbiname = getIntent().getStringExtra(TEXT_RBINAME_KEY);
        rbiid = getIntent().getStringExtra(NEW_ID);
        adapter = new MoreOrgAdapter(rbiname, rbiid, this, this);
        // The observer is attached before getMyOrgList is called, so the fetched list arrives
        // through it. Each non-null emission sets the layout manager, the list and the adapter
        // again.
        if (addflg == true) {
            UserRepository.getInstance().getMyAddVOrglistLiveData()
                    .observe(this, new Observer<MarkerListBean>() {
                        @Override
                        public void onChanged(@Nullable MarkerListBean bean) {
                            if (bean != null) {
                                //回显当前选择的机构
                                recycler.setLayoutManager(new LinearLayoutManager(MoreOrgActivity.this));
                                adapter.setListData(bean.list);
                                recycler.setAdapter(adapter);
                            }
                        }
                    });
            UserRepository.getInstance().getMyOrgList();
        } else {
            aCache = ACache.get(MyApplication.getContext());
            // ShareCodeActivity writes this key with Gson from a MarkerListBean before starting
            // this screen, so the same type is used to read it back. The result is stored in the
            // bean field, which only this branch assigns.
            myUserBeanString = aCache.getAsString("my_orgs");
            bean = new Gson().fromJson(myUserBeanString, MarkerListBean.class);
            //回显当前选择的机构
            recycler.setLayoutManager(new LinearLayoutManager(MoreOrgActivity.this));
            adapter.setListData(bean.list);
            recycler.setAdapter(adapter);
        }

    }

    @Override
    protected String getPageName() {
        return "更多机构";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_more_org;
    }

    @Override
    public void onSelectChange(boolean isChecked, String rbiname, String newid, String qrCode, String logo, String address, String qrtype, String orgid, int position) {
        Intent intent = new Intent();
        //交换数据
        intent.putExtra(MoreOrgActivity.TEXT_RBINAME_KEY, rbiname);
        intent.putExtra(MoreOrgActivity.QRCODE_KEY, qrCode);
        intent.putExtra(MoreOrgActivity.NEW_ID, newid);
        intent.putExtra(MoreOrgActivity.LOGO_KEY, logo);
        intent.putExtra(MoreOrgActivity.ADDRESS_KEY, address);
        intent.putExtra(MoreOrgActivity.QRTYPE_KEY, qrtype);
        intent.putExtra(MoreOrgActivity.ARG_ORGID, orgid);
        intent.putExtra(MoreOrgActivity.RESULT_INDEX, position);
        // Uses result code 2 rather than RESULT_OK, and the caller matches on that value; this
        // screen closes right after the first selection.
        setResult(MoreOrgActivity.RES_MORE, intent);
        this.finish();

    }
}
