/*
 * Gives the wifi screen code typed handles on its list, its header text views and the included
 * title binding. A subclass locates these and hands them to the protected constructor, which fixes
 * each in a final field.
 */
package com.galvozo.wifisignalmeter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for R.layout.activity_wifi, with one field per view that has an id. toolbarHelp is
 * the binding of the included view_title layout.
 */
public abstract class ActivityWifiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSignalIntensityList;

  /**
   * This field holds the binding of the included layout, not a view; its views are reached through
   * its own fields.
   */
  @NonNull
  public final ViewTitleBinding toolbarHelp;

  @NonNull
  public final TextView tvConnectedSsid;

  @NonNull
  public final TextView tvIntensityChannel;

  @NonNull
  public final TextView tvIntensityIp;

  @NonNull
  public final TextView tvIntensitySpeed;

  @NonNull
  public final TextView tvTitle2g;

  @NonNull
  public final TextView tvTitle5g;

  @NonNull
  public final TextView tvTitleSsidCount;

  /**
   * The view arguments come in the order ActivityWifiBindingImpl passes them.
   */
  protected ActivityWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSignalIntensityList, ViewTitleBinding toolbarHelp, TextView tvConnectedSsid,
      TextView tvIntensityChannel, TextView tvIntensityIp, TextView tvIntensitySpeed,
      TextView tvTitle2g, TextView tvTitle5g, TextView tvTitleSsidCount) {
    // The base class is set up first with the component, the root and the local field count. The
    // view fields are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSignalIntensityList = rvSignalIntensityList;
    this.toolbarHelp = toolbarHelp;
    this.tvConnectedSsid = tvConnectedSsid;
    this.tvIntensityChannel = tvIntensityChannel;
    this.tvIntensityIp = tvIntensityIp;
    this.tvIntensitySpeed = tvIntensitySpeed;
    this.tvTitle2g = tvTitle2g;
    this.tvTitle5g = tvTitle5g;
    this.tvTitleSsidCount = tvTitleSsidCount;
  }
}
