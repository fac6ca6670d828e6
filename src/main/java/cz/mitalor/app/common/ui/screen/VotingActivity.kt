/*
 * Hosts the voting flow: it binds the activity layout, finds the navigation host and swaps its
 * graph for one of three navigation graphs chosen by a launch-intent extra. Up-navigation goes to
 * that controller, and leaving the flow goes to the injected router.
 */
package cz.mitalor.app.common.ui.screen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import cz.mitalor.app.R
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.common.ui.router.VOTING_START_SCREEN_TAG
import cz.mitalor.app.common.ui.router.VotingRouter
import cz.mitalor.app.common.viewmodel.StartActivityViewModel
import cz.mitalor.app.databinding.ActivityVotingBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VotingActivity : AppCompatActivity() {

  /**
   * Constant names must match the string callers put under VOTING_START_SCREEN_TAG, since the
   * extra is resolved with valueOf.
   */
  enum class StartScreen {
    QR,
    REGISTRATION,
    SEND_VOTES
  }

  private val router: VotingRouter by inject()
  private val viewModel: StartActivityViewModel by viewModel()
  private val layoutId = R.layout.activity_voting

  private lateinit var navigationController: NavController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.setLifecycleOwner(this)
    setupDataBinding<ActivityVotingBinding>(layoutId)

    // This must follow setupDataBinding, because the navigation host view only exists once the
    // layout is inflated; onSupportNavigateUp relies on this lateinit being set here.
    navigationController = findNavController(R.id.navigationVotingFragment)
    applyStartScreen(intent)
  }

  override fun onSupportNavigateUp(): Boolean {
    return navigationController.navigateUp()
  }

  private fun applyStartScreen(intent: Intent) {
    val extra = intent.extras?.getString(VOTING_START_SCREEN_TAG) ?: ""
    // valueOf matches names exactly and throws IllegalArgumentException for anything else,
    // including a missing extra that became an empty string.
    when (StartScreen.valueOf(extra)) {
      StartScreen.QR -> navigationController.graph =
        navigationController.navInflater.inflate(R.navigation.nav_graph_qr)
      StartScreen.REGISTRATION -> navigationController.graph =
        navigationController.navInflater.inflate(R.navigation.nav_graph_registration)
      StartScreen.SEND_VOTES -> navigationController.graph =
        navigationController.navInflater.inflate(R.navigation.nav_graph_sendvotes)
    }
  }

  /**
   * Public so that code outside this activity can end the flow; the router gets this activity as
   * its context.
   */
  fun returnToMainActivity() {
    router.returnToMainActivity(this)
  }
}
