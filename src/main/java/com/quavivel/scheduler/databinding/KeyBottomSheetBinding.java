/*
 * Holds final references to a progress bar, an image view and two text views of the
 * key_bottom_sheet layout, and offers static factories that inflate that layout or wrap an
 * existing root view. Overloads without a component argument add DataBindingUtil's default
 * component and forward to deprecated overloads, which pass R.layout.key_bottom_sheet to
 * ViewDataBinding.
 */
package com.quavivel.scheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavivel.scheduler.R;

public abstract class KeyBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageView qrKey;

  @NonNull
  public final TextView routineCode;

  @NonNull
  public final TextView tvScanMe;

  /**
   * Arguments follow the alphabetical field order; routineCode and tvScanMe are both TextView, so
   * swapping those two compiles but wires each field to the other view.
   */
  protected KeyBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressView, ImageView qrKey, TextView routineCode, TextView tvScanMe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.qrKey = qrKey;
    this.routineCode = routineCode;
    this.tvScanMe = tvScanMe;
  }

  /**
   * Passes parent and attachToParent through unchanged, adding the default component.
   */
  @NonNull
  public static KeyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to key_bottom_sheet whatever the caller passes.
    return ViewDataBinding.<KeyBottomSheetBinding>inflateInternal(inflater, R.layout.key_bottom_sheet, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the returned root is unattached until the caller adds it to a
   * hierarchy.
   */
  @NonNull
  public static KeyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KeyBottomSheetBinding>inflateInternal(inflater, R.layout.key_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from key_bottom_sheet instead of inflating new views.
   */
  @NonNull
  public static KeyBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeyBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id picks the binding class inside ViewDataBinding; the result is cast to
    // this type.
    return (KeyBottomSheetBinding)bind(component, view, R.layout.key_bottom_sheet);
  }
}
