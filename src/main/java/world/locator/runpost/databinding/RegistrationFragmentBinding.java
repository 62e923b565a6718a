// Generated-style view binding for layout/registration_fragment.xml.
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
 * Binds registration_fragment's root LinearLayout to five input layouts with their edit fields
 * (login, name, phone, password, repeated password) and the register and login buttons.
 */
public final class RegistrationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout loginInputLay;

  @NonNull
  public final TextInputEditText loginInputView;

  @NonNull
  public final TextInputLayout nameInputLay;

  @NonNull
  public final TextInputEditText nameInputView;

  @NonNull
  public final TextInputLayout telInputLay;

  @NonNull
  public final TextInputEditText telInputView;

  @NonNull
  public final TextInputLayout passInputLay;

  @NonNull
  public final TextInputEditText passInputView;

  @NonNull
  public final TextInputLayout repeatPassInputLay;

  @NonNull
  public final TextInputEditText repeatPassInputView;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final Button loginBtn;

  /**
   * The constructor is private, so every instance comes from bind with all twelve views already
   * found.
   */
  private RegistrationFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout loginInputLay, @NonNull TextInputEditText loginInputView, @NonNull TextInputLayout nameInputLay, @NonNull TextInputEditText nameInputView, @NonNull TextInputLayout telInputLay, @NonNull TextInputEditText telInputView, @NonNull TextInputLayout passInputLay, @NonNull TextInputEditText passInputView, @NonNull TextInputLayout repeatPassInputLay, @NonNull TextInputEditText repeatPassInputView, @NonNull Button registerBtn, @NonNull Button loginBtn) {
    this.rootView = rootView;
    this.loginInputLay = loginInputLay;
    this.loginInputView = loginInputView;
    this.nameInputLay = nameInputLay;
    this.nameInputView = nameInputView;
    this.telInputLay = telInputLay;
    this.telInputView = telInputView;
    this.passInputLay = passInputLay;
    this.passInputView = passInputView;
    this.repeatPassInputLay = repeatPassInputLay;
    this.repeatPassInputView = repeatPassInputView;
    this.registerBtn = registerBtn;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. It is touched again only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.registration_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run top to bottom, each setting id first, so a break leaves id on the
    // first absent view. For example, if name_input_view and tel_input_lay were both missing, the
    // message names name_input_view and tel_input_lay is never searched.
    missingId: {
      // login_input_lay, login_input_view, pass_input_lay, pass_input_view, login_btn and
      // register_btn are also looked up by LoginFragmentBinding. R.id values are app-wide, so both
      // bindings search for the same numeric ids, each within its own root.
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

      id = R.id.name_input_lay;
      TextInputLayout nameInputLay = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLay == null) {
        break missingId;
      }

      id = R.id.name_input_view;
      TextInputEditText nameInputView = ViewBindings.findChildViewById(rootView, id);
      if (nameInputView == null) {
        break missingId;
      }

      id = R.id.tel_input_lay;
      TextInputLayout telInputLay = ViewBindings.findChildViewById(rootView, id);
      if (telInputLay == null) {
        break missingId;
      }

      id = R.id.tel_input_view;
      TextInputEditText telInputView = ViewBindings.findChildViewById(rootView, id);
      if (telInputView == null) {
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

      id = R.id.repeat_pass_input_lay;
      TextInputLayout repeatPassInputLay = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassInputLay == null) {
        break missingId;
      }

      id = R.id.repeat_pass_input_view;
      TextInputEditText repeatPassInputView = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassInputView == null) {
        break missingId;
      }

      // This layout checks register_btn before login_btn, the reverse of LoginFragmentBinding.
      // With both buttons missing, the message here names register_btn.
      id = R.id.register_btn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // Reached only after all twelve views were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new RegistrationFragmentBinding((LinearLayout) rootView, loginInputLay, loginInputView, nameInputLay, nameInputView, telInputLay, telInputView, passInputLay, passInputView, repeatPassInputLay, repeatPassInputView, registerBtn, loginBtn);
    }
    // getResourceName turns the failing id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
