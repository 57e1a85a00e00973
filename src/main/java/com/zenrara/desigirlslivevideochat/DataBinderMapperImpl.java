/*
 * Routes data binding requests for this module's two layouts to their binding classes. A layout
 * resource id is turned into a local id through layoutIdMap, the root view's tag is checked
 * against the expected layout tag, and the matching Impl is built. Layouts from other modules are
 * handled by the mapper that collectDependencies returns.
 */
package com.zenrara.desigirlslivevideochat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrara.desigirlslivevideochat.databinding.ActivityParseBindingImpl;
import com.zenrara.desigirlslivevideochat.databinding.FragmentMainBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout it does not own.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);
  
  static {
    layoutIdMap.put(R.layout.activity_parse, 1);
    layoutIdMap.put(R.layout.fragment_main, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.fragment_main gives 2, so the view must carry the tag
    // layout/fragment_main_0; any other non-null tag throws IllegalArgumentException.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_parse_0".equals(tag)) {
            return new ActivityParseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_parse is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No binding is built from several root views here. A known layout only has its first view's
    // tag checked before null is returned.
    if(layoutIdMap.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This reverses the tag check above; any other tag, null included, yields 0.
    if ("layout/activity_parse_0".equals(tag)) {
      return R.layout.activity_parse;
    }
    return "layout/fragment_main_0".equals(tag) ? R.layout.fragment_main : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so BR holds only _all.
    return localId == 0 ? "_all" : null;
  }
}
