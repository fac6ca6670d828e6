/*
 * Registers the shared data-layer bindings in a Koin module: a Gson instance, the repository
 * interfaces bound to their implementations, two mappers, and a SharedPreferences bound under a
 * name. Each binding is a single, so one instance serves every request for that type. Most
 * implementations are built by singleBy, which fills constructor parameters by type from the same
 * container; the user-id repository is the exception and is wired by hand to the named
 * preferences. Because lookups happen when an instance is created, a missing binding for a
 * constructor parameter fails only at that point, not when this module is registered.
 */
package cz.mitalor.app.common.di

import android.content.SharedPreferences
import com.google.gson.Gson
import cz.mitalor.app.common.data.repository.AppConfigRepository
import cz.mitalor.app.common.data.repository.AppConfigRepositoryImpl
import cz.mitalor.app.common.data.repository.ApplicationRepository
import cz.mitalor.app.common.data.repository.ApplicationRepositoryImpl
import cz.mitalor.app.common.data.repository.EnvironmentRepository
import cz.mitalor.app.common.data.repository.EnvironmentRepositoryImpl
import cz.mitalor.app.common.data.repository.EventAttendanceRepository
import cz.mitalor.app.common.data.repository.EventAttendanceRepositoryImpl
import cz.mitalor.app.common.data.repository.EventRepository
import cz.mitalor.app.common.data.repository.EventRepositoryImpl
import cz.mitalor.app.common.data.repository.RemoteErrorRepository
import cz.mitalor.app.common.data.repository.RemoteErrorRepositoryImpl
import cz.mitalor.app.common.data.repository.ResultsRepository
import cz.mitalor.app.common.data.repository.ResultsRepositoryImpl
import cz.mitalor.app.common.data.repository.StorageReferenceRepository
import cz.mitalor.app.common.data.repository.StorageReferenceRepositoryImpl
import cz.mitalor.app.common.data.repository.UserIdRepository
import cz.mitalor.app.common.data.repository.UserIdRepositoryImpl
import cz.mitalor.app.common.data.repository.UserRepository
import cz.mitalor.app.common.data.repository.UserRepositoryImpl
import cz.mitalor.app.common.data.repository.UserVotesRepository
import cz.mitalor.app.common.data.repository.UserVotesRepositoryImpl
import cz.mitalor.app.common.domain.mapper.AppConfigDocumentMapper
import cz.mitalor.app.common.domain.mapper.AppConfigDocumentMapperImpl
import cz.mitalor.app.common.domain.mapper.VersionApiMapper
import cz.mitalor.app.common.domain.mapper.VersionApiMapperImpl
import org.koin.dsl.context.ModuleDefinition
import org.koin.experimental.builder.singleBy

/**
 * Being a (ModuleDefinition) -> Unit, this object can be handed wherever Koin's module DSL expects
 * a module body, and invoking it runs the registrations against that definition.
 */
object CommonModuleDefinitions : (ModuleDefinition) -> Unit {
    override fun invoke(moduleDefinition: ModuleDefinition) {
        registerDefinitions(moduleDefinition)
    }

    private fun registerDefinitions(definition: ModuleDefinition) {
        // region Modules
        definition.apply {
            with(definition) {
                single { Gson() }
                // singleBy binds the interface to the implementation and builds it by reflection,
                // resolving every constructor parameter by its class from this container, so a new
                // parameter type needs its own binding here.
                singleBy<EventRepository, EventRepositoryImpl>()
                singleBy<EventAttendanceRepository, EventAttendanceRepositoryImpl>()
                singleBy<ApplicationRepository, ApplicationRepositoryImpl>()
                singleBy<StorageReferenceRepository, StorageReferenceRepositoryImpl>()
                singleBy<ResultsRepository, ResultsRepositoryImpl>()
                // Named binding over the "userId" preferences file; UserIdRepositoryImpl gets
                // it only through the matching name in the get below.
                single<SharedPreferences>("userIdPreferences", definition = UserIdPreferencesProvider(definition))
                // Built explicitly so the SharedPreferences argument is looked up by the
                // "userIdPreferences" name rather than by type alone.
                single<UserIdRepository> { UserIdRepositoryImpl(get("userIdPreferences")) }
                singleBy<UserVotesRepository, UserVotesRepositoryImpl>()
                singleBy<UserRepository, UserRepositoryImpl>()
                singleBy<EnvironmentRepository, EnvironmentRepositoryImpl>()
                singleBy<AppConfigDocumentMapper, AppConfigDocumentMapperImpl>()
                singleBy<VersionApiMapper, VersionApiMapperImpl>()
                singleBy<AppConfigRepository, AppConfigRepositoryImpl>()
                singleBy<RemoteErrorRepository, RemoteErrorRepositoryImpl>()
            }
        }
        // endregion Modules
    }
}
