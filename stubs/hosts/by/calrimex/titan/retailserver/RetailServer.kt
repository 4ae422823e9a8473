// Stand-in for the retail server (the company's retail back office, or the proxy in front of it) that the
// app's CashServer syncs with: an HTTP server on 127.0.0.1 at a free port answering POST /<retail id>
// (the company id or "RetailProxy") with a body {model, type, cashServerId, data, hash}. data is the JSON
// conditions encrypted with the cash server's key (AES-256/CBC, key and padding made as the app makes
// them), hash their md5. It holds cash servers, users, sales groups, goods and discounts, seeded from
// stubs/hosts/retail.json: a get answers the records meeting the conditions (Key equal to Value, or
// greater than Value's $gt), oldest Timestamp first, at most PageSize of them, encrypted (204 when none);
// a save of CashDocuments keeps the documents in `documents`. A wrong key or an unknown cash server is
// refused with {"error"}. It prints a line for each get and each document it keeps. Used by the start
// runner (-Dretail=true) and the tests, never by the app.
package by.calrimex.titan.retailserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject

object RetailServer {
    private const val PROXY = "RetailProxy"
    private var server: HttpServer? = null
    private var data = JSONObject()

    /** The cash documents the app has uploaded, by Id, in arrival order. */
    val documents = LinkedHashMap<String, JSONObject>()

    val url get() = "http://127.0.0.1:${server!!.address.port}"

    /** The first registered cash server's serial and key. */
    val cashServer get() = data.getJSONObject("Keys").let { keys -> keys.keys().next().let { it to keys.getString(it) } }

    /** (Re)starts on [port] (0: a free one) with the data file's records and no documents. */
    fun start(port: Int = 0): RetailServer {
        stop()
        data = JSONObject(File("stubs/hosts/retail.json").readText())
        synchronized(documents) { documents.clear() }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val (code, body) = try {
            handle(exchange.requestMethod, exchange.requestURI.path.trim('/'), exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        } catch (e: Exception) {
            400 to JSONObject().put("error", e.toString())
        }
        val bytes = body?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun handle(method: String, id: String, text: String): Pair<Int, JSONObject?> {
        if (method != "POST") return 405 to JSONObject().put("error", "Метод не поддерживается")
        if (id != PROXY && id != data.getString("Company")) return 404 to JSONObject().put("error", "Неизвестный Retail сервер $id")
        val request = JSONObject(text)
        val cashServerId = request.optString("cashServerId")
        val key = data.getJSONObject("Keys").optString(cashServerId)
        if (key.isEmpty()) return 403 to JSONObject().put("error", "Кассовый сервер $cashServerId не зарегистрирован")
        val plain = try { decrypt(request.getString("data"), key) } catch (e: Exception) { null }
        if (plain == null || md5(plain) != request.optString("hash"))
            return 403 to JSONObject().put("error", "Неверный ключ кассового сервера")
        val model = request.optString("model")
        return when (request.optString("type")) {
            "get" -> {
                val records = data.optJSONArray(model) ?: return 400 to JSONObject().put("error", "Неизвестная модель $model")
                val conditions = JSONArray(plain)
                val found = (0 until records.length()).map { records.getJSONObject(it) }
                    .filter { record -> (0 until conditions.length()).all { meets(record, conditions.getJSONObject(it)) } }
                    .sortedBy { BigInteger(it.getString("Timestamp")) }
                    .take(data.getInt("PageSize"))
                println("[retail] get $model $conditions: ${found.size}")
                if (found.isEmpty()) 204 to null
                else 200 to JSONObject().put("data", encrypt(JSONArray(found).toString(), key))
            }
            "save" -> {
                if (model != "CashDocuments") return 400 to JSONObject().put("error", "Модель $model не сохраняется")
                val saved = JSONArray(plain)
                synchronized(documents) {
                    for (i in 0 until saved.length()) saved.getJSONObject(i).let {
                        documents[it.getString("Id")] = it
                        println("[retail] kept ${it.optString("Type")} ${it.getString("Id")}")
                    }
                }
                200 to JSONObject().put("saved", saved.length())
            }
            else -> 400 to JSONObject().put("error", "Неизвестный запрос ${request.optString("type")}")
        }
    }

    private fun meets(record: JSONObject, condition: JSONObject): Boolean {
        val value = condition.get("Value")
        val field = record.opt(condition.getString("Key"))?.toString() ?: return false
        return if (value is JSONObject) BigInteger(field) > BigInteger(value.getString("\$gt")) else field == value.toString()
    }

    private fun key(pass: String): ByteArray {
        var key = pass
        while (key.length < 32) key += key
        return key.substring(0, 32).toByteArray()
    }

    /** The pad length in two digits, the text, then as many key chars as fill the last AES block. */
    private fun encrypt(text: String, pass: String): String {
        val keyChars = String(key(pass))
        var pad = 0
        while ("00$text${keyChars.take(pad)}".toByteArray().size % 16 != 0) pad++
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key(pass), "AES"), IvParameterSpec(iv))
        return Base64.getMimeEncoder().encodeToString(iv + cipher.doFinal(("%02d".format(pad) + text + keyChars.take(pad)).toByteArray()))
    }

    private fun decrypt(text: String, pass: String): String {
        val bytes = Base64.getMimeDecoder().decode(text)
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key(pass), "AES"), IvParameterSpec(bytes, 0, 16))
        val plain = String(cipher.doFinal(bytes, 16, bytes.size - 16))
        return plain.substring(2, plain.length - plain.substring(0, 2).toInt())
    }

    private fun md5(text: String) =
        BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())).toString(16).padStart(32, '0')
}
