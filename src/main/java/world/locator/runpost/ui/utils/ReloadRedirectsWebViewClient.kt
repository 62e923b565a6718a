package world.locator.runpost.ui.utils

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

// Lets the WebView itself load every navigation, including redirects.
class ReloadRedirectsWebViewClient : WebViewClient() {
    /**
     * Returns false for every request, null included, so links stay in this WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = false
}
