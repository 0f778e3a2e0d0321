/*
 * Concrete binding for activity_home, following the same pattern: static tables assign slot
 * numbers, mapBindings fills an array of 15 entries, and the private constructor passes them on to
 * the superclass. Slot 0 is the root, slot 1 the included title layout exposed as viewTitle, and
 * slots 2 to 14 the views with ids. mDirtyFlags tracks pending work under the instance lock.
 * executeBindings clears it and rebinds only the nested title, since this binding evaluates no
 * expressions of its own.
 */
package com.galvozo.wifisignalmeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvozo.wifisignalmeter.BR;
import com.galvozo.wifisignalmeter.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all; the root in slot 0 includes view_title into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {R.layout.view_title});
        // Slots 2 to 14 for the views with ids; each number must match the index cast for that
        // view in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lv_speed_status, 2);
        sViewsWithIds.put(R.id.tv_wifi_name, 3);
        sViewsWithIds.put(R.id.lv_traffic_data, 4);
        sViewsWithIds.put(R.id.tv_donwload, 5);
        sViewsWithIds.put(R.id.tv_upload, 6);
        sViewsWithIds.put(R.id.lv_app_ad, 7);
        sViewsWithIds.put(R.id.tv_app_name, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.cv_wifi_info, 10);
        sViewsWithIds.put(R.id.cv_options, 11);
        sViewsWithIds.put(R.id.lv_wifi, 12);
        sViewsWithIds.put(R.id.lv_signal, 13);
        sViewsWithIds.put(R.id.lv_wifi_security, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in superclass parameter order, which follows the field names alphabetically
        // rather than slot order: slot 11 (cv_options) comes first, then slot 10 (cv_wifi_info).
        // The root in slot 0 is not among them, and the 1 counts viewTitle as the only observed
        // field.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (com.galvozo.wifisignalmeter.databinding.ViewTitleBinding) bindings[1]
            );
        // The root LinearLayout has no superclass field, so it is kept here, and its layout tag is
        // cleared before setRootTag ties the root view to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title binding so its changes reach onFieldChange with local id 0.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks own state dirty, replacing the all-ones starting value; the nested
                // binding is invalidated too and a rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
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
        // A pending rebind in the title binding also counts as pending here.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down so the nested title binding observes it as well.
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((com.galvozo.wifisignalmeter.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(com.galvozo.wifisignalmeter.databinding.ViewTitleBinding ViewTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x1 marks a whole-object change of the title binding; specific field
                        // ids return false and request no rebind.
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
            // Flags are cleared under the lock before the title rebinds, so a change recorded
            // during that rebind is not wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTitle);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
