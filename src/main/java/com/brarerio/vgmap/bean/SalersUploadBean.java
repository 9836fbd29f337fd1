/*
 * Holds a sales user's saved startup ad image data, plus the local image paths still waiting to be
 * uploaded.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

/**
 * 销售保存开机广告图片的数据
 */
public class SalersUploadBean {

    public String spid;
    public String picurl;
    public String picsurl;
    /**
     * 待上传图片的本地路径
     */
    public List<String> mListPicUrls;
}
