/*
 * View model for the start activity, adding no members of its own.
 */
package cz.mitalor.app.common.viewmodel

import cz.mitalor.base.viewmodel.LifecycleViewModel

class StartActivityViewModel : LifecycleViewModel()
