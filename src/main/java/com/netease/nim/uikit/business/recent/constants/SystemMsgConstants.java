package com.netease.nim.uikit.business.recent.constants;

/**
 * Keys and type codes of the JSON carried by a system message, e.g.
 * {"type":"00","id":"10002","delflg":"0"}. Type codes are two-digit strings, so compare them as
 * strings, not numbers.
 */
public interface SystemMsgConstants {
    /**
     *  {"type":"00","id": "10002","delflg":"0"}
     */
    //类型
    String TYPE="type";
    //id名
    String ID="id";
    //删除标记
    String DELETEFLG="delflg";

    //资讯
    String INFO_NEWS="00";
    //群消息
    String GROUP="02";
    //个人资料动态
    String PERSON_DYNAMIC="03";
    //组织资料动态
    String ORG_DYNAMIC="04";
    //知识库帖子
    String FORUM_POST="05";
    //知识库帖子附图
    String FORUM_IMAGE_TEXT="06";
    //知识库回复
    String FORUM_ANSWER="07";
    //异常报告
    String ENTRY="01";

    //系统消息对应im的id
    String SYSTEM_MSG_IM_ID="96ebff6710c9ead778deed888c3bcda2";
}
