/*
 * Maps a NecessityConfigEntity onto the eleven columns of necessity_config for Room's insert path:
 * createQuery supplies the statement and bind fills its placeholders for each entity. Each
 * nullable property is checked and written either as NULL or as a value, with Int fields widened
 * to Long for bindLong and String fields passed unchanged to bindText. The placeholder numbers in
 * bind follow the column list in createQuery, so the two must change together.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.NecessityConfigEntity

/**
 * Writes one necessity_config row. INSERT OR REPLACE deletes any existing row that conflicts on a
 * unique key and puts this one in its place, so fields left null in the entity become NULL in the
 * table.
 */
@SuppressWarnings("unchecked", "deprecation")
internal class NecessityConfigInsertAdapter : EntityInsertAdapter<NecessityConfigEntity>() {
  /**
   * This column order defines positions 1 to 11, so adding a column means adding a question mark
   * and a matching bind call at the same position.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `necessity_config` (`id`,`shop_id`,`state`,`config_name`,`type`,`rule`,`available_time_type`,`start_date`,`end_date`,`available_week_list`,`open_time_conf`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Binding is by 1-based position: position 1 is id and 11 is open_time_conf.
   */
  protected override fun bind(statement: SQLiteStatement, entity: NecessityConfigEntity) {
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
    val _tmpState: Int? = entity.state
    if (_tmpState == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpState.toLong())
    }
    val _tmpConfigName: String? = entity.configName
    if (_tmpConfigName == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpConfigName)
    }
    val _tmpType: Int? = entity.type
    if (_tmpType == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpType.toLong())
    }
    val _tmpRule: Int? = entity.rule
    if (_tmpRule == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpRule.toLong())
    }
    val _tmpAvailableTimeType: Int? = entity.availableTimeType
    if (_tmpAvailableTimeType == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpAvailableTimeType.toLong())
    }
    // start_date and end_date are bound as text without parsing, so the table keeps whatever
    // string format the entity holds.
    val _tmpStartDate: String? = entity.startDate
    if (_tmpStartDate == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpStartDate)
    }
    val _tmpEndDate: String? = entity.endDate
    if (_tmpEndDate == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpEndDate)
    }
    val _tmpAvailableWeekList: String? = entity.availableWeekList
    if (_tmpAvailableWeekList == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpAvailableWeekList)
    }
    val _tmpOpenTimeConf: String? = entity.openTimeConf
    if (_tmpOpenTimeConf == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpOpenTimeConf)
    }
  }
}
