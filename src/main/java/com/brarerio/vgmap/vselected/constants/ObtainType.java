package com.brarerio.vgmap.vselected.constants;

/**
 * @description : 供activity获取 上传图片数据的标志位
 */
public @interface ObtainType {

    /**
     * 原图列表字符串
     */
    String PIC = "00";

    /**
     * 压缩图列表字符串
     */
    String PICS = "01";


    /**
     * 视频路径列表字符串
     */
    String VIDEO = "02";

    /**
     * 描述列表字符串
     */
    String DESC = "03";

    /**
     * 是否存在视频字符串："05"或者null
     */
    String EXIST_VIDEO = "04";

    /**
     * 存在：05
     */
    String YES = "05";

    /**
     * 单张视频:06(视频字符串即视频路径)
     */
    String VIDEO_ONE = "06";

    /**
     * 大尺寸的字符串
     */
    String SIZE_URL = "07";

    /**
     * 小尺寸的字符串
     */
    String SIZE_COMPRESS_URL = "08";

}
