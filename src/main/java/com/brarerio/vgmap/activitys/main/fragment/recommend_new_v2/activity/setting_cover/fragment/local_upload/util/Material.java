/*
 * Holds the data of one local image as a mutable bean that is filled through setters while the
 * image is read. Only the file path can be read back through a getter in this class.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.local_upload.util;

/**
 * 本地图片：LocalUpLoadUtil 从媒体库读出的一张图片
 */
public class Material {

    private String title;
    private String time;
    private String logo;
    private String filePath;
    /**
     * Kept as a long, so sizes beyond the int range still fit.
     */
    private long fileSize;
    /**
     * Selection flag for the image; it starts false and changes only through setChecked.
     */
    private boolean checked;
    private int fileType;
    private long fileId;
    private int uploadedSize;
    private String timeStamps;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setUploadedSize(int uploadedSize) {
        this.uploadedSize = uploadedSize;
    }

    public void setTimeStamps(String timeStamps) {
        this.timeStamps = timeStamps;
    }
}
