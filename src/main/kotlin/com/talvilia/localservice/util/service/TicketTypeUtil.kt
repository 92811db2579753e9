package com.talvilia.localservice.util.service

object TicketTypeUtil {
    /**
     * Whether a stall prints the ticket type: tickets holds one copy-count digit per type, type 1
     * the rightmost, and a type is printed when its digit is not 0.
     */
    fun exist(tickets: String?, ticketType: Int?): Boolean {
        if (tickets == null || ticketType == null || ticketType < 1 || ticketType > tickets.length) return false
        return tickets[tickets.length - ticketType] != '0'
    }
}
