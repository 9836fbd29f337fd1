/*
 * Lets the user edit up to three phone numbers plus QQ and WeChat contacts, prefilled from the
 * launching intent. counts is the number of phone rows in use, which are the leading entries of
 * the parallel arrays rl_phones and et_phones. initViews3, add_phone and the save handler all
 * index those arrays by counts. Save joins the non-empty phones with ";" and returns them, with
 * the QQ and WeChat text, under the RESULT_ keys before finishing.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.contact_infor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Describe: 机构联系方式
 */
public class ContactInforActivity extends BaseActivity {

    /**
     * These are the result keys. The launching intent is read with the same strings, so a returned
     * result can be passed back in to prefill the screen.
     */
    public static final String RESULT_PHONE = "phone";
    public static final String RESULT_QQ = "qq";
    public static final String RESULT_WECHAT = "wechat";

    @BindView(R.id.et_phone)
    EditText etPhone;

    String pendingPhone = null;

    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_qq)
    EditText etQq;

    @BindView(R.id.top)
    TopBar top;

    @BindViews({R.id.rl_phone, R.id.rl_phone_1, R.id.rl_phone_2})
    RelativeLayout[] rl_phones;

    @BindViews({R.id.img_add_phone, R.id.img_add_phone1, R.id.img_add_phone2})
    ImageView[] add_phones;

    @BindViews({R.id.et_phone, R.id.et_phone1, R.id.et_phone2})
    EditText[] et_phones;


    /**
     * Number of phone rows in use, from 1 to 3; rows 0 to counts-1 are the ones read on save.
     */
    private int counts = 1;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_infor;
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        top.getRightTextView().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String phone = "";

                        // Joins the non-empty rows 0 to counts-1, each followed by ";". With
                        // counts 3 and the texts "111", "" and "333", this builds "111;333;".
                        for (int i=0; i<counts -1; i++){
                            if (!TextUtils.isEmpty(et_phones[i].getText())){
                                phone += et_phones[i].getText().toString()+";";
                            }
                        }

                        if (!TextUtils.isEmpty(et_phones[counts-1].getText())){
                            phone += et_phones[counts-1].getText().toString()+";";
                        }

                        // Drops the final ";", giving "111;333". If every row is empty, the string
                        // stays empty and no substring is taken.
                        if (!TextUtils.isEmpty(phone)){
                            phone = phone.substring(0,phone.length()-1);
                        }

                        KeyboardUtils.hideInputForce(ContactInforActivity.this);
                        for (int i=0; i<et_phones.length; i++){
                            KeyboardUtils.hideKeyBoard(ContactInforActivity.this, et_phones[i]);
                        }
                            Intent intent = new Intent();
                            intent.putExtra(RESULT_PHONE, phone);
                            intent.putExtra(RESULT_QQ, etQq.getText().toString());
                            intent.putExtra(RESULT_WECHAT, etWechat.getText().toString());


                            setResult(RESULT_OK, intent);
                            finish();
                    }
                });


        // A ";" marks several numbers, and rows are opened for up to three of them; any later
        // numbers are dropped. split removes trailing empty pieces, so "111;" opens one row, while
        // "111;;333" opens three with the middle one left blank.
        if (getIntent().getStringExtra("phone")!=null&&getIntent().getStringExtra("phone").contains(";")){
            String[] phones = getIntent().getStringExtra("phone").split(";");
            counts = phones.length;
            counts = counts<=et_phones.length?counts:et_phones.length;
            for (int i=0; i<counts; i++){
                rl_phones[i].setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(phones[i])){
                    et_phones[i].setText(phones[i]);
                }
            }
        }else {
            // Without a ";", the value fills only the first row; a null or empty value leaves that
            // row unchanged.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
                et_phones[0].setText(getIntent().getStringExtra("phone"));
            }

        }

        etQq.setText(getIntent().getStringExtra("qq"));
        etWechat.setText(getIntent().getStringExtra("wechat"));




        // Every phone field, and the QQ and WeChat fields below, gets its own MaxEditTextWatcher
        // built with the same arguments 0 and 20.
        for (int i=0; i<et_phones.length; i++){
            et_phones[i].addTextChangedListener(new MaxEditTextWatcher(
                    0,
                    20,
                    this,
                    et_phones[i]));
        }
        etQq.addTextChangedListener(new MaxEditTextWatcher(
                0,
                20,
                this,
                etQq));

        etWechat.addTextChangedListener(new MaxEditTextWatcher(
                0,
                20,
                this,
                etWechat));
    }


    /**
     * The first row's icon adds a row, while the second and third rows' icons each remove their
     * own row.
     */
    @OnClick({R.id.img_add_phone,R.id.img_add_phone1,R.id.img_add_phone2})
    public void add_phone(ImageView view){
        if (view.getId() == R.id.img_add_phone){
            if (counts<3){
                counts++;
                rl_phones[counts-1].setVisibility(View.VISIBLE);
            }else{
                ToastUtil.toastCenter(this,"最多输入三个咨询电话");
            }

        }else if (view.getId() == R.id.img_add_phone1){
            // With three rows in use, removing the second moves the third row's text up and hides
            // the third. This keeps the rows in use at the front of the arrays, where save reads
            // them.
            if (counts == 2){
                rl_phones[1].setVisibility(View.GONE);
                et_phones[1].setText("");
            }else if (counts ==3){
                et_phones[1].setText(et_phones[2].getText());
                rl_phones[2].setVisibility(View.GONE);
                et_phones[2].setText("");
            }
            counts--;
        }else if (view.getId() == R.id.img_add_phone2){
            rl_phones[2].setVisibility(View.GONE);
            // The text is cleared because adding a row only makes it visible, so a reopened row
            // would otherwise show its old text.
            et_phones[2].setText("");
            counts--;
        }

    }


}
