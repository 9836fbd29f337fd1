/*
 * Shows one item of the personal-space "all" list as a big-image news row with a title, an
 * organization name, a time and one large picture, and passes row taps to the callback given by
 * the adapter. The annotated view fields are filled by the matching binding class before bindData
 * can use them. bindData then sets each view's text and visibility from the item. The creator name
 * view is always hidden in this style.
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
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

/**
 * 大图文新闻样式
 * */
public class AllBigImageNewsViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean>{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_big_pic)
    ImageView imgBigPic;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Receives newsClick with the tapped item and its position. It is called without a null check.
     */
    private PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack;
    private View itemView;

    public AllBigImageNewsViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> adapter, PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
    }

    @Override
    protected void bindData(final PersonSpaceAllBean.ListBean item) {
        // A new listener replaces the previous one on every bind, so a recycled row reports the
        // item it now shows. getAdapterPosition is read at tap time, not at bind time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item!=null){
                    callBack.newsClick(item,getAdapterPosition());
                }
            }
        });

        // TextUtils.isEmpty treats null the same as "". Setting "" clears a title left over from a
        // recycled row.
        if (TextUtils.isEmpty(item.title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(item.title);
        }

        int screenWidth = ViewUtils.getScreenWidth(getContext());
        // Limits the organization name to half the screen width, for example 540 px on a 1080 px
        // screen.
        tvOrgName.setMaxWidth(screenWidth / 2);

        // Both visibility branches are set because recycled rows keep the previous item's
        // visibility.
        if (TextUtils.isEmpty(item.rbioname)) {
            tvOrgName.setVisibility(View.GONE);
        } else {
            tvOrgName.setVisibility(View.VISIBLE);
            tvOrgName.setText(item.rbioname);
        }

        if (TextUtils.isEmpty(item.createtime)) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(item.createtime));
        }

        if (!TextUtils.isEmpty(item.picurl)) {
            imgBigPic.setVisibility(View.VISIBLE);
            // Only the first parsed entry is used. If the list is null or empty, or its first
            // picUrl is empty, the image is hidden even though picurl was not empty.
            List<ImageVideoItem> list = StringUtils.oldImgDataTransToNew(item.picurl, "", "", "");
            if (list != null && list.size() > 0
                    && !TextUtils.isEmpty(list.get(0).picUrl)) {
                GlideUtils.displayImage(imgBigPic, list.get(0).picUrl,R.color.color_105);
            } else {
                imgBigPic.setVisibility(View.GONE);
            }
        } else {
            imgBigPic.setVisibility(View.GONE);
        }

        // Hidden for every item, whatever the item holds.
        tvCreateName.setVisibility(View.GONE);
    }
}
