/*
 * Shows a pageable ranking of organizations for one area and category. Users can change the sort
 * order, filter by scoring state and switch category, and can open screens for grading, adding
 * organizations, tag certification and weight adjustment. The activity is the view half of a
 * contract: it creates SpecialOrgSortPresenter and sends list requests to it with the current
 * district, category id, score filter and order code. The presenter supplies the list the adapter
 * shows. It calls back into the view to toggle the empty state, stop spinners, enable paging and
 * fill the header counts. Results from launched screens either switch the category or trigger a
 * reload through loadListByAuto.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.change_rank;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.all_stid.AllStidChooseActivity;
import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;
import com.brarerio.vgmap.activitys.special_topic.sort.add_org.SpecialSalersAddOrgActivity;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialOrgBean;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialTotalBean;
import com.brarerio.vgmap.activitys.special_topic.sort.change_rank.adapter.SpecialOrgSortAdapter;
import com.brarerio.vgmap.activitys.special_topic.sort.change_rank.adapter.SpecialOrgSortViewHolder;
import com.brarerio.vgmap.activitys.special_topic.sort.grade.SpecialGradeOrgActivity;
import com.brarerio.vgmap.activitys.special_topic.tag_identity.TagIdentityActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.NoAlphaAnimation;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.RankingInterveneDialog;
import com.brarerio.vgmap.weigets.SalersScreenPopup;

public class SpecialOrgSortActivity extends BaseActivity implements SpecialOrgSortContract.View{


    /**
     * Intent extra keys written by start and read in initData; the areaid extra becomes mDistrict.
     */
    public static final String ARG_AREAID = "arg_areaid";
    public static final String ARG_BIGLID = "arg_biglid";
    public static final String ARG_BIGLIDNAME = "arg_biglidname";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_hasMark)
    TextView tvHasMark;
    @BindView(R.id.tv_waitMark)
    TextView tvWaitMark;
    @BindView(R.id.tv_orgSize)
    TextView tvOrgSize;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.ll_otype)
    LinearLayout llOtype;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_sort_type)
    TextView tvSortType;
    @BindView(R.id.img_sort)
    ImageView imgSort;
    @BindView(R.id.rl_sort)
    RelativeLayout rlSort;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_notLive)
    TextView tvNotLive;
    @BindView(R.id.tv_screen_type)
    TextView tvScreenType;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.ll_right_sort)
    LinearLayout llRightSort;
    @BindView(R.id.pb)
    ProgressBar pb;

    @BindColor(R.color.color_100)
    int blackColor;
    @BindColor(R.color.color_102)
    int greyColor;

    /**
     * Filter label texts: the unscored label is shown in black while only unscored organizations
     * are listed, and the generic label in grey while all are listed.
     */
    String unscoredLabel = "未打分机构";
    String filterLabel = "筛选";
    private SpecialOrgSortAdapter mListAdpater;

    /**
     * Null until initViews3 creates the presenter; every listener below uses it, so none may fire
     * before that.
     */
    private SpecialOrgSortContract.Presenter mPresenter;
    public String mBigLid = "";
    public String mBigLidName = "";
    public String mAreaName = "";
    /**
     * Area id from the launch intent; the header's area name is looked up from it.
     */
    public String mDistrict;
    private DialogMultiSelect dialog;
    /**
     * Last chosen rows of the sort dialog and the filter popup, passed back in so each reopens on
     * the current choice. The starting values 0 and 1 match the SORT_BY_STAR and SCREEN_NO
     * defaults below and the labels set in initView, so change them together.
     */
    private int mDialogPosition = 0;
    private int mPopupPosition = 1;
    /**
     * Current order and filter codes, sent with every refreshList call so sorting, filtering and
     * paging stay consistent.
     */
    private String orderbytype = SpecialOrgBean.SORT_BY_STAR;
    private String scoreflg = SpecialOrgBean.SCREEN_NO;
    /**
     * Row last tapped, either to add weight or to open grading.
     */
    private int selectionPosition;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_special_org_sort;
    }

    /**
     * Launch helper; the category name only feeds the header label and the certification prompt
     * text.
     */
    public static void start(Context context,String areaid,String bigLidName,String biglId) {
        Intent intent = new Intent(context, SpecialOrgSortActivity.class);
        intent.putExtra(ARG_AREAID, areaid);
        intent.putExtra(ARG_BIGLIDNAME, bigLidName);
        intent.putExtra(ARG_BIGLID,biglId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        // the presenter registers itself through setPresenter
        new SpecialOrgSortPresenter(this);

        // Order matters: restartAdapter reads mPresenter.getAdapterList, so the presenter must
        // exist first, and initData must fill mDistrict and mBigLid before the first refreshList
        // sends them.
        initView();
        initData();
        restartAdapter();

        // The first load passes true, as do sort, filter and category changes; pull-to-refresh and
        // loadListByAuto pass false.
        mPresenter.refreshList(mDistrict, mBigLid, scoreflg, orderbytype, true);
    }

    private void showSortDialog() {
        // The dialog opens on mDialogPosition and lists four choices in the same order the switch
        // below maps them.
        dialog = new DialogMultiSelect(this, mDialogPosition, Color.parseColor("#1aa1fb"), "", new String[]
                {
                        "按机构综合星级", "按最近打分时间", "按最近更新时间","按机构登录时间"
                }, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int dPosition, long id) {

                // Row index maps to order code: 0 to "01" star rating, 1 to "02" grading time, 2
                // to "03" update time, 3 to "04" login time. For example, picking the third row
                // sends "03" and shows the update-time label.
                switch (dPosition){
                    case 0:
                        tvSortType.setText("按机构综合星级排名");
                        orderbytype = SpecialOrgBean.SORT_BY_STAR;
                        break;
                    case 1:
                        tvSortType.setText("按最近打分时间排名");
                        orderbytype = SpecialOrgBean.SORT_BY_GRADETIME;
                        break;
                    case 2:
                        tvSortType.setText("按最近更新时间排名");
                        orderbytype = SpecialOrgBean.SORT_BY_UPDATETIME;
                        break;
                    case 3:
                        tvSortType.setText("按机构登录时间排名");
                        orderbytype = SpecialOrgBean.SORT_BY_LOGINTIME;
                        break;
                    default:
                        break;
                }
                // Reloads even when the already selected row is picked again; the index is stored
                // afterwards so the next dialog opens on it.
                mPresenter.refreshList(mDistrict,mBigLid,scoreflg,orderbytype,true);

                mDialogPosition = dPosition;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initView() {

        // These starting labels match the default filter SCREEN_NO and the default order
        // SORT_BY_STAR.
        setScreenType(unscoredLabel,blackColor);

        tvSortType.setText("按机构综合星级排名");

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new NoAlphaAnimation());

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns paging back on because setNoDataView switches it off; without this, a list
                // refilled after an empty result could not load more pages.
                refreshlayout.setEnableLoadmore(true);
                mPresenter.refreshList(mDistrict,mBigLid,scoreflg,orderbytype,false);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The presenter keeps the paging state, so no filter values are passed here.
                mPresenter.loadMoreList();
            }
        });

    }


    private void restartAdapter() {

        mListAdpater = new SpecialOrgSortAdapter();
        recyclerview.setAdapter(mListAdpater);
        // The adapter shows the list the presenter returns, so a reload reaches the screen through
        // adapterChange rather than by building a new adapter.
        mListAdpater.setListData(mPresenter.getAdapterList());


        mListAdpater.setListener(new SpecialOrgSortViewHolder.SortListener() {
            @Override
            public void addItemWeight(int position, SpecialOrgBean.OrgInfo beanInfo) {
                selectionPosition = position;
                // Sends the row and its index to the presenter; the presenter answers through
                // showCheckDialog or showWeightDialog.
                mPresenter.clickAddWeightOperate(beanInfo,position);
            }

            @Override
            public void showCompleteItem(int position, SpecialOrgBean.OrgInfo beanInfo) {
                    // Flips the remark flag on the bean itself and redraws only that row; no
                    // request is made.
                    beanInfo.showRemark = !beanInfo.showRemark;
                    mListAdpater.notifyItemChanged(position);
            }
        });

        mListAdpater.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SpecialOrgBean.OrgInfo>() {
            @Override
            public void onItemClick(SpecialOrgBean.OrgInfo messageBean, int position) {
                selectionPosition = position;
                // Passes a one-based rank, so the first row sends 1; an OK REQ_DETAIL result later
                // reloads the list.
                SpecialGradeOrgActivity.startForResult(SpecialOrgSortActivity.this,messageBean.rbiid,position + 1);
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, so opening this screen without start
        // leaves these null and passes null to the area-name lookup.
        mBigLid = intent.getStringExtra(ARG_BIGLID);
        mBigLidName = intent.getStringExtra(ARG_BIGLIDNAME);
        mDistrict = intent.getStringExtra(ARG_AREAID);

        mAreaName = LocationModelImpl.getInstance().getAreaName(mDistrict);

        // Header reads "area/category"; onActivityResult rewrites it when the category changes.
        tvOtype.setText(mAreaName+"/"+mBigLidName);
    }

    @OnClick({R.id.img_back, R.id.tv_sort_type, R.id.ll_otype,R.id.tv_add,R.id.ll_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_sort_type:
                showSortDialog();
                break;
            case R.id.ll_otype:
                //修改选择机构库
                AllStidChooseActivity.startForResultActivity(this,mBigLid,false);
                break;
            case R.id.tv_add:
                // An OK REQ_UPLOAD_ORG result reloads the list.
                SpecialSalersAddOrgActivity.startForResult(SpecialOrgSortActivity.this,mDistrict);
                break;
            case R.id.ll_screen:
                showPopupWindows();
                break;
        }
    }

    private void showPopupWindows() {
        // The popup opens on mPopupPosition, and its two rows match the switch below.
        SalersScreenPopup screenPopup = new SalersScreenPopup(this, llRightSort, mPopupPosition, new
                String[]{"全部机构", "未打分机构"}, new SalersScreenPopup.Listener() {
            @Override
            public void itemClickListener(String content, int position) {

                 mPopupPosition = position;
                 // Row 0 lists all organizations under the grey generic label, and row 1 lists
                 // only unscored ones under the black label; both keep the current order.
                 switch (position){
                     case 0:
                         scoreflg = SpecialOrgBean.SCREEN_ALLORG;
                         setScreenType(filterLabel,greyColor);
                         break;
                     case 1:
                         scoreflg = SpecialOrgBean.SCREEN_NO;
                         setScreenType(unscoredLabel,blackColor);
                         break;
                     default:
                         break;
                 }
                mPresenter.refreshList(mDistrict,mBigLid,scoreflg,orderbytype,true);
            }
        });

        screenPopup.showFromViewDonw();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(SpecialOrgSortActivity.this,msg);
    }

    @Override
    public void setNoDataView() {
        noDataView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        rlRefresh.setVisibility(View.GONE);
        smartRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void finishLoad() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setEnableLoad(boolean enableLoad) {
        smartRefreshLayout.setEnableLoadmore(enableLoad);
    }

    @Override
    public void adapterChange() {
        noDataView.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);

        mListAdpater.notifyDataSetChanged();
    }

    @Override
    public void showCheckDialog(final SpecialOrgBean.OrgInfo organ, final int position) {
        new IOSStyleDialog(SpecialOrgSortActivity.this,
                "提示",
                "该机构没有认证“"+mBigLidName+"“类别，无法加权，请先完善标签认证",
                "现在认证",
                "我知道了",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TagIdentityActivity.startForResult(SpecialOrgSortActivity.this,organ.rbiotype,organ.rzlid,organ.rbiid);
                    }
                }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    @Override
    public void showWeightDialog(final int position, int weight,final int rbidId) {
        new RankingInterveneDialog(SpecialOrgSortActivity.this, weight, new RankingInterveneDialog.RankListener() {
            @Override
            public void reBackWeight(int weight) {
                mPresenter.addWeight(rbidId,position,mBigLid,weight);
            }
        }).show();
    }

    @Override
    public void refreshVisable(int gone) {
        rlRefresh.setVisibility(gone);
    }

    @Override
    public void loadListByAuto() {
        CommonUtil.MoveToPosition(recyclerview,0);
        smartRefreshLayout.autoRefresh(0);
        mPresenter.refreshList(mDistrict,mBigLid,scoreflg,orderbytype,false);
    }

    @Override
    public void setSortTotalView(SpecialTotalBean.MapBean mapBean) {
        tvOrgSize.setText("共"+mapBean.total+"家机构");
        tvWaitMark.setText("待评分·"+mapBean.noscorenum);
        tvHasMark.setText("已评分·"+mapBean.scorenum);
        tvNotLive.setText("未入驻·"+mapBean.novnum);
    }

    @Override
    public void setPresenter(SpecialOrgSortContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AllStidChooseActivity.REQ_CHOOSE_TID && resultCode== Activity.RESULT_OK){
            if (data != null) {
                // The extra holds a TopicsBean as JSON; a missing or empty one is ignored and
                // nothing reloads.
                String key = data.getStringExtra("arg_stid");
                if(!TextUtils.isEmpty(key)){
                    TopicsListBean.TopicsBean bean = new Gson().fromJson(key, TopicsListBean.TopicsBean.class);
                    mBigLid = bean.stid;
                    mBigLidName = bean.rbistname;
                    tvOtype.setText(mAreaName+"/"+mBigLidName);
                    //直接刷新列表
                    CommonUtil.MoveToPosition(recyclerview,0);
                    // mDistrict stays the same and only the category changes; this passes true
                    // like the other filter changes.
                    mPresenter.refreshList(mDistrict,mBigLid,scoreflg,orderbytype,true);
                }
            }
        }else if (requestCode == SpecialSalersAddOrgActivity.REQ_UPLOAD_ORG && resultCode== Activity.RESULT_OK) {
            loadListByAuto();
        }else if (requestCode == TagIdentityActivity.REQ_TAG && resultCode== Activity.RESULT_OK) {
            loadListByAuto();
        }else if (requestCode == SpecialGradeOrgActivity.REQ_DETAIL && resultCode== Activity.RESULT_OK) {
            loadListByAuto();
        }
    }

    /**
     * The parameter shadows the field of the same name; the method shows whatever label and color
     * it is given.
     */
    private void setScreenType(String unscoredLabel,int color) {
        tvScreenType.setText(unscoredLabel);
        tvScreenType.setTextColor(color);

    }

}
