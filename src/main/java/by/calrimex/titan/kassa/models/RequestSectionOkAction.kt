/*
 * No-argument callback that only refreshes the given check screen's goods list.
 */
package by.calrimex.titan.kassa.models

internal class RequestSectionOkAction(private val model: CheckScreenModel) : () -> Unit {

    override fun invoke() {
        model.updateGoodsList()
    }
}
