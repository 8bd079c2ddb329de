// Stand-in for Firebase Remote Config: the values come from a setting on the device, the
// SharedPreferences file "firebase_remote_config" (key = config key, value = its string), instead
// of a server. A key that is not set reads as "" (the SDK's default for a missing string).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

public class FirebaseRemoteConfig {
    public static final String SETTINGS_FILE = "firebase_remote_config";
    private final SharedPreferences values;

    private FirebaseRemoteConfig(Context context) {
        values = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);
    }

    public static FirebaseRemoteConfig getInstance() {
        return new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
    }

    public String getString(String key) {
        return values.getString(key, "");
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
