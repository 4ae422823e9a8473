/*
 * Declares a screen model with no members beyond what AbstractModel provides.
 */
package by.calrimex.titan.kassa.models

class EmptyScreenModel : AbstractModel()
