/*
 * Binds one DishRelSideEntity onto a six-placeholder INSERT OR REPLACE statement for
 * dish_rel_side. The columns link a dish to a dish side with an optional count limit. bind fills
 * indexes 1 to 6 in the column order from createQuery. Nullable fields become SQL NULL.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.DishRelSideEntity

class DishRelSideInsertAdapter internal constructor() :
    EntityInsertAdapter<DishRelSideEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `dish_rel_side` (`id`,`shop_id`,`dish_id`,`dish_side_id`,`side_limit_count_flag`,`side_limit_count`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DishRelSideEntity) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmpId)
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
        val _tmpDishSideId: Int? = entity.dishSideId
        if (_tmpDishSideId == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpDishSideId.toLong())
        }
        // The Boolean flag is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL. For example, sideLimitCountFlag = false binds 0 at index 5.
        val _tmp: Int?
        val _tmpSideLimitCountFlag: Boolean? = entity.sideLimitCountFlag
        _tmp = if (_tmpSideLimitCountFlag == null) {
            null
        } else {
            if (_tmpSideLimitCountFlag) 1 else 0
        }
        if (_tmp == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmp.toLong())
        }
        // sideLimitCount is bound independently of the flag, so a count can be stored even when
        // the flag is false or null.
        val _tmpSideLimitCount: Int? = entity.sideLimitCount
        if (_tmpSideLimitCount == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpSideLimitCount.toLong())
        }
    }
}
