/*
 * Builds a payment-amount picker with four preset tiles and a free-entry amount field. All of them
 * write one shared string, paycount. A tile click stores a fixed preset. The text watcher, the
 * focus listener and resetBtns store the field's current text. init must be called after
 * construction: until then the flag it sets is false, so a tile click only shows a toast.
 * getPaySum reads paycount and tidies trailing-dot and zero forms before returning it.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ToastUtil;

public class PaidPosteControlsView extends RelativeLayout implements TextWatcher,View.OnClickListener {

    @BindView(R.id.tv_100)
    TextView tv100;
    @BindView(R.id.tv_5andcooper)
    TextView tv5andcooper;
    @BindView(R.id.img_gouxuan1)
    ImageView imgGouxuan1;
    @BindView(R.id.rel_pay100)
    RelativeLayout relPay100;
    @BindView(R.id.tv_200)
    TextView tv200;
    @BindView(R.id.tv_5orcooper)
    TextView tv5orcooper;
    @BindView(R.id.img_gouxuan2)
    ImageView imgGouxuan2;
    @BindView(R.id.rel_pay200)
    RelativeLayout relPay200;
    @BindView(R.id.tv_300)
    TextView tv300;
    @BindView(R.id.tv_inorg)
    TextView tvInorg;
    @BindView(R.id.img_gouxuan3)
    ImageView imgGouxuan3;
    @BindView(R.id.rel_pay300)
    RelativeLayout relPay300;
    @BindView(R.id.tv_500)
    TextView tv500;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.img_gouxuan4)
    ImageView imgGouxuan4;
    @BindView(R.id.rel_pay500)
    RelativeLayout relPay500;
    @BindView(R.id.lin_paytype)
    LinearLayout linPaytype;
    @BindView(R.id.tv_others)
    TextView tvOthers;
    @BindView(R.id.edit_others)
    EditText editOthers;
    /**
     * resetBtns gives every unselected tile's text this colorAccent value, while setRelsBackground
     * gives the chosen tile's text noSelectedColor (white).
     */
    @BindColor(R.color.colorAccent)
    int selectedColor;
    @BindColor(R.color.white)
    int noSelectedColor;

    /**
     * These are the amounts each tile writes into paycount, in tile order rel_pay100 through
     * rel_pay500, and getPaySum returns them unchanged.
     */
    private static final String MONEY_ONE_HUNDRED   = "300";
    private static final String MONEY_TWO_HUNDRED   = "500";
    private static final String MONEY_THREE_HUNDRED = "1000";
    private static final String MONEY_FIVE_HUNDRED  = "2000";
    private Unbinder unbinder;
    /**
     * This stays null until a tile click or a reload from the field. After that it holds either a
     * preset or the field's text, which may be empty.
     */
    private String paycount = null;
    /**
     * Set only through init; it gates tile selection and decides whether the amount field can take
     * focus.
     */
    private boolean isV;

    public PaidPosteControlsView(Context context) {
        this(context,null);
    }

    public PaidPosteControlsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PaidPosteControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Call this after the constructor, since it touches the bound field. With true, the field
     * becomes focusable for typing. With false, the field cannot take focus and a click on it only
     * shows a centered toast.
     */
    public void init(boolean isV) {
        this.isV = isV;
        if (isV) {
                editOthers.setFocusable(true);
        }else {
                editOthers.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.toastCenter(getContext(),"该机构未加V认证，暂不支持在线付费");
                    }
                });
                editOthers.setFocusable(false);
        }
    }

    private void initView() {
        // Passing this as root attaches the layout's views directly under this RelativeLayout, so
        // binding searches the view itself.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.self_paychoose_layout,this);
        unbinder = ButterKnife.bind(this,root);
        relPay100.setOnClickListener(this);
        relPay200.setOnClickListener(this);
        relPay300.setOnClickListener(this);
        relPay500.setOnClickListener(this);
        // When the field gains focus, the tile selection is cleared and whatever is already typed
        // becomes the amount. Losing focus changes nothing, so clearFocus in onClick leaves
        // paycount alone.
        editOthers.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    resetBtns();
                    paycount = editOthers.getText().toString();
                }
            }
        });
        editOthers.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isV) {
                switch (v.getId()) {
                    case R.id.rel_pay100:
                        // setRelsBackground clears the field, which fires the watcher and sets
                        // paycount to an empty string. That is why each case assigns its preset
                        // only after that call.
                        setRelsBackground(relPay100, tv100, tv5andcooper, imgGouxuan1);
                        if (editOthers.hasFocus()) editOthers.clearFocus();
                        paycount = MONEY_ONE_HUNDRED;
                        break;
                    case R.id.rel_pay200:
                        setRelsBackground(relPay200, tv200, tv5orcooper, imgGouxuan2);
                        if (editOthers.hasFocus()) editOthers.clearFocus();
                        paycount = MONEY_TWO_HUNDRED;
                        break;
                    case R.id.rel_pay300:
                        setRelsBackground(relPay300, tv300, tvInorg, imgGouxuan3);
                        if (editOthers.hasFocus()) editOthers.clearFocus();
                        paycount = MONEY_THREE_HUNDRED;
                        break;
                    case R.id.rel_pay500:
                        setRelsBackground(relPay500, tv500, tvNormal, imgGouxuan4);
                        if (editOthers.hasFocus()) editOthers.clearFocus();
                        paycount = MONEY_FIVE_HUNDRED;
                        break;
                }
        }else {
            ToastUtil.toastCenter(getContext(),"该机构未加V认证，暂不支持在线付费");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /*限制editText输入的只能为两位小数*/
        if(s.toString().contains(".")){
            // This cuts the text to two digits after the dot. For "12.345" the dot is at index 2
            // and 6 - 1 - 2 = 3 > 2, so the text becomes "12.34" with the cursor at the end.
            // setText notifies this watcher again, so these checks re-run on the shorter text.
            if(s.length() - 1 - s.toString().indexOf(".") > 2){
                s=s.toString().subSequence(0,s.toString().indexOf(".")+3);
                editOthers.setText(s);
                editOthers.setSelection(s.length());
            }
        }
        // A lone "." becomes "0." with the cursor after the dot. The reassigned s feeds the next
        // check, where character 1 is ".", so it falls through to resetBtns.
        if(s.toString().trim().substring(0).equals(".")){
            s="0"+s;
            editOthers.setText(s);
            editOthers.setSelection(2);
        }
        // This blocks leading zeros. "05" starts with 0, has length 2, and its second character is
        // not a dot, so the text is cut back to "0". By contrast, "0.5" goes on to resetBtns.
        if(s.toString().startsWith("0") && s.toString().trim().length()>1 && !s.toString().substring(1,2).equals(".")){
            editOthers.setText(s.subSequence(0,1));
            editOthers.setSelection(1);
        }else {
            resetBtns();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every change, including those set from onTextChanged, so paycount ends
        // up matching the field's text after each edit.
        resetBtns();
        paycount = editOthers.getText().toString();
    }

    /**
     * Reset others to no selected.
     */
    public void resetBtns() {
        // Deselects all four tiles, hides their check images and puts their text in the accent
        // colour. It also reloads paycount from the field, so calling it after a tile click would
        // replace the preset with the field's text.
        relPay100.setSelected(false);
        relPay200.setSelected(false);
        relPay300.setSelected(false);
        relPay500.setSelected(false);
        tv100.setTextColor(selectedColor);
        tv200.setTextColor(selectedColor);
        tv300.setTextColor(selectedColor);
        tv500.setTextColor(selectedColor);
        tv5andcooper.setTextColor(selectedColor);
        tv5orcooper.setTextColor(selectedColor);
        tvInorg.setTextColor(selectedColor);
        tvNormal.setTextColor(selectedColor);
        imgGouxuan1.setVisibility(GONE);
        imgGouxuan2.setVisibility(GONE);
        imgGouxuan3.setVisibility(GONE);
        imgGouxuan4.setVisibility(GONE);
        paycount = editOthers.getText().toString();
    }

    //set where was selected.
    private void setRelsBackground(RelativeLayout relLayout,TextView tvNumbers,TextView tvDes,ImageView imgGouXuan) {
        // Clearing the field first makes the watcher run resetBtns on the empty text. The explicit
        // resetBtns then deselects the other tiles before this tile is marked.
        editOthers.setText("");
        resetBtns();
        relLayout.setSelected(true);
        tvNumbers.setTextColor(noSelectedColor);
        tvDes.setTextColor(noSelectedColor);
        imgGouXuan.setVisibility(VISIBLE);
    }

    /**
     * Returns null when paycount is null or empty. For values containing a dot: "12." gives "12",
     * "0." gives "0", "00." gives null, and "0.0" and "0.00" give "0". Any other value, such as
     * "12.5" or "300", is returned as is.
     */
    public String getPaySum() {
        String sum;
        String dealingElement = paycount;
        if (TextUtils.isEmpty(dealingElement)) {
            sum = null;
        }else {
            if (dealingElement.contains(".")) {
                if (dealingElement.endsWith(".")) {//以.结尾
                    if (TextUtils.equals(dealingElement.substring(0, dealingElement.indexOf(".")),"00")) {
                        sum = null;
                    }else {
                        sum = dealingElement.substring(0, dealingElement.indexOf("."));
                    }
                }else {
                    if (TextUtils.equals(dealingElement, "0.")
                            || TextUtils.equals(dealingElement, "0.00")
                            || TextUtils.equals(dealingElement, "0.0")) {
                        sum = "0";
                    }else {
                        sum = dealingElement;
                    }
                }
            }else {
                sum = dealingElement;
            }
        }
        return sum;
    }

    /**
     * Exposes the amount field itself; any text set on it flows back into paycount through the
     * watcher.
     */
    public EditText getEditBoard() {
        return editOthers;
    }
}
