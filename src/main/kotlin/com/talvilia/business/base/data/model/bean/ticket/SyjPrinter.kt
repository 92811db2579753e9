package com.talvilia.business.base.data.model.bean.ticket

/** A printer of a stall, attached to one cashier device. */
class SyjPrinter(
    val id: Long? = null,
    val printerName: String? = null,
    val brand: String? = null,
    val paperType: String? = null,
    val syjDeviceId: String? = null,
)
