/*
 * Sends JSON command requests to an external fiscal service app and turns its reply into a uniform
 * response object built by ResponseBuilder. makeRequest passes the serialized request as the
 * selection string of a content provider query. It reads one row with "response" and "description"
 * columns from the result. Some commands are checked before the query is sent. For update_crl and
 * open_shift this means recursive device_info or shift_info requests, and for sale it means
 * validateCheck, which checks the document's lines and totals. After a successful auth, follow-up
 * requests run whose results are ignored. installed caches whether the service package is present.
 */
package by.calrimex.titanpos.domain

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log

import by.calrimex.titanpos.extensions.command
import by.calrimex.titanpos.extensions.isStringValid
import by.calrimex.titanpos.extensions.isSumValid
import by.calrimex.titanpos.extensions.optQuantity
import by.calrimex.titanpos.extensions.optSum
import by.calrimex.titanpos.extensions.params
import by.calrimex.titanpos.extensions.roundMoney
import by.calrimex.titanpos.extensions.roundQuantity

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object FiscalManager {
	private const val PACKAGE_NAME = "by.calrimex.titan.fiscalservice"
	private const val FC_URI = "content://$PACKAGE_NAME"

	/**
	 * Null until the first installed call. After that it holds the result for the life of the
	 * process, so a later install or removal of the service is not seen.
	 */
	private var _installed: Boolean? = null

	/**
	 * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false.
	 * API 33 and later use the PackageInfoFlags overload, and older versions use the deprecated
	 * int-flags overload.
	 */
	private fun packageInstalled(context: Context): Boolean {
		return try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.packageManager.getPackageInfo(
					PACKAGE_NAME,
					PackageManager.PackageInfoFlags.of(0)
				)
			} else {
				@Suppress("DEPRECATION")
				context.packageManager.getPackageInfo(PACKAGE_NAME, 0)
			}
			true
		} catch(e: PackageManager.NameNotFoundException) {
			false
		}
	}

	fun installed(context: Context): Boolean {
		if(_installed == null)
			_installed = packageInstalled(context)

		return _installed!!
	}

	/**
	 * Checks run first, and a failing check returns its error without contacting the service.
	 * Pre-requests go through this same method, so they are logged, queried and mapped the same
	 * way.
	 */
	suspend fun makeRequest(context: Context, request: JSONObject): JSONObject {
		Log.d("TitanPosMobileLib", "Fiscal Request: $request")
		when(val command = request.command) {
			"update_crl" -> {
				// check_device defaults to true. Any non-zero status from device_info is returned
				// unchanged, and update_crl is then never sent.
				if(request.params.optBoolean("check_device", true)) {
					val tmpResponse = makeRequest(context, Request.createRequest("device_info"))

					if(tmpResponse.getInt("status") != 0)
						return tmpResponse
				}
			}
			"auth" -> {
				if(!request.params.isStringValid("pin"))
					return ResponseBuilder.badRequest("Не указан PIN")
			}
			"sale" -> {
				validateCheck(request.params)?.let {
					return it
				}
			}
			"open_shift" -> {
				if(!request.params.isStringValid("cashier"))
					return ResponseBuilder.badRequest("Не указан кассир")

				// The shift is queried first. If data.shift_is_opened is missing, the shift is
				// treated as closed.
				val tmpResponse = makeRequest(context, Request.createRequest("shift_info"))

				if(tmpResponse.getInt("status") != 0)
					return tmpResponse

				if(tmpResponse.getJSONObject("data").optBoolean("shift_is_opened", false))
					return ResponseBuilder.badRequest("Смена уже открыта")
			}
			"issuing_cash", "withdraw", "deposit" -> {
				if(!request.params.isSumValid("sum"))
					return ResponseBuilder.badRequest("Неверно задана сумма")
			}
		}

		// The query runs on the IO dispatcher. It passes no projection, and the whole request JSON
		// travels as the selection argument.
		val cursor = withContext(Dispatchers.IO) {
			context.contentResolver.query(
				Uri.parse(FC_URI),
				null,
				request.toString(),
				null,
				null
			)
		}

		if(cursor == null)
			return ResponseBuilder.fiscalClientBadAnswer("Titan Fiscal Service не отвечает")

		// Only the first row is read. A cursor with no rows counts as an empty answer.
		if(!cursor.moveToFirst()) {
			cursor.close()
			return ResponseBuilder.fiscalClientBadAnswer("Titan Fiscal Service вернул пустой ответ")
		}

		Log.d("TitanPosMobileLib", "Cursor column count: ${cursor.columnCount}")
		Log.d("TitanPosMobileLib", "Cursor column names: ${cursor.columnNames.joinToString()}")

		// getColumnIndex returns -1 for a missing column, and either column missing rejects the
		// answer.
		val respColIndex = cursor.getColumnIndex("response")
		val descrColIndex = cursor.getColumnIndex("description")

		if(respColIndex == -1 || descrColIndex == -1) {
			cursor.close()
			return ResponseBuilder.fiscalClientBadAnswer("Titan Fiscal Service вернул некорректный ответ")
		}

		val responseCode = cursor.getInt(respColIndex)
		@Suppress("LocalVariableName") val description = cursor.getString(descrColIndex)
		Log.d("TitanPosMobileLib", "Response code: $responseCode, description: $description")

		cursor.close()

		// The order of these checks matters: 2, 2000 and 1 are exact matches, and any code from
		// 3000 up is passed on with its value. For example, 3005 becomes a blocked-by-reason
		// response. Every other non-zero code, such as 5 or 2500, falls through to a bad answer.
		if(responseCode == ERROR_RESPONSE)
			return ResponseBuilder.fiscalClientError(description)

		if(responseCode == BLOCKED_BY_OPERATOR)
			return ResponseBuilder.fiscalBlockedByOperator(description)

		if(responseCode == ABORTED_RESPONSE)
			return ResponseBuilder.fiscalClientAborted()

		if(responseCode >= BLOCKED_BY_REASON)
			return ResponseBuilder.fiscalBlockedByReason(responseCode, description)

		if(responseCode != OK_RESPONSE)
			return ResponseBuilder.fiscalClientBadAnswer("Titan Fiscal Service вернул некорректный ответ")

		// On success the description must hold a JSON object, which becomes the response data.
		val respData = try {
			JSONObject(description)
		} catch(e: JSONException) {
			return ResponseBuilder.fiscalClientBadAnswer("Titan Fiscal Service вернул некорректный ответ")
		}

		// After a successful auth, send_documents and then send_telemetry are awaited in order.
		// send_telemetry gets the auth params. Their responses are discarded, so auth succeeds
		// even if they fail.
		when(request.command) {
			"auth" -> {
				makeRequest(context, Request.createRequest("send_documents"))
				makeRequest(context, Request.createRequest("send_telemetry", request.params))
			}
		}

		return ResponseBuilder.successWithData(respData)
	}

	@Suppress("LocalVariableName")
	private fun validateCheck(doc: JSONObject): JSONObject? {
		val items = doc.optJSONArray("items")
			?: return ResponseBuilder.badRequest("Не указаны товары")

		var sum = BigDecimal(0.0).roundMoney()

		items.length().let {
			for(i in 0..<it) {
				val line = i + 1
				val item = items.optJSONObject(i)
					?: return ResponseBuilder.badRequest("Строка $line: неверно задан товар")

				// optInt gives 0 for a missing section, so an item without a section passes.
				if(item.optInt("section") !in 0..255)
					return ResponseBuilder.badRequest("Строка $line: номер секции должен быть в диапазоне от 0 до 255")

				// A missing mark_codes array is treated as empty, which means an unmarked item.
				val markCodes = item.optJSONArray("mark_codes") ?: JSONArray()

				if(markCodes.length() > 2)
					return ResponseBuilder.badRequest("Строка $line: передано слишком много кодов маркировки")

				for(j in 0..<markCodes.length()) {
					if(markCodes[j] !is String)
						return ResponseBuilder.badRequest("Строка $line: коды маркировки должны передаваться в виде массива строк")
				}

				// A marked item must have a quantity of exactly 1 after quantity rounding.
				if(markCodes.length() > 0 && item.optQuantity("quantity").compareTo(BigDecimal(1).roundQuantity()) != 0)
					return ResponseBuilder.badRequest("Строка $line: количество товара должно быть равно 1 для маркированного товара")

				if(markCodes.length() > 0) {
					@Suppress("LocalVariableName")
					val fmc = markCodes[0] as String
					if(fmc.isEmpty() || fmc.length > 256)
						return ResponseBuilder.badRequest("Строка $line: длина первого кода маркировки должна быть от 1 до 256 символов")

					if(markCodes.length() == 2) {
						@Suppress("LocalVariableName")
						val smc = markCodes[1] as String
						if(smc.isEmpty() || smc.length > 64)
							return ResponseBuilder.badRequest("Строка $line: длина второго кода маркировки должна быть от 1 до 64 символов")
					}
				}

				@Suppress("LocalVariableName")
				val barcode = item.optString("barcode", "")
				if(barcode.length > 14)
					return ResponseBuilder.badRequest("Строка $line: штрихкод должен быть не длиннее 14 символов")

				@Suppress("LocalVariableName")
				val fl_mark = if(markCodes.length() == 0 && barcode.length < 14) {
					0
				} else if(markCodes.length() == 0) {
					16
				} else if(markCodes.length() == 1) {
					20
				} else {
					28
				}

				@Suppress("LocalVariableName")
				val barcode_numeric = barcode.all { it.isDigit() }

				// all() is true for an empty string, so an unmarked item may have no barcode. It
				// may also use the literal "service" or "certificate". Every other case needs a
				// non-empty, digits-only barcode.
				if(fl_mark == 0) {
					if(!barcode_numeric && !(barcode == "service" || barcode == "certificate"))
						return ResponseBuilder.badRequest("Строка $line: Неверно задан штрихкод")
				} else if(barcode.isEmpty() || !barcode_numeric) {
					return ResponseBuilder.badRequest("Строка $line: Не задан штрихкод для маркированного товара")
				}

				if(item.optString("name", "").run { isEmpty() || isBlank() })
					return ResponseBuilder.badRequest("Строка $line: Отсутствует наименование товара")

				@Suppress("LocalVariableName")
				val _price = item.optSum("price")

				@Suppress("LocalVariableName")
				val _quantity = item.optQuantity("quantity")

				@Suppress("LocalVariableName")
				val _sum = item.optSum("sum")

				// Line cost must match after money rounding. For example, price 2.50 times
				// quantity 3 must give sum 7.50.
				if((_price * _quantity).roundMoney().compareTo(_sum) != 0)
					return ResponseBuilder.badRequest("Строка $line: Неверно задана стоимость товара")

				@Suppress("LocalVariableName")
				val _discount_sum = item.optSum("discount_sum")

				@Suppress("LocalVariableName")
				val _markup_sum = item.optSum("markup_sum")

				@Suppress("LocalVariableName")
				val _total_sum = (_sum + _markup_sum - _discount_sum).roundMoney()

				if(_total_sum.compareTo(item.optSum("total_sum")) != 0)
					return ResponseBuilder.badRequest("Строка $line: Неверно задана итоговая стоимость товара")

				sum = (sum + _total_sum).roundMoney()
			}
		}

		// Before document-level discount and markup, the document sum must equal the sum of the
		// line totals.
		if(doc.optSum("sum").compareTo(sum) != 0)
			return ResponseBuilder.badRequest("Итоговая сумма по товарам не совпадает с суммой по строкам")

		@Suppress("LocalVariableName")
		val _discount_sum = doc.optSum("discount_sum")

		@Suppress("LocalVariableName")
		val _markup_sum = doc.optSum("markup_sum")

		sum = (sum + _markup_sum - _discount_sum).roundMoney()

		if(doc.optSum("total_sum").compareTo(sum) != 0)
			return ResponseBuilder.badRequest("Сумма к оплате не совпадает с итоговой суммой по товарам с учетом дополнительных скидок и наценок")

		@Suppress("LocalVariableName")
		val _total_cashless_sum = doc.optSum("total_cashless_sum")

		@Suppress("LocalVariableName")
		val _total_cash_sum = doc.optSum("total_cash_sum")

		val _total_sum = (_total_cashless_sum + _total_cash_sum).roundMoney()

		// Cash plus cashless payments must cover exactly the amount payable.
		if(sum != _total_sum)
			return ResponseBuilder.badRequest("Неверно распределены суммы оплат")

		// Other payments are a part of the cashless amount, so they cannot exceed it.
		if(doc.optSum("total_cashless_sum") < doc.optSum("total_other_sum"))
			return ResponseBuilder.badRequest("Сумма прочих оплат не может быть больше всей суммы безналичных оплат")

		return null
	}

	/**
	 * Result codes in the service's response column. 0 means success, and 1 and 2 are mapped to
	 * aborted and error respectively. 2000 means blocked by the operator, and every code from 3000
	 * upward means blocked for a reason.
	 */
	@Suppress("SpellCheckingInspection")
	private const val ABORTED_RESPONSE = 1
	private const val ERROR_RESPONSE = 2
	private const val OK_RESPONSE = 0
	private const val BLOCKED_BY_OPERATOR = 2000
	private const val BLOCKED_BY_REASON = 3000
}
