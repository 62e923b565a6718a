// Generated-style view binding for layout/web_fragment.xml.
package world.locator.runpost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import world.locator.runpost.R;

/**
 * Wraps web_fragment, whose root view is itself the WebView, so getRoot and webView return the
 * same object.
 */
public final class WebFragmentBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private WebFragmentBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebFragmentBinding bind(@NonNull View rootView) {
    // No id lookup is made because the root is the WebView. A root of any other type throws
    // ClassCastException instead of a missing-view error.
    WebView webView = (WebView) rootView;
    // The same instance fills both fields, so settings applied through webView also apply to the
    // root.
    return new WebFragmentBinding(webView, webView);
  }
}
