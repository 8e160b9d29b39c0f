/*
 * Binds one transaction row layout to a TransactionPojo.Data item, copying its title, created date
 * and amount into three TextViews. Callers get an instance from inflate or bind and pass the item
 * through setTransaction or setVariable. Each of these sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits under the object lock before it writes
 * the text. Bit 1 marks a changed transaction and bit 2 marks a full invalidation.
 */
package com.zaldarex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldarex.app.BR;
import com.zaldarex.app.R;
import com.zaldarex.app.pojo.TransactionPojo;

public class AdapterTransactionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout coinTopRel;
    @NonNull
    public final LinearLayout llAmount;
    @NonNull
    public final LinearLayout llDetail;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView textView;
    @Nullable
    private TransactionPojo.Data mTransaction;
    /**
     * Starts with every bit set, so the first pass sees both bit 1 and bit 2.
     */
    private long mDirtyFlags = -1L;

    public void setTransaction(@Nullable TransactionPojo.Data transaction) {
        this.mTransaction = transaction;
        synchronized(this) {
            // Sets bit 1 with OR, which keeps a pending invalidation bit intact.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.transaction);
        super.requestRebind();
    }

    @Nullable
    public TransactionPojo.Data getTransaction() {
        return this.mTransaction;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coin_top_rel, 4);
        sViewsWithIds.put(R.id.ll_detail, 5);
        sViewsWithIds.put(R.id.ll_amount, 6);
    }

    public AdapterTransactionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 7 views: slot 0 is the root, slots 1 to 3 are the bound text views, and slots 4
        // to 6 are the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coinTopRel = (RelativeLayout)bindings[4];
        this.llAmount = (LinearLayout)bindings[6];
        this.llDetail = (LinearLayout)bindings[5];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.textView = (TextView)bindings[1];
        this.textView.setTag(null);
        this.setRootTag(root);
        // Schedules the first binding pass; invalidateAll replaces the initial -1 with 2.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped, but 2 still falls inside the
            // mask 3 that executeBindings tests, so the transaction is rebound anyway.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the transaction id is accepted, and any other id returns false; a non-null object
        // of another type makes the cast throw ClassCastException.
        if(BR.transaction == variableId) {
            this.setTransaction((TransactionPojo.Data)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a setter called during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String transactionCreatedDate = null;
        TransactionPojo.Data transaction = this.mTransaction;
        String transactionTitle = null;
        String transactionAmount = null;
        // Example: after setTransaction the flags hold at least 1, and 1 & 3 is nonzero, so the
        // getters run; with a null transaction the three strings stay null.
        if ((dirtyFlags & 3L) != 0L && transaction != null) {
            transactionCreatedDate = transaction.getCreatedDate();
            transactionTitle = transaction.getTitle();
            transactionAmount = transaction.getAmount();
        }

        // This block runs for a null transaction too, which clears the three views to null text.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, transactionCreatedDate);
            TextViewBindingAdapter.setText(this.mboundView3, transactionAmount);
            TextViewBindingAdapter.setText(this.textView, transactionTitle);
        }

    }

    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_transaction, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the row with no parent, then binds the detached view directly.
        return bind(inflater.inflate(R.layout.adapter_transaction, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTransactionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal the layout marker string; any other tag, including null,
        // ends in a RuntimeException.
        if(!"layout/adapter_transaction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new AdapterTransactionBinding(bindingComponent, view);
        }
    }
}
