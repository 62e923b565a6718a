/*
 * Shows a login screen that wires two input fields, their error messages and a login button to a
 * LoginViewModel held at activity scope. Text from the input views is collected into the view
 * model's login and password collectors, while button enablement and per-field messages flow back
 * into the views. Pressing login collects the view model's auth flow: an emitted value finishes
 * the hosting activity, and a failure shows a snackbar at the top. The binding must be inflated in
 * onCreateView before onViewCreated attaches anything to it.
 */
package world.locator.runpost.ui.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import world.locator.runpost.R
import world.locator.runpost.app.App
import world.locator.runpost.common.mvvm.CommonFactory
import world.locator.runpost.common.mvvm.CommonFragment
import world.locator.runpost.databinding.LoginFragmentBinding
import world.locator.runpost.network.entities.exceptions.EmailOrPasswordIncorrectException
import world.locator.runpost.ui.utils.UiUtils.onTextChanged
import world.locator.runpost.ui.utils.UiUtils.repeatOnStarted
import world.locator.runpost.ui.utils.UiUtils.top

class LoginFragment : CommonFragment<LoginViewModel>() {

    /**
     * Set in onCreateView; reading it before then throws, as with any unset lateinit property.
     */
    lateinit var binding: LoginFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.registerBtn.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
        }
        repeatOnStarted { viewModel.loginBtnEnabled.collect { binding.loginBtn.isEnabled = it } }
        repeatOnStarted {
            // An empty message becomes null, which clears the field's error. For example, "" gives
            // null, so no error text is shown.
            viewModel.loginMessage.collect { binding.loginInputLay.error = it.takeIf { it.isNotEmpty() } }
        }
        repeatOnStarted {
            viewModel.passMessage.collect { binding.passInputLay.error = it.takeIf { it.isNotEmpty() } }
        }
        repeatOnStarted { binding.loginInputView.onTextChanged().collect(viewModel.login) }
        repeatOnStarted { binding.passInputView.onTextChanged().collect(viewModel.password) }
        binding.loginBtn.setOnClickListener {
            // Launched in the view's lifecycle scope, so the auth collection is cancelled when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.auth()
                    .catch {
                        it.printStackTrace()
                        // Only wrong credentials get their own message; every other failure falls
                        // back to the generic text.
                        if (it is EmailOrPasswordIncorrectException) {
                            Snackbar.make(binding.root, R.string.login_or_pass_incorrect, Snackbar.LENGTH_LONG)
                                .top()
                                .show()
                        } else {
                            Snackbar.make(binding.root, R.string.something_went_wrong, Snackbar.LENGTH_LONG)
                                .top()
                                .show()
                        }
                    }
                    .collect {
                        // Each emitted value finishes the activity.
                        requireActivity().finish()
                    }
            }
        }
    }

    override fun provideViewModel(): LoginViewModel {
        // Keyed to the activity, so any fragment asking this activity for LoginViewModel gets the
        // same instance.
        return ViewModelProvider(
            requireActivity(),
            CommonFactory(requireActivity().application as App)
        ).get(LoginViewModel::class.java)
    }
}
