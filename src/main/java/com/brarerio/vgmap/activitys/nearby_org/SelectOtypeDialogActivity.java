/*
 * Presents a two-column category picker: the left list holds top-level categories and the right
 * list holds the subcategories of the selected one, each headed by an "all" entry. Categories come
 * from CategoryUtil's cache when it holds data, otherwise from the bundled cate.txt asset parsed
 * with Gson. In both cases only the first top-level group's desc is used. A choice ends the screen
 * with RES_OTYPE, carrying the chosen type id under ARG_OTYPE and the left-list index under
 * ARG_POSITION so the caller can reopen it with the same category selected. Tapping view_top or
 * view_bottom ends it with RES_OFILTER and an empty type.
 */
package com.brarerio.vgmap.activitys.nearby_org;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.nearby_org.adapter.BigTypeAdapter;
import com.brarerio.vgmap.activitys.nearby_org.adapter.SmallTypeAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.CateV2Bean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectOtypeDialogActivity extends BaseActivity{
    /**
     * Index into the left list, counting the prepended all entry as 0; read on open and returned
     * with every result.
     */
    public static final String ARG_POSITION = "arg_position";

    public static final String ARG_OTYPE = "otype";
    /**
     * RES_OTYPE means a type was chosen; RES_OFILTER means the picker was dismissed through the
     * top or bottom view.
     */
    public static final int RES_OTYPE = 0x02;
    public static final int RES_OFILTER = 0x03;
    private BigTypeAdapter bigTypeAdapter;
    private SmallTypeAdapter smallTypeAdapter;
    @BindView(R.id.rv_bigtype)
    ListView lvBigType;
    @BindView(R.id.rv_smalltype)
    ListView lvSmallType;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_bottom)
    View viewBottom;

    /**
     * Selected left-list index; starts from the caller's ARG_POSITION, defaulting to 0.
     */
    private int mLastClickPosition = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_select_otype;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
    }

    @Override
    protected String getPageName() {
        return "附近机构筛选机构";
    }

    private void initView() {
        mLastClickPosition = getIntent().getIntExtra(ARG_POSITION,0);
        bigTypeAdapter = new BigTypeAdapter();
        bigTypeAdapter.setPosition(mLastClickPosition);
        List<CateV2Bean.DescBean> cateList;
        if(CategoryUtil.getBigCateList()!=null && !CategoryUtil.getBigCateList().isEmpty()){
            // Copies the cached list so that prepending the all entry below does not change the
            // shared cache.
            cateList = new ArrayList<>();
            cateList.addAll(CategoryUtil.getBigCateList().get(0).desc);
        }else {
            // Fallback: parses the bundled asset as a list of CateV2Bean and uses the first
            // element's categories directly.
            String cateV2 = CommonUtil.getDataFromAssets(this,"cate.txt");
            List<CateV2Bean> cateV2Beans = new Gson().fromJson(cateV2, new TypeToken<List<CateV2Bean>>(){}.getType());
            cateList = cateV2Beans.get(0).desc;
        }
        if(cateList!=null){
            // Synthetic all entry with an empty subcategory list, so selecting it leaves only the
            // right list's own all entry.
            CateV2Bean.DescBean descBean = new CateV2Bean.DescBean();
            descBean.lname = "全部";
            descBean.hobbies = new ArrayList<>();
            cateList.add(0,descBean);
        }
        bigTypeAdapter.setListData(cateList);

        smallTypeAdapter = new SmallTypeAdapter();
        List<CateV2Bean.DescBean.HobbiesBean> smallList = new ArrayList<>();
        CateV2Bean.DescBean.HobbiesBean all = new CateV2Bean.DescBean.HobbiesBean();
        all.lname = "全部";
        smallList.add(all);
        // The right list always starts with its own all entry, and the rest come from the category
        // at mLastClickPosition, which must be a valid index into cateList including the all
        // entry.
        smallList.addAll(cateList.get(mLastClickPosition).hobbies);
        smallTypeAdapter.setListData(smallList);

        lvBigType.setAdapter(bigTypeAdapter);
        lvSmallType.setAdapter(smallTypeAdapter);


        // Both listeners capture the single smallList instance; it is cleared and refilled in
        // place, then handed to the adapter again.
        lvBigType.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                mLastClickPosition = i;
                smallList.clear();
                CateV2Bean.DescBean.HobbiesBean all = new CateV2Bean.DescBean.HobbiesBean();
                all.lname = "全部";
                smallList.add(all);
                smallList.addAll(cateList.get(i).hobbies);
                bigTypeAdapter.setPosition(i);
                bigTypeAdapter.notifyDataSetChanged();
                smallTypeAdapter.setListData(smallList);
                smallTypeAdapter.notifyDataSetChanged();
                // Picking the left all entry returns immediately with an empty type, meaning no
                // category filter.
                if(TextUtils.equals("全部",cateList.get(i).lname)){
                    Intent intent = new Intent();
                    intent.putExtra(ARG_OTYPE,"");
                    intent.putExtra(ARG_POSITION,mLastClickPosition);
                    setResult(RES_OTYPE,intent);
                    finish();
                }

            }
        });

        lvSmallType.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent();
                // With no subcategories, the right all entry returns an empty type. Otherwise it
                // returns the flid of the first real subcategory at index 1, e.g. for [all, A, B]
                // it returns A.flid rather than a lid.
                if(TextUtils.equals("全部",smallList.get(i).lname)) {
                    if (smallList.size() == 1) {
                        intent.putExtra(ARG_OTYPE, "");
                    }else {
                        intent.putExtra(ARG_OTYPE,smallList.get(1).flid);
                    }
                }else {
                    // A concrete subcategory returns its own lid.
                    intent.putExtra(ARG_OTYPE,smallList.get(i).lid);
                }

                smallTypeAdapter.setPosition(i);
                smallTypeAdapter.notifyDataSetChanged();
                intent.putExtra(ARG_POSITION,mLastClickPosition);
                setResult(RES_OTYPE,intent);
                finish();
            }
        });

    }
    @OnClick({R.id.view_bottom, R.id.view_top})
    public void onClick(View view) {
        // Both areas behave the same: an empty type with RES_OFILTER plus the current left index.
        switch (view.getId()) {
            case R.id.view_bottom:
                Intent intent2 = new Intent();
                intent2.putExtra(ARG_OTYPE,"");
                intent2.putExtra(ARG_POSITION,mLastClickPosition);
                setResult(RES_OFILTER,intent2);
                finish();
                break;
            case R.id.view_top:
                Intent intent = new Intent();
                intent.putExtra(ARG_OTYPE,"");
                intent.putExtra(ARG_POSITION,mLastClickPosition);
                setResult(RES_OFILTER,intent);
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the closing animation, so the dialog-style screen disappears at
        // once.
        overridePendingTransition(0, 0);
    }
}
