/*
 * Shows one post row in a person-space list, with a header, text, an optional video cover and
 * counters, and forwards its taps. The constructor attaches all listeners once, and they read the
 * data field, so they act on whatever item bindData last assigned to this reused holder. bindData
 * sets the follow button and description, then one of three header styles chosen by the bean's
 * type checks, then the counters, the time and the video block. Navigation and share taps go
 * through the adapter's callback, which picks a person or an org method by post type. mMapBean
 * feeds the fallback subtitle built in processLid.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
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

public class AllVideoDynamicViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean> {
    /**
     * Item from the latest bindData; null until the first bind, which is why several listeners
     * check it before use.
     */
    private PersonSpaceAllBean.ListBean data;
    private View itemView;
    /**
     * Map data passed in at construction; read only by processLid when a poster has no other
     * subtitle text.
     */
    private PersonSpaceAllBean.MapBean mMapBean;
    /**
     * The constructor calls setOnClickListener on these fields right after super, so they must
     * already be bound at that point.
     */
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.tv_guanzhu_button)
    TextView tvGuanzhuButton;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;
    @BindView(R.id.tv_more_img_number)
    TextView tvMoreImgNumber;
    @BindView(R.id.img_single_image_video)
    ImageView imgSingleImageVideo;
    @BindView(R.id.img_video_play)
    ImageView imgVideoPlay;
    @BindView(R.id.rl_single_image_video)
    RelativeLayout rlSingleImageVideo;
    @BindView(R.id.img_single_video_play)
    ImageView imgSingleVideoPlay;
    @BindView(R.id.ll_images_and_video)
    LinearLayout llImagesAndVideo;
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
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_img_one)
    RelativeLayout rlImgOne;
    @BindView(R.id.rl_img_three)
    RelativeLayout rlImgThree;

    /**
     * Receiver for detail, share, like and video taps; this class only chooses which method to
     * call.
     */
    private PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack;

    public AllVideoDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> adapter, final PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack, PersonSpaceAllBean.MapBean mapBean) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
        this.mMapBean = mapBean;
        // A tap on the row background opens the same detail route as the comment icon and count.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetailPage();
            }
        });

        // Person posts share to the person route, and org-name or at-org posts share to the org
        // route; any other type, or no bound data, does nothing.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    if (data.isPersonDynamicType()) {
                        callBack.dynamicShareToPersonClick(data, getAdapterPosition());

                    } else if (data.isOrgNameDynamicType() || data.isAtOrgDynamicType()) {
                        callBack.dynamicShareToOrgHomeClick(data, getAdapterPosition());
                    }

                }
            }
        });

        // Like icon and like count pass the current item and adapter position to the same
        // callback; this call site does not check data for null.
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.dynamicLikeClick(data, getAdapterPosition());
            }
        });
        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.dynamicLikeClick(data, getAdapterPosition());
            }
        });
        imgOrgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the org detail page with the org id of the last bound item.
                OrgDetailActivity.start(getContext(), data.rbiid);
            }
        });

        // These listeners have empty bodies, but setting them makes the views clickable. A tap on
        // them is therefore consumed there and does not open the row's detail page.
        imgGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetailPage();
            }
        });
        tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetailPage();
            }
        });
        // Passes the video URL and cover of the bound item; makePicLoad shows this container only
        // when both are non-empty.
        rlSingleImageVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    callBack.videoClick(data.video, data.videocover);
                }
            }
        });
    }

    @Override
    protected void bindData(PersonSpaceAllBean.ListBean data) {
        // Must be assigned before hideNoUseWeigets, which reads the field rather than the
        // parameter.
        this.data = data;
        hideNoUseWeigets();
        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(data.content);
        }

        // Resets both logos before the type styles run, so a type that matches none of the three
        // still shows the user logo and never a stale org logo.
        imgOrgLogo.setVisibility(View.INVISIBLE);
        imgUserLogo.setVisibility(View.VISIBLE);

        // The at-org check comes first, so an item that also passes a later check gets the at-org
        // style.
        if (data.isAtOrgDynamicType()) {
            setAtOrgReleaseStyle(data);
        } else if (data.isPersonDynamicType()) {
            setPersonalReleaseStyle(data);
        } else if (data.isOrgNameDynamicType()) {
            setOrgNameStyle(data);
        }

        if (TextUtils.isEmpty(data.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            // The layout is measured against tvDesc. Over five lines, tailorText returns the text
            // cut so that it plus the suffix fits in five lines; an eight-line post becomes five
            // lines ending in the suffix, and both spans open the detail page.
            if (TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(data.content), tvDesc).getLineCount() > 5) {// 获取大于五行时收起全文裁剪掉的文字
                String text = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(data.content), "...全文", 5, tvDesc);
                text += "...全文";
                TextViewUtil.setDynamicContent(
                        tvDesc, text, new TextViewUtil.spannableCallBack() {
                            @Override
                            public void completeClick() {
                                startDetailPage();
                            }

                            @Override
                            public void leftTextClick() {
                                startDetailPage();
                            }
                        });

            } else {
                // Short text is shown as is, and a tap anywhere on it opens the detail page.
                tvDesc.setText(data.content);
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDetailPage();
                    }
                });

            }
            tvDesc.setVisibility(View.VISIBLE);
        }

        tvLikeCount.setText(String.valueOf(data.zannum));
        // The like icon is chosen by isFinishZan on every bind, so a recycled row never keeps the
        // previous item's liked state.
        if (data.isFinishZan()) {
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }

        tvCommentCount.setText(String.valueOf(data.lunnum));
        if (TextUtils.isEmpty(data.createtime)) {
            // INVISIBLE, not GONE, so the header keeps its layout when there is no time.
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(data.createtime));
        }

        // The subtitle is capped at half the screen width; on a 1080-pixel-wide screen that is 540
        // pixels.
        tvUserDesc.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);

        makePicLoad(data);

    }

    private void makePicLoad(PersonSpaceAllBean.ListBean bean) {

        // Both the video URL and the cover must be non-empty; otherwise the whole media block is
        // removed.
        if (!TextUtils.isEmpty(bean.video) && !TextUtils.isEmpty(bean.videocover)) {
            llImagesAndVideo.setVisibility(View.VISIBLE);
            // This overrides the VISIBLE that hideNoUseWeigets gave llImgs earlier in the same
            // bind.
            llImgs.setVisibility(View.GONE);
            rlSingleImageVideo.setVisibility(View.VISIBLE);
            imgSingleVideoPlay.setVisibility(View.VISIBLE);
            GlideUtils.adjustViewAutoSetSizeImage(bean.videocover, imgSingleImageVideo, 234, R.mipmap.pre_default_image);

        } else {
            llImagesAndVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Org-name posts use the org name as the title and the poster's uname as the subtitle, and
     * show the org logo in place of the user logo.
     */
    private void setOrgNameStyle(PersonSpaceAllBean.ListBean bean) {
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.rbioname)) {
            tvUserName.setText("");

        } else {
            tvUserName.setText(bean.rbioname);
        }
        imgOrgLogo.setVisibility(View.VISIBLE);
        imgUserLogo.setVisibility(View.INVISIBLE);
        // If the logo URL is empty, the placeholder is shown instead, so a recycled row does not
        // keep the previous row's image; the same holds for the user logo.
        if (!TextUtils.isEmpty(bean.rbilogo)) {
            GlideUtils.displayImage(imgOrgLogo, bean.rbilogo, R.mipmap.pre_default_image, 5);
        } else {
            imgOrgLogo.setImageResource(R.mipmap.pre_default_image);
        }
        if (TextUtils.isEmpty(bean.uname)) {
            tvUserDesc.setVisibility(View.GONE);
        } else {
            tvUserDesc.setText(bean.uname);
            tvUserDesc.setVisibility(View.VISIBLE);
        }

        // The VIP badge is made INVISIBLE and not GONE, so the header layout stays the same.
        imgVip.setVisibility(View.INVISIBLE);
    }

    /**
     * Subtitle priority: the V information when isHasV is true and that text is present, then
     * intro, then the category text from processLid.
     */
    private void setPersonalReleaseStyle(PersonSpaceAllBean.ListBean bean) {
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.uname)) {
            tvUserName.setText("");

        } else {
            tvUserName.setText(bean.uname);
        }
        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(bean.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, bean.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }

        if (bean.isHasV() && !TextUtils.isEmpty(bean.vinformations)) {
            tvUserDesc.setText(bean.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);

        } else if (TextUtils.isEmpty(bean.intro)) {
            processLid();
        } else {
            tvUserDesc.setText(bean.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }

        if (bean.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    private void setAtOrgReleaseStyle(PersonSpaceAllBean.ListBean bean) {
        // Same header rules as a personal post, plus the org-name row, which shows placeholder
        // text when rbioname is empty.
        llOrgName.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(bean.rbioname)) {
            tvOrgName.setText("(机构名为空)");
        } else {
            tvOrgName.setText(bean.rbioname);

        }
        if (TextUtils.isEmpty(bean.uname)) {
            tvUserName.setText("");

        } else {
            tvUserName.setText(bean.uname);
        }
        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(bean.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, bean.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }

        if (bean.isHasV() && !TextUtils.isEmpty(bean.vinformations)) {
            tvUserDesc.setText(bean.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);

        } else if (TextUtils.isEmpty(bean.intro)) {

            processLid();
        } else {
            tvUserDesc.setText(bean.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        if (bean.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs first in every bind. It sets the follow state: followed shows grey normal-weight text
     * and hides the icon; not followed shows blue bold text with the icon; hidden removes both.
     */
    private void hideNoUseWeigets() {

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

        llImgs.setVisibility(View.VISIBLE);

    }

    /**
     * 用于处理没有个性签名时lid的特殊处理
     */
    private void processLid() {

        if (mMapBean == null || TextUtils.isEmpty(mMapBean.lid)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
        } else {
            // A lid made only of commas, such as ",,", splits to an empty list and falls back to
            // the default text below.
            List<String> strings = Arrays.asList(mMapBean.lid.split(","));
            if (strings == null || strings.isEmpty()) {
                tvUserDesc.setVisibility(View.VISIBLE);
                tvUserDesc.setText("暂无个性签名");
                return;
            }
            String value = "";
            // Adds category names joined by the separator until the third one, index 2, has been
            // added. The separator is added only after a non-empty value, so empty names leave no
            // extra separators.
            for (int i = 0; i < strings.size(); i++) {
                if (!TextUtils.isEmpty(value)) {
                    value += "、";
                }
                value += CategoryUtil.getCategoryName(strings.get(i));
                if (i >= 2) {
                    break;
                }
            }
            // Example: lid "a,b,c,d" gives the names for a, b and c joined, followed by "...".
            if (strings.size() > 3) {
                value += "...";
            }
            // This is reached only with three or fewer entries whose names are all empty, because
            // four or more entries always leave at least "...".
            if (TextUtils.isEmpty(value)) {
                tvUserDesc.setVisibility(View.VISIBLE);
                tvUserDesc.setText("暂无个性签名");
                return;
            }
            tvUserDesc.setText(value);
            tvUserDesc.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Does nothing when no item is bound or its type is none of the three; org-name and at-org
     * posts share the org home route.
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
