/*
 * Holds typed references to the card and the text view of the fragment_about layout, along with
 * the inflate and bind entry points for that layout. The overloads without a component pass
 * DataBindingUtil's default component and lead to the deprecated forms. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_about id. The fields
 * are final and set once through the protected constructor that the concrete subclass calls.
 */
package com.quavivel.scheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavivel.scheduler.R;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardScheduler;

  @NonNull
  public final TextView tvAbout;

  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardScheduler, TextView tvAbout) {
    // The base class keeps the component and root, and is told how many observable fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardScheduler = cardScheduler;
    this.tvAbout = tvAbout;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument form that fragments use from onCreateView, with attachToParent false so
    // the fragment manager adds the view.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching mean the root's layout parameters are not applied by the
    // inflater.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View view) {
    // Works on a view already inflated from fragment_about; the layout id passed below is what the
    // lookup checks.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base lookup is cast to this type.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
