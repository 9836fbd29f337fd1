package com.brarerio.vgmap.bean;

/**
 * 关注数量的返回
 */
public class ConcrenumBean extends BaseResponseBean {
}
