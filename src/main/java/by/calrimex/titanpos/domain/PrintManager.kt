/*
 * Builds a print template, which is a list of text lines with inline tags such as {{C}} and {{R}},
 * from a fiscal command and its result. It hands that template to a separate print package by
 * launching its activity, then reports whether printing succeeded through the caller's handlers.
 * printDocument merges the fiscal response data into the request params. For e-documents it also
 * resolves a receipt URL from the device zone. It then picks a layout from the command's
 * PrintableCommand annotation and joins the lines returned by the private builders, which only
 * read the params JSON. The object keeps two pieces of state: a cached install check and the most
 * recently registered broadcast receiver.
 */
package by.calrimex.titanpos.domain

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import by.calrimex.titanpos.TitanPosMobile
import by.calrimex.titanpos.annotations.DocumentType
import by.calrimex.titanpos.annotations.PrintableCommand
import by.calrimex.titanpos.extensions.RUP
import by.calrimex.titanpos.extensions.formatMoney
import by.calrimex.titanpos.extensions.formatQuantity
import by.calrimex.titanpos.extensions.getCommand
import by.calrimex.titanpos.extensions.getParams
import by.calrimex.titanpos.extensions.isEDocument
import by.calrimex.titanpos.extensions.optQuantity
import by.calrimex.titanpos.extensions.optSum
import by.calrimex.titanpos.extensions.roundMoney
import by.calrimex.titanpos.extensions.sdf

import java.math.BigDecimal
import java.util.Date
import java.util.Locale

import kotlin.reflect.full.companionObject
import kotlin.reflect.full.memberProperties

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

object PrintManager {
    /**
     * The same package name is used for the install check and the launch intent, and it prefixes
     * the broadcast action that reports the print result.
     */
    private const val PACKAGE_NAME = "by.calrimex.titan.PrintManager"
    /**
     * Null means the package has not been checked yet. After the first check the answer is kept
     * for the life of the process, so a later install or uninstall is not seen.
     */
    private var _installed: Boolean? = null
    /**
     * Replaced on every printDocument call, so it only ever holds the latest receiver. Each
     * receiver unregisters itself when its broadcast arrives.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    /**
     * Presence is detected only through the exception: getPackageInfo either returns or throws
     * NameNotFoundException, and its result is ignored. API 33 and above use the PackageInfoFlags
     * overload, older versions the int-flag overload.
     */
    private fun packageInstalled(context: Context): Boolean {
        var installed = true
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    PACKAGE_NAME,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                context.packageManager.getPackageInfo(
                    PACKAGE_NAME,
                    0
                )
            }
        } catch (_: PackageManager.NameNotFoundException) {
            installed = false
        }
        return installed
    }

    /**
     * The first caller's context decides the cached answer. Later calls return that answer without
     * querying PackageManager again.
     */
    fun installed(context: Context): Boolean {
        if (_installed == null)
            _installed = packageInstalled(context)
        return _installed!!
    }

    // Reads the @PrintableCommand annotation of the matching CMD_<COMMAND> constant in Request's companion
    private fun getMetadata(cmd: String): PrintableCommand {
        // Example: "x_report" looks up CMD_X_REPORT. Locale.ROOT keeps upper-casing independent of
        // the device language. The call throws if Request has no companion object, if no property
        // matches, or if the property lacks the annotation.
        return Request::class.companionObject!!.memberProperties.first { it.name == "CMD_${cmd.uppercase(Locale.ROOT)}" }.annotations.first{it.annotationClass == PrintableCommand::class} as PrintableCommand
    }

    /**
     * The print outcome is not returned. It is written into fiscalResponse as "printed", and
     * fiscalResponse is passed to handlers.onRequestFinished, either right away on the early-exit
     * paths or later from the broadcast receiver. The print package must be installed, because the
     * launch intent is dereferenced with !!.
     */
    suspend fun printDocument(context: Context, request: JSONObject, fiscalResponse: JSONObject, handlers: TitanPosMobile.Handlers) {
        var cmd = request.getCommand()
        var params = request.getParams()
        // Keys from the fiscal response's data object overwrite request params with the same name.
        // For example, a "number" or "uid" returned by the fiscal side replaces any value the
        // request carried.
        fiscalResponse.optJSONObject("data")?.let {
            for(key in it.keys()) {
                params.put(key, it.get(key))
            }
        }
        // The e-document flag only matters for sale and refund. Any other command prints its usual
        // paper layout even when the request is marked as an e-document.
        val isEDocument = request.isEDocument() && (cmd == "sale" || cmd == "refund")

        Log.d("TitanPosMobileLib", "*** Print Document ***")
        Log.d("TitanPosMobileLib", "Incoming Request: $request")
        Log.d("TitanPosMobileLib", "Incoming Command: $cmd")
        Log.d("TitanPosMobileLib", "Incoming Params: ${request.getParams()}")
        Log.d("TitanPosMobileLib", "Fiscal Response: $fiscalResponse")
        Log.d("TitanPosMobileLib", "Is e-document: $isEDocument")

        if (isEDocument) {
            val deviceInfoResp = FiscalManager.makeRequest(
                context,
                Request.createRequest("device_info")
            )
            // A missing status defaults to -1, so it counts as a failure just like any non-zero
            // status.
            if (deviceInfoResp.optInt("status", -1) != 0) {
                fiscalResponse.put(
                    "printed",
                    false
                )
                Log.e("TitanPosMobileLib", "Failed to get device info")
                // Failure path: printed=false is recorded, the handler runs in a GlobalScope IO
                // coroutine so it is not tied to the caller's scope, and the method returns
                // without starting the print package.
                GlobalScope.launch(Dispatchers.IO) {
                    handlers.onRequestFinished(
                        request,
                        fiscalResponse
                    )
                }
                return
            }
            // If the response has no data object the result is null, and isNullOrEmpty sends that
            // to the same failure path as an empty zone.
            val zone = deviceInfoResp.optJSONObject("data")?.optString("zone", "")
            if(zone.isNullOrEmpty()) {
                fiscalResponse.put(
                    "printed",
                    false
                )
                Log.e("TitanPosMobileLib", "Failed to get zone")
                GlobalScope.launch(Dispatchers.IO) {
                    handlers.onRequestFinished(
                        request,
                        fiscalResponse
                    )
                }
                return
            }
            // Only the three known zones map to a subdomain. Any other value leaves domain empty
            // and fails below as an invalid zone.
            val domain = when (zone) {
                "dev" -> "mch-dev"
                "test" -> "mch-test"
                "prod" -> "mch"
                else -> ""
            }
            if(domain.isEmpty()) {
                fiscalResponse.put(
                    "printed",
                    false
                )
                Log.e("TitanPosMobileLib", "Invalid zone")
                GlobalScope.launch(Dispatchers.IO) {
                    handlers.onRequestFinished(
                        request,
                        fiscalResponse
                    )
                }
                return
            }
            // The uid is appended as the last path segment. A missing uid still produces a URL,
            // one that ends in a slash.
            params.put("url", "https://${domain}.receipts.example/${params.optString("uid", "")}")
        }

        // For tape, the header fields are copied from the first item's params and overwrite any
        // top-level values. An item lacking a field writes an empty string. When there is no first
        // object, params are left untouched.
        if (cmd == "tape") {
            var items = params.optJSONArray("items")
            var firstJO = items?.optJSONObject(0)
            if(firstJO != null) {
                params.put("organisation_name", firstJO!!.getParams().optString("organisation_name", ""))
                params.put("object_info", firstJO!!.getParams().optString("object_info", ""))
                params.put("object_address", firstJO!!.getParams().optString("object_address", ""))
                params.put("organisation_unp", firstJO!!.getParams().optString("organisation_unp", ""))
                params.put("cash_register_id", firstJO!!.getParams().optString("cash_register_id", ""))
            }
        }

        Log.d("TitanPosMobileLib", "Data: $params")

        var document = ArrayList<String>()
        // Throws if the command has no annotated CMD_ constant, so unknown commands fail here
        // before any receiver is registered.
        val metadata = getMetadata(cmd)
        // TEXT documents use the caller's "body" strings as they are. The structured builders
        // below are skipped entirely.
        if(metadata.docType == DocumentType.TEXT) {
            params.optJSONArray("body")?.let {
                for (i in 0 until it.length()) {
                    document.add(it.getString(i))
                }
            }
            // A missing or empty body ends with printed=false and the print package is never
            // launched.
            if(document.isEmpty()) {
                fiscalResponse.put(
                    "printed",
                    false
                )
                Log.e("TitanPosMobileLib", "Failed to get body")
                GlobalScope.launch(Dispatchers.IO) {
                    handlers.onRequestFinished(
                        request,
                        fiscalResponse
                    )
                }
                return
            }
            // The banner is inserted at index 0 after the emptiness check, so it never makes up a
            // document by itself.
            document.add(0, "{{C}}НЕ ЯВЛЯЕТСЯ ПЛАТЕЖНЫМ ДОКУМЕНТОМ")
        } else {
            // Structured layout order: name, address, optional extra object lines, separator,
            // registration numbers, title and number, then the command-specific part.
            document.addAll(organizationName(params))
            document.addAll(organizationAddress(params))
            // The extra object_info lines (after the first) appear only on paper sales and on
            // REPORT documents.
            if ((cmd == "sale" && !isEDocument) || metadata.docType == DocumentType.REPORT)
                document.addAll(organizationInfo(params))
            document.add("{{S}}*")
            document.addAll(registrationInfo(params))
            document.addAll(documentNameAndNumber(params, metadata))
            // A tape prints each item as a full sub-document. Items whose command
            // RequestManager.isPrintCommand rejects are skipped.
            if (cmd == "tape") {
                document.add("{{S}}-")
                var items = params.optJSONArray("items")
                if (items != null) {
                    for (i in 0 until items.length()) {
                        val jo = items.getJSONObject(i)
                        if (jo != null) {
                            val itemCmd = jo.getCommand()
                            val itemParams = jo.getParams()
                            if (RequestManager.isPrintCommand(itemCmd)) {
                                document.addAll(
                                    documentNameAndNumber(
                                        itemParams,
                                        getMetadata(itemCmd)
                                    )
                                )
                                document.addAll(documentBody(itemCmd, itemParams))
                                // The footer receives the outer command "tape", not itemCmd, so
                                // the close_shift date rule in documentFooter never applies to
                                // tape items and their dates are always printed.
                                document.addAll(documentFooter(cmd, itemParams))
                                document.add("{{S}}-")
                            }
                        }
                    }
                }
                document.add("{{C}}КОНТРОЛЬНАЯ ЛЕНТА ВЫВЕДЕНА")
                // Stamps the moment the tape was built, formatted with RUP, rather than any date
                // taken from the items.
                document.add("{{C}}${RUP.format(Date())}")
                document.add("{{S}}-")
            } else if(isEDocument) {
                val url = params.optString("url", "")
                if(url.isNotEmpty()) {
                    document.add("{{C}}${url}")
                    document.add("{{QR250}}${params.optString("url", "")}")
                }
            } else {
                // A regular paper document ends with its uid as a QR code, or with a centred dash
                // line when there is no uid.
                document.addAll(documentBody(cmd, params))
                document.addAll(documentFooter(cmd, params))
                val uid = params.optString("uid", "")
                if (uid.isNotEmpty())
                    document.add("{{QR200}}$uid")
                else
                    document.add("{{C}}-")
            }
        }

        Log.d("TitanPosMobileLib", "Print template:\n${document.joinToString("\n")}")

        // One-shot receiver: it unregisters on its first broadcast and treats a missing intent or
        // extra as not printed. It is registered before startActivity so a quick reply from the
        // print package cannot be missed.
        broadcastReceiver = object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                context?.unregisterReceiver(this)
                val printed = intent?.getBooleanExtra("printed", false) ?: false
                fiscalResponse.put("printed", printed)
                GlobalScope.launch(Dispatchers.IO) {
                    handlers.onRequestFinished(request, fiscalResponse)
                }
            }
        }
        context.registerReceiver(
            broadcastReceiver,
            IntentFilter("by.calrimex.titan.PrintManager.PRINTED")
        )

        // Returns null when the package is not installed or has no launcher activity. The !! below
        // then throws and no handler is called.
        val intent = context.packageManager.getLaunchIntentForPackage(PACKAGE_NAME)

        // The list is copied into a new ArrayList, which is the type the string-array-list extra
        // accepts.
        intent!!.putStringArrayListExtra("document", ArrayList(document))

        // Structured paper documents other than tape and x_report are always sent with
        // print_on_screen=false. TEXT documents, tape, x_report and e-documents use the request's
        // flag, which defaults to false.
        if (getMetadata(cmd).docType != DocumentType.TEXT && cmd != "tape" && cmd != "x_report" && !isEDocument)
            intent!!.putExtra("print_on_screen", false)
        else
            intent!!.putExtra("print_on_screen", request.optBoolean("print_on_screen", false))

        context.startActivity(intent)
    }

    /**
     * Prints the organisation name and only the first line of object_info. organizationInfo prints
     * the remaining lines, so "A\nB\nC" is split into A here and B, C there.
     */
    private fun organizationName(params: JSONObject): List<String> {
        var result = ArrayList<String>()
        val name = params.optString("organisation_name", "")
        if(name.isNotEmpty()) {
            result.add("{{C}}${name}")
        }
        val info = params.optString("object_info", "")
        if(info.isNotEmpty()) {
            val info = info.split("\n")
            result.add("{{C}}${info.first()}")
        }
        return result
    }

    /**
     * A single centred line, or nothing when the address is empty.
     */
    private fun organizationAddress(params: JSONObject): List<String> {
        var result = ArrayList<String>()
        val address = params.optString("object_address", "")
        if(address.isNotEmpty()) {
            result.add("{{C}}${address}")
        }
        return result
    }

    /**
     * Starts at index 1 to skip the line already printed by organizationName. A one-line
     * object_info produces nothing here.
     */
    private fun organizationInfo(params: JSONObject): List<String> {
        var result = ArrayList<String>()
        val info = params.optString("object_info", "")
        if(info.isNotEmpty()) {
            val info = info.split("\n")
            for(i in 1 until info.size) {
                result.add("{{C}}${info[i]}")
            }
        }
        return result
    }

    /**
     * Each number gets its own line when present. When both are present a third, combined line is
     * added as well, so unp=123 and rn=456 give three lines.
     */
    private fun registrationInfo(params: JSONObject): List<String> {
        var result = ArrayList<String>()
        val unp = params.optString("organisation_unp", "")
        if(unp.isNotEmpty()) {
            result.add("{{NT}}УНП{{R}}${unp}")
        }
        val rn = params.optString("cash_register_id", "")
        if(rn.isNotEmpty()) {
            result.add("{{NT}}РН СККО{{R}}${rn}")
        }
        if(unp.isNotEmpty() && rn.isNotEmpty()) {
            result.add("{{WT}}УНП ${unp}{{R}}РН СККО ${rn}")
        }

        return result
    }

    /**
     * The banner line is added only for NOT_PAYMENT_DOCUMENT types. The number is labelled as a
     * shift number for REPORT documents and as a document number for everything else.
     */
    private fun documentNameAndNumber(params: JSONObject, metadata: PrintableCommand): List<String> {
        var result = ArrayList<String>()
        if (metadata.docType == DocumentType.NOT_PAYMENT_DOCUMENT) {
            result.add("{{C}}НЕ ЯВЛЯЕТСЯ ПЛАТЕЖНЫМ ДОКУМЕНТОМ")
        }
        if (metadata.docName.isNotEmpty()) {
            result.add("{{C}}${metadata.docName}")
        }
        params.optString("number", "").let {
            if(it.isNotEmpty()) {
                if(metadata.docType == DocumentType.REPORT)
                    result.add("{{C}}N смены ${it}")
                else
                    result.add("{{C}}N док. ${it}")
            }
        }
        return result
    }

    /**
     * Dispatches on the command name. Commands that match no branch return an empty body.
     */
    private fun documentBody(cmd: String, params: JSONObject): List<String> {
        var result = ArrayList<String>()
        val isDeposit = cmd == "deposit" || cmd == "issuing_cash"
        val isWithdraw = cmd == "withdraw" || cmd == "withdraw"
        if (isDeposit || isWithdraw) {
            result.add("Сумма{{R}}${params.optSum("sum").formatMoney()}")
        } else if (cmd == "sale" || cmd == "sale_copy" || cmd == "refund") {
            result.addAll(saleBody(params, cmd))
        } else if (cmd == "rollback") {
            // Worked example: cash 10, cashless 30, other 12 prints a total of 40, a cashless line
            // of 30, a bank-card line of 18 (cashless minus other) and an "other" line of 12.
            // Lines with zero amounts are omitted.
            result.add("N аннулируемого плат.док-та{{R}}${params.optInt("check_number", 0)}")
            val cash_sum = params.optSum("total_cash_sum")
            val cashless_sum = params.optSum("total_cashless_sum")
            val other_sum = params.optSum("total_other_sum")
            val bank_sum = (cashless_sum - other_sum).roundMoney()
            result.add("Сумма{{R}}${(cash_sum+cashless_sum).formatMoney()}")
            if (cash_sum > BigDecimal.ZERO) {
                result.add("Наличными{{R}}${cash_sum.formatMoney()}")
            }
            if (cashless_sum > BigDecimal.ZERO) {
                result.add("Безналичными{{R}}${(cashless_sum).formatMoney()}")
                if(bank_sum > BigDecimal.ZERO)
                    result.add("  в т.ч. Банк.карты{{R}}${bank_sum}")
                if(other_sum > BigDecimal.ZERO)
                    result.add("  в т.ч. Сертификаты{{R}}${other_sum.formatMoney()}")
            }
        } else if (cmd == "x_report" || cmd == "close_shift") {
            result.addAll(reportBody(params, cmd == "close_shift"))
        }
        return result
    }

    /**
     * Prints the separator, then the cashier, the document date and the uid, each only when
     * non-empty. The date is parsed with sdf and reprinted in RUP format; close_shift skips it
     * because reportBody prints the shift dates.
     */
    private fun documentFooter(cmd: String, params: JSONObject): List<String> {
        var result = ArrayList<String>()
        result.add("{{S}}*")
        params.optString("cashier", "").let {
            if(it.isNotEmpty()) {
                result.add("Кассир{{R}}${it}")
            }
        }
        if(cmd != "close_shift") {
            params.optString("date", "")?.let {
                if (it.isNotEmpty()) {
                    val rd = sdf.parse(it)
                    if (rd != null)
                        result.add("{{C}}${RUP.format(rd)}")
                }
            }
        }
        params.optString("uid", "").let {
            if(it.isNotEmpty()) {
                result.add("{{C}}${it}")
            }
        }
        return result
    }

    /**
     * Prints per-item lines, then the receipt-level adjustments and payment split. Item discounts
     * and markups are added up along the way and combined with the receipt-level amounts.
     */
    private fun saleBody(params: JSONObject, cmd: String): List<String> {
        var result = ArrayList<String>()
        var total_discount = BigDecimal.ZERO.roundMoney()
        var total_markup = BigDecimal.ZERO.roundMoney()
        params.optJSONArray("items")?.let {
            for (i in 0 until it.length()) {
                // Entries that are not JSON objects are skipped. An item with an empty name still
                // prints its price, quantity and sum line.
                val item = it.optJSONObject(i) ?: continue
                var name = item.optString("name", "")
                if(name.isNotEmpty()) {
                    val mark_codes = item.optJSONArray("mark_codes")
                    if(mark_codes != null && mark_codes.length() > 0)
                        name = "[M] ".plus(name)
                    val section = item.optInt("section", 0)
                    if(section > 0)
                        // The section prefix goes on after the mark prefix, so a marked item in
                        // section 2 prints as "Секц. 2. [M] name".
                        name = "Секц. ${section}. ".plus(name)
                    result.add(name)
                }
                var quantity = item.optQuantity("quantity").formatQuantity()
                var price = item.optSum("price").formatMoney()
                var sum = item.optSum("sum").formatMoney()
                result.add("${price} x ${quantity}{{R}}=${sum}")
                var discount = item.optSum("discount_sum")
                if(discount > BigDecimal.ZERO) {
                    total_discount += discount
                    var label: String = item.optString("discount_label", "")
                    if(label.isEmpty()) {
                        label = "Скидка"
                    }
                    // A per-item label from the item overrides the default text. Only positive
                    // amounts are printed or counted.
                    result.add((label)+"{{R}}${(discount).formatMoney()}")
                }
                var markup = item.optSum("markup_sum")
                if(markup > BigDecimal.ZERO) {
                    total_markup += markup
                    var label: String = item.optString("markup_label", "")
                    if(label.isEmpty()) {
                        label = "Наценка"
                    }
                    result.add((label)+"{{R}}${(markup).formatMoney()}")
                }
            }
        }
        result.add("{{S}}*")
        val correction_count = params.optInt("correction_count", 0)
        if(correction_count > 0) {
            result.add("Количество коррекций{{R}}${correction_count}")
            result.add("Сумма коррекций{{R}}${params.optSum("correction_sum").formatMoney()}")
            result.add("{{S}}*")
        }
        var discount_label = params.optString("discount_label", "")
        var discount_sum = params.optSum("discount_sum")
        var markup_label = params.optString("markup_label", "")
        var markup_sum = params.optSum("markup_sum")
        // The subtotal line and its separator appear only when a receipt-level discount or markup
        // is positive.
        if(discount_sum > BigDecimal.ZERO || markup_sum > BigDecimal.ZERO) {
            result.add("ИТОГО{{R}}${params.optSum("sum").formatMoney()}")
            if(discount_sum > BigDecimal.ZERO) {
                result.add((if(discount_label.isEmpty()) "СКИДКА НА ИТОГ" else discount_label)+"{{R}}${discount_sum.formatMoney()}")
            }
            if(markup_sum > BigDecimal.ZERO) {
                result.add((if(markup_label.isEmpty()) "НАДБАВКА НА ИТОГ" else markup_label)+"{{R}}${markup_sum.formatMoney()}")
            }
            result.add("{{S}}*")
        }
        // Only sale and sale_copy use the payment wording; refund gets the return wording.
        result.add("ИТОГО К ${if(cmd == "sale" || cmd == "sale_copy") "ОПЛАТЕ" else "ВОЗВРАТУ"}{{R}}${params.optSum("total_sum").formatMoney()}")
        // Totals combine per-item and receipt-level amounts. For example, item discounts of 1.00
        // and 0.50 plus a receipt discount of 2.00 print a total discount of 3.50.
        total_discount += discount_sum
        total_markup += markup_sum
        if(total_discount > BigDecimal.ZERO) {
            result.add("ИТОГО СКИДКА{{R}}${total_discount.formatMoney()}")
        }
        if(total_markup > BigDecimal.ZERO) {
            result.add("ИТОГО НАДБАВКА{{R}}${total_markup.formatMoney()}")
        }
        val cash_sum = params.optSum("total_cash_sum")
        val cashless_sum = params.optSum("total_cashless_sum")
        val other_sum = params.optSum("total_other_sum")
        val bank_sum = (cashless_sum - other_sum).roundMoney()
        // cash_in_sum is the cash handed over, which can exceed the cash part of the payment
        // (total_cash_sum).
        val cash_in_sum = params.optSum("cash_in_sum")
        if(cash_in_sum > BigDecimal.ZERO) {
            result.add("Наличными{{R}}${cash_in_sum.formatMoney()}")
        }
        if(cashless_sum > BigDecimal.ZERO) {
            result.add("Безналичными{{R}}${(cashless_sum).formatMoney()}")
            if(bank_sum > BigDecimal.ZERO)
                result.add("  в т.ч. Банк.карты{{R}}${bank_sum}")
            if(other_sum > BigDecimal.ZERO)
                result.add("В т.ч. Сертификаты{{R}}${other_sum.formatMoney()}")
        }
        // Change is the cash handed over minus the cash part. For example, 50.00 handed over
        // against 42.30 prints 7.70; nothing is printed when they are equal.
        if(cash_in_sum > cash_sum) {
            result.add("Сдача{{R}}${(cash_in_sum-cash_sum).formatMoney()}")
        }
        return result
    }

    /**
     * Fixed-layout shift report. Missing counts print as 0 and missing sums are printed with the
     * same optSum and formatMoney calls as present ones. The close date appears only when
     * closeShift is true.
     */
    private fun reportBody(params: JSONObject, closeShift: Boolean): List<String> {
        var result = ArrayList<String>()
        params.optString("shift_open_date", "")?.let {
            if (it.isNotEmpty()) {
                val rd = sdf.parse(it)
                if (rd != null)
                    result.add("Смена открыта{{R}}${RUP.format(rd)}")
            }
        }
        if(closeShift) {
            params.optString("shift_close_date", "")?.let {
                if (it.isNotEmpty()) {
                    val rd = sdf.parse(it)
                    if (rd != null)
                        result.add("Смена закрыта{{R}}${RUP.format(rd)}")
                }
            }
        }
        result.add("Количество валют (1){{R}}${params.optString("currency", "")}")
        result.add("Внесения: ${params.optInt("deposit_count", 0)}{{R}}${params.optSum("deposit_sum").formatMoney()}")
        result.add("Изъятия: ${params.optInt("withdraw_count", 0)}{{R}}${params.optSum("withdraw_sum").formatMoney()}")
        result.add("Изъятия для выдачи денег")
        result.add("держателям банк.пл.карт: ${params.optInt("issuing_cash_count", 0)}{{R}}${params.optSum("issuing_cash_sum").formatMoney()}")
        result.add("Возвраты: ${params.optInt("refund_count", 0)}{{R}}${params.optSum("refund_sum").formatMoney()}")
        result.add("Аннулирования: ${params.optInt("rollback_count", 0)}{{R}}${params.optSum("rollback_sum").formatMoney()}")
        result.add("Отмены: ${params.optInt("cancellation_count", 0)}{{R}}${params.optSum("cancellation_sum").formatMoney()}")
        result.add("Коррекции: ${params.optInt("correction_count", 0)}{{R}}${params.optSum("correction_sum").formatMoney()}")
        result.add("{{S}}*")
        result.add("Наличные{{R}}${params.optSum("sales_cash_sum").formatMoney()}")
        result.add("Безналичные{{R}}${params.optSum("sales_cashless_sum").formatMoney()}")
        result.add("В том числе из них:")
        // Bank-card turnover is derived as cashless minus other, rounded before formatting. For
        // example, 100.00 cashless with 25.00 other prints 75.00.
        var bank_cash_sum = params.optSum("sales_cashless_sum")-params.optSum("sales_other_sum")
        result.add("  Банковские карты{{R}}${bank_cash_sum.roundMoney().formatMoney()}")
        result.add("  Сертификаты{{R}}${params.optSum("sales_other_sum").formatMoney()}")
        result.add("{{S}}*")
        result.add("Товары СИ: ${params.optInt("sales_si_marked_count", 0)}{{R}}${params.optSum("sales_si_marked_sum").formatMoney()}")
        result.add("Товары УКЗ: ${params.optInt("sales_ukz_marked_count", 0)}{{R}}${params.optSum("sales_ukz_marked_sum").formatMoney()}")
        result.add("Кол-во возвратов СИ:{{R}}${params.optInt("refund_si_marked_count", 0)}")
        result.add("Кол-во возвратов УКЗ:{{R}}${params.optInt("refund_ukz_marked_count", 0)}")
        result.add("Кол-во аннулирований СИ:{{R}}${params.optInt("rollback_si_marked_count", 0)}")
        result.add("Кол-во аннулирований УКЗ:{{R}}${params.optInt("rollback_ukz_marked_count", 0)}")
        result.add("{{S}}*")
        result.add("Итог сменных продаж{{R}}${params.optSum("sales_sum").formatMoney()}")
        // These three use optInt without an explicit default, which gives 0 when the key is
        // missing or cannot be read as a number.
        result.add("Кол. плат. док.{{R}}${params.optInt("sales_count")}")
        result.add("Перв. плат. док.{{R}}${params.optInt("first_sale_number")}")
        result.add("Посл. плат. док.{{R}}${params.optInt("last_sale_number")}")

        return result
    }
}
