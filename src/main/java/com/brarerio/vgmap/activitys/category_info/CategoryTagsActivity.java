/*
 * Lets the user pick course tags for an organisation and returns them to the caller. Middle
 * categories from CategoryUtil fill the left list, and the tags of the tapped middle category fill
 * the right grid; both lists are changed in place and the right adapter is then notified.
 * mSelectedIds is the single record of the current selection, and the header text and the returned
 * ids and names are built from it. Launch through start, which uses startActivityForResult, so the
 * result reaches the calling activity.
 */
package com.brarerio.vgmap.activitys.category_info;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.category_info.adapter.TagsLeftAdapter;
import com.brarerio.vgmap.activitys.category_info.adapter.TagsRightAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.CateV2Bean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：选择机构标签（课程分类）
 * 左侧为机构类型下的中类，右侧为中类下的小类标签；确定后以 feedBackIds（逗号分隔的lid）
 * 和 feedBackNames 返回给调用者。
 */
public class CategoryTagsActivity extends BaseActivity {

    //已选的小类lid，逗号分隔
    public static final String ARG_SELECTED_IDS = "selectedIds";
    //机构类型（如 S01），为空时显示全部类型的分类
    public static final String ARG_SELECTED_CATE = "selectedCate";
    public static final String ARG_IS_SINGLE = "arg_is_single";
    public static final String ARG_MAX_NUM = "arg_max_num";

    /**
     * Result extras: the selected lids joined by commas in tap order, and the names CategoryUtil
     * builds from that same string.
     */
    public static final String RESULT_IDS = "feedBackIds";
    public static final String RESULT_NAMES = "feedBackNames";

    //默认最多可选的标签数
    private static final int DEFAULT_MAX_NUM = 5;

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.rv_sort_left)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rv_sort_right)
    RecyclerView rightRecyclerView;

    private TagsLeftAdapter leftAdapter;
    private TagsRightAdapter rightAdapter;
    private List<CateV2Bean.DescBean> mLeftList = new ArrayList<>();
    private List<CateV2Bean.DescBean.HobbiesBean> mRightList = new ArrayList<>();
    /**
     * Selected tag lids without repeats, in the order they were chosen; the same list instance is
     * given to TagsRightAdapter.
     */
    private List<String> mSelectedIds = new ArrayList<>();
    private boolean isSingle;
    private int maxNum;

    /**
     * maxNum is passed as given; only a missing extra falls back to DEFAULT_MAX_NUM. Example:
     * passing 0 makes every pick in multi mode hit the limit toast.
     */
    public static void start(Activity activity, boolean isSingle, String selectedIds, int requestCode, int maxNum) {
        Intent intent = new Intent(activity, CategoryTagsActivity.class);
        intent.putExtra(ARG_IS_SINGLE, isSingle);
        intent.putExtra(ARG_SELECTED_IDS, selectedIds);
        intent.putExtra(ARG_MAX_NUM, maxNum);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_category_tags;
    }

    @Override
    protected String getPageName() {
        return "选择机构标签";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initData();
        initView();
    }

    private void initData() {
        isSingle = getIntent().getBooleanExtra(ARG_IS_SINGLE, false);
        maxNum = getIntent().getIntExtra(ARG_MAX_NUM, DEFAULT_MAX_NUM);
        String cate = getIntent().getStringExtra(ARG_SELECTED_CATE);

        // The loop adds each type's middle categories until one type's lid equals cate; that match
        // clears the list and keeps only its own. Example: with types A, B and C and cate B, A's
        // are added, then replaced by B's. With no match, such as a null cate, all types are
        // appended in order.
        List<CateV2Bean> bigList = CategoryUtil.getBigCateList();
        if (bigList != null) {
            for (CateV2Bean bean : bigList) {
                if (TextUtils.equals(bean.lid, cate)) {
                    mLeftList.clear();
                    mLeftList.addAll(bean.desc);
                    break;
                }
                //未指定类型时，显示全部类型的分类
                mLeftList.addAll(bean.desc);
            }
        }

        //只保留能识别的小类标签，保持原有顺序
        String ids = getIntent().getStringExtra(ARG_SELECTED_IDS);
        if (!TextUtils.isEmpty(ids)) {
            // Ids that CategoryUtil does not know and repeated ids are dropped. Example: "a,x,a"
            // with x unknown keeps only a.
            for (String id : ids.split(",")) {
                if (CategoryUtil.getChildCategoryById(id) != null && !mSelectedIds.contains(id)) {
                    mSelectedIds.add(id);
                }
            }
        }
        // The right grid starts with the first middle category's tags; if the left list is empty,
        // both lists stay empty.
        if (!mLeftList.isEmpty()) {
            mRightList.addAll(mLeftList.get(0).hobbies);
        }
    }

    private void initView() {
        topBar.setRightText("确定");
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedBack();
            }
        });

        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new TagsLeftAdapter();
        leftAdapter.setListData(mLeftList);
        leftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CateV2Bean.DescBean>() {
            @Override
            public void onItemClick(CateV2Bean.DescBean item, int position) {
                // Selections are kept when switching middle categories, because mSelectedIds is
                // not touched here.
                leftAdapter.setSelectedPosition(position);
                mRightList.clear();
                mRightList.addAll(item.hobbies);
                rightAdapter.notifyDataSetChanged();
            }
        });

        rightRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        rightAdapter = new TagsRightAdapter(mSelectedIds);
        rightAdapter.setListData(mRightList);
        rightRecyclerView.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CateV2Bean.DescBean.HobbiesBean>() {
            @Override
            public void onItemClick(CateV2Bean.DescBean.HobbiesBean item, int position) {
                onTagClick(item);
            }
        });
        showSelected();
    }

    private void onTagClick(CateV2Bean.DescBean.HobbiesBean item) {
        // Tapping a selected tag deselects it in either mode. In single mode a new tap replaces
        // the selection. In multi mode a tap at the limit only shows a toast; for example, with
        // maxNum 5 and 5 tags chosen, a sixth tap is refused.
        if (mSelectedIds.contains(item.lid)) {
            mSelectedIds.remove(item.lid);
        } else if (isSingle) {
            mSelectedIds.clear();
            mSelectedIds.add(item.lid);
        } else if (mSelectedIds.size() >= maxNum) {
            ToastUtil.toastCenter(this, "最多选择" + maxNum + "个标签");
            return;
        } else {
            mSelectedIds.add(item.lid);
        }
        rightAdapter.notifyDataSetChanged();
        showSelected();
    }

    private void showSelected() {
        if (mSelectedIds.isEmpty()) {
            // With nothing selected, the hint shows maxNum even in single mode.
            tvSelected.setText("请选择标签（最多" + maxNum + "个）");
        } else {
            tvSelected.setText("已选：" + CategoryUtil.getCategoryNames(TextUtils.join(",", mSelectedIds)));
        }
    }

    private void feedBack() {
        // An empty selection still returns RESULT_OK, with an empty ids string.
        String ids = TextUtils.join(",", mSelectedIds);
        Intent intent = new Intent();
        intent.putExtra(RESULT_IDS, ids);
        intent.putExtra(RESULT_NAMES, CategoryUtil.getCategoryNames(ids));
        setResult(RESULT_OK, intent);
        finish();
    }
}
