/*
 * Implements the detail screen's logic on top of GetInteractDataSource, which reports each request
 * through a Retrofit Callback. start shows the progress indicator and loads the detail. Praise and
 * diss flip the view's state at once, then send the request. Comment and reply check permissions
 * and input, choose anonymity flags and reload the detail on success. Delete closes the screen
 * when the server accepts it. Every callback first asks isViewFinish and does nothing once the
 * screen is gone.
 */
package com.brarerio.vgmap.activitys.org_interact.detail;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgInteractDetailBean;
import com.brarerio.vgmap.data.GetInteractDataSource;
import com.brarerio.vgmap.data.user.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InteractDetailPresenter implements InterDetailContact.Presenter {
	private GetInteractDataSource mDatasource;
	private InterDetailContact.View mView;

	/**
	 * Construction registers this presenter on the view; nothing is requested until start is
	 * called.
	 */
	public InteractDetailPresenter(InterDetailContact.View view) {
		mView = view;
		mView.setPresenter(this);
		mDatasource = new GetInteractDataSource();
	}

	@Override
	public void start() {
		mView.showHud();
		requestGetDetail();
	}

	@Override
	public void requestGetDetail() {
		// The request is built from the view's current list item. The progress indicator is
		// dismissed on any response or failure while the screen is alive, even when the body is
		// null.
		mDatasource.getInteractDetail(mView.getRequestBean(), new Callback<OrgInteractDetailBean>() {
			@Override
			public void onResponse(Call<OrgInteractDetailBean> call, Response<OrgInteractDetailBean> response) {
				if(!mView.isViewFinish()){
					mView.dismissHud();
					OrgInteractDetailBean body = response.body();
					if (body != null) {
						if (body.isSucceed()) {
							if (body.map != null) {
								mView.showDetailInfo(body);
							}
						} else {
							mView.toastMsg(body.errmsg);
							// A failure whose message matches this exact server text closes the
							// screen after marking the interaction as edited or deleted and
							// setting the result; any other error only shows the message.
							if(TextUtils.equals("该互动已被删除",body.errmsg)){
								mView.setHaveEditOrDelete();
								mView.setResult();
								mView.finishActivity();
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Call<OrgInteractDetailBean> call, Throwable t) {
				if(!mView.isViewFinish()){
					mView.dismissHud();
				}
			}
		});
	}

	@Override
	public void onUserClickPrise(OrgInteractDetailBean.MapBean orgInteractBean) {
		if (orgInteractBean != null) {
			if (orgInteractBean.isHasPrise()) {
				mView.setNotPrise();
			} else {
				mView.setHasPrise();
			}

			mDatasource.priseInteract(orgInteractBean.id, new Callback<BaseResponseBean>() {
				@Override
				public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
					if(!mView.isViewFinish()){
						BaseResponseBean body = response.body();
						if (body != null) {
							if (body.isSucceed()) {
								// The confirmation text depends on isHasPrise as read when the
								// response arrives.
								if (orgInteractBean.isHasPrise()) {
									mView.toastMsg("已赞");
								} else {
									mView.toastMsg("已取消赞");
								}
							} else {
								mView.toastMsg("点赞失败：" + body.errmsg);
							}
						}
					}
				}

				@Override
				public void onFailure(Call<BaseResponseBean> call, Throwable t) {
					if(!mView.isViewFinish()){
						mView.toastMsg("点赞失败：" + "当前网络不可用或连接不到服务器");
					}

				}
			});
		}
	}

	@Override
	public void onUserClickDiss(OrgInteractDetailBean.MapBean mapBean) {
		if (mapBean != null) {
			if (mapBean.isHasCai()) {
				mView.setNotDiss();
			} else {
				mView.setHasDiss();
			}

			mDatasource.dissInteract(mapBean.id, new Callback<BaseResponseBean>() {
				@Override
				public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
					if(!mView.isViewFinish()){
						BaseResponseBean body = response.body();
						if (body != null) {
							if (body.isSucceed()) {
								if (mapBean.isHasCai()) {
									mView.toastMsg("已踩");
								} else {
									mView.toastMsg("已取消踩");
								}
							} else {
								mView.toastMsg("操作失败：" + body.errmsg);
							}
						}
					}
				}

				@Override
				public void onFailure(Call<BaseResponseBean> call, Throwable t) {
					if(!mView.isViewFinish()){
						mView.toastMsg("操作失败：" + "当前网络不可用或连接不到服务器");
					}

				}
			});
		}
	}

	@Override
	public void onUserClickComment(boolean isReply, boolean isSecret, final int position, String name, final String text, OrgInteractDetailBean.MapBean bean, OrgInteractDetailBean.MapBean.CommentBean subBean) {
		// Position 0 is refused outright with a message and no request.
		if(position == 0){
			mView.toastMsg("该互动已被修改，您不再有评论权限");
			return;
		}
		// Only users whose reglev is exactly "-1" may continue; any other value, including null,
		// shows a message and stops.
		if(!TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().reglev,"-1")){
			mView.toastMsg("大区运营号暂无回复功能！");
			return;
		}
		// Empty or null text, or a missing bean, ends silently once the permission checks have
		// passed.
		if (TextUtils.isEmpty(text)||bean==null) {
			return;
		}
		// isMysta holds when bean.mysta is "01"; it feeds the anonymity choice in both comment and
		// reply.
		boolean isMysta = TextUtils.equals(bean.mysta,"01");
		if(isReply){
			replyCommtent(isMysta,isSecret,text,position,name,bean,subBean);
		}else{
			comment(isMysta,text,position,name,bean);
		}
	}


	private void comment(boolean isMysta,final String text, final int position, String name, OrgInteractDetailBean.MapBean bean) {
		String anony = "00";
		// anony becomes "01" only when the interaction's anony is "01" and isMysta holds; for
		// example, anony "01" with mysta "00" sends "00".
		if (TextUtils.equals("01",bean.anony)&&isMysta) {
			anony = "01";
		}
		mView.showHud();
		mDatasource.commentInteract(anony, bean.id, position, name, text, bean.rbiid, bean.orgid, new Callback<BaseResponseBean>() {
			@Override
			public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
				if(!mView.isViewFinish()){
					BaseResponseBean body = response.body();
					if (body != null) {
						if (body.isSucceed()) {
							// On success the indicator stays up; the reload started here dismisses
							// it when its own response or failure arrives.
							requestGetDetail();
							mView.clearEdittext();
							mView.toastMsg("评论成功");
						} else {
							mView.dismissHud();
							mView.toastMsg("评论失败：" + body.errmsg);
						}
					} else {
						mView.dismissHud();
						mView.toastMsg("评论失败：" + response.code());
					}
				}
			}

			@Override
			public void onFailure(Call<BaseResponseBean> call, Throwable t) {
				if(!mView.isViewFinish()){
					mView.dismissHud();
					mView.toastMsg("评论失败：" + "当前网络不可用或连接不到服务器");
				}

			}
		});
	}

	private void replyCommtent(boolean isMysta,boolean isSecret,final String text, final int position, String name, OrgInteractDetailBean.MapBean bean, OrgInteractDetailBean.MapBean.CommentBean reply) {
		// A reply needs the comment being replied to; without it nothing is shown or sent.
		if (reply == null) {
			return;
		}
		String myInfo = "00";
		String anony = "00";
		if (TextUtils.equals("01",bean.anony) && isMysta) {
			anony = "01";
		}
		mView.showHud();
		// isSecret maps to myInfo "01" and otherwise "00", independent of anony.
		if (isSecret) {
			myInfo = "01";
		}
		// The rbiid, orgid and comment id come from the replied comment, while the interaction id
		// comes from bean.
		mDatasource.replyComment(anony, bean.id, position, name, text, reply.rbiid, reply.orgid, reply.id, myInfo, new Callback<BaseResponseBean>() {
			@Override
			public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
				if(!mView.isViewFinish()){
					BaseResponseBean body = response.body();
					if (body != null) {
						if (body.isSucceed()) {
							// Unlike comment, this dismisses the indicator at once while the
							// detail reload runs in the background.
							requestGetDetail();
							mView.clearEdittext();
							mView.dismissHud();
							mView.toastMsg("回复成功");
						} else {
							mView.dismissHud();
							mView.toastMsg("回复失败：" + body.errmsg);
						}
					} else {
						mView.dismissHud();
						mView.toastMsg("回复失败：" + response.code());
					}
				}
			}

			@Override
			public void onFailure(Call<BaseResponseBean> call, Throwable t) {
				if(!mView.isViewFinish()){
					mView.dismissHud();
					mView.toastMsg("评论失败：" + "当前网络不可用或连接不到服务器");
				}

			}
		});
	}

	/**
	 * Masks a name. One longer than five characters keeps everything after the fifth, e.g.
	 * "abcdefg" becomes "*****fg". Five characters or fewer become all stars, e.g. "abc" becomes
	 * "***". Null or empty input gives "".
	 */
	@Override
	public String getAnonyName(String s) {
		if (TextUtils.isEmpty(s)) {
			return "";
		}
		String annoName = "";
		if (s.length() > 5) {
			annoName = "*****" + s.substring(5, s.length());
		} else {
			int length = s.length();
			for (int i = 0; i < length; i++) {
				annoName += "*";
			}
		}
		return annoName;
	}

	@Override
	public void deleteInteract(int rbiid, String orgid) {
		mView.showHud();
		mDatasource.deleteInteract(rbiid, orgid, new Callback<BaseResponseBean>() {
			@Override
			public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
				if(!mView.isViewFinish()){
					mView.dismissHud();
					BaseResponseBean body = response.body();
					if(body!=null){
						if(body.isSucceed()){
							// Same closing sequence as for an already deleted interaction in
							// requestGetDetail, run here after a successful delete; a failure
							// keeps the screen open.
							mView.setHaveEditOrDelete();
							mView.setResult();
							mView.toastMsg("删除成功");
							mView.finishActivity();
						}else{
							mView.toastMsg("删除失败："+body.errmsg);
						}
					}
				}
			}

			@Override
			public void onFailure(Call<BaseResponseBean> call, Throwable t) {
				if(!mView.isViewFinish()){
					mView.dismissHud();
					mView.toastMsg("当前网络不可用或连接不到服务器");
				}

			}
		});
	}

}
