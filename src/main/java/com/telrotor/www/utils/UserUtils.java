/*
 * Saves the user and instrument beans as Gson JSON under fixed keys in the private "user"
 * preferences file. read turns them back into a new object on each call.
 */
package com.telrotor.www.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.SnstrumentBean;

/**
 * The logged-in user and the two chosen instruments, kept as JSON in SharedPreferences. Each get
 * returns a fresh copy, and an empty bean when nothing is stored, never null.
 */
public class UserUtils {
    /**
     * Kept apart from SharePreUtils' "share_data" file, so clear here leaves the universal id and
     * the other settings there untouched.
     */
    private static final String FILE = "user";
    private static final Gson GSON = new Gson();

    /**
     * Changing the returned bean stores nothing; saveUserInfo must be called to keep a change.
     */
    public static ModelBean getUser(Context context) {
        return read(context, "user", ModelBean.class);
    }

    public static void saveUserInfo(Context context, ModelBean user) {
        write(context, "user", user);
    }

    /**
     * The instrument whose scores and books are shown.
     */
    public static SnstrumentBean getMusic(Context context) {
        return read(context, "music", SnstrumentBean.class);
    }

    public static void saveMusic(Context context, SnstrumentBean music) {
        write(context, "music", music);
    }

    /**
     * The instrument whose courses are shown.
     */
    public static SnstrumentBean getBookMusic(Context context) {
        return read(context, "book_music", SnstrumentBean.class);
    }

    public static void saveBookMusic(Context context, SnstrumentBean music) {
        write(context, "book_music", music);
    }

    /**
     * Forgets the user and both instruments (logout).
     */
    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    private static <T> T read(Context context, String key, Class<T> type) {
        String json = prefs(context).getString(key, null);
        try {
            // With no stored key, the type's no-argument constructor makes an empty bean. If that
            // constructor is missing or not accessible, the reflective error is rethrown as
            // IllegalStateException.
            return json == null ? type.getDeclaredConstructor().newInstance() : GSON.fromJson(json, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Context context, String key, Object value) {
        // The whole bean is rewritten as one JSON string. apply saves it in the background, but a
        // read right after already sees the new value in memory.
        prefs(context).edit().putString(key, GSON.toJson(value)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
