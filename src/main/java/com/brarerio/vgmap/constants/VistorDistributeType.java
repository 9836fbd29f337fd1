package com.brarerio.vgmap.constants;

/**
 * 访客星力相关
 * 00-1周 01-一个月 02-3个月 03-一年
 */
public @interface VistorDistributeType {
    /**
     * Passed as timeType to AddOrgVisitorDistributeCntDataSource.updateVisDistributeCnt.
     */
    String TIME_WEEK = "00";
    String TIME_MONTH = "01";
    String TIME_THREE_MONTH = "02";
    String TIME_YEAR = "03";
}
