/*
 * Declares video operations: uploading one or several files, looking up a video's play address by
 * id, and reporting an organization user's video details to the backend.
 */
package brarerio.android.alivideo.domain;

import android.content.Context;

import java.util.List;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;

public interface AliVideoModel {

    void upLoadMulVideo(Context context, List<String> filePath, BaseCallBack<VideoInfoBean> callBack);

    void upLoadVideo(Context context, String filePath, BaseCallBack<VideoInfoBean> callBack);

    void getPlayUrl(int currentIndex, String videoId, BaseCallBack<VideoInfoBean> callBack);

    /*统计机构用户使用阿里视频的信息*/
    void saveOrgUseVideoInfo(String uid, String orgid, String createtime, int filesize, String fileurl, String videoid, String duration);
}
