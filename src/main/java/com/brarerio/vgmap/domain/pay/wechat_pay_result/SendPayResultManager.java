/*
 * Keeps a single process-wide instance that relays payment outcomes. A send method posts true to
 * its own SingleLiveEvent, and observers read that event through the matching getter, so senders
 * and observers only need to reach the same instance. Because every send posts the value true,
 * observers tell the outcomes apart by which stream fires, not by the value.
 */
package com.brarerio.vgmap.domain.pay.wechat_pay_result;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.utils.SingleLiveEvent;

public class SendPayResultManager implements ISendPayResultManager {

    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static SendPayResultManager sInstance;

    /**
     * Each outcome has its own event object, so observing success never sees failure or cancel
     * posts.
     */
    private MutableLiveData<Boolean> mSuccessLiveData = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> mFailLiveData = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> mCancelLiveData = new SingleLiveEvent<>();

    /**
     * The null check is repeated inside the class lock, so two threads that race past the first
     * check still create one instance.
     */
    public static SendPayResultManager getInstance(){
        if(sInstance == null){
            synchronized (SendPayResultManager.class){
                if(sInstance == null){
                    sInstance = new SendPayResultManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void sendPayResultSuccess() {
        // postValue may be called from any thread and hands the value to the main thread; if
        // several posts come before that dispatch, only the last one is delivered.
        mSuccessLiveData.postValue(true);
    }

    @Override
    public void sendPayResultFail() {
        mFailLiveData.postValue(true);
    }

    @Override
    public void sendPayResultCancel() {
        mCancelLiveData.postValue(true);
    }

    @Override
    public LiveData<Boolean> getSuccessLiveData() {
        return mSuccessLiveData;
    }

    @Override
    public LiveData<Boolean> getFailLiveData() {
        return mFailLiveData;
    }

    @Override
    public LiveData<Boolean> getCancelLiveData() {
        return mCancelLiveData;
    }
}
