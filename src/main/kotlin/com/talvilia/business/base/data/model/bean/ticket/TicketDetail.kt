package com.talvilia.business.base.data.model.bean.ticket

/** What a print push needs of any ticket; ticketSource 1 is a cashier order. */
open class TicketDetail {
    var printType: Int? = null
    var ticketType: Int? = null
    var syjDeviceId: String? = null
    @get:JvmName("ticketSource")
    var ticketSource: Int? = null

    fun getTicketSource(): Int? = ticketSource
}
