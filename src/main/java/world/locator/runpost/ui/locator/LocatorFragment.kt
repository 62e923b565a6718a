/*
 * Shows a web page for the signed-in user in a WebView. onCreateView inflates WebFragmentBinding.
 * onViewCreated sets the WebView client and settings, then collects viewModel.userInfo and loads a
 * URL built from each user's userID and token. The view model is a CommonViewModel scoped to the
 * host activity and built by CommonFactory from the App.
 */
package world.locator.runpost.ui.locator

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

/**
 * Shows the locator page for the current user in a WebView.
 */
class LocatorFragment : CommonFragment<CommonViewModel>() {

    /**
     * Set in onCreateView, so reading it before that, for example from a collector that outlives
     * the view, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WebFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // container only supplies layout params here. The fragment framework attaches the returned
        // root itself.
        binding = WebFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client and settings are applied before the first loadUrl in the collector below, so
        // the first page already loads with them.
        binding.webView.webViewClient = ReloadRedirectsWebViewClient()
        // JavaScript, DOM storage and geolocation are switched on for every page this WebView
        // loads.
        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
        }

        // Each value userInfo emits triggers a new loadUrl, so a changed user or token reloads the
        // page.
        repeatOnCreated {
            viewModel.userInfo.collect { user ->
                binding.webView.loadUrl("https://service.example/m/locator/?uid=${user.userID}&utoken=${user.token}")
            }
        }
    }

    /**
     * ViewModelProvider is keyed on the activity, so this fragment gets the same CommonViewModel
     * as any other code requesting that class from the same activity.
     */
    override fun provideViewModel() =
        ViewModelProvider(
            requireActivity(), CommonFactory(requireActivity().application as App)
        )[CommonViewModel::class.java]
}
