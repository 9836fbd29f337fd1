/*
 * Base class for backend responses: a status of "0" means success, and error text comes from
 * errmsg.
 */
package brarerio.android.alivideo.base;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {

    /**
     * status : 0
     * errmsg :
     */

    private String errmsg;
    private String status;
    public Exception exception;

    public boolean isSucceed() {
        return TextUtils.equals(status, "0");
    }

    public String getErrmsg() {
        // The exception's message is appended directly, so "err" with "oops" gives "erroops".
        if (exception != null)
            return errmsg + exception.getLocalizedMessage();
        return errmsg;
    }
}
