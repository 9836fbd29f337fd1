/*
 * Shows one job posting taken from the launching intent and sets up its share control. initViews3
 * calls initData first, which parses the arg_jobbean JSON with Gson and adds the organisation name
 * and logo extras to the bean before passing it to the share control. initView then fills the text
 * views from that bean, using placeholder text for empty fields. Three seconds later
 * shareSwitch(false) is called on the share control unless the screen is finishing.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit_detail;

import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.weigets.SharingControlView;
import com.brarerio.vgmap.weigets.TopBar;

public class RecruitPrimevalActivity extends BaseActivity {
    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.tv_jobTitle)
    TextView mTvJobTitle;
    @BindView(R.id.tv_createTime)
    TextView mTvCreateTime;
    @BindView(R.id.tv_localInfo)
    TextView mTvLocalInfo;
    @BindView(R.id.tv_topJobdes)
    TextView mTvTopJobdes;
    @BindView(R.id.tv_jobContent)
    TextView mTvJobContent;
    @BindView(R.id.tv_topJobMail)
    TextView mTvTopJobMail;
    @BindView(R.id.tv_mailto)
    TextView mTvMailto;
    @BindView(R.id.tv_jobPs)
    TextView mTvJobPs;
    @BindView(R.id.share_controll)
    SharingControlView mShareControll;

    /**
     * Set from the intent in initData; initView reads it, so initData must run first.
     */
    private JobBean.ListBean mJobBean;
    private int mRbiid;
    public String rbioname;
    public String rbiLogo;

    private ShareWeightsBean mShareWeightsBean = new ShareWeightsBean();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recruit_primeval;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initData();
        initView();
    }

    private void initData() {
        rbioname = getIntent().getStringExtra("orgname");
        rbiLogo = getIntent().getStringExtra("logo");
        // Defaults to 0 when the rbiid extra is absent.
        mRbiid = getIntent().getIntExtra("rbiid", 0);
        // Gson returns null for a missing arg_jobbean extra, so the field writes below need that
        // extra to be present.
        mJobBean = new Gson().fromJson(getIntent().getStringExtra("arg_jobbean"),JobBean.ListBean.class);

        mShareWeightsBean.activity = this;
        // Name and logo are copied into the bean so the share control receives them together with
        // the job.
        mJobBean.rbioname = rbioname;
        mJobBean.orglogo = rbiLogo;
        mShareWeightsBean.mJobBean = mJobBean;
        mShareWeightsBean.shareFrom = 17;
        mShareControll.setData(mShareWeightsBean);
    }

    private void initView() {
        // A null or empty title shows the placeholder text instead.
        if (!TextUtils.isEmpty(mJobBean.title)) {
            mTvJobTitle.setText(mJobBean.title);
        } else {
            mTvJobTitle.setText("暂未填写");
        }
        mTvCreateTime.setText(mJobBean.pushdate);
        //招聘地点
        String text = "";
        // Builds one HTML line of four parts (location, years, education, language) joined by a
        // coloured " | " font span, with 不限 for any empty part; for example empty wplace, wyears
        // "3" and the rest empty give 不限 | 3 | 不限 | 不限.
        if (!TextUtils.isEmpty(mJobBean.wplace)) {
            // wplace is resolved to names by LocationModelImpl with "/" passed as the separator.
            text = LocationModelImpl.getInstance().getMulLocationName(mJobBean.wplace, "/") +
                    "<font color='#DDDDDD' size = '10' > | </font>";
        } else {
            text = "不限" + "<font color='#DDDDDD' size = '10' > | </font>";
        }
        //工作年限
        if (!TextUtils.isEmpty(mJobBean.wyears)) {

            text = text + mJobBean.wyears +
                    "<font color='#DDDDDD' size = '10' > | </font>";
        } else {
            text = text + "不限" + "<font color='#DDDDDD' size = '10' > | </font>";
        }
        //学历要求
        if (!TextUtils.isEmpty(mJobBean.education)) {
            // Education is held as a code and shown through CommonUtil.getEducationByCode.
            text = text + CommonUtil.getEducationByCode(mJobBean.education) +
                    "<font color='#DDDDDD' size = '10' > | </font>";
        } else {
            text = text + "不限" + "<font color='#DDDDDD' size = '10' > | </font>";
        }
        //语言能力
        if (!TextUtils.isEmpty(mJobBean.langskill)) {
            text = text + mJobBean.langskill;
        } else {
            text = text + "不限";
        }
        // Html.fromHtml turns the font tags into styled spans; text from the bean fields is parsed
        // as HTML too.
        mTvLocalInfo.setText(Html.fromHtml(text));
        if (TextUtils.isEmpty(mJobBean.descrip)) {
            mTvJobContent.setText("暂无");
        } else {
            mTvJobContent.setText(mJobBean.descrip);
        }
        // Mail and supplementary note each keep their label and show 暂无 when empty.
        if (TextUtils.isEmpty(mJobBean.hremail)) {
            mTvMailto.setText("投递简历至： " + "暂无");
        } else {
            mTvMailto.setText("投递简历至： " + mJobBean.hremail);
        }
        if (TextUtils.isEmpty(mJobBean.ps)) {
            mTvJobPs.setText("补充说明： "+"暂无");
        } else {
            mTvJobPs.setText("补充说明 ："+mJobBean.ps);
        }
        // The delayed call checks isFinishing so it does not act on a screen that is closing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isFinishing()){
                    mShareControll.shareSwitch(false);
                }
            }
        },3000);
    }
}
