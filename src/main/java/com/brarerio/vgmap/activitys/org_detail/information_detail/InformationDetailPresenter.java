/*
 * Turns the detail screen's actions into requests on model objects, which are created anew for
 * each call, and passes the results back to the view through BaseCallback. Loading and follow or
 * unfollow show the progress hud first, and their callbacks check isViewFinsih before touching the
 * view, so nothing is drawn onto a closed screen. Follow and unfollow successes also post an
 * AttentionEvent on RxBus for other subscribers. Praise and collect change the button state on the
 * view before the server answers. Login state is read from UserRepository on each click, not
 * cached.
 */
package com.brarerio.vgmap.activitys.org_detail.information_detail;

import android.view.View;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgInfoAndEntryDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.census.CensusCountModelImpl;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.info_or_entry.InfoOrEntryModelImpl;
import com.brarerio.vgmap.event.AttentionEvent;
import com.brarerio.vgmap.event.RxBus;

public class InformationDetailPresenter implements InformationDetailContract.Presenter {

    /**
     * The constructor hands this presenter to the view, so the view can call it as soon as
     * construction returns.
     */
    private InformationDetailContract.View mView;
    private String mNid;

    public InformationDetailPresenter(InformationDetailContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void addEntryOrInfoReading(String nid) {
        // No callback is passed, so neither success nor failure reaches the view.
        new CensusCountModelImpl().entryAndInfoCensus(nid);
    }

    @Override
    public void censusOrgShare(String id,int type) {
        new InfoOrEntryModelImpl().censusOrgShare(id,type,"00");
    }

    @Override
    public void getInfoAndSignUpDetail(String nid) {
        this.mNid=nid;
        // The hud shown here is hidden by whichever callback runs, but only while the view is
        // still open.
        mView.showHud();
        new InfoOrEntryModelImpl().getEntryOrInformationDetail(nid, new BaseCallback<OrgInfoAndEntryDetailBean>() {
            @Override
            public void onSucceed(OrgInfoAndEntryDetailBean bean) {
                if(!mView.isViewFinsih())
                {
                    mView.dissMissHud();
                    mView.setInfoAndEntryDetail(bean);
                }
            }

            @Override
            public void onError(String message) {
                if(!mView.isViewFinsih())
                {
                    mView.dissMissHud();
                    // An error whose message contains the deletion keyword shows the
                    // deleted-content hint instead of a toast.
                    if(message.contains("删除"))
                    {
                        mView.showDeleteHint();
                    }
                    else
                    {
                        mView.toastMsg(message);
                    }
                }
            }
        });
    }

    @Override
    public void addConcernRequest(int orgid) {
        mView.showHud();
        new InfoOrEntryModelImpl().addConcernRequest(orgid, new BaseCallback<AttendResponseBean>() {
            @Override
            public void onSucceed(AttendResponseBean responseBean) {
                if(!mView.isViewFinsih())
                {
                    mView.dissMissHud();
                    mView.setConcernBtnState(true);
                    mView.toastMsg("关注成功");
                    // Posted after the button is updated, so other screens that subscribe can
                    // refresh their follow lists.
                    RxBus.getInstance().post(new AttentionEvent());
                }
            }

            @Override
            public void onError(String message) {
                if(!mView.isViewFinsih())
                {
                    mView.dissMissHud();
                    mView.toastMsg(message);
                }
            }
        });
    }

    @Override
    public void cancelConcernRequest(int orgid) {
        mView.showHud();
        new InfoOrEntryModelImpl().cancelConcernRequest(orgid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if(!mView.isViewFinsih())
                {
                    mView.dissMissHud();
                    mView.toastMsg("取消关注成功");
                    mView.setConcernBtnState(false);
                    RxBus.getInstance().post(new AttentionEvent());
                }
            }

            @Override
            public void onError(String message) {
                if(!mView.isViewFinsih())
                {
                    mView.dissMissHud();
                    mView.toastMsg(message);
                }
            }
        });
    }

    /**
     * Worked cases: logged out → visible, state not set; logged in with normal identity and not
     * own org → visible, state from isConcern; own org → stays GONE, but the state is still set;
     * logged in with any other identity → stays GONE.
     */
    @Override
    public void showConcernBtnState(OrgInfoAndEntryDetailBean bean) {
        //默认按钮不显示
        mView.setConcernBtnVisibility(View.GONE);
        //用户未登录则显示“关注”按钮
        if(!UserRepository.getInstance().userIsLogin())
        {
            mView.setConcernBtnVisibility(View.VISIBLE);
        }
        else
        {
            //用户已登录,账号身份为普通身份则直接展示关注或取消关注按钮
            if(UserRepository.getInstance().isNormalIdenty())
            {
                if(!bean.map.isMyOrg())
                {
                    mView.setConcernBtnVisibility(View.VISIBLE);
                }
                //用户已经关注了改组织，则按钮显示“取消关注”
                if(bean.map.isConcern())
                {
                    mView.setConcernBtnState(true);
                }
                else
                {
                    mView.setConcernBtnState(false);
                }
            }
        }
    }

    @Override
    public void onUserClickAttentionBtn(boolean follow, int org_id) {
        if(UserRepository.getInstance().userIsLogin())
        {
            if(follow)   //用户已关注,当前按钮显示“取消关注”
            {
                // A follower gets a confirmation dialog instead of an immediate request, and no
                // unfollow request is sent from here.
                mView.showRebackDialog(org_id);
            }
            else  //关注
            {
                addConcernRequest(org_id);
            }
        }
        else
        {
            // Logged-out users get the login dialog, with type 1, instead of a request.
            mView.showLoginDialog(1);
        }
    }

    @Override
    public void onUserClickPraise(String nid, OrgInfoAndEntryDetailBean.EntryOrInfobean infobean) {
        if(!UserRepository.getInstance().userIsLogin())
        {
            mView.toastMsg("请先登录");
            mView.goLogin();
            return;
        }
        // A request is made only while the item is not yet praised, so a click on an already
        // praised item does nothing here. The button switches to praised before the request, and
        // an error only shows a toast without switching it back.
        if(!infobean.isHasPraise())
        {
            mView.setPraiseState(true);
            new InfoOrEntryModelImpl().addOrCancelPraise(nid, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if(!mView.isViewFinsih())
                    {
                        if(!infobean.isHasPraise())
                        {
                            mView.toastMsg("已取消赞！");
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    if(!mView.isViewFinsih())
                    {
                        mView.toastMsg(message);
                    }
                }
            });
        }
    }

    @Override
    public void onUserClickCollect(String nid, OrgInfoAndEntryDetailBean.EntryOrInfobean infobean) {
        if(UserRepository.getInstance().userIsLogin())
        {
            collectInfo(nid, infobean);
        }
        else
        {
            mView.toastMsg("请先登录");
            mView.goLogin();
        }
    }

    private void collectInfo(String nid, OrgInfoAndEntryDetailBean.EntryOrInfobean infobean)
    {
        // The type argument is "01" when the item is already collected and "00" otherwise, and the
        // view's collect state is flipped before the request is sent. The success toast is chosen
        // from infobean.isCollected() as it reads when the callback runs.
        String type=infobean.isCollected()?"01":"00";
        if(infobean.isCollected())
        {
            mView.setCollectStatus(false);
        }
        else
        {
            mView.setCollectStatus(true);
        }
        new CollectModelImpl().collectOrRemove(nid, nid, "02", type, null, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if(!mView.isViewFinsih())
                {
                    if(infobean.isCollected())
                    {
                        mView.toastMsg("收藏成功");
                    }
                    else
                    {
                        mView.toastMsg("取消收藏");
                    }
                }
            }

            @Override
            public void onError(String message) {
                mView.toastMsg(message);
            }
        });
    }
}
