/*
 * Single-line text editor for one organisation field; the caller passes the title and starting
 * text as extras and gets the edited text back in RESULT_TEXT. The title string both labels the
 * top bar and selects the length watcher and keyboard. The confirm handler rejects blank input
 * except for the slogan, hides the keyboard, and finishes with RESULT_OK.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.signle_line;

import android.content.Intent;
import android.text.InputType;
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
 *  完善机构信息的输入界面
 */
public class EditOrgInfoSignleInputActivity extends BaseActivity {
    /**
     * Intent extra keys for input (title, initial text) and for the returned text.
     */
    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_DATA = "arg_data";
    public static final String RESULT_TEXT = "result_text";

    /**
     * Compared by exact string equality against ARG_TITLE, so callers must pass these constants
     * for the matching limits; any other title gets the default.
     */
    public static final String TITLE_ONAME = "机构名称";
    public static final String TITLE_JOBNAME = "岗位名称";
    public static final String TITLE_SLOGAN = "宣传口号";
    public static final String TITLE_CONTACT = "对外个人联系电话";


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.top_bar)
    TopBar topBar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_org_info_signle_input;
    }

    @Override
    protected void initViews3() {
        super.initViews3() ;

        final String title = getIntent().getStringExtra(ARG_TITLE);
        String data = getIntent().getStringExtra(ARG_DATA);
        topBar.setTitle(title);
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is blank after trimming is refused with a toast unless the title is
                // TITLE_SLOGAN. For example, "   " as an organisation name is rejected, while an
                // empty slogan is returned as "".
                if (TextUtils.isEmpty(etContent.getText().toString().trim())){
                    if (!TextUtils.equals(TITLE_SLOGAN,title)) {
                        ToastUtil.toastCenter(EditOrgInfoSignleInputActivity.this, title +"不能为空");
                        return;
                    }
                }

                KeyboardUtils.hideKeyBoard(EditOrgInfoSignleInputActivity.this,etContent);

                Intent intent = new Intent();
                // The untrimmed text is returned, so surrounding spaces reach the caller.
                intent.putExtra(RESULT_TEXT,etContent.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        if (TextUtils.isEmpty(data)){
            etContent.setText("");
        }else {
            etContent.setText(data);
            // Moves the cursor to the end of the prefilled text.
            etContent.setSelection(data.length());
        }

        // Name and slogan get watcher limit 50 and contact gets 60 with a number-only keyboard;
        // every other title gets 20.
        if (TextUtils.equals(TITLE_ONAME,title)){
            etContent.addTextChangedListener(new MaxEditTextWatcher(0, 50,EditOrgInfoSignleInputActivity.this, etContent));
        }else if(TextUtils.equals(TITLE_SLOGAN,title)){
            etContent.addTextChangedListener(new MaxEditTextWatcher(0, 50,EditOrgInfoSignleInputActivity.this, etContent));
            etContent.setHint("宣传口号最多输入50个字符");
        }else if(TextUtils.equals(TITLE_CONTACT,title)){
            etContent.addTextChangedListener(new MaxEditTextWatcher(0, 60,EditOrgInfoSignleInputActivity.this, etContent));
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else {
            etContent.addTextChangedListener(new MaxEditTextWatcher(0, 20,EditOrgInfoSignleInputActivity.this, etContent));
        }

        // After a 500 ms delay the field takes focus and the keyboard opens; the isFinishing check
        // skips this if the screen is already closing.
        etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    etContent.requestFocus();
                    KeyboardUtils.showKeyBoard(EditOrgInfoSignleInputActivity.this,etContent);
                }
            }
        },500);
    }
}
