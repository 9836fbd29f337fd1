/*
 * Contract for org detail data: fetch by id, separate detail and bottom-bar LiveData, scroll and
 * bottom-bar animation channels, and a singleton reset.
 */
package com.brarerio.vgmap.data.org_detail;

import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.bean.OrgDetailBean;

public interface IOrgDetailRepository {
    void requestOrgDetail(int orgId);

    MutableLiveData<OrgDetailBean> getOrgDetailLiveData();

    void clearSingleInstace();

    MutableLiveData<OrgDetailBean> getOrgBottomBarLiveData();

    MutableLiveData<Integer> getScrollLiveData();

    MutableLiveData<Boolean> getBottomBarAniLiveData();
}
