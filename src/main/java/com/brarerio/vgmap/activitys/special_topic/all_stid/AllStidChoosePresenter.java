/*
 * Loads every topic through SpecialTopicModelImpl and prepares the topics for a four-column grid.
 * getAllStid shows a progress hud, and each reply returns early if the view is finishing.
 * Otherwise an error dismisses the hud and toasts the message, while a success goes to
 * setTopicView. That method refills the list it owns and sets each bean's row, column, corner and
 * border flags from its index. It then asks the view to sync the selection and show the grid, or
 * shows the empty state when the list is null or empty.
 */
package com.brarerio.vgmap.activitys.special_topic.all_stid;

import android.view.View;

import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;
import com.brarerio.vgmap.activitys.special_topic.model.SpecialTopicModelImpl;
import com.brarerio.vgmap.base.BaseCallback;

import java.util.ArrayList;
import java.util.List;

public class AllStidChoosePresenter implements AllStidChooseContract.Presenter {

    private AllStidChooseContract.View mView;
    private List<TopicsListBean.TopicsBean> adapterList = new ArrayList<>();

    public AllStidChoosePresenter(AllStidChooseContract.View view){
        mView = view;
        // Registers with the view at construction, so creating this object is all the view needs
        // to get its presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getAllStid() {
        mView.showHud("正在加载");
        new SpecialTopicModelImpl().getAllStid(new BaseCallback<TopicsListBean>() {
            @Override
            public void onSucceed(TopicsListBean topicsListBean) {
                if(mView.isViewFinished())return;
                // The hud is dismissed inside setTopicView, not here.
                setTopicView(topicsListBean);
            }

            @Override
            public void onError(String msg) {
                if(mView.isViewFinished())return;
                mView.dismissHud();
                mView.toastMsg(msg);
            }
        });
    }

    private void setTopicView(TopicsListBean rsp) {
        // Cleared first so a repeated load replaces the entries rather than appending to them.
        adapterList.clear();
        mView.dismissHud();
        if(rsp.list !=null){
            if(rsp.list.size()>0){
                adapterList.addAll(rsp.list);
                // This is the index of the first cell in the last grid row. Integer division
                // already floors. For example, 10 items gives (10-1)/4 = 2, and 2*4 = 8, so items 8
                // and 9 form the last row.
                int mod = (int) (Math.floor((adapterList.size() - 1) / 4) * 4);
                for (int i = 0; i < adapterList.size(); i++) {
                   TopicsListBean.TopicsBean bean = adapterList.get(i);
                    // Cells from mod to mod+3 are the last row and hide their bottom border, and
                    // every earlier cell shows it.
                    if (i == mod || i == mod + 1
                            || i == mod + 2 || i == mod + 3) {
                        bean.isLastRow = true;
                        bean.showBottom = false;
                    } else {
                        bean.isLastRow = false;
                        bean.showBottom = true;
                    }
                    // By column, columns 0 to 2 show a right border, while column 3 does not and
                    // is marked as the last column.
                    if (i % 4 == 0) {
                        bean.showRight = true;
                        bean.isFirseColum = true;
                    }

                    if (i % 4 == 1) {
                        bean.showRight = true;
                        bean.isFirseColum = false;
                    }

                    if (i % 4 == 2) {
                        bean.showRight = true;
                        bean.isFirseColum = false;
                    }

                    if (i % 4 == 3) {
                        bean.showRight = false;
                        bean.isLastColum = true;
                    }

                    // Indexes 0 to 3 form the first row, with corners at 0 and 3. With two items
                    // mod is 0, so cells 0 and 1 are in both the first and the last row.
                    if (i == 0) {
                        bean.topLeft = true;
                        bean.isFirstRow = true;
                    }

                    if (i == 1 || i == 2) {
                        bean.isFirstRow = true;
                    }

                    if (i == 3) {
                        bean.topRight = true;
                        bean.isFirstRow = true;
                    }

                    // With 10 items cell 8 gets bottomLeft, and bottomRight goes to index 11,
                    // which no cell has.
                    if (i == mod) {
                        bean.bottomLeft = true;
                    }

                    if (i == mod + 3) {
                        bean.bottomRight = true;
                    }
                }
                // Only a non-empty list reaches the view's adapterChange.
                mView.adapterChange();
                mView.setViewVis(View.GONE,View.VISIBLE);
            }else{
                mView.setViewVis(View.VISIBLE,View.GONE);
            }

        }else{
            mView.setViewVis(View.VISIBLE,View.GONE);
        }
    }

    @Override
    public List<TopicsListBean.TopicsBean> getAdapterList() {
        return adapterList;
    }
}
