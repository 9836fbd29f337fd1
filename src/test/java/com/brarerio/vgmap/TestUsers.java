package com.brarerio.vgmap;

import com.google.gson.Gson;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Logs a user in the way a successful login reply does (UserRepository.saveUser), and out again
 * the way the settings page does (clearUser), so the repository singleton starts clean for the
 * next test.
 */
public final class TestUsers {

    /** A logged-in user of the given type ("01" organisation, "00" sale, "02" normal). */
    public static String userJson(String type, String extra) {
        // extra is inserted right after type, so it must be empty or start with a comma, for
        // example ",\"k\":1".
        return "{\"status\":\"0\",\"authId\":\"auth1\",\"type\":\"" + type + "\"" + extra
                + ",\"user\":{\"uid\":\"u1\",\"phone\":\"13800000000\",\"password\":\"p\",\"wexinid\":\"wx1\"}}";
    }

    public static void logIn(String json) {
        UserRepository.getInstance().saveUser(new Gson().fromJson(json, UserBean.class));
    }

    public static void logOut() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        UserRepository.getInstance().clearUser(new BaseCallback<String>() {
            @Override
            public void onSucceed(String data) {
                done.countDown();
            }

            @Override
            public void onError(String msg) {
                done.countDown();
            }
        });
        // Waits at most 5 s. A callback that never comes does not fail the caller, and the result
        // is not checked.
        done.await(5, TimeUnit.SECONDS);
    }

    /**
     * Holds only static helpers.
     */
    private TestUsers() {
    }
}
