/*
 * Binds an inflated activity_wifi_detail tree. mapBindings fills 25 slots: the root, the included
 * view_title binding, title and value text views in pairs, and the ad container. The private
 * constructor then casts each slot to the matching base parameter. With no expressions of its own,
 * the class keeps two dirty bits and forwards invalidation, pending checks, execution and the
 * lifecycle owner to toolbarHelp.
 */
package com.galvozo.wifisignalmeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvozo.wifisignalmeter.BR;
import com.galvozo.wifisignalmeter.R;

/**
 * Concrete activity_wifi_detail binding. It has no variables, only the included view_title binding
 * to keep in step.
 */
public class ActivityWifiDetailBindingImpl extends ActivityWifiDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 slots: 0 is the root LinearLayout, 1 the included view_title, and 2–24 the views with
        // ids below. These indexes must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The view_title include below root slot 0 is inflated into a binding stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {R.layout.view_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each title id takes an even slot and its value id takes the next odd one. For example,
        // tv_title_wifi_gateway is 2 and tv_wifi_gateway is 3. fl_ad_container ends the table at
        // 24.
        sViewsWithIds.put(R.id.tv_title_wifi_gateway, 2);
        sViewsWithIds.put(R.id.tv_wifi_gateway, 3);
        sViewsWithIds.put(R.id.tv_title_wifi_netmask, 4);
        sViewsWithIds.put(R.id.tv_wifi_netmask, 5);
        sViewsWithIds.put(R.id.tv_title_wifi_dns1, 6);
        sViewsWithIds.put(R.id.tv_wifi_dns1, 7);
        sViewsWithIds.put(R.id.tv_title_wifi_dns2, 8);
        sViewsWithIds.put(R.id.tv_wifi_dns2, 9);
        sViewsWithIds.put(R.id.tv_title_wifi_mac, 10);
        sViewsWithIds.put(R.id.tv_wifi_mac, 11);
        sViewsWithIds.put(R.id.tv_title_wifi_frequency, 12);
        sViewsWithIds.put(R.id.tv_wifi_frequency, 13);
        sViewsWithIds.put(R.id.tv_title_wifi_channel, 14);
        sViewsWithIds.put(R.id.tv_wifi_channel, 15);
        sViewsWithIds.put(R.id.tv_title_wifi_broadcast_address, 16);
        sViewsWithIds.put(R.id.tv_wifi_broadcast_address, 17);
        sViewsWithIds.put(R.id.tv_title_device_ip, 18);
        sViewsWithIds.put(R.id.tv_device_ip, 19);
        sViewsWithIds.put(R.id.tv_title_device_mac, 20);
        sViewsWithIds.put(R.id.tv_device_mac, 21);
        sViewsWithIds.put(R.id.tv_title_net_ip, 22);
        sViewsWithIds.put(R.id.tv_net_ip, 23);
        sViewsWithIds.put(R.id.fl_ad_container, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWifiDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 has to equal the IncludedLayouts size, so that slot 24, the highest, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base parameters. For example, tv_device_ip is slot 19, and bindings[19]
     * is the third argument, which the base stores as tvDeviceIp.
     */
    private ActivityWifiDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[24]
            , (com.galvozo.wifisignalmeter.databinding.ViewTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag on the root was only needed to identify it during mapping.
        this.mboundView0.setTag(null);
        // Makes this binding toolbarHelp's container, so rebind requests from toolbarHelp are
        // routed here.
        setContainedBinding(this.toolbarHelp);
        setRootTag(root);
        // This overwrites the all-ones initial flags with the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind, and 0x1 records a toolbarHelp change. Assigning
                // drops any pending 0x1, because the full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The included binding has separate flags and needs its own invalidation.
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
        // Work still waiting in toolbarHelp also makes this binding report pending bindings.
        if (toolbarHelp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is given to the included binding so that both follow one lifecycle.
        toolbarHelp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 1 gives a single slot, 0. Any other id is not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarHelp((com.galvozo.wifisignalmeter.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarHelp(com.galvozo.wifisignalmeter.databinding.ViewTitleBinding ToolbarHelp, int fieldId) {
        switch (fieldId) {
            // A BR._all change in toolbarHelp marks bit 0x1 and returns true to request a rebind.
            // Other ids return false.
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
            // Resetting under the lock before running means a change during the pass leaves its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        // No own expressions exist, so only toolbarHelp's bindings run.
        executeBindingsOn(toolbarHelp);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the value is dropped and true is returned for every id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
