// Generated-style view binding for layout/nested_recycler_view_item.xml.
package world.locator.runpost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import world.locator.runpost.R;

/**
 * Binds one category row: a LinearLayout holding a category name label above a RecyclerView for
 * that category's items.
 */
public final class NestedRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so a binding exists only once bind has found both child views.
   */
  private NestedRecyclerViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but adds the root only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.nested_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedRecyclerViewItemBinding bind(@NonNull View rootView) {
    int id;
    // category_name is searched first and recycler_view second. With both absent, the thrown
    // message names category_name.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new NestedRecyclerViewItemBinding((LinearLayout) rootView, categoryName, recyclerView);
    }
    // id still holds the lookup that failed, and getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
