/*
 * Declares the asynchronous data calls for a user's personal space: the profile, a follow toggle,
 * and five paged lists keyed by the viewer's uid and the viewed user's toUid. Results come back
 * through the BaseCallback passed in rather than as return values.
 */
package com.brarerio.vgmap.activitys.person_space.model;

import com.brarerio.vgmap.activitys.person_space.bean.PersonSpaceBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.bean.PersonSpaceCircleBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.bean.PersonSpaceForumBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.bean.PersonSpaceNewsBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.bean.PersonSpaceTopicBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface PersonSpaceModel {

    void getUserSpaceInfo(String uid, BaseCallback<PersonSpaceBean> callback);

    /**
     * isAttention carries the current follow state; the implementation sends the opposite state to
     * the server rather than this value.
     */
    void attendUser(String toUid, String isAttention, BaseCallback<BaseResponseBean> callback);

    void getPersonSpaceAllList(String uid, String toUid, int page, BaseCallback<PersonSpaceAllBean> callback);

    void getPersonSpaceCircleList(String uid, String toUid, int page, BaseCallback<PersonSpaceCircleBean> callback);

    void getPersonSpaceTopicList(String uid, String toUid, int page, BaseCallback<PersonSpaceTopicBean> callback);

    void getPersonSpaceNewsList(String uid, String toUid, int page, BaseCallback<PersonSpaceNewsBean> callback);

    void getPersonSpaceForumList(String uid, String toUid, int page, BaseCallback<PersonSpaceForumBean> callback);
}
