/*
 * Subcollection name under event and error documents holding per-user records.
 */
package cz.mitalor.app.common.data.repository

const val USERS_COLLECTION_NAME = "users"
