/*
 * Drives the org home page. It registers itself with the view and shows progress on creation, and
 * start loads the org info for the view's id. It sends call and view/share counts without handling
 * the replies, and it checks the logged-in user's phone and identity after a one-second delay. It
 * switches the user to the sale identity and then asks the repository to reload the org detail.
 * For joining the group it either sends the user to login or opens the team space.
 */
package com.brarerio.vgmap.activitys.org_detail.home_page;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.TeamSpaceActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.OrgDetailDataSource;
import com.brarerio.vgmap.data.org_detail.OrgDetailRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.org_baseinfo.OrgBaseInfoModelImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePagePresenter implements HomePageContract.Presenter {
	private HomePageContract.View mView;
	private OrgDetailDataSource mDetailDataSource;

	public HomePagePresenter(HomePageContract.View mView) {
		this.mView = mView;
		this.mView.setPresenter(this);
		// Progress is shown before any load starts; this presenter dismisses it only on error, so
		// on success hiding it is left to onGetOrgInfo.
		mView.showProgress();
		mDetailDataSource=new OrgDetailDataSource();
	}

	@Override
	public void start() {
		getOrgInfo(mView.getRbiid());
	}

	private void getOrgInfo(int rbiid) {
		new OrgBaseInfoModelImpl().getOrgHomePageInfo(rbiid, false, new BaseCallback<OrgDetailBean>() {
			@Override
			public void onSucceed(@NonNull OrgDetailBean response) {
				// Results arriving after the view finished are dropped; an error dismisses the
				// progress indicator and shows its message.
				if (!mView.isViewFinish()) {
					mView.onGetOrgInfo(response);
				}
			}

			@Override
			public void onError(String msg) {
				if (!mView.isViewFinish()) {
					mView.dissMissProgress();
					mView.toastMsg(msg);
				}
			}
		});
	}

	@Override
	public void onUserCallOrgPhone(String rbiid, String userId) {
		// Code "00" records a call and "01" a cancelled call; both replies and failures are
		// ignored.
		mDetailDataSource.saveUserCallData("00",rbiid, userId, new Callback<BaseResponseBean>() {
			@Override
			public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
			}

			@Override
			public void onFailure(Call<BaseResponseBean> call, Throwable t) {
			}
		});
	}

	@Override
	public void onUserCancelCallOrgPhone(String rbiid, String userId) {
		mDetailDataSource.saveUserCallData("01",rbiid, userId, new Callback<BaseResponseBean>() {
			@Override
			public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

			}

			@Override
			public void onFailure(Call<BaseResponseBean> call, Throwable t) {

			}
		});
	}

	@Override
	public void handleFromMate(final String num) {
		//延迟一秒后再检查
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				//判断当前用户是否登录
				if (!UserRepository.getInstance().userIsLogin()) {
					//未登录
					mView.showUserIsNotLoginDialog();
				} else {
					UserBean userBean = UserRepository.getInstance().getUser().getUserBean();
					// A logged-in user whose phone differs from num also gets the not-logged-in
					// dialog. When the user bean or its user is null, the phone check is skipped
					// and only the sale-identity check runs.
					if (userBean != null && userBean.user != null && !TextUtils.equals(num, userBean.user.phone)) {
						mView.showUserIsNotLoginDialog();
					} else if (!UserRepository.getInstance().isSaleIdenty()) {
						//不是销售身份
						mView.showIdentNotSaleDialog();
					}

				}
			}
		}, 1000);
	}

	@Override
	public void changeToSaleIdentity() {
		mView.showHud();
		UserRepository.getInstance().changeIdenty("00", new UserRepository.ChangeIdentyCallBack() {
			@Override
			public void onChangeSuccess() {
				mView.dissMissHud();
				// After a successful switch the org detail is reloaded through the repository, not
				// through getOrgInfo.
				OrgDetailRepository.getInstance().requestOrgDetail(mView.getRbiid());
			}

			@Override
			public void onChangeFail() {
				mView.dissMissHud();
				mView.toastMsg("切换身份失败");
			}
		});
	}

	@Override
	public void addReadOrgShreNum(String rbiid,String type,String shareType,String identity) {
		// The count is skipped only when all three hold: normal identity, identity "00" and rbiid
		// "00". For example, with rbiid "12" the request is still sent.
		if (!(UserRepository.getInstance().isNormalIdenty() && (TextUtils.equals(identity,"00") && TextUtils.equals("00",rbiid)))){
			mDetailDataSource.readorshareNum(rbiid, type, shareType, new Callback<BaseResponseBean>() {
				@Override
				public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
				}

				@Override
				public void onFailure(Call<BaseResponseBean> call, Throwable t) {
				}
			});
		}
	}

	@Override
	public void onClickJoinTeam(OrgDetailBean detailBean) {
		//机构有群信息时
		if (detailBean!=null&&detailBean.imTeam!=null){
			if (!UserRepository.getInstance().userIsLogin()) {
				//判断是否登录
				mView.toLoginActivity();
			} else {
				// The cast requires the view to be a Fragment; any other View implementation would
				// throw ClassCastException here.
				TeamSpaceActivity.start(((Fragment) mView).getContext(),detailBean.imTeam.tid);
			}
		}

	}
}
