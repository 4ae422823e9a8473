/*
 * Validates and dispatches one JSON request. It rejects unknown commands, checks that each client
 * app the command needs is installed, and calls the fiscal client when required. It then either
 * hands the result to printing or finishes the request. Every path reports through
 * handlers.onRequestFinished, except printing, where the handlers are passed on to
 * PrintManager.printDocument.
 */
package by.calrimex.titanpos.domain

import android.content.Context
import android.util.Log
import by.calrimex.titanpos.TitanPosMobile
import by.calrimex.titanpos.annotations.FiscalCommand
import by.calrimex.titanpos.annotations.PrintableCommand
import by.calrimex.titanpos.extensions.command
import java.util.Locale
import kotlin.reflect.full.companionObject
import kotlin.reflect.full.memberProperties
import org.json.JSONObject

object RequestManager {
    suspend fun processRequest(context: Context, request: JSONObject, handlers: TitanPosMobile.Handlers) {
        Log.d("TitanPosMobileLib", "Request: $request")
        val cmd = request.command
        // This must come first. An unknown command is neither fiscal nor printable, so it would
        // otherwise fall through and finish with a status 0 answer.
        if (!isLegalCommand(cmd)) {
            val response = ResponseBuilder.cmdNotAllowed()
            handlers.onRequestFinished(request, response)
            return
        }
        if (isFiscalCommand(cmd) && !FiscalManager.installed(context)){
            val response = ResponseBuilder.fiscalClientNotInstalled()
            handlers.onRequestFinished(request, response)
            return
        }
        if (isPrintCommand(cmd) && !PrintManager.installed(context)){
            val response = ResponseBuilder.printClientNotInstalled()
            handlers.onRequestFinished(request, response)
            return
        }

        // Делаем фискальный запрос, если команда фискальная
        // иначе формируем пустой успешный ответ
        val fiscalResponse = if (isFiscalCommand(cmd)) FiscalManager.makeRequest(context, request) else JSONObject().put("status", 0)
        Log.d("TitanPosMobileLib", "Fiscal Response: $fiscalResponse")
        // если все прекрасно, ошибки нет
        if (fiscalResponse.optInt("status", -1) == 0)
            // With no braces, the first else pairs with this inner if and the second with the
            // outer one.
            if (isPrintCommand(cmd))
                PrintManager.printDocument(context, request, fiscalResponse, handlers)
            // завершаем запрос с сформированным ранее ответом
            else
                handlers.onRequestFinished(request, fiscalResponse)
        else
        // завершаем запрос с ошибкой от TitanFiscalClient
            handlers.onRequestFinished(request, fiscalResponse)
    }

    private fun isLegalCommand(command: String): Boolean {
        return try {
            // first throws NoSuchElementException when no name matches, and that is caught below.
            // For example, "sale" becomes CMD_SALE, which is found, so the result is true.
            Request::class
                .companionObject
                ?.memberProperties
                ?.first { it.name == "CMD_${command.uppercase(Locale.ROOT)}" } != null
        } catch (e: NoSuchElementException){
            false
        }
    }

    /**
     * Same lookup as isLegalCommand, but true only if the matched property carries FiscalCommand
     * at runtime.
     */
    fun isFiscalCommand(command: String): Boolean {
        return try {
            Request::class
                .companionObject
                ?.memberProperties
                ?.first { it.name == "CMD_${command.uppercase(Locale.ROOT)}" }
                ?.annotations
                ?.any { it.annotationClass == FiscalCommand::class } ?: false
        } catch (e: NoSuchElementException){
            false
        }
    }

    fun isPrintCommand(command: String): Boolean {
        return try {
            Request::class
                .companionObject
                ?.memberProperties
                ?.first { it.name == "CMD_${command.uppercase(Locale.ROOT)}" }
                ?.annotations
                ?.any { it.annotationClass == PrintableCommand::class } ?: false
        } catch (e: NoSuchElementException){
            false
        }
    }

}
