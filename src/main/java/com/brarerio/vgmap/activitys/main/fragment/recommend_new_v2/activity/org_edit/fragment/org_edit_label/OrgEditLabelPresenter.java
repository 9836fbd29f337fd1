/*
 * Keeps the organisation-label editing state in three lists and drives the view from them: the
 * labels the user has chosen, the labels still available to choose, and a snapshot of the chosen
 * labels as first loaded. getMyAndChooseLabelList fills the chosen list from the view's preference
 * bean, then asynchronously fetches every organisation label, builds the available list from those
 * not already chosen, and tops the chosen list up to ten before pushing both lists to the view.
 * The edit methods (drag, delete, up, down, topping, picking an available label) change the lists
 * in place and then tell the view exactly which adapter rows moved or need rebinding.
 * getOrgTabLidLabelString and isEqualMyLabel read the edited result back out.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.model.OrgEditModelImp;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.CategoryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrgEditLabelPresenter implements OrgEditLabelContract.Presenter {

    /**
     * Chosen labels in display order; makeLabelData and clickChooseLabel keep it at ten entries or
     * fewer, and deleteMyLabel keeps at least five while anything remains to choose.
     */
    private List<EditLabelBean.ListBean> mMyLabelList = new ArrayList<>();//我的标签
    private List<EditLabelBean.ListBean> mChooseLabelList = new ArrayList<>();//可选标签
    /**
     * Snapshot taken only when the preference bean has a non-empty toplid; otherwise it stays
     * empty, so isEqualMyLabel compares against an empty list.
     */
    private List<EditLabelBean.ListBean> mFirstMyLabelList = new ArrayList<>();//原有标签

    private OrgEditLabelContract.View mView;

    /**
     * The presenter registers itself with the view, so one construction wires both directions.
     */
    public OrgEditLabelPresenter(OrgEditLabelContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getMyAndChooseLabelList() {
        // The chosen list is built synchronously before the request starts, because
        // makeChooseLabelList filters the fetched labels against it.
        makeMyLabelList();
        new OrgEditModelImp().getAllOrgLabel(new BaseCallback<AddPreferenceBean>() {
            @Override
            public void onSucceed(AddPreferenceBean bean) {
                // The callback can arrive after the screen has closed, so the lists and view are
                // touched only while the view is still alive.
                if (!mView.isViewFinish()) {
                    makeChooseLabelList(bean);
                    makeLabelData();
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()) {
                    mView.toToastMsg(msg);
                }
            }
        });
    }

    /**
     * 构建我的标签数据
     */
    private void makeMyLabelList() {
        mMyLabelList.clear();
        AddPreferenceBean userPreferenceBean = mView.getUserPreferenceBean();
        if (userPreferenceBean != null && !TextUtils.isEmpty(userPreferenceBean.toplid)) {
            // A toplid of "3,7,12" yields three beans with lid "3", "7" and "12", each named by
            // CategoryUtil, in that order.
            List<String> myLabelList = Arrays.asList(userPreferenceBean.toplid.split(","));
            if (myLabelList != null && myLabelList.size() != 0) {
                for (String s : myLabelList) {
                    EditLabelBean.ListBean bean = new EditLabelBean.ListBean();
                    bean.lname = CategoryUtil.getCategoryName(s);
                    bean.lid = s;
                    mMyLabelList.add(bean);
                }
                if (mFirstMyLabelList == null)
                    mFirstMyLabelList = new ArrayList<>();
                mFirstMyLabelList.clear();
                // The snapshot holds the same bean objects, but as a separate list, so later
                // reordering of mMyLabelList does not reorder it.
                mFirstMyLabelList.addAll(mMyLabelList);
            }
        }
    }

    /**
     * 构建可选标签
     * （接口给的，去掉我的标签剩余的，即是可选标签）
     */
    private void makeChooseLabelList(AddPreferenceBean bean) {
        mChooseLabelList.clear();
        // With no labels from the server the available list stays empty, and makeLabelData then
        // hides the delete icons and the more-labels title.
        if (bean == null || bean.orglid == null || bean.orglid.length == 0) {
            return;
        }

        List<String> allList = Arrays.asList(bean.orglid);

        for (String s : allList) {
            EditLabelBean.ListBean label = new EditLabelBean.ListBean();
            label.lname = CategoryUtil.getCategoryName(s);
            label.lid = s;
            // indexOf matches with ListBean.equals, so whether a freshly built bean counts as
            // already chosen depends on how that class defines equality.
            if (mMyLabelList.indexOf(label) == -1) {
                mChooseLabelList.add(label);
            }
        }
    }

    /**
     * 构建标签数据
     */
    private void makeLabelData() {
        // Fills the chosen list up to ten from the front of the available list. Example: 6 chosen
        // and 7 available gives room for 4, so the first 4 move over and 3 remain; 6 chosen and 3
        // available moves all 3 and leaves nothing available.
        if (mMyLabelList.size() < 10 && mChooseLabelList.size() > 0) {
            int myLabelSize = mMyLabelList.size();
            if (10 - myLabelSize >= mChooseLabelList.size()) {
                for (EditLabelBean.ListBean bean : mChooseLabelList) {
                    mMyLabelList.add(bean);
                }
                mChooseLabelList.clear();
            } else {
                for (int i = 0; i < 10 - myLabelSize; i++) {
                    EditLabelBean.ListBean listBean = mChooseLabelList.get(i);
                    mMyLabelList.add(listBean);
                }
                // Each remove(0) shifts the list left, so repeating it 10 - myLabelSize times
                // drops exactly the items copied in the loop above.
                for (int i = 0; i < 10 - myLabelSize; i++) {
                    mChooseLabelList.remove(0);
                }

            }

            AddPreferenceBean userPreferenceBean = mView.getUserPreferenceBean();


            // The top-up toast is skipped only when the bean exists and both toplid and
            // interestlid are empty.
            if (userPreferenceBean == null
                    || !TextUtils.isEmpty(userPreferenceBean.toplid)
                    || !TextUtils.isEmpty(userPreferenceBean.interestlid)) {
                mView.normalToastCenter("已随机为您补充更多最关注类别");
            }

        }


        mView.setMyLabelLiveData(mMyLabelList);
        // With nothing left to choose, deleting can no longer return a label anywhere, so the
        // delete icons and the more-labels section are hidden.
        if (mChooseLabelList.size() <= 0) {
            mView.setShowDeleteFlag(false);
            mView.setLlMoreLabelTitleStatus(View.GONE);
        } else {
            mView.setShowDeleteFlag(true);
            mView.setLlMoreLabelTitleStatus(View.VISIBLE);
        }

        mView.setChooseLabelLiveData(mChooseLabelList);
        mView.changeTopBarCount(mMyLabelList.size());
        mView.removeRefreshLayout();

    }


    @Override
    public void dragSwipMyLabel(int fromPosition, int toPosition) {
        // Removal happens before insertion, so toPosition indexes the shortened list: moving 1 to
        // 3 in [A,B,C,D,E] gives [A,C,D,B,E].
        EditLabelBean.ListBean bean = mMyLabelList.get(fromPosition);
        mMyLabelList.remove(fromPosition);
        mMyLabelList.add(toPosition, bean);
        mView.notifyMoveMyLabelList(fromPosition, toPosition);
    }

    @Override
    public void deleteMyLabel(int position) {
        // Deletion is allowed above five chosen labels, or at any count when nothing is available;
        // with 5 chosen and something available the user gets the at-least-five toast instead.
        if (mMyLabelList.size() > 5 || mChooseLabelList.size() == 0) {
            // With no available list to receive it, a "delete" moves the label to the end of the
            // chosen list; the last row is already there, so it is a no-op.
            if (mChooseLabelList.size() == 0) {
                if (position == mMyLabelList.size() - 1) {
                    return;
                }
                EditLabelBean.ListBean bean = mMyLabelList.get(position);
                mMyLabelList.remove(position);
                mMyLabelList.add(bean);
                mView.notifyRemoveItemMyLabelList(position);
                mView.notifyAddMyLabelList(mMyLabelList.size() - 1);
                // The whole chosen range is rebound because every row after the removed one
                // changes its "No." number.
                mView.notifyRangeMyLabelList(0, mMyLabelList.size());
            } else {
                EditLabelBean.ListBean bean = mMyLabelList.get(position);
                mMyLabelList.remove(position);
                // The deleted label is appended to the end of the available list, so picking it
                // again adds it back at the end of the chosen list.
                mChooseLabelList.add(bean);
                mView.notifyRemoveItemMyLabelList(position);
                mView.notifyRangeMyLabelList(0, mMyLabelList.size());
                mView.notifyAddChooseLabelList(mChooseLabelList.size() - 1);
                mView.notifyRangeChooseLabelList(0, mChooseLabelList.size());
            }

            mView.changeTopBarCount(mMyLabelList.size());
        } else {
            mView.toToastMsg("至少保留5项");
        }
    }

    @Override
    public void upMovepMyLabel(int position) {
        // Swaps the row with the one above it; the two-row range is rebound so both rows refresh
        // their number and position style.
        if (position == 0) {
            mView.toToastMsg("已经移到第一位～");
        } else {
            EditLabelBean.ListBean bean = mMyLabelList.get(position);
            mMyLabelList.remove(position);
            mMyLabelList.add(position - 1, bean);
            mView.notifyMoveMyLabelList(position, position - 1);
            mView.notifyRangeMyLabelList(position - 1, 2);
        }
    }

    @Override
    public void downMoveMyLabel(int position) {
        // Example: with 5 rows, position 4 is last and only toasts, while position 2 swaps with 3
        // and rebinds rows 2 and 3.
        if (position == mMyLabelList.size() - 1) {
            mView.toToastMsg("已经移到最后～");
        } else {
            EditLabelBean.ListBean bean = mMyLabelList.get(position);
            mMyLabelList.remove(position);
            mMyLabelList.add(position + 1, bean);
            mView.notifyMoveMyLabelList(position, position + 1);
            mView.notifyRangeMyLabelList(position, 2);
        }
    }

    @Override
    public void toppingMoveMyLabel(int position) {
        if (position == 0) {
            mView.toToastMsg("已经移到第一位～");
        } else {
            EditLabelBean.ListBean bean = mMyLabelList.get(position);
            mMyLabelList.remove(position);
            mMyLabelList.add(0, bean);
            mView.notifyMoveMyLabelList(position, 0);
            // Moving a row to the top shifts every row before its old position down by one, so the
            // full range is rebound.
            mView.notifyRangeMyLabelList(0, mMyLabelList.size());
        }
    }

    @Override
    public void clickChooseLabel(int position) {
        // At ten chosen labels the pick is refused with a dialog, which enforces the same limit
        // that makeLabelData fills up to.
        if (mMyLabelList.size() >= 10) {
            mView.myLabelMoreThanTenDialog();
        } else {
            EditLabelBean.ListBean bean = mChooseLabelList.get(position);
            mChooseLabelList.remove(position);
            mMyLabelList.add(bean);
            mView.notifyRemoveItemChooseLabelList(position);
            // Only rows from the removed position onward shifted, so only that tail of the
            // available list is rebound.
            mView.notifyRangeChooseLabelList(position, (mChooseLabelList.size() - position));
            mView.notifyAddMyLabelList(mMyLabelList.size() - 1);
            mView.notifyRangeMyLabelList(0, mMyLabelList.size());
            mView.changeTopBarCount(mMyLabelList.size());
        }
    }

    @Override
    public int getMyLabelCount() {
        return mMyLabelList.size();
    }

    @Override
    public int getChooseLabelCount() {
        return mChooseLabelList.size();
    }

    @Override
    public String getOrgTabLidLabelString() {
        // Joins lids in display order, skipping null beans and empty lids: lids "3", "", "7" give
        // "3,7", and an empty list gives "".
        String result = "";
        if (mMyLabelList == null || mMyLabelList.size() == 0) {
            result = "";
        } else {
            for (EditLabelBean.ListBean bean : mMyLabelList) {
                if (bean != null && !TextUtils.isEmpty(bean.lid)) {
                    if (!TextUtils.isEmpty(result)) {
                        result = result.concat(",");
                    }
                    result = result.concat(bean.lid);
                }
            }
        }

        return result;
    }

    @Override
    public boolean isEqualMyLabel() {
        // Mutual containsAll ignores order and repeat counts, so a pure reordering of the original
        // labels still counts as equal.
        return mMyLabelList != null
                && mFirstMyLabelList != null
                && mMyLabelList.containsAll(mFirstMyLabelList)
                && mFirstMyLabelList.containsAll(mMyLabelList);
    }


}
