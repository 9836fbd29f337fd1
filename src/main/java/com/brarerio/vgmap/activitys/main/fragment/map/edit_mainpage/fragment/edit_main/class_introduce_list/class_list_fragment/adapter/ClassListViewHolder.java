/*
 * Fills one course row from a ClassListBean.ListBean and reports long presses on the whole row.
 * bindData keeps the bound item in mData, so the long-press listener set up in the constructor
 * passes the row's current data, adapter position and holder to the LongClickCallBack. Empty text
 * fields show the placeholder 暂无 instead of blank text.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ClassListViewHolder extends SimpleViewHolder<ClassListBean.ListBean>{


    @BindView(R.id.tv_class_sum)
    TextView mTvClassSum;
    @BindView(R.id.img_class_logo)
    ImageView mImgClassLogo;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.img_delete)
    ImageView mImgDelete;
    @BindView(R.id.tv_classLevel_top)
    TextView mTvClassLevelTop;
    @BindView(R.id.tv_classLevel_info)
    TextView mTvClassLevelInfo;
    @BindView(R.id.tv_classLong_top)
    TextView mTvClassLongTop;
    @BindView(R.id.tv_classLong_info)
    TextView mTvClassLongInfo;
    @BindView(R.id.tv_classDetail_top)
    TextView mTvClassDetailTop;
    @BindView(R.id.tv_classDetail_info)
    TextView mTvClassDetailInfo;
    @BindView(R.id.ll_moveico)
    LinearLayout mLlMoveico;
    @BindView(R.id.view_bottom)
    View mViewBottom;
    @BindView(R.id.rel_all)
    RelativeLayout mRelAll;


    /**
     * Starts as an empty bean so a long press before the first bindData still passes a non-null
     * item; each bind replaces it.
     */
    private ClassListBean.ListBean mData = new ClassListBean.ListBean();

    private LongClickCallBack mLongClickCallBack;

    /**
     * mRelAll is used right after super, so the annotated views must already be bound by the time
     * super returns.
     */
    public ClassListViewHolder(View root, @Nullable SimpleRecyclerAdapter<ClassListBean.ListBean> adapter, LongClickCallBack longClickCallBack) {
        super(root, adapter);

        this.mLongClickCallBack = longClickCallBack;
        mRelAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mLongClickCallBack.longClick(mData,getAdapterPosition(),ClassListViewHolder.this);
                // Returning false leaves the long press unconsumed, so the row's normal click
                // handling may still follow.
                return false;
            }
        });
    }

    @Override
    protected void bindData(ClassListBean.ListBean data) {
        super.bindData(data);

        mData = data;

        if(getAdapterPosition() == 0){
            mTvClassSum.setVisibility(View.GONE);
        }else {
            mTvClassSum.setVisibility(View.GONE);
        }

        // Loads logourl into the logo, cropped to fill it; a failed load shows the default image.
        Glide.with(getContext())
                .load(data.logourl)
                .error(R.mipmap.pre_default_image)
                .centerCrop()
                .into(mImgClassLogo);

        if(TextUtils.isEmpty(data.name)){
            mTvClassName.setText("暂无");
        }else {
            mTvClassName.setText(data.name);
        }

        // The detail line prefers introduction, and only when it is empty is picviddesc read as a
        // JSON string array with its first entry shown. For example, picviddesc ["Beginner
        // guitar","v.mp4"] shows Beginner guitar, while text without surrounding brackets,
        // malformed JSON, an empty array or an empty first entry shows 暂无.
        if (TextUtils.isEmpty(data.introduction)){
            final String url = data.picviddesc;
            String[] list = null;

            if(!TextUtils.isEmpty(url) && url.startsWith("[") && url.endsWith("]")){
                try{
                    Gson gson = new Gson();
                    // The bracket check above only filters obvious non-arrays; a
                    // JsonSyntaxException from bad content is caught and treated as no list.
                    list = gson.fromJson(url,String[].class);
                }catch (JsonSyntaxException e){
                    list = null;
                }
            }

            if(list != null && list.length >= 1 && !TextUtils.isEmpty(list[0])){
                mTvClassDetailInfo.setText(list[0]);
            }else{
                mTvClassDetailInfo.setText("暂无");
            }

        }else {
            mTvClassDetailInfo.setText(data.introduction);
        }

        if(TextUtils.isEmpty(data.difficulty)){
            mTvClassLevelInfo.setText("暂无");
        }else {
            mTvClassLevelInfo.setText(data.difficulty);
        }

        if(TextUtils.isEmpty(data.duration)){
            mTvClassLongInfo.setText("暂无");
        }else {
            mTvClassLongInfo.setText(data.duration);
        }


    }

    public interface LongClickCallBack{
        void longClick(ClassListBean.ListBean data,int pos,ClassListViewHolder holder);
    }
}
