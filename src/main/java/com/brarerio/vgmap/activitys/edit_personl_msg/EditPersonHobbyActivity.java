/*
 * Edits a hobby text. start() opens the screen for a result, with request code 33 and the current
 * text as an extra. initView prefills the field and opens the keyboard after half a second. The
 * top bar's right-hand text hides the keyboard, returns the field's text under the same extra key
 * with RESULT_OK, and closes. The field also has a MaxEditTextWatcher attached.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

public class EditPersonHobbyActivity extends BaseActivity {
    public static final String PER_HOBBY = "";

    @BindView(R.id.et_info)
    EditText mEtInfo;
    @BindView(R.id.topBar)
    TopBar mTopBar;

    String hobby = "";

    /**
     * context must be an Activity, because it is cast to one to call startActivityForResult; any
     * other Context throws ClassCastException. The caller's onActivityResult must check for
     * request code 33.
     */
    public static void start(Context context, String hobby) {
        Intent intent = new Intent(context, EditPersonHobbyActivity.class);
        intent.putExtra(PER_HOBBY, hobby);
        ((Activity) context).startActivityForResult(intent, 33);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_person_hobby;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
    }

    private void initView() {
        hobby = getIntent().getStringExtra(PER_HOBBY);
        mEtInfo.setText(hobby);
        // The keyboard opens after 500 ms. The isFinishing() check skips it if the screen was
        // closed during that delay.
        mEtInfo.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    KeyboardUtils.showKeyBoard(EditPersonHobbyActivity.this, mEtInfo);
                }
            }
        }, 500);

        mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyBoard(EditPersonHobbyActivity.this, mEtInfo);
                Intent intent = new Intent();
                // The result uses the same key as the input extra, so the caller reads it back
                // with PER_HOBBY.
                intent.putExtra(PER_HOBBY, mEtInfo.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The watcher is added after the prefill above, so the initial text is not passed through
        // it.
        mEtInfo.addTextChangedListener(new MaxEditTextWatcher(0, 40, this, mEtInfo));
    }
}
