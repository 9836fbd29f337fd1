/*
 * Play-info response whose getters read the first play entry and the video base, returning "" or 0
 * when any level is missing. Play and cover addresses are cut just after their file extension. The
 * upload model also attaches the list of all play addresses gathered across a multi-file upload.
 */
package brarerio.android.alivideo.bean;

import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;
import brarerio.android.alivideo.utils.CommonUtil;

public class VideoInfoBean extends BaseResponseBean {


    public ResponseBean response;
    private List<String> list;

    public String getPlayUrl() {
        if (response != null && response.playInfoList != null && !response.playInfoList.isEmpty()) {
            String playURL = response.playInfoList.get(0).playURL;
            if (playURL == null) return "";
            // The address is cut just after ".mp4": for "v/a.mp4?k=1", end is 3 and the result is
            // "v/a.mp4"; without ".mp4" the address is returned whole.
            int end = playURL.indexOf(".mp4");
            return end < 0 ? playURL : playURL.substring(0, end + 4);
        }
        return "";
    }

    /**
     * Size of the first play entry, or 0 when there is none.
     */
    public int getSize() {
        if (response != null && response.playInfoList != null && !response.playInfoList.isEmpty()) {
            return response.playInfoList.get(0).size;
        }
        return 0;
    }

    /**
     * Creation time passed through CommonUtil.frmatTime, or "" when there is no video base.
     */
    public String getCreateTime() {
        if (response != null && response.videoBase != null)
            return CommonUtil.frmatTime(response.videoBase.creationTime);
        return "";
    }

    public String getDuration() {
        if (response != null && response.playInfoList != null && !response.playInfoList.isEmpty()) {
            return response.playInfoList.get(0).duration;
        }
        return "";
    }

    public String getVideoId() {
        if (response != null && response.videoBase != null)
            return response.videoBase.videoId;
        return "";
    }

    public String getCoverUrl() {
        if (response != null && response.videoBase != null) {
            String coverURL = response.videoBase.coverURL;
            // As with the play address, "c/b.jpg?x" has ".jpg" at 3 and becomes "c/b.jpg".
            return coverURL == null ? "" : coverURL.substring(0, coverURL.indexOf(".jpg") + 4);
        }
        return "";
    }

    /**
     * Holds the addresses set by the uploader once every file has a play address; it is null until
     * setUrlList is called.
     */
    public List<String> getUrlList() {
        return list;
    }

    public void setUrlList(List<String> list) {
        this.list = list;
    }

    public static class ResponseBean {

        public VideoBaseBean videoBase;
        public String requestId;
        public List<PlayInfoListBean> playInfoList;

        /**
         * videoId, coverURL and creationTime are the fields the getters above read.
         */
        public static class VideoBaseBean {

            public String videoId;
            public String outputType;
            public String mediaType;
            public String coverURL;
            public String creationTime;
            public String transcodeMode;
            public String duration;
            public String title;
            public String status;
            public List<?> thumbnailList;
        }

        /**
         * The getters read only the first entry of playInfoList.
         */
        public static class PlayInfoListBean {

            public String preprocessStatus;
            public String creationTime;
            public Object watermarkId;
            public String definition;
            public String jobId;
            public String streamType;
            public String format;
            public String duration;
            public Object complexity;
            public String modificationTime;
            public String playURL;
            public Object rand;
            public String status;
            public Object encryptType;
            public int height;
            public Object plaintext;
            public String bitrate;
            public String fps;
            public int encrypt;
            public int size;
            public int width;
            public String narrowBandType;
        }
    }
}
