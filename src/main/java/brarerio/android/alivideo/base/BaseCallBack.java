/*
 * Callback contract that reports an operation's result, its failure message or a progress value.
 */
package brarerio.android.alivideo.base;

public interface BaseCallBack<T> {

    void onSuccess(T response);

    void onFail(String msg);

    void onProgress(float progress);
}
