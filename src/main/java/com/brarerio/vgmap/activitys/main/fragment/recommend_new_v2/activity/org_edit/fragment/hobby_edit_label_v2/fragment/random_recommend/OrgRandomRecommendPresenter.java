/*
 * Owns the list of recommended labels for the random page and pushes the whole list to the view
 * after each change. A new batch replaces the list with what EditLabelUtil.getThirtyRandomLabel
 * returns for the current my-label list. A successful add removes the tapped index, and a label
 * handed back is put at the front.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.fragment.random_recommend;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.util.EditLabelUtil;

import java.util.ArrayList;
import java.util.List;

public class OrgRandomRecommendPresenter implements OrgRandomRecommendContract.Presenter{

    private List<EditLabelBean.ListBean> mRecommendList = new ArrayList<>();
    private OrgRandomRecommendContract.View mView;

    public OrgRandomRecommendPresenter(OrgRandomRecommendContract.View view){
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void changeBatchLabels() {
        //改变一批新的随机推荐标签列表
        mRecommendList.clear();
        mRecommendList.addAll(EditLabelUtil.getThirtyRandomLabel(mView.getMyLabelList()));
        mView.setRecommendListData(mRecommendList);
    }

    @Override
    public void successAddLabel(int position) {
        //一旦从随机推荐列表拿走了一项标签放到我的标签列表,则从随机推荐列表移除
        if(mRecommendList == null || mRecommendList.size() <= position){
            return;
        }
        mRecommendList.remove(position);
        mView.setRecommendListData(mRecommendList);
    }

    @Override
    public void addLabel(EditLabelBean.ListBean bean) {
        if(bean == null || mRecommendList == null){
            return;
        }
        // Inserted at index 0, so the returned label shows first.
        mRecommendList.add(0,bean);
        mView.setRecommendListData(mRecommendList);
    }

    @Override
    public void start() {

    }
}
