/*
 * Contract for the home-attention red dot: one fetch, a LiveData and a direct getter for the
 * cached bean, and two resets, one zeroing the count and one clearing all data.
 */
package com.brarerio.vgmap.data.red_manager;

import android.arch.lifecycle.LiveData;

import com.brarerio.vgmap.bean.HomeAttentionRedDotBean;

public interface IHomeRedManager {

    /**
     * 获取首页关注红点数字
     */
    void getHomeAttentionRedNumber();

    /**
     * 获取首页关注红点
     *
     * @return livedata
     */
    LiveData<HomeAttentionRedDotBean> getHomeAttentionLiveData();

    /**
     * 获取首页关注红点数字实体类
     */
    HomeAttentionRedDotBean getHomeRedDataBean();

    /**
     * 将首页关注红点数字置为零
     */
    void resetHomeAttentionRedNumber();

    /**
     * 重置所有的首页关注数字
     */
    void resetHomeAttentionAllNumber();

}
