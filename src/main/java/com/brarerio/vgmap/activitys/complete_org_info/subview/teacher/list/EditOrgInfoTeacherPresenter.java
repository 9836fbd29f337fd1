/*
 * Sends an organization's teacher order to the server through ChangeTeacherQueueDataSource and
 * reports the result as a toast on the view. The constructor registers itself with the view
 * through setPresenter, so creating the presenter is enough to connect the two. Both callbacks
 * first ask the view whether it is finishing and return early if so, so no toast appears on a
 * closed screen.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.ChangeTeacherQueueDataSource;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditOrgInfoTeacherPresenter implements EditOrgInfoTeacherContract.Presenter {
    private EditOrgInfoTeacherContract.View mView;
    private ChangeTeacherQueueDataSource dataSource;

    public EditOrgInfoTeacherPresenter(EditOrgInfoTeacherContract.View view) {
        mView = view;
        mView.setPresenter(this);
        dataSource=new ChangeTeacherQueueDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void changeTeacherQueue(List<EditTeacherListBean.ListBean> list, String rbiid) {
        List<String> tids = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            tids.add(String.valueOf(list.get(i).rteaid));
        }

        // The server receives the ids in reverse list order: teachers with rteaid 7, 3 and 9 from
        // top to bottom are sent as 9, 3, 7.
        Collections.reverse(tids);

        String tidStr= CommonUtil.listToString(tids);

        dataSource.changeTeacherQueue(tidStr, rbiid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if(mView.isViewFinish())return;
                BaseResponseBean base=response.body();
                // A null body, which Retrofit returns for an error status, shows no message at
                // all.
                if(base!=null){
                    if(base.isSucceed()){
                        mView.toastMsg("保存排序成功");
                    }else {
                        mView.toastMsg("保存失败" + base.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if(mView.isViewFinish())return;
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });

    }
}
