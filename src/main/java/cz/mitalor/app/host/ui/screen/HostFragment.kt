package cz.mitalor.app.host.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.mitalor.app.BR
import cz.mitalor.app.R
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.databinding.FragmentHostBinding
import cz.mitalor.app.host.viewmodel.HostFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HostFragment : Fragment() {

    @LayoutRes
    private val layoutId = R.layout.fragment_host

    /**
     * Resolved lazily through Koin on first access, so it must not be read before the fragment is
     * attached.
     */
    private val viewModel by viewModel<HostFragmentViewModel>()
    private lateinit var databinding: FragmentHostBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Set before binding so the view model has its owner before the layout reads viewState.
        viewModel.lifecycleOwner = this
        databinding = setupDataBinding(layoutId, BR.viewModel to viewModel)
        return databinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nav controller is looked up in this fragment's views (the activity's content view is
        // not set yet while activity_main inflates this fragment), so hostTabsNavFragment must be
        // there or this throws. The safe call only covers a missing bottom bar.
        view.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.setupWithNavController(view.findViewById<View>(R.id.hostTabsNavFragment).findNavController())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
