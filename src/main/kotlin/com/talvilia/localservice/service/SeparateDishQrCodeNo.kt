/*
 * Property reference reading a DishAllocationInfo's qrCodeNo, usable as a selector function.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.orderMeal.DishAllocationInfo

internal val separateDishQrCodeNo = DishAllocationInfo::qrCodeNo
