package com.brarerio.vgmap.domain.forums_msg;

import android.arch.lifecycle.MutableLiveData;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.ForumsMessageApi;
import com.brarerio.vgmap.bean.ForumsMsgNotifyBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Process-wide holder of the forum message reminder state; every caller observes the same LiveData
 * through getInstance().
 */
public class ForumsMsgManager implements IForumsMsgManager {

    public static IForumsMsgManager mInstance;

    public ForumsMessageApi mApi;

    private MutableLiveData<ForumsMsgNotifyBean> notifyLiveData = new MutableLiveData<>();

    private ForumsMsgNotifyBean msgNotifyBean;

    public ForumsMsgManager() {
        mApi = RequestUtils.createService(ForumsMessageApi.class);
    }

    /**
     * Double-checked lazy creation, but mInstance is not volatile, so the second null check under
     * the class lock is what keeps two threads from each building an instance.
     */
    public static IForumsMsgManager getInstance() {
        if(mInstance == null) {
            synchronized (ForumsMsgManager.class) {
                if(mInstance == null) {
                    mInstance = new ForumsMsgManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取当前需要显示的消息提醒
     */
    @Override
    public void getForumsMessageBean() {
        // Retrofit delivers onResponse on the main thread on Android, which is why setValue rather
        // than postValue is used below.
        mApi.getForumsNotify(UUIDUtil.getMyUUID(MyApplication.getContext())).enqueue(new Callback<ForumsMsgNotifyBean>() {
            @Override
            public void onResponse(Call<ForumsMsgNotifyBean> call, Response<ForumsMsgNotifyBean> response) {
                // The body replaces the cached bean even when the call reports failure, so a later
                // reset works on whatever the server last returned.
                msgNotifyBean = response.body();
                if(msgNotifyBean != null) {
                    if(!msgNotifyBean.isSucceed()) {
                        LogUtil.e("获取论坛新消息提醒失败：", msgNotifyBean.errmsg);
                    }else {
                        // Only a successful reply is pushed to observers; a null body or a failed
                        // flag leaves the LiveData unchanged.
                        notifyLiveData.setValue(msgNotifyBean);
                    }
                }
            }

            @Override
            public void onFailure(Call<ForumsMsgNotifyBean> call, Throwable t) {
                LogUtils.e("获取论坛新消息提醒失败：", "当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void resetForumsMessageBean() {
        // Reset can run before any fetch; a fresh bean is created so observers still get a value
        // with the current identity's count at zero.
        if(msgNotifyBean == null) {
            msgNotifyBean = new ForumsMsgNotifyBean();
        }
        // Only the counter for the current identity is cleared; a logged-in user that is neither
        // normal nor org still re-emits the bean unchanged.
        if(UserRepository.getInstance().userIsLogin()) {
            if(UserRepository.getInstance().isNormalIdenty()) {
                msgNotifyBean.normalForumsContentUnReadCount = 0;
            }else if (UserRepository.getInstance().isOrgIdenty()) {
                msgNotifyBean.adminForumsContentUnReadCount = 0;
            }
        }else {
            msgNotifyBean.forumsContentUnReadCount = 0;
        }
        notifyLiveData.setValue(msgNotifyBean);
    }

    @Override
    public MutableLiveData<ForumsMsgNotifyBean> getNotifyLiveData() {
        return notifyLiveData;
    }
}
