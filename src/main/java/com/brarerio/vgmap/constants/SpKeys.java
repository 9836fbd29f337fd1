/*
 * Names the keys under which the app keeps stored settings, one string per setting, such as login
 * phone numbers, ids, update checks, refresh times and one-time hint flags. Each key must stay
 * unique and unchanged, since a renamed string no longer finds values already stored under the old
 * one. SOURCE retention discards the annotation itself at compile time, while the constants are
 * inlined into every user.
 */
package com.brarerio.vgmap.constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD,
        ElementType.FIELD,
        ElementType.PARAMETER,
        ElementType.LOCAL_VARIABLE,
        ElementType.CONSTRUCTOR})
public @interface SpKeys {

    String KEY_MARKERS = "key_markers";
    String KEY_REFRESH_RECOMEND_GPS = "key_refresh_recomend_gps";
    String KEY_REFRESH_RECOMEND_TIME = "key_refresh_recomend_time";
    String KEY_USERPER_SHOW = "key_user_show";
    String KEY_IP = "key_ip";
    String KEY_UPDATE_NOWVERSION = "key_update_version";
    String KEY_SALE_LOCATION = "sale_location";
    String KEY_UPDATE_CHECKTIME = "key_update_time";
    String KEY_FORGETSEND = "forget_sendcode";
    String KEY_MYIMAGE = "my_images";
    String KEY_MYORG = "my_orgs";
    String KEY_SENDCODE = "identify_code";
    String KEY_LOGIN_PHONE = "login_phone";
    String KEY_LAST_PHONE = "last_phone";
    String KEY_FIRSTSEND = "first_send";
    String KEY_SIMULATE_GPS = "key_simulate_gps";
    String KEY_START_TIME = "key_start_time";
    String KEY_LOCAL_HIS = "key_local_his";
    // Stored key strings need not match the constant names; for example, KEY_USERPER_SHOW is
    // stored as "key_user_show", so search by value when tracing stored data.
    String KEY_UID = "uid";
    String KEY_AUTHID = "authId";
    String KEY_AREA_TOPIC = "key_area_topic";
    String KEY_DIALOG_SHOW_TURN = "update_show_turn";
    String KEY_USER_PREFERENCE_HAS_SET = "key_user_preference_has_set";
    String KEY_RANDOM_UUID = "random_uuid";
    String KEY_NO_HINT_POST = "key_no_hint_post";
    String KEY_RECOMMEND_RELEASE_DYNAMIC_TIPS_DIALOG = "key_recommend_release_dynamic_tips_dialog";
    String KEY_HAS_AGREE_CLAUSE = "key_has_agree_clause";
    String KEY_OPEN_PUSH_DIALOG_DURATION = "key_open_push_dialog_duration";
    String KEY_LOCAL_PUBLISH_PATH = "key_local_publish_path";
    String KEY_FIRST_EDIT_PHOTO_WALL = "key_first_edit_photo_wall";
    String KEY_WIFI_DW_VERSION_NUM = "key_wifi_dw_version_num";
}
