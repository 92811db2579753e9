/*
 * Describes one print stall from the shop's print config: the dishes and tables it serves, its
 * printers tied to cashier devices, and its per-ticket copy counts. cashTicket is non-null, but
 * kitchenTicket and tagTicket may be null, so readers must check for null.
 */
package com.talvilia.business.base.data.model.bean.ticket

/** A print stall; the ticket strings hold one copy-count digit per ticket type, type 1 rightmost. */
class StallInfo(
    val id: Long = 0,
    val shopId: Int? = null,
    val stallName: String? = null,
    val stallType: Int? = null,
    val cashTicket: String = "",
    val kitchenTicket: String? = null,
    val tagTicket: String? = null,
    val printOrderType: String = "",
    val cashMergeDishBehavior: Int? = null,
    val cashDishPrintOrder: Int? = null,
    val kitchenShowOrder: Int? = null,
    val kitchenPrintType: Int? = null,
    val kitchenSeparateType: Int? = null,
    val mealSetPrintType: Int? = null,
    val dishIds: List<Long>? = null,
    val tableNos: List<String>? = null,
    val syjPrinterList: List<SyjPrinter> = ArrayList(),
) {
    companion object {
        /**
         * A compile-time constant on the companion, so Java code reads it as a static field.
         */
        const val STALL_PRINT_ORDER_TYPE_LENGTH = 5
    }
}
