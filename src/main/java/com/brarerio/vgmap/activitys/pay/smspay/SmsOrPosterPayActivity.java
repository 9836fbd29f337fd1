/*
 * Menu screen that opens poster, small-app and SMS screens, one for each entry. initView shows or
 * hides the entries based on the user's identity from UserRepository and sets the small-app
 * entry's top margin to match. The "arg_from" extra decides how leaving works: when it is true,
 * both the back key and the top-bar back icon start MainActivity in a cleared task instead of only
 * finishing. onActivityResult reruns initView after a login or a RES_FROMSMS result, so the
 * visible entries follow the current identity.
 */
package com.brarerio.vgmap.activitys.pay.smspay;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.pay.posterpay.poster_pay.PosterPayActivity;
import com.brarerio.vgmap.activitys.pay.smspay.sms_recharge.SmsRechargeActivity;
import com.brarerio.vgmap.activitys.poster_startpic.PosterAndStartPicActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.TopBar;

public class SmsOrPosterPayActivity extends BaseActivity {
    /**
     * Compared in onActivityResult whatever the request code, so any screen that returns this code
     * makes initView run again.
     */
    public static final int RES_FROMSMS=12580;

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_charge_poster)
    TextView mTvChargePoster;
    @BindView(R.id.img_free_poster)
    ImageView mImgFreePoster;//免费海报
    @BindView(R.id.rel_charge_poster)
    RelativeLayout mRelChargePoster;
    @BindView(R.id.tv_smallapp_charge)
    TextView mTvSmallappCharge;
    @BindView(R.id.rel_smallapp_pay)
    RelativeLayout mRelSmallappPay;
    @BindView(R.id.rel_sms_pay)
    RelativeLayout mRelSmsPay;
    @BindView(R.id.tv_sms_charge)
    TextView mTvSmsCharge;
    /**
     * Read from the "arg_from" extra. When true, leaving this screen clears the task and opens
     * MainActivity.
     */
    private boolean isPaid=false;//当进入activity时,finish逻辑使用
    public static final int REQ_GOTOLOGIN=12306;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sms_or_poster_pay;
    }

    @OnClick({R.id.img_free_poster, R.id.rel_charge_poster, R.id.rel_sms_pay, R.id.rel_smallapp_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_free_poster:
                Intent goTop= new Intent(this, PosterAndStartPicActivity.class);
                startActivity(goTop);
                break;
            case R.id.rel_charge_poster:
                startActivity(new Intent(this, PosterPayActivity.class));
                break;
            case R.id.rel_smallapp_pay:
                // The small-app entry needs a logged-in user. Otherwise login starts with request
                // code 234, and onActivityResult matches that code to refresh the entries.
                if (UserRepository.getInstance().userIsLogin()){
                    Intent intent=new Intent(this, EditMainPageOrSmallAppActivity.class);
                    intent.putExtra("org_showtopico",4);
                    startActivity(intent);
                }else {
                    startActivityForResult(new Intent(this, LoginActivity.class),234);
                }
                break;
            case R.id.rel_sms_pay:
                startActivity(new Intent(this, SmsRechargeActivity.class));
                break;
        }
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        isPaid = getIntent().getBooleanExtra("arg_from",false);
        // Replaces the top bar's back icon action so that it follows the same isPaid rule as
        // onBackPressed.
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isPaid){
                    Intent intent = new Intent(SmsOrPosterPayActivity.this,MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task before
                    // MainActivity starts, so back from MainActivity cannot return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }else{
                    finish();
                }
            }
        });
        initView();
    }
    private void initView(){
        // The cast holds only while the small-app entry sits in a LinearLayout. The params object
        // is the view's own, so setMargins below changes it in place.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) mRelSmallappPay.getLayoutParams();
        // Normal identity is checked before org, so a user who is both is treated as normal.
        // Normal users, and users who are neither, see only the small-app entry with a 9dp top
        // margin. Org users see all three entries, and a -5dp top margin pulls the small-app entry
        // upward.
        if (((UserRepository.getInstance().isNormalIdenty()))){//普通用户
            mRelChargePoster.setVisibility(View.GONE);
            mRelSmallappPay.setVisibility(View.VISIBLE);
            mRelSmsPay.setVisibility(View.GONE);
            layoutParams.setMargins(ViewUtils.dip2px(this,5),ViewUtils.dip2px(this,9),ViewUtils.dip2px(this,5),0);
        }else if (UserRepository.getInstance().isOrgIdenty()){
            mRelSmsPay.setVisibility(View.VISIBLE);
        mRelSmallappPay.setVisibility(View.VISIBLE);
        mRelChargePoster.setVisibility(View.VISIBLE);
        layoutParams.setMargins(ViewUtils.dip2px(this,5),-ViewUtils.dip2px(this,5),ViewUtils.dip2px(this,5),0);
    }else {
            mRelSmallappPay.setVisibility(View.VISIBLE);
            mRelChargePoster.setVisibility(View.GONE);
            mRelSmsPay.setVisibility(View.GONE);
            layoutParams.setMargins(ViewUtils.dip2px(this,5),ViewUtils.dip2px(this,9),ViewUtils.dip2px(this,5),0);
        }
    }

    @Override
    public void onBackPressed() {
        // Same exit rule as the top-bar back icon set in initViews3.
        if(isPaid){
            Intent intent = new Intent(this,MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else{
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RES_FROMSMS result refreshes the entries after any request. The login refresh below
        // needs both codes to be 234, so a cancelled login (RESULT_CANCELED) leaves the layout
        // unchanged.
        if (resultCode==RES_FROMSMS){
            initView();
        }
        if (requestCode==234&&resultCode==234){
            initView();
        }
    }
}
