package com.brarerio.vgmap.vselected.domain;

import android.content.Context;

import com.brarerio.vgmap.vselected.base.ICallBack;
import com.brarerio.vgmap.vselected.base.IProcessCallBack;
import com.brarerio.vgmap.vselected.bean.UploadImageVideoBean;
import com.brarerio.vgmap.vselected.data.ImageVideoData;

import java.util.List;
import java.util.Map;

/**
 * Uploads images and videos and converts item lists to and from the string map keyed by
 * ObtainType. Failures reach callers as a message.
 */
public interface IUploadFileModel {

    /**
     * 上传图片
     *
     * @param uploadUrl 上传的地址
     * @param context   Context
     * @param list      上传图片的数据
     * @param callBack  回调
     */
    public void makeUpImage(String uploadUrl, Context context, List<ImageVideoData> list, ICallBack<Map<String, String>> callBack);


    /**
     * 普通图片上传
     *
     * @param uploadUrl 上传的地址
     * @param context   Context
     * @param list      图片列表
     * @param callBack  回调
     */
    public void uploadImage(String uploadUrl, Context context, List<String> list, ICallBack<UploadImageVideoBean> callBack);


    /**
     * 上传视频
     *
     * @param uploadUrl 上传的地址
     * @param path      上传的文件路径
     */
    public void uploadVideo(String uploadUrl, String path, IProcessCallBack<String> callBack);

    /**
     * 将图片列表，视频地址列表，是否存在视频 转换为savetype所对应的List<String>
     *
     * @param imageDataList
     * @return
     */
    public Map<String, String> listToMap(List<ImageVideoData> imageDataList, String sizeUrls, String sizeCompressUrls);

    /**
     * @param paths         本地和网络图的地址
     * @param compressPaths 压缩图地址
     * @param videoJson     视频地址
     * @param describeJson  描述
     * @return 从list中 获取已经存在的数据
     */
    public List<ImageVideoData> getExistedData(String paths, String compressPaths, String videoJson, String describeJson);
}
