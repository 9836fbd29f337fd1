/*
 * Collects the parent's sex, birthday and home region, plus up to five children each with a sex
 * and an age, then saves them to the shared UserPreferenceModelImpl and opens
 * SelectInterestTagActivity. initData takes the preference bean from that model. Click handlers,
 * the date dialog and the location picker's result fill the bean, and onUserClickNext checks it
 * and saves it. initView must run before initData, because initData fills the adapter that
 * initView creates. The stored key_has_agree_clause flag decides whether the permission request
 * runs at once or waits until the clause dialog succeeds; onDestroy clears and releases the shared
 * model.
 */
package com.brarerio.vgmap.activitys.prefrence_set;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.one.AddOrgBasicInfoActivity;
import com.brarerio.vgmap.activitys.location_select.LocationSelectActivity;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.prefrence_set.adapter.ChildInfoAdapter;
import com.brarerio.vgmap.activitys.prefrence_set.adapter.ChildInfoViewHolder;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.activitys.prefrence_set.model.UserPreferenceModelImpl;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.event.AddOrgEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.DataPickerDialog;
import com.brarerio.vgmap.weigets.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

/**
 * 添加家长信息页面
 */
public class AddChildInfoActivity extends BaseActivity {

    /**
     * Request code for LocationSelectActivity; onActivityResult reads the location extras only
     * when the returned request code equals it.
     */
    public static final int REQ_LOCATION = 3;

    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.tv_sex_man)
    TextView tvSexMan;
    @BindView(R.id.img_man_select)
    ImageView imgManSelect;
    @BindView(R.id.tv_sex_woman)
    TextView tvSexWoman;
    @BindView(R.id.img_woman_select)
    ImageView imgWomanSelect;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.rl_birth)
    RelativeLayout rlBirth;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rv_child)
    RecyclerView rvChild;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.point_two)
    View pointTwo;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_add_org)
    TextView tvAddOrg;
    @BindView(R.id.lt_login)
    LinearLayout ltLogin;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.gray_line)
    View grayLine;


    /**
     * Shared preference bean taken from UserPreferenceModelImpl in initData; it is null until
     * then, so every click handler depends on initData having run.
     */
    private AddPreferenceBean mPreferenceBean;
    private ChildInfoAdapter adapter;
    /**
     * Rows shown in the grid: the real children, followed by emptyChildInfoBean acting as the add
     * button while fewer than five children exist.
     */
    private List<AddPreferenceBean.StuListBean> childList = new ArrayList();

    /**
     * Last chosen birthday, seeded with year 1992, month 7, day 15. showBirthSelectDialog passes
     * the month minus one to the dialog, and all three are overwritten on each selection so the
     * dialog reopens at the previous choice.
     */
    private int mSelectY = 1992;
    private int mSelectM = 07;
    private int mSelectD = 15;
    /**
     * One instance reused as the add-child row; initData sets its isEmpty flag, and the list code
     * finds and removes it with indexOf and remove rather than creating new ones.
     */
    private AddPreferenceBean.StuListBean emptyChildInfoBean = new AddPreferenceBean.StuListBean();
    private boolean mHasShowClauseFlg;    //是否已经显示了弹窗

    /**
     * Starts the screen with no extras; all state is built in initViews3.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AddChildInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // Order matters: initView creates the adapter that initData fills and notifies.
        initView();
        initData();
    }

    private void initView() {
        tvLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAddOrg.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        pointTwo.setActivated(false);

        //如果用户登陆则取消添加页面的登陆提示
        if (UserRepository.getInstance().userIsLogin()) {
            ltLogin.setVisibility(View.GONE);
            // A logged-in user gets no login prompt, so the bottom area shrinks to a fixed 85dp
            // height.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlNext.getLayoutParams();
            layoutParams.height = ViewUtils.dp2px(this, 85);
            rlNext.setLayoutParams(layoutParams);
        }

        //初始化孩子列表适配器
        adapter = new ChildInfoAdapter(new ChildInfoViewHolder.ClickCallBack() {
            @Override
            public void onClickDelete(int position) {
                //删除时判断childlist中是否包含空item
                if (childList.indexOf(emptyChildInfoBean) == -1) {
                    // With five children the add row is absent. It is appended before the removal
                    // so the grid gets its add button back, and appending at the end leaves
                    // position pointing at the same child.
                    childList.add(emptyChildInfoBean);
                    adapter.notifyItemInserted(childList.size() - 1);
                }
                childList.remove(position);
                adapter.notifyItemRemoved(position);

                // Deleting may leave no child with an age or a sex, so the step indicator is
                // recomputed.
                judgeIsSelectChild();
            }

            @Override
            public void onClickAge(int position) {
                showSelectAgeDialog(position);
            }

            @Override
            public void onSelectSex(int position, String sex) {
                AddPreferenceBean.StuListBean item = childList.get(position);
                // Tapping the sex that is already chosen clears it, so a child can go back to
                // having no sex set.
                if (TextUtils.equals(item.sex, sex)) {
                    item.sex = null;
                } else {
                    item.sex = sex;
                }
                adapter.setListData(childList);
                adapter.notifyDataSetChanged();
                judgeIsSelectChild();
            }
        });
        // Two-column grid; nested scrolling is turned off so the NestedScrollView scrolls the
        // whole page as one.
        rvChild.setLayoutManager(new GridLayoutManager(this, 2));
        rvChild.setAdapter(adapter);
        rvChild.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<AddPreferenceBean.StuListBean>() {
            @Override
            public void onItemClick(AddPreferenceBean.StuListBean item, int position) {
                //处理点击空item的逻辑
                if (item.isEmpty) {
                    // Tapping the add row replaces it with a new blank child and re-appends it
                    // only while the list holds fewer than five entries. For example, [c1..c4,
                    // add] becomes [c1..c5] and the add row disappears, so at most five children
                    // exist.
                    AddPreferenceBean.StuListBean newBean = new AddPreferenceBean.StuListBean();
                    childList.remove(emptyChildInfoBean);
                    adapter.notifyDataSetChanged();
                    childList.add(newBean);
                    if (childList.size() < 5)
                        childList.add(emptyChildInfoBean);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The man option is preselected to match the "01" sex code that initData writes into the
        // bean.
        tvSexMan.setSelected(true);
        tvSexWoman.setSelected(false);
        btnNext.setActivated(false);

        //若已经同意了 则申请权限
        boolean agree = SharedPrefrenceManager.
                getInstance(this).
                getAsBoolean("key_has_agree_clause");
        // If the clause was already accepted, permissions are requested at once. Otherwise
        // onWindowFocusChanged shows the clause dialog and requests them after acceptance.
        if (agree) {
            requestPermission();
        }
    }

    private void initData() {
        //初始化一个默认的孩子信息，再添加表示添加孩子按钮的空item
        AddPreferenceBean.StuListBean childInfo = new AddPreferenceBean.StuListBean();
        childList.add(childInfo);

        // The flag is set before the list is shown, so onItemClick, judgeIsSelectChild and
        // onUserClickNext treat this bean as the add row.
        emptyChildInfoBean.isEmpty = true;
        childList.add(emptyChildInfoBean);

        mPreferenceBean = UserPreferenceModelImpl.getInstance().getParams();
        // The default sex code "01" is the same code the man option writes.
        mPreferenceBean.sex = "01";
        adapter.setListData(childList);
        adapter.notifyDataSetChanged();


        //注册rxbus监听
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Completing login or adding an organisation closes this screen; any other event
                // is ignored, and stream errors are swallowed.
                if (o instanceof LoginEvent || o instanceof AddOrgEvent) {
                    AddChildInfoActivity.this.finish();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        }));
    }

    /**
     * 动态申请权限
     */
    private void requestPermission() {
        String[] premissions = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        // A denial is only logged; a grant starts GpsManager fetching GPS info.
        AndPermission.with(this)
                .runtime()
                .permission(premissions)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        LogUtils.i("设备权限判断", "拒绝");
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        GpsManager.getInstance().getGpsInfo();
                        LogUtils.i("设备权限判断", "允许");
                    }
                }).start();
    }

    /**
     * 未同意条款时显示条款弹窗
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The stored flag is re-read on every focus gain. Together with mHasShowClauseFlg, this
        // offers the clause dialog at most once per activity instance, and only while the clause
        // is unaccepted.
        boolean agree = SharedPrefrenceManager.
                getInstance(this).
                getAsBoolean("key_has_agree_clause");
        if (hasFocus && !mHasShowClauseFlg && !agree) {
            CommonUtil.judgeShowClauseDialog(this, new BaseCallback<String>() {
                @Override
                public void onSucceed(String value) {
                    requestPermission();
                }

                @Override
                public void onError(String msg) {

                }
            });
            // Set right after showing, so dismissing the dialog and regaining focus does not show
            // it again.
            mHasShowClauseFlg = true;
        }
    }

    /**
     * 设置孩子年龄
     */
    private void showSelectAgeDialog(int position) {
        // An unset age (zero or less) starts from 10 and one is then subtracted, so the dialog
        // receives 9; a stored age of 6 gives 5.
        int defaultAge = childList.get(position).age;
        if (defaultAge <= 0)
            defaultAge = 10;
        defaultAge = defaultAge - 1;

        DataPickerDialog.agePickerDialog dialog =
                DataPickerDialog.
                        showAgewithCallBack(AddChildInfoActivity.this, 81, defaultAge, new DataPickerDialog.agePickerCallBack() {
                            @Override
                            public void agePickerClick(String s) {
                                // The chosen string becomes the age, and a birthday is derived
                                // from it by CommonUtil.getBirthByAge; only this row is refreshed.
                                childList.get(position).age = Integer.valueOf(s);
                                childList.get(position).birthday = CommonUtil.getBirthByAge(Integer.valueOf(s));
                                adapter.setListData(childList);
                                adapter.notifyItemChanged(position);
                                judgeIsSelectChild();
                            }
                        });
        dialog.show();
    }

    /**
     * 选择生日
     */
    private void showBirthSelectDialog() {
        Calendar ca = Calendar.getInstance();

        DatePickerDialog pickerDialog = new DatePickerDialog
                .Builder(this)
                .setSelectDay(mSelectD)
                .setSelectMonth(mSelectM - 1)
                .setSelectYear(mSelectY)
                .setMinYear(1900)
                .setMaxYear(ca.get(Calendar.YEAR))
                .setMaxMonth(12)
                .setMinMonth(1)
                .setMinDay(1)
                .setMaxDay(31)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {

                    @Override
                    public void onDateSelected(final int[] date) {
                        // The returned array holds year, month and day, kept for the next opening
                        // of the dialog.
                        mSelectY = date[0];
                        mSelectM = date[1];
                        mSelectD = date[2];
                        // The birthday string joins year, month and day with dashes, passing month
                        // and day through CommonUtil.handleZero; the age is then derived from that
                        // string.
                        mPreferenceBean.birthday = mSelectY + "-" + CommonUtil.handleZero(mSelectM + "") + "-" + CommonUtil.handleZero(mSelectD + "");
                        mPreferenceBean.age = CommonUtil.getAgeByBirth(mPreferenceBean.birthday);
                        tvBirth.setText(mPreferenceBean.birthday);

                        // Next becomes active only if a province is also set. onActivityResult
                        // makes the mirror check, so choosing in either order enables it.
                        if (!TextUtils.isEmpty(mPreferenceBean.province)) {
                            btnNext.setActivated(true);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .createAnother();
        pickerDialog.show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_child_info;
    }

    @OnClick({R.id.tv_sex_man, R.id.tv_sex_woman, R.id.rl_birth, R.id.rl_address,
            R.id.btn_next, R.id.tv_login, R.id.tv_add_org})
    public void onViewClicked(View view) {
        // One handler for seven clickable views, routed by view id.
        switch (view.getId()) {
            case R.id.tv_sex_man:
                tvSexMan.setSelected(true);
                tvSexWoman.setSelected(false);
                imgManSelect.setVisibility(View.VISIBLE);
                imgWomanSelect.setVisibility(View.GONE);
                // Sex codes are "01" for man and "02" for woman, matching the default set in
                // initData.
                mPreferenceBean.sex = "01";
                break;
            case R.id.tv_sex_woman:
                tvSexMan.setSelected(false);
                tvSexWoman.setSelected(true);
                imgManSelect.setVisibility(View.GONE);
                imgWomanSelect.setVisibility(View.VISIBLE);
                mPreferenceBean.sex = "02";
                break;
            case R.id.rl_birth:
                showBirthSelectDialog();
                break;
            case R.id.rl_address:
                // Opens the region picker with the current district; its result returns through
                // onActivityResult under REQ_LOCATION.
                LocationSelectActivity.start(this, "常居地", REQ_LOCATION, mPreferenceBean.district, true, true, false, true,false);
                break;
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.tv_add_org:
                startActivity(new Intent(this, AddOrgBasicInfoActivity.class));
                break;
            case R.id.btn_next:
                onUserClickNext();
                break;
            default:
                break;
        }
    }

    private void onUserClickNext() {
        // Checks run in order and stop at the first failure with a toast: first the birthday, then
        // at least one of district, city or province.
        if (TextUtils.isEmpty(mPreferenceBean.birthday)) {
            ToastUtil.toastCenter(this, "请选择您的生日哦~");
            return;
        }
        if (TextUtils.isEmpty(mPreferenceBean.district) && TextUtils.isEmpty(mPreferenceBean.city) && TextUtils.isEmpty(mPreferenceBean.province)) {
            ToastUtil.toastCenter(this, "请选择您的常居地哦~");
            return;
        }
        // Each child needs both a sex and an age, or neither; a fully blank child passes, and the
        // add row is skipped.
        for (AddPreferenceBean.StuListBean child : childList) {
            if (child.isEmpty)
                continue;
            if (TextUtils.isEmpty(child.sex) && child.age > 0) {
                ToastUtil.toastCenter(this, "请选择孩子的性别哦~");
                return;
            }
            if (child.age <= 0 && !TextUtils.isEmpty(child.sex)) {
                ToastUtil.toastCenter(this, "请选择孩子的年龄哦~");
                return;
            }
        }
        // The bean is saved to the shared model and the next screen opened only after every check
        // has passed.
        mPreferenceBean.list = childList;
        UserPreferenceModelImpl.getInstance().saveParams(mPreferenceBean);
        SelectInterestTagActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is read unless the result is OK, carries data and answers REQ_LOCATION; missing
        // coordinates default to 0.
        if (resultCode == RESULT_OK && data != null && requestCode == REQ_LOCATION) {
            String dis_name = data.getStringExtra("value");
            mPreferenceBean.district = data.getStringExtra("result_A");
            mPreferenceBean.province = data.getStringExtra("result_p");
            mPreferenceBean.city = data.getStringExtra("result_c");
            mPreferenceBean.prgpslat = data.getDoubleExtra("location_La", 0);
            mPreferenceBean.prgpslng = data.getDoubleExtra("location_Lo", 0);

            if (!TextUtils.isEmpty(mPreferenceBean.birthday)) {
                btnNext.setActivated(true);
            }
            // The displayed text comes from the "value" extra, which is separate from the stored
            // district.
            tvAddress.setText(dis_name);
        }
    }

    private void judgeIsSelectChild() {
        // Turns the second step indicator on if any real child has an age above zero or a sex. The
        // add row is skipped, and an empty list or all-blank children leave it off.
        for (AddPreferenceBean.StuListBean item : childList) {
            if (item.isEmpty)
                continue;
            if (item.age > 0 || !TextUtils.isEmpty(item.sex)) {
                pointTwo.setActivated(true);
                return;
            }
        }
        pointTwo.setActivated(false);
    }

    /**
     * Empty body with no super call, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        // Clears the saved params and then releases the shared model when this screen is
        // destroyed.
        super.onDestroy();
        UserPreferenceModelImpl.getInstance().saveParams(null);
        UserPreferenceModelImpl.getInstance().release();
    }
}
