/*
 * Lets the user switch an organization or company between hidden and visible from outside, and
 * deregister it. It is the view half of a presenter pair. The screen is driven by data from the
 * launching intent: a JSON InfoBean, a title, an id string and a company flag. initData sets
 * labels and row visibility from that bean. Clicks open confirmation dialogs or call the presenter
 * directly, and the progress HUD is shown before each request. The presenter's callbacks then
 * update the bean and icons and post RxBus events. Back returns the possibly changed bean as JSON
 * with RESULT_OK.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.hide_org_outside;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.my_org.MyOrgListActivity;
import com.brarerio.vgmap.activitys.my_org.adapter.MyOrgViewHolder;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.DeleteOrgEvent;
import com.brarerio.vgmap.event.OrgEditEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.TopBar;

public class HideOrgOutSideActivity extends BaseActivity implements HideOrgOutSideContract.View {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_hideOrg)
    TextView tvHideOrg;
    @BindView(R.id.img_hideOrg)
    ImageView imgHideOrg;
    @BindView(R.id.rel_hideOrg)
    RelativeLayout relHideOrg;
    @BindView(R.id.rel_destroy)
    RelativeLayout relDestroy;
    @BindView(R.id.tv_red_hide)
    TextView tvRedHide;
    @BindView(R.id.tv_destory)
    TextView tvDestory;
    /**
     * Assigned through setPresenter while the presenter's constructor runs in initViews3, before
     * any click can reach this screen.
     */
    private HideOrgOutSideContract.Presenter mPresenter;
    private KProgressHUD hud;
    /**
     * Chooses company or organization wording in labels, dialogs and most toasts.
     */
    private boolean isCompany;
    /**
     * Decoded from the "arg_bean" extra; the callbacks change its ishidden and cansta fields in
     * place, and onBackPressed sends it back.
     */
    private OrgInfoBean.InfoBean infoBean;
    /**
     * Kept as text, but deregistration and the delete event parse it as an int, so it must hold
     * decimal digits or a NumberFormatException is thrown.
     */
    private String rbiid;


    @Override
    protected void initViews3() {
        super.initViews3();
        // The presenter's constructor calls setPresenter on this view, so mPresenter is assigned
        // here even though the new object is not kept.
        new HideOrgOutSidePresenter(this);
        initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hide_org_out_side;
    }

    private void initData() {

        hud = KProgressHUD.create(this);

        Intent intent = getIntent();
        isCompany = intent.getBooleanExtra("arg_iscompany", false);

        String bean = intent.getStringExtra("arg_bean");
        // Every later step reads infoBean's fields, so the intent must carry this extra as an
        // InfoBean JSON string.
        infoBean = new Gson().fromJson(bean, OrgInfoBean.InfoBean.class);

        rbiid = intent.getStringExtra("arg_ribid");

        topBar.setTitle(intent.getStringExtra("arg_title"));

        if (isCompany) {
            tvDestory.setText("注销公司");
            tvRedHide.setText("该企业已暂时隐藏（对外不可见）");
        } else {
            tvDestory.setText("注销机构");
            tvRedHide.setText("该机构已暂时隐藏（对外不可见）");
        }

        // 判断身份是否能控制是否对外隐藏
        if (TextUtils.equals(infoBean.identificationtype, MyOrgViewHolder.IDENTITY_YES)) {
            relHideOrg.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals(infoBean.cstatus, "11") ||
                TextUtils.equals(infoBean.cstatus, "16")) {
            relHideOrg.setVisibility(View.GONE);
        }else {
            relHideOrg.setVisibility(View.VISIBLE);
        }

        // 判断是否能销毁公司
        if (infoBean.isSuperManager()) {
            relDestroy.setVisibility(View.VISIBLE);
        } else {
            relDestroy.setVisibility(View.GONE);
        }

        // A null or empty ishidden is drawn the same as any value other than "01": closed icon and
        // hidden hint.
        if (!TextUtils.isEmpty(infoBean.ishidden)) {
            if (TextUtils.equals("01", infoBean.ishidden)) {
                imgHideOrg.setImageResource(R.mipmap.dwyc_open);
                tvRedHide.setVisibility(View.VISIBLE);
            } else {
                imgHideOrg.setImageResource(R.mipmap.dwyc_close);
                tvRedHide.setVisibility(View.GONE);
            }
        } else {
            imgHideOrg.setImageResource(R.mipmap.dwyc_close);
            tvRedHide.setVisibility(View.GONE);
        }
        // The top bar's back arrow goes through onBackPressed, so the bean is returned on that
        // path too.
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    // 注销dialog
    private void showLogOffDialog() {

        String content;
        int action;
        // Example: remarklev 3 picks action 3 and the requestOrgOff call, while remarklev 2 with
        // stustatus "01" picks action 2. Actions 1 and 2 differ only in the dialog text; both call
        // setOrgOff.
        if (infoBean.remarklev > 2) {// 需平台审核通过后才能注销

            content = isCompany ?
                    "云帆平台审核通过后才能成功注销，注销后，本企业将彻底被删除，您确认要注销该公司吗？" :
                    "云帆平台审核通过后才能成功注销，注销后，本机构将彻底被删除，您确认要注销该机构吗？";
            action = 3;
        } else {
            if (TextUtils.equals(infoBean.stustatus, "01")) {
                content = isCompany ?
                        "注销后，本公司将彻底被删除(包括管理平台的学员)，您确认要注销吗？" :
                        "注销后，本机构将彻底被删除(包括管理平台的学员)，您确认要注销吗？";
                action = 2;
            } else {
                content = isCompany ?
                        "注销后，本公司将彻底被删除，您确认要注销吗？" :
                        "注销后，本机构将彻底被删除，您确认要注销吗？";
                action = 1;
            }
        }

        new IOSStyleDialog(this, isCompany ? "注销公司提示" : "注销机构提示", content,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        hud.show();
                        if (action == 3) {
                            // Here "01" fills the authId position. The presenter then calls
                            // returndeleteOrList when cstatus is 11 or 16, and otherwise
                            // orgRequestDelete for any remarklev of 3 or more.
                            mPresenter.requestOrgOff("01", Integer.valueOf(rbiid), infoBean.oname,
                                    infoBean.orgid, "", "", "00",
                                    "", infoBean.cstatus, infoBean.remarklev);
                        } else {
                            // The empty strings and "00" fill the presenter's prop1 to prop4
                            // slots, which it forwards unchanged to the data source.
                            mPresenter.setOrgOff(Integer.valueOf(rbiid), infoBean.oname,
                                    infoBean.orgid, "", "", "00",
                                    "", infoBean.cstatus, infoBean.remarklev);
                        }
                    }
                }).show();
    }

    private void showLogYcDialog() {

        String content = isCompany ?
                "开启暂时隐藏后，地图上将隐藏您的公司图标，用户也无法通过搜索和附近推荐查找到该公司，但是不影响本公司粉丝正常浏览主页" :
                "开启暂时隐藏后，地图上将隐藏您的机构图标，用户也无法通过搜索和附近推荐查找到该机构，但是不影响本机构粉丝正常浏览主页";
        new IOSStyleDialog(this, "开启暂时隐藏", content, "确认隐藏", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        hud.show();
                        // State "01" asks for hiding; on success the presenter calls orgHidden.
                        mPresenter.setOrgHidden(UserRepository.getInstance().getAuthId()
                                , rbiid, "01");
                    }
                }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @OnClick({R.id.img_hideOrg, R.id.rel_destroy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_hideOrg:
                // Only an exact "00" opens the hide confirmation. Null, empty or "01" all send
                // "00" straight away without a dialog, making the organization visible.
                if (TextUtils.equals("00", infoBean.ishidden)) {// 隐藏
                    showLogYcDialog();
                } else { // 显示
                    hud.show();
                    mPresenter.setOrgHidden(UserRepository.getInstance().getAuthId(),
                            rbiid, "00");
                }
                break;
            case R.id.rel_destroy:

                showLogOffDialog();
                break;
        }
    }

    @Override
    public void setPresenter(HideOrgOutSideContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void orgHidden() {
        hud.dismiss();
        imgHideOrg.setImageResource(R.mipmap.dwyc_open);
        // Updating the bean keeps the next click's branch, and the data returned on back, in line
        // with the new state.
        infoBean.ishidden = "01";
        tvRedHide.setVisibility(View.VISIBLE);
        // Notifies RxBus subscribers that the organization changed.
        RxBus.getInstance().post(new OrgEditEvent());

    }

    @Override
    public void orgShow() {
        hud.dismiss();
        infoBean.ishidden = "00";
        ToastUtil.makeText(this, isCompany ? "公司已对外开放" : "机构已对外开放", Toast.LENGTH_LONG).show();
        imgHideOrg.setImageResource(R.mipmap.dwyc_close);
        tvRedHide.setVisibility(View.GONE);
        RxBus.getInstance().post(new OrgEditEvent());

    }

    @Override
    public void error(String msg) {
        hud.dismiss();
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void orgDelete() {
        hud.dismiss();

        ToastUtil.makeText(this, isCompany ? "公司已注销" : "机构已注销", Toast.LENGTH_LONG).show();
        // The parsed id tells DeleteOrgEvent subscribers which organization was removed.
        RxBus.getInstance().post(new DeleteOrgEvent(Integer.parseInt(rbiid)));
        finish();
    }

    @Override
    public void orgRequestDelete() {
        hud.dismiss();
        // Marking cansta and hiding the destroy row keeps the request from being sent again from
        // this screen.
        infoBean.cansta = "01";
        ToastUtil.toastRedBackgroundHint(this, "提交成功！我们将尽快为您审核",
                Toast.LENGTH_LONG).show();
        relDestroy.setVisibility(View.GONE);
    }

    @Override
    public void orgIsZero() {
        hud.dismiss();
        ToastUtil.makeText(this, isCompany ? "公司已注销" : "机构已注销", Toast.LENGTH_LONG).show();


        Intent intent = new Intent();
        intent.setClass(HideOrgOutSideActivity.this, MainActivity.class);
        // Reached when no organizations remain. NEW_TASK with CLEAR_TASK discards every activity
        // in the task, including this one, so the user lands on a fresh MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }


    @Override
    public void returnToMyOrgList() {
        hud.dismiss();
        ToastUtil.makeText(this, "机构已注销", Toast.LENGTH_LONG).show();
        RxBus.getInstance().post(new DeleteOrgEvent(Integer.parseInt(rbiid)));

        Intent intent = new Intent(this, EditMainPageOrSmallAppActivity.class);
        startActivity(intent);
        finish();
        // Zero animation resources suppress the transition between this screen and the next.
        overridePendingTransition(0,0);
    }

    @Override
    public void returndeleteOrList() {
        // Reached after a successful requestOrgOff when cstatus is 11 or 16 or remarklev is below
        // 3. It marks the request, then opens MyOrgListActivity and closes this screen.
        infoBean.cansta = "01";
        ToastUtil.toastRedBackgroundHint(this, "提交成功！我们将尽快为您审核",
                Toast.LENGTH_LONG).show();
        relDestroy.setVisibility(View.GONE);

        Intent intent = new Intent(this, MyOrgListActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(0,0);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Serializing the bean returns ishidden and cansta as changed here, so the caller can
        // refresh its copy from the "arg_bean" extra.
        intent.putExtra("arg_bean", new Gson().toJson(infoBean));
        setResult(RESULT_OK, intent);
        finish();
    }


}
