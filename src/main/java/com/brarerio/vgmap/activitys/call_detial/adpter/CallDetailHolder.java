/*
 * Binds one call-detail row: student name, time, optional description, a horizontal strip of photo
 * thumbnails and the avatar. The constructor sets up the strip's layout manager and the avatar
 * click once per holder. bindData refills every view for the current row. Long-presses on a
 * thumbnail go through CallDetailImageAdapter's callback into the rvLongClickListener passed in by
 * CallDetailAdapter, together with this row's position.
 */
package com.brarerio.vgmap.activitys.call_detial.adpter;

import android.content.Intent;
import android.support.annotation.Nullable;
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

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.call_detial.CallDetailActivity;
import com.brarerio.vgmap.activitys.call_detial.replay.CallDetailReplayActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NormalCallDetailListBean;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.TextViewUtil;

public class CallDetailHolder extends SimpleViewHolder<NormalCallDetailListBean.ListBean> {

    @BindView(R.id.img_user_logo)
    ImageView imgUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.recycler_img_call)
    RecyclerView recyclerImgCall;
    @BindView(R.id.img_replay)
    ImageView imgReplay;
    @BindView(R.id.lin_all)
    LinearLayout linAll;
    @BindView(R.id.lin_allIn)
    LinearLayout linAllIn;
    @BindView(R.id.rel_images)
    RelativeLayout relImages;

    String orgName;
    String callType;
    CallDetailImageAdapter imageAdapter;

    /**
     * This holds the row last bound; the avatar click listener reads it, so a click works only
     * after bindData has run.
     */
    private NormalCallDetailListBean.ListBean data;
    private rvLongClickListener rvLongClickListener;

    public CallDetailHolder(String orgName, String callType, View itemView, @Nullable CallDetailAdapter adapter, rvLongClickListener rvLongClickListener) {
        super(itemView, adapter);
        this.orgName = orgName;
        this.callType = callType;
        // The layout manager is set once here because the holder is reused, while the strip's
        // adapter is replaced on every bind.
        recyclerImgCall.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.adapter = adapter;
        this.rvLongClickListener = rvLongClickListener;
        imgUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonSpaceActivity.start(getContext(),data.uid);
            }
        });
    }

    @Override
    protected void bindData(NormalCallDetailListBean.ListBean data) {
        // The row is stored before anything else so the listeners attached below and in the
        // constructor see the current row.
        this.data = data;
        super.bindData(data);
        // The inner container's size is reset on every bind, so a recycled view always starts at
        // full width and content height.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linAllIn.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        linAllIn.setLayoutParams(lp);
        if (!TextUtils.isEmpty(data.studentname)) {
            tvName.setText(data.studentname);
        } else {
            tvName.setText("");
        }

        if (!TextUtils.isEmpty(data.descrip)) {
            tvDismiss.setVisibility(View.VISIBLE);
            // The description is converted with ToDBC and then passed through stringFilter before
            // it is shown.
            tvDismiss.setText(TextViewUtil.stringFilter(TextViewUtil.ToDBC(data.descrip)));
        } else {
            tvDismiss.setVisibility(View.GONE);
        }
        tvTime.setText(data.creatime);

        if (!TextUtils.isEmpty(data.cphoto)) {
            recyclerImgCall.setVisibility(View.VISIBLE);
            String images=TextUtils.isEmpty(data.cphoto)?data.csphoto:data.cphoto;

            // A new image adapter is built on each bind with this row's photo string, which
            // CallDetailImageAdapter splits on commas.
            imageAdapter = new CallDetailImageAdapter(orgName,getContext(), images, CallDetailImageAdapter.CALL_IMAGE, data, getAdapterPosition(), new CallDetailImageAdapter.CallLongtimeClick() {
                @Override
                public void rvLongClick(View view, NormalCallDetailListBean.ListBean data, int position) {
                    // The position is read at long-press time rather than at bind time, so it
                    // stays correct if rows move; the thumbnail index the image adapter supplies
                    // is not forwarded.
                    rvLongClickListener.rvClick(data, getAdapterPosition());
                }
            });
            recyclerImgCall.setAdapter(imageAdapter);
        } else {
            recyclerImgCall.setVisibility(View.GONE);
        }
        RecyclerView.RecycledViewPool pool = recyclerImgCall.getRecycledViewPool();
        // At most 4 spare thumbnail views of view type 0 are kept in the strip's recycled pool.
        pool.setMaxRecycledViews(0, 4);
        recyclerImgCall.setRecycledViewPool(pool);

        if (TextUtils.equals(callType, CallDetailActivity.ORG_DETIAL)) {
            imgReplay.setVisibility(View.GONE);
            imgReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看回复
                    Intent intent = new Intent(getContext(), CallDetailReplayActivity.class);
                    getContext().startActivity(intent);
                }
            });
        } else {
            imgReplay.setVisibility(View.GONE);
        }

        // The avatar's tag is compared with the new URL; when it differs, the placeholder is shown
        // first so a recycled row does not flash the previous person's picture while the new one
        // loads.
        String url=imgUser.getTag() instanceof String ? (String) imgUser.getTag() : null;
        if (!TextUtils.equals(data.picsurl,url)){
            imgUser.setImageResource(R.mipmap.pre_default_image);
        }
        // The image is always requested with the placeholder for both the loading and the error
        // state.
        BitmapUtil.setGlideImage(getContext(),data.picsurl,R.mipmap.pre_default_image,R.mipmap.pre_default_image,40,40,imgUser);


    }

    /**
     * Implemented by the screen that owns the list; it receives the row's bean and its adapter
     * position on a thumbnail long-press.
     */
    public interface rvLongClickListener {
        void rvClick(NormalCallDetailListBean.ListBean data, int position);
    }

}
