/*
 * Name of the top-level Firestore collection holding event documents.
 */
package cz.mitalor.app.common.data.repository

const val EVENT_DOCUMENT_NAME = "event"
