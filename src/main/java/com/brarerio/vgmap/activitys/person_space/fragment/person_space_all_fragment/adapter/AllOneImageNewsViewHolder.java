/*
 * Fills one personal-space list row for a news item with at most one cover image. bindData sets
 * the title, organisation name, formatted time and the first image parsed from picurl, and hides
 * the views whose values are empty. Clicking the row passes the bean and its current adapter
 * position to the callback's newsClick. The views marked @BindView are assigned by
 * AllOneImageNewsViewHolder_ViewBinding.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

/**
 * Description: 个人空间全部列表 只有一张封面图的资讯卡片
 */
public class AllOneImageNewsViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean> {
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    /**
     * Receives row clicks; it is called without a null check, so it must be non-null whenever a
     * row can be clicked.
     */
    private PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack;
    private View itemView;
    public AllOneImageNewsViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> adapter, PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
    }


    /**
     * Every view is given a value or a visibility on each call, so a recycled holder never keeps
     * text or images from an earlier bean.
     */
    @Override
    protected void bindData(PersonSpaceAllBean.ListBean bean) {
        // A new listener replaces the old one on every bind, so the click always reports the bean
        // bound most recently.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean != null) {
                    // getAdapterPosition() is read at click time, not at bind time, so the
                    // position stays right after rows are inserted or removed above this one.
                    callBack.newsClick(bean,getAdapterPosition());
                }
            }
        });
        // When picurl is empty, or yields no usable first URL, imgPic is hidden (keeping its
        // space), so a recycled holder never shows the previous item's image.
        imgPic.setVisibility(View.INVISIBLE);
        if(!TextUtils.isEmpty(bean.picurl)){
            // Only the first parsed item is shown; for example, a picurl that yields three items
            // displays the first item's picUrl and ignores the other two.
            List<ImageVideoItem> imageVideoItems = StringUtils.oldImgDataTransToNew(bean.picurl, "", "", "");
            if(imageVideoItems != null && imageVideoItems.size() > 0 && !TextUtils.isEmpty(imageVideoItems.get(0).picUrl)) {
                imgPic.setVisibility(View.VISIBLE);
                // color_105 serves as the placeholder while the image loads.
                GlideUtils.displayImage(imgPic, imageVideoItems.get(0).picUrl,R.color.color_105);
            }
        }

        // A null or empty title is written as "" instead of skipping setText, which clears a
        // recycled row's old title.
        if(TextUtils.isEmpty(bean.title)){
            tvTitle.setText("");
        }else {
            tvTitle.setText(bean.title);
        }
        if(TextUtils.isEmpty(bean.rbioname)){
            tvOrgName.setVisibility(View.GONE);
        }else {
            tvOrgName.setVisibility(View.VISIBLE);
            tvOrgName.setText(bean.rbioname);
        }
        // createtime is displayed only through TimeUtils.informationTime, never as the raw string;
        // a missing time removes the view from the layout.
        if(TextUtils.isEmpty(bean.createtime)){
            tvTime.setVisibility(View.GONE);
        }else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(bean.createtime));
        }
        // The creator name is hidden for every news row, whatever the bean holds.
        tvCreateName.setVisibility(View.GONE);
    }


}
