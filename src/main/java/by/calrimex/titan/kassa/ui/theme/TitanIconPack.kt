/*
 * Empty singleton that serves as the receiver for icon-pack extension properties such as allIcons.
 */
package by.calrimex.titan.kassa.ui.theme

object TitanIconPack
