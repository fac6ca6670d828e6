/*
 * Hosts the main screen, binding its layout to a MainFragmentViewModel and turning that view
 * model's click events into navigation through an injected MainRouter. Click events are observed
 * from onCreate with the fragment as lifecycle owner, so there is one subscription for the
 * fragment's life, not one per created view. onCreateView hands the view model the fragment as
 * lifecycle owner before binding the layout with the view model as its viewModel variable.
 */
package cz.mitalor.app.main.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cz.mitalor.app.BR
import cz.mitalor.app.R
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.databinding.FragmentMainBinding
import cz.mitalor.app.main.viewmodel.MainFragmentViewModel
import cz.mitalor.base.livedata.SpecificEventObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MainFragment : Fragment() {

    /**
     * The router receives this fragment as a Koin parameter, so its navigation uses this
     * fragment's NavController.
     */
    private val router by inject<MainRouter> { parametersOf(this) }
    private val layoutResId: Int = R.layout.fragment_main
    private val viewModel: MainFragmentViewModel by viewModel()
    private lateinit var binding: FragmentMainBinding

    private fun onClickEvent(clickEvent: MainFragmentViewModel.OnClickEvent) = when (clickEvent) {
        is MainFragmentViewModel.OnClickEvent.OnShowApplicationsClick -> {
            router.openApplicationsScreen()
        }
        is MainFragmentViewModel.OnClickEvent.OnShowApplicationDetail -> {
            router.openApplicationDetail(clickEvent.appId)
        }

        is MainFragmentViewModel.OnClickEvent.OnLocationNameClick -> {
            // requireActivity throws if the fragment is no longer attached to an activity.
            router.openNativeMap(requireActivity(), clickEvent.location)
        }
    }

    private fun observeClickEvents() {
        viewModel.clickEvent.observe(this, SpecificEventObserver(::onClickEvent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeClickEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel.setLifecycleOwner(this)
        binding = setupDataBinding(layoutResId, BR.viewModel to viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
