/*
 * Maps an inflated activity_splash tree into a 4-slot array and casts slots 1–3 into the logo and
 * the two text fields. The dirty state is a single bit: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without touching any view. No observed fields, includes or
 * variables exist, so change callbacks always return false.
 */
package com.galvozo.wifisignalmeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvozo.wifisignalmeter.R;

/**
 * Concrete activity_splash binding. It has no variables, expressions or includes, so it only maps
 * the views.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots: 0 is the root LinearLayout and 1–3 the views with ids below. These indexes
        // must match the casts in the private constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, im_logo is slot 1 and becomes the first view argument, while tv_app_tip is
        // slot 3 and becomes the last.
        sViewsWithIds.put(R.id.im_logo, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.tv_app_tip, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root at slot 0 plus the three mapped ids. sIncludes is null
        // because the layout includes nothing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: there is nothing to observe, so onFieldChange is never given a slot to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was only needed to find it during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here. It replaces the all-ones initial value when the
                // constructor calls this method.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is all the work there is, because no expressions bind to these views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id returns true and the value is ignored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
