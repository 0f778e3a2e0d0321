package com.galvozo.wifisignalmeter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.view_title, whose root is the Toolbar titleBar that BAct sets as the
 * action bar.
 */
public abstract class ViewTitleBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar titleBar;

  protected ViewTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }
}
