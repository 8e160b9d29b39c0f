/*
 * Binds one notification entry's text into a CardView row: setNotification stores the Data object,
 * marks flag 0x1 and requests a rebind, and executeBindings copies its text into tvText.
 * invalidateAll uses flag 0x2, and executeBindings acts when either bit is set. No view ids are
 * looked up; both views are found through their layout tags. All reads and writes of the flag word
 * happen under this object's lock, and each run takes the current flags and clears them in one
 * step.
 */
package com.zaldarex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldarex.app.BR;
import com.zaldarex.app.R;

public class AdapterNotificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because neither view is reached by id; both come from tagged slots 0 and 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView tvText;
    // variables
    @Nullable
    private com.zaldarex.app.pojo.NotificationPojo.Data mNotification;

    /**
     * All bits set, so a binding counts as pending until its first executeBindings, even before
     * invalidateAll replaces the word with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the CardView root, 1 is tvText.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvText = (android.widget.TextView) bindings[1];
        // Clears the tag on tvText once it has been mapped into its field.
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it is enough to pass the 0x3 test in
                // executeBindings even when no notification has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.notification is accepted; any other id returns false so the caller can tell this
        // layout has no such variable, and a value of the wrong type throws ClassCastException.
        if (BR.notification == variableId) {
            setNotification((com.zaldarex.app.pojo.NotificationPojo.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotification(@Nullable com.zaldarex.app.pojo.NotificationPojo.Data Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // ORs rather than assigns so a pending full refresh (0x2) is kept; after the
            // constructor and one set call the word is 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that notification changed before the rebind is scheduled.
        notifyPropertyChanged(BR.notification);
        super.requestRebind();
    }
    @Nullable
    public com.zaldarex.app.pojo.NotificationPojo.Data getNotification() {
        return mNotification;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means edits made inside an already set Data object do not refresh
        // tvText; calling setNotification again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means a setNotification that lands mid-run
            // sets them again and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String notificationText = null;
        com.zaldarex.app.pojo.NotificationPojo.Data notification = mNotification;

        // 0x3 covers both the variable bit and the full-refresh bit; for example 0x1 & 0x3 is
        // nonzero, so a set call alone re-reads the text.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null notification the text stays null and tvText is cleared.
                if (notification != null) {
                    // read notification.text
                    notificationText = notification.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, notificationText);
        }
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterNotificationBinding>inflate(inflater, R.layout.adapter_notification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_notification, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag fails the check too, since equals is called on the constant string.
        if (!"layout/adapter_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNotificationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
