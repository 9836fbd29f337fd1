/*
 * Lets the user pick interest tags from a recommended list and shows the picks in a second list
 * below it. A SelectInterestTagPresenter built in initData loads the recommended tags and passes
 * them back through showRecTags. Taps on either list move beans in and out of mSelectTags, which
 * both adapters and the presenter read. The add button passes the current picks, as comma-joined
 * lids, to CategoryTagsActivity, and onActivityResult rebuilds the picks from its answer. Next
 * asks the presenter to upload, and toNextActivity opens AttendOrgActivity once the upload and the
 * organisation load have both finished.
 */
package com.brarerio.vgmap.activitys.prefrence_set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.category_info.CategoryTagsActivity;
import com.brarerio.vgmap.activitys.company.edit_company.select_workplace.AutoLineFeedLayoutManager;
import com.brarerio.vgmap.activitys.prefrence_set.adapter.UserOtypeAdapter;
import com.brarerio.vgmap.activitys.prefrence_set.attend_org.AttendOrgActivity;
import com.brarerio.vgmap.activitys.prefrence_set.bean.UserOtypeBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  selectInterestTag 界面说明：选择感兴趣的标签
 *  点击下一步，跳转到  AttendOrgActivity
 */
public class SelectInterestTagActivity extends BaseActivity implements SelectInterestTagContract.View {

    @BindView(R.id.rv_rec_tag)
    RecyclerView rvRecTag;
    @BindView(R.id.rv_sel_tag)
    RecyclerView rvSelTag;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.lt_add)
    LinearLayout ltAdd;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.scrollview)
    ScrollView scRec;
    @BindView(R.id.sc_select)
    ScrollView scSelect;

    private KProgressHUD mHud;
    private UserOtypeAdapter mRecAdapter;
    private UserOtypeAdapter mSelectAdapter;
    private SelectInterestTagContract.Presenter mPresenter;
    /**
     * Selected tags in pick order. mSelectAdapter shows them and the presenter reads them on Next.
     * A tag that came from the recommended list is the same bean object held in mRecTags.
     */
    private List<UserOtypeBean.ListBean> mSelectTags = new ArrayList<>();
    /**
     * The activity's own copy of the recommended tags, kept so onActivityResult can match returned
     * ids against it.
     */
    private List<UserOtypeBean.ListBean> mRecTags = new ArrayList<>();
    /**
     * Request code for CategoryTagsActivity, checked in onActivityResult.
     */
    public static final int REQ_CATEGORY = 12;
    /**
     * Cap on picks, enforced on taps in the recommended list and also passed to
     * CategoryTagsActivity.
     */
    private static final int MAX_SELECT_NUM = 20;


    public static void start(Context context){
        Intent intent = new Intent(context,SelectInterestTagActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // initView runs first so the adapters exist before the presenter can deliver tags.
        initView();
        initData();
    }

    private void initView() {
        this.mHud = HUDUtils.createLight(this);
        this.mRecAdapter = new UserOtypeAdapter();
        // The adapter built with the true flag shows the picked tags; the one built without it
        // shows the recommendations.
        this.mSelectAdapter = new UserOtypeAdapter(true);
        rvRecTag.setAdapter(mRecAdapter);
        rvSelTag.setAdapter(mSelectAdapter);
        rvRecTag.setLayoutManager(new AutoLineFeedLayoutManager());
        rvSelTag.setLayoutManager(new AutoLineFeedLayoutManager());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.rlAdd.getLayoutParams();
        // Pushes the add area down to 60% of the phone height, e.g. 1200 px on a 2000 px tall
        // screen.
        params.setMargins(0,(int) (ViewUtils.getPhoneHeight(this) * 0.6),0,0);////这里的单位是px
        this.rlAdd.setLayoutParams(params);
        mRecAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<UserOtypeBean.ListBean>() {
            @Override
            public void onItemClick(UserOtypeBean.ListBean listBean, int position) {

                // A tapped tag that is already picked is dropped. Otherwise it is added, unless 20
                // are already picked, in which case only a toast shows and nothing changes.
                if (listBean.isSelect) {
                    mSelectTags.remove(listBean);
                } else {
                    if (mSelectTags.size() >= MAX_SELECT_NUM) {
                        ToastUtil.toastCenter(getApplicationContext(), "最多选择" + MAX_SELECT_NUM + "个标签哦~");
                        return;
                    }
                    mSelectTags.add(listBean);
                }
                // The flag flips only after the list change succeeds, so a rejected 21st tap
                // leaves the tag unselected.
                listBean.isSelect = !listBean.isSelect;

                mSelectAdapter.setListData(mSelectTags);
                mSelectAdapter.notifyDataSetChanged();
                // Only the tapped recommended cell is redrawn, while the picked list is reloaded
                // whole because its length changed.
                mRecAdapter.notifyItemChanged(position);
                setButtonState();
                rvSlectScrollToBottom();
            }
        });

        mSelectAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<UserOtypeBean.ListBean>() {
            @Override
            public void onItemClick(UserOtypeBean.ListBean listBean, int position) {
                // Here position indexes the picked list, not the recommended one, so the whole
                // recommended list is redrawn to clear the highlight on the same bean.
                listBean.isSelect = false;
                mRecAdapter.notifyDataSetChanged();
                mSelectTags.remove(listBean);
                mSelectAdapter.setListData(mSelectTags);
                mSelectAdapter.notifyDataSetChanged();
                setButtonState();
            }
        });
        setButtonState();
    }
    /**
     * Next is marked active and relabelled from 3 picks up. The activated state only changes the
     * look, since clicks still reach the presenter, which checks the count again.
     */
    private void setButtonState() {
        btnNext.setActivated(mSelectTags.size() >= 3);
        btnNext.setText(mSelectTags.size() >= 3 ? "下一步": "至少选择三项");
        // Waits 200 ms so rlAdd is laid out with the new picks. It then sets the recommended
        // ScrollView's bottom margin to rlAdd's height plus dip2px(80), keeping the end of that
        // list clear of the add area; e.g. a 300 px rlAdd and 240 px from dip2px give a 540 px
        // margin.
        scRec.postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) scRec.getLayoutParams();
                relParams.setMargins(0,0,0,rlAdd.getHeight()+ViewUtils.dip2px(SelectInterestTagActivity.this,80));
                scRec.setLayoutParams(relParams);
                LogUtils.i("getHeight", rlAdd.getHeight() + "");
            }
        },200);
    }

    private void rvSlectScrollToBottom() {
        // Delayed 200 ms so the picked list has laid out its new rows before it scrolls to the
        // bottom to show the latest pick.
        scSelect.postDelayed(new Runnable() {
            @Override
            public void run() {
                scSelect.fullScroll(ScrollView.FOCUS_DOWN);
            }
        },200);
    }

    private void initData() {
        // The constructor calls setPresenter, which fills mPresenter, so this line must come
        // before start().
        new SelectInterestTagPresenter(this);
        mPresenter.start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_interest_tag;
    }

    @OnClick({R.id.btn_next, R.id.lt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                mPresenter.onUserClickNext();
                break;
            case R.id.lt_add:
                // Joins the picked lids with commas, e.g. "4,9,15", and passes them with the
                // request code and the cap. The answer arrives in onActivityResult.
                StringBuilder sb = new StringBuilder();
                for (UserOtypeBean.ListBean bean : mSelectTags) {
                    if (sb.toString().isEmpty()) {
                        sb.append(bean.lid);
                    } else {
                        sb.append(",").append(bean.lid);
                    }
                }
                CategoryTagsActivity.start(this, false, sb.toString(), REQ_CATEGORY,
                        MAX_SELECT_NUM);
                break;
            default:
                break;
        }
    }


    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastCenter(getApplicationContext(), msg);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showRecTags(List<UserOtypeBean.ListBean> tagsBean) {
        // Hides the refresh area once tags arrive and copies them into mRecTags, so the adapter
        // and onActivityResult both work on the activity's own list.
        llRefresh.setVisibility(View.GONE);
        mRecTags.clear();
        mRecTags.addAll(tagsBean);
        mRecAdapter.setListData(mRecTags);
        mRecAdapter.notifyDataSetChanged();
    }

    @Override
    public void toNextActivity() {
        // The presenter calls this from the background thread that waits on its latch, and also
        // from an upload callback, so the work is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.dismiss();
                //两个都拉取完成后，跳转到attendOrg界面
                AttendOrgActivity.start(SelectInterestTagActivity.this);
            }
        });

    }

    @Override
    public List<UserOtypeBean.ListBean> getUserSelectTags() {
        // Returns the live list rather than a copy, so the presenter sees the picks as they stand
        // when Next is pressed.
        return this.mSelectTags;
    }

    @Override
    public void setPresenter(SelectInterestTagContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful answer to REQ_CATEGORY changes anything; a cancelled pick keeps the
        // current selection.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CATEGORY) {
            String feedBackIds = data.getStringExtra("feedBackIds");
            // The picks are rebuilt from the returned ids in their returned order, and an empty or
            // missing id string leaves no picks at all.
            mSelectTags.clear();
            if (!TextUtils.isEmpty(feedBackIds)) {
                String[] split = feedBackIds.split(",");
                for (int i = 0; i < split.length; i++) {
                    boolean found = false;
                    for (int j = 0; j < mRecTags.size(); j++) {
                        // An id that matches a recommended tag reuses that bean, so both lists
                        // share it. E.g. with recommended lids 3 and 5 and an answer of "3,7", the
                        // bean for 3 is reused and a new bean is built for 7.
                        if (TextUtils.equals(split[i], mRecTags.get(j).lid)) {
                            mSelectTags.add(mRecTags.get(j));
                            found = true;
                            break;
                        }
                    }
                    // 不在推荐标签里的，新建一个已选中的标签
                    if (!found) {
                        UserOtypeBean.ListBean listBean = new UserOtypeBean.ListBean(split[i],
                                CategoryUtil.getCategoryName(split[i]), true);
                        mSelectTags.add(listBean);
                    }
                }
            }
            setButtonState();

            // 同步推荐标签的选择状态
            for (int j = 0; j < mRecTags.size(); j++) {
                UserOtypeBean.ListBean bean = mRecTags.get(j);
                // Selected exactly when the same bean is in mSelectTags.
                bean.isSelect = mSelectTags.contains(bean);
            }

            // Both adapters are reloaded whole because any number of picks may have changed.
            mRecAdapter.notifyDataSetChanged();
            mSelectAdapter.setListData(mSelectTags);
            mSelectAdapter.notifyDataSetChanged();
            rvSlectScrollToBottom();
        }


    }
}
