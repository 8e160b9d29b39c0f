/*
 * Reads and writes single values in one private preferences file named user_data. Lists are stored
 * as Gson JSON strings, and clearData empties the whole file rather than single keys.
 */
package com.zaldarex.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The user's data, kept in the app's shared preferences.
 */
public class StoreUserData {

    private static final String PREFS_NAME = "user_data";
    private final SharedPreferences preferences;

    public StoreUserData(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        // apply writes in the background; later reads through the same preferences already see the
        // new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as the empty string.
        return preferences.getString(key, "");
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0.
        return preferences.getInt(key, 0);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveArrayList(ArrayList<String> list, String key) {
        setString(key, new Gson().toJson(list));
    }

    public ArrayList<String> getArrayList(String key) {
        ArrayList<String> list = new Gson().fromJson(getString(key), new TypeToken<ArrayList<String>>() {
        }.getType());
        // Gson returns null for the empty string a missing key reads as, so an unsaved list comes
        // back empty.
        return list == null ? new ArrayList<String>() : list;
    }

    public void clearData() {
        preferences.edit().clear().apply();
    }
}
