/*
 * Holds direct references to the timer layout's root, its two banner containers and its text
 * label, found in one pass over the view tree when the binding is built. Every inflate and bind
 * overload ends in the constructor. The constructor maps the views, replaces the root's layout tag
 * with a link to this binding and schedules a first rebind. The layout has no variables or
 * expressions, so a rebind only clears the dirty flag.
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

import com.zaldarex.app.R;

/**
 * The views of R.layout.activity_timer: two banner holders and the seconds label.
 */
public class ActivityTimerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot assignment in the bindings array: bannerTop is 1, tvMsg is 2, bannerBottom is 3, and
     * slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_top, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        sViewsWithIds.put(R.id.banner_bottom, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout bannerBottom;
    @NonNull
    public final android.widget.LinearLayout bannerTop;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvMsg;

    /**
     * All bits set initially, so a binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityTimerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bannerBottom = (android.widget.LinearLayout) bindings[3];
        this.bannerTop = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The layout tag is cleared once mapping is done, so this root cannot pass bind a second
        // time.
        this.mboundView0.setTag(null);
        this.tvMsg = (android.widget.TextView) bindings[2];
        // Links the root view back to this binding for lookups through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; it is set under the instance lock, and then a rebind is
                // scheduled.
                mDirtyFlags = 0x1L;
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
        // No variables: every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so changes never call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock makes hasPendingBindings false once this returns.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTimerBinding>inflate(inflater, R.layout.activity_timer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check runs here too.
        return bind(inflater.inflate(R.layout.activity_timer, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTimerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying activity_timer's layout tag is accepted; any other tag, including
        // null, throws.
        if (!"layout/activity_timer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTimerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
