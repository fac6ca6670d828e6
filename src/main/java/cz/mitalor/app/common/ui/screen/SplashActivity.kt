/*
 * Shows an animated splash, then opens MainActivity, or an emergency URL if one was passed in the
 * launch intent under the FCM service's EMERGENCY_KEY. The view model drives the screen through
 * two observed event streams. Animation events choose which JSON asset plays, loop it, stop it, or
 * trigger leaving the splash. Version-check events may show an update dialog or a toast. onStart
 * reads and strips the emergency extra, then asks the view model to start the intro animation. The
 * intro's finish callback reports back to the view model.
 */
package cz.mitalor.app.common.ui.screen

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import cz.mitalor.app.BR
import cz.mitalor.app.R
import cz.mitalor.app.common.domain.service.AppParadeFcmService.Companion.EMERGENCY_KEY
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.common.ui.dialog.dialogBuilder
import cz.mitalor.app.common.viewmodel.SplashActivityViewModel
import cz.mitalor.app.common.viewmodel.SplashActivityViewModel.OnAnimationEvent
import cz.mitalor.app.common.viewmodel.SplashActivityViewModel.OnAnimationEvent.CancelAnimation
import cz.mitalor.app.common.viewmodel.SplashActivityViewModel.OnAnimationEvent.FinishLoadingAnimation
import cz.mitalor.app.common.viewmodel.SplashActivityViewModel.OnAnimationEvent.StartInitAnimation
import cz.mitalor.app.common.viewmodel.SplashActivityViewModel.OnAnimationEvent.StartLoadingAnimation
import cz.mitalor.app.common.viewmodel.SplashActivityViewModel.OnVersionCheckResultEvent
import cz.mitalor.app.common.viewmodel.SplashActivityViewModel.OnVersionCheckResultEvent.NoNeedOfUpgrade
import cz.mitalor.app.common.viewmodel.SplashActivityViewModel.OnVersionCheckResultEvent.UpdateCheckFailed
import cz.mitalor.app.common.viewmodel.SplashActivityViewModel.OnVersionCheckResultEvent.UpgradeNeeded
import cz.mitalor.app.databinding.ActivitySplashBinding
import cz.mitalor.app.main.domain.handler.AnimationHandler
import cz.mitalor.base.ext.openAppWithIdInGooglePlayStore
import cz.mitalor.base.ext.openExternalUrl
import cz.mitalor.base.livedata.SpecificEventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : AppCompatActivity() {

    private lateinit var databinding: ActivitySplashBinding
    private val layoutRes = R.layout.activity_splash
    private val viewModel: SplashActivityViewModel by viewModel()

    /**
     * The animation currently playing, kept so that a new animation or CancelAnimation can stop
     * it. It is null before the first play.
     */
    private var animationHandler: AnimationHandler? = null

    /**
     * Reassigned on every onStart from the launch intent. A null or blank value means a normal
     * start.
     */
    private var emergencyUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setLifecycleOwner(this)
        databinding = setupDataBinding(layoutRes, BR.viewModel to viewModel)
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        emergencyUrl = intent.extras?.getString(EMERGENCY_KEY)
        // Removing the extra means a later onStart on the same intent reads null. That null
        // overwrites this field, so the URL is not opened twice.
        emergencyUrl?.apply { intent.removeExtra(EMERGENCY_KEY) }
        // This runs on every onStart, so coming back to the splash restarts the intro sequence.
        viewModel.startInitAnimation()
    }

    private fun observeViewModel() {
        viewModel.animationEvent.observe(
            this,
            SpecificEventObserver(::onAnimationEvent)
        )
        viewModel.versionCheckEvent.observe(
            this,
            SpecificEventObserver(::onVersionCheckEvent)
        )
    }

    private fun onAnimationEvent(event: OnAnimationEvent) {
        when (event) {
            is StartInitAnimation -> playAnimation("SplashAnimation.1.json", false) {
                viewModel.onInitAnimationStarted()
            }
            is StartLoadingAnimation -> {
                // This loops with no callback and keeps running until a later animation replaces
                // it or CancelAnimation stops it.
                playAnimation("SplashAnimation.2.json", true)
            }
            is FinishLoadingAnimation -> openNextScreen()
            is CancelAnimation -> {
                animationHandler?.stop()
            }
        }
    }

    private fun onVersionCheckEvent(event: OnVersionCheckResultEvent) {
        when (event) {
            is UpgradeNeeded -> {
                // The confirm action opens this package's store listing and then finishes the
                // splash.
                dialogBuilder()
                    .prepareOkDialog(
                        R.string.main_update_dialog_title,
                        R.string.main_update_dialog_text,
                        {
                            openAppWithIdInGooglePlayStore(APP_ID)
                            finish()
                        },
                        false
                    ).create().show()
            }
            is NoNeedOfUpgrade -> {
                // nothing to do
            }
            is UpdateCheckFailed -> {
                // A failed check only shows a toast here. Nothing in this activity is blocked by
                // it.
                Toast.makeText(this, R.string.splash_versionCheck_failed, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun playAnimation(fileName: String, loop: Boolean, onFinished: (() -> Unit)? = null) {
        // Stops the old handler before it is replaced, so the dropped animation is not left
        // running on ivSplashLogo.
        animationHandler?.stop()
        // AssetManager.open throws IOException if the named asset is missing.
        val inputStream = resources.assets.open(fileName)
        animationHandler = AnimationHandler(inputStream, databinding.ivSplashLogo).apply {
            // Looping uses startAnimation and a single play uses playOnce. Both get a wrapper that
            // invokes the callback only when one was given.
            if (loop) startAnimation { onFinished?.invoke() }
            else playOnce { onFinished?.invoke() }
        }
    }

    private fun openNextScreen() {
        // A blank URL falls through to the normal path. For example, a value of spaces is treated
        // as absent.
        if (emergencyUrl?.isNotBlank() == true) {
            // emergencyUrl is a mutable property, so it cannot be smart-cast. The elvis fallback
            // only satisfies the type checker after the check above.
            openExternalUrl(emergencyUrl ?: "")
            finish()
            return
        }

        val mainIntent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP removes any activities above an existing MainActivity in its task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // The slide in from the right mirrors the reverse slide that VotingRouterImpl uses when
        // closing an activity.
        val options = ActivityOptionsCompat.makeCustomAnimation(
            this,
            R.anim.from_right_to_center,
            R.anim.from_center_to_left
        )
        startActivity(mainIntent, options.toBundle())
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return to it.
        finish()
    }
}

/**
 * This build's application id, used as the store listing id in the update dialog.
 */
private const val APP_ID = cz.mitalor.app.BuildConfig.APPLICATION_ID
