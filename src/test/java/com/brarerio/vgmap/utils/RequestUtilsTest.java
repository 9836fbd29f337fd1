package com.brarerio.vgmap.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.api.BaseListApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;

import org.junit.After;
import org.junit.Test;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Requests of a logged-in user carry its authId, except the registration call. */
public class RequestUtilsTest extends AppTest {

    @Test
    public void requestsCarryTheAuthIdOfTheLoggedInUser() throws Exception {
        UserBean bean = new UserBean();
        bean.authId = "AUTH1";
        UserRepository.getInstance().saveUser(bean);
        answer("appMap", "{\"status\":\"0\"}");
        answer("appAddRegistration", "{\"status\":\"0\"}");

        BaseListApi api = RequestUtils.createService(BaseListApi.class);
        api.getListData("code/appMapListOrg", new HashMap<>()).execute();
        api.getListData("appAddRegistration", new HashMap<>()).execute();

        assertEquals("AUTH1", request("appMapListOrg").getRequestUrl().queryParameter("authId"));
        assertNull(request("appAddRegistration").getRequestUrl().queryParameter("authId"));
    }

    @After
    public void logOut() {
        AtomicBoolean cleared = new AtomicBoolean();
        UserRepository.getInstance().clearUser(new BaseCallback<String>() {
            @Override
            public void onSucceed(String data) {
                cleared.set(true);
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
        idleUntil(cleared::get);
    }
}
