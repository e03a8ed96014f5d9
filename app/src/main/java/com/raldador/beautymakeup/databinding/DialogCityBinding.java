/*
 * Binds the dialog_city layout to public final fields: a RelativeLayout root holding two
 * com.contrarywind WheelViews, a LinearLayout and two TextViews. inflate creates the views from
 * R.layout.dialog_city and passes the root to bind. bind resolves ll_city, tv_cancel, tv_confirm,
 * wv_cities and wv_provinces in that order and builds the instance only when all five are found.
 * The wheels are left as inflated, and filling them is up to the caller.
 */
package com.raldador.beautymakeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.raldador.beautymakeup.R;

public final class DialogCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wvCities;

  @NonNull
  public final WheelView wvProvinces;

  /**
   * Called only from bind, with views already checked for null. It stores them as given and does
   * no lookups itself.
   */
  private DialogCityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCity,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull WheelView wvCities,
      @NonNull WheelView wvProvinces) {
    this.rootView = rootView;
    this.llCity = llCity;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wvCities = wvCities;
    this.wvProvinces = wvProvinces;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added to parent before bind
   * runs, so a failing bind leaves it attached.
   */
  @NonNull
  public static DialogCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the layout lacks both wheels, the first check to fail is wv_cities. The message then
    // names com.raldador.beautymakeup:id/wv_cities, and wv_provinces is never checked.
    missingId: {
      id = R.id.ll_city;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wv_cities;
      WheelView wvCities = rootView.findViewById(id);
      if (wvCities == null) {
        break missingId;
      }

      id = R.id.wv_provinces;
      WheelView wvProvinces = rootView.findViewById(id);
      if (wvProvinces == null) {
        break missingId;
      }

      return new DialogCityBinding((RelativeLayout) rootView, llCity, tvCancel, tvConfirm, wvCities,
          wvProvinces);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
