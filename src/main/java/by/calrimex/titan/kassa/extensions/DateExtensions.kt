package by.calrimex.titan.kassa.extensions

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date and time as the fiscal service writes them, e.g. 2025-03-31T13:09:00.
 */
val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
