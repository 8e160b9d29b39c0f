// Stand-in for PermissionsWrapper's PermissionWrapper (library not served): asks the system through a headless fragment.
package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

import java.util.ArrayList;

public class PermissionWrapper {
    private static final int REQUEST_CODE = 1;
    private final FragmentActivity activity;
    private final String[] permissions;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionWrapper(Builder builder) {
        activity = (FragmentActivity) builder.activity;
        permissions = builder.permissions;
        callBack = builder.callBack;
    }

    public void request() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onGrant();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callBack = callBack;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_wrapper").commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static class RequestFragment extends Fragment {
        OnRequestPermissionsCallBack callBack;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    callBack.onDenied(permissions[i]);
                    return;
                }
            }
            callBack.onGrant();
        }
    }

    public static class Builder {
        private final Activity activity;
        private String[] permissions = new String[0];
        private OnRequestPermissionsCallBack callBack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}
