/*
 * Screen for entering a release description that is returned to the caller. start can pass an
 * existing description, and initView prefills it. The top bar's right-hand text is coloured by
 * whether the field is empty. Tapping that text hands the trimmed description back as RESULT_OK
 * under the same extra key and finishes. An empty result is refused with a toast, and the screen
 * stays open.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.release_add_desc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * 发布——填写描述
 */
public class ReleaseAddDescActivity extends BaseActivity {
    public static final String ARGS_RELEASE_DESC = "args_release_desc";

    @BindView(R.id.et_desc)
    ScrollEditText etDesc;
    @BindView(R.id.top_bar)
    TopBar topBar;
    private String intentDescStr;

    /**
     * @param defaultDesc 已有的描述内容
     */
    public static void start(Activity activity, String defaultDesc, int requestCode) {
        // An empty or null default is left out of the intent, so the screen opens blank. The
        // result arrives in the caller's onActivityResult with requestCode.
        Intent intent = new Intent(activity, ReleaseAddDescActivity.class);
        if (!TextUtils.isEmpty(defaultDesc))
            intent.putExtra(ARGS_RELEASE_DESC, defaultDesc);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_release_add_desc;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        if (getIntent().getExtras() != null) {
            intentDescStr = getIntent().getExtras().getString(ARGS_RELEASE_DESC);
        }

        // A prefilled description shows the active colour straight away, because the watcher is
        // added afterwards and does not see this setText.
        if (!TextUtils.isEmpty(intentDescStr)) {
            etDesc.setText(intentDescStr);
            topBar.setRightTextColor("#1AA1FB");
        }

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String desc = s.toString();
                // The colour follows the untrimmed text, so spaces alone give the active colour
                // even though the submit handler rejects them.
                if (TextUtils.isEmpty(desc)) {
                    topBar.setRightTextColor("#91999F");
                } else {
                    topBar.setRightTextColor("#1AA1FB");
                }
                // This only warns: the toast repeats on each change at or above 1000 characters,
                // and nothing here shortens the text.
                if (desc.length() >= 1000) {
                    ToastUtil.toastCenter(ReleaseAddDescActivity.this, "不能超过1000字");
                }
            }
        });

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String desc = String.valueOf(etDesc.getText()).trim();
                if (!TextUtils.isEmpty(desc)) {
                    KeyboardUtils.hideKeyBoard(ReleaseAddDescActivity.this, etDesc);
                    // The launching intent is reused as the result, so it keeps any original
                    // extras, with the description key overwritten by the trimmed text.
                    Intent intent = getIntent();
                    intent.putExtra(ARGS_RELEASE_DESC, desc);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.toastCenter(ReleaseAddDescActivity.this, "描述内容不能为空");
                }
            }
        });

    }

    private void initData() {

    }

}
