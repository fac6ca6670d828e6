/*
 * Hosts the main screen. It binds the layout to a Koin-provided StartActivityViewModel and routes
 * the toolbar up button to the Navigation component's controller. The view model gets this
 * activity as its lifecycle owner before binding. The nav controller is looked up only after the
 * layout is set up.
 */
package cz.mitalor.app.common.ui.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import cz.mitalor.app.BR
import cz.mitalor.app.R
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.common.viewmodel.StartActivityViewModel
import cz.mitalor.app.databinding.ActivityMainBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    private val layoutRes = R.layout.activity_main
    private val viewModel: StartActivityViewModel by viewModel()
    /**
     * Assigned in onCreate, so onSupportNavigateUp must not run before it.
     */
    private lateinit var navigationController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setLifecycleOwner(this)
        setupDataBinding<ActivityMainBinding>(layoutRes, BR.viewModel to viewModel)
        // findNavController searches this activity's views for the host id, so it has to run after
        // setupDataBinding supplies the layout.
        navigationController = findNavController(R.id.navigationHostFragment)
    }

    override fun onSupportNavigateUp(): Boolean = navigationController.navigateUp()
}
