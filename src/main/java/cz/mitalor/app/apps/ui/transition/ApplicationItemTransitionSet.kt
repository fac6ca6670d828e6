/*
 * Animates shared views between two screens by running three platform transitions together:
 * ChangeBounds for position and size, ChangeTransform for scale, rotation and translation, and
 * ChangeImageTransform for the image matrix.
 */
package cz.mitalor.app.apps.ui.transition

import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionSet

/**
 * Moves and resizes the shared icon, name and author views (see
 * [ApplicationItemSharedElementTransition]) between the list row and the detail screen.
 */
class ApplicationItemTransitionSet : TransitionSet() {

    init {
        setOrdering(ORDERING_TOGETHER)
        addTransition(ChangeBounds())
        addTransition(ChangeTransform())
        addTransition(ChangeImageTransform())
    }
}
