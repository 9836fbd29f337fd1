/*
 * Lets the user edit up to 18 tags, one per text field, and returns them to the calling activity.
 * Initial tags arrive in the ARG_TAG extra, either as a JSON string array or as an '@'-separated
 * string, and fill the fields in order. The activity is the single TextWatcher for all fields, so
 * each callback re-checks every field. A field's image is shown only for text that is non-empty,
 * not all spaces and within 12 length units, where a 3-byte UTF-8 character counts as 2. Tapping
 * the top bar's right text collects the kept tags into a JSON array, returns it under RESULT_TAG
 * with RESULT_OK, hides the keyboard and finishes.
 */
package com.brarerio.vgmap.activitys.enroll_tag;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MaxTextTwoLengthFilter;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;

public class EnrollTagActivity extends BaseActivity implements TextWatcher {

    public static final int LENGTH_LIMIT = 6;
    /**
     * Intent extra that holds the initial tags, either as a JSON array of strings or as an
     * '@'-separated string that may contain '$'.
     */
    public static final String ARG_TAG = "arg_tag";
    /**
     * Result extra key; its value is a JSON array string of the kept tags, with all spaces
     * removed.
     */
    public static final String RESULT_TAG = "result_tag";

    @BindView(R.id.top_bar)
    TopBar topBar;

    @BindView(R.id.et_1)
    EditText et1;
    @BindView(R.id.et_2)
    EditText et2;
    @BindView(R.id.et_3)
    EditText et3;
    @BindView(R.id.et_4)
    EditText et4;
    @BindView(R.id.et_5)
    EditText et5;
    @BindView(R.id.et_6)
    EditText et6;
    @BindView(R.id.et_7)
    EditText et7;
    @BindView(R.id.et_8)
    EditText et8;
    @BindView(R.id.et_9)
    EditText et9;
    @BindView(R.id.et_10)
    EditText et10;
    @BindView(R.id.et_11)
    EditText et11;
    @BindView(R.id.et_12)
    EditText et12;
    @BindView(R.id.et_13)
    EditText et13;
    @BindView(R.id.et_14)
    EditText et14;
    @BindView(R.id.et_15)
    EditText et15;
    @BindView(R.id.et_16)
    EditText et16;
    @BindView(R.id.et_17)
    EditText et17;
    @BindView(R.id.et_18)
    EditText et18;

    @BindView(R.id.tv_limit_1)
    TextView tvLimit1;
    @BindView(R.id.tv_limit_2)
    TextView tvLimit2;
    @BindView(R.id.tv_limit_3)
    TextView tvLimit3;
    @BindView(R.id.tv_limit_4)
    TextView tvLimit4;
    @BindView(R.id.tv_limit_5)
    TextView tvLimit5;
    @BindView(R.id.tv_limit_6)
    TextView tvLimit6;
    @BindView(R.id.tv_limit_7)
    TextView tvLimit7;
    @BindView(R.id.tv_limit_8)
    TextView tvLimit8;
    @BindView(R.id.tv_limit_9)
    TextView tvLimit9;
    @BindView(R.id.tv_limit_10)
    TextView tvLimit10;
    @BindView(R.id.tv_limit_11)
    TextView tvLimit11;
    @BindView(R.id.tv_limit_12)
    TextView tvLimit12;
    @BindView(R.id.tv_limit_13)
    TextView tvLimit13;
    @BindView(R.id.tv_limit_14)
    TextView tvLimit14;
    @BindView(R.id.tv_limit_15)
    TextView tvLimit15;
    @BindView(R.id.tv_limit_16)
    TextView tvLimit16;
    @BindView(R.id.tv_limit_17)
    TextView tvLimit17;
    @BindView(R.id.tv_limit_18)
    TextView tvLimit18;

    @BindView(R.id.img_limit_1)
    ImageView imgLimit1;
    @BindView(R.id.img_limit_2)
    ImageView imgLimit2;
    @BindView(R.id.img_limit_3)
    ImageView imgLimit3;
    @BindView(R.id.img_limit_4)
    ImageView imgLimit4;
    @BindView(R.id.img_limit_5)
    ImageView imgLimit5;
    @BindView(R.id.img_limit_6)
    ImageView imgLimit6;
    @BindView(R.id.img_limit_7)
    ImageView imgLimit7;
    @BindView(R.id.img_limit_8)
    ImageView imgLimit8;
    @BindView(R.id.img_limit_9)
    ImageView imgLimit9;
    @BindView(R.id.img_limit_10)
    ImageView imgLimit10;
    @BindView(R.id.img_limit_11)
    ImageView imgLimit11;
    @BindView(R.id.img_limit_12)
    ImageView imgLimit12;
    @BindView(R.id.img_limit_13)
    ImageView imgLimit13;
    @BindView(R.id.img_limit_14)
    ImageView imgLimit14;
    @BindView(R.id.img_limit_15)
    ImageView imgLimit15;
    @BindView(R.id.img_limit_16)
    ImageView imgLimit16;
    @BindView(R.id.img_limit_17)
    ImageView imgLimit17;
    @BindView(R.id.img_limit_18)
    ImageView imgLimit18;

    @BindView(R.id.divier6)
    View divier6;

    /**
     * Parallel arrays filled in initViews3, so index i in each refers to the same field, its limit
     * label and its image.
     */
    private EditText[] ets;
    private TextView[] tvs;
    private ImageView[] imgs;

    /**
     * Initial tags parsed from ARG_TAG; this stays null when the extra is empty.
     */
    String[] tags;

    private boolean commpanyFlg;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enroll_tag;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // When the 'arg_iscompany' extra is true, only the title changes; the rest of the screen
        // behaves the same.
        commpanyFlg = getIntent().getBooleanExtra("arg_iscompany",false);
        if(commpanyFlg){
            topBar.setTitle("企业福利");
        }


        // The arrays must exist before any listener is attached, because every TextWatcher
        // callback and spaceListener index into ets and imgs.
        ets = new EditText[]{et1, et2, et3, et4, et5, et6, et7, et8, et9, et10
                , et11, et12, et13, et14, et15, et16, et17, et18};
        tvs = new TextView[]{tvLimit1, tvLimit2, tvLimit3, tvLimit4, tvLimit5,
                tvLimit6, tvLimit7, tvLimit8, tvLimit9, tvLimit10, tvLimit11, tvLimit12, tvLimit13
                , tvLimit14, tvLimit15, tvLimit16, tvLimit17, tvLimit18};

        imgs = new ImageView[]{imgLimit1, imgLimit2, imgLimit3, imgLimit4, imgLimit5,
                imgLimit6, imgLimit7, imgLimit8, imgLimit9, imgLimit10, imgLimit11, imgLimit12, imgLimit13
                , imgLimit14, imgLimit15, imgLimit16, imgLimit17, imgLimit18};

        // The same watcher is added to all 18 fields, so the callbacks cannot tell which field
        // fired, except by comparing Editables in afterTextChanged.
        for (EditText et : ets) {
            et.addTextChangedListener(this);
            // Each field gets its own filter instance with a limit of 12.
            InputFilter[] inputFilters = {new MaxTextTwoLengthFilter(EnrollTagActivity.this, 12)};
            et.setFilters(inputFilters);

        }

        String result = getIntent().getStringExtra(ARG_TAG);

        if (!TextUtils.isEmpty(result)) {
            try {
                // For example, the JSON text ["a","b"] yields two tags. If the text is not a JSON
                // array, Gson throws and the fallback below runs.
                tags = new Gson().fromJson(result, String[].class);
            } catch (Exception e) {
                //不是JSON数组时按$和@分隔解析
                if (tags == null) {
                    // For example, '$a@b$' loses its '$' signs to give 'a@b', and the split then
                    // yields {"a", "b"}.
                    tags = result.replace("$", "").trim().split("@");
                }
            }

            try {
                //当数组长度大于18的时候
                if (tags.length > 18) {
                    for (int i = 0; i < 18; i++) {
                        if (i < ets.length) {
                            // setText runs the watcher callbacks, and these set each field's image
                            // visibility for the loaded text.
                            ets[i].setText(tags[i]);
                        }
                    }
                } else {
                    for (int i = 0; i < tags.length; i++) {
                        if (i < ets.length) {
                            ets[i].setText(tags[i]);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray jsonArray = new JSONArray();

                for (int i = 0; i < ets.length; i++) {
                    // Skips empty fields and fields made only of 1 to 12 spaces. Other text is
                    // kept with its inner spaces removed, so 'a b' becomes 'ab'.
                    if (!TextUtils.isEmpty(ets[i].getText().toString()) && !spaceListener(i)) {
                        jsonArray.put(ets[i].getText().toString().replace(" ", ""));
                    }
                }

                Intent intent = new Intent();
                intent.putExtra(RESULT_TAG, jsonArray.toString().replace(" ", ""));
                // The result is set before finish, so the caller receives it even when every field
                // is empty, in which case the value is [].
                setResult(Activity.RESULT_OK, intent);

                EditText editText[] = {et1,et2,et3,et4,et5,et6,et7,et8,et9,et10,et11
                        ,et12,et13,et14,et15,et16,et17,et18};
                // Only a focused field can have the keyboard open, so the keyboard is hidden from
                // that field before the activity closes.
                for (int k = 0;k < editText.length;k++){
                    if(editText[k].isFocused()){
                        KeyboardUtils.hideKeyBoard(EnrollTagActivity.this,editText[k]);
                    }
                }

                finish();
            }
        });

        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden from the focused field the same way as on confirm. No result is
        // set here, so the caller gets the default result.
        EditText editText[] = {et1,et2,et3,et4,et5,et6,et7,et8,et9,et10,et11
                ,et12,et13,et14,et15,et16,et17,et18};
        for (int k = 0;k < editText.length;k++){
            if(editText[k].isFocused()){
                KeyboardUtils.hideKeyBoard(EnrollTagActivity.this,editText[k]);
            }
        }
        super.onBackPressed();
    }

    @Override
    protected String getPageName() {
        return "招生标签";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Checks all 18 fields against their current text, which is the old text before the edit.
        // An over-limit field only shows a toast and keeps its image as it was.
        for (int i = 0; i < ets.length; i++) {
            if (!TextUtils.equals(getLimitSubstring(ets[i].getText().toString())
                    , ets[i].getText().toString())) {
                ToastUtil.toastCenter(this, "最多输入6个汉字或者12个字母");
            } else {

                String str = ets[i].getText().toString().replace(" ", "");
                if (ets[i].getText().toString().length() == 0) {
                    imgs[i].setVisibility(View.GONE);

                } else if (spaceListener(i)) {
                    imgs[i].setVisibility(View.GONE);
                } else {
                    imgs[i].setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Repeats the beforeTextChanged check, but now against the updated text of every field.
        for (int i = 0; i < ets.length; i++) {

            if (!TextUtils.equals(getLimitSubstring(ets[i].getText().toString())
                    , ets[i].getText().toString())) {
                ToastUtil.toastCenter(this, "最多输入6个汉字或者12个字母");
            } else {
                if (ets[i].getText().toString().length() == 0) {
                    imgs[i].setVisibility(View.GONE);

                } else if (spaceListener(i)) {
                    imgs[i].setVisibility(View.GONE);
                } else {
                    imgs[i].setVisibility(View.VISIBLE);
                }
            }


        }


    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < ets.length; i++) {


            // Reference comparison picks out the field whose Editable changed, so only that field
            // is updated and given a focus listener.
            if (ets[i].getText() == s) {
                if (!TextUtils.equals(getLimitSubstring(ets[i].getText().toString())
                        , ets[i].getText().toString())) {
                    ToastUtil.toastCenter(this, "最多输入6个汉字或者12个字母");
                } else {
                    if (s.length() == 0) {
                        imgs[i].setVisibility(View.GONE);

                    } else if (spaceListener(i)) {
                        imgs[i].setVisibility(View.GONE);
                    } else {
                        imgs[i].setVisibility(View.VISIBLE);
                    }
                }

                // This effectively final copy of i lets the anonymous listener capture the index.
                int k = i;
                // Each edit replaces the field's previous focus listener. When the field loses
                // focus and holds only spaces, it is cleared, which runs the watcher again.
                ets[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            if (spaceListener(k)) {
                                ets[k].setText("");
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * True only when the text is exactly 1 to 12 space characters. Empty text, 13 or more spaces,
     * or spaces mixed with other characters give false.
     */
    private boolean spaceListener(int index) {
        return TextUtils.equals(ets[index].getText(), " ")
                || TextUtils.equals(ets[index].getText(), "  ")
                || TextUtils.equals(ets[index].getText(), "   ")
                || TextUtils.equals(ets[index].getText(), "    ")
                || TextUtils.equals(ets[index].getText(), "     ")
                || TextUtils.equals(ets[index].getText(), "      ")
                || TextUtils.equals(ets[index].getText(), "       ")
                || TextUtils.equals(ets[index].getText(), "        ")
                || TextUtils.equals(ets[index].getText(), "         ")
                || TextUtils.equals(ets[index].getText(), "          ")
                || TextUtils.equals(ets[index].getText(), "           ")
                || TextUtils.equals(ets[index].getText(), "            ")
                ;
    }


    //汉字6个，12个字母（数字）
    private String getLimitSubstring(String text) {
        // Counts 2 units for a character whose UTF-8 form is 3 bytes, as with common Chinese
        // characters, and 1 unit for any other character. The text is cut just before the
        // character that pushes the total past 12. For example, with 7 Chinese characters the
        // total reaches 12 after six, the seventh makes it 14, and the first 6 are returned.
        // Callers treat any difference from the input as over the limit.
        int len = text.length();
        int n = 0;
        for (int i = 0; i < len; i++) {
            String words = text.substring(i, i + 1);
            try {
                // UTF-8 support is required on every Java platform, so the catch below is not
                // expected to run.
                int count = words.getBytes("utf-8").length;
                if (count == 3) {
                    n += 2;
                } else {
                    n += 1;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (n > 12) {
                text = text.substring(0, i);
                break;
            }
        }
        return text;
    }
}
