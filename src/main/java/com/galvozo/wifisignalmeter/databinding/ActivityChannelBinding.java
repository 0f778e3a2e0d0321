/*
 * Holds typed references to the views of the activity_channel layout and creates them, either by
 * inflating that layout or by binding a view already inflated from it. The title bar comes from an
 * included layout and is exposed as its own nested binding, toolbarHelp. Each factory without a
 * component argument forwards to its deprecated overload with DataBindingUtil's default component,
 * and those overloads reach ViewDataBinding with R.layout.activity_channel.
 */
package com.galvozo.wifisignalmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvozo.wifisignalmeter.CStaLayout;
import com.galvozo.wifisignalmeter.R;

@SuppressWarnings("unchecked")
public abstract class ActivityChannelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lvSwitch;

  @NonNull
  public final LinearLayout lvWifiChannel;

  @NonNull
  public final RecyclerView rvChannel;

  /**
   * Nested binding for the included title layout; the subclass registers it as a contained binding
   * so its rebinds follow this one's.
   */
  @NonNull
  public final ViewTitleBinding toolbarHelp;

  @NonNull
  public final TextView tv2g;

  @NonNull
  public final TextView tv5g;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final CStaLayout tvRate;

  @NonNull
  public final TextView tvRecommendChannel;

  @NonNull
  public final TextView tvWifiName;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 1, for toolbarHelp. Fields are only assigned here, so a subclass must pass its views in
   * exactly this parameter order.
   */
  protected ActivityChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lvSwitch, LinearLayout lvWifiChannel, RecyclerView rvChannel,
      ViewTitleBinding toolbarHelp, TextView tv2g, TextView tv5g, TextView tvChannel,
      CStaLayout tvRate, TextView tvRecommendChannel, TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvSwitch = lvSwitch;
    this.lvWifiChannel = lvWifiChannel;
    this.rvChannel = rvChannel;
    this.toolbarHelp = toolbarHelp;
    this.tv2g = tv2g;
    this.tv5g = tv5g;
    this.tvChannel = tvChannel;
    this.tvRate = tvRate;
    this.tvRecommendChannel = tvRecommendChannel;
    this.tvWifiName = tvWifiName;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters and the returned root view
   * is not added to it.
   */
  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelBinding>inflateInternal(inflater, R.layout.activity_channel, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is inflated unattached and without a container's layout
   * parameters; the caller must attach it.
   */
  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelBinding>inflateInternal(inflater, R.layout.activity_channel, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from activity_channel, since the overload below
   * binds it as that layout and casts the result to this type.
   */
  public static ActivityChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChannelBinding)bind(component, view, R.layout.activity_channel);
  }
}
