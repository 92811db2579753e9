package com.talvilia.device

import java.net.InetAddress
import java.net.NetworkInterface
import java.util.UUID

object CPUUtils {
    /** Stable id of this machine, from its host name and the MAC of its first network interface. */
    @JvmField
    val uuid: String = run {
        val host = runCatching { InetAddress.getLocalHost().hostName }.getOrDefault("")
        val mac = NetworkInterface.networkInterfaces().toList()
            .filter { !it.isLoopback && it.hardwareAddress != null }
            .minByOrNull { it.index }?.hardwareAddress?.joinToString("") { "%02x".format(it) } ?: ""
        UUID.nameUUIDFromBytes("$host/$mac".toByteArray()).toString()
    }

    fun getUuid(): String = uuid
}
