/*
 * Runtime property marker for commands that get printed, carrying the document's title and type.
 */
package by.calrimex.titanpos.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrintableCommand(
    val docName: String = "",
    val docType: DocumentType = DocumentType.NOT_PAYMENT_DOCUMENT,
)
