/*
 * Creates a DialogBuilder for any Context; Java calls it through DialogBuilderKt.
 */
@file:JvmName("DialogBuilderKt")

package cz.mitalor.app.common.ui.dialog

import android.content.Context

fun Context.dialogBuilder() = DialogBuilder(this)
