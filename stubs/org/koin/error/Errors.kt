// Stand-in for Koin 1.0.x (dependency injection, not served by any registry here): the failures
// of loading definitions and resolving instances.
package org.koin.error

/** No definition has the requested type (and name). */
class NoBeanDefFoundException(msg: String) : RuntimeException(msg)

/** Several definitions match, or a definition needs itself while it is being built. */
class DependencyResolutionException(msg: String) : RuntimeException(msg)

/** Matching definitions exist, but none on the path of the definition being built or above it. */
class NotVisibleException(msg: String) : RuntimeException(msg)

/** A second definition with the same name, type and path, without override. */
class BeanOverrideException(msg: String) : RuntimeException(msg)
