/*
 * Wraps the app's default SharedPreferences with typed put and get methods behind a lazily created
 * singleton. Each call looks up the preferences again from the stored context. Writes use apply(),
 * which updates memory at once and saves to disk in the background. When a key is absent, reads
 * return a fixed default: an empty string, 0, 0L or false. A stored value equal to that default
 * therefore cannot be told apart from a missing key.
 */
package com.brarerio.vgmap.domain.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

public class SharedPrefrenceManager {
    public static final String TAG = "SharedPrefrenceManager";

    private Context mAppContext;
    private static SharedPrefrenceManager sInstance;

    /**
     * The context passed on the first call is kept for the life of the process. Contexts passed
     * later are ignored.
     */
    public static SharedPrefrenceManager getInstance(@NonNull Context context) {
        if(sInstance == null) {
            synchronized (SharedPrefrenceManager.class) {
                if(sInstance == null) {
                    sInstance = new SharedPrefrenceManager(context);
                }
            }
        }
        return sInstance;
    }

    private SharedPrefrenceManager(@NonNull Context context) {
        mAppContext = context;
    }

    public void putString(String key, String value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getAsString(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        // The same holds for the other typed getters below.
        return preferences.getString(key, "");
    }

    public void putInt(String key, int value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getAsInt(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        return preferences.getInt(key, 0);
    }

    public void putLong(String key, long value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public long getAsLong(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        return preferences.getLong(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getAsBoolean(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        return preferences.getBoolean(key, false);
    }

    public void removeValue(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
        // Removing a key that is not present changes nothing. After removal, reads return the
        // defaults above.
        preferences.edit().remove(key).apply();
    }
}
