/*
 * Turns parallel comma-separated image URL strings and a JSON array of video URLs into a list of
 * ImageVideoData, and back again. Entries are paired by index. On a size mismatch it returns null
 * rather than a partial list.
 */
package com.brarerio.vgmap.utils;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.data.ImageVideoData;

import java.util.ArrayList;
import java.util.List;

public class ImageUrlUtils {
	/**
	 * Restricts getUrlList's type argument to 5, 6 or 7.
	 */
	@IntDef({MakeUpItemType.IMAGE,MakeUpItemType.IMAGE_COMPRESS,MakeUpItemType.VIDEO})
	public @interface MakeUpItemType{
		int IMAGE=5;
		int IMAGE_COMPRESS=6;
		int VIDEO=7;
	}

	/**
	 * 将用逗号隔开的多个图片链接,形成一个VideoData列表。
	 * 均不可为空，且长度需一致。
	 * @param images 多个图片链接，用逗号隔开
	 * @param imgCompress 多个图片压缩链接，用逗号隔开
	 * @param videoJSON JSON数组
	 * @return VideoData列表，异常情况返回null
	 */
	@Nullable
	public static List<ImageVideoData> multipleStringMakeUpImageVideoData(@Nullable String images,@Nullable String imgCompress,@Nullable String videoJSON){

		if(TextUtils.isEmpty(images) || TextUtils.isEmpty(imgCompress)){
			return null;
		}

		List<String> imageList = CommonUtil.arraytolist(images.split(","), null);
		List<String> imgCompressList = CommonUtil.arraytolist(imgCompress.split(","), null);

		if(imageList == null || imgCompressList == null || imageList.size() != imgCompressList.size()){
			return null;
		}

		List<String> videoList = null;

		// A videoJSON that does not start with '[' and end with ']' is skipped, and the result
		// simply has no video paths. Malformed JSON inside the brackets makes Gson throw
		// JsonSyntaxException.
		if(!TextUtils.isEmpty(videoJSON) && videoJSON.startsWith("[") && videoJSON.endsWith("]")){
			videoList = CommonUtil.arraytolist(new Gson().fromJson(videoJSON,String[].class), null);
		}

		// For example, images "a,b", compressed "a1,b1" and videos ["v1"] give sizes 2 and 1, so
		// the method returns null.
		if(videoList != null && imageList.size() != videoList.size()) return null;

		List<ImageVideoData> imageVideoList = new ArrayList<>();
		for(int i = 0; i < imageList.size(); i++){
			ImageVideoData imageVideoData = new ImageVideoData();
			imageVideoData.imgPath = imageList.get(i);
			imageVideoData.imgCompressPath = imgCompressList.get(i);
			if(videoList != null && videoList.size() != 0){
				imageVideoData.videoPath = videoList.get(i);
			}
			imageVideoList.add(imageVideoData);
		}

		return imageVideoList;
	}

	/**
	 * 获取指定的图片音视频地址列表
	 * @param type 5-IMAGE,6-IMAGE_COMPRESS,7-VIDEO,值为0则返回null
	 * @param data 传入的列表对象
	 * @return 构造出的列表,传入列表为空或type=7且传入的VideoData列表没有视频链接时返回null
	 */
	@Nullable
	public static List<String> getUrlList(@MakeUpItemType int type,@Nullable List<ImageVideoData> data){
		if(data == null || data.size() == 0 || type == 0) return null;
		List<String> list = new ArrayList<>();
		boolean hasVideo = false;
		for(ImageVideoData itemData : data){
			switch (type){
				case MakeUpItemType.IMAGE:
					list.add(itemData.imgPath);
					break;
				case MakeUpItemType.IMAGE_COMPRESS:
					list.add(itemData.imgCompressPath);
					break;
				case MakeUpItemType.VIDEO:
					// A null video becomes "" so that the URLs keep the same positions as the
					// images.
					if(itemData.videoPath == null) list.add("");
					else {
						list.add(itemData.videoPath);
						hasVideo = true;
					}
					break;
			}
		}
		// For example, asking for VIDEO from two items that both have a null videoPath collects
		// ["", ""], but the method returns null.
		return (type == MakeUpItemType.VIDEO && !hasVideo) ? null : list;
	}
}
