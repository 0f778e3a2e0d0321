/*
 * Concrete binding for activity_channel that finds its views by slot number and keeps the nested
 * title binding in step with its own. The static tables give each view a slot: slot 0 is the root,
 * slot 1 the included title layout, and slots 2 to 9 the views with ids. mapBindings fills an
 * array of 10 entries from these tables, and the private constructor hands those entries to the
 * superclass. mDirtyFlags records pending work under the instance lock; invalidateAll and field
 * changes set bits, and executeBindings clears them and rebinds the title.
 */
package com.galvozo.wifisignalmeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvozo.wifisignalmeter.BR;
import com.galvozo.wifisignalmeter.CStaLayout;
import com.galvozo.wifisignalmeter.R;

public class ActivityChannelBindingImpl extends ActivityChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; the root in slot 0 includes view_title into slot 1, which becomes
        // toolbarHelp.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {R.layout.view_title});
        // Each id's slot number indexes the array that mapBindings returns, so these numbers must
        // match the casts in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_wifi_name, 2);
        sViewsWithIds.put(R.id.tv_channel, 3);
        sViewsWithIds.put(R.id.tv_rate, 4);
        sViewsWithIds.put(R.id.tv_recommend_channel, 5);
        sViewsWithIds.put(R.id.lv_switch, 6);
        sViewsWithIds.put(R.id.tv_2g, 7);
        sViewsWithIds.put(R.id.tv_5g, 8);
        sViewsWithIds.put(R.id.rv_channel, 9);
    }

    public ActivityChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, toolbarHelp at local id 0. Views are passed in
        // superclass parameter order, not slot order: the root from slot 0 goes second, as
        // lvWifiChannel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.galvozo.wifisignalmeter.databinding.ViewTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (CStaLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's layout tag before setRootTag ties the root view to this binding.
        this.lvWifiChannel.setTag(null);
        setContainedBinding(this.toolbarHelp);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding's own state dirty and replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the nested title binding counts as pending here too.
        if (toolbarHelp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarHelp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarHelp((com.galvozo.wifisignalmeter.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarHelp(com.galvozo.wifisignalmeter.databinding.ViewTitleBinding ToolbarHelp, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x1 records that the title binding changed as a whole; any other
                        // field id is ignored and asks for no rebind.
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
            mDirtyFlags = 0;
        }
        // No expressions of its own are bound, so a rebind only clears the flags and rebinds the
        // title.
        executeBindingsOn(toolbarHelp);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
