/*
 * Carries payment outcomes from the code that learns them to observers, with one Boolean LiveData
 * stream each for success, failure and cancel.
 */
package com.brarerio.vgmap.domain.pay.wechat_pay_result;

import android.arch.lifecycle.LiveData;

public interface ISendPayResultManager {
    void sendPayResultSuccess();
    void sendPayResultFail();
    void sendPayResultCancel();

    LiveData<Boolean> getSuccessLiveData();
    LiveData<Boolean> getFailLiveData();
    LiveData<Boolean> getCancelLiveData();
}
