/*
 * Single-result callback: onSucceed with the data, or onFailed with a message.
 */
package com.brarerio.vgmap.vselected.base;

/**
 * @description : 定义的回调接口
 */
public interface ICallBack<DataType> {

    public void onSucceed(DataType dataType);

    public void onFailed(String msg);
}
