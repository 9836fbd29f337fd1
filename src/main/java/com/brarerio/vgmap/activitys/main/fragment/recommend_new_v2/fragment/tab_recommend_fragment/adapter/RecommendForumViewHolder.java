/*
 * Renders one forum post row. bindData keeps the bean, splits its comma-separated picurl into a
 * list and picks how the single image view is shown. With no usable picture it is hidden. With
 * several it shows the first plus a count of the rest, and with one it shows that picture.
 * GlideUtils loads the image and hands back the bitmap, and the callback fixes the view height for
 * tall pictures. Clicks from nine views arrive at onViewClicked, which shows centered toasts for
 * the comment, detail and share targets.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecommendForumViewHolder extends SimpleViewHolder<TabRecommendBean.ListBean> {

    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_forum)
    ImageView imgForum;
    @BindView(R.id.tv_more_img_number)
    TextView tvMoreImgNumber;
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
    @BindView(R.id.tv_guanzhu_button)
    TextView tvGuanzhuButton;

    /**
     * The most recently bound bean. A null bean passed to bindData leaves this field and all views
     * as they were.
     */
    private TabRecommendBean.ListBean bean;
    /**
     * The current post's pictures. It is replaced only when picurl is non-empty, so it can still
     * hold an earlier post's list.
     */
    private List<String> imageList;
    private TabRecommendCallBack callBack;

    public RecommendForumViewHolder(View view, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> adapter, TabRecommendCallBack callBack) {
        super(view, adapter);
        this.callBack = callBack;
    }

    @Override
    protected void bindData(TabRecommendBean.ListBean bean) {
        super.bindData(bean);
        if (bean != null) {
            this.bean = bean;
            // The label is hidden before branching, so a recycled holder does not keep an earlier
            // post's count.
            tvMoreImgNumber.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(this.bean.picurl)) {
                // Splitting "a.jpg,b.jpg,c.jpg" gives three entries. The null check below handles
                // arraytolist returning null.
                imageList = CommonUtil.arraytolist(this.bean.picurl.split(","), null);
                if (imageList == null) {
                    imgForum.setVisibility(View.GONE);
                } else {
                    imgForum.setVisibility(View.VISIBLE);
                    // Worked example: three pictures give size 3, the first is shown and the label
                    // reads "2图".
                    if (imageList.size() > 1) {
                        //多图：显示第一张，并加多图标志 "剩余图片数+图"
                        imgForum.setVisibility(View.VISIBLE);
                        GlideUtils.adjustViewAutoHeightImage(imageList.get(0), imgForum, R.color.color_105, new GlideUtils.BitmapCallBack() {
                            @Override
                            public void resultBitmap(Bitmap bitmap) {
                                // Both sides are cast to float so the ratio keeps its fraction. A
                                // 1200 wide, 2000 high bitmap gives 1.67, above 1.5, so the height
                                // is fixed. A 1000 by 1400 bitmap gives 1.4 and keeps the loaded
                                // height. Integer division would yield 1 for both.
                                if (((float)bitmap.getHeight() / (float)bitmap.getWidth()) > 1.5) {
                                    // The cast needs imgForum's parent to be a RelativeLayout; any
                                    // other parent fails with ClassCastException.
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgForum.getLayoutParams();
                                    // The height is in pixels: on a 1080 pixel wide screen the
                                    // view becomes 1056 high.
                                    layoutParams.height = ViewUtils.getScreenWidth(getContext()) - 24;
                                    imgForum.setLayoutParams(layoutParams);
                                    // CENTER_CROP fills the fixed box and trims the parts of the
                                    // tall bitmap that fall outside it.
                                    imgForum.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }
                            }
                        });
                        // The count label is shown only here; it is hidden before the branches.
                        tvMoreImgNumber.setText((imageList.size() - 1) + "图");
                        tvMoreImgNumber.setVisibility(View.VISIBLE);
                    } else if (imageList.size() == 1) {
                        //单图展示
                        //高宽比大于1.5时固定高度并居中裁切，否则自适应高度
                        imgForum.setVisibility(View.VISIBLE);
                        // Uses the same tall-picture rule as the several-picture branch, but no
                        // count label is shown.
                        GlideUtils.adjustViewAutoHeightImage(imageList.get(0), imgForum, R.color.color_105, new GlideUtils.BitmapCallBack() {
                            @Override
                            public void resultBitmap(Bitmap bitmap) {
                                if (((float)bitmap.getHeight() / (float)bitmap.getWidth()) > 1.5) {
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgForum.getLayoutParams();
                                    layoutParams.height = ViewUtils.getScreenWidth(getContext()) - 24;
                                    imgForum.setLayoutParams(layoutParams);
                                    imgForum.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }
                            }
                        });
                    } else {
                        // Reached when the split leaves no entries. For example, picurl "," splits
                        // into an empty array, because trailing empty strings are dropped.
                        imgForum.setVisibility(View.GONE);
                    }
                }
            } else {
                // TextUtils.isEmpty treats both null and "" picurl as having no pictures.
                imgForum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Nine ids are routed here. The follow and like views arrive too but match no case below.
     */
    @OnClick({R.id.img_guanzhu_button, R.id.tv_guanzhu_button, R.id.img_forum, R.id.tv_desc, R.id.img_like,
            R.id.tv_like_count, R.id.img_comment, R.id.tv_comment_count, R.id.img_share})
    public void onViewClicked(View view) {
        // The ids are grouped so that the comment icon and count share one action, and the picture
        // and text share the detail action.
        switch (view.getId()) {
            case R.id.img_comment:
            case R.id.tv_comment_count:
                ToastUtil.toastCenter(getContext(), "评论");
                break;
            case R.id.img_forum:
            case R.id.tv_desc:
                ToastUtil.toastCenter(getContext(), "跳转详情");
                break;
            case R.id.img_share:
                ToastUtil.toastCenter(getContext(), "分享");
                break;
        }
    }
}
