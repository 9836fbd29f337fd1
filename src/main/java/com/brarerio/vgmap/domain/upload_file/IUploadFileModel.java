/*
 * Uploads local files, given by path, to the server, tagged with an upload type and a mid, and
 * reports the parsed result through a BaseCallback. One variant can compress the files first,
 * while the other sends the originals.
 */
package com.brarerio.vgmap.domain.upload_file;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.constants.UploadFileType;
import com.brarerio.vgmap.constants.UploadImageMid;

import java.util.List;

public interface IUploadFileModel {

    //采取压缩后缓存在本地发送服务器上传
    void upLoadFiles(List<String> files, @UploadFileType String type, @UploadImageMid String mid, boolean compress,
                     BaseCallback<UploadImageBean> callback);

    //采取直接上传源地址文件的方式
    void upLoadMiddleFiles(List<String> files, @UploadFileType String type, @UploadImageMid String mid,
                           BaseCallback<UploadImageBean> callback);

}
