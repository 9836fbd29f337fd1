/*
 * Shows a screen for switching between identities and returns the chosen one to the caller as an
 * activity result. On start, initData parses the badge counts passed in the "arg_red_bean" extra
 * and hides the sale row. It marks the row for the current identity from UserRepository with the
 * accent colour and a check mark, and shows a count badge on the other row. A tap on any row goes
 * through onViewClicked to a handler for that row, which sets RESULT_OK and finishes. A
 * RESULT_TYPE code is added only when the tapped row was not the marked one.
 */
package com.brarerio.vgmap.activitys.setting.iden_change;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.user.UserRepository;

public class IdenChangeActivity extends BaseActivity {

    /**
     * Extra key for the identity code in the result Intent; it is left out when the tapped row was
     * already marked as the current identity.
     */
    public static final String RESULT_TYPE = "result_type";

    @BindView(R.id.tv_org_iden)
    TextView tvOrgIden;
    @BindView(R.id.img_org_selected)
    ImageView imgOrgSelected;
    @BindView(R.id.tv_org_hint_num)
    TextView tvOrgHintNum;
    @BindView(R.id.rl_org_iden)
    RelativeLayout rlOrgIden;
    @BindView(R.id.tv_sale_iden)
    TextView tvSaleIden;
    @BindView(R.id.img_sale_selected)
    ImageView imgSaleSelected;
    @BindView(R.id.tv_sale_hint_num)
    TextView tvSaleHintNum;
    @BindView(R.id.rl_sale_iden)
    RelativeLayout rlSaleIden;
    @BindView(R.id.tv_normal_iden)
    TextView tvNormalIden;
    @BindView(R.id.img_normal_selected)
    ImageView imgNormalSelected;
    @BindView(R.id.tv_normal_hint_num)
    TextView tvNormalHintNum;
    @BindView(R.id.rl_normal_iden)
    RelativeLayout rlNormalIden;

    /**
     * Accent colour used as the text colour of the row for the current identity.
     */
    @BindColor(R.color.colorAccent)
    int selectedColor;

    @Override
    protected void initViews3() {
        // initData reads the bound views, so it runs only after the base setup has finished.
        super.initViews3();

        initData();
    }

    private void initData() {
        // The extra must hold RedHintBean JSON with a non-null map; only the map's two counts are
        // read here.
        String json = getIntent().getStringExtra("arg_red_bean");
        Gson gson = new Gson();
        RedHintBean.MapBean bean = gson.fromJson(json,RedHintBean.class).map;

        // The sale row is hidden whatever the current identity is.
        rlSaleIden.setVisibility(View.GONE);
        // A user who is neither normal nor org gets no marked row and no badge.
        if(UserRepository.getInstance().isNormalIdenty()){
            tvNormalIden.setTextColor(selectedColor);
            imgNormalSelected.setVisibility(View.VISIBLE);
            // The badge is shown only for a positive count: a count of 3 shows "3", while 0 leaves
            // the badge as the layout set it.
            if(bean.getMineOrgCount()>0) {
                tvOrgHintNum.setVisibility(View.VISIBLE);
                tvOrgHintNum.setText(String.valueOf(bean.getMineOrgCount()));
            }
        } else if(UserRepository.getInstance().isOrgIdenty()){
            if(bean.getMineNormalCount()>0) {
                tvNormalHintNum.setVisibility(View.VISIBLE);
                tvNormalHintNum.setText(String.valueOf(bean.getMineNormalCount()));
            }
            tvOrgIden.setTextColor(selectedColor);
            imgOrgSelected.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected String getPageName() {
        return "身份切换";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_iden_change;
    }

    @OnClick({R.id.rl_org_iden, R.id.rl_sale_iden, R.id.rl_normal_iden})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_org_iden:
                onClickOrgIden();
                break;
            case R.id.rl_sale_iden:
                onClickSaleIden();
                break;
            case R.id.rl_normal_iden:
                onClickNormalIden();
                break;
            default:
                break;
        }
    }

    private void onClickOrgIden() {
        Intent data = new Intent();
        // The code is added only when the check mark is GONE, that is, when initData did not mark
        // this row; tapping the marked row returns RESULT_OK with no code, which tells the caller
        // nothing changed.
        if(imgOrgSelected.getVisibility() == View.GONE){
            data.putExtra(RESULT_TYPE, "01");
        }
        setResult(RESULT_OK,data);
        finish();

    }

    private void onClickNormalIden() {
        Intent data = new Intent();
        // Same rule as the org row, returning code "02" when this row's check mark is GONE.
        if(imgNormalSelected.getVisibility() == View.GONE){
            data.putExtra(RESULT_TYPE, "02");
        }
        setResult(RESULT_OK,data);
        finish();
    }

    private void onClickSaleIden() {

        Intent data = new Intent();
        // Follows the same rule as the other rows, returning code "01" when its check mark is
        // GONE.
        if(imgSaleSelected.getVisibility() == View.GONE){
            data.putExtra(RESULT_TYPE, "01");
        }
        setResult(RESULT_OK,data);
        finish();
    }
}
