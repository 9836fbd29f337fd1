/*
 * Contract for storing, reading and clearing cached tracking records; every method is marked
 * @WorkerThread because implementations block on database I/O.
 */
package com.brarerio.vgmap.data.burypoint;

import android.support.annotation.WorkerThread;

import com.brarerio.vgmap.bean.burypoint.BuryPointData;

import java.util.List;

/**
 * 埋点数据的数据侧接口
 */
public interface IBuryPointDataSource {

    @WorkerThread
    void insertData(BuryPointData data);

    @WorkerThread
    void insertDatas(List<BuryPointData> datas);

    /**
     * 从本地获取所有缓存数据
     */
    @WorkerThread
    List<BuryPointData> loadAllDataFromDB();

    @WorkerThread
    void deleteAllDataInDB();

}
