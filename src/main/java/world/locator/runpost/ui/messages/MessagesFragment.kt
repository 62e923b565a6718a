/*
 * Shows a web page inside a WebView for the user whose info is held by an activity-scoped
 * CommonViewModel. onCreateView inflates the binding. onViewCreated then sets up the WebView and
 * starts collecting userInfo, so each emitted value loads the page again with that user's id and
 * token in the query.
 */
package world.locator.runpost.ui.messages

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
import world.locator.runpost.ui.utils.UiUtils

class MessagesFragment : CommonFragment<CommonViewModel>() {
    private lateinit var binding: WebFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before any load, so redirects are followed inside this WebView rather than being
        // handed elsewhere.
        binding.webView.webViewClient = ReloadRedirectsWebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        UiUtils.repeatOnCreated(this) {
            viewModel.userInfo.collect {
                binding.webView.loadUrl("https://app-backend.example/m/mess/vhod_user.php?uid=${it.userID}&utoken=${it.token}")
            }
        }
    }

    /**
     * Scoped to the activity, so fragments of the same activity share one CommonViewModel
     * instance.
     */
    override fun provideViewModel(): CommonViewModel = ViewModelProvider(
        requireActivity(),
        CommonFactory(requireActivity().application as App)
    )[CommonViewModel::class.java]
}
