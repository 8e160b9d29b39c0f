package com.zaldarex.app.admodule;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;

public class AndroidUtils
{
    /** The setting that holds the backend's address; every call, the upload included, goes there. */
    public static final String SERVER_URL_PROPERTY = "zaldarex.server.url";
    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";
    private static final String KEY_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Answers reach the listeners on the main thread, as on a device. */
    private static final Executor MAIN_THREAD = new Executor()
    {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command)
        {
            handler.post(command);
        }
    };

    public static String getServerUrl()
    {
        String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /** A fresh 16-character session key. */
    public static String getSessionKey()
    {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++)
            key.append(KEY_CHARACTERS.charAt(RANDOM.nextInt(KEY_CHARACTERS.length())));
        return key.toString();
    }

    /** The constant's text as it stands. */
    public static String toText(byte[] bytes)
    {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static API callAPI()
    {
        return new Retrofit.Builder().baseUrl(getServerUrl()).callbackExecutor(MAIN_THREAD).build().create(API.class);
    }

    /** The ad server lives at the same address setting as the backend. */
    public static API callAdAPI()
    {
        return callAPI();
    }

    /** The ad id comes back as Base64 text of the id. */
    public static String decodeString(String encoded)
    {
        return new String(android.util.Base64.decode(encoded.trim(), android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
