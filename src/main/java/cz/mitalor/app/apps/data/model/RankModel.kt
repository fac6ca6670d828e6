/*
 * Three vote ranks, each carrying its place number from 1 to 3.
 */
package cz.mitalor.app.apps.data.model

enum class RankModel(val number: Int) {
    FIRST(1),
    SECOND(2),
    THIRD(3)
}
