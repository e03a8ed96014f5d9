/*
 * Resolves layout ids and root tags to data bindings for three layouts: activity_camera,
 * activity_learn_camera and item_teach_type. getDataBinder turns the id into a name with
 * getLayoutName, checks that the root view's tag is "layout/<name>_0", and then builds the
 * matching Impl class. getLayoutId maps a tag back to a layout id, and convertBrIdToString names
 * the variable ids. The names in getLayoutName and the cases in getLayoutId must stay in step.
 */
package com.raldador.beautymakeup;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldador.beautymakeup.databinding.ActivityCameraBindingImpl;
import com.raldador.beautymakeup.databinding.ActivityLearnCameraBindingImpl;
import com.raldador.beautymakeup.databinding.ItemTeachTypeBindingImpl;

/**
 * Maps the app's three data binding layouts to their bindings, by layout id and the root tag
 * that the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id outside the three layouts returns null here instead of throwing, so the merged mapper
    // can ask another mapper.
    String layout = getLayoutName(layoutId);
    if (layout == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Example: a view inflated for activity_camera must carry the tag "layout/activity_camera_0".
    // A root from a different layout fails here before any binding is built.
    if (!("layout/" + layout + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.activity_camera) {
      return new ActivityCameraBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_learn_camera) {
      return new ActivityLearnCameraBindingImpl(component, view);
    }
    // This is reached only for item_teach_type, because getLayoutName returned a name and the
    // first two ids did not match.
    return new ItemTeachTypeBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag both give 0, which means no layout.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_camera_0":
        return R.layout.activity_camera;
      case "layout/activity_learn_camera_0":
        return R.layout.activity_learn_camera;
      case "layout/item_teach_type_0":
        return R.layout.item_teach_type;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR ids: 0 _all, 1 showStrength (activity_camera), 2 status (item_teach_type).
    switch (localId) {
      case 0:
        return "_all";
      case 1:
        return "showStrength";
      case 2:
        return "status";
      default:
        return null;
    }
  }

  /**
   * These names feed the tag check. If an id is added here without its own branch in
   * getDataBinder, it falls through to ItemTeachTypeBindingImpl.
   */
  private static String getLayoutName(int layoutId) {
    if (layoutId == R.layout.activity_camera) {
      return "activity_camera";
    }
    if (layoutId == R.layout.activity_learn_camera) {
      return "activity_learn_camera";
    }
    if (layoutId == R.layout.item_teach_type) {
      return "item_teach_type";
    }
    return null;
  }
}
