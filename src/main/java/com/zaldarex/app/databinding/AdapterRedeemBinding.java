/*
 * Binds one redeem record into a RelativeLayout row, showing its number, creation date, amount and
 * a status word. setRedeem stores the Data object, ORs flag 0x1 and requests a rebind;
 * invalidateAll sets 0x2; executeBindings runs when either bit is set. On each run it reads four
 * getters, turns the status into "Success" or "Pending" and writes the four text views. Flags are
 * read and written only under this object's lock, and each run takes them and clears them in one
 * step, so a change made during a run sets them again.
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

public class AdapterRedeemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the three layout-only containers are looked up by id, at slots 5 to 7; slots 1 to 4 are
     * the tagged text views that receive values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coin_top_rel, 5);
        sViewsWithIds.put(R.id.ll_detail, 6);
        sViewsWithIds.put(R.id.ll_amount, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout coinTopRel;
    @NonNull
    public final android.widget.LinearLayout llAmount;
    @NonNull
    public final android.widget.LinearLayout llDetail;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView textView;
    // variables
    @Nullable
    private com.zaldarex.app.pojo.RedeemPojo.Data mRedeem;

    /**
     * All bits set, so the binding counts as pending until its first executeBindings;
     * invalidateAll then replaces the word with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterRedeemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, the four bound text views at 1 to 4, and the three id-mapped
        // containers at 5 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.coinTopRel = (android.widget.RelativeLayout) bindings[5];
        this.llAmount = (android.widget.LinearLayout) bindings[7];
        this.llDetail = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and the four text views were found through tags, so each tag is cleared once
        // its view has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Called after all fields are set, since it schedules a rebind that writes into them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so a full refresh redraws every text even when no
                // redeem is set.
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
        // Only BR.redeem is accepted; other ids return false, and a value that is not
        // RedeemPojo.Data throws ClassCastException.
        if (BR.redeem == variableId) {
            setRedeem((com.zaldarex.app.pojo.RedeemPojo.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRedeem(@Nullable com.zaldarex.app.pojo.RedeemPojo.Data Redeem) {
        this.mRedeem = Redeem;
        synchronized(this) {
            // ORs so a pending full refresh is kept; after construction and one set call the word
            // is 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.redeem);
        super.requestRebind();
    }
    @Nullable
    public com.zaldarex.app.pojo.RedeemPojo.Data getRedeem() {
        return mRedeem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changing values inside an already set Data object
        // shows up only after setRedeem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together means a setRedeem that arrives during this
            // run marks the binding dirty again and is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String redeemNumber = null;
        com.zaldarex.app.pojo.RedeemPojo.Data redeem = mRedeem;
        java.lang.String redeemCreatedDate = null;
        boolean isSuccessJavaLangStringEqualsIgnoreCaseString1String00 = false;
        java.lang.String redeemStatus = null;
        java.lang.String isSuccessSuccessIsSuccessTrueElsePending = null;
        java.lang.String redeemAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null redeem all four values stay null, so the status later reads
                // "Pending" and the other three views are cleared.
                if (redeem != null) {
                    // read redeem.number
                    redeemNumber = redeem.getNumber();
                    // read redeem.amount
                    redeemAmount = redeem.getAmount();
                    // read redeem.createdDate
                    redeemCreatedDate = redeem.getCreatedDate();
                    // read redeem.status
                    redeemStatus = redeem.getStatus();
                }


                // The null check keeps a missing status from throwing; the comparison ignores
                // case, though "1" has no case.
                if (redeemStatus != null) {
                    // read redeem.status.equalsIgnoreCase("1")
                    isSuccessJavaLangStringEqualsIgnoreCaseString1String00 = redeemStatus.equalsIgnoreCase("1");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSuccessJavaLangStringEqualsIgnoreCaseString1String00) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // For example, status "1" gives "Success", while "0", "2" or null give "Pending";
                // only the literal "1" counts as success.
                if (isSuccessJavaLangStringEqualsIgnoreCaseString1String00) {
                    isSuccessSuccessIsSuccessTrueElsePending = "Success";
                }
                else {
                    isSuccessSuccessIsSuccessTrueElsePending = "Pending";
                }
        }
        // Writes happen only after every value is computed: the created date goes to slot 2, the
        // amount to slot 3, the status word to slot 4 and the number to textView in slot 1.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, redeemCreatedDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, redeemAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, isSuccessSuccessIsSuccessTrueElsePending);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, redeemNumber);
        }
    }

    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterRedeemBinding>inflate(inflater, R.layout.adapter_redeem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the tree to bind, so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.adapter_redeem, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterRedeemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterRedeemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including none, throws here before a binding is
        // built.
        if (!"layout/adapter_redeem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterRedeemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): redeem
        flag 1 (0x2L): null
    flag mapping end*/
}
