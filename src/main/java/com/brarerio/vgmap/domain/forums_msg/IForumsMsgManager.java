package com.brarerio.vgmap.domain.forums_msg;

import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.bean.ForumsMsgNotifyBean;

/**
 * Source of the forum reminder counts shown in the UI; results arrive through the LiveData rather
 * than a return value.
 */
public interface IForumsMsgManager {

    /**
     * 获取当前需要显示的消息提醒
     */
    void getForumsMessageBean();

    /**
     * The same instance is returned every time, so observers registered once keep receiving later
     * updates.
     */
    MutableLiveData<ForumsMsgNotifyBean> getNotifyLiveData();

    /**
     * 将当前身份的消息提醒数置0
     */
    void resetForumsMessageBean();
}
