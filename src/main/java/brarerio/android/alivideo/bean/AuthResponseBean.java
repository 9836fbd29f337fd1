/*
 * Upload-auth response holding the upload credential, the upload address and the assigned video
 * id, which the uploader and the play-address lookup then use.
 */
package brarerio.android.alivideo.bean;

import brarerio.android.alivideo.base.BaseResponseBean;

public class AuthResponseBean extends BaseResponseBean {


    public ResponseBean response;

    public static class ResponseBean {

        public String uploadAuth;
        public String uploadAddress;
        public String videoId;
        public String requestId;
    }
}
