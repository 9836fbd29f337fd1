/*
 * Shows one praise entry: publisher avatar, org name, praiser name, relative time, org logo, and a
 * red dot while the entry is unread. Tapping the org logo marks the entry read, asks the adapter
 * to redraw so the dot goes away, then opens an org page for the entry's rbiid.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_praise_list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgPariseListBean;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgPariseListViewHolder extends SimpleViewHolder<OrgPariseListBean.ListBean>{

    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.img_publish_logo)
    CircleImageView imgPublishLogo;
    @BindView(R.id.rel_img_logo)
    RelativeLayout relImgLogo;
    @BindView(R.id.tv_pariser)
    TextView tvPariser;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_pinglun)
    TextView tvPinglun;
    @BindView(R.id.img_red)
    ImageView imgRed;

    /**
     * The currently bound item; the logo listener is set only once in the constructor, so it reads
     * this field to act on whatever item the recycled row now shows.
     */
    private OrgPariseListBean.ListBean mData;

    /**
     * loosta values: the first shows the red dot, and the second is written when the entry is
     * opened.
     */
    private static final String IS_NEW_LIKED = "01";
    private static final String NO_LIKED = "00";

    public OrgPariseListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<OrgPariseListBean.ListBean> adapter) {
        super(itemView, adapter);

        imgOrgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changes the item object itself, so the next bind of this row sees it as read.
                mData.loosta = NO_LIKED;
                // The adapter may be null, and then only the page opens and the dot stays until
                // the row is bound again.
                if (adapter != null){
                    adapter.notifyDataSetChanged();
                }
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(),mData.rbiid);
            }
        });
    }

    @Override
    protected void bindData(OrgPariseListBean.ListBean data) {
        // Stored before any view is filled, so the click listener never acts on the previous item.
        this.mData = data;

        super.bindData(data);
        // A failed avatar load falls back to the default image; the org logo load below has no
        // fallback.
        Glide.with(getContext()).load(data.picsurl).error(R.mipmap.pre_default_image).into(imgPublishLogo);
        tvOrgname.setText(data.rbioname);
        tvPariser.setText(data.uname);
        tvNothing.setText("赞了"+"你的机构");
        tvCreateTime.setText(TimeUtils.informationTime(data.createtime));
        Glide.with(getContext()).load(data.rbilogosurl).into(imgOrgLogo);

        // Any loosta other than the unread value, including null, hides the dot.
        if (TextUtils.equals(data.loosta,IS_NEW_LIKED)){
            imgRed.setVisibility(View.VISIBLE);
        } else {
            imgRed.setVisibility(View.GONE);
        }


    }
}
