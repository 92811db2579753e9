/*
 * Holds one cashier cart as mutable fields: its rows, tables, member, price cuts and amount sums
 * in cents. deepCopy round-trips it through a default Gson, which skips @Transient fields and
 * leaves null fields out of the JSON. The copy is then rebuilt through the no-argument
 * constructor, so each skipped or null field gets its initializer value back: empty lists for the
 * transient work lists and null for the lookup maps.
 */
package com.talvilia.business.base.data.model.bean.orderMeal

import com.google.gson.Gson
import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchSideDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.MealSetDetail
import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.db.entity.DishMealSetEntity
import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.cashpos.data.model.bean.localOrderMeal.LocalMemberInfoBean

/**
 * The cashier cart: rows, tables, member, discounts and totals (cents). Saved as Gson JSON; the
 * catalogue lookups and stock and period work lists of calcPrice are not saved.
 */
class ShoppingCar {
    /**
     * Nullable fields with no initializer stay null across deepCopy, unlike fields such as
     * freeOrderFlag that have a non-null default.
     */
    var shopId: Int? = null
    var sourceType: Int? = null
    var eatType: Int? = null
    var calcSourceType: Int? = null
    var lastModify: Int? = null
    var orderPriKey: Long? = null
    var takeNo: String? = null
    var takeNoFlag: Boolean = false
    var flowNo: String? = null
    var seq: Int? = null
    var tableNo: String? = null
    var regionalName: String? = null
    var tableList: List<ShopCarTable>? = null
    var unionFlag: Boolean? = null
    var shareFlag: Boolean? = null
    var secondOrderFlag: Boolean = false
    var memberPhone: String? = null
    var memberClass: Int? = null
    var memberInfo: LocalMemberInfoBean? = null
    var vipPriceFlag: Boolean = false
    var tempVipPriceFlag: Boolean = false
    var vipDiscountFlag: Boolean = false
    var dishList: MutableList<OrderDishDetail> = ArrayList()
    /**
     * A null here comes back from deepCopy as an empty list, because Gson omits the null and the
     * initializer fills the field.
     */
    var wholeRemarkInfoList: MutableList<RemarkInfo>? = ArrayList()
    var wholePackFlag: Boolean = false
    var numDecrFlag: Boolean = false
    var activityId: String? = null
    var activityDesc: String? = null
    var overallActivityType: Int? = null
    var overallActivityAmount: Int? = null
    var overallActivityValue: Int? = null
    var overallActivityReason: String? = null
    var zeroFlag: Boolean = false
    var zeroAmount: Int? = null
    var cutPriceFlag: Boolean = false
    var amount: Int? = null
    var originalAmount: Int? = null
    var salePriceSum: Int? = null
    var vipSalePriceSum: Int? = null
    var activitySalePriceSum: Int? = null
    var giveSalePriceSum: Int? = null
    var manualSalePriceSum: Int? = null
    var manualDiscountSalePriceSum: Int? = null
    var manualReduceSalePriceSum: Int? = null
    var manualDiscountList: MutableList<OrderSaleItem>? = null
    var manualReduceList: MutableList<OrderSaleItem>? = null
    var serviceFeePriceSum: Int? = null
    var serviceFeeSaleList: MutableList<ServerFeeInfo>? = null
    /**
     * The same round-trip rule applies here: a null flag comes back false after deepCopy, so null
     * and false are not kept apart across a copy.
     */
    var freeOrderFlag: Boolean? = false
    var freeOrderOperator: String? = null
    var freeOrderReason: String? = null
    var freeOrderSalePriceSum: Int? = null
    /**
     * Comes back as a new empty list after deepCopy, while stockWarnDTOMap beside it comes back
     * null.
     */
    @Transient var stockWarnDTOList: MutableList<StockWarnBean> = ArrayList()
    @Transient var stockWarnDTOMap: MutableMap<Long, StockWarnBean>? = null
    @Transient var waitHandlePeriodDishIdList: MutableList<Long>? = ArrayList()
    /**
     * Catalogue lookups keyed by id; none of them survives deepCopy or a reload from JSON, so each
     * is null on the result.
     */
    @Transient var inputSizeMap: Map<Long, DishSizeEntity>? = null
    @Transient var inputDishMap: Map<Long, DishEntity>? = null
    @Transient var inputAdviceSizeMap: Map<Int, DishAdviceSizeEntity>? = null
    @Transient var inputFlavorDetailMap: Map<Long, List<BatchDishFlavorDetailDTO>>? = null
    @Transient var inputSideMap: Map<Long, List<BatchSideDTO>>? = null
    @Transient var inputBoxSizeMap: Map<Long, DishSizeEntity>? = null
    @Transient var inputMealSetMap: Map<Long?, DishMealSetEntity>? = null
    @Transient var inputMealSetDishIdMap: Map<Long, List<MealSetDetail>>? = null
    @Transient var inputDishRelUnitNameMap: Map<Long, String>? = null

    /** A copy through JSON, so nothing is shared with this cart (the unsaved lookups are left out). */
    fun deepCopy(): ShoppingCar = Gson().let { it.fromJson(it.toJson(this), ShoppingCar::class.java) }
}
