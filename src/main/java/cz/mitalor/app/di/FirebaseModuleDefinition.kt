/*
 * Registers Firebase SDK entry points as Koin beans so other modules can inject them. Most are
 * singletons taken from each SDK's getInstance, while the FirebaseApp bean first initializes
 * Firebase with the context bound under DI_APP_CONTEXT.
 */
package cz.mitalor.app.di

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage

import android.content.Context

import org.koin.dsl.context.ModuleDefinition

internal object FirebaseModuleDefinition : (ModuleDefinition) -> Unit {
    override fun invoke(module: ModuleDefinition) {
        module.defineBeans()
    }

    private fun ModuleDefinition.defineBeans() {
        // A factory, so each lookup reapplies the settings singleton to the shared Firestore
        // instance.
        factory<FirebaseFirestore> {
            FirebaseFirestore.getInstance().apply { firestoreSettings = get() }
        }
        single {
            FirebaseFirestoreSettings.Builder()
                    .build()
        }
        single {
            FirebaseApp.initializeApp(get<Context>(DI_APP_CONTEXT))
            FirebaseApp.getInstance()
        }
        single { FirebaseStorage.getInstance() }
        single { FirebaseMessaging.getInstance() }
        single { PhoneAuthProvider.getInstance() }
        single { FirebaseInstanceId.getInstance() }
        single { FirebaseFunctions.getInstance() }
        // Localizes Firebase Auth user-facing messages, such as verification texts, to Czech.
        single<FirebaseAuth> { FirebaseAuth.getInstance().apply { setLanguageCode("cs-CZ") } }
    }

}
