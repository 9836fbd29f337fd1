/*
 * Lets the user write a job description and hands it back to the calling screen. initData2 first
 * wires the views in initView, then prefills the editor from the ARG_CONTENT extra in initData;
 * because the text watchers are already registered by then, the prefill also updates the character
 * counter. The top bar's right text returns the entered text under the same ARG_CONTENT key with
 * RESULT_OK, or shows a toast and keeps the screen open when the editor is empty. A checkbox hides
 * or shows the example panel, and tapping the example row toggles that checkbox.
 */
package com.brarerio.vgmap.activitys.company.edit_company.release_job;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

/**
     * describe 职位描述
     **/
    public class JobDescriptionActivity extends BaseActivity {

        /**
         * Intent extra key used both for the incoming text to prefill and for the text returned in
         * the result.
         */
        public static final String ARG_CONTENT = "arg_content";
        @BindView(R.id.top_bar)
        TopBar topBar;
        @BindView(R.id.checkbox_description_example)
        CheckBox ckExample;
        @BindView(R.id.txt_job_description_example)
        TextView txtJobDescriptionExample;
        @BindView(R.id.et_job_describe)
        EditText etJobDescribe;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.rl_example)
        RelativeLayout rlExample;


        @Override
        protected int getLayoutResId() {
            return R.layout.activity_job_description;
        }

        @Override
        protected void initData2(@Nullable Bundle savedInstanceState) {
            super.initData2(savedInstanceState);
            // Order matters: initView registers the counter watcher before initData sets any text,
            // so a prefilled description shows its length at once.
            initView();
            initData();
        }

        private void initData() {
            String content = getIntent().getStringExtra(ARG_CONTENT);
            if (!TextUtils.isEmpty(content)){
                etJobDescribe.setText(content);
                // Puts the cursor after the last character of the prefilled text.
                etJobDescribe.setSelection(content.length());
            }
        }

        private void initView() {
            // A transparent button drawable hides the default check box mark.
            ckExample.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            ckExample.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked hides the example panel; unchecked shows it again.
                    if (isChecked){
                        rlExample.setVisibility(View.GONE);
                    }else {
                        rlExample.setVisibility(View.VISIBLE);
                    }
                }
            });

            topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only an empty string is rejected; whitespace-only text passes this check and
                    // is returned as typed, untrimmed.
                    if (!TextUtils.isEmpty(JobDescriptionActivity.this.etJobDescribe.getText().toString())) {
                        Intent intent = new Intent();
                        intent.putExtra(ARG_CONTENT,etJobDescribe.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.toastCenter(JobDescriptionActivity.this, "请输入职位描述");
                    }
                }
            });

            etJobDescribe.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counts the trimmed text, so leading and trailing spaces are not counted: "
                    // abc  " displays 3/1000.
                    tvNum.setText(etJobDescribe.getText().toString().trim().length() + "/1000");
                }
            });
            etJobDescribe.addTextChangedListener(new MaxEditTextWatcher(0, 1000, this, etJobDescribe));
            // After 500 ms, focuses the editor and opens the keyboard, skipped if the activity is
            // already finishing by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        etJobDescribe.requestFocus();
                        KeyboardUtils.showKeyBoard(JobDescriptionActivity.this, etJobDescribe);
                    }
                }
            }, 500);
        }

        @OnClick(R.id.rl_example_line)
        public void onViewClicked() {
            // Toggling fires the checked-change listener, so tapping the row hides or shows the
            // example just like the checkbox does.
            ckExample.toggle();
        }
    }
