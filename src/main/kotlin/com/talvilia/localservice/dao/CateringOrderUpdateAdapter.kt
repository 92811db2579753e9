/*
 * Rewrites an existing catering order row through Room: createQuery supplies an UPDATE OR ABORT
 * that sets all 35 columns of catering_order on the row whose id matches, and bind fills its 36
 * placeholders from a CateringOrderEntity. Room calls bind for each entity before running the
 * statement. An entity whose id has no row changes nothing and is not inserted.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.CateringOrderEntity

internal class CateringOrderUpdateAdapter() : EntityDeleteOrUpdateAdapter<CateringOrderEntity>() {
  /**
   * OR ABORT means a constraint violation, such as a duplicate unique value, stops this statement,
   * undoes its changes and reaches the caller as an error, instead of replacing another row as the
   * insert adapter does.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `catering_order` SET `id` = ?,`offline_flag` = ?,`catering_type` = ?,`pre_order_flag` = ?,`eat_type` = ?,`order_id` = ?,`pay_type` = ?,`channel_order_id` = ?,`merchant_id` = ?,`shop_id` = ?,`order_type` = ?,`order_state` = ?,`amount` = ?,`order_info` = ?,`open_id` = ?,`source_type` = ?,`source_no` = ?,`take_no` = ?,`dish_id` = ?,`dish_info` = ?,`detail_info` = ?,`reference_id` = ?,`pay_time` = ?,`create_time` = ?,`update_time` = ?,`merchantOrderId` = ?,`app_id` = ?,`cashier` = ?,`phone_last4` = ?,`mobile` = ?,`parent_id` = ?,`free_order_flag` = ?,`free_order_sale_price_sum` = ?,`free_order_reason` = ?,`free_order_operator` = ? WHERE `id` = ?"

  /**
   * Indexes 1 to 35 follow the SET list in order and 36 feeds the WHERE clause, so adding a column
   * to the SET list shifts the WHERE index too and both must move together.
   */
  protected override fun bind(statement: SQLiteStatement, entity: CateringOrderEntity) {
    // The id is written into its own column and also used at 36 to find the row, so the key never
    // changes: an entity with id 42 sets id = 42 on the row where id = 42.
    statement.bindLong(1, entity.id.toLong())
    // true is stored as 1 and false as 0, matching the insert adapter, so both paths write flags
    // the same way.
    val _tmp: Int = if (entity.offlineFlag) 1 else 0
    statement.bindLong(2, _tmp.toLong())
    statement.bindLong(3, entity.cateringType.toLong())
    val _tmp_1: Int = if (entity.preOrderFlag) 1 else 0
    statement.bindLong(4, _tmp_1.toLong())
    statement.bindLong(5, entity.eatType.toLong())
    val _tmpOrderId: String? = entity.orderId
    // Every column is overwritten, so a field left null on the entity clears the stored value
    // instead of keeping it.
    if (_tmpOrderId == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpOrderId)
    }
    statement.bindLong(7, entity.payType.toLong())
    val _tmpChannelOrderId: String? = entity.channelOrderId
    if (_tmpChannelOrderId == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpChannelOrderId)
    }
    val _tmpMerchantId: String? = entity.merchantId
    if (_tmpMerchantId == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpMerchantId)
    }
    statement.bindLong(10, entity.shopId.toLong())
    statement.bindLong(11, entity.orderType.toLong())
    statement.bindLong(12, entity.orderState.toLong())
    statement.bindLong(13, entity.amount.toLong())
    val _tmpOrderInfo: String? = entity.orderInfo
    if (_tmpOrderInfo == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpOrderInfo)
    }
    val _tmpOpenId: String? = entity.openId
    if (_tmpOpenId == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpOpenId)
    }
    statement.bindLong(16, entity.sourceType.toLong())
    val _tmpSourceNo: String? = entity.sourceNo
    if (_tmpSourceNo == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpSourceNo)
    }
    val _tmpTakeNo: String? = entity.takeNo
    if (_tmpTakeNo == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpTakeNo)
    }
    statement.bindLong(19, entity.dishId.toLong())
    val _tmpDishInfo: String? = entity.dishInfo
    if (_tmpDishInfo == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpDishInfo)
    }
    val _tmpDetailInfo: String? = entity.detailInfo
    if (_tmpDetailInfo == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpDetailInfo)
    }
    statement.bindLong(22, entity.referenceId.toLong())
    val _tmpPayTime: String? = entity.payTime
    if (_tmpPayTime == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpPayTime)
    }
    val _tmpCreateTime: String? = entity.createTime
    if (_tmpCreateTime == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmpCreateTime)
    }
    val _tmpUpdateTime: String? = entity.updateTime
    if (_tmpUpdateTime == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmpUpdateTime)
    }
    val _tmpMerchantOrderId: String? = entity.merchantOrderId
    if (_tmpMerchantOrderId == null) {
      statement.bindNull(26)
    } else {
      statement.bindText(26, _tmpMerchantOrderId)
    }
    val _tmpAppId: String? = entity.appId
    if (_tmpAppId == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpAppId)
    }
    val _tmpCashier: String? = entity.cashier
    if (_tmpCashier == null) {
      statement.bindNull(28)
    } else {
      statement.bindText(28, _tmpCashier)
    }
    val _tmpPhoneLast4: String? = entity.phoneLast4
    if (_tmpPhoneLast4 == null) {
      statement.bindNull(29)
    } else {
      statement.bindText(29, _tmpPhoneLast4)
    }
    val _tmpMobile: String? = entity.mobile
    if (_tmpMobile == null) {
      statement.bindNull(30)
    } else {
      statement.bindText(30, _tmpMobile)
    }
    // parent_id takes the Long as is, and null clears it.
    val _tmpParentId: Long? = entity.parentId
    if (_tmpParentId == null) {
      statement.bindNull(31)
    } else {
      statement.bindLong(31, _tmpParentId)
    }
    val _tmp_2: Int = if (entity.freeOrderFlag) 1 else 0
    statement.bindLong(32, _tmp_2.toLong())
    // The Int sum is widened to Long only when present; null writes NULL rather than 0.
    val _tmpFreeOrderSalePriceSum: Int? = entity.freeOrderSalePriceSum
    if (_tmpFreeOrderSalePriceSum == null) {
      statement.bindNull(33)
    } else {
      statement.bindLong(33, _tmpFreeOrderSalePriceSum.toLong())
    }
    val _tmpFreeOrderReason: String? = entity.freeOrderReason
    if (_tmpFreeOrderReason == null) {
      statement.bindNull(34)
    } else {
      statement.bindText(34, _tmpFreeOrderReason)
    }
    val _tmpFreeOrderOperator: String? = entity.freeOrderOperator
    if (_tmpFreeOrderOperator == null) {
      statement.bindNull(35)
    } else {
      statement.bindText(35, _tmpFreeOrderOperator)
    }
    // This last bind targets the WHERE clause; left unbound, the placeholder would be NULL in
    // SQLite, and id = NULL matches no row.
    statement.bindLong(36, entity.id.toLong())
  }
}
