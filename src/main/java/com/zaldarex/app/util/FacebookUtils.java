/*
 * Wraps the Facebook SDK so an activity can log in and then read the user's profile. The
 * constructor makes the callback manager and a token tracker that logs each token change.
 * initViews ties the callback manager to the login result and starts the login. The host activity
 * must pass its results to onActivityResult so the result reaches that callback. Each outcome, and
 * the later profile answer from getUserDetails, goes to the one listener, which must be set before
 * any result arrives because every callback calls it directly.
 */
package com.zaldarex.app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Facebook login: logs in with read permissions, reports the result and fetches the user's id,
 * name and email for the listener.
 */
public class FacebookUtils {

    private final CallbackManager callbackManager;
    private final AccessTokenTracker accessTokenTracker;
    private FaceBookListener faceBookListener;

    public FacebookUtils(Activity activity) {
        callbackManager = CallbackManager.Factory.create();
        // The SDK's tracker follows token changes from the moment it is made until
        // stopTrackingAccessToken.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                // Logs "none" when the token is cleared, for example after logout.
                Log.d("facebookutils", "access token : " + (currentAccessToken == null ? "none" : currentAccessToken.getUserId()));
            }
        };
    }

    public void setFaceBookListener(FaceBookListener faceBookListener) {
        this.faceBookListener = faceBookListener;
    }

    /** Starts the login; null permissions ask for the public profile and the email. */
    public void initViews(Activity activity, List<String> permissions) {
        // Registers on the shared LoginManager, tying its results to this instance's callback
        // manager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                faceBookListener.onLoginSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                faceBookListener.onLoginCancel();
            }

            @Override
            public void onError(FacebookException error) {
                faceBookListener.onLoginError(error);
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions == null ? Arrays.asList("public_profile", "email") : permissions);
    }

    public void getUserDetails(AccessToken accessToken) {
        // Asks the Graph API for the user behind the token. The answer arrives later on
        // onCompleted, and only the JSON object is passed on, not the response.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                faceBookListener.onUserInfo(object);
            }
        });
        Bundle parameters = new Bundle();
        // Limits the answer to these three fields.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

    public void stopTrackingAccessToken() {
        accessTokenTracker.stopTracking();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, the login screen's result never reaches the callbacks
        // registered in initViews.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public interface FaceBookListener {
        void onLoginSuccess(LoginResult loginResult);

        void onLoginCancel();

        void onLoginError(FacebookException error);

        void onUserInfo(JSONObject jsonObject);

        void onFriendsInfo(JSONArray jsonArray);
    }
}
