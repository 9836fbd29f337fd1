/*
 * Screen where a user reports wrong data about an organisation: the organisation arrives as JSON
 * in an intent extra and pre-fills the name, address and location, and the user picks an error
 * type, may fix the fields or the map position, and writes an explanation. Location is kept in
 * mGps as a "longitude,latitude" string that toGpsActivity splits for the map screen and
 * onActivityResult rebuilds from its result. commit checks the type and explanation, shows the
 * progress HUD and sends the report, finishing the screen only when the server reports success.
 */
package com.brarerio.vgmap.activitys.correction;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.GpsActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.constants.OrgDetailConstants;
import com.brarerio.vgmap.data.CorrectionErrorDataSource;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 机构报错：选择报错类型，修改名称、地址、位置，填写说明后提交
 */
public class CorrectionErrorActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.rg_button)
    RadioGroup rgButton;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;

    /**
     * 报错类型：00 名称地址有误，01 机构已关闭，02 机构已搬迁
     */
    private static final String TYPE_INFO = "00";
    private static final String TYPE_CLOSE = "01";
    private static final String TYPE_MOVE = "02";
    /**
     * Request code that ties the map screen's result back to onActivityResult.
     */
    private static final int REQ_GPS = 0x31;
    /**
     * Used for both the counter text and the watcher, so the two agree on the limit.
     */
    private static final int MAX_CONTENT = 200;

    /**
     * Gson gives null when the extra is missing, in which case nothing is pre-filled.
     */
    private OrgDetailBean.InfoBean mInfoBean;
    /**
     * Format "longitude,latitude", e.g. "120.1,30.2"; null or empty means no position yet.
     */
    private String mGps;
    private KProgressHUD mHud;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_correction_error;
    }

    @Override
    protected String getPageName() {
        return "机构报错";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        mHud = HUDUtils.createLight(this);
        mInfoBean = new Gson().fromJson(getIntent().getStringExtra(OrgDetailConstants.ARG_BEAN), OrgDetailBean.InfoBean.class);
        topBar.setTitle("机构报错");
        if (mInfoBean != null) {
            tvOrgName.setText(mInfoBean.rbioname);
            etName.setText(mInfoBean.rbioname);
            etAddress.setText(mInfoBean.rbiaddress);
            mGps = mInfoBean.rbigps;
        }
        // Called after mGps may have been set, so the label reflects the organisation's stored
        // position.
        showGps();
        tvContentCount.setText("0/".concat(String.valueOf(MAX_CONTENT)));
        etContent.addTextChangedListener(new MaxEditTextWatcher(0, MAX_CONTENT, this, etContent, tvContentCount));
    }

    private void showGps() {
        tvGps.setText(TextUtils.isEmpty(mGps) ? "点击标注机构位置" : "已标注位置（点击修改）");
    }

    @OnClick({R.id.rl_location, R.id.tv_commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_location) {
            toGpsActivity();
        } else if (view.getId() == R.id.tv_commit) {
            commit();
        }
    }

    /**
     * The stored position is sent only when mGps has at least two comma-separated parts; e.g.
     * "120.1,30.2" sends latitude "30.2" and longitude "120.1", while a value without a comma
     * opens the map with nothing marked.
     */
    private void toGpsActivity() {
        Intent intent = new Intent(this, GpsActivity.class);
        //已有位置时在地图上标出
        if (!TextUtils.isEmpty(mGps) && mGps.split(",").length > 1) {
            String[] gps = mGps.split(",");
            intent.putExtra(GpsActivity.ARG_LA, gps[1]);
            intent.putExtra(GpsActivity.ARG_LO, gps[0]);
            intent.putExtra(GpsActivity.ARG_ADDRESS, etAddress.getText().toString());
            intent.putExtra(GpsActivity.SHOW_ORG_FLG, true);
        }
        startActivityForResult(intent, REQ_GPS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or a missing intent leave mGps and the address
        // unchanged.
        if (requestCode == REQ_GPS && resultCode == RESULT_OK && data != null) {
            // A missing coordinate reads as 0.0.
            double la = data.getDoubleExtra(GpsActivity.RESULT_LATITUDE, 0);
            double lo = data.getDoubleExtra(GpsActivity.RESULT_LONGITUDE, 0);
            // Written longitude first to match the order toGpsActivity reads back.
            mGps = String.valueOf(lo).concat(",").concat(String.valueOf(la));
            String location = data.getStringExtra(GpsActivity.RESULT_LOCATION);
            // An empty location keeps whatever address the user typed.
            if (!TextUtils.isEmpty(location)) {
                etAddress.setText(location);
            }
            showGps();
        }
    }

    /**
     * Returns null when no radio button is checked, which commit treats as a missing type.
     */
    private String getType() {
        int checkedId = rgButton.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_info) {
            return TYPE_INFO;
        } else if (checkedId == R.id.rb_close) {
            return TYPE_CLOSE;
        } else if (checkedId == R.id.rb_move) {
            return TYPE_MOVE;
        }
        return null;
    }

    private void commit() {
        String type = getType();
        String errormsg = etContent.getText().toString().trim();
        // The type is checked before the explanation, so with both missing only the type prompt
        // shows.
        if (type == null) {
            ToastUtil.toastCenter(this, "请选择报错类型");
            return;
        }
        if (TextUtils.isEmpty(errormsg)) {
            ToastUtil.toastCenter(this, "请填写报错说明");
            return;
        }
        // The HUD stays up until one of the callbacks dismisses it.
        mHud.show();
        // The data source hands its arguments on in the order of the api: rbiid, type, gps,
        // oname, address, errormsg, nowstatus.
        new CorrectionErrorDataSource().correctionError(String.valueOf(mInfoBean.rbiid), type, mGps,
                etName.getText().toString().trim(), etAddress.getText().toString().trim(), errormsg,
                mInfoBean.cstatus, new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        // Once the screen is finishing, the response is dropped without touching
                        // its views.
                        if (isFinishing()) {
                            return;
                        }
                        mHud.dismiss();
                        // Retrofit returns a null body for an unsuccessful HTTP status, which ends
                        // in the generic error toast; a parsed body that is not a success shows
                        // its errmsg.
                        BaseResponseBean bean = response.body();
                        if (bean != null && bean.isSucceed()) {
                            ToastUtil.toastCenter(CorrectionErrorActivity.this, "提交成功，感谢您的反馈");
                            finish();
                        } else {
                            ToastUtil.toastCenter(CorrectionErrorActivity.this, bean == null ? "数据请求异常" : bean.errmsg);
                        }
                    }

                    // Called when the request could not complete, for example with no network.
                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        if (!isFinishing()) {
                            mHud.dismiss();
                            ToastUtil.toastCenter(CorrectionErrorActivity.this, "当前网络不可用或连接不到服务器");
                        }
                    }
                });
    }
}
