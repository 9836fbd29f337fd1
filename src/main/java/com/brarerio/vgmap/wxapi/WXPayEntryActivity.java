/*
 * Receives WeChat's payment result and passes it on. WeChat starts the activity, or hands it a new
 * intent. The app-wide API parses that intent and calls onResp. onResp turns the error code into
 * one of SendPayResultManager's three results and then closes the activity.
 */
package com.brarerio.vgmap.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.domain.pay.wechat_pay_result.SendPayResultManager;

/**
 * 微信支付结果页（微信SDK固定的类名）：微信支付完成后由微信打开，把结果交给
 * SendPayResultManager，发起支付的页面据此跳转，然后关闭自己。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the intent and calls back this handler, either onReq or onResp.
        MyApplication.getWechatApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, not the one that first started
        // the activity.
        setIntent(intent);
        MyApplication.getWechatApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 成功，-2 用户取消，其他为失败
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                SendPayResultManager.getInstance().sendPayResultSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                SendPayResultManager.getInstance().sendPayResultCancel();
            } else {
                SendPayResultManager.getInstance().sendPayResultFail();
            }
        }
        // The activity finishes after every response, payment or not.
        finish();
    }
}
