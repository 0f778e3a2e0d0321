/*
 * Holds typed references to the views of the activity_signal layout, including an
 * ArcProgressStackView and a nested binding for the included title layout. Instances come from the
 * static inflate and bind factories. Those without a component argument pass DataBindingUtil's
 * default component to their deprecated overloads, which inflate or bind R.layout.activity_signal
 * through ViewDataBinding. The fields are final and set once in the constructor, so a subclass
 * must supply every view in parameter order.
 */
package com.galvozo.wifisignalmeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvozo.wifisignalmeter.R;

import devlight.io.library.ArcProgressStackView;

@SuppressWarnings("unchecked")
public abstract class ActivitySignalBinding extends ViewDataBinding {
  @NonNull
  public final ArcProgressStackView avProgressSignal;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CardView cvMainInfo;

  @NonNull
  public final CardView cvSignalStrength;

  @NonNull
  public final LinearLayout lvSignalStrength;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCurrentSignal;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvSignalPercent;

  @NonNull
  public final TextView tvSignalTip;

  @NonNull
  public final TextView tvSpeed;

  /**
   * A binding of the included title layout rather than a View; it carries its own views and its
   * own rebind state.
   */
  @NonNull
  public final ViewTitleBinding viewTitle;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the fields below are
   * assigned in exactly the order of the parameters.
   */
  protected ActivitySignalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcProgressStackView avProgressSignal, ConstraintLayout clContainer, CardView cvMainInfo,
      CardView cvSignalStrength, LinearLayout lvSignalStrength, TextView textView3, TextView tvChannel,
      TextView tvCurrentSignal, TextView tvFrequency, TextView tvIp, TextView tvMac, TextView tvSignal,
      TextView tvSignalPercent, TextView tvSignalTip, TextView tvSpeed, ViewTitleBinding viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avProgressSignal = avProgressSignal;
    this.clContainer = clContainer;
    this.cvMainInfo = cvMainInfo;
    this.cvSignalStrength = cvSignalStrength;
    this.lvSignalStrength = lvSignalStrength;
    this.textView3 = textView3;
    this.tvChannel = tvChannel;
    this.tvCurrentSignal = tvCurrentSignal;
    this.tvFrequency = tvFrequency;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvSignal = tvSignal;
    this.tvSignalPercent = tvSignalPercent;
    this.tvSignalTip = tvSignalTip;
    this.tvSpeed = tvSpeed;
    this.viewTitle = viewTitle;
  }

  /**
   * The parent only supplies layout parameters unless attachToRoot is true, in which case the
   * inflated view is also added to it.
   */
  @NonNull
  public static ActivitySignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_signal; the explicit type argument fixes the returned binding's
    // type.
    return ViewDataBinding.<ActivitySignalBinding>inflateInternal(inflater, R.layout.activity_signal, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the view is inflated unattached and without a container's layout
   * parameters.
   */
  @NonNull
  public static ActivitySignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignalBinding>inflateInternal(inflater, R.layout.activity_signal, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from activity_signal, since the overload below
   * binds it as that layout and casts the result to this type.
   */
  public static ActivitySignalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySignalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignalBinding)bind(component, view, R.layout.activity_signal);
  }
}
