/*
 * Stores one service_fee_ignore_dish row per entity with INSERT OR REPLACE, so a row that
 * conflicts on a unique key is deleted and replaced. bind writes positions 1 to 5 in createQuery's
 * order: id, shop_id, dish_id, size_id, service_fee_id. dish_id and size_id are Long and are bound
 * as they are, the Int ids are widened with toLong, and any null becomes SQL NULL.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.ServiceFeeIgnoreDishEntity

@SuppressWarnings("unchecked", "deprecation")
internal class ServiceFeeIgnoreDishInsertAdapter : EntityInsertAdapter<ServiceFeeIgnoreDishEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `service_fee_ignore_dish` (`id`,`shop_id`,`dish_id`,`size_id`,`service_fee_id`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ServiceFeeIgnoreDishEntity) {
    val _tmpId: Int? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId.toLong())
    }
    val _tmpShopId: Int? = entity.shopId
    if (_tmpShopId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpShopId.toLong())
    }
    val _tmpDishId: Long? = entity.dishId
    if (_tmpDishId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpDishId)
    }
    val _tmpSizeId: Long? = entity.sizeId
    if (_tmpSizeId == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpSizeId)
    }
    val _tmpServiceFeeId: Int? = entity.serviceFeeId
    if (_tmpServiceFeeId == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpServiceFeeId.toLong())
    }
  }
}
