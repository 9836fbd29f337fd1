package com.brarerio.vgmap.bean;

/**
 * 消息查询的返回
 */
public class CheckMessageBean extends BaseResponseBean {
}
