package brarerio.vgmap.neteaseim.callback;

/**
 * Result callback where failure carries only a readable message, not a code.
 */
public interface IMRequestCallBack<T> {
    void succeed(T t);

    void failed(String msg);
}
