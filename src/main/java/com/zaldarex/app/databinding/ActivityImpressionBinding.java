/*
 * Wraps the impression screen's root LinearLayout and exposes eight identified views (two ad
 * containers, several counters and labels, and an earn button) as typed fields. The layout has no
 * variables, so setVariable stores nothing and executeBindings only resets the dirty flags.
 * Callers use inflate or bind, which end in the constructor; it maps the views by slot, records
 * itself on the root and requests a first rebind. The dirty-flag word is read and written only
 * inside synchronized blocks on this object.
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

public class ActivityImpressionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 8 in layout order; the fields below are filled by slot, not by
     * declaration order, so adView1 comes from slot 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.taskNumber, 2);
        sViewsWithIds.put(R.id.tv_impression_count, 3);
        sViewsWithIds.put(R.id.earn_now_button, 4);
        sViewsWithIds.put(R.id.click_label, 5);
        sViewsWithIds.put(R.id.tv_click_count, 6);
        sViewsWithIds.put(R.id.thoughts, 7);
        sViewsWithIds.put(R.id.adView1, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout adView;
    @NonNull
    public final android.widget.LinearLayout adView1;
    @NonNull
    public final android.widget.TextView clickLabel;
    @NonNull
    public final android.widget.Button earnNowButton;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView taskNumber;
    @NonNull
    public final android.widget.TextView thoughts;
    @NonNull
    public final android.widget.TextView tvClickCount;
    @NonNull
    public final android.widget.TextView tvImpressionCount;

    /**
     * Starts as all ones so a fresh binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityImpressionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at index 0 plus the eight ids in sViewsWithIds; changing that table
        // means changing this count and the casts together.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adView = (android.widget.LinearLayout) bindings[1];
        this.adView1 = (android.widget.LinearLayout) bindings[8];
        this.clickLabel = (android.widget.TextView) bindings[5];
        this.earnNowButton = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root once it has been mapped, since the root is held in
        // mboundView0 from now on.
        this.mboundView0.setTag(null);
        this.taskNumber = (android.widget.TextView) bindings[2];
        this.thoughts = (android.widget.TextView) bindings[7];
        this.tvClickCount = (android.widget.TextView) bindings[6];
        this.tvImpressionCount = (android.widget.TextView) bindings[3];
        // Ties this binding to the root view so it can be fetched from that view again.
        setRootTag(root);
        // Runs last, after every field is assigned, because it schedules a rebind that may read
        // this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the lone flag; setting it makes hasPendingBindings true until the next
                // executeBindings.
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
        // Returns true for any id even though nothing is stored, as no variable exists on this
        // layout.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap under the lock leaves the word at 0, which is what makes hasPendingBindings
            // false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityImpressionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImpressionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Root is only a parent for layout params unless attachToRoot is true; the layout id fixes
        // which tree is built.
        return DataBindingUtil.<ActivityImpressionBinding>inflate(inflater, R.layout.activity_impression, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImpressionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImpressionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds a detached tree and hands it to bind, so a view without the expected tag is still
        // rejected.
        return bind(inflater.inflate(R.layout.activity_impression, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityImpressionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImpressionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's marker, including one with no tag, by
        // throwing a RuntimeException.
        if (!"layout/activity_impression_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImpressionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
