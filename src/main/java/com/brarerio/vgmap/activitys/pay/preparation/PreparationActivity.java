/*
 * Lets the user pick one entry from a list of markers and sends the choice back to the screen that
 * opened it. The caller passes the list as JSON under RGB_BEAN, along with the current name and
 * id. initViews3 decodes the list with Gson and hands it to a PreparationAdapter, whose view
 * holders call onSelectChange when a row is tapped. Tapping the rl_all row instead reports the id
 * "0". Both paths set the result code RES_MORE with the chosen values as extras and then finish.
 */
package com.brarerio.vgmap.activitys.pay.preparation;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.pay.preparation.adapter.PreparationAdapter;
import com.brarerio.vgmap.activitys.pay.preparation.adapter.PreparationViewHolder;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.weigets.TopBar;

public class PreparationActivity extends BaseActivity implements PreparationViewHolder.SelectOrgCallBack {


    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_toCheckit)
    ImageView imgToCheckit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Extra keys shared by the launch intent and the result intent, so callers must read the
     * result with these same constants.
     */
    public static final String RGB_BEAN = "mark_bean";
    public static final String TEXT_RBINAME_KEY = "rbiname";
    public static final String NEW_ID = "new_id";
    public static final String QRCODE_KEY = "qrcode";
    public static final String LOGO_KEY = "logo";
    public static final String ADDRESS_KEY = "address";
    public static final String QRTYPE_KEY = "qrtype";
    public static final String ARG_ORGID = "orgid";
    /**
     * Result code set by both exits through a selection, rl_all and a tapped row.
     */
    public static final int RES_MORE = 2;
    private MarkerListBean bean;
    private String rbiName;
    private String rbiId;
    private PreparationAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preparation;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        Intent i=getIntent();
        String str=i.getStringExtra(RGB_BEAN);
        Gson gson=new Gson();
        // The extra holds a serialized MarkerListBean, and Gson rebuilds it so that bean.list can
        // feed the adapter.
        bean= gson.fromJson(str,MarkerListBean.class);
        rbiName = i.getStringExtra(TEXT_RBINAME_KEY);
        rbiId = i.getStringExtra(NEW_ID);
        // An id of "0" marks the rl_all row as the current choice, so its check icon is set to the
        // selected image. Otherwise the icon stays as the layout sets it, and only the row whose
        // rbiid matches gets ticked by its holder.
        if (TextUtils.equals(rbiId,"0")){
            imgToCheckit.setImageResource(R.mipmap.select);
            // The adapter receives the current id to tick the matching row, the top check icon so
            // a row tap can reset it, and this activity as the selection callback.
            adapter= new PreparationAdapter(rbiName,rbiId,PreparationActivity.this,imgToCheckit,PreparationActivity.this);
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setAdapter(adapter);
            adapter.setListData(bean.list);
            adapter.notifyDataSetChanged();

        }else {
            adapter= new PreparationAdapter(rbiName,rbiId,PreparationActivity.this,imgToCheckit,PreparationActivity.this);
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setAdapter(adapter);
            adapter.setListData(bean.list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getPageName() {
        return "更多机构";
    }

    @OnClick(R.id.rl_all)
    public void onViewClicked() {
        // Reports id "0", the same value initViews3 checks for to pre-select this row.
        imgToCheckit.setImageResource(R.mipmap.select);
        Intent i=new Intent();
        i.putExtra(NEW_ID,"0");
        setResult(RES_MORE,i);
        finish();
    }

    @Override
    public void onSelectChange(boolean change, String rbiName, String rbiId, String qrCodeStr, String logo, String address, String qrtype,String orgid) {
        Intent i=new Intent();
        i.putExtra(TEXT_RBINAME_KEY,rbiName);
        i.putExtra(QRCODE_KEY,qrCodeStr);
        i.putExtra(NEW_ID,rbiId);
        i.putExtra(LOGO_KEY,logo);
        i.putExtra(ADDRESS_KEY,address);
        i.putExtra(QRTYPE_KEY,qrtype);
        i.putExtra(ARG_ORGID,orgid);
        setResult(RES_MORE,i);
        finish();
    }
}
