/*
 * Full-screen text editor for a description, launched for a result with an initial text and a
 * length limit. On open it focuses the field, shows the keyboard after a short delay, applies the
 * limit through MaxEditTextWatcher and pre-fills the text. The top bar's right text turns blue
 * while text is present and grey while empty. Tapping it with non-empty text writes the text back
 * under ARG_DESC in the launch intent, returns RESULT_OK and closes; empty text only shows a
 * toast.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.self_desc_edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

public class SelfPublishDescActivity extends BaseActivity {

    /**
     * The same key carries the initial text in and the edited text back out, so callers read the
     * result with ARG_DESC.
     */
    public static final String ARG_DESC = "arg_desc";
    private static final String ARG_LENGTH = "arg_length";
    /**
     * Default of 100, replaced in initData by the launch extra, which itself falls back to 100
     * when missing.
     */
    private int maxLength = 100;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException. The
     * result arrives with request code 1.
     */
    public static void start(Context context, String desc, int maxLength){
        Intent intent = new Intent(context,SelfPublishDescActivity.class);
        intent.putExtra(ARG_DESC,desc);
        intent.putExtra(ARG_LENGTH,maxLength);
        ((Activity)context).startActivityForResult(intent,1);
    }


    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.et_desc)
    EditText mEtDesc;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_self_publish_desc;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // initView must run first so its colour watcher is registered before initData calls
        // setText; pre-filled text then already turns the right button blue.
        initView();
        initData();
    }

    private void initData() {

        mEtDesc.requestFocus();
        // The keyboard is shown 200 ms later, and only if the activity is not finishing by then,
        // so a screen closed quickly does not get a keyboard.
        mEtDesc.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    KeyboardUtils.showKeyBoard(SelfPublishDescActivity.this, mEtDesc);
                }
            }
        }, 200);
        String desc = getIntent().getStringExtra(ARG_DESC);
        maxLength = getIntent().getIntExtra(ARG_LENGTH, 100);
        mEtDesc.addTextChangedListener(new MaxEditTextWatcher(0, maxLength, SelfPublishDescActivity.this, mEtDesc));
        mEtDesc.setHint("请输入(最多"+maxLength+"个字)");
        mEtDesc.setText(desc);
        if (!TextUtils.isEmpty(desc)) {
            // Places the cursor after the pre-filled text. The empty check also covers a null
            // desc, where length() would throw.
            mEtDesc.setSelection(desc.length());
        }

        mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(mEtDesc.getText().toString())){
                    ToastUtil.toastCenter(SelfPublishDescActivity.this,"请输入描述文字");
                } else {
                    String desc = mEtDesc.getText().toString();
                    // Reusing the launch intent means the result also carries the original extras,
                    // such as ARG_LENGTH, with ARG_DESC overwritten by the edited text.
                    Intent intent = getIntent();
                    intent.putExtra(ARG_DESC,desc);
                    setResult(RESULT_OK, intent);
                    KeyboardUtils.hideKeyBoard(SelfPublishDescActivity.this, mEtDesc);
                    finish();
                }
            }
        });
    }

    private void initView() {

        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Grey (#91999F) marks the confirm action as having nothing to submit; blue
                // (#1AA1FB) marks it as ready.
                if(TextUtils.isEmpty(mEtDesc.getText().toString())){
                    mTopBar.getRightTextView().setTextColor(Color.parseColor("#91999F"));
                }else{
                    mTopBar.getRightTextView().setTextColor(Color.parseColor("#1AA1FB"));
                }
            }
        });
    }
}
