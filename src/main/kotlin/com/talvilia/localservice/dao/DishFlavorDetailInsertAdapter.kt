/*
 * Binds one DishFlavorDetailEntity onto a seven-placeholder INSERT OR REPLACE statement for
 * dish_flavor_detail, for use by Room's EntityInsertAdapter. createQuery supplies the SQL text,
 * and bind is then called for each entity to fill placeholders 1 to 7 in the same order as the
 * column list. Each nullable field is written as SQL NULL when absent. A row that hits a
 * uniqueness conflict is replaced rather than rejected.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.DishFlavorDetailEntity

class DishFlavorDetailInsertAdapter internal constructor() :
    EntityInsertAdapter<DishFlavorDetailEntity>() {
    /**
     * The column order here fixes the bind indexes below. Adding a column means adding both a name
     * here and a bind call at the matching index.
     */
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `dish_flavor_detail` (`id`,`shop_id`,`flavor_id`,`detail_name`,`sort`,`extra_price_type`,`extra_price`) VALUES (?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: DishFlavorDetailEntity
    ) {
        // id and extraPrice are already Long, so they bind directly. The Int fields are widened
        // with toLong because SQLiteStatement binds integers only as Long.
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
        val _tmpFlavorId: Int? = entity.flavorId
        if (_tmpFlavorId == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, _tmpFlavorId.toLong())
        }
        val _tmpDetailName: String? = entity.detailName
        if (_tmpDetailName == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpDetailName)
        }
        val _tmpSort: Int? = entity.sort
        if (_tmpSort == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpSort.toLong())
        }
        val _tmpExtraPriceType: Int? = entity.extraPriceType
        if (_tmpExtraPriceType == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpExtraPriceType.toLong())
        }
        val _tmpExtraPrice: Long? = entity.extraPrice
        if (_tmpExtraPrice == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpExtraPrice)
        }
    }
}
