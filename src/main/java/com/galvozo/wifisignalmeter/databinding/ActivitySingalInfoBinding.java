package com.galvozo.wifisignalmeter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_singal_info, with one field per view that has an id.
 * toolbarHelp is the binding of the included view_title layout.
 */
public abstract class ActivitySingalInfoBinding extends ViewDataBinding {
  @NonNull
  public final ViewTitleBinding toolbarHelp;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvSecurity;

  @NonNull
  public final TextView tvSignalStrength;

  @NonNull
  public final TextView tvSsid;

  /**
   * The view arguments come in the order ActivitySingalInfoBindingImpl passes them.
   */
  protected ActivitySingalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTitleBinding toolbarHelp, TextView tvChannel, TextView tvFrequency, TextView tvMac,
      TextView tvSecurity, TextView tvSignalStrength, TextView tvSsid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarHelp = toolbarHelp;
    this.tvChannel = tvChannel;
    this.tvFrequency = tvFrequency;
    this.tvMac = tvMac;
    this.tvSecurity = tvSecurity;
    this.tvSignalStrength = tvSignalStrength;
    this.tvSsid = tvSsid;
  }
}
