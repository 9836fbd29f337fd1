/*
 * Fills one feed row for a student call post. The row shows the author, the organisation, a text
 * that collapses past five lines, up to three photo thumbnails, and like and comment counts. The
 * constructor wires every tap once, and the listeners read the data and imageList fields at click
 * time, so they act on whatever bindData last stored. bindData resets the parts of the shared
 * layout that this row does not use, fills the rest, and calls makePicLoad, which also refreshes
 * imageList for the photo taps. Taps leave through CircleClickCallBack, except avatar and name
 * taps, which open PersonSpaceActivity directly.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TabCircleFightCallViewHolder extends SimpleViewHolder<TabCircleBean.ListBean> {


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
    @BindView(R.id.rl_img_one)
    RelativeLayout rlImgOne;

    @BindView(R.id.tv_at)
    TextView tvAt;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_name_and_intro)
    LinearLayout llNameAndIntro;

    /**
     * Holds the item from the latest bindData and is null until the first bind, so every listener
     * assumes a bind has happened before any tap.
     */
    private TabCircleBean.ListBean data;
    private TabCircleAdapter.CircleClickCallBack callBack;
    /**
     * Holds the photos parsed from cphoto by the most recent bind that had any; the thumbnail taps
     * read this list.
     */
    private List<ImageVideoItem> imageList;

    public TabCircleFightCallViewHolder(View view, @Nullable SimpleRecyclerAdapter<TabCircleBean.ListBean> adapter,
                                        TabCircleAdapter.CircleClickCallBack callBack) {
        // The bound view fields are used immediately below, so they must already be filled by the
        // time super returns.
        super(view, adapter);
        this.callBack = callBack;
        // A tap anywhere else on the row opens the post through fightCallClick. The position
        // passed is the one the adapter reports at tap time, not the one from bind time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.fightCallClick(data, getAdapterPosition());
            }
        });
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.DynamicAndCallShareClick(data, getAdapterPosition());
            }
        });
        // The icon and the count both report a like, so the tap target is wider than the small
        // icon alone.
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.flightCallLikeClick(data, getAdapterPosition());
            }
        });
        tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.flightCallLikeClick(data, getAdapterPosition());
            }
        });
        // The avatar and the name block open the author's personal space by createuid without
        // going through the callback.
        imgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonSpaceActivity.start(getContext(), data.createuid);
            }
        });
        llNameAndIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonSpaceActivity.start(getContext(), data.createuid);
            }
        });
        // Setting a listener makes these views clickable, so a tap on the time or on the bottom
        // bar is consumed there and does not reach the row listener that opens the post.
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
        // The comment icon and the comment count open the post, the same as a tap on the row.
        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.fightCallClick(data, getAdapterPosition());
            }
        });
        tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.fightCallClick(data, getAdapterPosition());
            }
        });
        // Each thumbnail tap passes the photo's index in imageList: the first container gives 0,
        // the second image gives 1 and the third container gives 2. The third tap stays at index 2
        // even when its label shows a larger photo count.
        rlImgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickImagePosition(imageList, 0);
            }
        });
        rlImgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickImagePosition(imageList, 2);
            }
        });
        imgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickImagePosition(imageList, 1);
            }
        });
    }

    @Override
    protected void bindData(TabCircleBean.ListBean data) {
        this.data = data;
        // The layout is shared with other row types, so the parts unused here are reset on every
        // bind. The org logo is set INVISIBLE rather than GONE so it still holds its space.
        imgGuanzhuButton.setVisibility(View.GONE);
        tvGuanzhuButton.setVisibility(View.GONE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        imgUserLogo.setVisibility(View.VISIBLE);
        // With an empty picsurl the avatar falls back to the default image.
        if (!TextUtils.isEmpty(data.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, data.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }
        // The name is set even when empty so that a recycled row does not keep the previous
        // author's name.
        if (TextUtils.isEmpty(data.studentname)) {
            tvUserName.setText("");
        } else {
            tvUserName.setText(data.studentname);
        }
        tvUserDesc.setText("学员打call");
        tvUserDesc.setVisibility(View.VISIBLE);
        tvAt.setVisibility(View.GONE);
        if (TextUtils.isEmpty(data.rbioname)) {
            tvOrgName.setVisibility(View.GONE);
        } else {
            tvOrgName.setVisibility(View.VISIBLE);
            tvOrgName.setText(data.rbioname);
        }
        if (TextUtils.isEmpty(data.descriptions)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            // The text is measured as it would wrap in tvDesc after ToDBC conversion. Above five
            // lines it is cut so that the fifth line ends with the '...全文' marker, and a tap on
            // either the marker or the remaining text opens the post. At five lines or fewer, the
            // unconverted text is shown unchanged.
            int lineCount = TextViewUtil.makeTextLayout(getContext(),
                    TextViewUtil.ToDBC(data.descriptions), tvDesc).getLineCount();
            //若是有五行以上，显示标记
            if (lineCount > 5) {
                String tailorText = TextViewUtil.tailorText(getContext(),
                        TextViewUtil.ToDBC(data.descriptions), "...全文", 5, tvDesc) + "...全文";
                //设置可展开文本布局内容
                TextViewUtil.setDynamicContent(tvDesc, tailorText, new TextViewUtil.spannableCallBack() {
                    @Override
                    public void completeClick() {
                        callBack.fightCallClick(data, getAdapterPosition());
                    }

                    @Override
                    public void leftTextClick() {
                        callBack.fightCallClick(data, getAdapterPosition());
                    }
                });
            } else {
                tvDesc.setText(data.descriptions);
            }
            tvDesc.setVisibility(View.VISIBLE);
        }
        makePicLoad(data);

        // The like and comment counts are shown as plain numbers, and isFinishZan selects which of
        // the two like icons is displayed.
        tvLikeCount.setText(String.valueOf(data.zannum));
        if (data.isFinishZan()) {
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }
        tvCommentCount.setText(String.valueOf(data.lunnum));
        // An empty creation time hides the label but keeps its space. The local-data check below
        // runs afterwards and so overrides either outcome.
        if (TextUtils.isEmpty(data.createtime)) {
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(data.createtime));
        }
        //若为本地数据，显示为正在上传
        if (data.localDataFlag) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("正在上传");
        }
        // imgVip is set INVISIBLE rather than GONE, so its space is kept whether or not the author
        // is verified.
        if (data.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets how many thumbnail slots show from the parsed photo count, and also replaces imageList,
     * which the thumbnail taps read. Five photos show the first three plus the label '5图'. Exactly
     * three show all three without the label. Two hide the third slot but keep its space. One
     * removes the third slot and leaves the second invisible. A null or empty parse hides the
     * whole strip.
     */
    private void makePicLoad(TabCircleBean.ListBean data) {
        if (TextUtils.isEmpty(data.cphoto)) {
            llImgs.setVisibility(View.GONE);
        } else {
            // The three trailing arguments are passed as empty strings; the result may be null or
            // empty, and both cases are handled below.
            imageList = StringUtils.oldImgDataTransToNew(data.cphoto, "", "", "");
            if (imageList != null && imageList.size() != 0) {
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

            } else {
                llImgs.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Ignores the tap when no photos were parsed. Otherwise it forwards the whole list and the
     * index whenever the list size is at least that index; for example, a size of 3 with index 2
     * is forwarded.
     */
    private void clickImagePosition(List<ImageVideoItem> data, int clickPosition) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (data.size() >= clickPosition) {
            callBack.imageClick(data, clickPosition);
        }
    }
}
