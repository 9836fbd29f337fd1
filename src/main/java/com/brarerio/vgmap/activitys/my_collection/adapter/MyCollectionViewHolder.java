/*
 * Shows one collected entry in a list row: the publisher avatar, name and time, a title, an
 * optional picture with a play icon, and a bordered tag naming the kind of entry. Click listeners
 * are attached once in the constructor and read the holder's current entry and adapter position
 * only when tapped, so a reused row reports what it shows now. On each bind, setDefaultData first
 * resets the row, then every type setter runs in a fixed order and may overwrite the tag.
 */
package com.brarerio.vgmap.activitys.my_collection.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_collection.bean.CollectionListBean;
import com.brarerio.vgmap.activitys.my_collection.bean.CollectionListBean.CollectBean;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.SwipeItemLayout;
import com.brarerio.vgmap.weigets.TextViewBorder;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCollectionViewHolder extends SimpleViewHolder<CollectionListBean.CollectBean> {
    @BindView(R.id.img_publisher_logo)
    CircleImageView imgPublisherLogo;
    @BindView(R.id.tv_publisher)
    TextView tvPublisher;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_info_logo)
    ImageView imgInfoLogo;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.rel_img_content)
    RelativeLayout relImgContent;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.tv_collection_type)
    TextViewBorder tvCollectionType;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rel_delete)
    RelativeLayout relDelete;
    @BindView(R.id.sl_item)
    SwipeItemLayout slItem;
    /**
     * The entry last passed to bindData; the click listeners read this field at tap time instead
     * of capturing an entry.
     */
    private CollectBean mData;
    /**
     * Copied from the adapter at construction, so a later setCallBack on the adapter does not
     * reach this holder.
     */
    private CollectCallBack callBack;
    public MyCollectionViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CollectionListBean.CollectBean> adapter, CollectCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        // The listeners use the bound view fields right after super returns, so those fields must
        // already be set by then, or this line throws a NullPointerException.
        relDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects inserts or removals made since
                // the row was bound; the callback receives both the entry and that position.
                MyCollectionViewHolder.this.callBack.deleteClick(mData,getAdapterPosition());
            }
        });
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCollectionViewHolder.this.callBack.itemClick(mData,getAdapterPosition());
            }
        });

        imgPublisherLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps skip the callback and open the publisher's space directly, using the
                // entry's postcreateuid.
                PersonSpaceActivity.start(getContext(),mData.postcreateuid);
            }
        });
    }

    @Override
    protected void bindData(CollectionListBean.CollectBean data) {
        super.bindData(data);
        mData = data;
        // Must run before the type setters: it hides the tag and sets the title back to two lines,
        // because a reused holder may still show the previous entry's tag or line count.
        setDefaultData(data);
        //具体设置
        setOrgTypeView(data);
        // The setters are independent checks, not an else chain, so when more than one predicate
        // holds the last one wins; for example, an entry that is both a forums post and a course
        // ends with the tag 专题好课.
        setInfoTypeView(data);
        setShareTypeView(data);
        setReviewTypeView(data);
        setCallTypeView(data);
        setRecommendTypeView(data);
        setNearbyTopicTypeView(data);
        setNearbyDynamicTypeView(data);
        setForumsPostTypeView(data);
        setForumsImgtexTypeView(data);
        setMonthTypeView(data);
        setCourseTypeView(data);
    }

    /**
     * Implemented by the list's owner; both methods receive the tapped entry and its adapter
     * position at tap time.
     */
    public interface CollectCallBack {
        void deleteClick(CollectionListBean.CollectBean bean,int position);

        void itemClick(CollectionListBean.CollectBean bean,int position);
    }

    private void setDefaultData(CollectBean data) {
        // Hidden by default on every bind; only a matching type setter shows it again.
        tvCollectionType.setVisibility(View.GONE);
        GlideUtils.displayImage(imgPublisherLogo,data.postpicsurl, R.mipmap.pre_default_image);
        // A null or empty name falls back to a placeholder text, and the title two lines below
        // does the same.
        tvPublisher.setText(TextUtils.isEmpty(data.postuname) ? "暂无昵称" : data.postuname);
        tvTime.setText(TimeUtils.informationTime(data.createtime));
        tvInfoTitle.setText(TextUtils.isEmpty(data.title) ? "暂无内容" : data.title);
        // The play icon follows showVideo on its own, without checking whether a picture URL
        // exists.
        if (data.showVideo)
            imgPlay.setVisibility(View.VISIBLE);
        else
            imgPlay.setVisibility(View.GONE);

        // With no picture URL the image block is hidden and no image load is started.
        if(TextUtils.isEmpty(data.showPic)) {
            relImgContent.setVisibility(View.GONE);
        } else {
            GlideUtils.displayImage(imgInfoLogo,data.showPic, R.mipmap.pre_default_image);
            relImgContent.setVisibility(View.VISIBLE);
        }
        // Reset on every bind because the image-text setter raises the limit to 100 and holders
        // are reused.
        tvInfoTitle.setMaxLines(2);
    }

    //机构
    private void setOrgTypeView(CollectBean bean) {
        if(bean.isOrgType()) {
            tvCollectionType.setVisibility(View.VISIBLE);
            tvCollectionType.setText("机构");
        }
    }

    //资讯
    private void setInfoTypeView(CollectBean bean) {
        if(bean.isInfoType()) {
            tvCollectionType.setVisibility(View.VISIBLE);
            tvCollectionType.setText("资讯");
        }
    }

    //分享
    private void setShareTypeView(CollectBean bean) {
        if(bean.isShareType()) {
            tvCollectionType.setVisibility(View.VISIBLE);
            tvCollectionType.setText("分享");
        }
    }
    //点评
    private void setReviewTypeView(CollectBean bean) {
        if(bean.isReviewType()) {
            tvCollectionType.setVisibility(View.VISIBLE);
            tvCollectionType.setText("点评");
        }
    }
    //学员点赞打call
    private void setCallTypeView(CollectBean bean) {
        if(bean.isCallType()) {
            tvCollectionType.setVisibility(View.VISIBLE);
            tvCollectionType.setText("学员点赞打call");
        }
    }
    //推荐动态收藏
    private void setRecommendTypeView(CollectBean bean) {
        if(bean.isRecommendType()) {
            tvCollectionType.setVisibility(View.VISIBLE);
            tvCollectionType.setText("推荐动态收藏");
        }
    }

    // 附近话题类型收藏
    private void setNearbyTopicTypeView(CollectionListBean.CollectBean bean) {
        if(bean.isNearbyTopicType()) {
            tvCollectionType.setVisibility(View.VISIBLE);
            tvCollectionType.setText("附近话题收藏");
        }
    }

    // 附近动态类型收藏
    private void setNearbyDynamicTypeView(CollectionListBean.CollectBean bean) {
        if(bean.isNearbyDynamicType()) {
            tvCollectionType.setVisibility(View.VISIBLE);
            tvCollectionType.setText("附近动态收藏");
        }
    }

    // 论坛帖子
    private void setForumsPostTypeView(CollectionListBean.CollectBean bean) {
        // A forums entry gets the 帖子 tag only when it is also a post; image-text forum entries are
        // handled by the next setter.
        if(bean.isForumsType() && bean.isPost()) {
            tvCollectionType.setVisibility(View.VISIBLE);
            tvCollectionType.setText("帖子");
        }
    }

    // 论坛图文
    private void setForumsImgtexTypeView(CollectionListBean.CollectBean bean) {
        if(bean.isForumsType() && bean.isImgtex()) {
            tvCollectionType.setVisibility(View.VISIBLE);
            tvCollectionType.setText("图文");
            // Image-text entries show their full text, up to 100 lines, instead of the two-line
            // default; setDefaultData restores two lines on the next bind.
            tvInfoTitle.setMaxLines(100);
        }
    }

    // 专题月选
    private void setMonthTypeView(CollectionListBean.CollectBean bean){
        // Runs after the forum setters, so its label replaces theirs if both predicates hold.
        if (bean.isMonthType()){
            tvCollectionType.setVisibility(View.VISIBLE);
            tvCollectionType.setText("专题月选");
        }
    }

    // 专题好课
    private void setCourseTypeView(CollectionListBean.CollectBean bean){
        // Last in the bind order, so its tag replaces any earlier match.
        if (bean.isCourseType()){
            tvCollectionType.setVisibility(View.VISIBLE);
            tvCollectionType.setText("专题好课");
        }
    }
}
