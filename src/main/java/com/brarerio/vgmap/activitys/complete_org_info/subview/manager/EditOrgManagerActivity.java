/*
 * Screen for editing an organisation manager's name and phone: it opens pre-filled from the ARG_
 * extras and hands the edited values back through the RESULT_ extras with RESULT_OK. Saving
 * happens from the top bar's right text, which rejects a blank name, hides the keyboard, sets the
 * result and finishes.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * 完善机构信息：编辑机构负责人（姓名、电话）
 */
public class EditOrgManagerActivity extends BaseActivity {
    /**
     * Callers put the current values under ARG_NAME and ARG_PHONE and read the edits back from
     * RESULT_NAME and RESULT_PHONE.
     */
    public static final String ARG_NAME = "arg_name";
    public static final String ARG_PHONE = "arg_phone";
    public static final String RESULT_NAME = "result_name";
    public static final String RESULT_PHONE = "result_phone";

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_org_manager;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        String name = getIntent().getStringExtra(ARG_NAME);
        String phone = getIntent().getStringExtra(ARG_PHONE);
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            // Puts the cursor after the existing name so typing continues at the end.
            etName.setSelection(name.length());
        }
        etPhone.setText(phone);
        etName.addTextChangedListener(new MaxEditTextWatcher(0, 20, this, etName));
        etPhone.addTextChangedListener(new MaxEditTextWatcher(0, 20, this, etPhone));

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this check trims; a name with spaces around it is returned as typed, and
                // the phone is returned even when empty.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.toastCenter(EditOrgManagerActivity.this, "负责人姓名不能为空");
                    return;
                }
                KeyboardUtils.hideKeyBoard(EditOrgManagerActivity.this, etName);
                Intent intent = new Intent();
                intent.putExtra(RESULT_NAME, etName.getText().toString());
                intent.putExtra(RESULT_PHONE, etPhone.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
