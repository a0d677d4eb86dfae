/*
 * Singleton that stores a premium flag in the default shared preferences under the key "premium".
 * isPremium reads the flag, defaulting to false, and passes it to the callback. The runnable is
 * run directly, so the callback fires on the caller's thread before isPremium returns. setPremium
 * writes with apply, which saves to disk asynchronously.
 */
package com.lanvevan.garsazo.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PremiumChecker {
    private static final PremiumChecker ourInstance = new PremiumChecker();
    private static String PREMIUM = "premium";

    public static PremiumChecker getInstance() {
        return ourInstance;
    }

    public void isPremium(final Context context, final IsPremiumCallback callback) {
        Runnable rIsPremium = new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                callback.isPremium(prefs.getBoolean(PREMIUM, false));
            }
        };
        rIsPremium.run();
    }

    public void setPremium(Context context, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean(PREMIUM, value).apply();
    }

    public interface IsPremiumCallback {
        void isPremium(boolean value);
    }
}
