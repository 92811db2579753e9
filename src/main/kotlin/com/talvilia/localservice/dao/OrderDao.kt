/*
 * Room DAO for catering_order. It inserts and updates orders, looks them up by id, take number or
 * mobile, and lists them by shop, online or offline state, and order state. According to the
 * comments below, order_state 28 marks temporarily held orders. Most list queries exclude them,
 * and the last two methods select only them. offline_flag = 1 marks locally created orders, and
 * offline_flag = 0 marks online ones.
 */
package com.talvilia.localservice.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.talvilia.business.base.db.entity.CateringOrderEntity

@Dao
interface OrderDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCateringOrder(cateringOrder: CateringOrderEntity)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrderList(list: List<CateringOrderEntity>)

    /**
     * Both id and shop_id must match. Null when no row does.
     */
    @Query("SELECT * FROM catering_order WHERE id = :id AND shop_id = :shopId ")
    suspend fun selectById(id: Long, shopId: Int): CateringOrderEntity?

    @Query("SELECT * FROM catering_order WHERE id = :key OR take_no = :key OR mobile = :mobile")
    suspend fun selectByKey(key: String, mobile: String): List<CateringOrderEntity>


    @Update
    suspend fun updateOrder(cateringOrder: CateringOrderEntity)


    @Query("SELECT * FROM catering_order WHERE order_state !=28")
    suspend fun getAllOrder(): List<CateringOrderEntity>

    /**
     * This keeps only source_type 1, 13, 15 or 17 and excludes held orders. Results are sorted
     * newest first by create_time.
     */
    @Query("SELECT * FROM catering_order WHERE shop_id = :shopId AND order_state !=28 AND source_type in (1, 13, 15, 17) ORDER BY create_time DESC")
    suspend fun selectCashierOrderList(shopId: Int): List<CateringOrderEntity>

    /**
     * This does not exclude state 28, so held offline orders appear here too.
     */
    @Query("SELECT * FROM catering_order WHERE shop_id = :shopId AND offline_flag = 1 ORDER BY create_time DESC")
    suspend fun selectNoUploadOrderList(shopId: Int): List<CateringOrderEntity>

    @Query("DELETE FROM catering_order WHERE id = :id")
    suspend fun deleteOrderById(id: Long)

    /**
     * 删除 所有线上的订单,除了暂存的订单
     */
    @Query("DELETE FROM catering_order WHERE offline_flag = 0 AND order_state != 28")
    suspend fun deleteAllOnlineOrder()

    /**
     * This returns ids of offline orders that are not held, regardless of shop.
     */
    @Query("SELECT id FROM catering_order WHERE offline_flag = 1 AND order_state != 28")
    suspend fun getOfflineOrderIdList(): List<Long>

    /**
     * Only offline orders of this shop with order_state exactly 5 are returned.
     */
    @Query("SELECT * FROM catering_order WHERE offline_flag = 1 AND order_state = 5 AND shop_id = :shopId")
    suspend fun getNeedUploadOrderList(shopId: Int): List<CateringOrderEntity>

    @Query("SELECT * FROM catering_order WHERE offline_flag = 0 AND order_state != 28")
    suspend fun getOnlineOrderList(): List<CateringOrderEntity>

    /**
     * 暂存订单数量
     */
    @Query("SELECT count(*) FROM catering_order WHERE shop_id = :shopId AND order_state = 28")
    suspend fun countTempOrder(shopId: Int): Int

    /**
     * 暂存订单列表
     */
    @Query("SELECT * FROM catering_order WHERE shop_id = :shopId AND order_state = 28")
    suspend fun getTempOrderList(shopId: Int): List<CateringOrderEntity>
}
