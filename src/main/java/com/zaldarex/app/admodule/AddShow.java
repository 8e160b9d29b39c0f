/*
 * Sends this app's requests to its server and hands each result to an ErrorListner. handleCall
 * flattens a map into text, and CallFinalApi encrypts that text and a device-info string with a
 * session key from AndroidUtils. CallFinalApi then adds the session and saved token headers and
 * sends the request with Retrofit, or with AsyncHttpClient when a file is attached. Most responses
 * start with a 16-character key that decrypts the rest, while date and ad responses are read as
 * plain text. Successful login and signup responses store a token that later calls send as a
 * header.
 */
package com.zaldarex.app.admodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zaldarex.app.util.StoreUserData;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddShow
{

    public static final String d1 = "viau";

    /**
     * Builds a "||"-separated key=value string, for example
     * "name=Acme||model=X1||imei=123||version=1.0||udid=abc". Blank manufacturer, model or version
     * become "unknown".
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceInfo(Context mContext)
    {
        String device_id = "";
        if (device_id.equals(""))
        {
            device_id = Settings.Secure.getString(mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        String brand = Build.MANUFACTURER;
        String model = Build.MODEL;
        String serial = Build.SERIAL;

        String imei_no;
        // Any exception from the telephony lookup, such as a denied permission, leaves the fixed
        // fallback value in the imei field.
        try
        {
            TelephonyManager mngr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            imei_no = mngr.getDeviceId();
        }
        catch (Exception e)
        {
            imei_no = "3481156846581195";
        }

        // Kept only if the package lookup below throws; otherwise versionName replaces it.
        String app_version = "2.4.4";
        try
        {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            app_version = info.versionName;
        }
        catch (Exception e)
        {
        }

        if (brand == null || brand.equals(""))
        {
            brand = "unknown";
        }

        if (model == null || model.equals(""))
        {
            model = "unknown";
        }

        if (app_version == null || app_version.equals(""))
        {
            app_version = "unknown";
        }

        if (serial == null || serial.equals(""))
        {
            serial = "unknown";
        }

        return "name=" + brand + "||" + "model=" + model + "||" + "imei=" + imei_no + "||" + "version=" + app_version + "||" + "udid=" + device_id;
    }

    /**
     * Joins entries as key=value pairs separated by "::", so {"uid":"7","coin":"5"} gives
     * "uid=7::coin=5". The pair order follows the map's iteration order. A null or empty map sends
     * an empty string. Exceptions are only printed, and the listener then gets no callback.
     */
    public void handleCall(Context mContext, int tag, Map<String, String> data, ErrorListner listener)
    {
        try
        {
            StringBuilder sb = new StringBuilder();
            if (data != null && data.size() > 0)
            {
                for (String key : data.keySet())
                {
                    // Adds the separator only before the second and later pairs, so there is no
                    // leading or trailing "::".
                    if (sb.length() > 0)
                        sb.append("::");
                    sb.append(key + "=" + data.get(key));
                }
            }
            CallFinalApi(mContext, listener, tag, sb.toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same flattening as the method above, but routes to the multipart overload. That overload has
     * no catch of its own, so its exceptions land in the catch here.
     */
    public void handleCall(Context mContext, int tag, Map<String, String> data, File file, ErrorListner listener)
    {
        try
        {
            StringBuilder sb = new StringBuilder();
            if (data != null && data.size() > 0)
            {
                for (String key : data.keySet())
                {
                    if (sb.length() > 0)
                        sb.append("::");
                    sb.append(key + "=" + data.get(key));
                }
            }
            CallFinalApi(mContext, listener, tag, sb.toString(), file);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * One session key encrypts both the payload and the device info and also goes out in the
     * session header, so the server can decrypt both fields with it.
     */
    public void CallFinalApi(Context mContext, ErrorListner listener, int tag, String data)
    {
        try
        {
            String sessionKey = AndroidUtils.getSessionKey();

            final String encryptedData = Security.encrypt(data, sessionKey);

            Log.d("Data", "Encrypted Data : " + encryptedData);

            final String encryptedDeviceInfo = Security.encrypt(getDeviceInfo(mContext), sessionKey);

            Log.d("Data", "Encrypted Device Info : " + encryptedDeviceInfo);

            Map<String, String> map = new HashMap<>();
            map.put(Constants.HEADER_SESSION, sessionKey.trim());

            StoreUserData userData = new StoreUserData(mContext);
            String hData = userData.getString(Constants.HEADER_TOKEN);
            // A stored token is sent on every call except login, so logging in never carries an
            // older token.
            if (hData != null && hData.length() > 0 && tag != Constants.TAG_LOGIN)
                map.put(Constants.HEADER_TOKEN, hData);

            Call<ResponseBody> call;
            // Date and ad requests are plain GETs that ignore the encrypted fields and headers
            // built above. Only the ad request uses the separate callAdAPI client.
            if (tag == Constants.TAG_AD || tag == Constants.TAG_DATE)
            {
                if(tag == Constants.TAG_DATE)
                    call = AndroidUtils.callAPI().getDate(AndroidUtils.toText(getUrl(tag)));
                else
                    call = AndroidUtils.callAdAPI().getAdId(AndroidUtils.toText(getUrl(tag))
                            ,mContext.getPackageName());
            }
            else
            {
                call = AndroidUtils.callAPI().callData(map, AndroidUtils.toText(getUrl(tag)), encryptedData, encryptedDeviceInfo);
            }


            // Runs the request asynchronously. Every outcome reaches the listener only through the
            // callbacks below.
            call.enqueue(new Callback<ResponseBody>()
            {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                {
                    try
                    {
                        // A non-2xx status or an empty body is reported with the HTTP status
                        // message.
                        if (response.isSuccessful() && response.body() != null)
                        {
                            if (tag == Constants.TAG_AD || tag == Constants.TAG_DATE)
                            {
                                if(tag == Constants.TAG_DATE)
                                    listener.onLoaded(response.body().string());
                                else
                                {
                                    // An empty ad response produces no callback at all. Anything
                                    // else is passed through AndroidUtils.decodeString first.
                                    String ad_id = response.body().string();
                                    if(!ad_id.equals(""))
                                    {
                                        listener.onLoaded(AndroidUtils.decodeString(ad_id));
                                    }
                                }
                            }
                            else
                            {
                                String strResponse = response.body().string();
                                Log.d("Data", "Original Response : " + strResponse);

                                // the first 16 characters carry the key for the rest of the response
                                final String key = strResponse.substring(0, 16);
                                Log.d("Data", "Decryption Key : " + strResponse);

                                // For a response such as "ABCDEFGHIJKLMNOP" followed by
                                // ciphertext, the first 16 characters are the key and only the
                                // remainder is decrypted. A response shorter than 16 characters
                                // throws here and ends in onFailed("Error").
                                final String encryptedResponse = strResponse.substring(16);
                                Log.d("Data", "Response Without Key : " + strResponse);

                                final String decryptedResponse = Security.decrypt(encryptedResponse, key);
                                Log.d("Data", "Actual Response : " + strResponse);

                                // Status is compared as text, ignoring case. On "1", data.token is
                                // saved before onLoaded so that later calls already carry it.
                                // Otherwise msg goes to onFailed. Missing fields throw
                                // JSONException, which is caught below.
                                if (tag == Constants.TAG_LOGIN || tag == Constants.TAG_SIGNUP)
                                {
                                    JSONObject jsonObject = new JSONObject(decryptedResponse);
                                    if (jsonObject.getString("status").equalsIgnoreCase("1"))
                                    {
                                        StoreUserData userData = new StoreUserData(mContext);
                                        userData.setString(Constants.HEADER_TOKEN, jsonObject.getJSONObject("data").getString("token"));
                                        listener.onLoaded(decryptedResponse);
                                    }
                                    else
                                    {
                                        listener.onFailed(jsonObject.getString("msg"));
                                    }

                                }
                                else
                                    listener.onLoaded(decryptedResponse);
                            }


                        }
                        else
                        {
                            listener.onFailed(response.message());
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        listener.onFailed("Error");
                    }


                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t)
                {
                    listener.onFailed("Error While Rtriving ");
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Multipart variant for uploads. It uses the same encryption and headers but a separate HTTP
     * client and a 60-second timeout. Its response always goes through key-prefix decryption, with
     * no status check or token saving.
     */
    public void CallFinalApi(Context mContext, ErrorListner listener, int tag, String data, File file)
    {
        String sessionKey = AndroidUtils.getSessionKey();

        final String encryptedData = Security.encrypt(data, sessionKey);

        Log.d("Data", "Encrypted Data : " + encryptedData);

        final String encryptedDeviceInfo = Security.encrypt(getDeviceInfo(mContext), sessionKey);

        Log.d("Data", "Encrypted Device Info : " + encryptedDeviceInfo);

        RequestParams requestParams = new RequestParams();
        requestParams.put("data", encryptedData);
        requestParams.put("d_info", encryptedDeviceInfo);
        try
        {
            // If the file is missing, the exception is printed and the request is still sent,
            // without the file part.
            requestParams.put("file", file);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader(Constants.HEADER_SESSION, sessionKey.trim());

        StoreUserData userData = new StoreUserData(mContext);
        String hData = userData.getString(Constants.HEADER_TOKEN);
        if (hData != null && hData.length() > 0 && tag != Constants.TAG_LOGIN)
            client.addHeader(Constants.HEADER_TOKEN, hData);

        client.setTimeout(60000);
        // Uri.encode percent-escapes the decoded path, so characters such as '/' or spaces in it
        // are sent escaped after the server URL.
        client.post(AndroidUtils.getServerUrl() + Uri.encode(AndroidUtils.toText(getUrl(tag))), requestParams, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
            {
                try
                {
                    // The byte body is decoded with the platform default charset before the
                    // 16-character key is split off.
                    String strResponse = new String(responseBody);
                    Log.d("Data", "Original Response : " + strResponse);

                    final String key = strResponse.substring(0, 16);
                    Log.d("Data", "Decryption Key : " + strResponse);

                    final String encryptedResponse = strResponse.substring(16);
                    Log.d("Data", "Response Without Key : " + strResponse);

                    final String decryptedResponse = Security.decrypt(encryptedResponse, key);
                    Log.d("Data", "Actual Response : " + strResponse);

                    listener.onLoaded(decryptedResponse);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    listener.onFailed("Something went wrong. Please try again");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
            {
                // Covers both HTTP error statuses and network failures with one message.
                listener.onFailed("Something went wrong. Please try again");
            }
        });

    }


    /**
     * Maps a request tag to its stored path bytes. An unknown tag yields an empty array, which is
     * still passed to AndroidUtils.toText.
     */
    private byte[] getUrl(int tag)
    {
        switch (tag)
        {
            case Constants.TAG_AD:
                return Constants.URL_AD;

            case Constants.TAG_ADD_COIN:
                return Constants.URL_ADD_COIN;

            case Constants.TAG_ADD_REFERRAL:
                return Constants.URL_ADD_REFERRAL;

            case Constants.TAG_BALANCE:
                return Constants.URL_BALANCE;

            case Constants.TAG_DATE:
                return Constants.URL_DATE;

            case Constants.TAG_GET_NETWORK:
                return Constants.URL_GET_NETWORK;

            case Constants.TAG_GET_NOTIFICATION:
                return Constants.URL_GET_NOTIFICATION;

            case Constants.TAG_GET_OFFER:
                return Constants.URL_GET_OFFER;

            case Constants.TAG_GET_TRANSACTION:
                return Constants.URL_GET_TRANSACTION;

            case Constants.TAG_LOGIN:
                return Constants.URL_LOGIN;

            case Constants.TAG_MAKE_REQUEST:
                return Constants.URL_MAKE_REQUEST;

            case Constants.TAG_SIGNUP:
                return Constants.URL_SIGNUP;

            case Constants.TAG_TASK:
                return Constants.URL_TASK;

            case Constants.TAG_ADS:
                return Constants.URL_ADS;


            default:
                return new byte[0];
        }
    }
}
