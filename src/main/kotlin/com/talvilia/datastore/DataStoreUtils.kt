package com.talvilia.datastore

import java.io.File
import java.nio.file.Paths
import java.util.Properties

/** Key-value store in a properties file beside the database folder, so values outlive a restart. */
object DataStoreUtils {
    private val file: File by lazy {
        Paths.get(System.getProperty("user.home"), "AppData", "Roaming", "CashRegister", "datastore.properties").toFile()
    }
    private val props: Properties by lazy {
        Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }
    }

    @Synchronized
    fun putData(key: String, value: Any) {
        props.setProperty(key, value.toString())
        file.parentFile.mkdirs()
        file.outputStream().use { props.store(it, null) }
    }

    @Synchronized
    fun getData(key: String): String? = props.getProperty(key)
}
