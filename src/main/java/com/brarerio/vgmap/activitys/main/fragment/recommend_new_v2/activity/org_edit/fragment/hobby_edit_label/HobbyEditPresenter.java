/*
 * Keeps one flat list, mData, that the adapter renders. Its order is: a title row (type 1); the
 * user's labels (type 2), or a no-data row (type 6) when there are none; an all-labels title (type
 * 3); the candidate labels; and a change-batch row (type 5). mMyLabelList mirrors the type 2 rows.
 * mLastMyLabelPosition is recomputed after every change and gives the insertion index used when a
 * label moves between the two groups. Moves rearrange mData in place and then notify the adapter,
 * so the adapter must be set before any list call.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter.EditLabelAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.util.EditLabelUtil;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.utils.CategoryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HobbyEditPresenter implements HobbyEditContract.Presenter {

    private HobbyEditContract.View mView;
    /**
     * The same list instance is handed to the adapter, so edits here are what the adapter
     * displays.
     */
    private List<EditLabelBean.ListBean> mData = new ArrayList<>();
    private EditLabelAdapter mAdapter;
    /**
     * One past the last user label, which is also the index of the next row. Example: title plus
     * two labels gives 3, the index of the all-labels title.
     */
    private int mLastMyLabelPosition;
    private List<EditLabelBean.ListBean> mMyLabelList = new ArrayList<>();
    /**
     * The most recent random batch of candidates, reused when the list is rebuilt after search so
     * the batch does not change.
     */
    private List<EditLabelBean.ListBean> mLatestMoreList = new ArrayList<>();

    public HobbyEditPresenter(HobbyEditContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getHobbyLabelList() {
        // Needs mAdapter from setPresenterAdapter, otherwise setListData fails on null.
        mData.clear();
        mData.addAll(makeHobbyLabelList());
        mAdapter.setListData(mData);
        mAdapter.notifyDataSetChanged();

        getLastMyLabelPositon();
        //改变顶部Topbar的数字
        mView.changeTopBarCount(mMyLabelList.size());
    }




    /**
     * 构建兴趣标签列表数据
     */
    private List<EditLabelBean.ListBean> makeHobbyLabelList() {
        List<EditLabelBean.ListBean> myLabelList = new ArrayList<>();
        //这部分是将真实数据转成实体类
        AddPreferenceBean userBean = mView.getUserPreferenceBean();
        if (userBean != null && !TextUtils.isEmpty(userBean.interestlid)) {
            String interestlid = userBean.interestlid;
            // Each comma-separated id becomes one label named through CategoryUtil; empty or
            // missing interestlid leaves no user labels.
            List<String> idArray = Arrays.asList(interestlid.split(","));
            if (idArray != null && idArray.size() != 0) {
                for (String s : idArray) {
                    EditLabelBean.ListBean listBean = new EditLabelBean.ListBean();
                    listBean.lid = s;
                    listBean.lname = CategoryUtil.getCategoryName(s);
                    myLabelList.add(listBean);
                }
            }
        }


        List<EditLabelBean.ListBean> allLabelList = new ArrayList<>();
        //添加我的标签title
        allLabelList.add(createTitleOrNoDataBean(1));
        mMyLabelList.clear();
        // processMyLabel sets type 2 on the beans and returns the same list, so mMyLabelList now
        // refers to the local list.
        mMyLabelList = processMyLabel(myLabelList);
        if (mMyLabelList == null || mMyLabelList.size() == 0) {
            //没有我的标签时显示NoData layout
            allLabelList.add(createTitleOrNoDataBean(6));
        } else {
            allLabelList.addAll(mMyLabelList);
        }
        //添加全部标签
        allLabelList.add(createTitleOrNoDataBean(3));
        mLatestMoreList.clear();
        // The random candidate batch is drawn with the user's current labels passed in.
        mLatestMoreList.addAll(EditLabelUtil.getThirtyRandomLabel(mMyLabelList));
        allLabelList.addAll(mLatestMoreList);
        //添加换一批
        allLabelList.add(createTitleOrNoDataBean(5));
        return allLabelList;
    }

    private EditLabelBean.ListBean createTitleOrNoDataBean(int type) {
        EditLabelBean.ListBean allTitle = new EditLabelBean.ListBean();
        allTitle.viewType = type;
        return allTitle;
    }

    @Override
    public void setPresenterAdapter(EditLabelAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Example with [title, A, B, allTitle, ...] and mLastMyLabelPosition 3, deleting A at 1.
     * Removing A gives [title, B, allTitle, ...]. Inserting at 3 then places A right after
     * allTitle, as the first candidate. The position is then recomputed as 2.
     */
    @Override
    public void deleteMyLabel(int position) {
        //更新数据源
        EditLabelBean.ListBean clickBean = mData.get(position);
        //更为更多标签
        clickBean.viewType = 4;
        mData.remove(position);
        //将数据添加到最后一个我的标签位置
        mData.add(mLastMyLabelPosition, clickBean);
        //更新adapter
        mAdapter.notifyItemMoved(position, mLastMyLabelPosition);
        // Rebinds every row so each moved item's new viewType takes effect.
        mAdapter.notifyItemRangeChanged(0, mData.size());
        //更新最近一个我的标签位置
        getLastMyLabelPositon();
        //更新我的标签集合
        addAndDelMyLableList("01", clickBean);
        //更新NoData Layout显示
        processNoDataLayout("01");
        //更新topbar数字
        mView.changeTopBarCount(mMyLabelList.size());
    }

    @Override
    public void chooseMoreLabel(int position) {
        // At most five user labels; at the limit the tap only shows a toast.
        if (mMyLabelList.size() >= 5) {
            mView.toToastMsg("最多选择5个");
            return;
        }
        //判断是否需要改变noData Layout
        processNoDataLayout("00");
        //没有我的标签时NoData布局已被移除，position需要减一
        if (mMyLabelList.size() == 0) {
            // Example: [title, noData, allTitle, X] with X at 3. After noData is removed, X is at
            // 2. Removing it and inserting at 1 gives [title, X, allTitle].
            position = position - 1;
        }
        EditLabelBean.ListBean clickBean = mData.get(position);
        //更为我的标签
        clickBean.viewType = 2;
        mData.remove(position);
        //将数据添加到最后一个我的标签位置
        mData.add(mLastMyLabelPosition, clickBean);
        //更新adapter
        mAdapter.notifyItemMoved(position, mLastMyLabelPosition);
        mAdapter.notifyItemRangeChanged(0, mData.size());
        //更新最近一个我的标签位置
        getLastMyLabelPositon();
        //更新我的标签集合
        addAndDelMyLableList("00", clickBean);
        //更新topbar数字
        mView.changeTopBarCount(mMyLabelList.size());
    }


    @Override
    public String getLaterMyLabelStr() {
        // Serialised with fastjson; this is the string passed to the search screen.
        return JSON.toJSON(mMyLabelList).toString();
    }

    @Override
    public void fromSearchChangeSetData(List<EditLabelBean.ListBean> latersearchList) {
        // A null list leaves the current state unchanged.
        if (latersearchList != null) {
            //先更新可能变化过的数据
            mMyLabelList.clear();
            mMyLabelList.addAll(latersearchList);
            //更新adapter数据
            searchChangeAdapterData();
        }
    }

    /**
     * 换一批处理
     */
    @Override
    public void changeBatchLabels() {
        // With labels, mLastMyLabelPosition points at the all-labels title, so +1 starts just
        // after it. Example: two labels gives 3+1=4. Without labels it points at the no-data row,
        // so +2 skips that row and the title: 1+2=3.
        int removeStartIndex;
        if (mMyLabelList.size() == 0) {
            removeStartIndex = mLastMyLabelPosition + 2;
        } else {
            removeStartIndex = mLastMyLabelPosition + 1;
        }
        //remove 数据
        mData.subList(removeStartIndex, mData.size()).clear();
        //更新全部标签集合数据
        mLatestMoreList.clear();
        mLatestMoreList.addAll(EditLabelUtil.getThirtyRandomLabel(mMyLabelList));
        //add数据
        mData.addAll(mLatestMoreList);
        mData.add(createTitleOrNoDataBean(5));
        //更新adapter
        mAdapter.setListData(mData);
        mAdapter.notifyDataSetChanged();
        //更新最近一个我的标签位置
        getLastMyLabelPositon();
    }

    /**
     * 获取最后一个固定我的标签位置
     */
    private void getLastMyLabelPositon() {
        //因为第一位是我的标签title也要算进去
        mLastMyLabelPosition = 1;
        for (EditLabelBean.ListBean bean : mData) {
            if (bean.viewType == 2) {
                mLastMyLabelPosition++;
            } else if (bean.viewType == 3) {
                //当发现全部标签title就跳出
                break;
            }
        }
    }


    /**
     * 需要改变NoData布局的刷新节点
     */
    private void processNoDataLayout(String removeOrAdd) {
        // "01" is used after a delete, and "00" before an add, in both cases checking whether the
        // user list is empty.
        if (mMyLabelList != null) {
            //删除标签后检测是否已经全部删除 删除就+ noData布局
            if (TextUtils.equals(removeOrAdd, "01")) {
                if (mMyLabelList.size() == 0) {
                    mData.add(1, createTitleOrNoDataBean(6));
                    mAdapter.notifyItemInserted(1);
                    mAdapter.notifyItemRangeChanged(0, mData.size());
                }
            }
            //添加标签时若还没有我的标签 就删除noData布局
            else if (TextUtils.equals(removeOrAdd, "00")) {
                if (mMyLabelList.size() == 0) {
                    // When there are no user labels, index 1 holds the no-data row.
                    mData.remove(1);
                    mAdapter.notifyItemRemoved(1);
                    mAdapter.notifyItemRangeChanged(0, mData.size());
                }
            }
            //更新最近一个我的标签位置
            getLastMyLabelPositon();
        }
    }


    /**
     * 处理我的标签数据
     */
    private List<EditLabelBean.ListBean> processMyLabel(List<EditLabelBean.ListBean> myLabelList) {
        // Changes the passed beans in place and returns the same list.
        for (EditLabelBean.ListBean listBean : myLabelList) {
            listBean.viewType = 2;
        }
        return myLabelList;
    }


    /**
     * 拼接字符串
     */
    @Override
    public String getHobbyLidLabelString() {
        // Example: lids "3" and "7" give "3,7"; no labels gives "".
        String orgLabelLids = "";
        if (mMyLabelList != null && mMyLabelList.size() != 0) {
            for (EditLabelBean.ListBean bean : mMyLabelList) {
                if (!TextUtils.isEmpty(orgLabelLids)) {
                    orgLabelLids = orgLabelLids.concat(",");
                }
                orgLabelLids = orgLabelLids.concat(bean.lid);
            }
        }
        return orgLabelLids;
    }


    /**
     * 处理更多标签数据
     */
    private List<EditLabelBean.ListBean> processMoreLabel(List<EditLabelBean.ListBean> moreList) {
        List<EditLabelBean.ListBean> resultList = new ArrayList<>();
        //创建一次临时的全部标签集合，将我的标签删除后的集合放进去
        for (EditLabelBean.ListBean bean : moreList) {
            // Drops candidates that mMyLabelList contains, using ListBean equality through
            // indexOf, and marks the rest as type 4.
            if (mMyLabelList.indexOf(bean) == -1) {
                bean.viewType = 4;
                resultList.add(bean);
            }
        }
        return resultList;
    }


    /**
     * 添加删除我的标签集合
     */
    private void addAndDelMyLableList(String type, EditLabelBean.ListBean bean) {
        if (TextUtils.equals(type, "00")) {
            mMyLabelList.add(bean);
        } else if (TextUtils.equals(type, "01")) {
            // A bean that is not in the list is ignored.
            if (mMyLabelList.indexOf(bean) != -1) {
                mMyLabelList.remove(bean);
            }
        }
    }

    /**
     * 根据搜索返回的我的标签重建列表数据
     */
    private void searchChangeAdapterData() {
        // Rebuilds the list in the same order as makeHobbyLabelList, but keeps the current
        // candidate batch minus any labels now chosen, instead of drawing a new one.
        mData.clear();
        //添加我的标签title
        mData.add(createTitleOrNoDataBean(1));
        //添加我的标签
        if (mMyLabelList.size() == 0) {
            //没有我的标签时显示NoData layout
            mData.add(createTitleOrNoDataBean(6));
        } else {
            mData.addAll(processMyLabel(mMyLabelList));
        }
        //添加全部标签
        mData.add(createTitleOrNoDataBean(3));
        //添加更多标签
        mData.addAll(processMoreLabel(mLatestMoreList));

        //添加换一批
        mData.add(createTitleOrNoDataBean(5));
        //更新adapter
        mAdapter.setListData(mData);
        mAdapter.notifyDataSetChanged();

        getLastMyLabelPositon();
    }

}
