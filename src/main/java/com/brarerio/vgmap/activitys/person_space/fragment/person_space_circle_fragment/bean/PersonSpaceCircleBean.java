/*
 * Carries one page of circle dynamics: the item list and a MapBean with the current location id.
 * Each ListBean keeps its states as short string codes, and its boolean methods translate them.
 * type picks image, video or text content, and dytype picks a personal, @organization or
 * organization-name source. zanflg, followflg, followorg and vflg give like, follow and V status.
 * Every predicate returns false for a null or empty code and for any code it does not list.
 * isLastAttentionStatus reads dytype first to decide which follow flag counts.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class PersonSpaceCircleBean extends BaseListBean {

    /**
     * Rows for PersonSpaceCircleAdapter, whose getItemViewType reads each element's type through
     * the predicates below.
     */
    public List<ListBean> list;
    public MapBean map;

    public static class ListBean {

        public String background;//头部图片
        public String id;
        public String rbioname;
        public int rbiid;
        public String nid;
        public String dyid;
        public String title;//动态的标题
        public String content;//动态的内容
        public String video;//视频链接
        public String vinformations;//视频信息
        public String type;//动态内容类型(00图片、01视频、02文本)
        public String createtime;//动态添加时间
        public String posttype;
        public String uname;//发帖人名字
        public int sharenum;//分享次数
        public String vflg;//用户V信息
        public int zannum;//点赞次数
        public String zanflg;//01已经赞过、02没有点赞过
        public int piccnt;
        public int readnum;//阅读次数
        public String createuid;//创建人id
        public String lname;//地址信息
        public String fname;//省份信息
        public String postcontentjson;//动态的文本信息
        public String videocover;//视频封面
        public String actsta;
        public String intro;
        public String showtype;
        public String followorg;//01已关注、02没有关注
        public String viddesc;//视频描述
        public String inentity;
        public String dytype;//dynamic type:动态类型  01:个人动态   02:@机构动态   03:机构名相关动态
        public String orgflg;//是否机构(00不是机构、01是机构)
        public String picurl;
        public String orgid;//机构id
        public String followflg;//关注状态,用于个人相关类型(01已关注、02没有关注)
        public double juli;//距离
        public List<ImageVideoItem> imageList;//图片列表
        public String rbilogo;
        public int studentnum;//学生数量
        public int activitynum;//活动数量
        public int topicdynum;//公开话题数
        public int lunnum;
        public String picjson;
        public String picdesc;//图片描述
        public String picsurl;
        public String favsta = "02";

        /**
         * True for dytype "01", "02" or "03"; for example, "04" or null gives false.
         */
        public boolean isCircleDynamicType() {
            return isPersonDynamicType() || isAtOrgDynamicType() || isOrgNameDynamicType();
        }

        public boolean isPersonDynamicType() {
            return TextUtils.isEmpty(dytype) ? false : TextUtils.equals(dytype, "01");
        }

        public boolean isAtOrgDynamicType() {
            return TextUtils.isEmpty(dytype) ? false : TextUtils.equals(dytype, "02");
        }

        public boolean isOrgNameDynamicType() {
            return TextUtils.isEmpty(dytype) ? false : TextUtils.equals(dytype, "03");
        }

        public boolean isImageDynamicType() {
            // The content-type checks read type, not dytype. At most one of the three can be true,
            // and an item matching none is shown with the adapter's fallback view type.
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "00");
        }

        public boolean isVideoDynamicType() {
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "01");
        }

        public boolean isTextDynamicType() {
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "02");
        }

        /**
         * Only "01" gives true. "02", any other code, null and empty all leave the initial false.
         */
        public boolean isFinishZan() {
            boolean isFinish = false;
            if (!TextUtils.isEmpty(zanflg)) {
                if (TextUtils.equals(zanflg,"01")) {
                    isFinish = true;
                }else if (TextUtils.equals(zanflg,"02")){
                    isFinish = false;
                }
            }
            return isFinish;
        }

        /**
         * Any of the four codes "01" to "04" counts as having a V; for example, "05" or null gives
         * false.
         */
        public boolean isHasV() {
            return !TextUtils.isEmpty(vflg) && (TextUtils.equals(vflg, "01")
                    || TextUtils.equals(vflg, "02")
                    || TextUtils.equals(vflg, "03")
                    || TextUtils.equals(vflg, "04"));
        }

        /**
         * 是否关注
         * @return
         */
        public boolean isAttention() {
            // Same mapping as isFinishZan but over followflg: only "01" means followed.
            boolean isAttention = false;
            if (!TextUtils.isEmpty(followflg)) {
                if (TextUtils.equals(followflg,"01")) {
                    isAttention = true;
                }else if (TextUtils.equals(followflg,"02")){
                    isAttention = false;
                }
            }
            return isAttention;
        }

        /**
         * 针对机构名相关动态,是否关注的机构
         * @return
         */
        public boolean isAttentionOrg() {
            return !TextUtils.isEmpty(followorg) && TextUtils.equals(followorg,"01");
        }

        /**
         * 是否最终关注
         * @return
         */
        public boolean isLastAttentionStatus() {
            // Order matters. An organization-name item ("03") uses followorg, so dytype "03" with
            // followorg "01" and followflg "02" returns true. Personal and @organization items use
            // followflg, and any other dytype returns false.
            if (isOrgNameDynamicType()) {
                return isAttentionOrg();
            }else if (isAtOrgDynamicType() || isPersonDynamicType()){
                return isAttention();
            }else {
                return false;
            }
        }

        /**
         * 是否显示关注按钮
         * @return
         */
        public boolean isShowAttention() {
            return false;
        }
    }

    /**
     * Holds the location id that the adapter receives through setPersonSpaceCircleMap and passes
     * to each content holder.
     */
    public static class MapBean {
        //当前定位信息
        public String lid;
    }
}
