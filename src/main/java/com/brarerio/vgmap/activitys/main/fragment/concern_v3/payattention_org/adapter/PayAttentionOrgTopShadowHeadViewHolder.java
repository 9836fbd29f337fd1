/*
 * Header card at the top of the concern list that shows the current user's relationship counts and
 * reports taps on the card to the host. Which counts appear depends on the user's role, checked
 * through UserRepository each time bindData runs. The click listener is attached once in the
 * constructor and reads the item stored by the latest bindData call, so a tap always reports the
 * row that is currently bound.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.data.user.UserRepository;

public class PayAttentionOrgTopShadowHeadViewHolder extends SimpleViewHolder<ConcernBean.ListBean> {
    @BindView(R.id.tv_myorg_count)
    TextView mTvMyorgCount;
    @BindView(R.id.tv_mycredit_count)
    TextView mTvMycreditCount;
    @BindView(R.id.tv_creditme_count)
    TextView mTvCreditmeCount;
    @BindView(R.id.tv_myconcern_count)
    TextView mTvMyconcernCount;
    @BindView(R.id.img_arrow)
    ImageView mImgArrow;
    @BindView(R.id.cardview_info)
    RelativeLayout mCardviewInfo;
    /**
     * Item from the latest bindData call; the card's click listener reads it when tapped, so it is
     * null until the first bind.
     */
    private ConcernBean.ListBean mData;
    /**
     * Receiver for card taps, set once in the constructor.
     */
    public TopHeadClickCallBack topCallBack;

    public PayAttentionOrgTopShadowHeadViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ConcernBean.ListBean> adapter, TopHeadClickCallBack callBack) {
        super(itemView, adapter);
        this.topCallBack = callBack;
        // mCardviewInfo is used right after super, so the bound views must already be assigned
        // when the superclass constructor returns.
        mCardviewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the holder is built, so it
                // follows the holder after it moves or is recycled.
                topCallBack.topClick(mData, getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(ConcernBean.ListBean data) {
        super.bindData(data);
        mData = data;
        // Role checks run in order (normal, then org, then sale) and the first match wins, so a
        // user matching more than one role gets the normal layout.
        if(UserRepository.getInstance().isNormalIdenty()){
            mCardviewInfo.setVisibility(View.VISIBLE);
            mTvMyorgCount.setVisibility(View.VISIBLE);
            mTvMyorgCount.setVisibility(View.VISIBLE);

            // Each label reads as "text · count", e.g. a total of 3 is shown after the label as "
            // · 3".
            mTvMyorgCount.setText("我的关注" + " · " + data.stdAttentionTotal);
            mTvMycreditCount.setText("担保机构" + " · " + data.stdCreditTotal);
            // INVISIBLE rather than GONE keeps the unused slots' space, so the visible counts stay
            // in the same place in every role.
            mTvMyconcernCount.setVisibility(View.INVISIBLE);
            mTvCreditmeCount.setVisibility(View.INVISIBLE);

        }else if(UserRepository.getInstance().isOrgIdenty()){
            mCardviewInfo.setVisibility(View.VISIBLE);
            mTvMyorgCount.setVisibility(View.VISIBLE);
            mTvMycreditCount.setVisibility(View.VISIBLE);
            mTvCreditmeCount.setVisibility(View.VISIBLE);

            mTvMyorgCount.setText("我的机构" + " · " + data.myorgcnt);
            mTvMycreditCount.setText("我担保的" + " · " + data.mycrecnt);
            mTvCreditmeCount.setText("担保我的" + " · " + data.tomycrecnt);
            mTvMyconcernCount.setVisibility(View.INVISIBLE);

        }else if(UserRepository.getInstance().isSaleIdenty()){
            mCardviewInfo.setVisibility(View.VISIBLE);
            mTvMyorgCount.setVisibility(View.VISIBLE);
            mTvMyorgCount.setText("客户机构" + " · " + data.MyClientTotal);

            mTvMycreditCount.setVisibility(View.INVISIBLE);
            mTvCreditmeCount.setVisibility(View.INVISIBLE);
            mTvMyconcernCount.setVisibility(View.INVISIBLE);
        }else{
            // GONE removes the card and its space when none of the three role checks matches.
            mCardviewInfo.setVisibility(View.GONE);
        }

    }

    /**
     * Implemented by the host to handle taps on the header card; receives the bound item and its
     * adapter position.
     */
    public interface TopHeadClickCallBack {
        void topClick(ConcernBean.ListBean bean,int position);
    }
}
