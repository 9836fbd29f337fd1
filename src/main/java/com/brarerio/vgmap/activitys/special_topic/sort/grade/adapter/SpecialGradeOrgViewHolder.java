/*
 * Draws one grade entry and turns taps on it into listener calls. bindData stores the entry, then
 * sets the visibility, colour and activated state of the clear-status box and the bottom divider,
 * and draws the five-star rating. Taps on a star or the clear-status box call GradeListener with
 * the adapter position and the stored entry; star taps also pass a count from 1 to 5. Views,
 * colours and the drawable are filled in by SpecialGradeOrgViewHolder_ViewBinding before bindData
 * can use them.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.grade.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialGradeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

//分档ViewHolder
public class SpecialGradeOrgViewHolder extends SimpleViewHolder<SpecialGradeBean.GradeInfoBean> {
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    /**
     * Holds the same five views as imgStar1 to imgStar5, in order, so index i is star i+1; setStar
     * relies on that order.
     */
    @BindViews({R.id.img_star1,R.id.img_star2,R.id.img_star3,R.id.img_star4,R.id.img_star5})
    ImageView[] imgArray;
    @BindView(R.id.img_star1)
    ImageView imgStar1;
    @BindView(R.id.img_star2)
    ImageView imgStar2;
    @BindView(R.id.img_star3)
    ImageView imgStar3;
    @BindView(R.id.img_star4)
    ImageView imgStar4;
    @BindView(R.id.img_star5)
    ImageView imgStar5;
    @BindView(R.id.ll_item_star)
    LinearLayout llItemStar;
    @BindView(R.id.ll_top_info)
    LinearLayout llTopInfo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.img_showmore)
    ImageView imgShowmore;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.rl_check_clear)
    RelativeLayout rlCheckClear;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindColor(R.color.color_102)
    int blackColor;
    @BindColor(R.color.color_109)
    int whiteColor;
    @BindDrawable(R.drawable.sel_grade_check)
    Drawable normalDrawable;

    /**
     * Fixed for the life of this holder, so rebinding it to another entry does not change it.
     */
    private boolean showRemark;
    private GradeListener mListener;

    /**
     * Entry from the latest bindData, passed back to the listener on a tap; it is null until the
     * first bind.
     */
    private SpecialGradeBean.GradeInfoBean mData;

    public SpecialGradeOrgViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SpecialGradeBean.GradeInfoBean> adapter
            , GradeListener mListener, boolean showRemark) {
        super(itemView, adapter);
        this.mListener = mListener;
        this.showRemark = showRemark;
    }

    @Override
    protected void bindData(SpecialGradeBean.GradeInfoBean data) {
        super.bindData(data);
        mData = data;

        tvRemark.setText(data.content);

        llRemark.setVisibility(showRemark ? View.VISIBLE : View.GONE);
        rlCheckClear.setVisibility(data.showTrue ? View.VISIBLE : View.GONE);
        // Hides the divider only under the last row. With 5 items, position 4 gets INVISIBLE,
        // which still takes up space, unlike GONE.
        viewBottom.setVisibility(getAdapterPosition() == adapter.getItemCount() - 1 ?
                View.INVISIBLE : View.VISIBLE);
        // The check icon, the white text and the activated box all use one test: the entry is not
        // clear and clearStatus is non-empty. For example, an empty clearStatus gives no icon,
        // black text and an inactive box.
        imgCheck.setVisibility(data.isClear() || TextUtils.isEmpty(data.clearStatus) ? View.GONE : View.VISIBLE);
        tvCheck.setTextColor(data.isClear() ? blackColor :
                TextUtils.isEmpty(data.clearStatus) ? blackColor : whiteColor);
        rlCheckClear.setActivated(!data.isClear() && !TextUtils.isEmpty(data.clearStatus));

        tvItemTitle.setText(data.title);
        // setStar only toggles the activated state, so setStarDrawable must first replace any
        // image that resetStart left from an earlier bind of this reused holder.
        if(data.isClear()){//已评级
            if(data.starCount==0){
                resetStart();
            }else {
                setStarDrawable();
                // Fractional counts round up: 2.3 becomes 3 and lights stars one to three.
                setStar((int) Math.ceil(data.starCount));
            }

        }else{//未评级
            //重置星级
            resetStart();
        }

    }

    @OnClick({R.id.img_star1, R.id.img_star2, R.id.img_star3, R.id.img_star4, R.id.img_star5,
            R.id.rl_check_clear, R.id.ll_remark})
    public void onViewClicked(View view) {

        // With no listener, taps do nothing. The count passed is the star's place, from 1 to 5.
        if (mListener != null) {
            switch (view.getId()) {
                case R.id.img_star1:
                    mListener.setItemStarCount(getAdapterPosition(), mData, 1);
                    break;
                case R.id.img_star2:
                    mListener.setItemStarCount(getAdapterPosition(), mData, 2);
                    break;
                case R.id.img_star3:
                    mListener.setItemStarCount(getAdapterPosition(), mData, 3);
                    break;
                case R.id.img_star4:
                    mListener.setItemStarCount(getAdapterPosition(), mData, 4);
                    break;
                case R.id.img_star5:
                    mListener.setItemStarCount(getAdapterPosition(), mData, 5);
                    break;
                case R.id.rl_check_clear:
                    mListener.changeItemCLearStatus(getAdapterPosition(), mData);
                    break;
            }
        }
    }

    /**
     * Swaps each star's image but leaves its activated flag as the last setStar left it.
     */
    private void resetStart(){
        for(int i=0;i<imgArray.length;i++){
            imgArray[i].setImageResource(R.mipmap.bukexuan);
        }
    }

    /**
     * Activates the first starCount stars and deactivates the rest; a count above 5 lights all
     * five.
     */
    private void setStar(int starCount){
        for(int i=0;i<imgArray.length;i++){
            if(i < starCount){
                imgArray[i].setActivated(true);
            }else{
                imgArray[i].setActivated(false);
            }
        }
    }

    private void setStarDrawable(){
        for(int i=0;i<imgArray.length;i++){
           imgArray[i].setImageResource(R.drawable.sel_grade_check);
        }
    }

    /**
     * Callback to the list owner: position is getAdapterPosition at the time of the tap, and data
     * is the bound entry.
     */
    public interface GradeListener {
        //修改星级count
        void setItemStarCount(int position, SpecialGradeBean.GradeInfoBean data, int count);

        //设置清除状态
        void changeItemCLearStatus(int position, SpecialGradeBean.GradeInfoBean data);
    }
}
