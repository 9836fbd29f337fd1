/*
 * Shows one service-category row in a list: bindData loads the logo URL into the image with Glide,
 * sets the name, and shows the introduction or the placeholder text "暂无" when it is empty. The
 * constructor reads the bound views, so they must already be attached by the base holder when the
 * long-click listener is installed on the row container. A long press reports the row's last bound
 * bean, its adapter position and this holder to the callback passed in by the adapter. The bean
 * field is shared between bindData, which writes it, and the listener, which reads it.
 */
package com.brarerio.vgmap.activitys.company.service_ship.fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class CompanySerciceViewHolder extends SimpleViewHolder<ClassListBean.ListBean> {


    @BindView(R.id.tv_class_sum)
    TextView mTvClassSum;
    @BindView(R.id.img_class_logo)
    ImageView mImgClassLogo;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.ll_moveico)
    LinearLayout mLlMoveico;
    @BindView(R.id.view_bottom)
    View mViewBottom;
    @BindView(R.id.rel_all)
    RelativeLayout mRelAll;

    /**
     * Starts as an empty bean so a long press before any bind still hands the callback a non-null
     * object; each bindData call replaces it.
     */
    private ClassListBean.ListBean mData = new ClassListBean.ListBean();

    private LongClickCallBack mLongClickCallBack;

    /**
     * 实例化条目的view
     *
     * @param itemView 条目视图
     * @param adapter  条目数据适配器
     */
    public CompanySerciceViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ClassListBean.ListBean> adapter
    ,LongClickCallBack longClickCallBack) {
        super(itemView, adapter);
        mLongClickCallBack=longClickCallBack;
        mRelAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reads mData and the position at press time, not at construction time, so a
                // recycled holder reports the item it currently shows.
                mLongClickCallBack.longClick(mData,getAdapterPosition(),CompanySerciceViewHolder.this);
                // Returning false reports the long press as not consumed, so the view's other
                // handling of the press still runs.
                return false;
            }
        });
    }

    @Override
    protected void bindData(ClassListBean.ListBean item) {
        super.bindData(item);
        mData=item;
        Glide.with(getContext())
                .load(item.logosurl)
                .into(mImgClassLogo);
        mTvClassName.setText(item.name);
        // Both null and "" count as empty here, so either one shows "暂无" instead of a blank line.
        if (TextUtils.isEmpty(item.introduction)){
            mTvDetail.setText("暂无");
        }else {
            mTvDetail.setText(item.introduction);
        }
    }

    public interface LongClickCallBack{
        void longClick(ClassListBean.ListBean listBean,int position,CompanySerciceViewHolder holder);
    }

}
