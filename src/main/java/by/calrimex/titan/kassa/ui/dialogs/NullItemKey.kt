/*
 * Key function that returns null for every item it receives.
 */
package by.calrimex.titan.kassa.ui.dialogs

private val NullItemKey: (Any?) -> Any? = {
    null
}
