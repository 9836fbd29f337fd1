/*
 * Logs in through UserRepository against canned appMapLogin replies and checks what the shared
 * instance reports afterwards. A success shows through the callback's onSucceed. A failure shows
 * through the repository's string LiveData, because the callback's onError does nothing. Each test
 * waits with idleUntil for its signal before it asserts.
 */
package com.brarerio.vgmap.data.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UserBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** The login state: a code login stores the user, clearUser logs out again. */
public class UserRepositoryTest extends AppTest {

    @Test
    public void codeLoginStoresTheUserUntilCleared() throws InterruptedException {
        answer("appMapLogin", "{\"status\":\"0\",\"authId\":\"A7\",\"type\":\"02\","
                + "\"user\":{\"uid\":\"u7\",\"phone\":\"13800000000\"}}");
        AtomicBoolean loggedIn = new AtomicBoolean();
        UserRepository.getInstance().userlogin("13800000000", "1234", "", callback(loggedIn));
        idleUntil(loggedIn::get);

        IUserRepository repository = UserRepository.getInstance();
        assertTrue(repository.userIsLogin());
        assertEquals("A7", repository.getAuthId());
        assertEquals("u7", repository.getUid());
        // The phone number goes out as a query parameter of the login request's URL.
        assertEquals("13800000000", request("appMapLogin").getRequestUrl().queryParameter("phone"));

        // Logging out here keeps the stored user from reaching later tests, which get the same
        // repository instance.
        TestUsers.logOut();
        assertFalse(UserRepository.getInstance().userIsLogin());
    }

    @Test
    public void wrongCodeLeavesTheUserLoggedOut() {
        answer("appMapLogin", "{\"status\":\"1\",\"errmsg\":\"验证码错误\"}");
        IUserRepository repository = UserRepository.getInstance();
        List<String> errors = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every posted message is collected; the first
        // one is expected to be the reply's errmsg.
        repository.getStringLiveData().observeForever(errors::add);
        repository.userlogin("13800000000", "0000", "", callback(new AtomicBoolean()));
        idleUntil(() -> !errors.isEmpty());

        assertEquals("验证码错误", errors.get(0));
        assertFalse(repository.userIsLogin());
    }

    private static BaseCallback<UserBean> callback(AtomicBoolean done) {
        return new BaseCallback<UserBean>() {
            @Override
            public void onSucceed(UserBean data) {
                done.set(true);
            }

            @Override
            public void onError(String errorMsg) {
            }
        };
    }
}
