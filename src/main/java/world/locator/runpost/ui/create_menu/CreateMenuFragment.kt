/*
 * Shows a web page for adding a new item inside a WebView, signed in as the current user. The view
 * binding is inflated first, then the WebView is set up with its client and settings. The page is
 * loaded only after the user info emitted by the activity-wide view model arrives. Each new
 * emission reloads the page with that user's ID and token as query parameters.
 */
package world.locator.runpost.ui.create_menu

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import world.locator.runpost.app.App
import world.locator.runpost.common.mvvm.CommonFactory
import world.locator.runpost.common.mvvm.CommonFragment
import world.locator.runpost.common.mvvm.CommonViewModel
import world.locator.runpost.databinding.WebFragmentBinding
import world.locator.runpost.ui.utils.ReloadRedirectsWebViewClient
import world.locator.runpost.ui.utils.UiUtils.repeatOnCreated

class CreateMenuFragment : CommonFragment<CommonViewModel>() {

    /**
     * Assigned in onCreateView, so reading it any earlier throws.
     */
    lateinit var binding: WebFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client and settings are applied before any loadUrl call, so even the first page uses
        // them.
        binding.webView.webViewClient = ReloadRedirectsWebViewClient()
        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
        }

        // Each user-info emission calls loadUrl again, so a change of user replaces the page.
        repeatOnCreated {
            viewModel.userInfo.collect { user ->
                binding.webView.loadUrl("https://service.example/m/blok/add_new.php?uid=${user.userID}&utoken=${user.token}")
            }
        }
    }

    /**
     * Scoped to the activity, so this fragment shares one CommonViewModel instance with any other
     * fragment that gets it the same way.
     */
    override fun provideViewModel() =
        ViewModelProvider(
            requireActivity(), CommonFactory(
                requireActivity().application as App
            )
        )[CommonViewModel::class.java]
}
