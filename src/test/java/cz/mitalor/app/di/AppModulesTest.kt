/*
 * Resolves every type that a screen or the FCM service injects, through the Koin container the
 * app's Application started, passing the same parameters each caller passes. Each lookup runs on
 * its own inside runCatching. A thrown error, or an instance that is not of the asked type,
 * becomes a message naming the type, and the test fails once with all messages together.
 */
package cz.mitalor.app.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import cz.mitalor.app.apps.ui.router.ApplicationsRouterInternal
import cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel
import cz.mitalor.app.common.domain.interactor.UserInteractor
import cz.mitalor.app.common.ui.router.AppRouter
import cz.mitalor.app.common.ui.router.VotingRouter
import cz.mitalor.app.common.viewmodel.SplashActivityViewModel
import cz.mitalor.app.common.viewmodel.StartActivityViewModel
import cz.mitalor.app.detail.ui.screen.DetailRouter
import cz.mitalor.app.detail.viewmodel.DetailFragmentViewModel
import cz.mitalor.app.host.viewmodel.HostFragmentViewModel
import cz.mitalor.app.main.ui.screen.MainRouter
import cz.mitalor.app.main.viewmodel.MainFragmentViewModel
import cz.mitalor.app.qr.QrRouter
import cz.mitalor.app.qr.viewmodel.QrCodeInputViewModel
import cz.mitalor.app.qr.viewmodel.QrScannerViewModel
import cz.mitalor.app.registration.ui.screen.AuthenticateSmsRouter
import cz.mitalor.app.registration.ui.screen.RegistrationRouter
import cz.mitalor.app.registration.viewmodel.AuthenticateSmsFragmentViewModel
import cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel
import cz.mitalor.app.rules.viewmodel.RulesFragmentViewModel
import cz.mitalor.app.schedule.viewmodel.ScheduleFragmentViewModel
import cz.mitalor.app.sendvotes.ui.screen.SendVotesRouter
import cz.mitalor.app.sendvotes.viewmodel.SendVotesFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

/**
 * Needs only Robolectric's application: no screen is started and nothing is rendered.
 */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {

    /** What each screen and the FCM service take from Koin (by inject / viewModel), with the parameters they pass. */
    @Test
    fun koinFromAppModulesResolvesWhatEveryScreenAndTheFcmServiceInject() {
        val koin = RuntimeEnvironment.getApplication().getKoin() // started by the app's own Application.onCreate
        // get() without create() gives an activity instance to pass as a parameter; it never goes
        // through its lifecycle.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        // A detached Fragment that serves only as a parameter, so a definition that needs it
        // attached while being built shows up among the failures.
        val fragment = Fragment()
        // Koin hands parameters out by position, so each array follows the caller's order:
        // AuthenticateSmsFragmentViewModel gets the activity before the phone number, and
        // DetailFragmentViewModel gets the app id.
        val wanted: List<Pair<KClass<*>, Array<Any>>> = listOf(
            SplashActivityViewModel::class to arrayOf(),
            StartActivityViewModel::class to arrayOf(), // MainActivity, VotingActivity
            VotingRouter::class to arrayOf(),
            UserInteractor::class to arrayOf(), // AppParadeFcmService
            HostFragmentViewModel::class to arrayOf(),
            MainFragmentViewModel::class to arrayOf(),
            MainRouter::class to arrayOf(fragment),
            ScheduleFragmentViewModel::class to arrayOf(),
            RulesFragmentViewModel::class to arrayOf(),
            ApplicationsFragmentViewModel::class to arrayOf(),
            AppRouter::class to arrayOf(),
            ApplicationsRouterInternal::class to arrayOf(fragment),
            RxPermissions::class to arrayOf(fragment), // ApplicationsFragment, QrScannerBaseFragment
            DetailFragmentViewModel::class to arrayOf("budget-bee"),
            DetailRouter::class to arrayOf(fragment),
            RegistrationFragmentViewModel::class to arrayOf(),
            RegistrationRouter::class to arrayOf(fragment),
            AuthenticateSmsFragmentViewModel::class to arrayOf(activity, "+420123456789"),
            AuthenticateSmsRouter::class to arrayOf(fragment),
            SendVotesFragmentViewModel::class to arrayOf(),
            SendVotesRouter::class to arrayOf(fragment),
            QrCodeInputViewModel::class to arrayOf(),
            QrScannerViewModel::class to arrayOf(),
            QrRouter::class to arrayOf(fragment)
        )
        // A missing, invisible or ambiguous ("Multiple definitions found") definition, or a wrong-form one, fails here.
        val failures = wanted.mapNotNull { (type, parameters) ->
            runCatching { koin.get<Any>(type, "", { parametersOf(*parameters) }) }
                .fold({ if (type.isInstance(it)) null else "${type.simpleName}: got $it" }, { "${type.simpleName}: $it" })
        }
        // Comparing with an empty list prints every failing type in the assertion message, rather
        // than stopping at the first.
        assertEquals(emptyList<String>(), failures)
    }
}
