/*
 * Sends comment delete requests through OrgCommentDataSource and reports the outcome to the
 * comment-detail view. The constructor registers itself with the view and creates its own data
 * source. deleteComment passes a Retrofit callback that hands the row position back to the view.
 */
package com.brarerio.vgmap.activitys.user_comment.comment_detail;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.OrgCommentDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentDetailPresenter implements CommentDetailContract.Presenter {

    CommentDetailContract.View view;
    OrgCommentDataSource dataSource;

    CommentDetailPresenter(CommentDetailContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        dataSource = new OrgCommentDataSource();
    }


    @Override
    public void start() {

    }

    @Override
    public void deleteComment(String orgId, String commId, final int position) {
        dataSource.deleteOrgComment(orgId,commId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // The view is cast to CommentDetailFragment, so any other View implementation
                // throws ClassCastException here. Nothing is reported once the activity is gone or
                // finishing.
                if(((CommentDetailFragment)view).getActivity()!=null&&!((CommentDetailFragment)view).getActivity().isFinishing()){
                    BaseResponseBean bean = response.body();
                    // A null body, as Retrofit gives for a non-2xx status, reports failure, and so
                    // does isSucceed returning false.
                    if(bean!=null&&bean.isSucceed()){
                        view.deleteResult(true,position);
                    }else {
                        view.deleteResult(false,position);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {

            }
        });
    }
}
