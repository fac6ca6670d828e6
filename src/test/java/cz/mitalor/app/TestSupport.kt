/*
 * Starts the server on first access only; later reads reuse the same server.
 */
package cz.mitalor.app

import server.ApiServer

/** Shared by the tests: the API replacement server, started once and pointed at by "api.baseUrl". */
object TestSupport {
    val server: ApiServer by lazy {
        ApiServer.start(0).also { System.setProperty("api.baseUrl", it.url()) }
    }
}
