/*
 * Binds one text-only circle dynamic to a recycled list row: a header with avatar or org logo,
 * name and description, an optional follow button, body text cut to five lines, like and comment
 * counts, and the post time. The constructor wires the click listeners once, and each one reads
 * the data field when the click happens. bindData sets that field first and then calls
 * hideNoUseWeigets, which reads it. bindData picks one of three header styles from the item's
 * release type. Clicks that open a dynamic, share it, like it or follow its author go back to the
 * adapter through CircleClickCallBack along with the current adapter position.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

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
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class TabCircleTextDynamicViewHolder extends SimpleViewHolder<TabCircleBean.ListBean> {

    @BindView(R.id.img_single_video_play)
    ImageView imgSingleVideoPlay;
    @BindView(R.id.img_single_image_video)
    ImageView imgSingleImageVideo;
    @BindView(R.id.rl_single_image_video)
    RelativeLayout rlSingleImageVideo;
    @BindView(R.id.ll_images_and_video)
    LinearLayout llImagesAndVideo;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    /**
     * Receives every list-level action, such as opening a dynamic, liking, sharing or following.
     * Set once per holder.
     */
    private TabCircleAdapter.CircleClickCallBack callBack;
    /**
     * The item last passed to bindData. It is null until the first bind, and the listeners read it
     * at click time so that a recycled row acts on its current item.
     */
    private TabCircleBean.ListBean data;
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
    @BindView(R.id.ll_name_and_intro)
    LinearLayout llNameAndIntro;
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
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;

    /**
     * Passes getAdapterPosition() rather than a captured index, so the callback gets the row's
     * current position even after items above it were inserted or removed.
     */
    public TabCircleTextDynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabCircleBean.ListBean> adapter, TabCircleAdapter.CircleClickCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        itemView.setOnClickListener(view -> callBack.DynamicClick(data, getAdapterPosition()));
        imgShare.setOnClickListener(view -> callBack.DynamicAndCallShareClick(data, getAdapterPosition()));
        imgLike.setOnClickListener(view -> callBack.DynamicLikeClick(data, getAdapterPosition()));
        tvLikeCount.setOnClickListener(view -> callBack.DynamicLikeClick(data, getAdapterPosition()));
        imgUserLogo.setOnClickListener(view -> {
            // A missing item, or one with no dyid that is also not a local upload, counts as
            // expired. A local upload is stopped by the next check, because it has no server
            // record to open yet.
            if (data == null || (TextUtils.isEmpty(data.dyid) && !data.localDataFlag)) {
                ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
                return;
            }
            if (data.localDataFlag) {
                ToastUtil.toastCenter(getContext(), "动态正在上传中...");
                return;
            }
            PersonSpaceActivity.start(getContext(), data.createuid);
        });
        llNameAndIntro.setOnClickListener(view -> {
            if (data == null || (TextUtils.isEmpty(data.dyid) && !data.localDataFlag)) {
                ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
                return;
            }
            if (data.localDataFlag) {
                ToastUtil.toastCenter(getContext(), "动态正在上传中...");
                return;
            }
            // An org-name release opens the organisation page for rbiid. Every other release type
            // opens the creator's personal space.
            if (data.isOrgNameRelease()) {
                OrgDetailActivity.start(getContext(), data.rbiid);
            } else {
                PersonSpaceActivity.start(getContext(), data.createuid);
            }
        });
        // Opens the organisation page for the bound item's rbiid. It makes neither of the validity
        // or upload checks used by the avatar and the name area.
        imgOrgLogo.setOnClickListener(view -> OrgDetailActivity.start(getContext(), data.rbiid));
        imgGuanzhuButton.setOnClickListener(view -> callBack.dynamicAttentionClick(data, getAdapterPosition()));
        tvGuanzhuButton.setOnClickListener(view -> callBack.dynamicAttentionClick(data, getAdapterPosition()));
        // Setting a listener makes the view clickable, so taps on the time label are used up here
        // and do not reach itemView's DynamicClick listener.
        tvTime.setOnClickListener(view -> {

        });

        // Like the time label, the bottom bar uses up its own taps so they do not open the
        // dynamic. Its like, comment and share children have listeners of their own.
        llBottom.setOnClickListener(view -> {

        });

        imgComment.setOnClickListener(view -> callBack.DynamicClick(data, getAdapterPosition()));
        tvCommentCount.setOnClickListener(view -> callBack.DynamicClick(data, getAdapterPosition()));
    }

    @Override
    protected void bindData(TabCircleBean.ListBean item) {
        // data must be assigned before hideNoUseWeigets, because that method reads the field and
        // not the parameter.
        this.data = item;
        hideNoUseWeigets();
        if (TextUtils.isEmpty(item.content)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.content);
        }
        // Reset both logos on every bind, because recycled rows keep the visibility left by their
        // previous item. The chosen style method then sets the logo it needs.
        imgOrgLogo.setVisibility(View.INVISIBLE);
        imgUserLogo.setVisibility(View.VISIBLE);
        if (item.isAtOrgRelease()) {
            setAtOrgReleaseStyle(item);
        } else if (item.isPersonalRelease()) {
            setPersonalReleaseStyle(item);
        } else if (item.isOrgNameRelease()) {
            setOrgNameStyle(item);
        }
        if (TextUtils.isEmpty(item.content)) {//整个动态内容为空
            tvDesc.setVisibility(View.GONE);
        } else {//动态内容不为空的情况，又分为动态内容超过5行和不超过5行
            String textContent = TextViewUtil.ToDBC(item.content);

            // The text is laid out at tvDesc's width to count lines. For example, content that
            // wraps to 8 lines is cut by tailorText to fit 5 lines with room for "...全文", then the
            // suffix is appended and handed to setDynamicContent. Both of its click regions open
            // the dynamic.
            if (TextViewUtil.makeTextLayout(getContext(), textContent, tvDesc).getLineCount() > 5) {
                //如果超过5行，则获取五行的文字内容，末尾拼接上“...全文”，以进行下面操作
                String newTextStr = TextViewUtil.tailorText(getContext(), textContent, "...全文", 5, tvDesc);
                String newString = newTextStr + "...全文";
                TextViewUtil.setDynamicContent(tvDesc, newString, new TextViewUtil.spannableCallBack() {
                    @Override
                    public void completeClick() {
                        callBack.DynamicClick(item, getAdapterPosition());
                    }

                    @Override
                    public void leftTextClick() {
                        callBack.DynamicClick(item, getAdapterPosition());
                    }
                });
            } else {//不超过5行，直接显示全部内容
                // Short content shows the raw item.content and not the ToDBC-converted text. The
                // listener is set again on each bind and replaces the previous item's.
                tvDesc.setText(item.content);
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callBack.DynamicClick(item, getAdapterPosition());
                    }
                });
            }
            tvDesc.setVisibility(View.VISIBLE);
        }
        // Counts are shown as plain integers, for example zannum 12 shows "12", with no shortening
        // for large values.
        tvLikeCount.setText(String.valueOf(item.zannum));
        if (item.isFinishZan()) {
            imgLike.setImageResource(R.mipmap.zan_1_big_home);
        } else {
            imgLike.setImageResource(R.mipmap.zan_0_big_home);
        }
        tvCommentCount.setText(String.valueOf(item.lunnum));
        if (TextUtils.isEmpty(item.createtime)) {
            tvTime.setVisibility(View.INVISIBLE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(item.createtime));
        }
        // A local upload that is still pending always shows "正在上传", even when createtime is empty
        // and the label was just made invisible.
        if (item.localDataFlag) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("正在上传");
        }
        // Caps the description at half the screen width, for example 540 px on a 1080 px wide
        // screen, so long descriptions do not push the follow button out of the header.
        tvUserDesc.setMaxWidth(ViewUtils.getPhoneWidth(getContext()) / 2);

    }

    /**
     * 只显示机构头像的情况
     */
    private void setOrgNameStyle(TabCircleBean.ListBean item) {
        // The org name takes the user-name slot, and the org-name row is hidden. The description
        // line shows the poster's uname, or is removed when that is empty.
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(item.rbioname)) {//机构姓名为空的情况就直接把占位符显示掉
            tvUserName.setText("");
        } else {
            tvUserName.setText(item.rbioname);
        }
        imgOrgLogo.setVisibility(View.VISIBLE);
        imgUserLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(item.rbilogo)) {
            // The org logo is loaded with a corner value of 5, unlike the circular user avatar;
            // with an empty URL the default image is shown.
            GlideUtils.displayImage(imgOrgLogo, item.rbilogo, R.mipmap.pre_default_image, 5);
        } else {
            imgOrgLogo.setImageResource(R.mipmap.pre_default_image);
        }
        if (TextUtils.isEmpty(item.uname)) {
            tvUserDesc.setVisibility(View.GONE);
        } else {
            tvUserDesc.setText(item.uname);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        imgVip.setVisibility(View.INVISIBLE);
    }

    /**
     * 只显示个人名字
     */
    private void setPersonalReleaseStyle(TabCircleBean.ListBean item) {
        // The description falls back in order: verified info when the user is verified and has
        // some, then the personal intro, then category names from lid through processLid.
        llOrgName.setVisibility(View.GONE);
        if (TextUtils.isEmpty(item.uname)) {//个人姓名为空的情况就直接把占位符显示掉
            tvUserName.setText("");
        } else {
            tvUserName.setText(item.uname);
        }
        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(item.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, item.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }
        if (item.isHasV() && !TextUtils.isEmpty(item.vinformations)) {//判断个人是否是认证用户
            tvUserDesc.setText(item.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(item.intro)) {//没有个人签名时，按lid从分类中查找名称
            processLid();
        } else {//用户内容不为空，就显示用户的个人签名
            tvUserDesc.setText(item.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        // The VIP badge follows isHasV alone. A verified user with empty vinformations still shows
        // the badge, even when the text falls back to intro or categories.
        if (item.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示个人名字和机构名字
     */
    private void setAtOrgReleaseStyle(TabCircleBean.ListBean item) {
        // Shows both the poster and the organisation. The org-name row is visible with a
        // placeholder when rbioname is empty, and the header and description otherwise match the
        // personal style.
        llOrgName.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.rbioname)) {
            tvOrgName.setText("(机构名为空)");
        } else {
            tvOrgName.setText(item.rbioname);
        }
        if (TextUtils.isEmpty(item.uname)) {//个人姓名为空的情况就直接把占位符显示掉
            tvUserName.setText("");
        } else {
            tvUserName.setText(item.uname);
        }
        imgUserLogo.setVisibility(View.VISIBLE);
        imgOrgLogo.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(item.picsurl)) {
            GlideUtils.displayImage(imgUserLogo, item.picsurl, R.mipmap.pre_default_image);
        } else {
            imgUserLogo.setImageResource(R.mipmap.pre_default_image);
        }
        if (item.isHasV() && !TextUtils.isEmpty(item.vinformations)) {//判断个人是否是认证用户
            tvUserDesc.setText(item.vinformations);
            tvUserDesc.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(item.intro)) {//没有个人签名时，按lid从分类中查找名称
            processLid();
        } else {//用户内容不为空，就显示用户的个人签名
            tvUserDesc.setText(item.intro);
            tvUserDesc.setVisibility(View.VISIBLE);
        }
        if (item.isHasV()) {
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏无用控件
     */
    private void hideNoUseWeigets() {
        // A followed state shows grey normal-weight "已关注" with the icon hidden. Not followed shows
        // bold blue "关注" with the icon. When attention is not shown, the text and the icon are
        // both removed.
        if (data.isShowAttention()) {
            tvGuanzhuButton.setVisibility(View.VISIBLE);
            if (data.isLastAttentionStatus()) {//关注完成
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
        // This holder only shows text, so the image and video container is always hidden.
        llImagesAndVideo.setVisibility(View.GONE);
    }

    private void processLid() {
        // Builds the description from comma-separated category ids in lid. Empty lid, or a result
        // with no text, shows "暂无个性签名".
        if (TextUtils.isEmpty(data.lid)) {
            tvUserDesc.setVisibility(View.VISIBLE);
            tvUserDesc.setText("暂无个性签名");
        } else {
            List<String> mArray = Arrays.asList(data.lid.split(","));
            // split drops trailing empty strings, so a lid such as ",," gives an empty list and
            // takes this branch.
            if (mArray == null || mArray.isEmpty()) {
                tvUserDesc.setVisibility(View.VISIBLE);
                tvUserDesc.setText("暂无个性签名");
            } else {
                String labelStr = "";
                // Joins at most the first three category names with "、". For lid "a,b,c,d": i=0
                // gives "A", i=1 gives "A、B", i=2 gives "A、B、C" and breaks. Then size 4 > 3
                // appends "...".
                for (int i = 0; i < mArray.size(); i++) {
                    // A separator is added only when something is already collected, so if an
                    // earlier category name is empty, the next name starts without a leading "、".
                    labelStr = TextUtils.isEmpty(labelStr) ? labelStr : labelStr.concat("、");
                    labelStr = labelStr.concat(CategoryUtil.getCategoryName(mArray.get(i)));
                    if (i >= 2) {
                        break;
                    }
                }
                if (mArray.size() > 3) {
                    labelStr = labelStr.concat("...");
                }
                tvUserDesc.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(labelStr)) {
                    tvUserDesc.setText("暂无个性签名");
                } else {
                    tvUserDesc.setText(labelStr);
                }
            }
        }
    }
}
