/*
 * Lazily created, process-wide holder of one signal: onMarkerFirstLoadFinish puts true into a
 * SingleLiveEvent, and observers reach it through getMarkerFirstLoadFinishLiveData.
 */
package com.brarerio.vgmap.data.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.SingleLiveEvent;

public class MainRepository implements IMainRepository {

    private static MainRepository instance;

    private MutableLiveData<Boolean> mMarkerFirstLoadFinishLiveData;

    public static IMainRepository getInstance(){
        if(instance == null){
            // Creation is guarded by UserRepository.class rather than by this class's own lock.
            synchronized (UserRepository.class){
                if(instance == null){
                    instance = new MainRepository();
                }
            }
        }
        return instance;
    }

    public MainRepository() {
        mMarkerFirstLoadFinishLiveData = new SingleLiveEvent<>();
    }

    @Override
    public LiveData<Boolean> getMarkerFirstLoadFinishLiveData() {
        return mMarkerFirstLoadFinishLiveData;
    }

    @Override
    public void onMarkerFirstLoadFinish() {
        // setValue is a LiveData main-thread call, so this must be invoked from the main thread.
        mMarkerFirstLoadFinishLiveData.setValue(true);
    }
}
