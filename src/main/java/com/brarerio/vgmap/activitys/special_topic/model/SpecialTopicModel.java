package com.brarerio.vgmap.activitys.special_topic.model;

import com.brarerio.vgmap.activitys.special_topic.bean.ExperComDetailBean;
import com.brarerio.vgmap.activitys.special_topic.bean.SpecialTopicBean;
import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

/**
 * Description:专题活动model
 */

public interface SpecialTopicModel {

    /**
     * 获取专题页面数据
     * @param userId 机构id
     */
    void getSpecialTopicData(String userId, String stid,final BaseCallback<SpecialTopicBean> callback);

    /**
     * 添加专题下的经验点赞
     * @param experienceId 经验id
     */
    void addExperiencePrise(String experienceId,final BaseCallback<BaseResponseBean> callback);

    /**
     * 评论经验
     * @param experienceId 经验id
     * @param parentId 父id
     */
    void commentExpericence(String content,String orgId,String experienceId,String parentId,String rootId,final BaseCallback<BaseResponseBean> callback);

    /**
     * 获取经验下的评论详情
     * @param experienceId 经验id
     */
    void getExperienceCommentDetail(String experienceId,final BaseCallback<ExperComDetailBean> callback);

    /**
     * 删除经验的评论
     * @param commentId 评论id
     */
    void deleteExperCpmment(String commentId,final BaseCallback<BaseResponseBean> callback);

    /**
     * 获取全部专题列表
     */
    void getAllStid(final BaseCallback<TopicsListBean> callback);


    /**
     * 更换专题背景图片
     * @param orgId 机构id
     * @param stid 专题id
     * @param picture 图片路径
     *
     */
    void changeSpecialTopicBg(String orgId, String stid, String picture,final BaseCallback<BaseResponseBean> callback);


    /**
     * 统计专题分享次数
     * @param oid 要分享的机构id
     * @param stid 要分享的专题id
     */
    void censusSpecShare(String oid,String stid,String orgId,String uuid);


    /**
     * 统计专题被阅读次数
     * @param oid 机构id
     * @param stid 专题id
     */
    void censusSpecRead(String oid,String stid,String orgId,String uuid);





}
