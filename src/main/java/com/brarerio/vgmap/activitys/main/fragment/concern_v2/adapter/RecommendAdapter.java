/*
 * Supplies the recommendation list, choosing a holder for each row: getItemViewType reads the
 * row's type code and onCreateViewHolder inflates the matching layout. The three callbacks are
 * stored at construction and handed to the holders so taps reach the host. The picture/video
 * holder also receives this adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.RecommendFirstBean;

public class RecommendAdapter extends SimpleRecyclerAdapter<RecommendFirstBean.ListBean> {
    private RecommendCallViewHolder.CallBack mCallBack;
    private RecommendPicVideoViewHolder.CallBack mPicVideocallBack;
    private RecommendHeaderViewHolder.CallBack mHeaderCallBack;
    public RecommendAdapter(RecommendCallViewHolder.CallBack callBack
            ,RecommendPicVideoViewHolder.CallBack picVideoBack
            ,RecommendHeaderViewHolder.CallBack headerBack){
       this.mCallBack=callBack;
       this.mPicVideocallBack=picVideoBack;
       this.mHeaderCallBack=headerBack;
    }

    @Override
    public SimpleViewHolder<RecommendFirstBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only view type 1 gets the picture/video holder, and every other value, in practice 2,
        // gets the call holder. For example, type "02" maps to 1 and builds the picture/video row,
        // while type "00" maps to 2 and builds the call row.
        return viewType == 1 ? new RecommendPicVideoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_pic_video, parent, false),this,mPicVideocallBack)
                :new RecommendCallViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_studen_call, parent, false),mCallBack);
    }

    /**
     * type 为 00 时用电话布局(2)，其余用图片/视频布局(1)
     */
    @Override
    public int getItemViewType(int position) {

        return TextUtils.equals(data.get(position).type,"00")?2:1;
    }
}
