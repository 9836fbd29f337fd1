/*
 * Shows a comma-separated list of photo URLs as square-cropped thumbnails, sized so four fit
 * across the screen. Tapping a thumbnail opens PhotoVideoBrowserActivity at that index with the
 * full URL list. A long-press is passed to the CallLongtimeClick callback along with the row bean
 * this adapter was built for. The URL list is split once in the constructor and is not changed
 * afterwards.
 */
package com.brarerio.vgmap.activitys.call_detial.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.bean.NormalCallDetailListBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;

public class CallDetailImageAdapter extends RecyclerView.Adapter<CallDetailImageAdapter.ViewHolder> {

    /**
     * This key is public and static but not final, so it can be reassigned from outside.
     */
    public static String CALL_IMAGE = "callimg";

    private Context context;
    int[] imageResIds;
    String orgName;
    private String[] imgUrl;
    private NormalCallDetailListBean.ListBean data;
    private CallLongtimeClick callLongtimeClick;
    /**
     * This is the owning row's position at construction; onBindViewHolder's parameter of the same
     * name hides it and refers to the thumbnail index.
     */
    private int position;
    String callType;

    public CallDetailImageAdapter(String orgName, Context context,
                                  String imgUrl,
                                  String callType,
                                  NormalCallDetailListBean.ListBean data,
                                  int position, CallLongtimeClick callLongtimeClick) {
        // String.split drops trailing empty parts, so "a,b," gives 2 URLs, while an empty string
        // still gives one empty entry.
        this.imgUrl = imgUrl.split(",");
        this.callType = callType;
        this.context = context;
        this.orgName = orgName;
        imageResIds = new int[]{R.mipmap.img1, R.mipmap.img2, R.mipmap.img3, R.mipmap.img4};
        this.data = data;
        this.position = position;
        this.callLongtimeClick = callLongtimeClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_call_detial_img, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        // Width is the screen minus 56dp, divided by 4. For example, on a 1080px screen at density
        // 3, 56dp is 168px, so each thumbnail is (1080 - 168) / 4 = 228px wide.
        params.width = (ViewUtils.getScreenWidth(context) - ViewUtils.dp2px(context, 56)) / 4;
        holder.imageView.setLayoutParams(params);
        Glide.with(context)
                .load(imgUrl[position])
                .centerCrop()
                .placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image)
                .override(300,300)
                .into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<String>();
                Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("orgName", orgName);
                // The full URL array is copied into a list so the browser can page through every
                // photo of this row, starting at the tapped index.
                list = CommonUtil.arraytolist(imgUrl, list);
                intent.putStringArrayListExtra("list", list);
                context.startActivity(intent);
            }
        });
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                callLongtimeClick.rvLongClick(holder.itemView, data, position);
                // Returning true consumes the long-press, so the tap handler above does not also
                // fire when the finger lifts.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return imgUrl == null ? 0 : imgUrl.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_image_org);
        }
    }

    public interface CallLongtimeClick {
        void rvLongClick(View view, NormalCallDetailListBean.ListBean data, int position);
    }
}
