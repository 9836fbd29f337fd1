package com.brarerio.vgmap.vselected.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

/**
 * @description : 普通图片和视频的上传请求返回
 */
public class UploadImageVideoBean extends BaseResponseBean {


    //原图的url
    public String urls;

    //压缩图的url
    public String suourls;

    //大尺寸的url
    public String sizeurls;

    //小尺寸的url
    public String sizesurls;

    //宽
    public int width;
    //高
    public int height;

    //栅格的宽
    public String widths;

    //栅格的高
    public String heights;
}
