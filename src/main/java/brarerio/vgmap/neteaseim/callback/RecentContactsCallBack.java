package brarerio.vgmap.neteaseim.callback;

/**
 * Single callback for every outcome; result may be null when code signals failure.
 */
public interface RecentContactsCallBack<T> {
    void onResult(int code, T result, Throwable exception);
}
