/*
 * Shows one of five picture strips for an organisation: the advertising wall, or the course,
 * charge, organisation or student introduction, chosen by the type string passed to the
 * constructor. The constructor turns that type's comma-separated image field into imageUrls and
 * parses the matching video and caption fields as JSON arrays. A wall without pictures falls back
 * to four bundled images. onBindViewHolder loads each picture, shows a play icon where a video URL
 * exists, and wires a tap that opens PhotoVideoBrowserActivity with the whole list. imageUrls,
 * videoUrls, descriptions and defaultImageIds are all read by cell index, so position n uses entry
 * n of each.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;

public class RecyclerOrgImageAdapter extends RecyclerView.Adapter<RecyclerOrgImageAdapter.ViewHolder> {
    private OrgDetailBean orgDetailBean;
    /**
     * Picture URLs, one per cell. This stays null only for a wall without pictures, in which case
     * defaultImageIds drives the list.
     */
    String[] imageUrls;
    /**
     * Video URLs indexed like imageUrls; an entry that is empty, "null" or "undefined" means that
     * picture has no video.
     */
    String[] videoUrls;
    private Context context;
    /**
     * Per-picture captions parsed from a JSON array; null when the field is absent or cannot be
     * parsed.
     */
    String[] descriptions;
    String imageType;
    /**
     * The constructor fills the adapter only for WALL_IAMGE, COURSE_IMAGE, CAHGE_IAMGE, ORG_IAMRG
     * and STUDENT_IMAGE; for any other type, imageUrls and defaultImageIds both stay null.
     */
    public static final String WALL_IAMGE = "wallimg";
    public static final String CALL_IMAGE = "callimg";
    public static final String STUDENT_IMAGE = "student";
    public static final String ORG_IAMRG = "orgimg";
    public static final String CAHGE_IAMGE = "charge";
    public static final String COURSE_IMAGE = "course";
    int[] defaultImageIds;

    public RecyclerOrgImageAdapter(Context context, OrgDetailBean orgDetailBean, String type) {
        this.orgDetailBean = orgDetailBean;
        this.imageType = type;
        if (TextUtils.equals(type, WALL_IAMGE)) {
            // The check reads rbipicurl. When it has text, the cell URLs are taken from
            // advertisingwall split on commas; otherwise the four bundled images are used and
            // imageUrls stays null.
            if (!TextUtils.isEmpty(orgDetailBean.info.rbipicurl)) {
                imageUrls = orgDetailBean.info.advertisingwall.split(",");
            } else {
                defaultImageIds = new int[]{R.mipmap.img1, R.mipmap.img2, R.mipmap.img3, R.mipmap.img4};
            }
            if (!TextUtils.isEmpty(orgDetailBean.info.video)) {
                // The video field holds a JSON array of strings that Gson turns into one entry per
                // picture.
                videoUrls = new Gson().fromJson(orgDetailBean.info.video, String[].class);
            } else {
                // Without a video field, an array of nulls the length of imageUrls keeps index
                // lookups in range; a wall using default images gets an empty array.
                if (imageUrls != null) {
                    videoUrls = new String[imageUrls.length];
                } else {
                    videoUrls = new String[0];
                }
            }

        } else if (TextUtils.equals(type, COURSE_IMAGE)) {
            // String.split drops trailing empty strings, so "a.jpg,b.jpg," yields two URLs and two
            // cells.
            imageUrls = orgDetailBean.info.rbicourseintroductionpicurl.split(",");

            if (!TextUtils.isEmpty(orgDetailBean.info.rbicourseintroductionvideo)) {
                videoUrls = new Gson().fromJson(orgDetailBean.info.rbicourseintroductionvideo, String[].class);
            } else {
                if (imageUrls != null) {
                    videoUrls = new String[imageUrls.length];
                } else {
                    videoUrls = new String[0];
                }
            }
            // Captions come as a JSON array matched to pictures by index. If Gson cannot parse the
            // value, descriptions is set to null instead of the exception leaving the constructor.
            if (!TextUtils.isEmpty(orgDetailBean.info.rbicourseintroductionpicurldesc)){
                try{
                    descriptions = new Gson().fromJson(orgDetailBean.info.rbicourseintroductionpicurldesc, String[].class);
                }catch (Exception e){
                    descriptions = null;
                }
            }
        } else if (TextUtils.equals(type, CAHGE_IAMGE)) {
            // Same steps as the course branch, reading the charge introduction fields.
            imageUrls = orgDetailBean.info.rbitollintroductionpicurl.split(",");

            if (!TextUtils.isEmpty(orgDetailBean.info.rbitollintroductionvideo)) {
                videoUrls = new Gson().fromJson(orgDetailBean.info.rbitollintroductionvideo, String[].class);
            } else {
                if (imageUrls != null) {
                    videoUrls = new String[imageUrls.length];
                } else {
                    videoUrls = new String[0];
                }
            }
            if (!TextUtils.isEmpty(orgDetailBean.info.rbitollintroductionpicurldesc)){
                try{
                    descriptions = new Gson().fromJson(orgDetailBean.info.rbitollintroductionpicurldesc, String[].class);
                }catch (Exception e){
                    descriptions = null;
                }
            }
        } else if (TextUtils.equals(type, ORG_IAMRG)) {
            // Same steps, reading the organisation introduction fields.
            imageUrls = orgDetailBean.info.rbiintroductionpicurl.split(",");

            if (!TextUtils.isEmpty(orgDetailBean.info.rbiintroductionvideo)) {
                videoUrls = new Gson().fromJson(orgDetailBean.info.rbiintroductionvideo, String[].class);
            } else {
                if (imageUrls != null) {
                    videoUrls = new String[imageUrls.length];
                } else {
                    videoUrls = new String[0];
                }
            }
            if (!TextUtils.isEmpty(orgDetailBean.info.rbiintroductionpicurldesc)){
                try{
                    descriptions = new Gson().fromJson(orgDetailBean.info.rbiintroductionpicurldesc, String[].class);
                }catch (Exception e){
                    descriptions = null;
                }
            }
        }else if (TextUtils.equals(type,STUDENT_IMAGE)){

            // Same steps, reading the student introduction fields.
            imageUrls = orgDetailBean.info.rbistuintroductinopicurl.split(",");

            if (!TextUtils.isEmpty(orgDetailBean.info.rbistuintroductionvideo)) {
                videoUrls = new Gson().fromJson(orgDetailBean.info.rbistuintroductionvideo, String[].class);
            } else {
                if (imageUrls != null) {
                    videoUrls = new String[imageUrls.length];
                } else {
                    videoUrls = new String[0];
                }
            }
            if (!TextUtils.isEmpty(orgDetailBean.info.rbistuintroductionpicurldesc)){
                try{
                    descriptions = new Gson().fromJson(orgDetailBean.info.rbistuintroductionpicurldesc, String[].class);
                }catch (Exception e){
                    descriptions = null;
                }
            }
        }

        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (TextUtils.equals(imageType, WALL_IAMGE)) {
            view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_image_org, parent, false);
        } else {
            // Non-wall cells are inflated without a parent, so the layout_ attributes on the
            // item's root in the XML are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.recyclerview_course_charge_summary_img_item, null, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Only the non-wall caption gets a margin. The last picture's caption gets 20 dp below it
        // and all others get 0, which also clears a margin left on a recycled holder; with three
        // URLs, only position 2 gets 20 dp.
        if (!TextUtils.equals(imageType, WALL_IAMGE)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.desc.getLayoutParams();
            if (position == imageUrls.length - 1) {
                params.bottomMargin = ViewUtils.dip2px(context, 20);
            } else {
                params.bottomMargin = ViewUtils.dip2px(context, 0);
            }
            holder.desc.setLayoutParams(params);
        }

        if (imageUrls == null){//默认情况，无图片，显示默认的图片
            // defaultImageIds has four entries, matching the count getItemCount reports in this
            // case.
            holder.image.setImageDrawable(context.getResources().getDrawable(defaultImageIds[position]));
        }else {//有图片
            if (TextUtils.equals(imageType, WALL_IAMGE)) {
                // Wall pictures are requested at 300 by 300 pixels, with a placeholder shown while
                // they load.
                Glide.with(context).load(imageUrls[position]).placeholder(R.mipmap.pre_default_image).override(300, 300).into(holder.image);
                // The play icon is visible only when videoUrls has an entry at this position that
                // is not empty, "null" or "undefined". Every path sets the visibility, so a
                // recycled holder never keeps a stale icon.
                if (videoUrls.length > position) {
                    if (TextUtils.isEmpty(videoUrls[position])
                            || TextUtils.equals(videoUrls[position], "null")
                            || TextUtils.equals(videoUrls[position], "undefined")) {
                        holder.playIcon.setVisibility(View.GONE);
                    } else {
                        holder.playIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.playIcon.setVisibility(View.GONE);
                }
            } else {
                // The placeholder is set first so a recycled holder drops its previous picture
                // before BitmapUtil loads the new one.
                holder.image.setImageResource(R.mipmap.pre_default_image);
                BitmapUtil.loadIntoUseFitWidths(context,imageUrls[position],R.mipmap.pre_default_image,holder.image);
                // When descriptions is null or has no entry for this position, the caption's
                // visibility is left as it was.
                if (descriptions != null && position < descriptions.length){
                    if (descriptions[position] != null && !TextUtils.equals(descriptions[position],"")) {
                        holder.desc.setVisibility(View.VISIBLE);
                        holder.desc.setText(descriptions[position]);
                    }else {
                        holder.desc.setVisibility(View.GONE);
                    }
                }
                if (videoUrls.length > position) {
                    if (TextUtils.isEmpty(videoUrls[position])
                            || TextUtils.equals(videoUrls[position], "null")
                            || TextUtils.equals(videoUrls[position], "undefined")) {
                        holder.playIcon.setVisibility(View.GONE);
                    } else {
                        holder.playIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.playIcon.setVisibility(View.GONE);
                }
            }

        }
        // Default wall images get no tap handler; cells with real pictures open the browser.
        if (imageUrls != null) {
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> videolist = new ArrayList<String>();
                    Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                    // position is the bind-time value, captured because the parameter is final.
                    intent.putExtra("position", position);

                    if (orgDetailBean != null && orgDetailBean.info != null) {
                        if (!TextUtils.isEmpty(orgDetailBean.info.rbioname)) {
                            intent.putExtra("orgName",orgDetailBean.info.rbioname);
                        }
                    }

                    if (TextUtils.equals(imageType, WALL_IAMGE)) {
                        // For the wall, the browser's list is rebuilt from rbipicurl rather than
                        // imageUrls, and its description is walldescribe. The other types pass
                        // imageUrls and their raw JSON caption string.
                        String[] imagelist = orgDetailBean.info.rbipicurl.split(",");
                        intent.putExtra("describe",orgDetailBean.info.walldescribe);
                        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(imagelist, new ArrayList<String>()));
                    } else if (TextUtils.equals(imageType, COURSE_IMAGE)) {
                        intent.putExtra("describe",orgDetailBean.info.rbicourseintroductionpicurldesc);
                        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(imageUrls, new ArrayList<String>()));
                    } else if (TextUtils.equals(imageType, CAHGE_IAMGE)) {
                        intent.putExtra("describe",orgDetailBean.info.rbitollintroductionpicurldesc);
                        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(imageUrls, new ArrayList<String>()));
                    }else if (TextUtils.equals(imageType, ORG_IAMRG)){
                        intent.putExtra("describe",orgDetailBean.info.rbiintroductionpicurldesc);
                        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(imageUrls, new ArrayList<String>()));
                    }else if (TextUtils.equals(imageType,STUDENT_IMAGE)){
                        intent.putExtra("describe",orgDetailBean.info.rbistuintroductionpicurldesc);
                        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(imageUrls, new ArrayList<String>()));
                    }

                    // videoUrls is sent for every type, in the same index order as the pictures.
                    intent.putStringArrayListExtra("video", CommonUtil.arraytolist(videoUrls, videolist));

                    context.startActivity(intent);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A wall with no pictures shows the four defaults; otherwise there is one cell per URL.
        return imageUrls == null ? defaultImageIds.length : imageUrls.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image, playIcon;
        TextView desc;
        RelativeLayout videoLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_image_org);
            desc = (TextView) itemView.findViewById(R.id.tv_desc);
            playIcon = (ImageView) itemView.findViewById(R.id.im_play);
            videoLayout = (RelativeLayout) itemView.findViewById(R.id.rl_img_video);
        }
    }

}
