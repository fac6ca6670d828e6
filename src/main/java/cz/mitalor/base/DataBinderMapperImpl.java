/*
 * Meets the DataBinderMapper contract for this module with constant answers. It holds no state and
 * ignores every argument, the layout id included.
 */
package cz.mitalor.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the base module. The base module has no binding layouts, so every lookup gives null
 * or 0 and the other mappers handle the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Every tag, null included, maps to 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every binding resource id maps to null, so no name is known here.
    return null;
  }
}
