/*
 * Synchronizes a point-of-sale device with a remote retail server over HTTP requests that carry
 * JSON. startSession runs parallel jobs that pull cash server info, users, sales groups, goods and
 * discounts into the local database, and that push stored cash documents out. Every request sends
 * the same body shape: the conditions array is AES-encrypted with a key built from the cash server
 * password, and its MD5 hash is sent alongside. Incremental pulls keep a per-model Timestamp in
 * the metadata table, so each request asks only for records newer than the last one saved.
 * clearData wipes those positions together with the data.
 */
package by.calrimex.titan.kassa.domain

import android.util.Base64
import android.util.Log

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.CashServerEntity
import by.calrimex.titan.kassa.db.retail.DiscountEntity
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.db.retail.MetadataEntity
import by.calrimex.titan.kassa.db.retail.SalesGroupEntity
import by.calrimex.titan.kassa.db.retail.UserEntity
import by.calrimex.titan.kassa.extensions.sdf

import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.Future

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import okhttp3.ConnectionSpec
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Only the companion object holds logic; the class itself is instantiated just so the inner
 * Credentials class can be created.
 */
class CashServer {
    companion object {
        private const val TAG = "CashServer"
        /**
         * Base URL used when retailServerMode is 0; other modes take the URL from the settings.
         */
        private const val RETAIL_SERVER_URL = "https://retail.vendor.example"

        /**
         * Server id used when retailServerMode is 1; other modes take the id from the settings.
         */
        private const val RETAIL_SERVER_ID = "RetailProxy"

        /**
         * Model names sent in the "model" field; they also prefix the metadata keys that hold sync
         * positions, e.g. "Goods" gives "GoodsReceiverPosition".
         */
        private const val CASH_DOCUMENTS = "CashDocuments"
        private const val CASH_SERVERS = "CashServers"
        private const val USERS = "User"
        private const val DISCOUNTS = "Discount"
        private const val GOODS = "Goods"
        private const val SALES_GROUPS = "SalesGroup"

        private const val TIMESTAMP = "Timestamp"

        private const val GET = "get"
        private const val SAVE = "save"

        /**
         * Batch size for sendDocuments: documents are read from the database this many at a time.
         */
        const val DOC_LIMIT = 100

        // Repeats the password until it is at least 32 chars long and cuts it to a 256-bit key
        private fun createKey(pass: String): String {
            // Example: "secret" (6 chars) doubles to 12, then 24, then 48 chars, and is cut to its
            // first 32, which gives a 32-byte key when every char is single-byte in UTF-8.
            return if (pass.length < 32) createKey(pass + pass)
            else pass.substring(0, 32)
        }

        // Pads the data with password chars to a block size; the two-digit prefix holds the pad length
        private fun encryptData(data: String, pass: String): String {
            val password = createKey(pass)
            var ss = ""
            var i = 0
            // Adds password chars one by one until "00" + data + pad is a whole number of 16-byte
            // blocks. Example: "abc" gives 5 bytes, so 11 chars are added to reach 16. The pad is
            // always shorter than a block, so i stays below 16 and never runs past the 32-char
            // key.
            do {
                val byteArray = "00$data$ss".toByteArray()
                if (byteArray.size % 16 == 0) {
                    break
                } else {
                    ss += password[i]
                    i++
                }
            } while (true)
            // The two-digit count takes the place of the "00" placeholder, so the byte length
            // checked above is kept; cleanData reverses the same layout on decrypted replies.
            val input = "${String.format("%02d", i)}${data}${ss}".toByteArray()
            val secretKeySpec = SecretKeySpec(password.toByteArray(Charsets.UTF_8), "AES")

            // NoPadding works here because the loop above has already aligned the input to the
            // block size; unaligned input would make doFinal throw.
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            val random = ByteArray(16)
            // A fresh random 16-byte IV on each call makes identical conditions give different
            // ciphertexts; the IV is prepended to the output so decryptData can read it back.
            SecureRandom().nextBytes(random)
            cipher.init(
                Cipher.ENCRYPT_MODE, 
                secretKeySpec, 
                IvParameterSpec(random)
            )
            val encrypted = cipher.doFinal(input)
            val iv: ByteArray = cipher.iv
            // The output is Base64 of the IV followed by the ciphertext.
            return Base64.encodeToString(
                ByteBuffer.allocate(iv.size + encrypted.size)
                    .put(iv)
                    .put(encrypted)
                    .array(),
                Base64.DEFAULT
            )
        }

        // The first 16 bytes of the decoded data are the IV
        private fun decryptData(encryptedData: String, pass: String): String {
            // Input shorter than 16 bytes makes the copies below throw; receiveFromRetailServer
            // catches that and reports a failure.
            val encryptedBytes = Base64.decode(encryptedData, Base64.DEFAULT)
            val password = createKey(pass)
            val secretKeySpec = SecretKeySpec(password.toByteArray(Charsets.UTF_8), "AES")

            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            // copyInto returns the destination array, so iv holds bytes 0 to 15 and encrypted
            // holds the rest.
            val iv = encryptedBytes.copyInto(ByteArray(16), 0, 0, 16)
            val encrypted = encryptedBytes.copyInto(
                ByteArray(encryptedBytes.size - 16),
                0, 
                16, 
                encryptedBytes.size
            )
            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKeySpec,
                IvParameterSpec(iv)
            )
            val decrypted = cipher.doFinal(encrypted)
            // The result still carries the two-digit pad-length prefix and the pad; callers pass
            // it through cleanData.
            return String(decrypted, Charsets.UTF_8)
        }

        /**
         * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex chars; it is sent as
         * "hash" next to the encrypted copy of the same text.
         */
        private fun hash(data: String): String {
            val md = MessageDigest.getInstance("MD5")
            val bytes = data.toByteArray(Charsets.UTF_8)
            val digest = md.digest(bytes)
            // BigInteger drops leading zero nibbles, so padStart restores the fixed 32-char width.
            return BigInteger(1, digest)
                .toString(16)
                .padStart(32, '0')
                .lowercase(Locale.ROOT)
        }

        private fun createHttpClient(): OkHttpClient {
            var httpClient = OkHttpClient.Builder()
            val retailServerUrl = TitanApplication.instance.applicationSettings.retailServerUrl
            // The https check reads the URL stored in settings, not the URL that Credentials picks
            // by retailServerMode.
            if (retailServerUrl.startsWith("https", true)) {
                // Replacing the connection specs with a single TLS spec leaves out OkHttp's
                // cleartext spec, so this client refuses plain http URLs.
                httpClient = httpClient.connectionSpecs(
                    listOf(
                        ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                            .build()
                    )
                )
            }

            return httpClient.build()
        }

        private fun sendDocuments() {
            Log.d(TAG, "Get first $DOC_LIMIT documents")
            // The dao getter may return null; a null or empty batch ends the method before any
            // credentials are built.
            var documents = TitanApplication.instance.db.cashDocumentDao()
                ?.getWithLimit(DOC_LIMIT)
            if (documents.isNullOrEmpty()) {
                Log.d(TAG, "No documents to send")
                return
            }

            Log.d(TAG, "${documents.size} documents to send")

            // Credentials is an inner class, so a throwaway CashServer is created for it. Mode 0
            // pairs the settings id with the fixed URL, mode 1 pairs the fixed id with the
            // settings URL, and any other mode takes both from settings. The cash server id and
            // password come from the defaults.
            val credentials = CashServer().Credentials(
                retailServerId =
                    if (TitanApplication.instance.applicationSettings.retailServerMode == 1)
                        RETAIL_SERVER_ID
                    else
                        TitanApplication.instance.applicationSettings.retailServerId,
                retailServerUrl =
                    if (TitanApplication.instance.applicationSettings.retailServerMode == 0)
                        RETAIL_SERVER_URL
                    else
                        TitanApplication.instance.applicationSettings.retailServerUrl,
            )
            // Each pass sends one batch, deleting the documents that were sent, then reads the
            // next batch; the loop ends when the table yields nothing. Any failure returns from
            // the whole method, so a document that cannot be sent does not repeat forever.
            do {
                documents!!.forEach { document ->
                    try {
                        // A new client is built for each document.
                        val httpClient = createHttpClient()

                        // Each document body is parsed as one JSON object and wrapped in a
                        // single-element array; a body that does not parse throws and stops the
                        // whole send.
                        val conditions = JSONArray()
                            .put(JSONObject(document.body))
                            
                        val body = JSONObject()
                            .put("model", CASH_DOCUMENTS)
                            .put("type", SAVE)
                            .put("cashServerId", credentials.cashServerId)
                            .put("data", encryptData(conditions.toString(), credentials.cashServerPassword))
                            .put("hash", hash(conditions.toString()))

                        val request = Request.Builder()
                            .url(createUrl(credentials))
                            .method(
                                method = "POST",
                                body = body.toString().toRequestBody("application/json".toMediaTypeOrNull())
                            )
                            .build()

                        val response = httpClient.newCall(request).execute()

                        Log.d(TAG, "Send documents response code: ${response.code}")
                        Log.d(TAG, "Send documents response headers:\n" + response.headers.toString())

                        // The body is read before it is closed; a missing body is treated as
                        // empty.
                        val resBody = response.body?.string() ?: ""
                        response.body?.close()

                        Log.d(TAG, "Send documents response body: $resBody")

                        // forEach is inline, so this return leaves sendDocuments entirely: the
                        // failed document and every later one stay in the table for the next
                        // session.
                        if (response.code != 200) return

                        // Deleting only after a 200 reply keeps a document queued until the server
                        // has accepted it.
                        TitanApplication.instance.db.cashDocumentDao()?.delete(document)
                    }
                    catch (ex: Exception) {
                        Log.e(TAG, "Error: $ex")
                        return
                    }
                }
                Log.d(TAG, "Get next $DOC_LIMIT documents")
                documents = TitanApplication.instance.db.cashDocumentDao()?.getWithLimit(DOC_LIMIT)
                if (!documents.isNullOrEmpty()) Log.d(TAG, "${documents.size} documents to send")
            } while (!documents.isNullOrEmpty())

            Log.d(TAG, "No more documents to send")
        }

        /**
         * Returns (true, decrypted payload) on success, with "" when the server sends 204 or no
         * "data" field. On failure it returns (false, message), where the message is the server's
         * "error" field, the raw body when that is not JSON, or the exception message.
         */
        private fun receiveFromRetailServer(
            credentials: Credentials, 
            model: String,
            conditions: JSONArray
        ): Pair<Boolean, String> {
            Log.d(TAG, "Send request to Retail Server. Model: $model, Conditions: $conditions")
            try {
                val httpClient = createHttpClient()

                val body = JSONObject()
                    .put("model", model)
                    .put("type", GET)
                    .put("cashServerId", credentials.cashServerId)
                    .put("data", encryptData(conditions.toString(), credentials.cashServerPassword))
                    .put("hash", hash(conditions.toString()))

                val request = Request.Builder()
                    .url(createUrl(credentials))
                    .method(
                        method = "POST",
                        body = body.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    )
                    .build()

                val response = httpClient.newCall(request).execute()

                val resBody = response.body?.string() ?: ""
                response.body?.close()

                // Only 200 carries data; 204 means nothing new; every other code counts as a
                // failure.
                when (response.code) {
                    200 -> {
                        val json = try {
                            JSONObject(resBody)
                        }
                        catch (ex: JSONException) {
                            // This return exits the whole function, not just the try expression.
                            return Pair(false, resBody)
                        }
                        // "data" holds Base64 of the IV plus ciphertext, in the same layout
                        // encryptData produces.
                        var data = json.optString("data", "")
                        if (data.isNotEmpty()) {
                            data = decryptData(data, credentials.cashServerPassword)
                            // Any exception from decryption or prefix parsing falls through to the
                            // outer catch and becomes a failure.
                            data = cleanData(data)
                        }
                        return Pair(true, data)
                    }
                    204 -> return Pair(true, "")
                    else -> {
                        try {
                            val json = JSONObject(resBody)
                            return Pair(false, json.optString("error", "Unknown error"))
                        }
                        catch (ex: JSONException) {
                            return Pair(false, resBody)
                        }
                    }
                }
            }
            catch (ex: Exception) {
                Log.e(TAG, "Error: $ex")
                return Pair(false, ex.message ?: "")
            }
        }

        private fun createUrl(credentials: CashServer.Credentials): String {
            var url = credentials.retailServerUrl
            url = url.replace(Regex("\\s"), "")
            if (url.endsWith("/")) url = url.substring(0, url.length - 1)
            url = "$url/${credentials.retailServerId}"
            return url
        }

        // Strips the two-digit pad length prefix and the padding itself
        private fun cleanData(data: String): String {
            // Reverses the "NN" prefix written by encryptData. Example: "11abc" followed by 11 pad
            // chars (16 chars in all) gives pLength 11 and returns substring(2, 5), which is
            // "abc". A prefix that is not numeric throws NumberFormatException.
            val pLength = data.substring(0, 2).toInt()
            return data.substring(2, data.length - pLength)
        }

        /**
         * Unlike the other update methods, this one repeats requests until the server returns no
         * data or an error, advancing from the saved position each round.
         */
        private fun updateGoods() {
            while (true) {
                // Credentials are rebuilt each round, so changes to the settings between rounds
                // take effect.
                val credentials = CashServer().Credentials(
                    retailServerId =
                        if (TitanApplication.instance.applicationSettings.retailServerMode == 1)
                            RETAIL_SERVER_ID
                        else
                            TitanApplication.instance.applicationSettings.retailServerId,
                    retailServerUrl =
                        if (TitanApplication.instance.applicationSettings.retailServerMode == 0)
                            RETAIL_SERVER_URL
                        else
                            TitanApplication.instance.applicationSettings.retailServerUrl,
                )

                val conditions = JSONArray()
                // The position is null on the first sync, so the request carries no conditions and
                // asks for all goods; later requests ask for a Timestamp greater than the stored
                // value.
                val position = getReceiverPosition(GOODS)
                if (position != null) {
                    conditions.put(JSONObject()
                        .put("Key", TIMESTAMP)
                        .put("Value", JSONObject().put("\$gt", position))
                    )
                }
                
                val (success, data) = receiveFromRetailServer(credentials, GOODS, conditions)

                if (!success) {
                    Log.e(TAG, "updateGoods error: $data")
                    return
                }

                if (data.isNotEmpty()) {
                    try {
                        val newGoods = JSONArray(data)
                        Log.d(TAG, "Received ${newGoods.length()} new goods")
                        for (i in 0 until newGoods.length()) {
                            val newGood = newGoods.getJSONObject(i)
                            Log.d(TAG, "Goods item: $newGood")
                            TitanApplication.instance.db.goodsDao()
                                ?.save(GoodsEntity(newGood))

                            // The position is saved after every item, so it ends at the last
                            // item's Timestamp and a failure midway keeps the progress already
                            // made; a missing Timestamp stores "" as the position.
                            val timestamp = newGood.optString(TIMESTAMP)
                            saveReceiverPosition(GOODS, timestamp)
                        }
                    }
                    catch (ex: Exception) {
                        // Any parse or save error stops the loop; goods saved before it keep their
                        // positions.
                        Log.e(TAG, ex.message ?: "Unknown error parse to array: $data")
                        return
                    }
                }
                else {
                    Log.d(TAG, "No goods to update")
                    return
                }
            }
        }

        /**
         * Same flow as one round of updateGoods: a single request from the saved position, with
         * each item saved and the position advanced per item.
         */
        private fun updateDiscounts() {
            val credentials = CashServer().Credentials(
                retailServerId =
                    if (TitanApplication.instance.applicationSettings.retailServerMode == 1)
                        RETAIL_SERVER_ID
                    else
                        TitanApplication.instance.applicationSettings.retailServerId,
                retailServerUrl =
                    if (TitanApplication.instance.applicationSettings.retailServerMode == 0)
                        RETAIL_SERVER_URL
                    else
                        TitanApplication.instance.applicationSettings.retailServerUrl,
            )

            val conditions = JSONArray()
            val position = getReceiverPosition(DISCOUNTS)
            if (position != null) {
                conditions.put(JSONObject()
                    .put("Key", TIMESTAMP)
                    .put("Value", JSONObject().put("\$gt", position))
                )
            }

            val (success, data) = receiveFromRetailServer(credentials, DISCOUNTS, conditions)

            if (!success) {
                Log.e(TAG, "updateDiscounts error: $data")
                return
            }

            if (data.isNotEmpty()) {
                try {
                    val discounts = JSONArray(data)
                    Log.d(TAG, "Received ${discounts.length()} new discounts")
                    for (i in 0 until discounts.length()) {
                        val discount = discounts.getJSONObject(i)
                        TitanApplication.instance.db.discountDao()?.save(DiscountEntity(discount))

                        val timestamp = discount.optString(TIMESTAMP)
                        saveReceiverPosition(DISCOUNTS, timestamp)
                    }
                }
                catch (ex: Exception) {
                    Log.e(TAG, ex.message ?: "Unknown error parse to array: $data")
                    return
                }
            }
            else {
                Log.d(TAG, "No discounts to update")
                return
            }
        }

        /**
         * Returns true when the request and parsing succeed, including when there is nothing new;
         * startSession runs updateGoods only after a true result.
         */
        private fun updateSalesGroups(): Boolean {
            val credentials = CashServer().Credentials(
                retailServerId =
                    if (TitanApplication.instance.applicationSettings.retailServerMode == 1)
                        RETAIL_SERVER_ID
                    else
                        TitanApplication.instance.applicationSettings.retailServerId,
                retailServerUrl =
                    if (TitanApplication.instance.applicationSettings.retailServerMode == 0)
                        RETAIL_SERVER_URL
                    else
                        TitanApplication.instance.applicationSettings.retailServerUrl,
            )

            val conditions = JSONArray()
            val position = getReceiverPosition(SALES_GROUPS)
            if (position != null) {
                conditions.put(JSONObject()
                    .put("Key", TIMESTAMP)
                    .put("Value", JSONObject().put("\$gt", position))
                )
            }

            val (success, data) = receiveFromRetailServer(credentials, SALES_GROUPS, conditions)

            if (!success) {
                Log.e(TAG, "updateSalesGroup error: $data")
                return false
            }

            if (data.isNotEmpty()) {
                try {
                    val salesGroups = JSONArray(data)
                    Log.d(TAG, "Received ${salesGroups.length()} new sales groups")
                    for (i in 0 until salesGroups.length()) {
                        val salesGroup = salesGroups.getJSONObject(i)
                        TitanApplication.instance.db.salesGroupDao()
                            ?.save(SalesGroupEntity(salesGroup))

                        val timestamp = salesGroup.optString(TIMESTAMP)
                        saveReceiverPosition(SALES_GROUPS, timestamp)
                    }
                }
                catch (ex: Exception) {
                    Log.e(TAG, ex.message ?: "Unknown error parse to array: $data")
                    return false
                }
            }
            else {
                Log.d(TAG, "No sales groups to update")
                return true
            }

            return true
        }

        /**
         * Uses the same "TitanRetailServer " prefix that testConnection builds from its argument,
         * so both query the same record id.
         */
        fun getCashServerId(): String {
            return "TitanRetailServer ${TitanApplication.instance.applicationSettings.cashServerId}"
        }

        private fun updateCashServerInfo() {
            val credentials = CashServer().Credentials(
                retailServerId =
                    if (TitanApplication.instance.applicationSettings.retailServerMode == 1)
                        RETAIL_SERVER_ID
                    else
                        TitanApplication.instance.applicationSettings.retailServerId,
                retailServerUrl =
                    if (TitanApplication.instance.applicationSettings.retailServerMode == 0)
                        RETAIL_SERVER_URL
                    else
                        TitanApplication.instance.applicationSettings.retailServerUrl,
            )

            // The request always filters by this device's cash server id; the Timestamp filter is
            // added only once a position has been saved.
            val conditions = JSONArray()
                .put(JSONObject()
                    .put("Key", "Id")
                    .put("Value", getCashServerId())
                )
            val position = getReceiverPosition(CASH_SERVERS)
            if (position != null) {
                conditions.put(JSONObject()
                    .put("Key", TIMESTAMP)
                    .put("Value", JSONObject().put("\$gt", position))
                )
            }

            val (success, data) = receiveFromRetailServer(credentials, CASH_SERVERS, conditions)

            if (!success) {
                Log.e(TAG, "getCashServerInfo error: $data")
                return
            }

            var info: JSONObject? = null
            var timestamp: String? = null

            if (data.isNotEmpty()) {
                try {
                    val cashServers = JSONArray(data)
                    Log.d(TAG, "getCashServerInfo: ${cashServers.length()} new cash servers")
                    // Only the first returned record is used.
                    if (cashServers.length() > 0) {
                        val cs = cashServers.getJSONObject(0)
                        
                        val defaultCashiers = cs.optJSONArray("DefaultCashiers") ?: JSONArray()
                        var defaultCashierId = ""
                        // Takes the CashierId of the first DefaultCashiers entry whose SerialId
                        // equals this device's serial number; with no match or no device info it
                        // stays "".
                        for (i in 0 until defaultCashiers.length()) {
                            val dc = defaultCashiers.getJSONObject(i)
                            if (dc.optString("SerialId") 
                                == TitanApplication.instance.applicationModel.deviceInfo?.serialNumber
                            ) {
                                defaultCashierId = dc.optString("CashierId")
                                break
                            }
                        }

                        val entity = CashServerEntity(
                            id = cs.optString("Id"),
                            storage = cs.optString("Storage"),
                            licenses = cs.optJSONArray("Licenses")?.toString() ?: JSONArray().toString(),
                            users = cs.optJSONArray("Users")?.toString() ?: JSONArray().toString(),
                            cashierId = defaultCashierId,
                            address = cs.optString("Address"),
                            retailName = cs.optString("RetailName"),
                            workingHours = cs.optJSONArray("WorkingHours")?.let { a -> (0 until a.length()).joinToString("\n") { a.optString(it) } } ?: ""
                        )

                        TitanApplication.instance.db.cashServerDao()?.save(entity)

                        // info is set only when a record arrived, so the user sync below is
                        // skipped when the server reports nothing newer.
                        info = cs
                        TitanApplication.instance.applicationSettings.address = cs.optString("Address")
                        TitanApplication.instance.applicationSettings.storageId = cs.optString("Storage")

                        // The timestamp is held back and saved only after updateUsers succeeds, so
                        // a failed user fetch leaves the position unchanged and the record is
                        // requested again next session.
                        timestamp = cs.optString(TIMESTAMP)
                    }
                }
                catch (ex: Exception) {
                    Log.e(TAG, ex.message ?: "Unknown error parse to array: $data")
                    return
                }
            }

            // Keeps only the server's users: known ones stay, missing ones are deleted, new ones are added
            info?.let {
                val users = it.optJSONArray("Users") ?: JSONArray()
                // An empty or missing Users list clears all local users.
                if (users.length() == 0) {
                    TitanApplication.instance.db.usersDao()?.deleteAll()
                }
                else {
                    val dbw = TitanApplication.instance.db.usersDao()?.getAll()?.toMutableList()
                    // Iterating from the end lets users.remove(i) drop entries without shifting
                    // the indexes still to be visited. After the loop, users holds only ids not
                    // yet in the database and dbw holds only local users the server no longer
                    // lists; empty ids are dropped.
                    for (i in users.length() - 1 downTo 0) {
                        val id = users.optString(i, "")
                        if (id.isEmpty()) users.remove(i) else {
                            dbw?.find { udb -> udb.id == id }?.let { udb ->
                                users.remove(i)
                                dbw.remove(udb)
                            }
                        }
                    }

                    // Local users missing from the server list are deleted.
                    dbw?.forEach { udb ->
                        TitanApplication.instance.db.usersDao()?.delete(udb)
                    }

                    // New ids are stored from the id alone; updateUsers below fills in name,
                    // password, role and timestamp.
                    for (i in 0 until users.length()) {
                        TitanApplication.instance.db.usersDao()
                            ?.save(UserEntity(users.optString(i, "")))
                    }
                }
            }

            // updateUsers runs even when no cash server record arrived, so known users are still
            // refreshed.
            if (updateUsers() && timestamp != null) saveReceiverPosition(CASH_SERVERS, timestamp)
        }

        /**
         * Makes one request per local user and returns false at the first failure, leaving the
         * remaining users unrefreshed; it returns true when all requests succeed or when there are
         * no users.
         */
        private fun updateUsers(): Boolean {
            val users = TitanApplication.instance.db.usersDao()?.getAll()
            if (users != null) {
                for (u in users) {
                    val conditions = JSONArray()
                        .put(JSONObject()
                            .put("Key", "Id")
                            .put("Value", u.id)
                        )
                        .put(JSONObject()
                            .put("Key", TIMESTAMP)
                            .put("Value", JSONObject().put("\$gt", u.timestamp))
                        )

                    // A user with no stored timestamp, such as one just added from the id alone,
                    // has the Timestamp filter removed so that the full record is requested.
                    if (u.timestamp.isEmpty()) {
                        conditions.remove(1)
                    }

                    val credentials = CashServer().Credentials(
                        retailServerId =
                            if (TitanApplication.instance.applicationSettings.retailServerMode == 1)
                                RETAIL_SERVER_ID
                            else
                                TitanApplication.instance.applicationSettings.retailServerId,
                        retailServerUrl =
                            if (TitanApplication.instance.applicationSettings.retailServerMode == 0)
                                RETAIL_SERVER_URL
                            else
                                TitanApplication.instance.applicationSettings.retailServerUrl,
                    )

                    val (success, data) = receiveFromRetailServer(credentials, USERS, conditions)

                    if (!success) {
                        Log.e(TAG, "updateUsers error: $data")
                        return false
                    }

                    if (data.isNotEmpty()) {
                        try {
                            val newUsers = JSONArray(data)
                            Log.d(TAG, "Received ${newUsers.length()} new users")
                            for (i in 0 until newUsers.length()) {
                                val user = newUsers.getJSONObject(i)
                                // The reply overwrites the user with the server's fields,
                                // including the Deleted flag and the new Timestamp used in the
                                // next request.
                                TitanApplication.instance.db.usersDao()?.save(
                                    UserEntity(
                                        id = user.optString("Id"),
                                        deleted = user.optBoolean("Deleted"),
                                        name = user.optString("Name"),
                                        password = user.optString("Password"),
                                        timestamp = user.optString(TIMESTAMP),
                                        role = user.optInt("Role")
                                    )
                                )
                            }
                        }
                        catch (ex: Exception) {
                            Log.e(TAG, ex.message ?: "Unknown error parse to array: $data")
                            return false
                        }
                    }
                }
            }

            return true
        }

        /**
         * Checks the given values without reading the saved ones: the server id and URL are
         * resolved from mode as in the update methods, but the cash server id and password come
         * from the arguments. It calls onNotified first, then exactly one of onError or onSuccess,
         * and makes a blocking request on the calling thread.
         */
        fun testConnection(
            mode: Int,
            retailServerUrl: String,
            retailServerId: String, 
            cashServerId: String,
            cashServerPassword: String,
            handlers: Handlers
        ) {
            handlers.onNotified("Проверка подключения к Retail серверу...")

            val rid = if (mode == 1) RETAIL_SERVER_ID else retailServerId
            val rUrl = if (mode == 0) RETAIL_SERVER_URL else retailServerUrl

            // Any empty value reports an error without a network call.
            if (rid.isEmpty() || cashServerId.isEmpty() || cashServerPassword.isEmpty() || rUrl.isEmpty()) {
                handlers.onError("Не все данные заполнены")
                return
            }

            val credentials = CashServer().Credentials(
                retailServerId = rid,
                cashServerId = cashServerId,
                cashServerPassword = cashServerPassword,
                retailServerUrl = rUrl
            )

            val conditions = JSONArray()
                .put(JSONObject()
                    .put("Key", "Id")
                    .put("Value", "TitanRetailServer $cashServerId")
                )

            val (success, data) = receiveFromRetailServer(credentials, CASH_SERVERS, conditions)

            if (!success) {
                Log.e(TAG, "testConnection error: $data")
                handlers.onError(data)
                return
            }

            // Empty data, from a 204 or a reply with no "data" field, still counts as a successful
            // connection.
            if (data.isNotEmpty()) {
                try {
                    val cashServers = JSONArray(data)
                    // Only checks that every item is a JSON object
                    for (i in 0 until cashServers.length()) {
                        cashServers.getJSONObject(i)
                    }
                }
                catch (ex: Exception) {
                    Log.e(TAG, ex.message ?: "Unknown error parse to array: $data")
                    handlers.onError("Ошибка обработки полученных данных")
                    return
                }
            }

            handlers.onSuccess()
        }

        /**
         * Blocks the caller until all four jobs finish. Sales groups and goods share one job, so
         * goods wait for sales groups, while the other jobs run in parallel. A job that throws
         * makes future.get throw ExecutionException, which propagates after the pool is shut down.
         */
        fun startSession() {
            Log.d(TAG, "startSession")
            val executor = Executors.newFixedThreadPool(10)
            val futures = mutableListOf<Future<*>>()

            futures.add(executor.submit {
                updateCashServerInfo()
            })

            futures.add(executor.submit {
                val success = updateSalesGroups()
                if (success) {
                    updateGoods()
                }
            })

            futures.add(executor.submit {
                updateDiscounts()
            })

            futures.add(executor.submit {
                sendDocuments()
            })

            try {
                futures.forEach { future -> future.get() }
            } finally {
                executor.shutdown()
            }

            Log.d(TAG, "endSession")
        }

        /**
         * Clears each table in its own parallel job and waits for all of them. Deleting the
         * metadata drops every sync position, so the next session requests full data for each
         * model.
         */
        fun clearData() {
            Log.d(TAG, "clearData")
            val executor = Executors.newFixedThreadPool(10)
            val futures = mutableListOf<Future<*>>()

            futures.add(executor.submit {
                TitanApplication.instance.db.metadataDao()?.deleteAll()
            })

            futures.add(executor.submit { 
                TitanApplication.instance.db.cashServerDao()?.deleteAll()
            })

            futures.add(executor.submit {
                TitanApplication.instance.db.usersDao()?.deleteAll()
            })

            futures.add(executor.submit {
                TitanApplication.instance.db.salesGroupDao()?.deleteAll()
            })

            futures.add(executor.submit {
                TitanApplication.instance.db.discountDao()?.deleteAll()
            })

            futures.add(executor.submit {
                TitanApplication.instance.db.goodsDao()?.deleteAll()
            })

            futures.forEach { future -> future.get() }
            executor.shutdown()
        }

        /**
         * The key is the model name plus a suffix, e.g. "Goods" becomes "GoodsReceiverPosition";
         * the result is null when no row exists or the dao is null.
         */
        private fun getReceiverPosition(modelName: String) = getPosition("${modelName}ReceiverPosition")
        private fun getSenderPosition(modelName: String) = getPosition("${modelName}SenderPosition")

        private fun getPosition(id: String): String? {
            return TitanApplication.instance.db.metadataDao()
                ?.get(id)?.value
        }

        /**
         * The id argument is the bare model name and the suffix is added here, so callers pass
         * GOODS, not the full key; the current time formatted by sdf is stored with the value.
         */
        private fun saveReceiverPosition(id: String, value: String) =
            TitanApplication.instance.db.metadataDao()
                ?.save(MetadataEntity("${id}ReceiverPosition", value, sdf.format(Date())))

        private fun saveSenderPosition(id: String, value: String) =
            TitanApplication.instance.db.metadataDao()
                ?.save(MetadataEntity("${id}SenderPosition", value, sdf.format(Date())))
    }

    /**
     * Callbacks for testConnection: onNotified with a progress message, then onSuccess, or onError
     * with a message.
     */
    interface Handlers {
        fun onNotified(message: String)

        fun onSuccess()
        fun onError(error: String)
    }

    /**
     * Inner class, so it must be created through a CashServer instance. The default id and
     * password are read from settings when the object is created, not when they are used.
     */
    inner class Credentials(
        val retailServerId: String,
        val cashServerId: String = TitanApplication.instance.applicationSettings.cashServerId,
        val cashServerPassword: String = TitanApplication.instance.applicationSettings.cashServerPassword,
        val retailServerUrl: String
    )
}
