/*
 * Presenter for the follow screen. The constructor registers itself with the view. requestOrgNum
 * sends null to the view at once for logged-out users; otherwise it fetches counts and routes them
 * by state. onReceviceRedHintChange picks one counter by login state and identity and turns it
 * into a red-dot visibility.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;

public class ConcrenV3Presenter implements ConcrenV3Contract.Presenter {
    private ConcrenV3Contract.View mView;

    public ConcrenV3Presenter(ConcrenV3Contract.View view) {
        mView = view;
        // After the constructor returns, the view already holds this presenter, so callers may use
        // it right away.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void requestOrgNum(final int state) {
        if(!UserRepository.getInstance().userIsLogin()){
            mView.setOrgNum(null);
            return;
        }

        // A new model is built for each request.
        RecommentModelImpl recommentModel = new RecommentModelImpl();
        recommentModel.requestConcernOrgNum(new BaseCallback<ConcernOrgNumBean>() {
            @Override
            public void onSucceed(ConcernOrgNumBean bean) {
                // Example: initPresenter passes 0, so the first result builds the adapter through
                // setOrgNum.
                if(state == 0) {
                    mView.setOrgNum(bean);
                }else{
                    mView.setOrgIdentityOrgNum(bean);
                }
            }

            @Override
            public void onError(String errorCode) {
                // The error code goes out as the toast text; showMsg ignores an empty one.
                mView.showMsg(errorCode);
            }
        });
    }

    @Override
    public void onReceviceRedHintChange(RedHintBean.MapBean redHintBean) {
        // A null map leaves the dot unchanged.
        if(redHintBean != null){
            if (!UserRepository.getInstance().userIsLogin()) {  // 游客
                // Guests are judged by touattcnt only.
                if (redHintBean.getTouattcnt() > 0){
                    mView.setRedHintVisiblity(android.view.View.VISIBLE);
                } else {
                    mView.setRedHintVisiblity(android.view.View.INVISIBLE);
                }
            } else {
                if (UserRepository.getInstance().isNormalIdenty()) { // 个人
                    /**
                     * 红点逻辑:
                     * 如果个人关注机构的数量>0,显示红点
                     */
                    if(redHintBean.getTraattcnt() > 0){
                        mView.setRedHintVisiblity(android.view.View.VISIBLE);
                    }else{
                        mView.setRedHintVisiblity(android.view.View.INVISIBLE);
                    }
                } else if (UserRepository.getInstance().isOrgIdenty()) { // 机构
                    // Org identity uses admattcnt; sale identity below uses salconcnt.
                    if(redHintBean.getAdmattcnt() > 0){
                        mView.setRedHintVisiblity(android.view.View.VISIBLE);
                    }else{
                        mView.setRedHintVisiblity(android.view.View.INVISIBLE);
                    }
                } else if (UserRepository.getInstance().isSaleIdenty()) {
                    if(redHintBean.getSalconcnt() > 0){
                        mView.setRedHintVisiblity(android.view.View.VISIBLE);
                    }else{
                        mView.setRedHintVisiblity(android.view.View.INVISIBLE);
                    }
                }else{
                    // A logged-in user with no recognised identity always gets a hidden dot.
                    mView.setRedHintVisiblity(android.view.View.INVISIBLE);
                }
            }
        }
    }
}
