/*
 * Build flavor name, looked up to pick the environment's config document.
 */
package cz.mitalor.app.common.data.repository

const val APP_CONFIG_DOCUMENT_NAME = cz.mitalor.app.BuildConfig.FLAVOR
