/*
 * Shows a rewards web page in a WebView, driven by the UI state that the view model emits. While
 * loading, a progress bar is shown, and a finished page load hides it. A registered state loads
 * its URL and title. An unregistered state opens payment registration, and an error state closes
 * the screen. Cookie syncing starts in onResume and stops in onPause, and each page load also
 * syncs cookies.
 */
package com.cytadex.ticketing.rewards

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.cytadex.CytadexActivity2
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import logging.Logger
import app.resources9.Layouts
import app.resources9.ViewIds
import app.util3.CookieSyncHelper
import app.util.ActionWebChromeClient
import app.util.ActivityWebViewClient
import app.util.WebSettingsHelper

/**
 * Displays the Velocia rewards web page.
 */
class VelociaActivity : CytadexActivity2() {
    /**
     * The progressBar is always assigned in onCreate before any URL is loaded, so this callback
     * can use the lateinit field.
     */
    private val webViewClient = object : ActivityWebViewClient(this) {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.isVisible = false
            CookieSyncHelper.syncCookies()
        }
    }

    private val webChromeClient = ActionWebChromeClient(this)

    /**
     * This is created as a field because registerForActivityResult must be called before the
     * activity is started. A result of RESULT_OK recreates the screen so the state is collected
     * again, and any other result, including back, closes it.
     */
    private val registrationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) recreate() else finish()
    }

    private val viewModel by viewModels<VelociaViewModel>()
    private lateinit var progressBar: ProgressBar
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithWindowInsets(Layouts.activity_velocia)
        initializeDefaultActionBar()
        // The Up arrow is shown only when another activity sits below this one in the task.
        supportActionBar?.setDisplayHomeAsUpEnabled(!isTaskRoot)

        progressBar = requireViewById(ViewIds.progress_bar)

        webView = requireViewById(ViewIds.webView)
        webView.webChromeClient = webChromeClient
        webView.webViewClient = webViewClient

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            WebSettingsHelper.configure(this)
        }

        // Collection runs from CREATED, so states that arrive while the screen is stopped are
        // still handled, for example launching registration.
        viewModel.uiState.collectWithLifecycle(this, Lifecycle.State.CREATED) { uiState ->
            Logger.info(TAG, "uiState = $uiState")
            when (uiState) {
                UiState.Loading -> progressBar.isVisible = true
                is UiState.Registered -> {
                    val (url, title) = uiState
                    supportActionBar?.setTitle(title)
                    webView.loadUrl(url)
                }

                is UiState.Unregistered -> {
                    val (missingSteps) = uiState
                    registrationLauncher.launch(PaymentRegistrationActivity.createStartIntent(this, PaymentRegistrationType.PURCHASE, missingSteps))
                }

                is UiState.Error -> {
                    val error = uiState.errorMessage
                    Logger.error(TAG, "Cannot get Velocia URL. Error: $error")
                    finish()
                }
            }
        }
    }

    /**
     * Back first walks the WebView history, and the default handling runs only when there is no
     * page to go back to.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) =
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }

    override fun onPause() {
        super.onPause()
        // The WebView is paused and cookie syncing stops here, and onResume undoes both in reverse
        // order.
        webView.onPause()
        CookieSyncHelper.stopSync()
    }

    override fun onResume() {
        super.onResume()
        CookieSyncHelper.startSync()
        webView.onResume()
    }

    companion object {
        private const val TAG = "VelociaActivity"
    }
}
