/*
 * Maps a ServiceFeeInfoEntity onto the twelve columns of a table the SQL names service_fee_config,
 * not service_fee_info. createQuery gives the INSERT OR REPLACE statement, so a row that conflicts
 * on a unique key is replaced whole. bind fills positions 1 to 12 in the same column order and
 * writes NULL for any null property. Int fields are widened with toLong and String fields are
 * bound as text.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.ServiceFeeInfoEntity

@SuppressWarnings("unchecked", "deprecation")
internal class ServiceFeeInfoInsertAdapter : EntityInsertAdapter<ServiceFeeInfoEntity>() {
  /**
   * There are twelve columns and twelve placeholders; reordering either one without matching
   * changes in bind would put values in the wrong columns.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `service_fee_config` (`id`,`shop_id`,`open_status`,`name`,`type`,`service_fee_per_table`,`service_fee_rate`,`valid_type`,`valid_start_time`,`valid_end_time`,`available_week_list`,`open_time_conf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ServiceFeeInfoEntity) {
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
    val _tmpOpenStatus: Int? = entity.openStatus
    if (_tmpOpenStatus == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpOpenStatus.toLong())
    }
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpName)
    }
    val _tmpType: Int? = entity.type
    if (_tmpType == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpType.toLong())
    }
    // The per-table fee and the rate are both stored as whole integers; for example, a
    // serviceFeeRate of 10 binds as 10L, and no scaling happens here.
    val _tmpServiceFeePerTable: Int? = entity.serviceFeePerTable
    if (_tmpServiceFeePerTable == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpServiceFeePerTable.toLong())
    }
    val _tmpServiceFeeRate: Int? = entity.serviceFeeRate
    if (_tmpServiceFeeRate == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpServiceFeeRate.toLong())
    }
    val _tmpValidType: Int? = entity.validType
    if (_tmpValidType == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpValidType.toLong())
    }
    // valid_start_time, valid_end_time, the week list and open time conf are bound as text,
    // unparsed, at positions 9 to 12.
    val _tmpValidStartTime: String? = entity.validStartTime
    if (_tmpValidStartTime == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpValidStartTime)
    }
    val _tmpValidEndTime: String? = entity.validEndTime
    if (_tmpValidEndTime == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpValidEndTime)
    }
    val _tmpAvailableWeekList: String? = entity.availableWeekList
    if (_tmpAvailableWeekList == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpAvailableWeekList)
    }
    val _tmpOpenTimeConf: String? = entity.openTimeConf
    if (_tmpOpenTimeConf == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpOpenTimeConf)
    }
  }
}
