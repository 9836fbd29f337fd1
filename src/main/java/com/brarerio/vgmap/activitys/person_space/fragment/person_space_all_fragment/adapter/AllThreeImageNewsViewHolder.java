/*
 * Fills a list row that shows a news entry, with a title and three thumbnails, from a
 * PersonSpaceAllBean.ListBean. bindData runs each time an item is bound to this holder. It
 * installs a row click listener that hands the item and its current adapter position to the shared
 * callback. It then sets the title, organisation name, time and images, hiding each widget whose
 * source field is empty. The creator name view is always hidden.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

public class AllThreeImageNewsViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean> {
    /**
     * Root view of the row, kept so bindData can attach the click listener to the whole row.
     */
    private View itemView;
    private PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_imgs)
    LinearLayout llImgs;

    /**
     * The adapter goes to SimpleViewHolder. callBack is stored to receive newsClick when the row
     * is tapped.
     */
    public AllThreeImageNewsViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> adapter, PersonSpaceAllAdapter.PersonSpaceAllCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.itemView = itemView;
    }

    @Override
    protected void bindData(PersonSpaceAllBean.ListBean item) {
        // The listener is replaced on every bind so it captures the current item.
        // getAdapterPosition is read at click time, so a row that has moved since binding reports
        // its current position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null) {
                    callBack.newsClick(item, getAdapterPosition());
                }
            }
        });

        //新闻标题
        if (TextUtils.isEmpty(item.title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(item.title);
        }

        //获取屏幕宽度
        int screenWidth = ViewUtils.getScreenWidth(getContext());
        //设置tvOrgName的最大宽度占屏幕宽度的一半
        tvOrgName.setMaxWidth(screenWidth/2);
        // Visibility is set in both branches because holders are reused: a row that hid the name
        // for one item must show it again for the next. The max width set above caps the name at
        // half the screen width, e.g. 540 px on a 1080 px screen.
        if (TextUtils.isEmpty(item.rbioname)) {
            tvOrgName.setVisibility(View.GONE);
        } else {
            tvOrgName.setVisibility(View.VISIBLE);
            tvOrgName.setText(item.rbioname);
        }

        // createtime is passed through TimeUtils.informationTime for display. An empty value hides
        // the view instead of showing blank text.
        if (TextUtils.isEmpty(item.createtime)) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtils.informationTime(item.createtime));
        }

        if (TextUtils.isEmpty(item.picurl)) {
            llImgs.setVisibility(View.GONE);
        } else {

            llImgs.setVisibility(View.VISIBLE);
            // picurl is converted by StringUtils.oldImgDataTransToNew into a list of
            // ImageVideoItem, with empty strings for the three extra arguments. A null result
            // hides the image row, just as an empty picurl does.
            List<ImageVideoItem> imageVideoItems = StringUtils.oldImgDataTransToNew(item.picurl, "", "", "");
            if (imageVideoItems != null) {
                // The first three entries fill imgOne, imgTwo and imgThree in order, each with
                // color_105 as its placeholder. This relies on the converted list holding at least
                // three entries.
                GlideUtils.displayImage(imgOne, imageVideoItems.get(0).picUrl, R.color.color_105);
                GlideUtils.displayImage(imgTwo, imageVideoItems.get(1).picUrl, R.color.color_105);
                GlideUtils.displayImage(imgThree, imageVideoItems.get(2).picUrl, R.color.color_105);
            } else {
                llImgs.setVisibility(View.GONE);
            }
        }

        //发布人
        tvCreateName.setVisibility(View.GONE);
    }
}
