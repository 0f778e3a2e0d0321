/*
 * Gives the wifi detail screen typed, non-null handles on its ad container, its included title
 * binding and a set of text views for the network and device details. A subclass finds each view
 * and passes it to the protected constructor in parameter order. The constructor stores each one
 * once in a final field. The view_title views are reached through toolbarHelp rather than
 * directly. Because the twenty-four view arguments share few types, a swapped argument still
 * compiles but points a field at the wrong view.
 */
package com.galvozo.wifisignalmeter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_wifi_detail, with one field per view that has an id: a title
 * and a value per detail, and flAdContainer for the ad. toolbarHelp is the binding of the included
 * view_title layout.
 */
public abstract class ActivityWifiDetailBinding extends ViewDataBinding {
  /**
   * Listed first in the constructor, so the concrete binding passes the ad container's slot before
   * any text view.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * This field is the binding of the included layout, not a view; its own fields lead to the
   * view_title views.
   */
  @NonNull
  public final ViewTitleBinding toolbarHelp;

  @NonNull
  public final TextView tvDeviceIp;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvNetIp;

  /**
   * Each tvTitle field is a separate TextView from the matching value field, so the two can be set
   * independently.
   */
  @NonNull
  public final TextView tvTitleDeviceIp;

  @NonNull
  public final TextView tvTitleDeviceMac;

  @NonNull
  public final TextView tvTitleNetIp;

  @NonNull
  public final TextView tvTitleWifiBroadcastAddress;

  @NonNull
  public final TextView tvTitleWifiChannel;

  @NonNull
  public final TextView tvTitleWifiDns1;

  @NonNull
  public final TextView tvTitleWifiDns2;

  @NonNull
  public final TextView tvTitleWifiFrequency;

  @NonNull
  public final TextView tvTitleWifiGateway;

  @NonNull
  public final TextView tvTitleWifiMac;

  @NonNull
  public final TextView tvTitleWifiNetmask;

  @NonNull
  public final TextView tvWifiBroadcastAddress;

  @NonNull
  public final TextView tvWifiChannel;

  @NonNull
  public final TextView tvWifiDns1;

  @NonNull
  public final TextView tvWifiDns2;

  @NonNull
  public final TextView tvWifiFrequency;

  @NonNull
  public final TextView tvWifiGateway;

  @NonNull
  public final TextView tvWifiMac;

  @NonNull
  public final TextView tvWifiNetmask;

  /**
   * The view arguments come in the order ActivityWifiDetailBindingImpl passes them.
   */
  protected ActivityWifiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdContainer, ViewTitleBinding toolbarHelp, TextView tvDeviceIp,
      TextView tvDeviceMac, TextView tvNetIp, TextView tvTitleDeviceIp, TextView tvTitleDeviceMac,
      TextView tvTitleNetIp, TextView tvTitleWifiBroadcastAddress, TextView tvTitleWifiChannel,
      TextView tvTitleWifiDns1, TextView tvTitleWifiDns2, TextView tvTitleWifiFrequency,
      TextView tvTitleWifiGateway, TextView tvTitleWifiMac, TextView tvTitleWifiNetmask,
      TextView tvWifiBroadcastAddress, TextView tvWifiChannel, TextView tvWifiDns1,
      TextView tvWifiDns2, TextView tvWifiFrequency, TextView tvWifiGateway, TextView tvWifiMac,
      TextView tvWifiNetmask) {
    // The base constructor runs before any view field is assigned, so none of these fields is set
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.toolbarHelp = toolbarHelp;
    this.tvDeviceIp = tvDeviceIp;
    this.tvDeviceMac = tvDeviceMac;
    this.tvNetIp = tvNetIp;
    this.tvTitleDeviceIp = tvTitleDeviceIp;
    this.tvTitleDeviceMac = tvTitleDeviceMac;
    this.tvTitleNetIp = tvTitleNetIp;
    this.tvTitleWifiBroadcastAddress = tvTitleWifiBroadcastAddress;
    this.tvTitleWifiChannel = tvTitleWifiChannel;
    this.tvTitleWifiDns1 = tvTitleWifiDns1;
    this.tvTitleWifiDns2 = tvTitleWifiDns2;
    this.tvTitleWifiFrequency = tvTitleWifiFrequency;
    this.tvTitleWifiGateway = tvTitleWifiGateway;
    this.tvTitleWifiMac = tvTitleWifiMac;
    this.tvTitleWifiNetmask = tvTitleWifiNetmask;
    this.tvWifiBroadcastAddress = tvWifiBroadcastAddress;
    this.tvWifiChannel = tvWifiChannel;
    this.tvWifiDns1 = tvWifiDns1;
    this.tvWifiDns2 = tvWifiDns2;
    this.tvWifiFrequency = tvWifiFrequency;
    this.tvWifiGateway = tvWifiGateway;
    this.tvWifiMac = tvWifiMac;
    // The last of twenty-four view fields, all set in parameter order before the constructor
    // returns.
    this.tvWifiNetmask = tvWifiNetmask;
  }
}
