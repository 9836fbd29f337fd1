/*
 * Pairs a compressed picture URL with a video URL; the constructor sets both, and both are public
 * fields.
 */
package com.brarerio.vgmap.data;

public class PicVidData {
    public String picCompressUrl;
    public String vidUrl;

    public PicVidData(String picCompressUrl, String vidUrl){
        this.picCompressUrl = picCompressUrl;
        this.vidUrl = vidUrl;
    }
}
