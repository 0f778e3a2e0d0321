/*
 * Exposes the splash screen's logo image and its two text views as final fields that a subclass
 * constructor sets once.
 */
package com.galvozo.wifisignalmeter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_splash: the logo, app name and tip that LauAct animates in.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppTip;

  /**
   * ActivitySplashBindingImpl passes 0 local fields, because nothing on this screen is observed.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imLogo, TextView tvAppName, TextView tvAppTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imLogo = imLogo;
    this.tvAppName = tvAppName;
    this.tvAppTip = tvAppTip;
  }
}
