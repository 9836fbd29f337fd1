/*
 * Fills one row of the user-comment list from a MarkerListBean.ListBean: comment count, unread
 * badge, logo, name, address, category text and level flag. It also shows a marker that appears
 * only for users with the sale identity. bindData calls the base bindData first, then sets each
 * view from the item's public fields.
 */
package com.brarerio.vgmap.activitys.user_comment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;

public class CommentViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_flag)
    ImageView imgFlag;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_new_lable)
    ImageView imgTestOrg;

    public CommentViewHolder(View view, @Nullable SimpleRecyclerAdapter adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(MarkerListBean.ListBean data) {
        super.bindData(data);
        if(CommonUtil.isShowTestFlg(data.testorg,data.ismeOrg)&&UserRepository.getInstance().isSaleIdenty()){
            // The marker shows only when CommonUtil.isShowTestFlg accepts testorg and ismeOrg and
            // the current user isSaleIdenty; in every other case it is hidden.
            imgTestOrg.setVisibility(View.VISIBLE);
        }else {
            imgTestOrg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.commentcnt)) {

            // For commentcnt "12" the label reads 评论·12. An empty count leaves the label as it
            // was.
            tvNumber.setText("评论·" + data.commentcnt);
        }
        // The badge is made visible first, so an empty newcomcount leaves it visible with its text
        // unchanged. A count of exactly "0" hides it, and any other value is shown as the badge
        // text.
        tvNotify.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.newcomcount)) {
            if (TextUtils.equals(data.newcomcount, "0")) {
                tvNotify.setVisibility(View.GONE);
            } else {
                tvNotify.setVisibility(View.VISIBLE);
            }
            tvNotify.setText(data.newcomcount);
        }
        if (!TextUtils.isEmpty(data.rbilogosurl)) {
            // The logo is loaded only for a non-empty URL, with pre_default_image shown while the
            // load is pending.
            Glide.with(getContext())
                    .load(data.rbilogosurl)
                    .placeholder(R.mipmap.pre_default_image)
                    .into(imgOrg);
        }
        if (!TextUtils.isEmpty(data.rbioname)) {
            tvName.setText(data.rbioname);
        }
        if (!TextUtils.isEmpty(data.rbiaddress)) {
            tvAddress.setText(data.rbiaddress);
        }
        if (TextUtils.isEmpty(data.rbiotype)) {
            // A missing rbiotype shows 暂无. Otherwise CategoryUtil maps the code to its display
            // text.
            tvOtype.setText("暂无");
        } else {
            tvOtype.setText(CategoryUtil.findCategoryByOtype(data.rbiotype));
        }
        // The flag image is set on every bind, from remarklev through CommonUtil.findImageByLevel.
        imgFlag.setImageResource(CommonUtil.findImageByLevel(data.remarklev));
    }
}
