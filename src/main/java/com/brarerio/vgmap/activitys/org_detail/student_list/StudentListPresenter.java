/*
 * Presenter that builds an uncached list data source requesting code/appMapListRbistudent with the
 * rbiid and, for a logged-in user, the authId. The constructor registers itself with the view.
 * start creates the data source and its status listener, so getListDataSource returns null until
 * start has run. getRequestParams reads mRbiid each time it is called rather than capturing it
 * once.
 */
package com.brarerio.vgmap.activitys.org_detail.student_list;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class StudentListPresenter implements StudentListContract.Presenter{

    private StudentListContract.View mView;
    private BaseListLiveDataSource<StudentListBean> mListDataSource;
    private String mRbiid;

    public StudentListPresenter(StudentListContract.View view) {
        mView=view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData() {
         mListDataSource = new BaseListLiveDataSource<StudentListBean>() {
             //不缓存数据
             @Override
             protected boolean isCacheable() {
                 return false;
             }

             @Override
             protected String getRequestUrl() {
                 return "code/appMapListRbistudent";
             }

             @Override
             protected String getCacheKey() {
                 // There is no cache key, which matches isCacheable returning false.
                 return null;
             }

             @Override
             protected Map<String, String> getRequestParams() {
                 Map<String,String> map=new HashMap<>();
                 map.put("rbiid",mRbiid);
                 // authId is added only for a logged-in user; otherwise the request sends only
                 // rbiid.
                 if (UserRepository.getInstance().userIsLogin()){
                     map.put("authId",UserRepository.getInstance().getAuthId());
                 }
                 return map;
             }
         };
         mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
             // No-more-data is ignored; a load error is toasted while the screen is still open.
             @Override
             public void onListNoMoreData() {

             }

             @Override
             public void onLoadError(String message) {
                 // The toast is skipped once the activity is finishing.
                 if (!mView.isViewFinished()) {
                     mView.toastMsg(message);
                 }
             }
         });

    }

    @Override
    public void setRbiid(int rbiid) {
        // The id is kept as a String: 0 maps to an empty value, while for example 42 becomes "42".
        mRbiid = rbiid==0?"":String.valueOf(rbiid);
    }

    @Override
    public BaseListLiveDataSource<StudentListBean> getListDataSource() {
        return mListDataSource;
    }
}
