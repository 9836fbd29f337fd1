/*
 * Lets the user choose up to ten tags from the comma-separated otype list in the launching intent,
 * starting from the ids in rzlid. The chosen tags are kept in mRzList, and the adapter holds that
 * same list to show each row's state. Tapping the top bar's right text sends the joined selection
 * and rbiid through the presenter. On success the presenter calls finishActivity, which returns
 * the selection under ARG_RZSTR with RESULT_OK. initViews3 must create the presenter before any
 * tap, because the presenter's constructor is what sets mPresenter.
 */
package com.brarerio.vgmap.activitys.special_topic.tag_identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.tag_identity.adapter.TagIdentityAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagIdentityActivity extends BaseActivity implements TagIdentityContract.View {

    /**
     * Request code given to startActivityForResult, so the result that comes back carries 88.
     */
    public static final int REQ_TAG = 88;//请求行业标签打标，以及返回
    public static final String ARG_RZSTR = "arg_rzstr";//所有行业标签打标
    public static final String ARG_OTYPE = "arg_otype";//行业标签
    public static final String ARG_RZLID = "arg_rzlid";//已打标的标签
    public static final String ARG_RBIID = "arg_rbiid";//机构id
    public static final String ARG_FROMLIST = "arg_formlist";

    private TagIdentityContract.Presenter mPresenter;

    private KProgressHUD mHud;

    private int rbiid;

    /**
     * The adapter is given this exact instance and reads it on every bind, so change it in place
     * and never reassign it.
     */
    private List<String> mRzList = new ArrayList<>();//已认证

    private List<String> mOtypeList = new ArrayList<>();//所有行业标签

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private TagIdentityAdapter adapter;

    /**
     * The context must be an Activity, because the cast needs it and the result is delivered back
     * to that Activity.
     */
    public static void startForResult(Context context, String otype, String rzlid, int rbiid) {
        Intent intent = new Intent(context, TagIdentityActivity.class);
        intent.putExtra(ARG_OTYPE, otype);
        intent.putExtra(ARG_RZLID, rzlid);
        intent.putExtra(ARG_RBIID, rbiid);
        ((Activity) context).startActivityForResult(intent, REQ_TAG);
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The new presenter calls setPresenter(this) from its constructor, so mPresenter is set
        // here as a side effect.
        new TagIdentityPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        topbar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection is never submitted. This is also the path taken when otype
                // was empty and no adapter was set up.
                if (mRzList.isEmpty()) {
                    ToastUtil.toastCenter(TagIdentityActivity.this, "请选择要认证的标签");
                } else {
                    mPresenter.setOrgTag(rbiid, CommonUtil.listToString(mRzList));
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        String otype = intent.getStringExtra(ARG_OTYPE);
        String rzlid = intent.getStringExtra(ARG_RZLID);
        rbiid = intent.getIntExtra(ARG_RBIID, 0);
        // An empty otype returns early: rzlid is ignored, no adapter is attached, and the list
        // shows nothing.
        if (!TextUtils.isEmpty(otype)) {
            String[] otypeList = null;
            // String.split drops trailing empty pieces, so "a,b," gives ["a","b"], but "a,,b"
            // keeps an empty middle element.
            otypeList = otype.split(",");
            mOtypeList.addAll(Arrays.asList(otypeList));
        } else {
            return;
        }

        if (!TextUtils.isEmpty(rzlid)) {
            String[] rzIdList = null;
            rzIdList = rzlid.split(",");
            // Preselected ids are kept even if they are not in otype, and they count toward the
            // ten-tag limit.
            mRzList.addAll(Arrays.asList(rzIdList));
        }

        adapter = new TagIdentityAdapter(mRzList);
        adapter.setListData(mOtypeList);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
                // Taps count only on tags that CategoryUtil can name; taps on other rows change
                // nothing.
                if (!TextUtils.isEmpty(CategoryUtil.getCategoryName(data))) {
                    //如果不存在，则把打标的信息存入集合中
                    if (mRzList.indexOf(data) == -1) {
                        // Adding is capped but removing is not. With ten selected, an eleventh tap
                        // shows a toast and adds nothing.
                        if (mRzList.size() >= 10) {
                            ToastUtil.toastCenter(TagIdentityActivity.this, "最多选择10个标签");
                        } else {
                            mRzList.add(data);
                        }
                    } else {
                        // remove(Object) drops only the first match, so an id listed twice in
                        // rzlid stays selected after one tap.
                        mRzList.remove(data);
                    }
                    // Every row is rebound, because each row works out its state from mRzList.
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tag_identity;
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this before touching the views when a reply arrives.
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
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
    public void finishActivity() {
        Intent intent = new Intent();
        // An empty selection is returned as an empty string rather than as the joined form of an
        // empty list.
        intent.putExtra(ARG_RZSTR, mRzList == null || mRzList.size() == 0 ? "" : CommonUtil.listToString(mRzList));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setPresenter(TagIdentityContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
