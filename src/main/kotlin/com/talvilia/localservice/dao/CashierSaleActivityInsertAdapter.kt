/*
 * Room insert adapter that writes a CashierSaleActivityEntity as one cashier_sale_activity row.
 * Room prepares the statement from createQuery and calls bind for each entity before running it.
 * The column order in createQuery and the placeholder indexes in bind must stay in step, because
 * each 1-based index in bind fills the column at that position in the list. Nullable fields become
 * SQL NULL, numbers are bound as longs, strings as text and booleans as 1 or 0.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.CashierSaleActivityEntity

@Suppress("ktlint:standard:class-naming")
class CashierSaleActivityInsertAdapter constructor() : EntityInsertAdapter<CashierSaleActivityEntity>() {
  /**
   * INSERT OR REPLACE makes SQLite delete any row that conflicts on a unique or primary key before
   * inserting, so a re-sent activity overwrites the stored one. The 25 columns match the 25
   * placeholders.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `cashier_sale_activity` (`id`,`activity_channel_list`,`activity_end_date`,`activity_invalid_date_config`,`activity_name`,`activity_rule_config`,`activity_start_date`,`activity_state`,`activity_time_config`,`activity_time_type`,`activity_type`,`activity_valid_week_list`,`create_time`,`shop_id`,`update_time`,`vip_authority_open`,`cashier_auto_select`,`brand_id`,`show_name`,`available_cycles_flag`,`activity_valid_day_list`,`holidays_no_usable_flag`,`related_group_shop_id`,`related_group_activity_id`,`activity_source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each nullable field is read once into a local, so the null check and the bind see the same
   * value.
   */
  protected override fun bind(statement: SQLiteStatement, entity: CashierSaleActivityEntity) {
    val _tmpId: Int? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId.toLong())
    }
    val _tmpActivityChannelList: String? = entity.activityChannelList
    if (_tmpActivityChannelList == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpActivityChannelList)
    }
    val _tmpActivityEndDate: String? = entity.activityEndDate
    if (_tmpActivityEndDate == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpActivityEndDate)
    }
    val _tmpActivityInvalidDateConfig: String? = entity.activityInvalidDateConfig
    if (_tmpActivityInvalidDateConfig == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpActivityInvalidDateConfig)
    }
    val _tmpActivityName: String? = entity.activityName
    if (_tmpActivityName == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpActivityName)
    }
    val _tmpActivityRuleConfig: String? = entity.activityRuleConfig
    if (_tmpActivityRuleConfig == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpActivityRuleConfig)
    }
    val _tmpActivityStartDate: String? = entity.activityStartDate
    if (_tmpActivityStartDate == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpActivityStartDate)
    }
    // activity_state is the eighth column, so a state of 2, for example, is bound as 2L at index
    // 8.
    val _tmpActivityState: Int? = entity.activityState
    if (_tmpActivityState == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpActivityState.toLong())
    }
    val _tmpActivityTimeConfig: String? = entity.activityTimeConfig
    if (_tmpActivityTimeConfig == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpActivityTimeConfig)
    }
    val _tmpActivityTimeType: Int? = entity.activityTimeType
    if (_tmpActivityTimeType == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpActivityTimeType.toLong())
    }
    val _tmpActivityType: Int? = entity.activityType
    if (_tmpActivityType == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpActivityType.toLong())
    }
    val _tmpActivityValidWeekList: String? = entity.activityValidWeekList
    if (_tmpActivityValidWeekList == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpActivityValidWeekList)
    }
    // Times and dates are bound as text exactly as they stand, with no format check here.
    val _tmpCreateTime: String? = entity.createTime
    if (_tmpCreateTime == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpCreateTime)
    }
    // shop_id sits at index 14, matching its 14th place in the column list, not its early place in
    // the SELECT of listAvailableActivity.
    val _tmpShopId: Int? = entity.shopId
    if (_tmpShopId == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpShopId.toLong())
    }
    val _tmpUpdateTime: String? = entity.updateTime
    if (_tmpUpdateTime == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpUpdateTime)
    }
    val _tmpVipAuthorityOpen: Boolean? = entity.vipAuthorityOpen
    // Maps the nullable Boolean to three cases: true gives 1, false gives 0, and null stays null,
    // so index 16 gets NULL.
    val _tmp: Int? = _tmpVipAuthorityOpen?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmp.toLong())
    }
    // cashierAutoSelect is non-null, so index 17 always gets 1 or 0 and never NULL.
    val _tmp_1: Int = if (entity.cashierAutoSelect) 1 else 0
    statement.bindLong(17, _tmp_1.toLong())
    val _tmpBrandId: Int? = entity.brandId
    if (_tmpBrandId == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpBrandId.toLong())
    }
    val _tmpShowName: String? = entity.showName
    if (_tmpShowName == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpShowName)
    }
    // availableCyclesFlag is also non-null and is widened straight to a long at index 20, without
    // a null check.
    statement.bindLong(20, entity.availableCyclesFlag.toLong())
    val _tmpActivityValidDayList: String? = entity.activityValidDayList
    if (_tmpActivityValidDayList == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpActivityValidDayList)
    }
    val _tmpHolidaysNoUsableFlag: Int? = entity.holidaysNoUsableFlag
    if (_tmpHolidaysNoUsableFlag == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmpHolidaysNoUsableFlag.toLong())
    }
    val _tmpRelatedGroupShopId: Int? = entity.relatedGroupShopId
    if (_tmpRelatedGroupShopId == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, _tmpRelatedGroupShopId.toLong())
    }
    val _tmpRelatedGroupActivityId: Int? = entity.relatedGroupActivityId
    if (_tmpRelatedGroupActivityId == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, _tmpRelatedGroupActivityId.toLong())
    }
    // Index 25 is activity_source, the last column and the last placeholder, so another column
    // would need both a new placeholder and a bind here.
    val _tmpActivitySource: Int? = entity.activitySource
    if (_tmpActivitySource == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, _tmpActivitySource.toLong())
    }
  }
}
