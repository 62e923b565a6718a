/*
 * Drives the registration screen. Each input field's changes are collected into matching view
 * model sinks, and the view model's per-field messages and button-enabled flow are collected back
 * into the layout. A click on the register button collects the view model's register flow: any
 * emitted value finishes the host activity, and an error shows a snackbar instead. The view model
 * comes from the activity's scope, so it outlives the fragment's view and is shared with anything
 * else that requests it from the same activity.
 */
package world.locator.runpost.ui.auth.registration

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
import world.locator.runpost.databinding.RegistrationFragmentBinding
import world.locator.runpost.network.entities.exceptions.EmailAlreadyTakenException
import world.locator.runpost.ui.utils.UiUtils

class RegisterFragment : CommonFragment<RegisterViewModel>() {
    /**
     * Set only in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RegistrationFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RegistrationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Brings UiUtils' extensions into scope: repeatOnStarted, onTextChanged, onPhoneChanged
        // and the snackbar's top.
        with(UiUtils) {
            binding.loginBtn.setOnClickListener {
                findNavController().navigate(R.id.action_registerFragment_to_loginFragment)
            }

            repeatOnStarted {
                binding.loginInputView.onTextChanged().collect(viewModel.login)
            }
            repeatOnStarted {
                // Unlike the other fields, the phone input goes through onPhoneChanged with the
                // region code "ru" rather than onTextChanged.
                binding.telInputView.onPhoneChanged("ru").collect(viewModel.phone)
            }
            repeatOnStarted {
                binding.passInputView.onTextChanged().collect(viewModel.password)
            }
            repeatOnStarted {
                binding.repeatPassInputView.onTextChanged().collect(viewModel.passwordRepeated)
            }
            repeatOnStarted {
                binding.nameInputView.onTextChanged().collect(viewModel.name)
            }
            // An empty message clears the field error
            repeatOnStarted {
                viewModel.loginMessage.collect {
                    binding.loginInputLay.error = if (it.isEmpty()) null else it
                }
            }
            repeatOnStarted {
                viewModel.phoneMessage.collect {
                    binding.telInputLay.error = if (it.isEmpty()) null else it
                }
            }
            repeatOnStarted {
                viewModel.passMessage.collect {
                    binding.passInputLay.error = if (it.isEmpty()) null else it
                }
            }
            repeatOnStarted {
                viewModel.passRepeatMessage.collect {
                    binding.repeatPassInputLay.error = if (it.isEmpty()) null else it
                }
            }

            repeatOnStarted {
                viewModel.nameMessage.collect {
                    binding.nameInputLay.error = if (it.isEmpty()) null else it
                }
            }
            repeatOnStarted {
                // The button's state is whatever the view model last emitted, so the fragment adds
                // no validation of its own.
                viewModel.isRegBtnEnabled.collect {
                    binding.registerBtn.isEnabled = it
                }
            }

            binding.registerBtn.setOnClickListener {
                // Runs in the view lifecycle's scope, so an unfinished registration is cancelled
                // when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.register()
                        .catch {
                            it.printStackTrace()
                            // Only EmailAlreadyTakenException gets the login_already_taken text;
                            // every other failure falls through to the generic message.
                            if (it is EmailAlreadyTakenException) {
                                Snackbar.make(
                                    binding.root,
                                    R.string.login_already_taken,
                                    Snackbar.LENGTH_LONG
                                ).top().show()
                            } else {
                                Snackbar.make(
                                    binding.root,
                                    R.string.something_went_wrong,
                                    Snackbar.LENGTH_LONG
                                ).top().show()
                            }
                        }
                        .collect {
                            // The emitted value is ignored: any emission counts as success and
                            // closes the whole activity, not just this fragment.
                            requireActivity().finish()
                        }
                }
            }
        }
    }
    /**
     * Keyed on the activity, so the same RegisterViewModel instance survives the fragment being
     * recreated. The cast to App throws ClassCastException if the application is a different
     * class.
     */
    override fun provideViewModel(): RegisterViewModel {
        return ViewModelProvider(
            requireActivity(),
            CommonFactory(requireActivity().application as App)
        )[RegisterViewModel::class.java]
    }
}
