// Stand-in for PermissionsWrapper's OnRequestPermissionsCallBack (library not served).
package lolodev.permissionswrapper.callback;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission);
}
