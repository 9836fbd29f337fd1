/*
 * Singleton that loads an org's home page info and pushes the same bean into two SingleLiveEvents,
 * one read by the detail page and one by the bottom bar. The scroll-range and bottom-bar animation
 * events are only created and handed out here, so views can post and observe values through this
 * shared instance. clearSingleInstace drops the static reference, so the next getInstance builds
 * fresh LiveData objects.
 */
package com.brarerio.vgmap.data.org_detail;

import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.data.OrgDetailDataSource;
import com.brarerio.vgmap.domain.org_baseinfo.OrgBaseInfoModelImpl;
import com.brarerio.vgmap.utils.SingleLiveEvent;

/**
 * 机构详情页的数据侧实现类
 */
public class OrgDetailRepository implements IOrgDetailRepository{

    /**
     * Public, so it can be read or reset from outside as well as through getInstance.
     */
    public static OrgDetailRepository instance;

    private MutableLiveData<OrgDetailBean> mOrgLiveData;
    /**
     * 专用于给底部bar提供数据
     */
    private MutableLiveData<OrgDetailBean> mOrgLiveDataNoCache;
    private MutableLiveData<Integer> mScrollRangeLiveData;
    private MutableLiveData<Boolean> mBottomBarAniLiveData;

    private OrgDetailDataSource mDetailDataSource;

    public static IOrgDetailRepository getInstance(){
        if(instance == null){
            synchronized (OrgDetailRepository.class){
                if(instance == null){
                    instance = new OrgDetailRepository();
                }
            }
        }
        return instance;
    }

    private OrgDetailRepository() {
        mOrgLiveData = new SingleLiveEvent<>();
        mOrgLiveDataNoCache = new SingleLiveEvent<>();
        mScrollRangeLiveData = new SingleLiveEvent<>();
        mBottomBarAniLiveData = new SingleLiveEvent<>();
        mDetailDataSource = new OrgDetailDataSource();
    }

    @Override
    public MutableLiveData<OrgDetailBean> getOrgBottomBarLiveData() {
        return mOrgLiveDataNoCache;
    }

    @Override
    public MutableLiveData<OrgDetailBean> getOrgDetailLiveData() {
        return mOrgLiveData;
    }

    @Override
    public MutableLiveData<Integer> getScrollLiveData() {
        return mScrollRangeLiveData;
    }

    @Override
    public MutableLiveData<Boolean> getBottomBarAniLiveData() {
        return mBottomBarAniLiveData;
    }

    @Override
    public void requestOrgDetail(int orgId) {
        OrgBaseInfoModelImpl orgBaseInfoModel = new OrgBaseInfoModelImpl();
        // A new model is made for each request.
        orgBaseInfoModel.getOrgHomePageInfo(orgId, true, new BaseCallback<OrgDetailBean>() {
            @Override
            public void onSucceed(OrgDetailBean bean) {
                // Both events get the same bean; setValue requires this callback to run on the
                // main thread.
                mOrgLiveData.setValue(bean);
                mOrgLiveDataNoCache.setValue(bean);
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    @Override
    public void clearSingleInstace() {
        instance = null;
    }
}
