/*
 * Name of the top-level Firestore collection receiving error reports.
 */
package cz.mitalor.app.common.data.repository

const val ERRORS_DOCUMENT_NAME = "errors"
