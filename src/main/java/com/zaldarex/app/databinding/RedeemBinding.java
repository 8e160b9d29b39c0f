/*
 * Exposes the views of the redeem screen layout (a title bar, three radio buttons, two text fields
 * and a button) as typed fields for the calling code. There are no variables or expressions.
 * setVariable ignores its input, and executeBindings only resets mDirtyFlags, so all reading and
 * writing of these views happens outside this class. The inflate overloads and bind all end in the
 * constructor, which maps the views and schedules one pass.
 */
package com.zaldarex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldarex.app.R;

public class RedeemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final EditText amount;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RadioButton bitcoin;
    @NonNull
    public final TextView btnRedeem;
    @NonNull
    public final EditText detail;
    @NonNull
    public final RelativeLayout linTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RadioButton paypal;
    @NonNull
    public final RadioButton paytm;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.paytm, 5);
        sViewsWithIds.put(R.id.paypal, 6);
        sViewsWithIds.put(R.id.bitcoin, 7);
        sViewsWithIds.put(R.id.detail, 8);
        sViewsWithIds.put(R.id.amount, 9);
        sViewsWithIds.put(R.id.btn_redeem, 10);
        sViewsWithIds.put(R.id.adView, 11);
    }

    public RedeemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root at 0 plus the eleven id slots; a view whose type differs from its
        // cast below throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adView = (LinearLayout)bindings[11];
        this.amount = (EditText)bindings[9];
        this.back = (ImageView)bindings[2];
        this.bitcoin = (RadioButton)bindings[7];
        this.btnRedeem = (TextView)bindings[10];
        this.detail = (EditText)bindings[8];
        this.linTitle = (RelativeLayout)bindings[1];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.paypal = (RadioButton)bindings[6];
        this.paytm = (RadioButton)bindings[5];
        this.tvTitle = (TextView)bindings[3];
        // Typed as plain View, so any widget the layout places under this id is accepted.
        this.view = (View)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pass as pending; hasPendingBindings checks for exactly
            // that.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and returns true without keeping the object.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // The lock keeps the read and the reset atomic; nothing else follows because no views
            // are bound to data.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static RedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a root, DataBindingUtil inflates the layout and attaches it when attachToRoot is
        // true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_redeem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached root directly.
        return bind(inflater.inflate(R.layout.activity_redeem, null, false), bindingComponent);
    }

    @NonNull
    public static RedeemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedeemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must match the redeem layout marker; otherwise a RuntimeException reports
        // the tag that was found.
        if(!"layout/activity_redeem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RedeemBinding(bindingComponent, view);
        }
    }
}
