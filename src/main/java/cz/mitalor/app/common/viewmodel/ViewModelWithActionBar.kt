/*
 * Lets a view model handle the action bar's back button click.
 */
package cz.mitalor.app.common.viewmodel

interface ViewModelWithActionBar {
    fun onBackButtonClick()
}
