/*
 * Shows a comma-separated list of image URLs as a row of center-cropped thumbnails, each a quarter
 * of the usable screen width, and opens PhotoVideoBrowserActivity at the tapped image. The
 * constructor splits the URL string once. getItemCount and onBindViewHolder both index that array,
 * and each tap passes the whole array to the browser along with the tapped index and orgName.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.adapter;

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

public class NewCallDetailAdapter extends RecyclerView.Adapter<NewCallDetailAdapter.ViewHolder> {
    public static String CALL_IMAGE = "callimg";
    String orgName;
    private Context context;
    String imageType;
    int [] imageResIds;
    private String[] imgUrl;
    private int position;
    private CallListBean.ListBean data;

    public NewCallDetailAdapter(String orgnames, Context context, String imgUrl, String imageType, CallListBean.ListBean data, int position) {
        // String.split drops trailing empty pieces, so "a,b," yields two URLs, not three, and this
        // array length becomes the item count.
        this.imgUrl=imgUrl.split(",");
        this.imageType=imageType;
        this.context = context;
        orgName = orgnames;
        imageResIds = new int[]{R.mipmap.img1, R.mipmap.img2, R.mipmap.img3, R.mipmap.img4};
        this.data=data;
        this.position=position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_call_detial_img,parent,false );
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Copied into a final local so the anonymous click listener can capture the index of this
        // bind.
        final int imageIndex=position;

        ViewGroup.LayoutParams layoutParams =  holder.imgImage.getLayoutParams();
        // Four cells share the screen width minus 56dp. If dp2px gives 168 px on a 1080 px wide
        // screen, each cell is (1080-168)/4 = 228 px wide.
        layoutParams.width=(ViewUtils.getScreenWidth(context)-ViewUtils.dp2px(context,56))/4 ;
        holder.imgImage.setLayoutParams(layoutParams);


        // Decodes at 300x300 and shows the default image both while loading and when the load
        // fails.
        Glide.with(context)
                .load(imgUrl[position])
                .centerCrop()
                .placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image)
                .override(300,300)
                .into(holder.imgImage);
        holder.imgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                intent.putExtra("position",imageIndex);
                intent.putExtra("orgName",orgName);
                // The browser receives every URL of this item, and the position extra tells it
                // which one to show first.
                intent.putStringArrayListExtra("list",CommonUtil.arraytolist(imgUrl,list));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return imgUrl==null?0:imgUrl.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgImage;
        public ViewHolder(View itemView) {
            super(itemView);
            imgImage=(ImageView)itemView.findViewById(R.id.img_image_org);
        }
    }

}
