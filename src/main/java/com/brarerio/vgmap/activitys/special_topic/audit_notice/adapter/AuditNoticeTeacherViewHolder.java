/*
 * Fills one audit notice row for a teacher entry from an AuditNoticeBean.ListBean and opens the
 * media browser when a thumbnail is tapped. bindData writes every text, visibility and color, then
 * hands the picture part to makePicLoad, which parses the item's picture JSON into imageList and
 * shows up to three thumbnails plus a count. The click handlers read that shared imageList at tap
 * time, so they see whatever list makePicLoad stored last. View and color fields are filled by
 * AuditNoticeTeacherViewHolder_ViewBinding.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.special_topic.audit_notice.bean.AuditNoticeBean;
import com.brarerio.vgmap.activitys.special_topic.audit_notice.util.AuditNoticeUtil;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

public class AuditNoticeTeacherViewHolder extends SimpleViewHolder<AuditNoticeBean.ListBean> {
  @BindView(R.id.img_user_logo)
  ImageView imgUserLogo;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_subjects)
  TextView tvSubjects;
  @BindView(R.id.tv_signature)
  TextView tvSignature;
  @BindView(R.id.tv_introduction)
  TextView tvIntroduction;
  @BindView(R.id.tv_rbioname)
  TextView tvRbioname;
  @BindView(R.id.tv_audit_status)
  TextView tvAuditStatus;
  @BindView(R.id.tv_audit_content)
  TextView tvAuditContent;
  @BindView(R.id.img_one)
  ImageView imgOne;
  @BindView(R.id.img_video_play)
  ImageView imgVideoPlay;
  @BindView(R.id.rl_img_one)
  RelativeLayout rlImgOne;
  @BindView(R.id.img_two)
  ImageView imgTwo;
  @BindView(R.id.img_three)
  ImageView imgThree;
  @BindView(R.id.tv_more_img_number)
  TextView tvMoreImgNumber;
  @BindView(R.id.rl_img_three)
  RelativeLayout rlImgThree;
  @BindView(R.id.ll_imgs)
  LinearLayout llImgs;
  @BindView(R.id.ll_subjects)
  LinearLayout llSubjects;
  @BindView(R.id.tv_update_time)
  TextView tvUpdateTime;
  @BindView(R.id.view_title_red_dot)
  View viewTitleRedDot;
  /**
   * Resolved to a color int once during binding; the status text gets this when isStatusSuccess is
   * true and failStatusColor otherwise.
   */
  @BindColor(R.color.success_paid)
  int successStatusColor;
  @BindColor(R.color.red_like_num)
  int failStatusColor;
  /**
   * Parsed picture list of the last item whose picjson was non-empty; read by clickImagePosition.
   */
  private List<ImageVideoItem> imageList;

  public AuditNoticeTeacherViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<AuditNoticeBean.ListBean> adapter) {
    super(itemView, adapter);
  }

  @Override
  protected void bindData(AuditNoticeBean.ListBean data) {
    super.bindData(data);
    // With a null item only the base class binding runs, and the views keep their earlier content.
    if (data != null) {
      // Listeners are replaced on each bind; the three tappable slots map to indexes 0, 1 and 2 of
      // imageList.
      rlImgOne.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          clickImagePosition(0);
        }
      });

      imgTwo.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          clickImagePosition(1);
        }
      });

      rlImgThree.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          clickImagePosition(2);
        }
      });

      // GONE rather than INVISIBLE, so an empty time takes no space; otherwise the raw string is
      // formatted by TimeUtils.informationTime.
      if (TextUtils.isEmpty(data.updatetime)) {
        tvUpdateTime.setVisibility(View.GONE);
      } else {
        tvUpdateTime.setVisibility(View.VISIBLE);
        tvUpdateTime.setText(TimeUtils.informationTime(data.updatetime));
      }

      // With no logo URL the image view is reset to the placeholder color, so a recycled holder
      // never shows the previous item's logo.
      if (!TextUtils.isEmpty(data.logosurl)) {
        GlideUtils.displayImage(imgUserLogo, data.logosurl, R.color.color_107, 10);
      } else {
        imgUserLogo.setImageResource(R.color.color_107);
      }

      // Empty or null values are written as "" rather than skipped, so a recycled row never shows
      // text from the previous item; the signature, introduction, name and status text below
      // follow the same rule.
      if (TextUtils.isEmpty(data.title)) {
        tvTitle.setText("");
      } else {
        tvTitle.setText(data.title);
      }

      // Toggles the llSubjects container rather than tvSubjects itself.
      if (TextUtils.isEmpty(data.subjects)) {
        llSubjects.setVisibility(View.GONE);
      } else {
        llSubjects.setVisibility(View.VISIBLE);
        tvSubjects.setText(data.subjects);
      }


      if (TextUtils.isEmpty(data.signature)) {
        tvSignature.setText("");
      } else {
        tvSignature.setText(data.signature);
      }

      if (TextUtils.isEmpty(data.introduction)) {
        tvIntroduction.setText("");
      } else {
        tvIntroduction.setText(data.introduction);
      }

      if (TextUtils.isEmpty(data.rbioname)) {
        tvRbioname.setText("");
      } else {
        tvRbioname.setText(data.rbioname);
      }

      if (TextUtils.isEmpty(data.getStatusTypeHintStr())) {
        tvAuditStatus.setText("");
      } else {
        tvAuditStatus.setText(data.getStatusTypeHintStr());
      }

      // Any status for which isStatusSuccess is false gets failStatusColor.
      if (data.isStatusSuccess()) {
        tvAuditStatus.setTextColor(successStatusColor);
      } else {
        tvAuditStatus.setTextColor(failStatusColor);
      }

      // INVISIBLE keeps the dot's space in the layout, so showing or hiding it does not shift
      // neighbouring views.
      if (data.isHasRedsta()) {
        viewTitleRedDot.setVisibility(View.VISIBLE);
      } else {
        viewTitleRedDot.setVisibility(View.INVISIBLE);
      }

      if (TextUtils.isEmpty(data.content)) {
        tvAuditContent.setVisibility(View.GONE);
      } else {
        tvAuditContent.setVisibility(View.VISIBLE);
        tvAuditContent.setText(data.content);
      }

      //多张图片逻辑处理
      makePicLoad(data);
    }
  }

  /**
   * Chooses how many of the three thumbnail slots to show from the parsed list size; for example 5
   * images fill all three slots and show "5图", 3 fill them with the count INVISIBLE, 2 leave the
   * third slot INVISIBLE, and 1 hides the third slot and leaves the second INVISIBLE. Each branch
   * sets all three slot visibilities, so a recycled row does not keep the previous item's layout.
   */
  private void makePicLoad(AuditNoticeBean.ListBean data) {
    if (TextUtils.isEmpty(data.picjson)) {
      llImgs.setVisibility(View.GONE);
    } else {
      // A null or empty result is handled the same as missing JSON.
      imageList = AuditNoticeUtil.transPicJsonToList(data.picjson);
      if (imageList == null || imageList.isEmpty()) {  //如果解析不出来，就隐藏图片条目
        llImgs.setVisibility(View.GONE);
      } else {
        llImgs.setVisibility(View.VISIBLE);
        if (imageList.size() >= 3) {  //3张及以上
          rlImgThree.setVisibility(View.VISIBLE);
          imgTwo.setVisibility(View.VISIBLE);
          rlImgOne.setVisibility(View.VISIBLE);
          if (imageList.size() > 3) { //图片多于3张时 显示x等多张图
            tvMoreImgNumber.setVisibility(View.VISIBLE);
            tvMoreImgNumber.setText(imageList.size() + "图");
          } else {  //正好3张
            tvMoreImgNumber.setVisibility(View.INVISIBLE);
          }
          //赋值
          GlideUtils.displayImage(imgOne, imageList.get(0).picUrl, R.mipmap.pre_default_image);
          // Slots take the first three entries in list order; further images are only counted by
          // tvMoreImgNumber.
          GlideUtils.displayImage(imgTwo, imageList.get(1).picUrl, R.mipmap.pre_default_image);
          GlideUtils.displayImage(imgThree, imageList.get(2).picUrl, R.mipmap.pre_default_image);
        } else if (imageList.size() == 2) {  //2个图
          rlImgThree.setVisibility(View.INVISIBLE);
          imgTwo.setVisibility(View.VISIBLE);
          rlImgOne.setVisibility(View.VISIBLE);
          GlideUtils.displayImage(imgOne, imageList.get(0).picUrl, R.mipmap.pre_default_image);
          GlideUtils.displayImage(imgTwo, imageList.get(1).picUrl, R.mipmap.pre_default_image);
        } else if (imageList.size() == 1) {  //1个图
          rlImgThree.setVisibility(View.GONE);
          imgTwo.setVisibility(View.INVISIBLE);
          rlImgOne.setVisibility(View.VISIBLE);
          GlideUtils.displayImage(imgOne, imageList.get(0).picUrl, R.mipmap.pre_default_image);
        } else {
          llImgs.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Sends the whole list, serialized with Gson, plus the tapped index to MediaBrowerActivity; for
   * example tapping the second slot passes index 1.
   */
  private void clickImagePosition(int one) {
    // Nothing opens while imageList is null or empty.
    if (imageList != null && !imageList.isEmpty() && one <= imageList.size()) {
      MediaBrowerActivity.start(getContext(), new Gson().toJson(imageList), one);
    }
  }
}
