/*
 * Shows one organisation card per list item and forwards taps on its sections to a caller-supplied
 * callback. The constructor wires seven click listeners once, and each one reads mData, which
 * bindData overwrites on every rebind, so a tap reports the item currently shown together with its
 * adapter position. bindData picks which section rows appear from the item's cate value and sets
 * the card's margins by whether it is the first row. It then fills each count either as a red
 * badge capped at 99 or as plain hint text. The itemSwitchClickCallback interface at the end lists
 * the seven tap events.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.findstudent_poster.CheckFindStudentPosterActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.TextShowMainView;

public class EditAppManyOrgsViewHolder extends SimpleViewHolder<SmallAppListBean.ListBean> {
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tv_branceCount)
    TextView tvBranceCount;
    @BindView(R.id.rel_topInfo)
    RelativeLayout relTopInfo;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
    @BindView(R.id.rel_validity)
    RelativeLayout relValidity;
    @BindView(R.id.tsm_orgManager)
    TextShowMainView tsmOrgManager;
    @BindView(R.id.tsm_visitorRecord)
    TextShowMainView tsmVisitorRecord;
    @BindView(R.id.card_oneOrg_view)
    CardView cardOneOrgView;
    @BindView(R.id.img_right_arrow)
    ImageView mImgRightArrow;
    @BindView(R.id.tsm_payAndloadPay)
    TextShowMainView tsmPayAndLoad;
    @BindView(R.id.tsm_classAndStore)
    TextShowMainView tsmClassAndStore;
    @BindView(R.id.tsm_waitForAsk)
    TextShowMainView tsmWaitForAsk;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.line_wfa)
    View lineWfa;
    @BindView(R.id.line_pay)
    View linePay;
    @BindView(R.id.line_course)
    View lineCourse;
    @BindView(R.id.tsm_serviceAndShip)
    TextShowMainView tsmServiceAndShip;
    @BindView(R.id.line_servic)
    View lineServic;

    /**
     * Item last passed to bindData, null until the first bind; every click listener reads it at
     * tap time.
     */
    private SmallAppListBean.ListBean mData;
    /**
     * Taken once from the constructor argument and never replaced; all seven listeners call
     * through it.
     */
    private itemSwitchClickCallback itemCallBack;

    public EditAppManyOrgsViewHolder(View root, @Nullable
            SimpleRecyclerAdapter<SmallAppListBean.ListBean> adapter, final itemSwitchClickCallback itemSwitchClickCallback) {
        super(root, adapter);
        this.itemCallBack = itemSwitchClickCallback;
        // Tapping the top info row asks the caller to switch organisations; bindData disables this
        // row when the item has a single branch, so the call then never fires.
        relTopInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCallBack.selectOrgsClick(mData, getAdapterPosition());
            }
        });
        // The remaining six listeners follow the same shape, each mapping one section row to its
        // own callback method.
        tsmOrgManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCallBack.selectManagerClick(mData, getAdapterPosition());
            }
        });
        tsmVisitorRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCallBack.selectVisitorClick(mData, getAdapterPosition());
            }
        });
        tsmPayAndLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCallBack.selectPayAndLoadClick(mData, getAdapterPosition());
            }
        });
        tsmWaitForAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCallBack.selectWaitForAskClick(mData, getAdapterPosition());
            }
        });
        tsmClassAndStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCallBack.selectClassAndStoreClick(mData, getAdapterPosition());
            }
        });
        tsmServiceAndShip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCallBack.selectServiceAndShipClick(mData, getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(final SmallAppListBean.ListBean data) {
        super.bindData(data);
        // Stored for the click listeners set up in the constructor.
        mData = data;
        // Only a cate equal to "S03" swaps the layout: the service row and its divider show, and
        // the wait, pay and class rows with their dividers hide; any other value, including null,
        // gives the reverse.
        if (TextUtils.equals(data.cate, "S03")) {
            tsmWaitForAsk.setVisibility(View.GONE);
            tsmClassAndStore.setVisibility(View.GONE);
            tsmPayAndLoad.setVisibility(View.GONE);
            lineCourse.setVisibility(View.GONE);
            linePay.setVisibility(View.GONE);
            lineWfa.setVisibility(View.GONE);
            tsmServiceAndShip.setVisibility(View.VISIBLE);
            lineServic.setVisibility(View.VISIBLE);
        } else {
            tsmWaitForAsk.setVisibility(View.VISIBLE);
            tsmPayAndLoad.setVisibility(View.VISIBLE);
            tsmClassAndStore.setVisibility(View.VISIBLE);
            lineCourse.setVisibility(View.VISIBLE);
            linePay.setVisibility(View.VISIBLE);
            lineWfa.setVisibility(View.VISIBLE);
            tsmServiceAndShip.setVisibility(View.GONE);
            lineServic.setVisibility(View.GONE);
        }
        // Only the first row gets the banner and a 12dp top margin; later rows use a 6dp top, and
        // every row has a 6dp bottom, so two neighbouring cards sit 6 + 6 = 12dp apart, matching
        // the 12dp sides.
        if (getAdapterPosition() == 0) { //顶部增加图片
            imgBanner.setVisibility(View.VISIBLE);
            // Tapping the banner starts CheckFindStudentPosterActivity.
            imgBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentAct = new Intent(v.getContext(), CheckFindStudentPosterActivity.class);
                    getContext().startActivity(intentAct);
                }
            });
            ((ViewGroup.MarginLayoutParams) cardOneOrgView.getLayoutParams())
                    .setMargins(ViewUtils.dip2px(getContext(), 12), ViewUtils.dip2px(getContext(), 12), ViewUtils.dip2px(getContext(),
                            12), ViewUtils.dip2px(getContext(), 6));
        } else {
            imgBanner.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) cardOneOrgView.getLayoutParams())
                    .setMargins(ViewUtils.dip2px(getContext(), 12), ViewUtils.dip2px(getContext(), 6), ViewUtils.dip2px(getContext(),
                            12), ViewUtils.dip2px(getContext(), 6));
        }
        // A null or empty name clears the text rather than leaving the previous item's name in
        // place.
        if (TextUtils.isEmpty(data.name)) {
            tvOrgname.setText("");
        } else {
            tvOrgname.setText(data.name);
        }
        // One branch shows the address with no arrow and a disabled top row; otherwise the arrow
        // shows and the text gives the branch total, so orgcnt 3 gives "分支机构总数:3".
        if (data.orgcnt == 1) {
            mImgRightArrow.setVisibility(View.GONE);
            tvBranceCount.setText(data.rbiaddress);
            relTopInfo.setEnabled(false);
        } else {
            mImgRightArrow.setVisibility(View.VISIBLE);
            relTopInfo.setEnabled(true);
            tvBranceCount.setText("分支机构总数:" + data.orgcnt);
        }
        // A zero admin count leaves the hint empty rather than showing "0".
        if (data.admcnt == 0) {
            tsmOrgManager.setRightHintTex("");
        } else {
            tsmOrgManager.setRightHintTex(data.admcnt + "");
        }
        // A positive rebviscnt wins: the hint is cleared and a red badge shows the count capped at
        // 99, so 150 shows as 99. Otherwise the badge hides and the hint joins viscnt and visnum,
        // so 4 and 9 give "4人/9次", or stays empty when viscnt is 0.
        if (data.rebviscnt > 0) {
            tsmVisitorRecord.setRightHintTex("");
            tsmVisitorRecord.setRightRedTextVis(View.VISIBLE);
            tsmVisitorRecord.setRightRedTextInteger(data.rebviscnt > 99 ? 99 : data.rebviscnt);
        } else {
            tsmVisitorRecord.setRightRedTextVis(View.GONE);
            if (data.viscnt == 0) {
                tsmVisitorRecord.setRightHintTex("");
            } else {
                tsmVisitorRecord.setRightHintTex(data.viscnt + "人/" + data.visnum + "次");
            }
        }
        // Same badge-or-hint rule as the visitor row, except that a zero count shows "0" instead
        // of an empty hint; the pay, class and service rows below follow this too.
        if (data.rebrecnt > 0) {
            tsmWaitForAsk.setRightHintTex("");
            tsmWaitForAsk.setRightRedTextVis(View.VISIBLE);
            tsmWaitForAsk.setRightRedTextInteger(data.rebrecnt > 99 ? 99 : data.rebrecnt);
        } else {
            tsmWaitForAsk.setRightRedTextVis(View.GONE);
            if (data.recnt == 0) {
                tsmWaitForAsk.setRightHintTex("0");
            } else {
                tsmWaitForAsk.setRightHintTex(data.recnt + "");
            }
        }
        if (data.rebbillcnt > 0) {
            tsmPayAndLoad.setRightHintTex("");
            tsmPayAndLoad.setRightRedTextVis(View.VISIBLE);
            tsmPayAndLoad.setRightRedTextInteger(data.rebbillcnt > 99 ? 99 : data.rebbillcnt);
        } else {
            tsmPayAndLoad.setRightRedTextVis(View.GONE);
            if (data.billcnt == 0) {
                tsmPayAndLoad.setRightHintTex("0");
            } else {
                tsmPayAndLoad.setRightHintTex(data.billcnt + "");
            }
        }

        if (data.rebccsum > 0) {
            tsmClassAndStore.setRightHintTex("");
            tsmClassAndStore.setRightRedTextVis(View.VISIBLE);
            tsmClassAndStore.setRightRedTextInteger(data.rebccsum > 99 ? 99 : data.rebccsum);
        } else {
            tsmClassAndStore.setRightRedTextVis(View.GONE);
            if (data.ccsum == 0) {
                tsmClassAndStore.setRightHintTex("0");
            } else {
                tsmClassAndStore.setRightHintTex(data.ccsum + "");
            }
        }

        // The badge adds rebrecurcnt and rebcomcnt, and the plain count adds recurcnt and comcnt,
        // so 2 and 5 give "7".
        int rebSerShip = data.rebrecurcnt + data.rebcomcnt;
        // The 99 cap applies to the summed badge value, so 80 and 40 show as 99.
        if (rebSerShip > 0) { //服务与物流
            tsmServiceAndShip.setRightHintTex("");
            tsmServiceAndShip.setRightRedTextVis(View.VISIBLE);
            tsmServiceAndShip.setRightRedTextInteger(rebSerShip > 99 ? 99 : rebSerShip);
        } else {
            tsmServiceAndShip.setRightRedTextVis(View.GONE);
            if ((data.recurcnt + data.comcnt) == 0) {
                tsmServiceAndShip.setRightHintTex("0");
            } else {
                tsmServiceAndShip.setRightHintTex((data.recurcnt + data.comcnt) + "");
            }
        }

        // A null or empty failuretime shows the fixed placeholder after the prefix instead of a
        // date.
        if (TextUtils.isEmpty(data.failuretime)) {
            tvValidity.setText("有效期至:暂无");
        } else {
            tvValidity.setText("有效期至:" + data.failuretime);
        }
        // The logo is reloaded from rbilogo on every bind, so a recycled row does not keep the
        // previous item's image.
        Glide.with(getContext())
                .load(data.rbilogo)
                .into(imgLogo);
    }

    /**
     * Each method is called from exactly one listener in the constructor with the bound item and
     * getAdapterPosition(); selectOrgsClick fires only while the top row is enabled.
     */
    public interface itemSwitchClickCallback {
        void selectOrgsClick(SmallAppListBean.ListBean mData, int position);

        void selectManagerClick(SmallAppListBean.ListBean mData, int position);

        void selectVisitorClick(SmallAppListBean.ListBean mData, int position);

        void selectPayAndLoadClick(SmallAppListBean.ListBean mData, int position);

        void selectWaitForAskClick(SmallAppListBean.ListBean mData, int position);

        void selectClassAndStoreClick(SmallAppListBean.ListBean mData, int position);

        void selectServiceAndShipClick(SmallAppListBean.ListBean mData, int position);
    }
}
