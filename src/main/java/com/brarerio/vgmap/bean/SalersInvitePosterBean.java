package com.brarerio.vgmap.bean;

/**
 * 销售邀请海报
 */
public class SalersInvitePosterBean extends BaseResponseBean {
}
