/*
 * Builds the cashier's category-grouped dish menu from cached dish rows. getDishList loads the
 * cache and lets PeriodDishService mark usability. It then drops dishes that cannot be sold in the
 * tables' regions and scans the stock JSON for sold-out sizes and fully stock-tracked dishes. Each
 * remaining row becomes a MenuDish in its category's OrderMenu. For each row it calls
 * getDishActivityList, which parses the special-price JSON, sorts the activities and keeps only
 * those valid for the fast-cashier source. Parsed stock configs are held in a per-call map keyed
 * by dish id, which is shared across the passes and cleared before returning.
 */
package com.talvilia.localservice.service

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.fastjson.JSON
import com.talvilia.business.base.data.model.bean.MenuDish
import com.talvilia.business.base.data.model.bean.localOrderMeal.CashierDishListActyDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.CashierDishListDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.CashierMealSetInfoDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.MealSetConfDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.SaleActivityDishInfoItemRespDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.SpPriceConfDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.StockConfDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.DishTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.PeriodSettingEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.orderMeal.OrderMenu
import com.talvilia.business.base.data.model.bean.orderMeal.ShopCarTable
import com.talvilia.business.base.db.entity.DishEntity
import com.talvilia.business.base.db.entity.DishListCacheEntity
import com.talvilia.cashpos.util.CollectionsEx
import com.talvilia.localservice.util.SaleActivityCacheValidateUtil2
import com.talvilia.localservice.service.DishListServiceEx.listSizeActivity2DishAllActivity
import java.time.Instant
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

@StabilityInferred(parameters = 1)
class DishListService private constructor(): BaseLocalService() {

    /**
     * Shared singleton; getDishList runs it over the full cached list before any region filtering.
     */
    private val cashierPeriodDishService = PeriodDishService.INSTANCE

    /**
     * 根据 tableList 获取菜品列表
     */
    suspend fun getDishList(tableList: List<ShopCarTable>): CashierDishListDTO {
        val start = Instant.now().nano
        val ret = CashierDishListDTO()
        val dishDao = db.dishDao()
        // Declared var because the region filter replaces it with a filtered copy.
        var cacheElemList: List<DishListCacheEntity> = dishDao.getDishList()

        cashierPeriodDishService.handleDishUsableLogo(cacheElemList)

        // Caches each dish's parsed StockConfDTO by id, so its stockConf JSON is parsed once
        // across the region filter, the sold-out scan and the row mapping. Rows with a null id are
        // never cached.
        val tempMap: HashMap<Long, StockConfDTO> = HashMap()
        //过滤掉只能在特定区域 在此区域不可售的菜品
        if (tableList.isNotEmpty()) {
            val tables = CollectionsEx.filter(tableList) { ele -> ele.regionalId != null }
            val regionalIdSet: Set<Int> = HashSet<Int>().apply {
                tables.forEach {
                    if (it.regionalId != null) {
                        add(it.regionalId!!)
                    }
                }
            }
            // A dish is kept only if no table region appears in its unableSaleRegionalIdList. For
            // example, tables in regions {3,5} and a list [5,7] intersect on 5, so the dish is
            // dropped. If no table has a region, the set is empty and every dish is kept.
            cacheElemList = CollectionsEx.filter(cacheElemList) { elem ->
                var stockConfDTO = tempMap[elem.id]
                if(stockConfDTO == null) {
                    stockConfDTO = JSON.parseObject(elem.stockConf, StockConfDTO::class.java)
                    elem.id?.let { tempMap[it] = stockConfDTO }
                }
                regionalIdSet.intersect(stockConfDTO.unableSaleRegionalIdList.toSet()).isEmpty()
            }
        }

        // Covers an empty cache and a region filter that removed everything. The result then has
        // an empty dishList rather than null.
        if (cacheElemList.isEmpty()) {
            ret.dishList = emptyList()
            tempMap.clear()
            return ret
        }

        /**
         * 根据库存设置, 把【已经售罄的】规格和菜品筛选出来, 方便后续设置售罄的标志
         *
         */
        val soldOutSizeIdSet = HashSet<Int>()
        // Maps a dish id to the sum of realStockNum over its sizes, filled only when every size
        // has stock tracking on.
        val soldOutDishIdMap = HashMap<Long?, Int>()
        for (entity in cacheElemList) {
            var id = entity.id
            val stockConf = entity.stockConf
            if (id == null) {
                continue
            }

            var stockConfDTO = tempMap[id]
            if(stockConfDTO == null) {
                stockConfDTO = JSON.parseObject(stockConf, StockConfDTO::class.java)
                tempMap[id] = stockConfDTO
            }
            val stockConfDTOList = stockConfDTO.stockConfDTOList
            if (stockConfDTOList.isEmpty()) {
                continue
            }
            // tempNum counts down once per stock-tracked size, so it reaches zero only when all
            // sizes track stock. For example, three tracked sizes with real stock 0, 2 and 1 give
            // tempNum 0 and store 3 for the dish.
            var tempNum = stockConfDTOList.size
            var stockNum = 0
            for (sizeStockConfDTO in stockConfDTOList) {
                if (sizeStockConfDTO.isStockFlag) {
                    if (sizeStockConfDTO.isSoldOut) {
                        // Only tracked sizes marked sold out are collected; the meal-set checks
                        // below read this set.
                        soldOutSizeIdSet.add(sizeStockConfDTO.sizeId)
                    }
                    // realStockNum must be non-null for a tracked size, otherwise the whole call
                    // throws.
                    stockNum += sizeStockConfDTO.realStockNum!!
                    tempNum--
                }
            }
            if (tempNum == 0) {
                soldOutDishIdMap[id] = stockNum
            }
        }

        // LinkedHashMap keeps categories in the order their first dish appears in the cache. Rows
        // share a list only when their OrderMenu keys are equal under OrderMenu's equals and
        // hashCode.
        val baseMap: HashMap<OrderMenu, ArrayList<MenuDish>> = LinkedHashMap(cacheElemList.size)

        for (inputElem in cacheElemList ) {

            //向baseMap中初始化信息
            val dishListElem = OrderMenu(0, "", ArrayList())
            dishListElem.categoryId = inputElem.categoryId
            // These non-null assertions make any cached row missing these fields abort the whole
            // menu build.
            dishListElem.categoryName = inputElem.categoryName!!

            //有则返回指定类别列表, 无则构造一个放入并返回该空列表
            var dishElemArrayList = baseMap.getOrPut(dishListElem) { ArrayList() }

            val retElemDTO = MenuDish()
            retElemDTO.price = inputElem.price
            if (inputElem.vipPrice != null) {
                retElemDTO.vipPrice = inputElem.vipPrice!!.toLong()
            }
            retElemDTO.minNum = inputElem.minNum!!
            retElemDTO.mainSizeId = inputElem.mainSizeId.toString()
            retElemDTO.dishName = inputElem.dishName!!
            retElemDTO.shortcutCode = inputElem.shortcutCode!!
            retElemDTO.type = inputElem.type!!
            retElemDTO.weighDishFlag = inputElem.weighDishFlag!!
            retElemDTO.currentPriceFlag = inputElem.currentPriceFlag ?: false
            retElemDTO.imageUrl = inputElem.imageUrl
            retElemDTO.dishId = inputElem.id.toString()
            //拿出最大的单位如斤
            retElemDTO.unitName = if(inputElem.priceUnitLabelName!= null){
                if (inputElem.priceUnitLabelName!!.contains("/")) {
                    inputElem.priceUnitLabelName!!.substring(inputElem.priceUnitLabelName!!.lastIndexOf("/") + 1)
                } else {
                    ""
                }
            }else{
                ""
            }

            if (inputElem.sizeNum > 1) {
                retElemDTO.multiSizeFlag = true
            }

            // Rows with a null id get no barcode list or pinyin.
            inputElem.id?.let {
                var stockConfDTO = tempMap[inputElem.id]
                if (stockConfDTO == null) {
                    stockConfDTO = JSON.parseObject(inputElem.stockConf, StockConfDTO::class.java)
                    tempMap[inputElem.id!!] = stockConfDTO
                }
                retElemDTO.barcodeList = stockConfDTO.barcodeDTOList
                retElemDTO.pinYin = stockConfDTO.pinYin
            }

            if (DishTypeEnum.MEALSET_TIEINSALE.type == inputElem.type || DishTypeEnum.MEALSET.type == inputElem.type) {
                val mealSetConf = JSON.parseObject(inputElem.mealSetConf, MealSetConfDTO::class.java)
                var mealSetInfoList = mealSetConf.mealSetInfoList
                // For a tie-in set, the whole set is sold out only when some group has every
                // item's size sold out. With groups A{1,2} and B{3} and sold-out sizes {3}, group
                // B empties and the set gets stock 0.
                if (DishTypeEnum.MEALSET_TIEINSALE.type == inputElem.type) {//联营套餐: 某一分组全部售罄时整个套餐售罄
                    val groupMap = CollectionsEx.groupBy(mealSetInfoList, CashierMealSetInfoDTO::groupName)
                    for (entry in groupMap.entries) {
                        val groupDetailList = entry.value
                        var soldOutFlag = true
                        for (infoDTO in groupDetailList) {
                            if (!soldOutSizeIdSet.contains(infoDTO.sizeId)) {
                                soldOutFlag = false
                                break
                            }
                        }
                        if (soldOutFlag) {
                            retElemDTO.stockNum = 0
                            retElemDTO.stockFlag = true
                            break
                        }
                    }
                } else {
                    // For a regular set, a single sold-out item size is enough to mark the whole
                    // set sold out.
                    for (mealSetInfoDTO in mealSetInfoList) {
                        if (soldOutSizeIdSet.contains(mealSetInfoDTO.sizeId)) {
                            retElemDTO.stockNum = 0
                            retElemDTO.stockFlag = true
                            break
                        }
                    }
                }
                retElemDTO.mealSetInfoList = mealSetInfoList
            }
            // Counts sizes plus flavors. One size and one flavor make 2, so the chooser flag is
            // set; a total of 1 or less replaces the main size with the real one instead.
            if (inputElem.sizeNum + inputElem.flavorNum > 1) {
                retElemDTO.chooseDetailFlag = true
            } else {
                retElemDTO.mainSizeId = inputElem.realMainSizeId.toString()
            }
            // Runs after the meal-set checks. A dish whose sizes all track stock gets their summed
            // stock here, replacing any 0 set above.
            val stockNum = soldOutDishIdMap[inputElem.id]
            if (stockNum != null) {
                retElemDTO.stockFlag = true
                retElemDTO.stockNum = stockNum
            }
            if (inputElem.periodSettingFlag == PeriodSettingEnum.SET_AND_UNUSABLE.code) {
                retElemDTO.periodUnsaleFlag = true
            }

            var activityListElem: ArrayList<CashierDishListActyDTO>? = ArrayList()
            // Any exception while building activities is swallowed, so the dish is still listed,
            // with an empty activity list.
            try {
                activityListElem = getDishActivityList(inputElem)
            } catch (e: Exception) {
                //获取活动失败时使用空的活动列表
            }
            retElemDTO.activityList = activityListElem ?: ArrayList()


            dishElemArrayList.add(retElemDTO)
        }

        val dishList = ArrayList<OrderMenu>(baseMap.size)
        val elementValueSet = baseMap.entries
        // Each category key receives its collected dishes as cateDishList and is emitted in
        // insertion order.
        for ((key1, value) in elementValueSet) {
            key1.cateDishList = value
            dishList.add(key1)
        }
        ret.dishList = dishList
        tempMap.clear()
        return ret

    }

    /**
     * 移除缓存列表中与bindMealDishList的id和shopId都相同的菜品
     */
    private fun filterBindMealMenu(bindMealDishList: List<DishEntity>, cacheElemList: MutableList<DishListCacheEntity>) {
        // Removal goes through the iterator so the list can shrink while it is being walked.
        var listIterator = cacheElemList.listIterator()
        while (listIterator.hasNext()) {
            val dishCacheEntity = listIterator.next()
            for (entity in bindMealDishList) {
                var id = entity.component1()
                var shopId = entity.component2()
                //id和shopId同时相同,则说明这条数据是子联营菜品
                if (id == dishCacheEntity.id && dishCacheEntity.shopId != null && dishCacheEntity.shopId!! == shopId) {
                    listIterator.remove()
                    // Stops after the first match, so remove is called at most once per element.
                    break
                }
            }
        }
    }

    /**
     * 根据菜品缓存获取菜品活动列表
     */
    suspend fun getDishActivityList(inputElem: DishListCacheEntity): ArrayList<CashierDishListActyDTO> {
        val start = Instant.now().nano
        val spPriceConfDTO = JSON.parseObject(inputElem.spPriceConf, SpPriceConfDTO::class.java)
        // A null special-price config, or one without an activity map, yields an empty list.
        if (spPriceConfDTO?.cacheActivityDTOMap == null) {
            return ArrayList()
        }
        val allSizeActivityList = ArrayList(spPriceConfDTO.cacheActivityDTOMap.values)
        // The map's values are handed to listSizeActivity2DishAllActivity, which must return a
        // mutable list because it is sorted in place next.
        val dishAllActivityList: MutableList<SaleActivityDishInfoItemRespDTO> = listSizeActivity2DishAllActivity(allSizeActivityList)
        val saleActivityExpireTimeComparator: Comparator<SaleActivityDishInfoItemRespDTO?> = SaleActivityDishInfoItemRespDTO.SaleActivityExpireTimeComparator()
        // The output keeps this comparator's order, because filtering below does not reorder.
        Collections.sort(dishAllActivityList, saleActivityExpireTimeComparator)

        val sourceType: Int = SourceType.CASHIER_FAST.value
        val activityList = ArrayList<CashierDishListActyDTO>(dishAllActivityList.size)
        for (activity in dishAllActivityList) {
            val cashierDishListActyDTO = CashierDishListActyDTO()
            // Only activities that SaleActivityCacheValidateUtil2 accepts for the fast-cashier
            // source are copied.
            if (SaleActivityCacheValidateUtil2.isValidActivity(activity, sourceType)) {
                cashierDishListActyDTO.maxNum = activity.maxNum
                val ruleDesc = activity.ruleDesc!!
                // More than one rule shows the fixed "多个优惠" text; a single rule shows its own
                // description. ruleDesc must be non-null.
                if (ruleDesc.size > 1) {
                    cashierDishListActyDTO.ruleDesc = "多个优惠"
                } else {
                    cashierDishListActyDTO.ruleDesc = ruleDesc[0]
                }
                cashierDishListActyDTO.sizeId = activity.sizeId
                cashierDishListActyDTO.sameDishFlag = activity.isSameDishFlag
                cashierDishListActyDTO.timeLimitFlag = activity.isTimeLimitFlag
                cashierDishListActyDTO.limitPurchaseType = activity.dishCountLimitType
                activityList.add(cashierDishListActyDTO)
            }
        }

        return activityList
    }

    companion object {
        /**
         * The constructor is private, so callers share this one instance.
         */
        val INSTANCE = DishListService()
    }


}
