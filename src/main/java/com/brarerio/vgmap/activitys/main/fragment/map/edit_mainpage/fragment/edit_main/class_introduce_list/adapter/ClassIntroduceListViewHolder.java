/*
 * Shows one course in the course list: logo, name, level, duration and a short description, each
 * falling back to a placeholder text when empty. The constructor keeps the delete and long-press
 * callbacks and the class count given by the adapter. bindData records the item in mData, and the
 * delete click and the long press on the whole row hand it back with the current adapter position.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean.CourseListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ClassIntroduceListViewHolder extends SimpleViewHolder<CourseListBean.ListBean> {

    @BindView(R.id.img_class_logo)
    ImageView imgClassLogo;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_classLevel_top)
    TextView tvClassLevelTop;
    @BindView(R.id.tv_classLevel_info)
    TextView tvClassLevelInfo;
    @BindView(R.id.tv_classLong_top)
    TextView tvClassLongTop;
    @BindView(R.id.tv_classLong_info)
    TextView tvClassLongInfo;
    @BindView(R.id.tv_classDetail_top)
    TextView tvClassDetailTop;
    @BindView(R.id.tv_classDetail_info)
    TextView tvClassDetailInfo;
    @BindView(R.id.ll_moveico)
    LinearLayout llMoveico;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;
    @BindView(R.id.tv_class_sum)
    TextView mTvClassSum;

    private int lastCount = 0;
    /**
     * Starts as an empty bean so that a click before the first bind passes a non-null item.
     */
    private CourseListBean.ListBean mData = new CourseListBean.ListBean();
    private DelClickCallBack callBack;
    private LongClickCallBack longClickCallBack;

    public interface DelClickCallBack {
        void delClick(CourseListBean.ListBean data, int index);
    }

    public interface LongClickCallBack {
        void longClick(CourseListBean.ListBean data, int index, ClassIntroduceListViewHolder handler);
    }
    /**
     * Class count copied from the adapter at creation; it is not refreshed when the adapter's
     * value changes later.
     */
    private int nowClassSum;

    public ClassIntroduceListViewHolder(View itemView,
                                        @Nullable SimpleRecyclerAdapter<CourseListBean.ListBean> adapter,
                                        DelClickCallBack delClickCallBack,
                                        LongClickCallBack lcb,
                                        int nowClassSum) {
        super(itemView, adapter);
        this.nowClassSum = nowClassSum;
        this.lastCount = adapter.getItemCount() - 1;
        this.callBack = delClickCallBack;
        this.longClickCallBack = lcb;
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.delClick(mData, getAdapterPosition());
            }
        });

        // The long press covers the whole row and passes this holder along; returning false leaves
        // the event unconsumed.
        relAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickCallBack.longClick(mData, getAdapterPosition(), ClassIntroduceListViewHolder.this);
                return false;
            }
        });
    }

    @Override
    protected void bindData(CourseListBean.ListBean data) {
        super.bindData(data);

        mData = data;

        // Only the first adapter position prepares the count text, "课程·" followed by nowClassSum,
        // and the label stays hidden in both branches.
        if(getAdapterPosition() == 0){
            mTvClassSum.setVisibility(View.GONE);
            mTvClassSum.setText("课程·" +nowClassSum);
        }else{
            mTvClassSum.setVisibility(View.GONE);
        }

        // If the logo load fails, the default image is shown instead; centerCrop scales the logo
        // to fill the view.
        Glide.with(getContext())
                .load(data.logourl)
                .error(R.mipmap.pre_default_image)
                .centerCrop()
                .into(imgClassLogo);


        // Name, level and duration each show the placeholder "暂无" when the field is null or empty.
        if (TextUtils.isEmpty(data.name)) {
            tvClassName.setText("暂无");
        } else {
            tvClassName.setText(data.name);
        }

        // The description prefers introduction. Without it, picviddesc is parsed as a JSON string
        // array only if it starts with '[' and ends with ']', and its first element is shown. E.g.
        // ["Warm-up","Stretch"] shows Warm-up, while "[]", "[null]", unbracketed text or malformed
        // JSON all fall back to the placeholder.
        if (TextUtils.isEmpty(data.introduction)) {
            String grzz = data.picviddesc;
            String[] str = null;
            if (!TextUtils.isEmpty(grzz) && (grzz.startsWith("[") && (grzz.endsWith("]")))) {
                try {
                    str = new Gson().fromJson(grzz, String[].class);
                } catch (JsonSyntaxException e) {
                    str = null;//设置为空，如果不能转成数组，描述也为空
                }

            }

            if (str != null && str.length >= 1 && !TextUtils.isEmpty(str[0])) {
                tvClassDetailInfo.setText(str[0]);
            } else {
                tvClassDetailInfo.setText("暂无");
            }
        } else {
            tvClassDetailInfo.setText(data.introduction);
        }

        if (TextUtils.isEmpty(data.difficulty)) {
            tvClassLevelInfo.setText("暂无");
        } else {

            tvClassLevelInfo.setText(data.difficulty);
        }

        if (TextUtils.isEmpty(data.duration)) {
            tvClassLongInfo.setText("暂无");
        } else {
            tvClassLongInfo.setText(data.duration);
        }
    }
}
