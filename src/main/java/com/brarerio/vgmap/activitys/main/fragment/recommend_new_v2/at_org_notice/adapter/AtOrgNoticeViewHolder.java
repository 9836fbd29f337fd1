/*
 * Shows one notice row. Each row has the poster's avatar, name and relative time, an optional
 * @organization name, a right-hand preview and an unread dot. The preview depends on the item
 * type: text, the first image, or a video cover with a play icon. The constructor sets the avatar
 * click once, and bindData stores the current item, so a click opens the personal space of
 * whichever item is bound at that moment.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.at_org_notice.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.at_org_notice.AtOrgNoticeBean;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AtOrgNoticeViewHolder extends SimpleViewHolder<AtOrgNoticeBean.ListBean>
{

    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.img_publish_logo)
    CircleImageView imgPublishLogo;
    @BindView(R.id.rel_img_logo)
    RelativeLayout relImgLogo;
    @BindView(R.id.tv_pariser)
    TextView tvUname;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.img_org_logo)
    ImageView imgRightImage;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_pinglun)
    TextView tvRightContent;
    @BindView(R.id.img_red)
    ImageView imgRed;

    private boolean oneOrgFlg;
    /**
     * The last bound item, read by the avatar click listener.
     */
    private AtOrgNoticeBean.ListBean mData;

    public AtOrgNoticeViewHolder(View view, boolean oneOrgFlg, @Nullable SimpleRecyclerAdapter<AtOrgNoticeBean.ListBean> adapter)
    {
        super(view, adapter);
        this.oneOrgFlg = oneOrgFlg;
        // The listener is set only once and reads mData at click time, so it follows the holder as
        // it is recycled; it relies on bindData having run before any click.
        imgPublishLogo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                PersonSpaceActivity.start(getContext(), mData.uid);
            }
        });
    }

    @Override
    protected void bindData(AtOrgNoticeBean.ListBean data)
    {
        // Stored first so the avatar listener refers to the item now shown.
        mData = data;
        super.bindData(data);
        // Falls back to the default image when the avatar URL cannot be loaded.
        Glide.with(getContext())
                .load(data.picsurl)
                .error(R.mipmap.pre_default_image)
                .into(imgPublishLogo);
        if (oneOrgFlg)
        {
            tvOrgname.setVisibility(View.GONE);
        } else
        {
            tvOrgname.setVisibility(View.VISIBLE);
            tvOrgname.setText("@" + data.rbioname);
        }
        tvUname.setText(data.uname);
        tvCreateTime.setText(TimeUtils.informationTime(data.createtime));
        // Type "02" shows the text content and hides both image views.
        if (TextUtils.equals(data.type, "02"))
        {
            imgPlay.setVisibility(View.GONE);
            tvRightContent.setText(data.content);
            tvRightContent.setVisibility(View.VISIBLE);
            imgRightImage.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.type, "00"))
        {
            // Type "00" shows an image preview with no play icon.
            imgPlay.setVisibility(View.GONE);
            tvRightContent.setVisibility(View.GONE);
            imgRightImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.picurl))
            {
                // Only the first picture of a comma-separated list is shown: "a.jpg,b.jpg" loads
                // "a.jpg".
                if (data.picurl.contains(","))
                {
                    String[] ss = data.picurl.split(",");
                    Glide.with(getContext())
                            .load(ss[0])
                            .into(imgRightImage);
                } else
                {
                    Glide.with(getContext())
                            .load(data.picurl)
                            .into(imgRightImage);
                }
            }
        } else
        {
            // Any other type, including null, is shown as a video: the cover image plus the play
            // icon.
            imgRightImage.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(data.videocover)
                    .into(imgRightImage);
            imgPlay.setVisibility(View.VISIBLE);
            tvRightContent.setVisibility(View.GONE);
        }

        // Visibility is set in both branches because a recycled row may still carry the previous
        // item's state.
        if (data.isUnRead())
        {
            imgRed.setVisibility(View.VISIBLE);
        } else
        {
            imgRed.setVisibility(View.GONE);
        }

    }
}
