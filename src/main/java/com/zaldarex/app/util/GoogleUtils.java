/*
 * Builds a Google sign-in client that asks for the email besides the default profile, and splits
 * sign-in into two calls. signIn starts the picker for a result. The host activity then passes
 * every result to onActivityResult, which hands the account or the failure to the listener. The
 * listener must be set before that result comes.
 */
package com.zaldarex.app.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Google sign-in: starts the sign-in screen for result RC_SIGN_IN and hands the account, or the
 * failure, to the listener.
 */
public class GoogleUtils {

    public static final int RC_SIGN_IN = 9001;
    private final Activity activity;
    private final GoogleSignInClient googleSignInClient;
    private GoogleListener googleListener;

    public GoogleUtils(Activity activity) {
        this.activity = activity;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(activity, options);
    }

    public void setGoogleListener(GoogleListener googleListener) {
        this.googleListener = googleListener;
    }

    public void signIn() {
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void signOut() {
        googleSignInClient.signOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored, so other screens' results pass through
        // untouched.
        if (requestCode == RC_SIGN_IN) {
            try {
                // getResult throws the ApiException when the task failed, for example after a
                // cancelled picker, which sends control to the catch below.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                googleListener.onLoginSuccess(account);
            } catch (ApiException e) {
                // The exception's status code and message are packed into a Status for the
                // listener.
                googleListener.onFailed(new Status(e.getStatusCode(), e.getMessage()));
            }
        }
    }

    public interface GoogleListener {
        void onConnectionFailed(int errorCode, String errorMessage);

        void onLoginSuccess(GoogleSignInAccount googleSignInAccount);

        void onFailed(Status status);
    }
}
