/*
 * Signs the user in with Google or Facebook, then requests a reCAPTCHA token and posts the
 * collected account fields to the login endpoint. A button tap starts a provider flow, and the
 * provider's result returns through onActivityResult into the matching listener. That listener
 * fills the shared map and calls getCaptcha, which calls callLoginApi. On a successful response,
 * callLoginApi stores the user fields and replaces this screen with MainActivity. Storage
 * permissions and SMS permissions are also requested when the screen is created.
 */
package com.zaldarex.app.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.zaldarex.app.R;
import com.zaldarex.app.admodule.AddShow;
import com.zaldarex.app.admodule.Constants;
import com.zaldarex.app.admodule.ErrorListner;
import com.zaldarex.app.databinding.ActivityLoginBinding;
import com.zaldarex.app.util.FacebookUtils;
import com.zaldarex.app.util.GoogleUtils;
import com.zaldarex.app.util.StoreUserData;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    ActivityLoginBinding binding;
    private GoogleUtils googleUtils;
    private FacebookUtils facebookUtils;
    /**
     * Request parameters shared by both providers and kept for the life of the screen; each
     * attempt overwrites the same keys ("name", "email", "social_id", "type", "code", "recaptcha")
     * instead of starting from an empty map.
     */
    HashMap<String, String> map = new HashMap<>();
    StoreUserData storeUserData;
    CustomLoader customLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        storeUserData = new StoreUserData(this);
        customLoader = new CustomLoader(this, false);

        googleUtils = new GoogleUtils(this);
        facebookUtils = new FacebookUtils(this);

        // The Google button signs out first and then starts sign-in, so each tap begins from a
        // signed-out state in GoogleUtils.
        binding.google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleUtils.signOut();
                googleUtils.signIn();

            }
        });

        binding.facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts the Facebook flow; its activity result comes back through the non-Google
                // branch of onActivityResult and then through the FaceBookListener set below.
                facebookUtils.initViews(LoginActivity.this, null);
            }
        });

        // Receives the Google sign-in outcome; the failure callbacks only hide the loader and log
        // the error.
        googleUtils.setGoogleListener(new GoogleUtils.GoogleListener() {
            @Override
            public void onConnectionFailed(int errorCode, String errorMessage) {
                customLoader.dismissLoader();
                Log.d("googleutils", "onConnectionFailed : " + errorCode + " : " + errorMessage);
            }

            @Override
            public void onLoginSuccess(GoogleSignInAccount googleSignInAccount) {
                // Builds the login request with type "g" and the stored referral code, then signs
                // out of Google so no session is kept. Any exception, for example from a null
                // account, hides the loader and stops the flow before getCaptcha.
                try {
                    Log.d("googleutils", "onLoginSuccess : " + googleSignInAccount.getId() + " : " + googleSignInAccount.getDisplayName());
                    map.put("name", googleSignInAccount.getDisplayName());
                    map.put("email", googleSignInAccount.getEmail());
                    map.put("social_id", googleSignInAccount.getId());
                    map.put("type", "g");
                    map.put("code", storeUserData.getString("referral_code"));
                    googleUtils.signOut();
                    getCaptcha(map);
                } catch (Exception e) {
                    customLoader.dismissLoader();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Status status) {
                customLoader.dismissLoader();
                Log.d("googleutils", "onFailed : " + status.getStatusCode() + " : " + status.getStatusMessage());
            }
        });

        // Receives the Facebook outcome; a successful login only asks for the user's details, and
        // the login request itself is built later in onUserInfo.
        facebookUtils.setFaceBookListener(new FacebookUtils.FaceBookListener() {
            @Override
            public void onLoginSuccess(LoginResult loginResult) {
                Log.d("facebookutils", "onLoginSuccess : " + loginResult.getAccessToken().getUserId());
                facebookUtils.getUserDetails(loginResult.getAccessToken());
            }

            @Override
            public void onLoginCancel() {
                customLoader.dismissLoader();
                // Cancel and error both log out of Facebook, so the next tap starts a fresh login.
                facebookUtils.logout();
                Log.d("facebookutils", "onLoginCancel : ");
            }

            @Override
            public void onLoginError(FacebookException error) {

                Log.d("facebookutils", "onLoginError : " + error.getMessage());
                facebookUtils.logout();
                customLoader.dismissLoader();

            }

            @Override
            public void onUserInfo(JSONObject jsonObject) {
                // A null or empty user object is ignored, so no login request is made for it.
                if (jsonObject != null && jsonObject.length() > 0) {
                    Log.d("facebookutils", "onUserInfo : " + jsonObject.toString());
                    try {
                        // Token tracking is stopped before logout, and the map is filled in
                        // between, with type "f" marking a Facebook login.
                        facebookUtils.stopTrackingAccessToken();
                        map.put("social_id", jsonObject.getString("id"));
                        map.put("name", jsonObject.getString("name"));
                        // getString throws JSONException when a key is absent (for example when no
                        // email is returned); the catch only prints it, so getCaptcha is not
                        // reached.
                        map.put("email", jsonObject.getString("email"));
                        map.put("type", "f");
                        map.put("code", storeUserData.getString("referral_code"));
                        facebookUtils.logout();
                        getCaptcha(map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFriendsInfo(JSONArray jsonArray) {
                if (jsonArray != null) {
                    Log.d("facebookutils", "onFriendsInfo : " + jsonArray.toString());
                }
            }
        });

        // The permission request runs on every onCreate. Both callbacks only log, so login
        // proceeds the same whether the permissions are granted or denied.
        new PermissionWrapper.Builder(this)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,Manifest.permission.READ_SMS,Manifest.permission.RECEIVE_SMS})
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        Log.i(LoginActivity.class.getSimpleName(), "Permission was granted.");

                    }

                    @Override
                    public void onDenied(String permission) {
                        Log.i(LoginActivity.class.getSimpleName(), "Permission was not granted.");

                    }
                }).build().request();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the Google sign-in request code goes to Google; everything else goes to Facebook
        if (requestCode == GoogleUtils.RC_SIGN_IN) {
            googleUtils.onActivityResult(requestCode, resultCode, data);
        } else {
            facebookUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Requests a reCAPTCHA token for the prepared map and then hands the map to callLoginApi. The
     * listeners are registered with this activity, so they run on the main thread while the
     * activity is active.
     */
    private void getCaptcha(final HashMap<String, String> map) {

        SafetyNet.getClient(this).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY").addOnSuccessListener(LoginActivity.this, new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
            @Override
            public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
                // A non-empty token is added as "recaptcha" before the call; an empty token leads
                // to no call at all.
                if (!response.getTokenResult().isEmpty()) {
                    String token = response.getTokenResult();
                    map.put("recaptcha", token);
                    callLoginApi(map);
                }
            }
        }).addOnFailureListener(LoginActivity.this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Only an ApiException leads to a login attempt, which is sent without the token.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    Log.d("", "Error message: " +
                            CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()));
                    // Still attempt login without a recaptcha token
                    map.remove("recaptcha");
                    // The retry waits 350 ms. The Handler is created inside a main-thread
                    // callback, so callLoginApi also runs on the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callLoginApi(map);
                        }
                    }, 350);
                } else {
                    // Any other exception type is only logged, and no login request is sent.
                    Log.d("", "Unknown type of error: " + e.getMessage());
                }
            }
        });


    }

    private void callLoginApi(HashMap<String, String> map) {
        // The loader appears only here, and both response callbacks hide it.
        customLoader.showLoader();
        new AddShow().handleCall(this, Constants.TAG_LOGIN, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                try {
                    // Expects a response shaped like
                    // {"data":{"user_id","name","email","social_id"}}. The fields are stored one
                    // by one, so if a later key is missing, the keys stored before it stay saved
                    // while the error dialog is shown.
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                    storeUserData.setString("user_id", jsonObject.getString("user_id"));
                    storeUserData.setString("name", jsonObject.getString("name"));
                    storeUserData.setString("email", jsonObject.getString("email"));
                    storeUserData.setString("social_id", jsonObject.getString("social_id"));
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing removes the login screen from the back stack, so Back from
                    // MainActivity does not return here.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomLoader.showErrorDialog(LoginActivity.this, "Failed to retrieve data.");
                }
            }

            @Override
            public void onFailed(String message) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(LoginActivity.this, message);
            }
        });
    }
}
