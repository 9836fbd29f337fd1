/*
 * Fetches the grade list through SpecialGradeModelImpl and pushes the result into the view passed
 * to the constructor.
 */
package com.brarerio.vgmap.activitys.special_topic.select_grade;

import com.brarerio.vgmap.activitys.special_topic.select_grade.bean.SpecialGradeBean;
import com.brarerio.vgmap.activitys.special_topic.select_grade.model.SpecialGradeModelImpl;
import com.brarerio.vgmap.base.BaseCallback;

public class SpecialGradePresenter implements SpecialGradeContract.Presenter{

    private SpecialGradeContract.View mView;

    public SpecialGradePresenter(SpecialGradeContract.View view){
        mView = view;
        // Registering here gives the view its presenter, so the view can call start as soon as
        // construction returns.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        requestData();
    }

    private void requestData() {
        new SpecialGradeModelImpl().getSpecialGrade(new BaseCallback<SpecialGradeBean>(){

            @Override
            public void onSucceed(SpecialGradeBean data) {
                // Results that arrive while the screen is finishing are dropped; a null list hides
                // the refresh row but leaves the adapter's contents unchanged.
                if(!mView.isViewFinish()){
                    mView.stopRefresh();
                    if(data.list!= null){
                        mView.setData(data.list);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                mView.stopRefresh();
                mView.toastMsg(msg);
            }
        });
    }
}
