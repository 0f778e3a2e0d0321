/*
 * Turns an inflated activity_signal view tree into a binding. mapBindings fills a 17-slot array
 * from the tables in the static block, and the private constructor casts those slots into the base
 * class's fields. The screen binds no expressions of its own, so the dirty-flag methods track just
 * two bits. They forward invalidation, pending checks, execution and the lifecycle owner to the
 * included view_title binding. Construction ends with invalidateAll, which schedules the first
 * rebind.
 */
package com.galvozo.wifisignalmeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvozo.wifisignalmeter.BR;
import com.galvozo.wifisignalmeter.R;

/**
 * Concrete activity_signal binding. It has no variables, only the included view_title binding
 * to keep in step.
 */
public class ActivitySignalBindingImpl extends ActivitySignalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots: 0 is the root LinearLayout, 1 the included view_title, and 2–16 the views with
        // ids below. These indexes must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits under slot 0. Its binding lands in slot 1 of the array and is inflated
        // from view_title.
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {R.layout.view_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are array slots. For example, av_progress_signal goes to
        // slot 12, which the constructor casts to the arc progress view as its first view
        // argument.
        sViewsWithIds.put(R.id.cl_container, 2);
        sViewsWithIds.put(R.id.cv_main_info, 3);
        sViewsWithIds.put(R.id.tv_mac, 4);
        sViewsWithIds.put(R.id.tv_speed, 5);
        sViewsWithIds.put(R.id.tv_frequency, 6);
        sViewsWithIds.put(R.id.tv_channel, 7);
        sViewsWithIds.put(R.id.tv_ip, 8);
        sViewsWithIds.put(R.id.tv_current_signal, 9);
        sViewsWithIds.put(R.id.cv_signal_strength, 10);
        sViewsWithIds.put(R.id.lv_signal_strength, 11);
        sViewsWithIds.put(R.id.av_progress_signal, 12);
        sViewsWithIds.put(R.id.tv_signal_percent, 13);
        sViewsWithIds.put(R.id.textView3, 14);
        sViewsWithIds.put(R.id.tv_signal, 15);
        sViewsWithIds.put(R.id.tv_signal_tip, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 must equal the size given to IncludedLayouts so that every slot up to 16 in
        // the tables fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySignalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (devlight.io.library.ArcProgressStackView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (com.galvozo.wifisignalmeter.databinding.ViewTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used the root's tag to find it, so the tag is cleared.
        this.mboundView0.setTag(null);
        // Makes this binding the container of viewTitle, so rebind requests from viewTitle are
        // routed through this binding.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        // This replaces the all-ones initial flag value with the single full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and bit 0x1 is set when viewTitle reports a change.
                // Assigning rather than OR-ing drops a pending 0x1, which the full rebind already
                // covers.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in viewTitle counts as well, even when this binding's flags are 0.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handing the same owner down keeps the included binding tied to the same lifecycle as
        // this one.
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot, which matches the count of 1 passed to super. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((com.galvozo.wifisignalmeter.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(com.galvozo.wifisignalmeter.databinding.ViewTitleBinding ViewTitle, int fieldId) {
        switch (fieldId) {
            // Only BR._all, meaning every field of viewTitle changed, is handled. It sets bit 0x1
            // and returns true so the base class treats the change as needing a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work starts. A change that arrives
            // during the pass sets a bit that survives until the next pass.
            mDirtyFlags = 0;
        }
        // With no expressions here, executing means running viewTitle's pending bindings.
        executeBindingsOn(viewTitle);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored and every id yields true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
