/*
 * Shows the comma-separated image URLs of one item as a row of fixed-width thumbnails and opens
 * PhotoVideoBrowserActivity on the full URL list at the tapped index. The constructor splits the
 * URL string once, and each bind sizes, loads and wires one thumbnail from that array.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment.adapter;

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
import com.brarerio.vgmap.bean.CallListBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;

public class HitCallDetailAdapter extends RecyclerView.Adapter<HitCallDetailAdapter.ViewHolder> {
    private Context context;
    private String[] imgUrl;
    String callTag;
    String orgName;
    public static String CALL_IMAGE = "callimg";
    int[] placeholderIds;
    private CallListBean.ListBean data;
    private int position;
    public HitCallDetailAdapter(String tag, Context context, String orgImage,String callTag,CallListBean.ListBean data,int position) {
        // String.split drops trailing empty strings, so "a,b," gives two URLs, and the array's
        // length becomes the item count.
        imgUrl = orgImage.split(",");
        this.callTag = callTag;
        this.context = context;
        // The tag argument is what later reaches the browser as the orgName extra.
        this.orgName = tag;
        placeholderIds = new int[]{R.mipmap.img1, R.mipmap.img2, R.mipmap.img3, R.mipmap.img4};
        this.data = data;
        this.position = position;
    }




    @Override
    public HitCallDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_call_detial_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HitCallDetailAdapter.ViewHolder holder, final int position) {
        ViewGroup.LayoutParams lp = holder.imgOrgImage.getLayoutParams();
        // Four thumbnails share the screen width minus a 56dp reserve. On a 1080px screen where
        // 56dp comes to 168px, each is (1080-168)/4 = 228px wide.
        lp.width = (ViewUtils.getScreenWidth(context) - ViewUtils.dp2px(context, 56)) / 4;
        holder.imgOrgImage.setLayoutParams(lp);
        // override(300, 300) fixes the decoded size apart from the view width; centerCrop fills
        // the tile, and pre_default_image covers both loading and failure.
        Glide.with(context).load(imgUrl[position]).centerCrop().placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image)
                .override(300, 300).into(holder.imgOrgImage);
        holder.imgOrgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> pathlist = new ArrayList<>();
                Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                // This is the bind-time position parameter captured by the listener, not the field
                // set in the constructor, so the browser opens at the tapped thumbnail as long as
                // the list hasn't changed since binding.
                intent.putExtra("position", position);
                intent.putExtra("orgName", orgName);
                intent.putStringArrayListExtra("list", CommonUtil.arraytolist(imgUrl, pathlist));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null != imgUrl ? imgUrl.length : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgOrgImage;

        public ViewHolder(View view) {
            super(view);
            imgOrgImage = (ImageView) view.findViewById(R.id.img_image_org);
        }
    }
}
