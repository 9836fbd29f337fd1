package brarerio.vgmap.neteaseim.callback;

/**
 * Result callback where failure carries the raw numeric SDK code.
 */
public interface IMRequestCallBackWithErrorCode<T> {
    void onSuccess(T data);

    void onFailed(int code);
}
