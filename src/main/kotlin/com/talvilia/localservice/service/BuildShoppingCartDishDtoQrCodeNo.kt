/*
 * Reads a ShopCarTable's qrCodeNo, the same property that addOrEditTempDishQrCodeNo references.
 */
package com.talvilia.localservice.service

import com.talvilia.business.base.data.model.bean.orderMeal.ShopCarTable

internal val buildShoppingCartDishDtoQrCodeNo = ShopCarTable::qrCodeNo
