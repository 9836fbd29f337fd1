/*
 * Binds one month-selected post into a list row and routes the row's clicks. bindData fills in the
 * user, time, title, counts and follow state, then showMultiImage picks one of three media layouts
 * by image count: a single sized image, a three-column grid with a total label, or a two-image
 * grid. mData holds the item from the last bind, and every click handler reads it, so they act on
 * whatever was bound last. Follow, praise, share and full-text clicks go to the listener on
 * MonthSelectedAdapter. Image and detail clicks start activities directly.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.adapter;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.adapter.NewGridImageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.utils.ForumsUtils;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.bean.item.MonthSelectedItem;
import com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.MonthDynamicDetailActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicViewHolder extends SimpleViewHolder<MonthSelectedItem> {

    @BindView(R.id.img_multi_image_one)
    ImageView imgMultiImageOne;
    @BindView(R.id.img_multi_image_one_play_icon)
    ImageView imgMultiImageOnePlayIcon;
    @BindView(R.id.rl_multi_image_one)
    RelativeLayout rlMultiImageOne;
    @BindView(R.id.tv_img_count)
    TextView tvImgCount;
    @BindView(R.id.rv_multi_image)
    RecyclerView rvMultiImage;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_hasConcern)
    TextView tvHasConcern;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.lin_all)
    LinearLayout linAll;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.cl_bottom_btn)
    ConstraintLayout clBottomBtn;
    @BindView(R.id.rel_canClick)
    RelativeLayout relCanClick;
    @BindView(R.id.rel_outside)
    RelativeLayout relOutside;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    /**
     * Replaced on every bind. Handlers set up in the constructor read it at click time, not at
     * setup time.
     */
    private MonthSelectedItem mData;

    /**
     * Taken from relCanClick once, then resized in showMultiImage when a post has exactly two
     * images.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private NewGridImageAdapter mGridImageAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * The avatar and the user-info area both open the person space for the bound item's createUid.
     */
    public DynamicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<MonthSelectedItem> adapter) {
        super(itemView, adapter);
        initRvImage();

        imgUserLogo.setOnClickListener(new View.OnClickListener() {//个人空间
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(), mData.createUid);
            }
        });

        rlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(), mData.createUid);
            }
        });

    }

    private void initRvImage() {
        // The cast needs relCanClick to sit inside a RelativeLayout.
        layoutParams = (RelativeLayout.LayoutParams) relCanClick.getLayoutParams();
        // One three-column manager is made per holder and set again on every multi-image bind.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Each cell gets 2dp on every side, so neighbouring cells end up 4dp apart.
        int spacing = ViewUtils.dp2px(getContext(), 2f);
        rvMultiImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //2dp
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.top = spacing;
                outRect.bottom = spacing;
            }
        });
        ((SimpleItemAnimator) rvMultiImage.getItemAnimator()).setSupportsChangeAnimations(false);
        // The grid adapter belongs to this holder and is refilled with each bound item's images.
        mGridImageAdapter = new NewGridImageAdapter();
        rvMultiImage.setAdapter(mGridImageAdapter);
        rvMultiImage.setNestedScrollingEnabled(false);

        mGridImageAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ImageVideoItem>() {
            @Override
            public void onItemClick(ImageVideoItem data, int position) {
                // The whole imageList is passed as JSON along with the tapped cell's index. The
                // grid shows at most the first three images, so indices 0 to 2 line up with
                // imageList.
                MediaBrowerActivity.start(getContext(), new Gson().toJson(mData.imageList), position);
            }
        });
    }

    @Override
    protected void bindData(MonthSelectedItem data) {
        // Set first so that any click after this bind refers to this item.
        this.mData = data;

        GlideUtils.displayImage(imgUserLogo, data.userLogo, R.mipmap.pre_default_image);
        tvUserName.setText(data.userName);
        tvTime.setText(TimeUtils.informationTime(data.createTime));

        if (TextUtils.isEmpty(data.title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            // Measures the title, after ToDBC, as it would lay out in tvTitle. Past five lines it
            // is cut to fit five lines ending in "...全文". For example, a seven-line title shows
            // five lines, and tapping either span calls onClickItemComplete.
            Layout layout = TextViewUtil.makeTextLayout(getContext(), TextViewUtil.ToDBC(data.title), tvTitle);
            int shrinkLine = layout.getLineCount();
            if (shrinkLine > 5) {
                String str = TextViewUtil.tailorText(getContext(), TextViewUtil.ToDBC(data.title), "..." + "全文", 5, tvTitle) + "..." + "全文";
                TextViewUtil.setDynamicContent(tvTitle, str, new TextViewUtil.spannableCallBack() {
                    @Override
                    public void completeClick() {
                        ((MonthSelectedAdapter) adapter).listener.onClickItemComplete(mData, getAdapterPosition());
                    }

                    @Override
                    public void leftTextClick() {
                        ((MonthSelectedAdapter) adapter).listener.onClickItemComplete(mData, getAdapterPosition());
                    }
                });
            } else {
                tvTitle.setText(data.title);
            }
        }
        tvPraise.setText(data.praiseCount);
        tvPraise.setActivated(data.isPraise());
        tvComment.setText(data.commentCount);

        // Falls back to the app name when orgName is empty.
        tvOrgName.setText(!TextUtils.isEmpty(data.orgName) ? data.orgName : getContext().getText(R.string.app_name));

        // The follow control is hidden when the post belongs to the logged-in user.
        llAttention.setVisibility(TextUtils.equals(UserRepository.getInstance().getUid(), data.createUid) ? View.GONE : View.VISIBLE);
        if (data.isAttention()) {
            imgAdd.setVisibility(View.GONE);
            tvAttention.setVisibility(View.GONE);
            tvHasConcern.setVisibility(View.VISIBLE);
        } else {
            imgAdd.setVisibility(View.VISIBLE);
            tvAttention.setVisibility(View.VISIBLE);
            tvHasConcern.setVisibility(View.GONE);
        }

        // The holder is recycled, so every media view is hidden here first. showMultiImage then
        // shows only what the current item needs.
        rvMultiImage.setVisibility(View.GONE);
        rlMultiImageOne.setVisibility(View.GONE);
        tvImgCount.setVisibility(View.GONE);
        relCanClick.setVisibility(View.GONE);

        showMultiImage(data);
    }

    private void showMultiImage(MonthSelectedItem data) {
        // A null or empty imageList leaves all media hidden.
        if (data.imageList != null && !data.imageList.isEmpty()) {
            //只有一张图片
            if (data.imageList.size() == 1) {
                rlMultiImageOne.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams imageOneView = (RelativeLayout.LayoutParams) imgMultiImageOne.getLayoutParams();
                // getImageWidthHeight returns [width, height] for the view and is called once for
                // each.
                imageOneView.width = ForumsUtils.getImageWidthHeight(getContext(), data.imageList.get(0).width, data.imageList.get(0).height)[0];
                imageOneView.height = ForumsUtils.getImageWidthHeight(getContext(), data.imageList.get(0).width, data.imageList.get(0).height)[1];
                GlideUtils.displayImage(imgMultiImageOne, data.imageList.get(0).picUrl);
                imgMultiImageOnePlayIcon.setVisibility(data.imageList.get(0).isVideo() ? View.VISIBLE : View.GONE);
            } else {
                rvMultiImage.setVisibility(View.VISIBLE);
                int count = data.imageList.size();
                // Three or more images: the label shows the full count, such as "5图", while the
                // grid gets only a subList view of the first three.
                if (count >= 3) {
                    tvImgCount.setVisibility(View.VISIBLE);
                    tvImgCount.setText(count + "图");
                    rvMultiImage.setLayoutManager(gridLayoutManager);
                    mGridImageAdapter.setListData(data.imageList.subList(0, 3));
                    mGridImageAdapter.notifyDataSetChanged();
                } else {
                    if (count == 2) {
                        // Here count is 2. relCanClick is sized as one grid cell, (screen width −
                        // 32dp) / 3. On a 1080px screen at 3x density that is (1080 − 96) / 3 =
                        // 328px.
                        relCanClick.setVisibility(View.VISIBLE);
                        layoutParams.width = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32f)) / 3;
                        layoutParams.height = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 32f)) / 3;
                    } else {
                        relCanClick.setVisibility(View.GONE);
                    }
                    rvMultiImage.setLayoutManager(gridLayoutManager);
                    mGridImageAdapter.setListData(data.imageList);
                    mGridImageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @OnClick({R.id.img_user_logo, R.id.tv_user_name, R.id.ll_attention, R.id.rel_canClick, R.id.rl_multi_image_one, R.id.tv_org_name, R.id.tv_share, R.id.tv_praise,
            R.id.lin_all, R.id.rel_outside})
    public void onViewClicked(View view) {
        // Ids with no case below (user name, avatar, org name) do nothing here. The casts need the
        // adapter to be a MonthSelectedAdapter.
        switch (view.getId()) {
            case R.id.ll_attention:
                ((MonthSelectedAdapter) adapter).listener.onClickAttention(mData, getAdapterPosition());
                break;
            case R.id.rl_multi_image_one:
                // The single-image layout always opens the browser at index 0.
                MediaBrowerActivity.start(getContext(), new Gson().toJson(mData.imageList), 0);
                break;
            case R.id.lin_all:
            case R.id.rel_outside:
            case R.id.rel_canClick:
                // The card body, the outer area and the two-image overlay all open the detail page
                // for the post's postId.
                MonthDynamicDetailActivity.start(getContext(), mData.postId);
                break;
            case R.id.tv_praise:
                ((MonthSelectedAdapter) adapter).listener.onClickPraiseBtn(mData, getAdapterPosition());
                break;
            case R.id.tv_share:
                ((MonthSelectedAdapter) adapter).listener.onClickShare(mData, getAdapterPosition());
                break;
        }
    }

    /**
     * Implemented by the adapter's listener. itemPosition is the holder's getAdapterPosition() at
     * click time.
     */
    public interface DynamicItemListener {
        void onClickAttention(MonthSelectedItem data, int itemPosition);

        void onClickPraiseBtn(MonthSelectedItem data, int itemPosition);

        void onClickItemComplete(MonthSelectedItem data, int itemPosition);

        void onClickShare(MonthSelectedItem data, int itemPosition);
    }
}
