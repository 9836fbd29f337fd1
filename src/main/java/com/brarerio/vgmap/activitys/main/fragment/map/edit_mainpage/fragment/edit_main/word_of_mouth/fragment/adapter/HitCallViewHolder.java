/*
 * Shows one call entry in a list: bindData fills the avatar, name, time, organisation line, text,
 * new-item dot, optional photo strip, like and comment counts, and sets the card's margins by
 * position. Clicks on the comment area, the like area and the delete icon go to three callbacks
 * handed in through the constructor. Each callback gets the item stored by the latest bindData and
 * the holder's current adapter position. Because RecyclerView reuses holders, bindData sets each
 * toggled state in both branches, so nothing carries over from the previous item.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.adapter.NewCallDetailAdapter;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CallListBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class HitCallViewHolder extends SimpleViewHolder<CallListBean.ListBean>{


    private static final String IS_NEW="01";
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
    /**
     * Photo-strip adapter, rebuilt on every bind that has a cphoto; when the strip is hidden it
     * keeps whatever adapter the previous item left.
     */
    HitCallDetailAdapter detailAdapter;
    private rvLongClickListener rvLongClickListener;
    private HitCallAdapter.PariseCallBack pariseCallBack;
    private HitCallAdapter.RecommentClickCallBack recommentClickCallBackS;
    /**
     * Item from the latest bindData, null until the first bind; the listeners read this field at
     * click time instead of capturing a value, so they report the item currently shown.
     */
    private CallListBean.ListBean mData;
    RelativeLayout.LayoutParams cardLayoutParams;

    /**
     * Last adapter index at construction time (9 for ten items); it is not refreshed as the list
     * changes.
     */
    private int lastCount;
    public HitCallViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CallListBean.ListBean> adapter,rvLongClickListener rvLongClickListener,HitCallAdapter.PariseCallBack pariseCallBack,HitCallAdapter.RecommentClickCallBack recommentClickCallBackS) {
        super(itemView, adapter);
        lastCount=adapter.getItemCount()-1;
        cardLayoutParams= (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        this.rvLongClickListener=rvLongClickListener;
        this.pariseCallBack=pariseCallBack;
        this.recommentClickCallBackS=recommentClickCallBackS;
        // Horizontal layout so a call's photos scroll sideways in one row; it is set once here
        // because the manager survives rebinds.
        recyclerImgCall.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so it reflects moves since the bind;
                // RecyclerView returns NO_POSITION (-1) while an update is pending.
                HitCallViewHolder.this.recommentClickCallBackS.gotoRecommentClick(mData,getAdapterPosition());
            }
        });
        rlPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HitCallViewHolder.this.pariseCallBack.addPariseCall(mData,getAdapterPosition());
            }
        });
        tvDeleteCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            HitCallViewHolder.this.rvLongClickListener.rvClick(mData,getAdapterPosition());
            }
        });
    }
    public static final String HAS_PARISE="00";   //已经赞过了
    public static final String NO_PRAISE="01";   //未赞
    @Override
    protected void bindData(CallListBean.ListBean data) {
        super.bindData(data);
        mData = data;
        // Only the first row gets a 12dp top margin and the others get 6dp, so with 6dp bottoms
        // adjacent cards sit 6+6=12dp apart, the same gap as above the first card. Both branches
        // set all four margins, otherwise a reused holder would keep the first row's top margin.
        if (getAdapterPosition()==0){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)cardView.getLayoutParams();
            params.setMargins(ViewUtils.dip2px(getContext(),12),ViewUtils.dip2px(getContext(),12),ViewUtils.dip2px(getContext(),12),ViewUtils.dip2px(getContext(),6)); //set margins
        }else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)cardView.getLayoutParams();
            params.setMargins(ViewUtils.dip2px(getContext(),12),ViewUtils.dip2px(getContext(),6),ViewUtils.dip2px(getContext(),12),ViewUtils.dip2px(getContext(),6)); //set margins
        }
        relImages.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(data.picsurl).into(imgVisitorPic);
        tvCallsName.setText(data.studentname);// 昵称
        tvCallTime.setText(TimeUtils.informationTime(data.creatime));  //时间
        tvCallOrgnames.setText("为\""+data.rbioname+"\"打call");
        tvCallDetail.setText(data.descrip);
        // "01" is the same value as IS_NEW; any other value, null included, hides the dot with
        // GONE so it takes no space.
        if (TextUtils.equals(data.reddot,"01")){//是否是新的打call信息
            vVisitorNew.setVisibility(View.VISIBLE);
        }else {
            vVisitorNew.setVisibility(View.GONE);
        }
        // Photos show only when cphoto is non-empty; the strip then gets a new adapter built from
        // the organisation name, that URL, the CALL_IMAGE mode and the item with its position.
        if (!TextUtils.isEmpty(data.cphoto)){

            recyclerImgCall.setVisibility(View.VISIBLE);
            String imgUrl= TextUtils.isEmpty(data.cphoto)?data.csphoto:data.cphoto;
            detailAdapter=new HitCallDetailAdapter(data.rbioname,getContext(),imgUrl, NewCallDetailAdapter.CALL_IMAGE,data,getAdapterPosition());
            recyclerImgCall.setAdapter(detailAdapter);
            detailAdapter.notifyDataSetChanged();
        }else {
            recyclerImgCall.setVisibility(View.GONE);
        }

        RecyclerView.RecycledViewPool recycledViewPool =recyclerImgCall.getRecycledViewPool();
        // Keeps up to four recycled photo views of view type 0 in this strip's pool.
        recycledViewPool.setMaxRecycledViews(0,4);
        recyclerImgCall.setRecycledViewPool(recycledViewPool);


        // String.valueOf turns a numeric count into text, so setText shows the digits instead of
        // treating the number as a string resource id.
        tvPraise.setText(String.valueOf(data.likecnt));
        tvComment.setText(String.valueOf(data.comcnt));

        // "00" matches HAS_PARISE and activates the like icon; every other value resets it, so a
        // recycled holder does not keep the liked look.
        if (TextUtils.equals(data.likeflg,"00")){ //点赞标记  00是赞过了
            imgParise.setActivated(true);
        }else {
            imgParise.setActivated(false);
        }




    }



    /**
     * Receives the bound item and its adapter position; the delete icon calls it on a plain click,
     * not a long press.
     */
    public interface  rvLongClickListener{
        void rvClick(CallListBean.ListBean mData,int adapterPosition);
    }










}
