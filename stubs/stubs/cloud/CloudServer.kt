// STAND-IN, not product code: the shop's cloud server, which cannot be had here. A small HTTP server on
// loopback that answers ApiManger's calls (POST /<call name>, JSON body) from its own JSON files
// (<data dir>/<call name>.json; an array is a table, paged by pageNo/pageSize, anything else is the
// reply's data as is), and keeps the offline orders uploaded with batchSyncOfflineOrder.
// Every reply: {"errorCode": 0 | failure code, "errorMsg": "", "data": ...}.
// Start: mvn -q compile exec:java -Dexec.mainClass=stubs.cloud.CloudServerKt [-Dcloud.port=18080 -Dcloud.data=stubs/cloud-data]
package stubs.cloud

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The cloud stand-in; [failCalls] names calls that answer with a failure (for tests). */
class CloudServer(val dataDir: File = File(System.getProperty("cloud.data", "stubs/cloud-data"))) {
    val failCalls: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val received = CopyOnWriteArrayList<JsonObject>()
    private var server: HttpServer? = null
    private val gson = Gson()

    /** The bound port (the real one when started on port 0). */
    val port: Int get() = server!!.address.port

    /** The uploaded items ({"order": {...}, "paymentList": [...]}) in arrival order. */
    fun receivedOrders(): List<JsonObject> = received.toList()

    fun start(port: Int = Integer.getInteger("cloud.port", 18080)): CloudServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { reply(it) }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun reply(ex: HttpExchange) {
        val call = ex.requestURI.path.trim('/')
        val rsp = try {
            answer(call, ex.requestMethod, ex.requestBody.readBytes().decodeToString())
        } catch (e: Exception) {
            fail(400, "$call: ${e.message}")
        }
        val bytes = gson.toJson(rsp).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun answer(call: String, method: String, body: String): JsonObject {
        if (method != "POST") return fail(405, "$call: POST expected, not $method")
        if (call in failCalls) return fail(500, "$call failed")
        val req = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
        if (call == "batchSyncOfflineOrder") {
            val items = req.getAsJsonArray("reqList") ?: return fail(400, "$call: no reqList")
            val taken = JsonArray()
            items.forEach { received += it.asJsonObject; taken.add(it.asJsonObject["order"]) }
            return ok(JsonObject().apply { add("respList", taken) })
        }
        val file = File(dataDir, "$call.json")
        if (!file.isFile) return fail(404, "unknown call: $call")
        val data = file.reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }
        if (!data.isJsonArray) return ok(data)
        val table = TABLES[call]
        val tableNum = req.int("tableNum")
        if (tableNum != null && tableNum != table) return fail(400, "$call: tableNum $tableNum, this call serves table $table")
        val rows = data.asJsonArray
        val pageNo = req.int("pageNo") ?: 1
        val pageSize = req.int("pageSize") ?: maxOf(rows.size(), 1)
        if (pageNo < 1 || pageSize < 1) return fail(400, "$call: pageNo $pageNo, pageSize $pageSize")
        val page = JsonArray()
        rows.drop((pageNo - 1) * pageSize).take(pageSize).forEach(page::add)
        return ok(JsonObject().apply { add("list", page); addProperty("total", rows.size()) })
    }

    private fun JsonObject.int(key: String): Int? = get(key)?.takeIf { !it.isJsonNull }?.asInt

    private fun ok(data: JsonElement) = result(0, "").apply { add("data", data) }

    private fun fail(code: Int, msg: String) = result(code, msg)

    private fun result(code: Int, msg: String) = JsonObject().apply {
        addProperty("errorCode", code)
        addProperty("errorMsg", msg)
    }

    companion object {
        /** Table number each paged call serves (the tableNum the client sends). */
        val TABLES = mapOf(
            "getMerchantSetting" to 101,
            "getLocalDishListCache" to 201, "getLocalDish" to 202, "getLocalDishUnit" to 203, "getLocalDishSize" to 204,
            "getLocalAdviceDishSize" to 205, "getLocalDishRelFlavor" to 206, "getLocalDishFlavorDetail" to 207,
            "getLocalDishRelSide" to 208, "getLocalDishMealSet" to 209, "getLocalDishCategory" to 210,
            "getLocalDishFlavor" to 211, "getLocalDishSide" to 212, "getLocalPeriodDishSetting" to 213,
            "getLocalPeriodRelDish" to 214, "getLocalDishRemark" to 215, "getLocalRegionalRelCategory" to 216,
            "getCashierSaleActivityDishRelation" to 301, "getCashierSaleActivity" to 302,
            "getNecessityConfig" to 401, "getNecessityConfigDish" to 402,
            "getServerFeeInfo" to 501, "getServerFeeIgnoreDish" to 502,
        )
    }
}

/** Starts the stand-in until the process is stopped. */
fun main() {
    val server = CloudServer().start()
    println("cloud stand-in on http://127.0.0.1:${server.port}/ serving ${server.dataDir.absolutePath}")
}
