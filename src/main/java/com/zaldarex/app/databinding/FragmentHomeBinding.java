/*
 * Holds typed references to the views of the home screen layout so calling code can reach each one
 * through a field instead of an id lookup. The binding declares no variables. setVariable accepts
 * any id without storing anything, and executeBindings only clears mDirtyFlags, so this class
 * never writes values into the views. Every inflate overload and bind end in the constructor,
 * which maps the views and requests one binding pass.
 */
package com.zaldarex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldarex.app.R;

public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final TextView btnRedeem;
    @NonNull
    public final TextView copyLink;
    @NonNull
    public final CardView crdRateus;
    @NonNull
    public final TextView history;
    @NonNull
    public final ImageView inviteFacebook;
    @NonNull
    public final TextView inviteMore;
    @NonNull
    public final ImageView inviteWhatsapp;
    @NonNull
    public final TextView invitelink;
    @NonNull
    public final TextView logout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout profile;
    @NonNull
    public final RelativeLayout relHed;
    @NonNull
    public final TextView userEmail;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView walletBalance;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile, 1);
        sViewsWithIds.put(R.id.rel_hed, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.user_email, 4);
        sViewsWithIds.put(R.id.logout, 5);
        sViewsWithIds.put(R.id.wallet_balance, 6);
        sViewsWithIds.put(R.id.btn_redeem, 7);
        sViewsWithIds.put(R.id.history, 8);
        sViewsWithIds.put(R.id.crd_rateus, 9);
        sViewsWithIds.put(R.id.invitelink, 10);
        sViewsWithIds.put(R.id.copy_link, 11);
        sViewsWithIds.put(R.id.invite_whatsapp, 12);
        sViewsWithIds.put(R.id.invite_facebook, 13);
        sViewsWithIds.put(R.id.invite_more, 14);
        sViewsWithIds.put(R.id.adView, 15);
    }

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 16 covers slot 0 plus the fifteen id slots. Each field below casts its slot to the
        // widget type the layout must hold there, and a different type there throws
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.adView = (LinearLayout)bindings[15];
        this.btnRedeem = (TextView)bindings[7];
        this.copyLink = (TextView)bindings[11];
        this.crdRateus = (CardView)bindings[9];
        this.history = (TextView)bindings[8];
        this.inviteFacebook = (ImageView)bindings[13];
        this.inviteMore = (TextView)bindings[14];
        this.inviteWhatsapp = (ImageView)bindings[12];
        this.invitelink = (TextView)bindings[10];
        this.logout = (TextView)bindings[5];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Only the root's tag is cleared here; the id-mapped views' tags are left as they are.
        this.mboundView0.setTag(null);
        this.profile = (LinearLayout)bindings[1];
        this.relHed = (RelativeLayout)bindings[2];
        this.userEmail = (TextView)bindings[4];
        this.userName = (TextView)bindings[3];
        this.walletBalance = (TextView)bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this binding uses; any nonzero value counts as pending.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until the next executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and reports the variable as set, although nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Reads and clears the flags under the lock; the value read is never used because
            // there are no expressions to evaluate.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a root is given, DataBindingUtil inflates the layout and attaches it to root if
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a root, the layout is inflated detached and bound directly.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with RuntimeException unless the view's tag equals the home layout marker, for
        // example when the view comes from another layout.
        if(!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentHomeBinding(bindingComponent, view);
        }
    }
}
