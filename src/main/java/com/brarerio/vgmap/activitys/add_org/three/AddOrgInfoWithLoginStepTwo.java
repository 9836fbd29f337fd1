/*
 * Reuses the registration contact page but fills the phone field from UserRepository and locks it,
 * and hides the code row. On next it checks only that a name was entered, then hands name and
 * phone to toNextActivity.
 */
package com.brarerio.vgmap.activitys.add_org.three;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;

/**
 * 登记机构第二步（已登录的机构身份用户）：手机号取自当前登录账号，无需短信验证，
 * 只选择身份、填写姓名。
 */
public class AddOrgInfoWithLoginStepTwo extends AddOrgBasicInforActivityThree {

    @Override
    protected String getPageName() {
        return "登记机构-登记人信息（已登录）";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        etPhone.setText(UserRepository.getInstance().getUserPhone());
        etPhone.setEnabled(false);
        rlCode.setVisibility(View.GONE);
    }

    @Override
    protected void clickNext() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.toastCenter(this, "请填写您的姓名");
            return;
        }
        // The phone is read back from the disabled field, so it is the account number filled in by
        // initViews3.
        toNextActivity(name, etPhone.getText().toString().trim());
    }
}
