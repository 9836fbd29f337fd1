/*
 * Describes one dynamic to be posted: its text, visibility, content type and media list, plus
 * upload progress for a pending entry. Each instance is stamped with a millisecond timestamp when
 * created, and equals compares that value only, so a copy with different other fields still
 * matches its entry. Helper methods read the source code and check whether the first media item is
 * a local video longer than 15 seconds.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.List;

/**
 * 推荐页发布动态请求实体类
 */
public class RecommendReleaseDynamicBean extends BaseResponseBean {

    /**
     * Set once per object. Two beans created in the same millisecond get the same value and
     * therefore compare equal.
     */
    public String uniqueCreateTime = String.valueOf(System.currentTimeMillis());//时间戳，用于对比是哪个isLoading item
    public float percent;//视频上传进度
    public String video;//视频URL
    public String netWorkVideoCover;//视频在线地址封面url（从接口请求返回的）

    public String orgid;//圈子id或orgId
    public String inentity;//用户ID
    public String content;//内容
    public String synsta;//查询条件：synsta，00-私有，01-公开，02-仅圈子 ，默认为00
    public String type;//内容类型：01-文字，02-图片，03-视频,04-投票

    public String picsurl;//图片url（小）
    public String picurl;//图片url（大）
    public String sizeurl;//图片url（大）(微信图标专用，不超过32kb)

    /**动态来源，01 - 来自关注直播间，02 - 来自圈子主页
     */
    public String source;


    public String dytype;    //动态类型: 00--普通微博，01--转发微博, 默认为00

    /*视频描述，主要用于其他地方发动态用到的视频描述*/
    public String viddesc;
    /*图片描述*/
    public String picdesc;

    public String rbiid;
    public String rbilogo;
    public String rbioname;

    public String videocover;//视频封面 网络地址

    public List<ImageVideoItem> imageVideoItemList;//图片列表或这视频列表

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RecommendReleaseDynamicBean) {
            return TextUtils.equals(((RecommendReleaseDynamicBean) obj).uniqueCreateTime, uniqueCreateTime);
        }
        // Objects of any other type fall back to the parent's equals.
        return super.equals(obj);
    }

    public boolean isSourseFromAttention() {
        return !TextUtils.isEmpty(source) && TextUtils.equals(source, "01");
    }

    public boolean isSourseFromOrgHome() {
        return !TextUtils.isEmpty(source) && TextUtils.equals(source, "02");
    }

    //是否是15s+长视频
    public boolean isLongVideoDynamic() {
        // A null or empty list means there is no media, so the dynamic is not a long video.
        if (imageVideoItemList == null || imageVideoItemList.size() == 0) {
            return false;
        }
        if (imageVideoItemList.get(0).isVideo()) {
            if (TextUtils.isEmpty(imageVideoItemList.get(0).videoUrl)){//没有有效的url
                return false;
            }
            // Only the first item is checked, with the duration in milliseconds: 15000 gives false
            // and 15001 gives true.
            return CommonUtil.getLocalVideoDuration(imageVideoItemList.get(0).videoUrl) > 15 * 1000;//如果视频时长长于15秒
        } else {
            return false;
        }
    }
}
