/*
 * Holds one picture entry: the classHighImage and classLowImages strings and the isDefaulr flag,
 * with videoPath and picdes filled only by the five-argument constructor.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean;

public class AddClassImageData {
    public String classHighImage;
    public String classLowImages;
    public String videoPath;
    public String picdes;

    public boolean isDefaulr;
    /**
     * The three-argument form leaves videoPath and picdes null.
     */
    public AddClassImageData(String classHighImage, String classLowImages, boolean isDefaulr) {
        this.classHighImage = classHighImage;
        this.classLowImages = classLowImages;
        this.isDefaulr = isDefaulr;
    }

    public AddClassImageData(String classHighImage, String classLowImages, boolean isDefaulr, String videoPath, String picdes) {
        this.classHighImage = classHighImage;
        this.classLowImages = classLowImages;
        this.isDefaulr = isDefaulr;
        this.videoPath=videoPath;
        this.picdes=picdes;
    }
}
