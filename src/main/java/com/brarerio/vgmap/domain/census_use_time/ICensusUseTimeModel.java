/*
 * Declares the usage-time session calls: start, end, and saving the identity that the end call
 * reports.
 */
package com.brarerio.vgmap.domain.census_use_time;

public interface ICensusUseTimeModel {
    void startCensusLoginTime();
    void endCensusLoginTime();

    //记录最近身份类型信息
    void saveLastIdenInfo();
}
