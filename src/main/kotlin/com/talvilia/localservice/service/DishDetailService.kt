/*
 * Builds a cashier-facing DishDetailBean for one dish out of local database rows. getCashierDish
 * loads the dish and, only when it exists and is on sale, copies its base fields onto a new bean.
 * It then runs builders that add sizes, flavor groups, side dishes, meal-set contents and remarks.
 * Each builder parses the bean's string dishId back to a Long and writes one list onto the bean.
 * buildDishMeal branches on the bean's type, so type must be set before the builders run. The
 * service is a single shared instance that gets its remarks from ShopCarService.INSTANCE.
 */
package com.talvilia.localservice.service

import com.alibaba.fastjson.JSONArray
import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.MealSetDetail
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.DishTypeEnum
import com.talvilia.business.base.data.model.bean.orderMeal.DishDetailBean
import com.talvilia.business.base.data.model.bean.orderMeal.DishFlavor
import com.talvilia.business.base.data.model.bean.orderMeal.DishFlavorGroup
import com.talvilia.business.base.data.model.bean.orderMeal.DishSide
import com.talvilia.business.base.data.model.bean.orderMeal.DishSize
import com.talvilia.business.base.data.model.bean.orderMeal.MealSetGroup
import com.talvilia.business.base.data.model.bean.orderMeal.MealSetInfo
import com.talvilia.business.base.db.entity.DishAdviceSizeEntity
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.db.entity.DishMealSetEntity
import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.cashpos.util.CollectionsEx
import com.talvilia.localservice.util.ChineseComparator
import java.util.TreeMap
import java.util.stream.Collectors

/**
 * The private constructor means the only instance is the companion's INSTANCE.
 */
class DishDetailService private constructor(): BaseLocalService() {

    /**
     * Remark options come from this shared service rather than from the dish tables.
     */
    private val cashierShCarService = ShopCarService.INSTANCE

    /**
     * A dish that is missing or has onSale false yields an empty bean instead of an error. A null
     * onSale, or a null in any column read with !!, throws a NullPointerException.
     */
    suspend fun getCashierDish(dishId: Long): DishDetailBean {
        val dishDTO = db.dishDao().getDishById(dishId)
        if (dishDTO != null && dishDTO.onSale!!) {
            val dishDetailDTO = DishDetailBean()
            dishDetailDTO.dishId = dishDTO.id.toString()
            dishDetailDTO.dishName = dishDTO.dishName!!
            dishDetailDTO.type = dishDTO.type!!
            dishDetailDTO.manualDiscountFlag = dishDTO.cashierManualDiscountFlag!!
            dishDetailDTO.changePriceFlag = dishDTO.cashierChangePriceFlag!!
            dishDetailDTO.minNum = dishDTO.miniCopiesCount!!
            dishDetailDTO.weighDishFlag = dishDTO.weighDishFlag!!
            // The unit name is a second lookup through the dish's unitId, and that unitId must not
            // be null.
            dishDetailDTO.unitName = db.dishDao().getDishUnitById(dishDTO.unitId!!).unitName!!
            dishDetailDTO.imageUrl = dishDTO.imageUrl
            // The builders read dishId and type from the bean, so the base fields above must be
            // assigned first.
            buildDishSizeList(dishDetailDTO)
            buildDishFlavorList(dishDetailDTO)
            buildDishSideList(dishDetailDTO)
            buildDishMeal(dishDetailDTO)
            buildDishRemarkList(dishDetailDTO)
            return dishDetailDTO
        }
        // The caller gets a freshly constructed bean with none of the fields above set here.
        return DishDetailBean()
    }

    private suspend fun buildDishRemarkList(dishDetailDTO: DishDetailBean) {
        // The argument is 0 for every dish, so every dish receives the same remark list.
        val cashierRemarkList = cashierShCarService.getCashierRemarkList(0)
        dishDetailDTO.remarkConfList= cashierRemarkList.toMutableList()
    }

    /**
     * Every type other than DISH loads the dish's meal-set row and parses its JSON mealsetDetail
     * into entries. Each entry is resolved to a dish name, and to a size name by going from the
     * size row to its advice size. MEALSET stores the flat list, MEALSET_TIEINSALE stores it
     * grouped, and any other non-DISH type builds the list but stores nothing.
     */
    private suspend fun buildDishMeal(dishDetailDTO: DishDetailBean) {
        val cashierDishMealSetDTOList = ArrayList<MealSetInfo>()
        if (DishTypeEnum.DISH.type != dishDetailDTO.type) {
            val mealSetDTO: DishMealSetEntity =
                db.dishDao().getMealSetByDishId(dishDetailDTO.dishId.toLong())!!
            val mealSetDetailList: List<MealSetDetail> =
                JSONArray.parseArray(mealSetDTO.mealsetDetail, MealSetDetail::class.java)
            for (current in mealSetDetailList) {
                val cashierDishMealSetDTO = MealSetInfo()
                cashierDishMealSetDTO.id = current.id.toString()
                cashierDishMealSetDTO.count = current.count!!
                cashierDishMealSetDTO.dishId = current.dishId.toString()
                cashierDishMealSetDTO.sizeId = current.sizeId.toString()
                val dishDTO: DishEntity =
                    db.dishDao().getDishById(current.dishId!!)!!

                cashierDishMealSetDTO.dishName = dishDTO.dishName!!
                val dishSizeDTO: DishSizeEntity =
                    db.dishDao().getDishSizeById(current.sizeId)!!
                val adviceSizeDTO: DishAdviceSizeEntity = db.dishDao()
                    .getAdviceSizeById(dishSizeDTO.sizeAdviceId!!)
                cashierDishMealSetDTO.sizeName = adviceSizeDTO.sizeName!!
                cashierDishMealSetDTO.validNumber = current.validNumber!!
                cashierDishMealSetDTO.dishGroupName = current.dishGroupName
                cashierDishMealSetDTO.defaultChoose = current.isDefaultChoose!!
                cashierDishMealSetDTO.mustChoose = current.isMustChoose!!
                cashierDishMealSetDTO.fixedDishGroupFlag = current.isFixedDishGroupFlag!!
                cashierDishMealSetDTO.repeatChoose = current.isRepeatChoose!!
                // addPriceFlag is only ever set to true here, so an entry with no addPrice keeps
                // whatever the new MealSetInfo starts with.
                if (current.addPrice != null) {
                    cashierDishMealSetDTO.addPriceFlag = true
                    cashierDishMealSetDTO.addPrice = current.addPrice!!
                }
                cashierDishMealSetDTOList.add(cashierDishMealSetDTO)
            }
        }
        if (DishTypeEnum.MEALSET.type == dishDetailDTO.type) {
            dishDetailDTO.fixedMealSetInfoList = cashierDishMealSetDTOList
        }
        if (DishTypeEnum.MEALSET_TIEINSALE.type == dishDetailDTO.type) {
            dishDetailDTO.selectableMealSetInfoList=buildSelectableMealSetInfoDTO(cashierDishMealSetDTOList)
        }
    }

    /**
     * Items are grouped by dishGroupName, with a null name grouped under "". The groups are
     * ordered by ChineseComparator through the TreeMap. For example, two items in group "X" and
     * one with a null name give two MealSetGroups, "X" with two details and "" with one.
     */
    fun buildSelectableMealSetInfoDTO(mealSetPerDishList: List<MealSetInfo>):List<MealSetGroup>{
        val temp1 = CollectionsEx.groupBy(mealSetPerDishList) { it.dishGroupName ?: "" }
        val ret=ArrayList<MealSetGroup>(temp1.size)
        val sortGroupMealSetDetail=TreeMap<String,List<MealSetInfo>>(ChineseComparator())
        sortGroupMealSetDetail.putAll(temp1)
        for (entry in sortGroupMealSetDetail.entries ) {
            val mealSetGroup = MealSetGroup()

            if(entry.key.contains("搭配")){

            }
            mealSetGroup.dishGroupName = entry.key
            mealSetGroup.detailList = entry.value.toMutableList()
            // The first item stands for the whole group, so validNumber, fixedDishGroupFlag and
            // repeatChoose are taken from it alone.
            val setInfo = entry.value[0]

            if(setInfo.fixedDishGroupFlag){

            }
            mealSetGroup.validNumber = setInfo.validNumber
            mealSetGroup.fixedDishGroupFlag = setInfo.fixedDishGroupFlag
            mealSetGroup.repeatChoose = setInfo.repeatChoose
            ret.add(mealSetGroup)
        }
        return ret

    }

    /**
     * The query takes a list of dish ids, and only this one dish is passed. Each side's name and
     * price must not be null.
     */
    private suspend fun buildDishSideList(dishDetailDTO:DishDetailBean) {
        val dishSides = db.dishDao().getDishSideListByDishIds(listOf(dishDetailDTO.dishId.toLong()))
        val sideList = dishSides.map { item ->
            val dishSideDTO = DishSide()
            dishSideDTO.id = item.id.toString()
            dishSideDTO.sideName = item.dishName!!
            dishSideDTO.limitCountFlag = item.sideLimitCountFlag
            dishSideDTO.limitCount = item.sideLimitCount
            dishSideDTO.price = item.price!!
            dishSideDTO
        }
        dishDetailDTO.sideList=sideList.toMutableList()
    }

    /**
     * Rows are grouped by the flavor id, and detailId identifies one option within a flavor. The
     * group's name, must, multi and maxFlavor come from its first row. The default option is the
     * first row with isDefault == 1, or 0 when there is none. For example, rows (detail 11,
     * isDefault 0) and (detail 12, isDefault 1) give defaultCheckDetailId 12.
     */
    private suspend fun buildDishFlavorList(dishDetailDTO: DishDetailBean) {
        val dishIds  = arrayListOf<Long>(dishDetailDTO.dishId.toLong())
        val flavorDetailListByDishIds = db.dishDao().getFlavorDetailListByDishIds(dishIds)
        // Collectors.groupingBy returns a HashMap by default, so flavor groups come out in hash
        // order, not query order.
        val flavorMap =flavorDetailListByDishIds.stream().collect(Collectors.groupingBy(BatchDishFlavorDetailDTO::id))
        val cashierDishFlavorGroupDTOList = ArrayList<DishFlavorGroup>()
        flavorMap.forEach{entry->
            val defaultCheckDetailIds = CollectionsEx.filter(entry.value) { it.isDefault == 1 }
            val cashierDishFlavorGroupDTO = DishFlavorGroup()
            cashierDishFlavorGroupDTO.flavorName = entry.value[0].flavorName!!
            val mCashierDishFlavorDetailDTOS = CollectionsEx.map(entry.value) { dishFlavorDetailDTO ->
                val dto = DishFlavor()
                dto.flavorId = dishFlavorDetailDTO.id
                dto.flavorName = dishFlavorDetailDTO.flavorName
                dto.id = dishFlavorDetailDTO.detailId!!
                dto.detailName = dishFlavorDetailDTO.detailName!!
                dto.extraPriceType = dishFlavorDetailDTO.extraPriceType
                dto.extraPrice = dishFlavorDetailDTO.extraPrice
                dto.isDefault = dishFlavorDetailDTO.isDefault
                dto
            }
            cashierDishFlavorGroupDTO.detailList = mCashierDishFlavorDetailDTOS as ArrayList<DishFlavor>
            cashierDishFlavorGroupDTO.must = entry.value[0].isMust!!
            cashierDishFlavorGroupDTO.multi = entry.value[0].isMulti!!
            cashierDishFlavorGroupDTO.maxFlavor = entry.value[0].maxFlavor!!
            cashierDishFlavorGroupDTO.defaultCheckDetailId= if (defaultCheckDetailIds.isNotEmpty()) defaultCheckDetailIds[0].detailId!! else 0
            cashierDishFlavorGroupDTOList.add(cashierDishFlavorGroupDTO)
        }
        dishDetailDTO.flavorList = cashierDishFlavorGroupDTOList
    }

    /**
     * Sizes are sorted ascending by mainFlag and then reversed, so the highest mainFlag value
     * comes first. A size with no sizeAdviceId gets no name from this method. Price and vipPrice
     * are copied only when non-null. sellOutFlag and sellOutCount must be present.
     */
    private suspend fun buildDishSizeList(dishDetailDTO: DishDetailBean) {
        val dishSizes = db.dishDao()
            .getDishSizeByDishId(dishDetailDTO.dishId.toLong())
        // main sizes first
        val  dishSizes1 = CollectionsEx.sortedBy(dishSizes) { it.mainFlag }
        val dishSizes2 = CollectionsEx.reversed(dishSizes1)
        val dishSizeDTOList = ArrayList<DishSize>()

        for ( dishSize: DishSizeEntity in dishSizes2) {
            val dishSizeDTO = DishSize()
            dishSizeDTO.id = dishSize.id.toString()
            dishSize.sizeAdviceId?.let { adviceId ->
                val adviceSizeDTO: DishAdviceSizeEntity = db.dishDao()
                    .getAdviceSizeById(adviceId)
                dishSizeDTO.sizeName = adviceSizeDTO.sizeName ?:""
            }
            dishSize.price?.let { dishSizeDTO.price=it }
            dishSize.vipPrice?.let { dishSizeDTO.vipPrice=it }
            dishSizeDTO.sellOutFlag = dishSize.sellOutFlag!!
            dishSizeDTO.sellOutCount = dishSize.sellOutCount!!
            dishSizeDTOList.add(dishSizeDTO)
        }
        dishDetailDTO.sizeList=dishSizeDTOList
    }


    companion object {
        /**
         * This is the one shared instance that callers use.
         */
        val INSTANCE=DishDetailService()
    }



}
