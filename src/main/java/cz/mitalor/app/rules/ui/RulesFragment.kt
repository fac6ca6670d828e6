/*
 * Shows the rules web page in a WebView and feeds its loading and error state into
 * RulesFragmentViewModel, whose LiveData the bound layout reads. In onCreateView the view model
 * gets this fragment as lifecycle owner and is bound to the layout. onViewCreated then attaches a
 * RulesWebViewClient that forwards page events to the view model, and starts the load. A try-again
 * event from the view model reloads the WebView.
 */
package cz.mitalor.app.rules.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import cz.mitalor.app.BR
import cz.mitalor.app.R
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.databinding.FragmentRulesBinding
import cz.mitalor.app.rules.viewmodel.RulesFragmentViewModel
import cz.mitalor.base.data.model.Event
import org.koin.androidx.viewmodel.ext.android.viewModel

class RulesFragment : Fragment() {

    private val layoutId = R.layout.fragment_rules

    private val viewModel by viewModel<RulesFragmentViewModel>()

    /**
     * Assigned in onCreateView, so any code that touches the WebView must run in onViewCreated or
     * later.
     */
    private lateinit var databinding: FragmentRulesBinding

    private fun onLoadingStageChanged(isLoading: Boolean) {
        viewModel.onLoadingStageChanged(isLoading)
    }

    private fun loadingErrorAppeared() {
        viewModel.onLoadingError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed in onCreate with the fragment as owner, so it is registered once per fragment
        // instance and not again for each new view.
        observeTryAgainClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel.setLifecycleOwner(this)
        // Passes this view model to the layout's viewModel variable, so the layout's bindings
        // follow its LiveData.
        databinding = setupDataBinding(layoutId, BR.viewModel to viewModel)
        return databinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before loadUrl so that the very first load already reports its finish and its
        // errors.
        databinding.wvRules.webViewClient = RulesWebViewClient(
            loadingStateCallback = ::onLoadingStageChanged,
            errorStateCallback = ::loadingErrorAppeared
        )
        // JavaScript is off by default in a WebView, so the page's scripts only run with this
        // flag.
        databinding.wvRules.settings.javaScriptEnabled = true
        databinding.wvRules.loadUrl("https://app.example/pravidla-webview")
    }

    private fun observeTryAgainClick() {
        viewModel.onTryAgainClick.observe(this, Observer<Event> {
            // Fetches the last URL again, which fires the client callbacks again and updates the
            // loading state.
            databinding.wvRules.reload()
        })
    }
}
