/*
 * Shows the user's account page in a JavaScript-enabled WebView whose URL follows the view model's
 * userInfo. The view model comes from the activity's ViewModelProvider, so other fragments of the
 * same activity can share it. Each emitted userInfo value reloads the page for its userID.
 */
package world.locator.runpost.ui.account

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

class AccountFragment : CommonFragment<CommonViewModel>() {

  lateinit var binding: WebFragmentBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The inflate call passes false for attachToParent because the fragment framework adds the
    // returned root view itself.
    binding = WebFragmentBinding.inflate(inflater,container,false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.webView.webViewClient = ReloadRedirectsWebViewClient()
    binding.webView.settings.javaScriptEnabled = true
    this.repeatOnCreated {
      viewModel.userInfo.collect {
        binding.webView.loadUrl("https://runpost.example/${it.userID}")
      }
    }
  }

  override fun provideViewModel(): CommonViewModel =
      ViewModelProvider(requireActivity(),
                        CommonFactory(requireActivity().application as App))
          .get(CommonViewModel::class.java)
}
