/*
 * Gives screen code typed, non-null handles on the home layout's cards, rows, text views and
 * divider. A subclass finds the views and passes them to the protected constructor, which stores
 * each one once in a final field. From then on the set of views never changes; only their content
 * does.
 */
package com.galvozo.wifisignalmeter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_home, with one field per view that has an id. viewTitle is
 * the binding of the included view_title layout.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvOptions;

  @NonNull
  public final CardView cvWifiInfo;

  @NonNull
  public final RelativeLayout lvAppAd;

  @NonNull
  public final LinearLayout lvSignal;

  @NonNull
  public final LinearLayout lvSpeedStatus;

  @NonNull
  public final LinearLayout lvTrafficData;

  @NonNull
  public final LinearLayout lvWifi;

  @NonNull
  public final LinearLayout lvWifiSecurity;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDonwload;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final View viewDivider;

  /**
   * This is a nested binding rather than a view, so the view_title views are reached through its
   * own fields.
   */
  @NonNull
  public final ViewTitleBinding viewTitle;

  /**
   * The view arguments come in the order ActivityHomeBindingImpl passes them.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvOptions, CardView cvWifiInfo, RelativeLayout lvAppAd, LinearLayout lvSignal,
      LinearLayout lvSpeedStatus, LinearLayout lvTrafficData, LinearLayout lvWifi,
      LinearLayout lvWifiSecurity, TextView tvAppName, TextView tvDonwload, TextView tvUpload,
      TextView tvWifiName, View viewDivider, ViewTitleBinding viewTitle) {
    // The base class records the component, the root and how many observable local fields the
    // subclass tracks. The fields below are assigned only after it returns, so nothing in the base
    // constructor can see them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvOptions = cvOptions;
    this.cvWifiInfo = cvWifiInfo;
    this.lvAppAd = lvAppAd;
    this.lvSignal = lvSignal;
    this.lvSpeedStatus = lvSpeedStatus;
    this.lvTrafficData = lvTrafficData;
    this.lvWifi = lvWifi;
    this.lvWifiSecurity = lvWifiSecurity;
    this.tvAppName = tvAppName;
    this.tvDonwload = tvDonwload;
    this.tvUpload = tvUpload;
    this.tvWifiName = tvWifiName;
    this.viewDivider = viewDivider;
    this.viewTitle = viewTitle;
  }
}
