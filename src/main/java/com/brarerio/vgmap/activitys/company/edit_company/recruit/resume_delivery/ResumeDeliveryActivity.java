/*
 * Screen for editing an email address and an explanation, prefilled from the launching intent and
 * handed back to the caller as a result. initData2 first wires the listeners and the delayed
 * keyboard focus, then copies the ARG_EMAIL and ARG_CONTENT extras into the fields. Tapping the
 * top bar's right text ends the screen with RESULT_OK. The email field gets a MaxEditTextWatcher
 * with limits 0 and 30, and the explanation one with 0 and 200.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.resume_delivery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

public class ResumeDeliveryActivity extends BaseActivity {
    public static final String ARG_EMAIL = "arg_email";
    public static final String ARG_CONTENT = "arg_content";
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_explanation)
    EditText etExplanation;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_resume_delivery;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // initView runs before initData, so the counter watcher is already attached when setText
        // fills the explanation, and tvNum shows the prefilled length.
        initView();
        initData();
    }

    private void initView(){
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra(ARG_EMAIL,etEmail.getText().toString().trim());
                intent.putExtra(ARG_CONTENT,etExplanation.getText().toString().trim());
                // The extras carry trimmed text under ARG_EMAIL and ARG_CONTENT.
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        etExplanation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses trimmed text, so leading and trailing spaces are not counted; "
                // hi " shows 2/200.
                tvNum.setText(etExplanation.getText().toString().trim().length()+"/200");
            }
        });

        etEmail.addTextChangedListener(new MaxEditTextWatcher(0, 30, this, etEmail));
        etExplanation.addTextChangedListener(new MaxEditTextWatcher(0, 200, this, etExplanation));

        // Focus and keyboard are requested 500 ms after setup, and skipped if the activity is
        // already finishing by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isFinishing()){
                    etEmail.requestFocus();
                    KeyboardUtils.showKeyBoard(ResumeDeliveryActivity.this,etEmail);
                }
            }
        },500);
    }

    private void initData(){
        String email = getIntent().getStringExtra(ARG_EMAIL);
        String content = getIntent().getStringExtra(ARG_CONTENT);

        // A missing extra becomes an empty string, so the fields start blank instead of receiving
        // null.
        this.etEmail.setText(email==null?"":email);
        this.etExplanation.setText(content==null?"":content);
        if(etEmail!=null){
            // Moves the cursor to the end of the prefilled email.
            etEmail.setSelection(etEmail.length());
        }
    }
}
