package by.calrimex.titanpos.extensions

import java.text.SimpleDateFormat
import java.util.Locale

// The fiscal service's date form ("2025-03-31T13:09:00"), read from date, shift_open_date and shift_close_date
val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)

// The printed date form
val RUP = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT)
