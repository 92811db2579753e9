/*
 * Room data access for catering_payment rows: inserts replace on key conflict, and most reads are
 * scoped by both shop_id and ord_id.
 */
package com.talvilia.localservice.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.talvilia.business.base.db.entity.CateringPaymentEntity

/**
 * Every method suspends, so callers run them from a coroutine. deleteByOrderId and
 * deleteOnlineOrderPayment do not filter on shop_id, so they remove matching rows of every shop.
 * selectOrderPaymentsByOrdIdList adds the amounts of odd order_type rows and subtracts the rest,
 * over state 5 rows only: a 100 row of type 1 and a 30 row of type 2 give 70, and no rows give 0
 * through IFNULL.
 */
@Dao
interface PaymentDao {

    // 插入多条支付信息
    @Insert(onConflict = OnConflictStrategy.REPLACE )
    suspend fun insertPaymentList(list: List<CateringPaymentEntity>)

    // 插入单条支付信息
    @Insert(onConflict = OnConflictStrategy.REPLACE )
    suspend fun insert(cateringPaymentEntity: CateringPaymentEntity)

    // 根据id查询数据
    @Query("SELECT * FROM catering_payment WHERE id = :id AND shop_id = :shopId ")
    suspend fun selectById(shopId: Int,id: Long): CateringPaymentEntity?

    @Update
    suspend fun updatePayment(cateringPaymentEntity: CateringPaymentEntity)

    // 根据 orderId 查询支付记录
    @Query("SELECT * FROM catering_payment WHERE ord_id = :ordId AND shop_id = :shopId ORDER by create_time desc ")
    suspend fun selectOrderPaymentByOrdId(shopId: Int,ordId: Long): List<CateringPaymentEntity>

    /**
     * Odd order_type values count as pay-in rows here, and only rows in states 1 and 5 are
     * returned.
     */
    @Query("SELECT * FROM catering_payment WHERE ord_id = :ordId AND shop_id = :shopId AND order_type % 2 = 1 AND payment_state in (1,5)")
    suspend fun selectOrderSuccessOrProcessPayedPayments(shopId: Int,ordId: Long): List<CateringPaymentEntity>

    // 查询当前订单的所有退款对应的主数据
    @Query("SELECT * FROM catering_payment WHERE ord_id = :ordId AND shop_id = :shopId AND order_type = 10 AND payment_state = 5")
    suspend fun listChangePayment(shopId: Int,ordId: Long): List<CateringPaymentEntity>

    // 根据orderId删除历史支付信息
    @Query("DELETE FROM catering_payment WHERE ord_id = :orderId")
    suspend fun deleteByOrderId(orderId: Long)

    // 删除非离线订单的支付信息
    @Query("DELETE FROM catering_payment WHERE ord_id NOT IN (:offlineIdList)")
    suspend fun deleteOnlineOrderPayment(offlineIdList: List<Long>)

    // 查询当前订单集合的所有支付金额
    @Query("SELECT IFNULL(SUM(CASE WHEN order_type % 2 = 1 THEN amount ELSE -amount END),0) as payedAmount FROM catering_payment WHERE ord_id IN (:ordIds) AND shop_id = :shopId AND payment_state = 5 ORDER by create_time desc ")
    suspend fun selectOrderPaymentsByOrdIdList(shopId: Int,ordIds: List<Long>): Int

    /**
     * MAX over no rows yields NULL, so the result is null when the order has no payment rows yet;
     * otherwise it is the highest seq stored.
     */
    @Query("SELECT max(seq) FROM catering_payment WHERE ord_id = :ordId AND shop_id = :shopId ")
    suspend fun selectLastSeq(shopId: Int, ordId: Long): Int?

    @Query("SELECT * FROM catering_payment WHERE ord_id = :ordId AND shop_id = :shopId AND payment_state in (1,5)")
    suspend fun selectProcessAndFinishByOrdId(shopId: Int,ordId: Long): List<CateringPaymentEntity>
}
