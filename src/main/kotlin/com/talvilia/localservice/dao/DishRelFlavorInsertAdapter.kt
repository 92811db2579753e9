/*
 * Binds one DishRelFlavorEntity onto a nine-placeholder INSERT OR REPLACE statement for
 * dish_rel_flavor. Each row links a dish to a flavor and optionally to one flavor detail.
 * createQuery gives the column order, and bind fills each index in that order. Every field is
 * nullable and becomes SQL NULL when absent. A conflicting row is replaced as a whole, so fields
 * left null overwrite any stored values.
 */
package com.talvilia.localservice.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.talvilia.business.base.db.entity.DishRelFlavorEntity

class DishRelFlavorInsertAdapter internal constructor() : EntityInsertAdapter<DishRelFlavorEntity>(){

    /**
     * Nine columns map to indexes 1 to 9. Reordering this list without reordering the bind calls
     * would store values in the wrong columns.
     */
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `dish_rel_flavor` (`id`,`shop_id`,`dish_id`,`flavor_id`,`flavor_detail_id`,`is_must`,`is_multi`,`is_default`,`max_flavor`) VALUES (?,?,?,?,?,?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: DishRelFlavorEntity) {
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
        // dishId is a Long, while flavorId and flavorDetailId are Ints that are widened with
        // toLong.
        val _tmpDishId: Long? = entity.dishId
        if (_tmpDishId == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, _tmpDishId)
        }
        val _tmpFlavorId: Int? = entity.flavorId
        if (_tmpFlavorId == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpFlavorId.toLong())
        }
        val _tmpFlavorDetailId: Int? = entity.flavorDetailId
        if (_tmpFlavorDetailId == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpFlavorDetailId.toLong())
        }
        // isMust, isMulti and isDefault are Ints and are stored as given, with no Boolean
        // conversion. Whatever number the entity holds reaches the column unchanged.
        val _tmpIsMust: Int? = entity.isMust
        if (_tmpIsMust == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpIsMust.toLong())
        }
        val _tmpIsMulti: Int? = entity.isMulti
        if (_tmpIsMulti == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpIsMulti.toLong())
        }
        val _tmpIsDefault: Int? = entity.isDefault
        if (_tmpIsDefault == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpIsDefault.toLong())
        }
        // maxFlavor is nullable like the rest. A null here stores NULL, not zero.
        val _tmpMaxFlavor: Int? = entity.maxFlavor
        if (_tmpMaxFlavor == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpMaxFlavor.toLong())
        }
    }

}
