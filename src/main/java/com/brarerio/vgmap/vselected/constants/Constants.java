/*
 * Shared integer request codes, button states and the picture limit, plus the temporary
 * directories and URL prefixes used by the image and video upload code.
 */
package com.brarerio.vgmap.vselected.constants;

import android.os.Environment;

import java.io.File;

/**
 * TMP_DirectoryPath and TMPVIDEO_DirectoryPath are computed once, when the interface is
 * initialized, so a process keeps one timestamped name for its whole life. UploadFileModelImpl
 * creates and deletes TMP_DirectoryPath around each image upload.
 */
public interface Constants {

    //本地图片上传相关
    int REQ_LOCAL_IMAGE = 1;

    //本地视频相关
    int REQ_LOCAL_VIDEO = 2;

    //在线视频相关
    int REQ_ONLINE_VIDEO = 3;

    //编辑描述
    int REQ_DESC = 4;

    //最大的图片数量
    int MAX_PIC_COUNT = 9;

    //按钮不可点击
    int BUTTON_INVALID = 5;

    //按钮可点击
    int BUTTON_VALID = 6;

    //按钮已经插入
    int BUTTON_INSERTED = 7;

    //压缩图片临时路径
    String TMP_DirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
            File.separator + "TmpPicture" + System.currentTimeMillis() +
            (Environment.getExternalStorageDirectory().getAbsolutePath().endsWith(File.separator)
                    ? File.separator : "");

    //视频临时路径
    String TMPVIDEO_DirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
            File.separator + "TmpVideo" + System.currentTimeMillis() +
            (Environment.getExternalStorageDirectory().getAbsolutePath().endsWith(File.separator)
                    ? File.separator : "");


    String IMG_PATH = "image";

    String VIDEO_URL = "video";

    //生产环境的视频域名
    String VIDEO_HEAD_URL_PRODUCTION = "http://static.production.example";

    //测试环境的视频域名
    String VIDEO_HEAD_URL_CHECK = "http://static.check.example";
}
