/*
 * Declares a Koin module that registers seven repository and mapper implementations as singletons,
 * each resolvable through its interface type. Each implementation's constructor arguments are
 * resolved from the container when it is created, so its dependencies must be declared in some
 * loaded module.
 */
package cz.mitalor.app.common.di

import cz.mitalor.app.common.data.repository.AppConfigRepository
import cz.mitalor.app.common.data.repository.AppConfigRepositoryImpl
import cz.mitalor.app.common.data.repository.ApplicationRepository
import cz.mitalor.app.common.data.repository.ApplicationRepositoryImpl
import cz.mitalor.app.common.data.repository.EventAttendanceRepository
import cz.mitalor.app.common.data.repository.EventAttendanceRepositoryImpl
import cz.mitalor.app.common.data.repository.EventRepository
import cz.mitalor.app.common.data.repository.EventRepositoryImpl
import cz.mitalor.app.common.data.repository.RemoteErrorRepository
import cz.mitalor.app.common.data.repository.RemoteErrorRepositoryImpl
import cz.mitalor.app.common.data.repository.StorageReferenceRepository
import cz.mitalor.app.common.data.repository.StorageReferenceRepositoryImpl
import cz.mitalor.app.common.domain.mapper.VersionApiMapper
import cz.mitalor.app.common.domain.mapper.VersionApiMapperImpl
import org.koin.dsl.module.module
import org.koin.experimental.builder.singleBy

// Each implementation is built through its first public constructor and bound to its interface
fun commonModule() = module {
    // Lookups must ask for EventRepository, because the definition is registered under the
    // interface type rather than under EventRepositoryImpl.
    singleBy<EventRepository, EventRepositoryImpl>()
    singleBy<EventAttendanceRepository, EventAttendanceRepositoryImpl>()
    singleBy<ApplicationRepository, ApplicationRepositoryImpl>()
    singleBy<StorageReferenceRepository, StorageReferenceRepositoryImpl>()
    singleBy<VersionApiMapper, VersionApiMapperImpl>()
    singleBy<AppConfigRepository, AppConfigRepositoryImpl>()
    // The order of these declarations does not matter, because singletons are created on first
    // request rather than when the module is defined.
    singleBy<RemoteErrorRepository, RemoteErrorRepositoryImpl>()
}
