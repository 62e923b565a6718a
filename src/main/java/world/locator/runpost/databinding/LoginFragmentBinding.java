// Generated-style view binding for layout/login_fragment.xml.
package world.locator.runpost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import world.locator.runpost.R;

/**
 * Binds login_fragment's root LinearLayout to its two input layouts, their edit fields, and the
 * login and register buttons, so a fragment can read and wire them without its own lookups.
 */
public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout loginInputLay;

  @NonNull
  public final TextInputEditText loginInputView;

  @NonNull
  public final TextInputLayout passInputLay;

  @NonNull
  public final TextInputEditText passInputView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final Button registerBtn;

  /**
   * The constructor is private, so instances come only from bind, which builds one only after all
   * six views were found.
   */
  private LoginFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout loginInputLay, @NonNull TextInputEditText loginInputView, @NonNull TextInputLayout passInputLay, @NonNull TextInputEditText passInputView, @NonNull Button loginBtn, @NonNull Button registerBtn) {
    this.rootView = rootView;
    this.loginInputLay = loginInputLay;
    this.loginInputView = loginInputView;
    this.passInputLay = passInputLay;
    this.passInputView = passInputView;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false. The root is added only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order login_input_lay, login_input_view, pass_input_lay,
    // pass_input_view, login_btn, register_btn, and the first failure ends the block. For example,
    // if pass_input_view and register_btn were both missing, id would still hold pass_input_view
    // when the exception is built.
    missingId: {
      id = R.id.login_input_lay;
      TextInputLayout loginInputLay = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLay == null) {
        break missingId;
      }

      id = R.id.login_input_view;
      TextInputEditText loginInputView = ViewBindings.findChildViewById(rootView, id);
      if (loginInputView == null) {
        break missingId;
      }

      id = R.id.pass_input_lay;
      TextInputLayout passInputLay = ViewBindings.findChildViewById(rootView, id);
      if (passInputLay == null) {
        break missingId;
      }

      id = R.id.pass_input_view;
      TextInputEditText passInputView = ViewBindings.findChildViewById(rootView, id);
      if (passInputView == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.register_btn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. A root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view message.
      return new LoginFragmentBinding((LinearLayout) rootView, loginInputLay, loginInputView, passInputLay, passInputView, loginBtn, registerBtn);
    }
    // The message carries the resource name of the view that was not found, not its raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
