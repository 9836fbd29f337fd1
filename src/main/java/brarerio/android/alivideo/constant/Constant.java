/*
 * Holds the backend base address and three endpoints built by appending paths to it: upload auth,
 * play-info lookup and usage reporting.
 */
package brarerio.android.alivideo.constant;

public interface Constant {

    String BASE_URL = "https://www.video-backend.example/";

    /*请求创建视频资源信息凭证*/
    String APP_GET_ACCESS_AUTH = BASE_URL + "code/appMapCreateUploadVideo";

    /*请求获取视频信息*/
    String APP_GET_VIDEO_URL = BASE_URL + "code/appMapGetPlayInfo";

    /*保存用户机构的阿里视频信息*/
    String APP_SAVE_ORG_USER_VIDEO = BASE_URL + "code/registerVideoInfo";
}
