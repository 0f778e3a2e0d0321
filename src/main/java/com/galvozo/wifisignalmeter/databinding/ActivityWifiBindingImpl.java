/*
 * Binds an inflated activity_wifi tree. mapBindings fills 10 slots from the tables in the static
 * block, and the private constructor casts them into ActivityWifiBinding's fields in that class's
 * parameter order. The screen has no expressions, so its state is two dirty bits. Invalidation,
 * pending checks, execution and the lifecycle owner are all passed on to toolbarHelp, the included
 * view_title binding.
 */
package com.galvozo.wifisignalmeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvozo.wifisignalmeter.BR;
import com.galvozo.wifisignalmeter.R;

/**
 * Concrete activity_wifi binding. It has no variables, only the included view_title binding
 * to keep in step.
 */
public class ActivityWifiBindingImpl extends ActivityWifiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 slots: 0 is the root LinearLayout, 1 the included view_title, and 2–9 the views with
        // ids below. These indexes must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include under root slot 0 is inflated from view_title, and its binding is stored at
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {R.layout.view_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, rv_signal_intensity_list is slot 9 and becomes the first view argument,
        // rvSignalIntensityList. tv_title_2g is slot 8 and is passed where the base expects
        // tvTitle2g.
        sViewsWithIds.put(R.id.tv_connected_ssid, 2);
        sViewsWithIds.put(R.id.tv_intensity_ip, 3);
        sViewsWithIds.put(R.id.tv_intensity_channel, 4);
        sViewsWithIds.put(R.id.tv_intensity_speed, 5);
        sViewsWithIds.put(R.id.tv_title_ssid_count, 6);
        sViewsWithIds.put(R.id.tv_title_5g, 7);
        sViewsWithIds.put(R.id.tv_title_2g, 8);
        sViewsWithIds.put(R.id.rv_signal_intensity_list, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must agree with the IncludedLayouts size, since slot 9 is the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.galvozo.wifisignalmeter.databinding.ViewTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag has done its job during mapping and is cleared.
        this.mboundView0.setTag(null);
        // Sets this binding as toolbarHelp's container, so toolbarHelp's rebind requests go
        // through this binding.
        setContainedBinding(this.toolbarHelp);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and bit 0x1 means toolbarHelp changed.
                // Assignment also clears a pending 0x1, which the full rebind subsumes.
                mDirtyFlags = 0x2L;
        }
        // toolbarHelp has its own flags, so it is invalidated separately.
        toolbarHelp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An unfinished rebind in toolbarHelp counts even when this binding's own flags are zero.
        if (toolbarHelp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        toolbarHelp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, from the local field count of 1, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarHelp((com.galvozo.wifisignalmeter.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarHelp(com.galvozo.wifisignalmeter.databinding.ViewTitleBinding ToolbarHelp, int fieldId) {
        switch (fieldId) {
            // When every field of toolbarHelp changes, bit 0x1 is set and true asks the base class
            // to rebind. Other field ids have no effect.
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
            // Flags are reset under the lock before the work, so a change during the pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        // The only bindings to run are those of toolbarHelp.
        executeBindingsOn(toolbarHelp);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set, so the value is ignored and the answer is true for any
        // id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
