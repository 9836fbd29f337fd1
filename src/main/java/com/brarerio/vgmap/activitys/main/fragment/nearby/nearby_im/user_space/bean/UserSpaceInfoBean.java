/*
 * Holds one parsed user-space response: a user's base profile, an organization record, lists of
 * followed organizations and joined teams, and two counts, on top of the status fields from
 * BaseResponseBean. UserSpaceModelImpl fills it from both the space-info and joined-team requests
 * and passes it on through BaseCallback. Only BaseInfoBean adds logic, turning two server string
 * codes into booleans.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public class UserSpaceInfoBean extends BaseResponseBean {

    public BaseInfoBean baseInfo;//基础信息
    public int orgCount;
    public int JoinTeamCount;//加入的群组数量
    public OrgInfoBean orgInfo;//企业
    public List<AttentionOrgsBean> attentionOrgs;//关注的机构列表
    public List<JoinTeamsBean> joinTeams;//加入的群组列表

    /**
     * The server codes are compared as strings; ADDED_CONTACT and HAS_ORG_IDENTITY share the value
     * "00" but apply to different fields.
     */
    public static class BaseInfoBean {

        /**
         * “已添加联系人”标识
         */
        public static final String ADDED_CONTACT = "00";
        /**
         * 非“已添加联系人”标识
         */
        public static final String NO_ADDED_CONTACT = "01";

        /**
         * 拥有企业身份标识
         */
        public static final String HAS_ORG_IDENTITY = "00";

        public String accid;//云信id
        public String interestTag;//兴趣标签用逗号连接
        public String anonyName;//自己填写的匿名名字
        public String sex;//性别
        public String roleType;//是否有企业身份
        public String userName;//用户名
        public String userLogo;//用户头像
        public String uid;//用户uid
        public String anonyLogo;//匿名头像
        public String userLogos;//用户大头像
        public String signature;
        public String age;
        //00：是已添加联系人 01：非已添加联系人
        public String isAddedContact;

        /**
         * TextUtils.equals tolerates null, so a response that omits isAddedContact gives false,
         * the same as "01" or any unknown code.
         */
        public boolean isAddedContact() {
            return TextUtils.equals(isAddedContact, ADDED_CONTACT);
        }

        /**
         * Reads roleType: only the exact code "00" counts, so null or any other value returns
         * false.
         */
        public boolean isHasOrgIdentity() {
            return TextUtils.equals(roleType, HAS_ORG_IDENTITY);
        }
    }

    public static class OrgInfoBean {

        public String orgLogos;//企业大头像
        public String orgAddress;//企业地址
        public String orgName;//企业名称
        public int rbiid;
    }

    public static class AttentionOrgsBean {

        public String orgLogos;
        public String orgLogo;
        public int rbiid;
        public String orgName;
        public String accid;
        public String rbiotype;

    }

    public static class JoinTeamsBean {

        public String peopleNum;//参团人数
        public String address;//群地址
        public String icon;//群图标（@）
        public int iconColour;//图标颜色
        public String juli;//距离
        public String tid;//群id
        public String teamType;
        public String teamName;//群名称
        public boolean isRecommendTeam;//是否推荐群

    }
}
