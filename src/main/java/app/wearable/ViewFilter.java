package app.wearable;

import android.view.View;

/**
 * Generic filter interface for Views.
 */
public interface ViewFilter {
  /**
   * Determines whether a View passes the filter.
   */
  boolean accept(View view);
}
