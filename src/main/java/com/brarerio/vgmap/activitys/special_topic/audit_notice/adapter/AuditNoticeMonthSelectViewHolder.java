/*
 * Fills the rows the adapter marks with type code 1 using the same fields and media strip as the
 * course row. The difference is that the organisation name has its own view, shown in place of the
 * user name. bindData writes the text views and then calls makePicLoad, which parses picjson into
 * imageList. The three thumbnail listeners later read imageList to open the media browser, so the
 * list from the latest bind decides what a tap shows.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.special_topic.audit_notice.bean.AuditNoticeBean;
import com.brarerio.vgmap.activitys.special_topic.audit_notice.util.AuditNoticeUtil;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

public class AuditNoticeMonthSelectViewHolder extends SimpleViewHolder<AuditNoticeBean.ListBean> {
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_title_red_dot)
    View viewTitleRedDot;
    /**
     * Separate view for the organisation name; at most one of it and tvUname is shown per bind.
     */
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.tv_uname)
    TextView tvUname;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.tv_audit_content)
    TextView tvAuditContent;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_video_play)
    ImageView imgVideoPlay;
    @BindView(R.id.rl_img_one)
    RelativeLayout rlImgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_more_img_number)
    TextView tvMoreImgNumber;
    @BindView(R.id.rl_img_three)
    RelativeLayout rlImgThree;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;
    /**
     * Resolved when the bindings are created; bindData switches the status label between the two
     * on isStatusSuccess.
     */
    @BindColor(R.color.success_paid)
    int successStatusColor;
    @BindColor(R.color.red_like_num)
    int failStatusColor;
    //图片/视频列表
    private List<ImageVideoItem> imageList;

    public AuditNoticeMonthSelectViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<AuditNoticeBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    /**
     * Listeners are set on every bind with fixed indexes 0 to 2 that match the thumbnail slots. A
     * null bean leaves every view untouched by this method.
     */
    @Override
    protected void bindData(AuditNoticeBean.ListBean listBean) {
        super.bindData(listBean);
        if (listBean != null) {
            rlImgOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickImagePosition(0);
                }
            });
            imgTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickImagePosition(1);
                }
            });
            rlImgThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickImagePosition(2);
                }
            });
            //更新时间
            if (TextUtils.isEmpty(listBean.updatetime)) {
                tvUpdateTime.setVisibility(View.GONE);
            } else {
                tvUpdateTime.setVisibility(View.VISIBLE);
                tvUpdateTime.setText(TimeUtils.informationTime(listBean.updatetime));
            }
            //标题
            if (TextUtils.isEmpty(listBean.title)) {
                tvTitle.setText("");
            } else {
                tvTitle.setText(listBean.title);
            }
            //机构名，没有时显示用户名
            if (TextUtils.isEmpty(listBean.rbioname)) {
                tvRbioname.setVisibility(View.GONE);
                if (TextUtils.isEmpty(listBean.uname)) {
                    tvUname.setVisibility(View.GONE);
                } else {
                    tvUname.setVisibility(View.VISIBLE);
                    tvUname.setText(listBean.uname);
                }
            } else {
                tvRbioname.setVisibility(View.VISIBLE);
                tvRbioname.setText(listBean.rbioname);
                tvUname.setVisibility(View.GONE);
            }
            //创建时间
            if (TextUtils.isEmpty(listBean.createtime)) {
                tvCreateTime.setVisibility(View.GONE);
            } else {
                tvCreateTime.setVisibility(View.VISIBLE);
                tvCreateTime.setText(TimeUtils.informationTime(listBean.createtime));
            }
            //审核状态
            if (TextUtils.isEmpty(listBean.getStatusTypeHintStr())) {
                tvAuditStatus.setText("");
            } else {
                tvAuditStatus.setText(listBean.getStatusTypeHintStr());
            }
            if (listBean.isStatusSuccess()) {
                tvAuditStatus.setTextColor(successStatusColor);
            } else {
                tvAuditStatus.setTextColor(failStatusColor);
            }
            //审核内容
            if (TextUtils.isEmpty(listBean.content)) {
                tvAuditContent.setVisibility(View.GONE);
            } else {
                tvAuditContent.setVisibility(View.VISIBLE);
                tvAuditContent.setText(listBean.content);
            }
            //标题红点
            if (listBean.isHasRedsta()) {
                viewTitleRedDot.setVisibility(View.VISIBLE);
            } else {
                viewTitleRedDot.setVisibility(View.INVISIBLE);
            }
            //图片\视频
            makePicLoad(listBean);

        }
    }

    /**
     * 图片
     */
    private void makePicLoad(AuditNoticeBean.ListBean listBean) {
        if (TextUtils.isEmpty(listBean.picjson)) {
            llImgs.setVisibility(View.GONE);
        } else {
            //图片转成标准List
            imageList = AuditNoticeUtil.transPicJsonToList(listBean.picjson);
            if (imageList == null || imageList.isEmpty()) {
                llImgs.setVisibility(View.GONE);
            } else {
                llImgs.setVisibility(View.VISIBLE);
                if (imageList.size() >= 3) {
                    rlImgThree.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    rlImgOne.setVisibility(View.VISIBLE);
                    if (imageList.size() > 3) {
                        tvMoreImgNumber.setVisibility(View.VISIBLE);
                        tvMoreImgNumber.setText(imageList.size() + "图");
                    } else {
                        tvMoreImgNumber.setVisibility(View.INVISIBLE);
                    }
                    GlideUtils.displayImage(imgOne, imageList.get(0).picUrl, R.mipmap.pre_default_image);
                    GlideUtils.displayImage(imgTwo, imageList.get(1).picUrl, R.mipmap.pre_default_image);
                    GlideUtils.displayImage(imgThree, imageList.get(2).picUrl, R.mipmap.pre_default_image);
                } else if (imageList.size() == 2) {
                    rlImgThree.setVisibility(View.INVISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    rlImgOne.setVisibility(View.VISIBLE);
                    GlideUtils.displayImage(imgOne, imageList.get(0).picUrl, R.mipmap.pre_default_image);
                    GlideUtils.displayImage(imgTwo, imageList.get(1).picUrl, R.mipmap.pre_default_image);
                } else if (imageList.size() == 1) {
                    rlImgThree.setVisibility(View.GONE);
                    imgTwo.setVisibility(View.INVISIBLE);
                    rlImgOne.setVisibility(View.VISIBLE);
                    GlideUtils.displayImage(imgOne, imageList.get(0).picUrl, R.mipmap.pre_default_image);
                } else {
                    llImgs.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends the full list as JSON with the tapped index to MediaBrowerActivity.start, so the
     * browser can page through items beyond the three thumbnails. Does nothing when imageList is
     * null or empty.
     */
    private void clickImagePosition(int position) {
        if (imageList == null || imageList.isEmpty() || (position > imageList.size()))
            return;
        MediaBrowerActivity.start(getContext(), new Gson().toJson(imageList), position);
    }


}
