/*
 * Names and collects the icon, name and author views of an application item for shared-element
 * transitions. setTransitionNames tags each view with a name that includes the app id.
 * getSharedElements reads those names back as a view-to-name map for navigation, so it relies on
 * the names having been set first.
 */
package cz.mitalor.app.apps.ui.transition

import android.view.View

import androidx.annotation.IdRes

import cz.mitalor.app.R

object ApplicationItemSharedElementTransition {

    fun setTransitionNames(
        appId: String,
        view: View,
        @IdRes iconViewId: Int = R.id.iv_icon,
        @IdRes nameViewId: Int = R.id.app_name,
        @IdRes authorViewId: Int = R.id.app_author
    ) {
        // For an app id of "42", the icon gets "app_icon_42", the name gets "app_name_42" and the
        // author gets "app_author_42".
        view.findViewById<View>(iconViewId).transitionName = "app_icon_$appId"
        view.findViewById<View>(nameViewId).transitionName = "app_name_$appId"
        view.findViewById<View>(authorViewId).transitionName = "app_author_$appId"
    }

    fun getSharedElements(
        view: View,
        @IdRes iconViewId: Int = R.id.iv_icon,
        @IdRes nameViewId: Int = R.id.app_name,
        @IdRes authorViewId: Int = R.id.app_author
    ): Map<View, String> {
        val icon = view.findViewById<View>(iconViewId)
        val name = view.findViewById<View>(nameViewId)
        val author = view.findViewById<View>(authorViewId)
        return mapOf(
            icon to icon.transitionName,
            name to name.transitionName,
            author to author.transitionName
        )
    }
}
