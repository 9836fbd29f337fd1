/*
 * Connects the tutor list screen to two server calls: saving a new teacher order and deleting one
 * teacher, with each result shown back through the view. The constructor registers itself with the
 * view and creates the data source used for reordering. Deletion builds its own data source on
 * each call. Every callback first asks the view whether it has finished and returns at once if so,
 * so a closed screen is never touched. A response with a null body shows no message at all.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.ChangeTeacherQueueDataSource;
import com.brarerio.vgmap.data.EditorAddTeacherDataSource;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ToturIntroducePresenter implements ToturIntroduceContract.Presenter {

    private ToturIntroduceContract.View mView;
    private ChangeTeacherQueueDataSource dataSource;

    public ToturIntroducePresenter(ToturIntroduceContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        dataSource = new ChangeTeacherQueueDataSource();
    }

    @Override
    public void start() {

    }


    @Override
    public void changeTeacherQueue(List<EditTeacherListBean.ListBean> list, String orgid) {
        // Collects each item's rteaid as text in list order. The list is then reversed, so the
        // server gets the last row first. For example, rows with ids 5, 7 and 9 reach
        // CommonUtil.listToString as 9, 7, 5.
        List<String> listId = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String resou = String.valueOf(list.get(i).rteaid);
            listId.add(resou);
        }
        Collections.reverse(listId);
        String resou = CommonUtil.listToString(listId);  //反转ID
        dataSource.changeTeacherQueue(resou, orgid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // The request may finish after the screen is gone, so results are dropped for a
                // finished view.
                if (mView.isViewFinish())
                    return;
                BaseResponseBean body = response.body();
                // A null body (for example, from an unsuccessful HTTP status) skips both messages
                // silently.
                if (body != null) {
                    if (body.isSucceed()) {
                        mView.toastMsg("保存排序成功");
                    } else {
                        mView.toastMsg("保存失败" + body.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (mView.isViewFinish())
                    return;
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void deleteTeacher(String oragId, String teaId) {
        // The progress indicator is shown before the request and dismissed in both callbacks. It
        // stays up only when the view has already finished.
        mView.showHud();
        EditorAddTeacherDataSource dataSource = new EditorAddTeacherDataSource();
        dataSource.deleteTeacher(oragId, teaId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (mView.isViewFinish())
                    return;
                mView.dismissHud();
                BaseResponseBean body = response.body();
                if (body != null) {
                    if (body.isSucceed()) {
                        mView.toastMsg("删除成功");
                        // The view is told about the removal only on a successful reply. A failed
                        // reply just shows the server's error message.
                        mView.setDeleteVIew();
                    } else {
                        mView.toastMsg(body.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (mView.isViewFinish())
                    return;
                mView.dismissHud();
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }
}
