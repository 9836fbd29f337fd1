/*
 * Collects a colleague's name, phone number and role, checks them in order, and sends one
 * invitation either to the organisation passed in or, when none was passed, to every organisation
 * in the shared organisation list. initData2 reads the org id and builds the HUD and data source
 * that onViewClicked and its callbacks later use. The submit callback hides the HUD and closes the
 * screen only when the server reports success. Tapping the title bar's right text loads the
 * invitation history, and its LiveData is observed once and turned into either a dialog or an
 * error toast.
 */
package com.brarerio.vgmap.activitys.invite_colleague;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.api.InviteColleagueApi;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.HistoryInvitaRecordBean;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.data.InviteColleagueDataSource;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 邀请同事：填写同事姓名、手机号并选择身份，邀请其加入机构；标题栏右侧可查看邀请记录。
 * 机构来自 extra "orgId"；为空（选择了"全部机构"）时邀请加入我的全部机构。
 */
public class InviteColleagueActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rg_button)
    RadioGroup rgButton;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * 身份选项，与布局中单选按钮的顺序一致。
     */
    private static final String[] ROLES = {InviteColleagueApi.NORMAL_MANAGER, InviteColleagueApi.SHOP_MANANGER,
            InviteColleagueApi.SHOP_ASSISTANT, InviteColleagueApi.SUPER_MANAGER};

    /**
     * Null or empty means no single organisation was passed in, which makes getOrgIds fall back to
     * the whole cached list.
     */
    private String mOrgId;
    private KProgressHUD mHud;
    private InviteColleagueDataSource mDataSource;
    /**
     * Stays null until the first history tap; once set, it stops the observer from being added a
     * second time.
     */
    private LiveData<HistoryInvitaRecordBean> mRecordLiveData;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite_colleague;
    }

    @Override
    protected void initData2(@Nullable android.os.Bundle bundle) {
        super.initData2(bundle);
        mOrgId = getIntent().getStringExtra("orgId");
        // Built here because onViewClicked and both response callbacks use it, so it must exist
        // before the first submit.
        mHud = HUDUtils.createLight(this);
        mDataSource = new InviteColleagueDataSource();
        topBar.getRightTextView().setText("邀请记录");
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInviteRecord();
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        final String name = etName.getText().toString().trim();
        final String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.toastCenter(this, "请输入同事姓名");
            return;
        }
        // Only the trimmed length is tested: exactly 11 characters passes, while 10 or 12 is
        // rejected.
        if (phone.length() != 11) {
            ToastUtil.toastCenter(this, "请输入正确的手机号");
            return;
        }
        // The checked button's position among the group's children indexes ROLES, so the third
        // child maps to index 2 and SHOP_ASSISTANT. With nothing checked the id is -1,
        // findViewById returns null, and indexOfChild gives -1, which is caught below.
        int checked = rgButton.indexOfChild(rgButton.findViewById(rgButton.getCheckedRadioButtonId()));
        if (checked < 0) {
            ToastUtil.toastCenter(this, "请选择同事身份");
            return;
        }
        // This is null when the shared list is not loaded, and empty when the list holds only the
        // summary row; either case stops the request here.
        String orgIds = getOrgIds();
        if (TextUtils.isEmpty(orgIds)) {
            ToastUtil.toastCenter(this, "请先选择机构");
            return;
        }
        // Shown before the call and dismissed in both callbacks, except when the activity is
        // already finishing.
        mHud.show();
        mDataSource.inviteColleague(orgIds, phone, ROLES[checked], name, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // A reply that arrives while the screen is closing is ignored, so no toast or
                // finish runs on a closing activity.
                if (isFinishing()) {
                    return;
                }
                mHud.dismiss();
                // Retrofit gives a null body for a non-2xx reply, and that case is shown with the
                // same message as a network failure.
                BaseResponseBean bean = response.body();
                if (bean == null) {
                    ToastUtil.toastCenter(InviteColleagueActivity.this, "当前网络不可用或连接不到服务器");
                } else if (bean.isSucceed()) {
                    ToastUtil.toastCenter(InviteColleagueActivity.this, "邀请已发送");
                    finish();
                } else {
                    // On a server rejection its own message is shown and the form stays open for
                    // correction.
                    ToastUtil.toastCenter(InviteColleagueActivity.this, bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                mHud.dismiss();
                ToastUtil.toastCenter(InviteColleagueActivity.this, "当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * 选中的机构；没有选中某一家时，取我的全部机构（列表第 0 项是"全部机构"汇总行，跳过），以逗号连接。
     */
    private String getOrgIds() {
        // An explicit org id always wins over the list.
        if (!TextUtils.isEmpty(mOrgId)) {
            return mOrgId;
        }
        // Reads the repository's last cached value without observing it, so the result depends on
        // the list having been loaded before this screen.
        NewConcrenMarketListBeans beans = OrgListFilterCountRepository.getInstance().getLiveData().getValue();
        if (beans == null || beans.list == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Starting at 1 skips the summary row. For rows [all, A, B] with orgids 11 and 12 the
        // result is "11,12"; a one-row list gives an empty string.
        for (int i = 1; i < beans.list.size(); i++) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(beans.list.get(i).orgid);
        }
        return sb.toString();
    }

    private void showInviteRecord() {
        // The observer is already registered, so only the request is repeated.
        if (mRecordLiveData != null) {
            mDataSource.getInviteList(UserRepository.getInstance().getAuthId());
            return;
        }
        mRecordLiveData = mDataSource.getInviteList(UserRepository.getInstance().getAuthId());
        mRecordLiveData.observe(this, new Observer<HistoryInvitaRecordBean>() {
            @Override
            public void onChanged(@Nullable HistoryInvitaRecordBean bean) {
                // A null value shows nothing, so an unset LiveData stays silent.
                if (bean == null) {
                    return;
                }
                // A successful reply with a null list falls into the error branch and toasts
                // errmsg.
                if (bean.isSucceed() && bean.list != null) {
                    DialogUtil.showInvitationRecordDialog(InviteColleagueActivity.this, bean);
                } else {
                    ToastUtil.toastCenter(InviteColleagueActivity.this, bean.errmsg);
                }
            }
        });
    }
}
