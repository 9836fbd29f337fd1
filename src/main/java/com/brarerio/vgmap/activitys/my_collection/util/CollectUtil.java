/*
 * Picks a cover image for one collected item and reports whether that cover should carry a video
 * marker, returning both in a map under the keys "put_collect_imgurl" and "put_COLLECT_needvideo".
 * The item's fmtype chooses which JSON field to parse. "00" reads postcontentjson, "01" reads
 * fmpicjson, and any other value, null or empty gives the defaults. Every path puts both keys,
 * with "" and false as defaults, so callers can read them without checking whether they are
 * present.
 */
package com.brarerio.vgmap.activitys.my_collection.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.MyCollectionBean;
import com.brarerio.vgmap.bean.PostDetailJsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectUtil {

    /**
     * The bean must not be null. JSON that Gson cannot parse is treated as an empty list, so bad
     * data gives the defaults rather than an exception.
     */
    public static Map<String,Object> getItemImgOrVideo(MyCollectionBean.DataBean bean) {
        Map<String,Object> map = new HashMap<>();
        if(TextUtils.isEmpty(bean.fmtype)){
            map.put("put_collect_imgurl", "");
            map.put("put_COLLECT_needvideo", false);
        }else if(TextUtils.equals(bean.fmtype, "00")) {
            //取第一个带图片信息的内容项作为封面
            if(!TextUtils.isEmpty(bean.postcontentjson)){
                String contentJson = bean.postcontentjson;
                if(TextUtils.isEmpty(bean.postcontentjson)){
                    map.put("put_collect_imgurl", "");
                    map.put("put_COLLECT_needvideo", false);
                }else {
                    List<PostDetailJsonBean.PostDetailContentBean> list = null;
                    try {
                        Gson gson = new Gson();
                        // A JSON "null" makes fromJson return null, which the null check below
                        // also sends to the defaults.
                        list = gson.fromJson(contentJson, new TypeToken<List<PostDetailJsonBean.PostDetailContentBean>>() {
                        }.getType());
                    } catch (Exception e) {
                        list = new ArrayList<>();
                    }
                    if (list != null && list.size() != 0) {
                        for (int i = 0; i < list.size(); i++){
                            PostDetailJsonBean.PostDetailContentBean postDetailContentBean = list.get(i);
                            // The first entry with any picInfo wins, even when its picCompressUrl
                            // is empty or null, and the map then holds that value as it is; later
                            // entries are not looked at.
                            if(postDetailContentBean.picInfo != null) {
                                map.put("put_collect_imgurl", postDetailContentBean.picInfo.picCompressUrl);
                                // A non-empty linkUrl or videoUrl sets the video flag; the image
                                // URL alone never does.
                                if ((!TextUtils.isEmpty(postDetailContentBean.picInfo.linkUrl) || !TextUtils.isEmpty(postDetailContentBean.picInfo.videoUrl))) {
                                    map.put("put_COLLECT_needvideo", true);
                                } else {
                                    map.put("put_COLLECT_needvideo", false);
                                }
                                return map;
                            }
                        }
                        map.put("put_collect_imgurl", "");
                        map.put("put_COLLECT_needvideo", false);
                    }else {
                        map.put("put_collect_imgurl", "");
                        map.put("put_COLLECT_needvideo", false);
                    }
                }
            }else {
                map.put("put_collect_imgurl", "");
                map.put("put_COLLECT_needvideo", false);
            }
        }
        else if(TextUtils.equals(bean.fmtype, "01")) {
            //取第一张有压缩图地址的图片作为封面
            if(!TextUtils.isEmpty(bean.fmpicjson)){
                String contentJson = bean.fmpicjson;
                if(TextUtils.isEmpty(contentJson)){
                    map.put("put_collect_imgurl", "");
                    map.put("put_COLLECT_needvideo", false);
                }else {
                    List<ForumsPublishPicJson> list = null;
                    try {
                        Gson gson = new Gson();
                        list = gson.fromJson(contentJson, new TypeToken<List<ForumsPublishPicJson>>() {
                        }.getType());
                    } catch (Exception e) {
                        list = new ArrayList<>();
                    }
                    if (list != null && list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // Unlike the "00" branch, entries with an empty picCompressUrl are
                            // skipped. For example,
                            // [{"picCompressUrl":""},{"picCompressUrl":"b.jpg","videoUrl":"v.mp4"}]
                            // skips the first entry and returns "b.jpg" with true.
                            if(!TextUtils.isEmpty(list.get(i).picCompressUrl)){
                                map.put("put_collect_imgurl", list.get(i).picCompressUrl);
                                if((!TextUtils.isEmpty(list.get(i).linkUrl) || !TextUtils.isEmpty(list.get(i).videoUrl))){
                                    map.put("put_COLLECT_needvideo", true);
                                }else {
                                    map.put("put_COLLECT_needvideo", false);
                                }
                                return map;
                            }
                        }
                        // Reached only when no entry qualified, so the defaults are written.
                        map.put("put_collect_imgurl", "");
                        map.put("put_COLLECT_needvideo", false);
                    }else {
                        map.put("put_collect_imgurl", "");
                        map.put("put_COLLECT_needvideo", false);
                    }
                }
            }else {
                map.put("put_collect_imgurl", "");
                map.put("put_COLLECT_needvideo", false);
            }
        }else {
            map.put("put_collect_imgurl", "");
            map.put("put_COLLECT_needvideo", false);
        }
        return map;
    }

}
