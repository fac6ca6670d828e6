/*
 * Name of the Firestore collection holding application documents.
 */
package cz.mitalor.app.common.data.repository

const val APPLICATION_DOCUMENT_NAME = "applications"
