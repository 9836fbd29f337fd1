/*
 * Mutable holder for one image or video entry: original and compressed image paths, a video path,
 * a description and three flags. Each constructor sets a subset of these fields. Anything not set
 * keeps its field default.
 */
package com.brarerio.vgmap.data;

public class ImageVideoData {

    public String imgPath;
    /**
     * Keeps this empty default only through the one-argument, no-argument and boolean
     * constructors. The chained constructors overwrite it.
     */
    public String imgCompressPath ="";
    public String videoPath;
    public String description;
    public boolean isDefault;
    /**
     * No constructor sets this or isCover, so both start false and are changed only by direct
     * assignment.
     */
    public boolean isUploadDefault;
    public boolean isCover;


    public ImageVideoData(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Chains with a null compressed path, so new ImageVideoData("a.jpg", "x") ends with
     * imgCompressPath null, not the empty default.
     */
    public ImageVideoData(String imgPath, String description) {
        this(imgPath,null,description);
    }

    /**
     * Chains to the four-argument form with a null videoPath.
     */
    public ImageVideoData(String imgPath, String imgCompressPath, String description) {
        this(imgPath,imgCompressPath,null,description);


    }

    public ImageVideoData(String imgPath, String imgCompressPath, String videoPath, String description) {
        this.imgPath = imgPath;
        this.imgCompressPath = imgCompressPath;
        this.videoPath = videoPath;
        this.description = description;
    }

    /**
     * Leaves videoPath null and imgCompressPath at its empty default.
     */
    public ImageVideoData( String imgPath,String description, boolean isDefault) {
        this.imgPath = imgPath;
        this.description = description;
        this.isDefault = isDefault;
    }

    /**
     * videoPath comes first here, so this differs from the three-argument boolean form only by the
     * added leading string.
     */
    public ImageVideoData(String videoPath, String imgPath,String description, boolean isDefault) {
        this.videoPath = videoPath;
        this.imgPath = imgPath;
        this.description = description;
        this.isDefault = isDefault;
    }


    public ImageVideoData() {

    }
}
