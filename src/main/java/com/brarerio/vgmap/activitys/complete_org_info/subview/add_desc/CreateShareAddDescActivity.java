/*
 * Activity that lets the user edit a description of up to 1000 characters and returns it to its
 * caller. It fills the edit field from the ARG_DESC extra, shows a running count, and opens the
 * keyboard shortly after start. Tapping the top bar's right text sends the current text back under
 * the same key with RESULT_OK, hides the keyboard and finishes.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.add_desc;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

public class CreateShareAddDescActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;

    public static final String ARG_DESC = "arg_desc";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_share_add_desc;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        etDesc.requestFocus();
        // The keyboard opens 500 ms later, and only if the activity is not finishing by then, so
        // closing within that delay does not reopen it.
        etDesc.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    KeyboardUtils.showKeyBoard(CreateShareAddDescActivity.this, etDesc);
                }
            }
        }, 500);
        String desc = getIntent().getStringExtra(ARG_DESC);
        etDesc.setText(desc);
        // The counter is only set for non-empty input, e.g. "hello" shows "5/1000"; with no text
        // it keeps the layout's initial text.
        if (!TextUtils.isEmpty(desc)) {
            tvDescCount.setText(desc.length() + "/1000");
        }
        etDesc.addTextChangedListener(new MaxEditTextWatcher(0, 1000, CreateShareAddDescActivity.this, etDesc, tvDescCount));
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String desc = etDesc.getText().toString();
                // The launching intent is reused, so any other extras it carried go back to the
                // caller along with the edited text.
                Intent intent = getIntent();
                intent.putExtra(ARG_DESC, desc);
                setResult(RESULT_OK, intent);
                KeyboardUtils.hideKeyBoard(CreateShareAddDescActivity.this, etDesc);
                finish();
            }
        });
    }

}
