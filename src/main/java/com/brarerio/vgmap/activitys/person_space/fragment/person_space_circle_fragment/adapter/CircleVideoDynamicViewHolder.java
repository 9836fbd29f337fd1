/*
 * Shows one video post in a personal-space circle list: bindData fills a row's header, text, like
 * and comment counts, time and video cover from a PersonSpaceCircleBean.ListBean. The header is
 * chosen by the item's type: an at-organisation post, a personal post and an organisation post
 * each have their own style method. When a personal post has no description, processLid builds one
 * from the category ids in the MapBean. Click listeners are set once in the constructor and read
 * the data field at click time, so each tap acts on the item last bound and is forwarded to the
 * PersonSpaceCircleCallBack.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.bean.PersonSpaceCircleBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class CircleVideoDynamicViewHolder extends SimpleViewHolder<PersonSpaceCircleBean.ListBean> {

    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_guanzhu_button)
    TextView tvGuanzhuButton;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_more_img_number)
    TextView tvMoreImgNumber;
    @BindView(R.id.rl_img_three)
    RelativeLayout rlImgThree;
    @BindView(R.id.rl_img_one)
    RelativeLayout rlImgOne;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_images_and_video)
    LinearLayout llImagesAndVideo;
    @BindView(R.id.rl_single_image_video)
    RelativeLayout rlSingleImageVideo;
    @BindView(R.id.img_single_image_video)
    ImageView imgSingleImageVideo;
    @BindView(R.id.img_single_video_play)
    ImageView imgSingleVideoPlay;

    @BindView(R.id.img_video_play)
    ImageView imgVideoPlay;

    /**
     * Item last passed to bindData; it is null until the first bind, which is why the share, video
     * and detail paths test it before use.
     */
    private PersonSpaceCircleBean.ListBean data;
    /**
     * Receives the navigation, like, share and video actions; the only navigation the holder
     * starts itself is the organisation page.
     */
    private PersonSpaceCircleAdapter.PersonSpaceCircleCallBack callBack;
    private View itemView;
    /**
     * Given once at construction rather than per item; its comma-separated lid string feeds
     * processLid.
     */
    private PersonSpaceCircleBean.MapBean mMapBean;

    public CircleVideoDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceCircleBean.ListBean> adapter, PersonSpaceCircleAdapter.PersonSpaceCircleCallBack callBack,PersonSpaceCircleBean.MapBean mMapBean) {
        // The listeners below dereference the bound views, so those views must already be bound
        // when super returns.
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
        this.mMapBean = mMapBean;

        // A tap on the row that no clickable child consumes opens the detail page for the item's
        // type.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDetailPage();
            }
        });

        // Share goes to a person target or an organisation target depending on the type; an item
        // of none of the three types does nothing.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data != null) {
                    if (data.isPersonDynamicType()) {
                        callBack.dynamicShareToPersonClick(data, getAdapterPosition());
                    } else if (data.isOrgNameDynamicType() || data.isAtOrgDynamicType()) {
                        callBack.dynamicShareToOrgHomeClick(data, getAdapterPosition());
                    }
                }
            }
        });

        // The icon and the count report the same like callback with the current adapter position,
        // leaving the toggling and refresh to the callback.
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.dynamicLikeClick(data, getAdapterPosition());
            }
        });

        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.dynamicLikeClick(data, getAdapterPosition());
            }
        });

        // Opens the organisation page directly with the item's rbiid, without going through the
        // callback.
        imgOrgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrgDetailActivity.start(getContext(), data.rbiid);
            }
        });

        // Setting a listener makes this view clickable, so taps on it are consumed here and never
        // reach the row's detail listener. The same holds for the follow text, time and bottom bar
        // listeners below.
        imgGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        tvGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The comment icon and the comment count open the same detail page as the row does.
        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDetailPage();
            }
        });

        tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDetailPage();
            }
        });

        // Passes the video and its cover to the callback; makePicLoad shows this container only
        // when both strings are non-empty.
        rlSingleImageVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data != null) {
                    callBack.videoClick(data.video, data.videocover);
                }
            }
        });
    }

    /**
     * Order matters here. data is stored first for hideNoUseWeigets, then the style method
     * overrides the logo defaults. makePicLoad runs last, so it can hide the image grid that
     * hideNoUseWeigets has just made visible.
     */
    @Override
    protected void bindData(PersonSpaceCircleBean.ListBean data) {
        this.data = data;
        hideNoUseWeigets();
        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(data.content);
        }

        // These are the defaults before the type branch; an item matching none of the three types
        // keeps them and gets no header text update.
        imgOrgLogo.setVisibility(View.INVISIBLE);
        imgUserLogo.setVisibility(View.VISIBLE);
        //如果@机构且用机构认证发布
        if (data.isAtOrgDynamicType()) {
            setAtOrgReleaseStyle(data);
        } else if (data.isPersonDynamicType()) {//个人发布的动态
            setPersonalReleaseStyle(data);
        } else if (data.isOrgNameDynamicType()) {//机构
            setOrgNameStyle(data);
        }
        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            // Lays the text out at tvDesc's settings to count its lines before deciding whether to
            // truncate it.
            StaticLayout sl = TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(data.content), tvDesc);
            // Above five lines the text is cut so that the text plus the suffix fits in five
            // lines. For example, content measured at eight lines ends after the fifth line with
            // "...全文" appended, and both callbacks of the styled text open the detail page.
            if (sl.getLineCount() > 5) {
                String newData = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(data.content), "...全文", 5, tvDesc);
                newData = newData + "...全文";    //尾部添加展开
                TextViewUtil.setDynamicContent(tvDesc, newData, new TextViewUtil.spannableCallBack() {
                    @Override
                    public void leftTextClick() {
                        startDetailPage();
                    }

                    @Override
                    public void completeClick() {
                        startDetailPage();
                    }
                });
            } else {
                // Up to five lines, the content is shown without the ToDBC conversion and a plain
                // click opens the detail page.
                tvDesc.setText(data.content);
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startDetailPage();
                    }
                });
            }

            tvDesc.setVisibility(View.VISIBLE);
        }

        // zannum and lunnum are shown as plain numbers, and isFinishZan picks the filled or the
        // empty like icon.
        tvLikeCount.setText(String.valueOf(data.zannum));
        if (data.isFinishZan()) {
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }

        tvCommentCount.setText(String.valueOf(data.lunnum));
        // INVISIBLE rather than GONE keeps the time's space in the bottom bar when no creation
        // time is given.
        if (TextUtils.isEmpty(data.createtime)) {
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(data.createtime));
        }
        // Caps the description at half the phone width reported by ViewUtils; for example, a width
        // of 1080 gives a maximum of 540.
        tvUserDesc.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);

        makePicLoad(data);
    }

    /**
     * Shows the single-media block only when both the video url and its cover are non-empty. In
     * that case the image grid is hidden and the play icon is shown over the cover; otherwise the
     * whole media container is removed.
     */
    private void makePicLoad(PersonSpaceCircleBean.ListBean data) {
        if (!TextUtils.isEmpty(data.video) && !TextUtils.isEmpty(data.videocover)) {
            llImagesAndVideo.setVisibility(View.VISIBLE);
            llImgs.setVisibility(View.GONE);
            rlSingleImageVideo.setVisibility(View.VISIBLE);
            imgSingleVideoPlay.setVisibility(View.VISIBLE);
            GlideUtils.adjustViewAutoSetSizeImage(data.videocover, imgSingleImageVideo, 234, R.mipmap.pre_default_image);
        } else {
            llImagesAndVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Organisation post: the organisation name takes the name slot, its logo replaces the user
     * avatar, the poster's uname becomes the description and the VIP badge is hidden.
     */
    private void setOrgNameStyle(PersonSpaceCircleBean.ListBean data) {
        //官号发布的动态
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(data.rbioname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.rbioname);
        }

        imgOrgLogo.setVisibility(View.VISIBLE);
        imgUserLogo.setVisibility(View.INVISIBLE);

        // With no logo URL the default image is shown, so a recycled row does not keep the
        // previous item's logo.
        if (!TextUtils.isEmpty(data.rbilogo)) {
            GlideUtils.displayImage(imgOrgLogo, data.rbilogo, R.mipmap.pre_default_image, 5);
        } else {
            imgOrgLogo.setImageResource(R.mipmap.pre_default_image);
        }

        // An empty uname hides the description line entirely instead of falling back to the
        // category names.
        if (TextUtils.isEmpty(data.uname)) {
            tvUserDesc.setVisibility(View.GONE);
        } else {
            tvUserDesc.setText(data.uname);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        imgVip.setVisibility(View.INVISIBLE);
    }

    /**
     * Personal post: the name comes from uname and the avatar from picsurl, and an empty picsurl
     * resets the avatar to the default image.
     */
    private void setPersonalReleaseStyle(PersonSpaceCircleBean.ListBean data) {
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(data.uname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.uname);
        }

        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);

        if (!TextUtils.isEmpty(data.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, data.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }

        // Description priority: the verification text for a V user if it is non-empty, else intro,
        // else the category names built by processLid.
        if (data.isHasV() && !TextUtils.isEmpty(data.vinformations)) {
            tvUserDesc.setText(data.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(data.intro)) {
            processLid();
        } else {
            tvUserDesc.setText(data.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }

        // The VIP badge follows isHasV alone, even when the verification text was empty.
        if (data.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the same header as a personal post, plus the organisation name row, which shows a fixed
     * placeholder when rbioname is empty.
     */
    private void setAtOrgReleaseStyle(PersonSpaceCircleBean.ListBean data) {
        llOrgName.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(data.rbioname)) {
            tvOrgName.setText("(机构名为空)");
        } else {
            tvOrgName.setText(data.rbioname);
        }

        if (TextUtils.isEmpty(data.uname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.uname);
        }

        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);

        if (!TextUtils.isEmpty(data.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, data.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }

        if (data.isHasV() && !TextUtils.isEmpty(data.vinformations)) {
            tvUserDesc.setText(data.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(data.intro)) {
            processLid();
        } else {
            tvUserDesc.setText(data.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }


        if (data.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 重置需要更改的组件
     */
    private void hideNoUseWeigets() {
        // Follow controls appear only when isShowAttention is true. An already-followed item shows
        // the followed label in normal weight with the icon hidden; otherwise the follow label
        // shows in bold with the icon.
        if (data.isShowAttention()) {
            tvGuanzhuButton.setVisibility(View.VISIBLE);
            if (data.isLastAttentionStatus()) {
                tvGuanzhuButton.setText("已关注");
                tvGuanzhuButton.setTextColor(Color.parseColor("#91999f"));
                tvGuanzhuButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                imgGuanzhuButton.setVisibility(View.GONE);
            } else {
                tvGuanzhuButton.setText("关注");
                tvGuanzhuButton.setTextColor(Color.parseColor("#1AA1FB"));
                tvGuanzhuButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                imgGuanzhuButton.setVisibility(View.VISIBLE);
            }
        } else {
            tvGuanzhuButton.setVisibility(View.GONE);
            imgGuanzhuButton.setVisibility(View.GONE);
        }
        // Resets the image grid to visible on each bind; makePicLoad may hide it again.
        llImgs.setVisibility(View.VISIBLE);
    }
    /**
     * Builds the description from mMapBean.lid: it splits on commas, joins the category names of
     * at most the first three ids with 、, and appends ... when there are more. For "a,b,c,d" the
     * loop adds the names for a, b and c, breaks at index 2, and the size of 4 adds the ellipsis.
     */
    private void processLid() {
        if (mMapBean == null || TextUtils.isEmpty(mMapBean.lid)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
            return;
        }
        // A lid made only of commas splits into an empty list, because String.split drops trailing
        // empty strings, and that case gets the placeholder.
        List<String> lids = Arrays.asList(mMapBean.lid.split(","));
        if (lids == null || lids.isEmpty()) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
            return;
        }
        String lidName = "";
        for (int i = 0; i < lids.size(); i++) {
            // The separator is added only after some name has been added, so an empty first name
            // leaves no leading 、.
            if (!TextUtils.isEmpty(lidName)) {
                lidName = lidName.concat("、");
            }
            lidName = lidName.concat(CategoryUtil.getCategoryName(lids.get(i)));
            if (i >= 2) {
                break;
            }
        }

        if (lids.size() > 3) {
            lidName = lidName.concat("...");
        }

        // When there are at most three ids and every looked-up name is empty, the placeholder is
        // shown instead.
        if (TextUtils.isEmpty(lidName)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
        } else {
            tvUserDesc.setText(lidName);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes to the person or organisation detail page through the callback by item type, passing
     * the current adapter position; null data or any other type does nothing.
     */
    private void startDetailPage() {
        if (data != null) {
            if (data.isPersonDynamicType()) {
                callBack.dynamicToPersonClick(data, getAdapterPosition());
            } else if (data.isOrgNameDynamicType() || data.isAtOrgDynamicType()) {
                callBack.dynamicToOrgHomeClick(data, getAdapterPosition());
            }
        }
    }
}
