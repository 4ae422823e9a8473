/*
 * Turns a barcode byte into a one-character string, using its numeric value as the character code.
 */
package by.calrimex.titan.kassa.models

internal object BarcodeByteToChar : (Byte) -> CharSequence {

    override fun invoke(it: Byte): CharSequence = it.toInt().toChar().toString()
}
