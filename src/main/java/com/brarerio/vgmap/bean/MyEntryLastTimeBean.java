/*
 * Carries a single time string, which is not parsed or checked here.
 */
package com.brarerio.vgmap.bean;

/**
 * 获取历史记录最后一条数据创建时间时间戳
 */
public class MyEntryLastTimeBean extends BaseResponseBean {
    public String time;
}
