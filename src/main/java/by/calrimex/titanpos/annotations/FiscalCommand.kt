/*
 * Runtime property marker for commands RequestManager routes through the fiscal client.
 */
package by.calrimex.titanpos.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class FiscalCommand()
