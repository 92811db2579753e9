package com.talvilia.business.base.exception

/** A rule of the local cart or order was broken; message is for the cashier, code for the caller. */
class LocalDishException(message: String, val code: Int = 0) : RuntimeException(message)
