/*
 * Binds one call entry: avatar, author name, relative time, target name, description, a horizontal
 * thumbnail strip, like and comment counts, a new-item dot and the liked state of the like icon.
 * Click listeners are attached once in the constructor and read mData. bindData replaces mData on
 * every bind, so each click reports the item currently shown. Comment, like and delete taps go to
 * the callbacks passed in from OrgCallListAdapter, and an avatar tap opens PersonSpaceActivity for
 * the item's uid.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CallListBean;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgCallListViewHolder extends SimpleViewHolder<CallListBean.ListBean> {
    /**
     * A likeflg equal to this activates the like icon, and any other value, including null,
     * deactivates it.
     */
    public static final String HAS_PARISE = "00";
    public static final String NO_PRAISE = "01";
    /**
     * A reddot equal to this shows the new-item dot, and any other value hides it.
     */
    private static final String IS_NEW = "01";
    @BindView(R.id.v_visitor_new)
    View vVisitorNew;
    @BindView(R.id.img_visitor_pic)
    CircleImageView imgVisitorPic;
    @BindView(R.id.rl_user_pic)
    RelativeLayout rlUserPic;
    @BindView(R.id.tv_calls_name)
    TextView tvCallsName;
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;
    @BindView(R.id.tv_call_orgnames)
    TextView tvCallOrgnames;
    @BindView(R.id.tv_call_detail)
    TextView tvCallDetail;
    @BindView(R.id.recycler_img_call)
    RecyclerView recyclerImgCall;
    @BindView(R.id.rel_images)
    RelativeLayout relImages;
    @BindView(R.id.img_parise)
    ImageView imgParise;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.rl_praise)
    LinearLayout rlPraise;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_comment)
    LinearLayout rlComment;
    @BindView(R.id.tv_delete_call)
    ImageView tvDeleteCall;
    @BindView(R.id.rl_call_item)
    RelativeLayout rlCallItem;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;
    private rvLongClickListener rvLongClickListener;
    RelativeLayout.LayoutParams cardLayoutParams;
    private CallListBean.ListBean mData;
    NewCallDetailAdapter imageAdapter;

    private OrgCallListAdapter.PariseCallBack pariseCallBack;
    private OrgCallListAdapter.RecommentClickCallBack recommentClickCallBackS;

    /**
     * Receives taps on the delete icon, together with the shown item and its adapter position.
     */
    public interface rvLongClickListener {
        void rvClick(CallListBean.ListBean call, int pos);
    }

    public OrgCallListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CallListBean.ListBean> adapter,
                                 rvLongClickListener listener, OrgCallListAdapter.PariseCallBack pariseCallBack,
                                 OrgCallListAdapter.RecommentClickCallBack recommentClickCallBackS) {
        super(itemView, adapter);
        // Reads cardView right after super, so the super constructor must already have bound the
        // @BindView fields, or this line throws a NullPointerException.
        cardLayoutParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        this.rvLongClickListener = listener;
        this.pariseCallBack = pariseCallBack;
        this.recommentClickCallBackS = recommentClickCallBackS;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerImgCall.setLayoutManager(linearLayoutManager);
        rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the tap lands
                // while the list is being updated, and the callback receives that value unchanged.
                OrgCallListViewHolder.this.recommentClickCallBackS.gotoRecommentClick(mData, getAdapterPosition());
            }
        });
        rlPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrgCallListViewHolder.this.pariseCallBack.addPariseCall(mData, getAdapterPosition());
            }
        });
        tvDeleteCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvLongClickListener.rvClick(mData, getAdapterPosition());
            }
        });
        //进入个人空间
        imgVisitorPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mData.uid is read at tap time, so it comes from the item of the latest bind.
                PersonSpaceActivity.start(getContext(), mData.uid);
            }
        });

    }

    @Override
    protected void bindData(CallListBean.ListBean item) {
        super.bindData(item);
        // Kept for the click listeners, and it replaces the previous item when the holder is
        // recycled.
        this.mData = item;
        relImages.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(item.picsurl).into(imgVisitorPic);
        tvCallsName.setText(item.studentname);
        tvCallTime.setText(TimeUtils.informationTime(item.creatime));
        // Shows the target name in quotes inside a fixed Chinese phrase.
        tvCallOrgnames.setText("为\"" + item.rbioname + "\"打call");
        tvCallDetail.setText(item.descrip);
        //是否是新的
        if (TextUtils.equals(item.reddot, IS_NEW)) {
            vVisitorNew.setVisibility(View.VISIBLE);
        } else {
            vVisitorNew.setVisibility(View.GONE);
        }
        // A new NewCallDetailAdapter is made on each bind, so the strip reflects this item's URLs.
        // When cphoto is empty, the strip is hidden and keeps its previous adapter.
        if (!TextUtils.isEmpty(item.cphoto)) {
            recyclerImgCall.setVisibility(View.VISIBLE);
            String imageUrl = TextUtils.isEmpty(item.cphoto) ? item.csphoto : item.cphoto;
            imageAdapter = new NewCallDetailAdapter(item.rbioname, getContext(), imageUrl, NewCallDetailAdapter.CALL_IMAGE, item, getAdapterPosition());
            recyclerImgCall.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
        } else {
            recyclerImgCall.setVisibility(View.GONE);
        }

        RecyclerView.RecycledViewPool pool = recyclerImgCall.getRecycledViewPool();
        // Caps the spare thumbnail views of view type 0, the only type NewCallDetailAdapter uses,
        // at four.
        pool.setMaxRecycledViews(0, 4);
        recyclerImgCall.setRecycledViewPool(pool);
        tvPraise.setText(String.valueOf(item.likecnt));
        tvComment.setText(String.valueOf(item.comcnt));


        if (TextUtils.equals(item.likeflg, HAS_PARISE)) {
            imgParise.setActivated(true);
        } else {
            imgParise.setActivated(false);
        }
    }


}
