/*
 * Upload result response: width and height are single ints, while the plural-named fields are
 * plain strings kept unparsed.
 */
package com.brarerio.vgmap.bean;

public class UploadImageBean extends BaseResponseBean {

    public String urls;
    public String suourls;
    public int width;
    public int height;
    public String widths;
    public String heights;
    public String sizesurls;
    public String sizeurls;
}
