/*
 * Lets the user edit one phone text and hand it back to the screen that opened it. The field is
 * filled from the ARG_DATA extra. Tapping the top bar's right-hand text refuses a blank entry with
 * a toast; otherwise it returns the text under RESULT_TEXT with RESULT_OK and closes. A text
 * watcher warns once the text reaches 15 characters.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

public class EditOrgOutSidePhoneActivity extends BaseActivity {
    public static final String ARG_DATA = "arg_data";
    public static final String RESULT_TEXT = "result_text";

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_org_out_side_phone;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptiness is judged on the trimmed text, so an entry of only spaces is refused.
                // The value put into the result below is still the raw, untrimmed text.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.toastCenter(EditOrgOutSidePhoneActivity.this, "对外个人联系电话不能为空");
                } else {
                    // The keyboard is hidden before finish() so that it does not stay open over
                    // the screen being returned to.
                    KeyboardUtils.hideInputForce(EditOrgOutSidePhoneActivity.this);
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_TEXT, etContent.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // The prefill happens before the watcher is attached, so a long initial value does not
        // trigger the warning toast when the screen opens.
        etContent.setText(getIntent().getStringExtra(ARG_DATA));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns and does nothing to the text, so longer input is still accepted
                // and returned. Each edit while the length is 15 or more shows the toast again.
                if (etContent.getText().length() >= 15) {
                    ToastUtil.toastCenter(EditOrgOutSidePhoneActivity.this, "限15个数字");
                }
            }
        });
    }
}
