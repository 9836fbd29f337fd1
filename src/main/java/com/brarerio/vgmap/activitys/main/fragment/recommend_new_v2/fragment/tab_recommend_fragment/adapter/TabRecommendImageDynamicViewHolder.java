/*
 * Binds one recommended-feed post (TabRecommendBean.ListBean) into a RecyclerView row. The row
 * shows an author header, a follow control, clipped text, up to three image tiles, and like and
 * comment counts. The constructor wires every click listener once; the listeners read the data and
 * imageList fields at click time, so each rebind through bindData points them at the new item.
 * bindData stores data before calling hideNoUseWeigets, picks one of three header styles, clips
 * long text, and ends with makePicLoad choosing the image layout from the parsed picture list.
 * Most user actions go out through TabRecommendCallBack, but avatar, name and org-logo taps open
 * PersonSpaceActivity or OrgDetailActivity directly.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class TabRecommendImageDynamicViewHolder extends SimpleViewHolder<TabRecommendBean.ListBean> {
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.ll_name_and_intro)
    LinearLayout llNameAndIntro;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_guanzhu_button)
    TextView tvGuanzhuButton;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.tv_more_img_number)
    TextView tvMoreImgNumber;
    @BindView(R.id.rl_img_one)
    RelativeLayout rlImgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.rl_img_three)
    RelativeLayout rlImgThree;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;
    @BindView(R.id.img_single_video_play)
    ImageView imgSingleVideoPlay;
    @BindView(R.id.img_single_image_video)
    ImageView imgSingleImageVideo;
    @BindView(R.id.rl_single_image_video)
    RelativeLayout rlSingleImageVideo;
    @BindView(R.id.ll_images_and_video)
    LinearLayout llImagesAndVideo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Item currently bound; set first in bindData and read by every click listener and by
     * hideNoUseWeigets and processLid.
     */
    private TabRecommendBean.ListBean data;
    private View itemView;
    /**
     * Receiver of feed actions (open, share, like, follow, image tap); each call passes the bound
     * item or picture list together with an index.
     */
    private TabRecommendCallBack callBack;
    /**
     * Pictures parsed from the bound item's picurl in makePicLoad; the image click listeners hand
     * this list and a tile index to the callback.
     */
    private List<ImageVideoItem> imageList;

    /**
     * Listeners are registered once per holder, not in bindData, so they do not capture an item
     * and go through the data field instead. getAdapterPosition() is read at click time and can be
     * RecyclerView.NO_POSITION (-1) while the adapter has pending updates.
     */
    public TabRecommendImageDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> adapter, TabRecommendCallBack callBack) {
        super(itemView, adapter);
        this.itemView = itemView;
        this.callBack = callBack;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabRecommendImageDynamicViewHolder.this.callBack.DynamicClick(data, getAdapterPosition());
            }
        });
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabRecommendImageDynamicViewHolder.this.callBack.DynamicAndCallShareClick(data, getAdapterPosition());
            }
        });
        // The like icon and the like count share one action, so tapping either goes to
        // DynamicLikeClick.
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabRecommendImageDynamicViewHolder.this.callBack.DynamicLikeClick(data, getAdapterPosition());
            }
        });
        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabRecommendImageDynamicViewHolder.this.callBack.DynamicLikeClick(data, getAdapterPosition());
            }
        });
        imgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(), data.createuid);
            }
        });
        // The name block leads to the organization when the post was released under the
        // organization's name, otherwise to the author's personal space.
        llNameAndIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isOrgNameRelease()) {
                    OrgDetailActivity.start(getContext(), data.rbiid);
                } else {
                    PersonSpaceActivity.start(getContext(), data.createuid);
                }
            }
        });
        imgOrgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrgDetailActivity.start(getContext(), data.rbiid);
            }
        });
        // Follow icon and follow text both route to dynamicAttentionClick; hideNoUseWeigets
        // decides which of them is visible.
        imgGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabRecommendImageDynamicViewHolder.this.callBack.dynamicAttentionClick(data, getAdapterPosition());
            }
        });
        tvGuanzhuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabRecommendImageDynamicViewHolder.this.callBack.dynamicAttentionClick(data, getAdapterPosition());
            }
        });
        // An empty listener still makes the view clickable, so taps on the time label and the
        // bottom bar are consumed here and do not fall through to the whole-row click.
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
        // Comment icon and count open the post the same way a tap on the row does.
        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabRecommendImageDynamicViewHolder.this.callBack.DynamicClick(data, getAdapterPosition());
            }
        });
        tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabRecommendImageDynamicViewHolder.this.callBack.DynamicClick(data, getAdapterPosition());
            }
        });
        // The three tiles map to indexes 0, 1 and 2 of imageList; the single large view maps to
        // index 0.
        rlImgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickImagePosition(imageList, 0);
            }
        });
        rlImgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickImagePosition(imageList, 2);
            }
        });
        imgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickImagePosition(imageList, 1);
            }
        });
        rlSingleImageVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickImagePosition(imageList, 0);
            }
        });
    }

    /**
     * A recycled row keeps the state of its previous item, so every view touched here is set
     * explicitly. data is assigned first because hideNoUseWeigets reads the field rather than its
     * argument.
     */
    @Override
    protected void bindData(final TabRecommendBean.ListBean item) {
        data = item;

        hideNoUseWeigets();

        if (TextUtils.isEmpty(item.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.content);
        }

        // Default logo visibility before the header style runs; the org-name style swaps these
        // two.
        imgOrgLogo.setVisibility(View.INVISIBLE);
        imgUserLogo.setVisibility(View.VISIBLE);

        // The checks run in this order and only the first matching style is applied.
        if (item.isAtOrgRelease()) {
            setAtOrgReleaseStyle(item);
        } else if (item.isPersonalRelease()) {
            setPersonalReleaseStyle(item);
        } else if (item.isOrgNameRelease()) {
            setOrgNameStyle(item);
        }
        if (TextUtils.isEmpty(item.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            // The content goes through TextViewUtil.ToDBC and is measured with tvDesc, and that
            // same converted text is what gets clipped.
            Layout layout = TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(item.content), tvDesc);

            // Content longer than five lines is cut and ends with a "full text" link
            if (layout.getLineCount() > 5) {
                // tailorText receives the suffix and the five-line limit so the returned prefix
                // leaves room for it; the suffix is appended next. Both the link and the remaining
                // text open the post through DynamicClick.
                String newStr = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(item.content), "...全文", 5, tvDesc);
                newStr += "...全文";
                TextViewUtil.setDynamicContent(tvDesc, newStr, new TextViewUtil.spannableCallBack() {
                    @Override
                    public void completeClick() {
                        callBack.DynamicClick(item, getAdapterPosition());
                    }

                    @Override
                    public void leftTextClick() {
                        callBack.DynamicClick(item, getAdapterPosition());
                    }
                });
            } else {
                // Short content is shown unchanged, and a tap on it opens the post just as in the
                // clipped case.
                tvDesc.setText(item.content);
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.DynamicClick(item, getAdapterPosition());
                    }
                });
            }

            tvDesc.setVisibility(View.VISIBLE);
        }
        tvLikeCount.setText(String.valueOf(item.zannum));
        tvCommentCount.setText(String.valueOf(item.lunnum));

        if (item.isFinishZan()) {
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }
        // INVISIBLE rather than GONE keeps the label's space, so the bottom row does not shift
        // when the time is missing.
        if (TextUtils.isEmpty(item.createtime)) {
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(item.createtime));
        }
        // Caps the subtitle at half the screen width, e.g. 540 px on a 1080 px wide screen.
        tvUserDesc.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);
        makePicLoad(item);
    }

    /**
     * Parses picurl into imageList through StringUtils.oldImgDataTransToNew, passing picdesc as
     * the fourth argument only when it is not empty. The layout then follows the count: three or
     * more fill the three-tile row, two fill two tiles, and one uses the large single view.
     */
    private void makePicLoad(TabRecommendBean.ListBean bean) {

        if (TextUtils.isEmpty(bean.picurl)) {
            llImagesAndVideo.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(bean.picdesc)) {
                imageList = StringUtils.oldImgDataTransToNew(bean.picurl, "", "", "");
            } else {
                imageList = StringUtils.oldImgDataTransToNew(bean.picurl, "", "", bean.picdesc);
            }
            if (imageList == null || imageList.size() == 0) {
                llImagesAndVideo.setVisibility(View.GONE);
            } else {
                llImagesAndVideo.setVisibility(View.VISIBLE);
                if (imageList.size() >= 3) {
                    rlSingleImageVideo.setVisibility(View.GONE);
                    llImgs.setVisibility(View.VISIBLE);
                    rlImgThree.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    rlImgOne.setVisibility(View.VISIBLE);

                    // Only the first three pictures are drawn; with more, the label shows the
                    // total, e.g. five pictures give "5图".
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
                    rlSingleImageVideo.setVisibility(View.GONE);
                    llImgs.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the third tile's space, so two pictures keep the same size
                    // and place as in the three-picture row.
                    rlImgThree.setVisibility(View.INVISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    rlImgOne.setVisibility(View.VISIBLE);

                    GlideUtils.displayImage(imgOne, imageList.get(0).picUrl, R.mipmap.pre_default_image);
                    GlideUtils.displayImage(imgTwo, imageList.get(1).picUrl, R.mipmap.pre_default_image);
                } else if (imageList.size() == 1) {
                    rlSingleImageVideo.setVisibility(View.VISIBLE);
                    llImgs.setVisibility(View.GONE);
                    // The single view is used for a picture here, so its play icon is hidden.
                    imgSingleVideoPlay.setVisibility(View.GONE);

                    GlideUtils.adjustViewAutoSetSizeImage(imageList.get(0).picUrl, imgSingleImageVideo, 234, R.mipmap.pre_default_image);

                } else {
                    llImagesAndVideo.setVisibility(View.GONE);
                }
            }
        }


    }

    /**
     * Header for a post released under an organization's name. The organization name is the title
     * and its logo replaces the avatar, while the author's uname becomes the subtitle, hidden when
     * empty. The VIP badge is never shown in this style.
     */
    private void setOrgNameStyle(TabRecommendBean.ListBean bean) {
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(bean.rbioname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(bean.rbioname);
        }
        imgOrgLogo.setVisibility(View.VISIBLE);
        imgUserLogo.setVisibility(View.INVISIBLE);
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
        imgVip.setVisibility(View.INVISIBLE);
    }

    /**
     * Header for a personal post. The subtitle prefers vinformations when isHasV() is true and
     * that text is not empty, then intro, and when neither applies it lists the author's
     * categories through processLid. The VIP badge follows isHasV().
     */
    private void setPersonalReleaseStyle(TabRecommendBean.ListBean bean) {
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

    /**
     * Same header as the personal style, plus the organization row above it; an empty rbioname
     * shows a fixed placeholder so the row is never blank.
     */
    private void setAtOrgReleaseStyle(TabRecommendBean.ListBean bean) {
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
     * Sets the follow controls from the bound item and requires data to be set. Not yet followed
     * shows bold blue text plus the icon; followed shows normal gray text and hides the icon; when
     * isShowAttention() is false, both are hidden.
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
        // Restores llImgs, which the single-picture layout of a previous item may have hidden.
        llImgs.setVisibility(View.VISIBLE);
    }

    /**
     * Returns without calling back when the list is null or empty or when position exceeds its
     * size; otherwise hands the whole list and the tapped index to imageClick.
     */
    private void clickImagePosition(List<ImageVideoItem> imageList, int position) {
        if (imageList == null || imageList.isEmpty() || position > imageList.size()) {
            return;
        }
        callBack.imageClick(imageList, position);
    }

    // Shows up to three category names from the lid list, or a placeholder text
    private void processLid() {
        if (TextUtils.isEmpty(data.lid)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
        } else {
            tvUserDesc.setVisibility(View.VISIBLE);
            // split drops trailing empty strings, so a lid of "," yields an empty list and falls
            // to the placeholder branch.
            List<String> lids = Arrays.asList(data.lid.split(","));
            if (lids == null || lids.isEmpty()) {
                tvUserDesc.setVisibility(View.VISIBLE);
                tvUserDesc.setText("暂无个性签名");
            } else {
                String lidStr = "";
                // Joins category names with "、" and stops after index 2. Example: lid "3,7,9,12"
                // gives the names for 3, 7 and 9, and because 4 > 3 an ellipsis is appended.
                for (int i = 0; i < lids.size(); i++) {
                    lidStr = TextUtils.isEmpty(lidStr) ? lidStr + CategoryUtil.getCategoryName(lids.get(i)) : lidStr + "、" + CategoryUtil.getCategoryName(lids.get(i));
                    if (i >= 2) {
                        break;
                    }
                }
                if (lids.size() > 3) {
                    lidStr += "...";
                }
                // If every looked-up name was empty, the joined string stays empty and the
                // placeholder is shown instead.
                if (TextUtils.isEmpty(lidStr)) {
                    tvUserDesc.setText("暂无个性签名");
                } else {
                    tvUserDesc.setText(lidStr);
                }
            }
        }
    }
}
