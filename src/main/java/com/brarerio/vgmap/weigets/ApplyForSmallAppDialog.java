/*
 * Collects an applicant's name, phone and area and passes them to the caller's listener. The
 * constructor fills the two inputs from the given values, wires the watchers and clicks, places
 * the window at the bottom and shows the dialog. The commit button's activated state follows
 * whether all three fields are non-empty. It is refreshed on every name or phone edit and in
 * setLocalText. A tap still checks each field in turn and toasts the first missing one. The
 * setters store the area codes, which the submit sends before it dismisses the dialog.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ToastUtil;

/**
 * 申请小程序：填写申请人、手机号并选择所在地区后提交。Shown as soon as it is built. The area is
 * picked on another screen (gotoSelectLocalCode); its result comes back through setLocalText and
 * the province, city and area code setters.
 */
public class ApplyForSmallAppDialog extends DismissDialog {

    private final Context mContext;
    private final ApplyForAppListener mListener;
    private EditText mEtName;
    private EditText mEtPhone;
    private TextView mTvLocal;
    private RelativeLayout mRlCommit;
    /**
     * The codes start empty, so the submit sends an empty string for any code never set. Their
     * setters do not touch the commit state; only the area text does.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";

    public ApplyForSmallAppDialog(Context context, String name, String phone, ApplyForAppListener listener) {
        super(context, R.style.transdialog);
        this.mContext = context;
        this.mListener = listener;
        initView(name, phone);
        // Shown only after the view and the window are fully set up.
        show();
    }

    private void initView(String name, String phone) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_applyforprogram, null);
        mEtName = (EditText) view.findViewById(R.id.et_payName);
        mEtPhone = (EditText) view.findViewById(R.id.et_payPhone);
        EditText mEtRemark = (EditText) view.findViewById(R.id.et_payremark);
        // Must be assigned before the refreshCommitState call below, which reads it.
        mRlCommit = (RelativeLayout) view.findViewById(R.id.rel_commit);
        mTvLocal = (TextView) view.findViewById(R.id.tv_etlocal);
        RelativeLayout mRlLocal = (RelativeLayout) view.findViewById(R.id.rel_local);
        // This application sends no remark.
        mEtRemark.setVisibility(View.GONE);
        mEtName.setText(name);
        mEtPhone.setText(phone);
        // Runs once before the watchers exist, so prefilled name and phone values activate the
        // button straight away, together with the layout's area text.
        refreshCommitState();

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshCommitState();
            }
        };
        mEtName.addTextChangedListener(watcher);
        mEtPhone.addTextChangedListener(watcher);

        mRlLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area picker runs outside this dialog. Its result comes back through
                // setLocalText and the code setters.
                mListener.gotoSelectLocalCode();
            }
        });
        mRlCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks name, then phone, then area. With a name but an empty phone, for example,
                // only the phone prompt appears, nothing is submitted and the dialog stays open.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    ToastUtil.showDialogUtil(mContext, "请输入姓名");
                } else if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    ToastUtil.showDialogUtil(mContext, "请输入手机号");
                } else if (TextUtils.isEmpty(mTvLocal.getText().toString())) {
                    ToastUtil.showDialogUtil(mContext, "请选择所在地区");
                } else {
                    // Argument order is phone, then name, then an empty remark, then the province,
                    // city and area codes.
                    mListener.submitClickCallBack(mEtPhone.getText().toString(), mEtName.getText().toString(),
                            "", provinceCode, cityCode, areaCode);
                    // The dialog closes only on a submit that passed all three checks.
                    dismiss();
                }
            }
        });

        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * This sets the activated state, not enabled, so taps always reach the click handler, and its
     * checks decide what happens.
     */
    private void refreshCommitState() {
        mRlCommit.setActivated(!TextUtils.isEmpty(mEtName.getText().toString())
                && !TextUtils.isEmpty(mEtPhone.getText().toString())
                && !TextUtils.isEmpty(mTvLocal.getText().toString()));
    }

    /**
     * Entry point for the area picker's result. It refreshes the button, because the area text is
     * one of the three required fields.
     */
    public void setLocalText(String localText) {
        mTvLocal.setText(localText);
        refreshCommitState();
    }

    /**
     * Only stored here; the value is read when the submit fires.
     */
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public interface ApplyForAppListener {
        void gotoSelectLocalCode();

        /**
         * Mobile, applicant, remark (none is sent), province code, city code and area code: the
         * order of the phone, name, back, province, city and district of the application.
         */
        void submitClickCallBack(String mobile, String applicant, String remark, String provinceCode, String cityCode, String areaCode);
    }
}
