/*
 * Receives an asynchronous result: the data on success, or an error message.
 */
package com.brarerio.vgmap.base;

public interface BaseCallback<DataType> {

    void onSucceed(DataType data);

    void onError(String errorMsg);
}
