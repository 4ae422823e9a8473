/*
 * Builds a control tape from the operations journal. It shows a loading dialog, loads journal
 * entries off the main thread, wraps each entry's stored JSON text in an items array, and sends it
 * to the fiscal manager as a tape request. PrintTapeCallback receives the result of that request.
 * If the journal is missing or empty, it stops early and shows a message dialog instead.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.FiscalManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

fun OperationsScreenModel.printTape(printOnScreen: Boolean = true) {
    TitanApplication.instance.applicationModel.showLoadingDialog("Формирование контрольной ленты...")
    GlobalScope.launch {
        val items = withContext(Dispatchers.IO) {
            TapeJournalLoader().load()
        }
        val arr = JSONArray()
        // The loading dialog has to be hidden here, because PrintTapeCallback never runs on this
        // path.
        if (items == null || items.isEmpty()) {
            TitanApplication.instance.applicationModel.hideLoadingDialog()
            TitanApplication.instance.applicationModel.showMessageDialog(
                "Нет записей в журнале операций",
                "ОК",
                PrintTapeMessageHandlers()
            )
            return@launch
        }
        for (item in items) {
            arr.put(JSONObject(item.data))
        }
        val request = JSONObject().put("items", arr)
        // The loading dialog stays open past this point; closing it is left to the request's
        // handlers.
        FiscalManager.sendRequest(
            "tape",
            request,
            printOnScreen = printOnScreen,
            handlers = PrintTapeCallback()
        )
    }
}
