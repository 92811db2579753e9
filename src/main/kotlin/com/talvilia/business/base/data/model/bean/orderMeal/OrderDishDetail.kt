package com.talvilia.business.base.data.model.bean.orderMeal

/**
 * A cart row: one dish size with flavors, sides, meal set lines, price cuts (saleTypeList) and
 * per-table counts. Prices are in cents; a weighed row's count is its weight in 1/multiple units.
 */
class OrderDishDetail : Cloneable {
    var id: String = ""
    var dishId: String = ""
    var dishName: String = ""
    var type: Int = 0
    var categoryId: Int = 0
    var sizeId: String? = null
    var sizeName: String? = null
    var multiSize: Boolean = false
    var unitName: String? = null
    var count: Int = 0
    var dishDimensionCount: Int = 0
    var minNum: Int = 0
    var multiple: Int? = null
    var countList: MutableList<DishAllocationInfo>? = null
    var stallIdList: List<Int>? = null
    var price: Int = 0
    var vipPrice: Int = 0
    var manualPrice: Int? = null
    var singlePrice: Int = 0
    var originalSinglePrice: Int = 0
    var totalPrice: Int = 0
    var originalTotalPrice: Int = 0
    var weighDishPackTotalPrice: Int = 0
    var weighDishSideTotalPrice: Int = 0
    var weightDishFlavorTotalPrice: Int = 0
    var shareReduceAmountPerDish: Int = 0
    var flavorDetailList: MutableList<DishFlavor> = ArrayList()
    var sideList: MutableList<DishSide>? = ArrayList()
    var mealSetInfoList: MutableList<OrderSetInfo> = ArrayList()
    var remarkInfoList: MutableList<RemarkInfo>? = ArrayList()
    var boxInfo: BoxInfo? = null
    var groupMeal: Int = 0
    var tempDishFlag: Boolean = false
    var weighDishFlag: Boolean = false
    var necessityFlag: Boolean = false
    var manualDiscountFlag: Boolean = false
    var sellOutFlag: Boolean = false
    var packFlag: Boolean = false
    var exitFlag: Boolean = false
    var alreadyOrderFlag: Boolean = false
    var amendDcFlag: Boolean? = null
    var alreadyDcFlag: Boolean? = null
    var saleTypeList: ArrayList<Int>? = ArrayList()
    var saleTag: String? = null
    var saleValue: Int? = null
    var saleFlag: Boolean = false
    var cutPriceFlag: Boolean = false
    var fid: Int? = null
    var orderStatus: Int? = null
    var orderKind: Int? = null
    var openId: String? = null
    var dishMake: Int? = null

    /** Whether the row has been sent to the order. */
    val isOrder: Boolean get() = alreadyOrderFlag

    /**
     * Whether [other], the row just added, may merge into this row: same dish, size, choices,
     * price cuts and tables, and neither row ordered, exited or weighed.
     */
    fun isCanCombine(other: OrderDishDetail): Boolean {
        fun OrderDishDetail.key() = listOf(
            dishId, sizeId, packFlag, manualPrice, necessityFlag, saleTypeList.orEmpty(),
            countList.orEmpty().map { it.qrCodeNo }.toSet(),
            flavorDetailList.map { it.id }.sorted(), sideList.orEmpty().map { it.id to it.count },
            remarkInfoList.orEmpty().map { it.content },
            mealSetInfoList.map {
                listOf(it.id, it.count, it.flavorDetailList.map { f -> f.id }.sorted(),
                    it.sideList.orEmpty().map { s -> s.id to s.count }, it.remarkInfoList.orEmpty().map { r -> r.content })
            },
        )
        return !alreadyOrderFlag && !other.alreadyOrderFlag && !exitFlag && !other.exitFlag &&
            !weighDishFlag && !other.weighDishFlag && key() == other.key()
    }

    public override fun clone(): OrderDishDetail = super.clone() as OrderDishDetail
}
