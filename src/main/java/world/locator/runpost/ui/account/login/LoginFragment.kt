/*
 * Login screen: text typed into the two fields is streamed into the view model, and its validation
 * messages and button flag are streamed back onto the layout. Pressing login collects the view
 * model's auth flow. A value closes the hosting activity, and a failure shows a snackbar.
 */
package world.locator.runpost.ui.account.login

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
import world.locator.runpost.ui.utils.UiUtils
import world.locator.runpost.ui.utils.UiUtils.onTextChanged
import world.locator.runpost.ui.utils.UiUtils.top

class LoginFragment : CommonFragment<LoginViewModel>() {

    /**
     * Assigned in onCreateView, so onViewCreated and the click handlers depend on that call coming
     * first.
     */
    private lateinit var binding: LoginFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoginFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.registerBtn.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
        }

        UiUtils.repeatOnStarted(this) { viewModel.loginBtnEnabled.collect {
            binding.loginBtn.isEnabled = it
        } }

        // An empty message clears the field error
        UiUtils.repeatOnStarted(this) { viewModel.loginMessage.collect {
            binding.loginInputLay.error = it.ifEmpty { null }
        } }

        UiUtils.repeatOnStarted(this) { viewModel.passMessage.collect {
            binding.passInputLay.error = it.ifEmpty { null }
        } }

        // Text changes are collected into viewModel.login and viewModel.password, the view model's
        // inputs for both fields.
        UiUtils.repeatOnStarted(this) { binding.loginInputView.onTextChanged().collect(viewModel.login) }
        UiUtils.repeatOnStarted(this) { binding.passInputView.onTextChanged().collect(viewModel.password) }

        binding.loginBtn.setOnClickListener {
            // The view's lifecycle scope cancels the auth call when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.auth()
                    .catch {
                        it.printStackTrace()
                        when(it) {
                            is EmailOrPasswordIncorrectException -> Snackbar.make(binding.root, R.string.login_or_pass_incorrect, Snackbar.LENGTH_LONG).top().show()
                            else -> Snackbar.make(binding.root, R.string.something_went_wrong, Snackbar.LENGTH_LONG).top().show()
                        }
                    }
                    .collect {
                        // Any emitted value counts as success and closes the whole activity, not
                        // just this fragment.
                        requireActivity().finish()
                    }
            }
        }
    }

    override fun provideViewModel(): LoginViewModel {
        // Keyed to the activity, so its fragments share one LoginViewModel. The cast fails if the
        // application is not App.
        return ViewModelProvider(requireActivity(), CommonFactory(requireActivity().application as App)).get(LoginViewModel::class.java)
    }

}
