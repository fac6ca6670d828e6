/*
 * Registers the shared interactors and the SMS verification handler into the Koin module it is
 * given, all as lazily created singletons. The first four definitions delegate construction to
 * dedicated factory objects. The last three find the implementation class's first public
 * constructor by reflection, resolve each of its parameter types from the same module, and call
 * it. Dependencies are therefore looked up only when a singleton is first requested, not when this
 * module is registered.
 */
package cz.mitalor.app.common.di

import cz.mitalor.app.common.domain.handler.SmsVerificationHandler
import cz.mitalor.app.common.domain.handler.SmsVerificationHandlerImpl
import cz.mitalor.app.common.domain.interactor.CurrentEventInteractor
import cz.mitalor.app.common.domain.interactor.EventAttendanceInteractor
import cz.mitalor.app.common.domain.interactor.NotificationsInteractor
import cz.mitalor.app.common.domain.interactor.NotificationsInteractorImpl
import cz.mitalor.app.common.domain.interactor.RemoteErrorInteractor
import cz.mitalor.app.common.domain.interactor.RemoteErrorInteractorImpl
import cz.mitalor.app.common.domain.interactor.ResultsInteractor
import cz.mitalor.app.common.domain.interactor.UserInteractor
import java.lang.reflect.Constructor
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind
import org.koin.experimental.builder.getForClass

/**
 * Koin runs this as a module body: invoking it with a ModuleDefinition appends seven bean
 * definitions to that module's list.
 */
internal object CommonModuleInteractors : Function1<ModuleDefinition, Unit> {
    /**
     * Each definition is keyed by its interface type, while the instance built is the matching
     * implementation. With Kind.Single and isEager false, the instance is created on first request
     * and then reused.
     */
    private fun registerInteractors(moduleDefinition: ModuleDefinition) {
        // Each of the first four factory objects receives the module definition and is called to
        // build the instance when the singleton is first resolved.
        moduleDefinition.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = CurrentEventInteractor::class,
                kind = Kind.Single,
                isEager = false,
                allowOverride = false,
                definition = CurrentEventInteractorFactory(moduleDefinition)
            )
        )
        moduleDefinition.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = EventAttendanceInteractor::class,
                kind = Kind.Single,
                isEager = false,
                allowOverride = false,
                definition = EventAttendanceInteractorFactory(moduleDefinition)
            )
        )
        moduleDefinition.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = ResultsInteractor::class,
                kind = Kind.Single,
                isEager = false,
                allowOverride = false,
                definition = ResultsInteractorFactory(moduleDefinition)
            )
        )
        moduleDefinition.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = UserInteractor::class,
                kind = Kind.Single,
                isEager = false,
                allowOverride = false,
                definition = UserInteractorFactory(moduleDefinition)
            )
        )
        // Reflective construction: the constructor's parameter types are resolved in order through
        // getForClass and passed in the same positions. For example, a constructor taking (A, B)
        // is called as newInstance(get(A), get(B)). If a parameter type has no definition,
        // resolution fails the first time this singleton is requested. If the class has more than
        // one public constructor, the JVM does not fix which one comes first in the array.
        moduleDefinition.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = SmsVerificationHandler::class,
                kind = Kind.Single,
                isEager = false,
                allowOverride = false,
                definition = {
                    val constructors: Array<Constructor<*>> = SmsVerificationHandlerImpl::class.java.constructors
                    val constructor: Constructor<*>? = constructors.firstOrNull()
                    if (constructor == null) {
                        // Class.constructors lists only public constructors, so this is reached
                        // when the implementation class has none.
                        throw IllegalStateException("No constructor found for class '" + SmsVerificationHandlerImpl::class.java + '\'');
                    }
                    constructor.newInstance(
                         *constructor.parameterTypes.map({ moduleDefinition.getForClass(clazz = it) }).toTypedArray()
                    ) as SmsVerificationHandlerImpl
                }
            )
        )
        // Built by the same reflective steps as the SMS handler and exposed only under the
        // NotificationsInteractor type.
        moduleDefinition.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = NotificationsInteractor::class,
                kind = Kind.Single,
                isEager = false,
                allowOverride = false,
                definition = {
                    val constructors: Array<Constructor<*>> = NotificationsInteractorImpl::class.java.constructors
                    val constructor: Constructor<*>? = constructors.firstOrNull()
                    if (constructor == null) {
                        throw IllegalStateException("No constructor found for class '" + NotificationsInteractorImpl::class.java + '\'');
                    }
                    constructor.newInstance(
                         *constructor.parameterTypes.map({ moduleDefinition.getForClass(clazz = it) }).toTypedArray()
                    ) as NotificationsInteractorImpl
                }
            )
        )
        // Built by the same reflective steps and exposed under RemoteErrorInteractor. An exception
        // thrown inside the constructor surfaces wrapped in InvocationTargetException.
        moduleDefinition.definitions.add(
            BeanDefinition(
                name = "",
                primaryType = RemoteErrorInteractor::class,
                kind = Kind.Single,
                isEager = false,
                allowOverride = false,
                definition = {
                    val constructors: Array<Constructor<*>> = RemoteErrorInteractorImpl::class.java.constructors
                    val constructor: Constructor<*>? = constructors.firstOrNull()
                    if (constructor == null) {
                        throw IllegalStateException("No constructor found for class '" + RemoteErrorInteractorImpl::class.java + '\'');
                    }
                    constructor.newInstance(
                         *constructor.parameterTypes.map({ moduleDefinition.getForClass(clazz = it) }).toTypedArray()
                    ) as RemoteErrorInteractorImpl
                }
            )
        )
    }

    /**
     * Only delegates to registerInteractors, so the definitions are added each time the module
     * body is run.
     */
    operator override fun invoke(moduleDefinition: ModuleDefinition) {
        registerInteractors(moduleDefinition)
    }
}
