package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class a {

  /**
   * Index 0 is android:theme and index 1 is R.attr.theme; obtainAndroidThemeOverlayId reads the
   * two resource ids back at these positions.
   */
  private static final int[] ANDROID_THEME_OVERLAY_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
  private static final int[] MATERIAL_THEME_OVERLAY_ATTR = new int[]{R.attr.materialThemeOverlay};

  /**
   * Returns 0 when neither attribute is set.
   */
  private static int obtainAndroidThemeOverlayId(Context context, AttributeSet attrs) {
    TypedArray array = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);

    int systemThemeId = array.getResourceId(0, 0);
    int appThemeId = array.getResourceId(1, 0);

    array.recycle();

    // Prefer the android:theme attribute, but fall back to the second
    // attribute if it's not present
    return systemThemeId == 0 ? appThemeId : systemThemeId;
  }

  private static int obtainMaterialThemeOverlayId(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray array =
        context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
    int id = array.getResourceId(0, 0);
    array.recycle();
    return id;
  }

  /**
   * Returns a wrapper of the given context with the overlay style read from the attributes
   * applied. If no overlay style is set or it is already applied to the context, the original
   * context is returned.
   */
  public static Context wrap(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    // Zero means no overlay id was found in attrs, the default style attribute or the default
    // style resource.
    int overlayId = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
    // A ContextThemeWrapper whose getThemeResId() already equals this id is returned as is, so
    // repeated calls don't stack the same overlay.
    boolean isAlreadyOverlayed =
        context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayId;

    if (overlayId == 0 || isAlreadyOverlayed) {
      return context;
    }

    Context overlayContext = new ContextThemeWrapper(context, overlayId);

    // The theme attributes are read from the original context
    int systemThemeOverlayId = obtainAndroidThemeOverlayId(context, attrs);

    // Applied with force set to true, so the theme attribute's values win over the overlay's.
    if (systemThemeOverlayId != 0) {
      overlayContext.getTheme().applyStyle(systemThemeOverlayId, true);
    }

    return overlayContext;
  }
}
