/*
 * Declares an asynchronous fetch of one page of a user's followed list, filtered by name, with the
 * result delivered through a callback.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_attention.model;

import com.brarerio.vgmap.activitys.person_space.person_space_attention.bean.PersonSpaceAttentionBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface PersonSpaceAttentionModel {

    /**
     * 获取个人空间-关注列表
     */
    void getPersonSpaceAttention(int pageNo, String uname, String touid,
                           BaseCallback<PersonSpaceAttentionBean> callback);
}
