// Stand-in for Koin 1.0.x (dependency injection, not served by any registry here): where the
// container reports module loading (info), resolutions (debug) and failures (err).
package org.koin.log

interface Logger {
    fun debug(msg: String)
    fun info(msg: String)
    fun err(msg: String)
}
