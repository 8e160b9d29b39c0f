/*
 * Shows the signed-in user's name, email, wallet balance and a referral link, and opens screens to
 * redeem, view history, log in again after logout, rate the app or invite others. onCreateView
 * builds the referral link once from the app's package name and the stored user_id, and every
 * invite handler, the copy button and the on-screen link reuse that one string. The balance is
 * fetched when the view is built and again half a second after the page becomes visible, and a
 * successful reply both updates the on-screen balance and stores it as current_balance in
 * StoreUserData. Logout clears the stored data before opening the login screen and finishing the
 * host activity.
 */
package com.zaldarex.app.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zaldarex.app.R;
import com.zaldarex.app.activity.HistoryActivity;
import com.zaldarex.app.activity.LoginActivity;
import com.zaldarex.app.activity.RedeemActivity;
import com.zaldarex.app.admodule.AddShow;
import com.zaldarex.app.admodule.Constants;
import com.zaldarex.app.admodule.ErrorListner;
import com.zaldarex.app.databinding.FragmentHomeBinding;
import com.zaldarex.app.util.StoreUserData;
import com.zaldarex.app.util.Util;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    FragmentHomeBinding binding;
    StoreUserData storeUserData;
    Activity activity;
    /**
     * Store details link for this package with the stored user_id as its referrer query parameter;
     * built once in onCreateView and then only read.
     */
    String longurl;
    /**
     * Created in onCreateView; both balance callbacks dismiss it before handling the reply.
     */
    CustomLoader customLoader;

    /**
     * Each time the pager reports this page as visible, a balance refresh is posted 500 ms later
     * on the current thread's looper, so the balance reloads on every return to the page and not
     * only when the view is created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callBalanceApi();
                }
            }, 500);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        customLoader = new CustomLoader(activity, false);
        // The Uri builder encodes the referrer value, so a user id of 42 ends the link with
        // referrer=42 after the id=<package name> parameter.
        longurl = Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()).buildUpon().appendQueryParameter("referrer", storeUserData.getString("user_id")).build().toString();
        binding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RedeemActivity.class));
            }
        });
        binding.history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HistoryActivity.class));
            }
        });
        binding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored data is cleared before the login screen starts, and finish() closes the
                // host so Back does not return to this signed-in page.
                storeUserData.clearData();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        });
        binding.inviteMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The share text carries the user id as the referral code and ends with
                    // longurl, so the receiver gets both the code and the link.
                    String shareBody = "Earn Real E - Money...Try this amazing app which gives great rewards and referral amount everyday.\n" +
                            "Download app and join our team and my referral cede is " + storeUserData.getString("user_id") + "\n\n Download app \n\n" + longurl;
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    sendIntent.setType("text/plain");
                    // The chooser offers every app that accepts plain text; any exception from
                    // starting it is only printed, so the user sees nothing on failure.
                    startActivity(Intent.createChooser(sendIntent, "Invite Via..."));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.inviteWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String shareBody = "Earn Real E - Money...Try this amazing app which gives great rewards and referral amount everyday.\n" +
                            "Download app and join our team and my referral cede is " + storeUserData.getString("user_id") + "\n\n Download app \n\n" + longurl;
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // setPackage limits the send to a single app package; the rest matches the
                    // general invite, including its catch that only prints the exception.
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Invite Via..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.inviteFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when the share library reports that link content can be
                // shown; otherwise the tap does nothing.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareDialog shareDialog = new ShareDialog(getActivity());

                    // The invite text goes in as the quote and longurl as the content URL, so
                    // unlike the text shares the link is not repeated inside the text.
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setQuote("Earn Real Money...Try this amazing app which gives great rewards and referral amount everyday." + "\n" +
                                    "Download app and join our team and my referral cede is " + storeUserData.getString("user_id") + "\n\n Download app \n\n")
                            .setContentUrl(Uri.parse(longurl))
                            .build();
                    shareDialog.show(linkContent, ShareDialog.Mode.FEED);
                }
            }
        });
        binding.copyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClipboard(longurl);
            }
        });

        // Name and email come from values stored at login, not from the server.
        binding.userName.setText(storeUserData.getString("name"));
        binding.userEmail.setText(storeUserData.getString("email"));
        binding.adView.addView(Util.getAdview(activity));
        binding.invitelink.setText(longurl);
        binding.crdRateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // First tries the store app through a market: URI; when no activity handles it,
                // the ActivityNotFoundException branch opens the web details page for the same
                // package.
                String appPackageName = getActivity().getPackageName();
                try {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        // Initial load; when the page is also made visible, setUserVisibleHint asks again half a
        // second later.
        callBalanceApi();
        return binding.getRoot();
    }


    /**
     * Requests the balance with an empty parameter map. A status of "1" shows data.balance and
     * saves it as current_balance; any other status shows the server's msg, unparsable JSON shows
     * a fixed error, and a call failure shows the message it was given.
     */
    private void callBalanceApi() {
        new AddShow().handleCall(getActivity(), Constants.TAG_BALANCE, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();

                try {
                    JSONObject responseObject = new JSONObject(response);

                    if (responseObject.getString("status").equals("1")) {
                        JSONObject object = responseObject.getJSONObject("data");

                        binding.walletBalance.setText(object.getString("balance"));
                        storeUserData.setString("current_balance", object.getString("balance"));
                    } else {
                        CustomLoader.showErrorDialog(getActivity(), responseObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomLoader.showErrorDialog(getActivity(), "Failed to retrieve data.");
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(getActivity(), errorMessage);
            }
        });
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip, replacing the current primary
     * clip, and confirms with a short toast.
     */
    private void setClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Referral link copied Successfully", Toast.LENGTH_SHORT).show();

    }
}
