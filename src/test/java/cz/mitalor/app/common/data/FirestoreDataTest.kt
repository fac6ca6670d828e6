/*
 * Runs the app's Koin-provided repositories and interactors against the in-memory Firestore
 * replacement, which is loaded from the SEED JSON before each test and reset after it. Every write
 * or subscription is followed by idle(), which drains the main looper so snapshot listeners
 * deliver before the assertions read the test observers. The first test moves the config's event
 * reference and checks that the event stream and the applications stream both follow it and leave
 * the old query behind. The second checks that a merged profile update reaches a live listener
 * without erasing the fields it does not name.
 */
package cz.mitalor.app.common.data

import android.os.Looper
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import cz.mitalor.app.common.data.entity.UserEntity
import cz.mitalor.app.common.data.repository.ApplicationRepository
import cz.mitalor.app.common.domain.interactor.CurrentEventInteractor
import cz.mitalor.app.common.domain.interactor.UserInteractor
import durdinapps.rxfirebase2.RxFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's own repositories and interactors (from its Koin modules) on the Firestore replacement. */
@RunWith(RobolectricTestRunner::class)
class FirestoreDataTest {

    /**
     * Resolves T from the Koin container the Application started, so the objects under test are
     * the app's own definitions.
     */
    private inline fun <reified T : Any> get(): T = RuntimeEnvironment.getApplication().getKoin().get(T::class)
    private val firestore get() = FirebaseFirestore.getInstance()
    /**
     * Listener callbacks are queued on the main looper; until this runs, the observers below hold
     * nothing new.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun seed() {
        // Replaces the stored documents with SEED's contents, so each test starts from the same
        // data whatever the previous one wrote.
        FirebaseFirestore.resetForTests(SEED)
        idle() // the app's start: a new install's push token arrives before anyone signs in
    }

    @After
    fun restore() = FirebaseFirestore.resetForTests(null)

    @Test
    fun theConfigsEventReferencePicksTheCurrentEventAndOnlyItsApplicationsAlsoWhenItChanges() {
        // test() subscribes at once and records every emission, so values().last() is the latest
        // state after an idle().
        val event = get<CurrentEventInteractor>().getCurrentEvent().test()
        val apps = get<ApplicationRepository>().getCurrentEventApplications().test()
        idle()
        assertEquals("winter-jam" to "Winter Jam", event.values().last().let { it.id to it.name })
        assertEquals(listOf("Frost Notes"), apps.values().last().map { it.name })

        // A merge rewrites only the event field, and both live streams must switch to
        // autumn-meetup without being subscribed again.
        firestore.document("app/production").set(mapOf("event" to firestore.document("event/autumn-meetup")), SetOptions.merge())
        idle()
        assertEquals("autumn-meetup", event.values().last().id)
        assertEquals(listOf("Acorn Ledger", "Leaf Peeper"), apps.values().last().map { it.name })
        // Renames an application of the previous event: if the winter-jam query were still
        // listening, the last list would become Frost Notes 2 instead of the autumn apps.
        firestore.document("applications/frost").set(mapOf("name" to "Frost Notes 2"), SetOptions.merge())
        idle() // the previous event's query has ended
        assertEquals(listOf("Acorn Ledger", "Leaf Peeper"), apps.values().last().map { it.name })

        // Deleting and re-creating the config checks that a missing document neither errors nor
        // ends the streams, and that the event stream follows the new reference afterwards.
        firestore.document("app/production").delete()
        idle() // a missing config waits for the document
        firestore.document("app/production").set(mapOf("event" to firestore.document("event/winter-jam")))
        idle()
        assertEquals("winter-jam", event.values().last().id)
        event.assertNoErrors()
        apps.assertNoErrors()
    }

    @Test
    fun aProfileUpdateIsSeenByALiveListenerAndKeepsWhatItDoesNotChange() {
        val userInteractor = get<UserInteractor>()
        // Makes u1 the current user id, which is the document the profile update below writes and
        // the listener watches.
        userInteractor.updateAuthId("u1").test().assertComplete()
        // Listens to users/u1 directly through RxFirestore, apart from the app's own streams.
        val user = RxFirestore.observeDocumentRef(firestore.document("users/u1")).test()
        idle()
        // single() requires exactly one snapshot before the update; its gdpr value is the seeded
        // consent to compare with later.
        val consent = user.values().single().data!!["gdpr"]

        // Only email, marketing and a new gdpr are set; phone stays null in the entity.
        userInteractor.updateUserProfile(UserEntity(email = "new@example.cz", marketing = true, gdpr = Timestamp.now())).test()
            .also { idle() }.assertComplete()
        val data = user.values().last().data!!
        // Two snapshots, the seed and the update: a single write, seen live by the listener.
        assertEquals(2, user.valueCount())
        assertEquals("new@example.cz", data["email"])
        assertEquals(true, data["marketing"])
        assertEquals("+420777000111", data["phone"]) // null in the update: the old value stays
        assertEquals(consent, data["gdpr"]) // the first consent stays
        assertEquals("server", data["createdBy"]) // not an entity field: the merge leaves it
    }

    private companion object {
        /**
         * ${'$'} puts a literal dollar sign into the raw string, where a bare $ would start a
         * template; "$time" and "$ref" are special keys of the seed format.
         */
        fun event(name: String) = """{"name": "$name", "start": {"${'$'}time": -30}, "end": {"${'$'}time": 120},
            "settings": {"applications": true, "ar": false, "results": false, "authorizationRequired": false}}"""

        /**
         * acorn and leaf point at autumn-meetup and frost at winter-jam, which is what lets the
         * first test tell the two events' lists apart.
         */
        fun app(name: String, event: String) = """{"name": "$name", "author": "A", "event": {"${'$'}ref": "event/$event"}}"""

        /**
         * Keys are document paths; users/u1 carries createdBy, which is not an entity field, to
         * show that a merge leaves unknown fields alone.
         */
        val SEED = """{
            "app/production": {"event": {"${'$'}ref": "event/winter-jam"}},
            "event/autumn-meetup": ${event("Autumn Meetup")},
            "event/winter-jam": ${event("Winter Jam")},
            "applications/acorn": ${app("Acorn Ledger", "autumn-meetup")},
            "applications/frost": ${app("Frost Notes", "winter-jam")},
            "applications/leaf": ${app("Leaf Peeper", "autumn-meetup")},
            "users/u1": {"id": "u1", "phone": "+420777000111", "marketing": false, "gdpr": {"${'$'}time": -60},
                "environment": "production", "platform": "Android", "createdBy": "server"}
        }"""
    }
}
