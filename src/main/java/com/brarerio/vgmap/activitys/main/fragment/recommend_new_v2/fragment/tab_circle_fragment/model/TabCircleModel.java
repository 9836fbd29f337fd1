/*
 * Describes the data operations the circle tab needs, each reported through callbacks. Every
 * method starts one asynchronous request and reports its outcome only through the supplied
 * BaseCallback, since all of them return void. Page numbers are taken as int here, and the
 * implementation converts them. Organisation follow and unfollow share this contract with the feed
 * and notice requests.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleNoticeBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface TabCircleModel{

    //关注列表
    void getTabCircleList(String authId,int pageNo, BaseCallback<TabCircleBean> callback);

    //添加机构关注
    void addOrgAttention(int mOrgid, BaseCallback<AttendResponseBean> callback);
    //取消机构关注
    void cancelOrgAttention(int mOrgid, BaseCallback<BaseResponseBean> callback);

    //圈列表顶部消息数量接口
    void getCircleListNotice(BaseCallback<TabCircleNoticeBean> callback);
    //圈列表消息接口
    void getCircleNoticeCommentAndLikeList(String flg, int pageNo, BaseCallback<TabCircleNoticeBean> baseCallback);

}
