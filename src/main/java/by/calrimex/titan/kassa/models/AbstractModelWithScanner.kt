/*
 * Adds to the base model a hook that subclasses must implement to handle scanned data, which may
 * be null.
 */
package by.calrimex.titan.kassa.models

abstract class AbstractModelWithScanner : AbstractModel() {

    abstract fun onScanData(data: String?)
}
