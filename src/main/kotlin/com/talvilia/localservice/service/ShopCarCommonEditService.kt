/*
 * Applies the cashier's edit requests to an in-memory ShoppingCar. The edits cover adding
 * catalogue and temporary dishes, changing counts, splitting rows, packing, remarks, sides, price,
 * size and flavor, refunds, and merging the head row into an equal row. Most edits find rows in
 * shoppingCar.dishList by their string id, check alreadyOrderFlag, change the row or one of its
 * meal-set details in place, and sometimes write a list back. Catalogue data comes from suspend
 * calls on db.dishDao(), so the methods that read it are suspend. For CASHIER_TABLE carts each
 * row's countList splits its count over the tables by qrCodeNo, and count-changing edits keep that
 * split in step with the row total.
 */
package com.talvilia.localservice.service

import com.alibaba.fastjson.JSON
import com.talvilia.business.base.UserManager
import com.talvilia.business.base.data.model.bean.localOrderMeal.BatchDishFlavorDetailDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.MealSetDetail
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.DishTypeEnum
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.NeedDishType
import com.talvilia.business.base.data.model.bean.localOrderMeal.localEnum.SourceType
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.AddOrEditTempDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.AddShCartDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditDishPriceDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditDishRemarkDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditDishWholeRemarkDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditShDishCountDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditSideDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.EditSizeAndFlavorDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.PackDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.RefundDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.SeparateDishDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.UpdateShCartDishTieInSaleDTO
import com.talvilia.business.base.data.model.bean.localOrderMeal.request.WholePackDTO
import com.talvilia.business.base.data.model.bean.orderMeal.DishAllocationInfo
import com.talvilia.business.base.data.model.bean.orderMeal.DishFlavor
import com.talvilia.business.base.data.model.bean.orderMeal.DishSide
import com.talvilia.business.base.data.model.bean.orderMeal.OrderDishDetail
import com.talvilia.business.base.data.model.bean.orderMeal.OrderSetInfo
import com.talvilia.business.base.data.model.bean.orderMeal.RemarkInfo
import com.talvilia.business.base.data.model.bean.orderMeal.SelectedMealSet
import com.talvilia.business.base.data.model.bean.orderMeal.ShopCarTable
import com.talvilia.business.base.data.model.bean.orderMeal.ShoppingCar
import com.talvilia.business.base.db.entity.DishSizeEntity
import com.talvilia.business.base.exception.LocalDishException
import com.talvilia.localservice.CashierShPriceUtil
import com.talvilia.localservice.ShopCarUtil
import com.google.gson.Gson
import org.thymeleaf.util.StringUtils
import java.util.Objects

/**
 * Holds no cart state of its own: each method works on the ShoppingCar it is given and reads
 * catalogue data through db, so the caller owns the cart and the order in which edits reach it.
 */
object ShopCarCommonEditService : BaseLocalService() {
    /**
     * Smallest row count separateDish accepts, so a split always leaves at least one portion in
     * each of the two rows.
     */
    private const val separateDish_limit = 2
    /**
     * combineFirstDish needs a head row plus at least one other row to merge it into, so shorter
     * lists return at once.
     */
    private const val combineDish_limit = 2

    /**
     * Builds a new row from catalogue data through buildShoppingCartDishDTO and inserts it at
     * index 0, so the newest row is always first. combineFirstDish later merges that head row. Any
     * lookup or validation failure throws while building, before the list is touched.
     */
    suspend fun addDish(shoppingCar: ShoppingCar, addShCartDishDTO: AddShCartDishDTO) {
        val cashierShCarDishDTO = buildShoppingCartDishDTO(shoppingCar, addShCartDishDTO)
        val dishList = shoppingCar.dishList
        dishList.add(
            0,
            cashierShCarDishDTO
        )
        // Adding always clears numDecrFlag. editDishCount also clears it on an increase, and
        // updateDishTieInSale always does.
        shoppingCar.numDecrFlag = false
        // dishList is the cart's own list, so the add already changed it; this assignment hands
        // the same reference back to the property.
        shoppingCar.dishList = dishList
        // Recomputed because the new row changes how many rows are packed, so a cart that was
        // fully packed can turn not fully packed.
        checkWholePackFlag(shoppingCar)
    }

    /**
     * Adds a temporary dish or, when the request carries an id, replaces an unordered temporary
     * row with a rebuilt one that keeps the same id. In both cases the row is inserted at index 0,
     * so editing also moves the row to the top of the list.
     */
    suspend fun addOrEditTempDish(
        shoppingCar: ShoppingCar,
        addOrEditTempDishDTO: AddOrEditTempDishDTO
    ) {
        // Joined tables need a total that splits evenly. For example, with 3 tables a count of 7
        // fails (7 % 3 = 1), while 6 passes and later gives each table 2. A null or empty
        // tableList skips this check.
        if (!shoppingCar.tableList.isNullOrEmpty() && addOrEditTempDishDTO.count % shoppingCar.tableList!!.size != 0) {
            throw LocalDishException("当前桌台是联台，临时菜" + addOrEditTempDishDTO.dishName +
                    "的数量：请输入桌台数量的倍数")
        }
        var dao = db.dishDao()
        val dishUnit =
            dao.getDishUnitListByIds(listOf(addOrEditTempDishDTO.unitId)).firstOrNull()
        if (dishUnit == null) {
            throw LocalDishException("临时菜选择的单位不存在")
        }
        // Temporary dishes may not use a unit marked for weighed dishes; the row built below never
        // gets weighDishFlag or a weight count.
        if (dishUnit.weighDishFlag == true) {
            throw LocalDishException("临时菜不能选择称重菜的单位")
        }
        val cashierShCarDishDTO: OrderDishDetail =
            OrderDishDetail()
        val dishList = shoppingCar.dishList
        // Edit path: the id must name an existing row that is a temporary dish and not yet
        // ordered. Every failing case throws before the list changes.
        if (Objects.nonNull(addOrEditTempDishDTO.id)) {
            val dishMap: MutableMap<String, OrderDishDetail> =
                dishList.associateBy { it.id }.toMutableMap()
            val cashierShCarDishDTOBase = dishMap[addOrEditTempDishDTO.id]
            if (Objects.isNull(cashierShCarDishDTOBase)) {
                throw LocalDishException("正在修改的临时菜不存在")
            }
            if (cashierShCarDishDTOBase!!.alreadyOrderFlag) {
                throw LocalDishException("已下单的临时菜不允许修改")
            }
            if (!cashierShCarDishDTOBase.tempDishFlag) {
                throw LocalDishException("正在修改的菜品不是临时菜")
            }
            // The old row is removed and a new object takes its id, so fields not set below, such
            // as remarks, sides and packFlag, take the new object's defaults instead of the old
            // row's values.
            cashierShCarDishDTO.id = addOrEditTempDishDTO.id!!
            dishMap.remove(addOrEditTempDishDTO.id)
            dishList.remove(cashierShCarDishDTOBase)
        } else {
            // New temporary rows get a fresh row id, the same way catalogue rows do.
            cashierShCarDishDTO.id = ShopCarUtil.newShopCarDishRowId()
        }

        cashierShCarDishDTO.tempDishFlag = true
        // A temporary dish has no catalogue dish, so its row id doubles as dishId. editDishPrice
        // and editSizeAndFlavor check tempDishFlag before looking dishId up in the database.
        cashierShCarDishDTO.dishId = cashierShCarDishDTO.id
        // No size row backs a temporary dish: a fixed standard size name is shown and multiSize is
        // false.
        cashierShCarDishDTO.sizeId = null
        cashierShCarDishDTO.sizeName = "标准"
        cashierShCarDishDTO.multiSize = false
        cashierShCarDishDTO.dishName = addOrEditTempDishDTO.dishName
        cashierShCarDishDTO.categoryId = addOrEditTempDishDTO.categoryId
        cashierShCarDishDTO.price = addOrEditTempDishDTO.price
        cashierShCarDishDTO.count = addOrEditTempDishDTO.count
        cashierShCarDishDTO.stallIdList = addOrEditTempDishDTO.stallIdList
        cashierShCarDishDTO.unitName = dishUnit.unitName
        // Table carts give each table count / table count portions. For example, 6 portions over 3
        // tables gives each 2, and the divisibility check above makes this exact whenever tables
        // exist.
        if (shoppingCar.sourceType == SourceType.CASHIER_TABLE.value) {
            val countMap: MutableMap<String, DishAllocationInfo> = HashMap()
            val collect: Set<String> =
                (if (shoppingCar.tableList == null) ArrayList() else shoppingCar.tableList)!!
                    .map(ShopCarTable::qrCodeNo).toSet()
            for (k in collect) {
                val dishCountDTO = DishAllocationInfo()
                val count = addOrEditTempDishDTO.count / shoppingCar.tableList!!.size
                dishCountDTO.count = count
                dishCountDTO.qrCodeNo = k
                countMap[k] = dishCountDTO
            }
            cashierShCarDishDTO.countList = ArrayList(countMap.values)
        }
        dishList.add(0, cashierShCarDishDTO)
        shoppingCar.dishList = dishList
        checkWholePackFlag(shoppingCar)
    }

    /**
     * Turns an add request into a new row from catalogue data. It resolves the size, its dish and
     * its size name, then sets the count, spreads that count over tables for table carts, and
     * validates and completes the flavors. For meal sets it also fills mealSetInfoList. It only
     * reads the cart; addDish inserts the result.
     */
    private suspend fun buildShoppingCartDishDTO(
        cashierShoppingCar: ShoppingCar, addShCartDishDTO: AddShCartDishDTO
    ): OrderDishDetail {
        val dao = db.dishDao()
        // sizeId must be present (the !! throws on null) and must match a stored size.
        val dishSize: DishSizeEntity =
            dao.getDishSizeListByIds(listOf(
                addShCartDishDTO.sizeId!!
            )).firstOrNull() ?:
            throw LocalDishException("菜品规格不存在")

        val dish = db.dishDao().getDishById(dishSize.dishId!!)!!
        val cashierShCarDishDTO =
            OrderDishDetail()
        cashierShCarDishDTO.id = ShopCarUtil.newShopCarDishRowId()
        cashierShCarDishDTO.dishId = dish.id.toString()
        cashierShCarDishDTO.sizeId = dishSize.id.toString()
        // multiSize is false only when the dish has exactly one size row, and true for any other
        // count.
        cashierShCarDishDTO.multiSize = db.dishDao().getDishSizeByDishId(dish.id!!).size != 1
        // Size names live in a separate advice-size table keyed by the size's sizeAdviceId.
        val adviceSizeDTO = db.dishDao().getAdviceSizeByIds(listOf(dishSize.sizeAdviceId!!)).firstOrNull()
        if (adviceSizeDTO == null) {
            throw LocalDishException(dish.dishName + "规格名称不存在")
        }

        cashierShCarDishDTO.dishName = dish.dishName!!
        cashierShCarDishDTO.sizeName = adviceSizeDTO.sizeName
        // Regular dishes start at the dish's miniCopiesCount, or 1 when it is unset; the request's
        // count is ignored for them. Weighed dishes take the request count as the weight, which is
        // required, and also copy multiple and the unit name.
        if (dish.weighDishFlag != true) {
            cashierShCarDishDTO.count = if(Objects.nonNull(dish.miniCopiesCount)) dish.miniCopiesCount!! else 1
            cashierShCarDishDTO.weighDishFlag = false
        } else {
            if(Objects.isNull(addShCartDishDTO.count)){
                throw LocalDishException(dish.dishName+"称重菜,重量不能为空")
            }
            cashierShCarDishDTO.count = addShCartDishDTO.count!!
            cashierShCarDishDTO.weighDishFlag = true
            cashierShCarDishDTO.multiple = addShCartDishDTO.multiple

                cashierShCarDishDTO.unitName = db.dishDao().getDishUnitById(dish.unitId!!).unitName

        }
        // Table carts build countList in one of three ways: fixed dishes for every table, the
        // whole count on one named table, or the full count on every table.
        if (cashierShoppingCar.sourceType == SourceType.CASHIER_TABLE.value) {
            val countMap: MutableMap<String, DishAllocationInfo> = HashMap()
            // Fixed dishes give each table 1 portion when needDishType is
            // NEED_DISH_TABLE_ONLY_ONE, otherwise one per actual diner; weighed dishes multiply
            // that by multiple. The row count becomes the sum, e.g. tables with 4 and 2 diners
            // give 6, replacing the count set above.
            if (addShCartDishDTO.isFixedDishFlag) {
                var totalNum = 0
                // Destructuring reads the first component as qrCodeNo and the fourth as
                // actualHumanCount; the others are skipped.
                cashierShoppingCar.tableList!!.forEach { (qrCodeNo, _, _, actualHumanCount) ->

                    val dishCountDTO = DishAllocationInfo()
                    dishCountDTO.count =
                        if (NeedDishType.NEED_DISH_TABLE_ONLY_ONE.code == addShCartDishDTO.needDishType) 1 else actualHumanCount

                    if (dish.weighDishFlag!!) {
                        dishCountDTO.count =
                            dishCountDTO.count * cashierShCarDishDTO.multiple!!
                    }

                    dishCountDTO.qrCodeNo = qrCodeNo

                    countMap[qrCodeNo] = dishCountDTO
                    totalNum += dishCountDTO.count
                }
                cashierShCarDishDTO.count = totalNum
            } else {
                // A named qrCodeNo puts the whole row count on that table, after
                // qrCodeNoExistShopCarFlag checks that the code belongs to the cart.
                if (!addShCartDishDTO.qrCodeNo.isNullOrBlank()) {
                    qrCodeNoExistShopCarFlag(cashierShoppingCar, addShCartDishDTO)
                    val dishCountDTO = DishAllocationInfo()
                    dishCountDTO.count = cashierShCarDishDTO.count
                    dishCountDTO.qrCodeNo = addShCartDishDTO.qrCodeNo!!
                    countMap[addShCartDishDTO.qrCodeNo!!] = dishCountDTO
                    cashierShCarDishDTO.count = cashierShCarDishDTO.count
                } else {
                    // With no table named, every distinct table code gets the full count and the
                    // row total is multiplied by the table count; e.g. count 1 over 3 tables gives
                    // 1 per table and a total of 3.
                    val collect: Set<String> =
                        (if (cashierShoppingCar.tableList == null) ArrayList() else cashierShoppingCar.tableList)!!
                            .map(ShopCarTable::qrCodeNo).toSet()
                    for (k in collect) {
                        val dishCountDTO = DishAllocationInfo()
                        dishCountDTO.count = cashierShCarDishDTO.count
                        dishCountDTO.qrCodeNo = k
                        countMap[k] = dishCountDTO
                    }
                    cashierShCarDishDTO.count =
                        cashierShoppingCar.tableList!!.size * cashierShCarDishDTO.count
                }
            }
            // countMap is keyed by qrCodeNo, so duplicate codes collapse into one entry, and
            // countList keeps one entry per distinct table.
            cashierShCarDishDTO.countList = ArrayList(countMap.values)
        }
        // The requested flavor ids are checked against the dish's flavor groups, and defaults are
        // added for required groups left empty. Each returned id becomes a DishFlavor that holds
        // only that id.
        val flavorDetailIdList = addShCartDishDTO.flavorDetailIdList
        val checkedFlavorDetailIdList = addDishCheckFlavor(
            flavorDetailIdList,
            UserManager.loginInfo!!.shopId.toInt(),
            dishSize.dishId
        )
        if (checkedFlavorDetailIdList.isNotEmpty()) {
            cashierShCarDishDTO.flavorDetailList = checkedFlavorDetailIdList.map { item: Int ->
                val detailDTO = DishFlavor()
                detailDTO.id = item
                detailDTO
            }.toMutableList()
        }
        // Plain dishes are complete at this point; only meal-set types go on to load their
        // details.
        if (DishTypeEnum.DISH.type == dish.type) {
            cashierShCarDishDTO.necessityFlag = addShCartDishDTO.isNecessityDish == true
            return cashierShCarDishDTO
        }
        // Meal-set details are stored as a JSON array in mealsetDetail and parsed with fastjson; a
        // missing set or an empty array is treated as the set being withdrawn.
        val dishMealSet = db.dishDao().getDishMealSetByDishId(dish.id!!)
            ?: throw LocalDishException(dish.dishName + "套餐已下架")
        val mealSetDetailList =
            JSON.parseArray(dishMealSet.mealsetDetail, MealSetDetail::class.java)
        if (mealSetDetailList.isEmpty()) {
            throw LocalDishException(dish.dishName + "套餐已下架")
        }
        val setInfoList: MutableList<OrderSetInfo> =
            ArrayList()
        // Selectable meal sets (MEALSET_TIEINSALE) use only the details the request picks, each
        // with the picked count, and every picked id must be a detail of the set.
        if (DishTypeEnum.MEALSET_TIEINSALE.type == dish.type) {
            val selectableIdList: List<SelectedMealSet>? =
                addShCartDishDTO.selectableIdList
            if (selectableIdList.isNullOrEmpty()) {
                throw LocalDishException(dish.dishName + "套餐必须选择套餐明细")
            }
            val mealSetDetailById: Map<Long, MealSetDetail> =
                mealSetDetailList.associateBy { it.id }
            selectableIdList.forEach { (id, count) ->
                val mealSetDetail: MealSetDetail? = mealSetDetailById[id.toLong()]
                if (Objects.isNull(mealSetDetail)) {
                    throw LocalDishException(dish.dishName + "套餐下部分菜品已下架")
                }
                val dto =
                    OrderSetInfo()
                dto.id = mealSetDetail!!.id.toString()
                dto.count = count
                dto.dishId = mealSetDetail.dishId.toString()
                dto.sizeId = mealSetDetail.sizeId.toString()
                dto.multiSize = db.dishDao()
                    .getDishSizeByDishId(mealSetDetail.dishId).size != 1
                // The dish-level flavor ids are checked again against each detail's own dish. The
                // returned list holds every requested id plus any defaults added for that detail's
                // required groups.
                val checkedSetFlavors = addDishCheckFlavor(
                    flavorDetailIdList,
                    UserManager.loginInfo!!.shopId.toInt(),
                    dto.dishId.toLong()
                )
                if (checkedSetFlavors.isNotEmpty()) {
                    dto.flavorDetailList =
                        checkedSetFlavors.map { item: Int ->
                            val detailDTO = DishFlavor()
                            detailDTO.id = item
                            detailDTO
                        }.toMutableList()
                }
                setInfoList.add(dto)
            }
        } else {
            // Fixed meal sets take every detail with its configured count. Destructuring reads
            // components 1, 4, 5 and 8 as id, dishId, sizeId and count.
            mealSetDetailList.forEach { (id, _, _, dishId, sizeId, _, _, count) ->
                val dto =
                    OrderSetInfo()
                dto.id = id.toString()
                dto.count = count
                dto.dishId = dishId.toString()
                dto.sizeId = sizeId.toString()
                dto.multiSize = db.dishDao().getDishSizeByDishId(dishId).size != 1
                //查询套餐明细中的口味
                val mealCheckedFlavorDetailIdList = addDishCheckFlavor(
                    ArrayList(), UserManager.loginInfo!!.shopId.toInt(), dto.dishId.toLong()
                )
                // With an empty selection, the result holds only defaults for required groups, so
                // details whose dish has no required group get no flavors.
                if (mealCheckedFlavorDetailIdList.isNotEmpty()) {
                    dto.flavorDetailList = mealCheckedFlavorDetailIdList
                        .map { item: Int ->
                            val detailDTO = DishFlavor()
                            detailDTO.id = item
                            detailDTO
                        }
                        .toMutableList()
                }
                setInfoList.add(dto)
            }
        }
        // groupMeal is copied only when the set defines it; otherwise the row keeps its default.
        if (dishMealSet.groupMeal != null) {
            cashierShCarDishDTO.groupMeal = dishMealSet.groupMeal!!
        }
        cashierShCarDishDTO.mealSetInfoList = setInfoList
        // necessityFlag is true only when the request explicitly says so, and null counts as
        // false.
        cashierShCarDishDTO.necessityFlag = addShCartDishDTO.isNecessityDish == true
        return cashierShCarDishDTO
    }

    /**
     * Checks one dish's flavor selection and returns it completed. Flavor details are grouped by
     * must, multi and group name. A single-choice group allows one chosen id, and a multi-choice
     * group allows up to maxFlavor. A required group with no choice gets its first default detail
     * appended.
     */
    suspend fun addDishCheckFlavor(
        flavorDetailIdList: List<Int>?, shopId: Int?, dishId: Long?
    ): List<Int> {
        val flavorDetailIdList1: List<Int> =
            if (flavorDetailIdList == null) ArrayList() else flavorDetailIdList
        val dishIds: MutableList<Long> = ArrayList()
        dishIds.add(dishId!!)
        val dtos = db.dishDao().getFlavorDetailListByDishIds(dishIds)
        // A dish with no flavor rows discards the selection and returns an empty list; e.g. ids
        // [5, 7] give [].
        if (dtos.isEmpty()) {

        return ArrayList()
        }
        // The key joins three parts so that groups with the same name but different settings stay
        // apart. isMust other than 1 counts as optional, and isMulti other than 0, including null,
        // counts as multi-choice.
        val dtoMap: Map<String, List<BatchDishFlavorDetailDTO>> = dtos.groupBy { ele ->
            (if (ele.isMust == null || ele.isMust != 1) "非必选" else "必选") + (if (ele.isMulti == null || ele.isMulti != 0) "多选" else "单选") + ele.groupName
        }
        // A copy, so the caller's list is not changed when defaults are appended.
        val finalFlavorDetailIdList: MutableList<Int> = flavorDetailIdList1.toCollection(ArrayList())
        dtoMap.forEach { (key: String, batch) ->
            val valDetailId = batch
                .map(BatchDishFlavorDetailDTO::detailId)
                .toSet()
            // Only chosen ids that belong to this group count toward its limits. Ids from other
            // groups or other dishes are not checked here, but they stay in the result.
            val unionDetailId = valDetailId
                .filter {  finalFlavorDetailIdList.contains(it) }
                .toSet()
            // Limits come from the group's first row. isMulti 0 allows one pick, so two picks from
            // such a group throw.
            if (batch[0].isMulti != null
                && batch[0].isMulti == 0
                && unionDetailId.size > 1
            ) {
                throw LocalDishException(
                    "菜品id： " + dishId + "的做法分组：" + key + "，为不可多选，请重新选择"
                )
            }
            // isMulti 1 caps the picks at maxFlavor; with maxFlavor 2, three picks from the group
            // throw.
            if (batch[0].isMulti != null
                && batch[0].isMulti == 1
                && unionDetailId.size > batch[0].maxFlavor!!
            ) {
                throw LocalDishException(
                    "菜品id： " + dishId + "的做法分组：" + key + "，选择数量大于了最大可选数量，请重新选择"
                )
            }
            // When a required group has nothing picked, the first detail with isDefault 1 is
            // added. If the group has no default row, the [0] index throws
            // IndexOutOfBoundsException.
            if (batch[0].isMust != null
                && batch[0].isMust == 1
                && unionDetailId.isEmpty()
            ) {
                val defaultDetailId = batch
                    .filter(::isDefaultFlavor)[0]
                    .detailId
                finalFlavorDetailIdList.add(defaultDetailId!!)
            }
        }
        // Order of the result: the caller's ids first, then the added defaults in group iteration
        // order.
        return finalFlavorDetailIdList
    }

    /**
     * Replaces the picked details of a selectable meal-set row with a new selection, built from
     * the set's current JSON details. The row must exist, be unordered and have type
     * MEALSET_TIEINSALE. The new details get no flavor lists, so they keep OrderSetInfo's
     * defaults.
     */
    suspend fun updateDishTieInSale(
        shoppingCar: ShoppingCar,
        updateShCartDishTieInSaleDTO: UpdateShCartDishTieInSaleDTO
    ) {
        val id = updateShCartDishTieInSaleDTO.id
        val dishList = shoppingCar.dishList
        var targetDish: OrderDishDetail? = null
        // The loop does not stop at a match, so with duplicate ids the last matching row is used.
        for (i1 in dishList.indices) {
            if (dishList[i1].id == id.toString()) {
                targetDish = dishList[i1]
            }
        }
        if (null == targetDish) {
            throw LocalDishException("修改的菜品不存在")
        }
        if (targetDish.alreadyOrderFlag) {
            throw LocalDishException("已下单的菜品不允许修改")
        }
        if (DishTypeEnum.MEALSET_TIEINSALE.type != targetDish.type) {
            throw LocalDishException("修改的菜品不是可选套餐,无法修改套餐内容")
        }
        // The row's dishId string is parsed to Long to find the set, so the row must hold a
        // numeric dishId.
        val dishMealSet =
      db
                .dishDao().getDishMealSetByDishId(targetDish.dishId.toLong())
            ?: throw LocalDishException(targetDish.dishName + "套餐已下架")
        val mealSetDetailList =
            JSON.parseArray(dishMealSet.mealsetDetail, MealSetDetail::class.java)
        if (mealSetDetailList == null || mealSetDetailList.isEmpty()) {
            throw LocalDishException(targetDish.dishName + "套餐已下架")
        }
        val setInfoList: MutableList<OrderSetInfo> =
            ArrayList()

            val selectableIdList: List<SelectedMealSet>? =
                updateShCartDishTieInSaleDTO.selectableIdList
            if (selectableIdList.isNullOrEmpty()) {
                throw LocalDishException(targetDish.dishName + "套餐必须选择套餐明细")
            }
            val mealSetDetailById: Map<Long, MealSetDetail> =
                mealSetDetailList.associateBy { it.id }
            // Each picked id must be a detail of the set. A missing id throws before the row
            // changes, because mealSetInfoList is only replaced after the loop.
            selectableIdList.forEach { (id, count) ->
                val mealSetDetail: MealSetDetail? = mealSetDetailById[id.toLong()]
                if (Objects.isNull(mealSetDetail)) {
                    throw LocalDishException(targetDish.dishName + "套餐下部分菜品已下架")
                }
                val dto =
                    OrderSetInfo()
                dto.id = mealSetDetail!!.id.toString()
                dto.count = count
                dto.dishId = mealSetDetail.dishId.toString()
                dto.sizeId = mealSetDetail.sizeId.toString()
                dto.multiSize = db
                    .dishDao().getDishSizeByDishId(mealSetDetail.dishId).size != 1
                setInfoList.add(dto)

        }
        targetDish.mealSetInfoList = setInfoList
        shoppingCar.numDecrFlag = false
    }

    /**
     * Throws unless the request's qrCodeNo equals one of the cart's table codes; tableList must
     * not be null. The return@forEach only skips to the next table, so every table is visited, and
     * any match still leaves the flag true.
     */
    private fun qrCodeNoExistShopCarFlag(
        cashierShoppingCar: ShoppingCar, addShCartDishDTO: AddShCartDishDTO
    ) {
        var qrCodeNoExistTableListFlag = false
        cashierShoppingCar.tableList!!
            .forEach { (qrCodeNo) ->
                if (addShCartDishDTO.qrCodeNo == qrCodeNo) {
                    qrCodeNoExistTableListFlag = true
                    return@forEach
                }
            }
        if (!qrCodeNoExistTableListFlag) {
            throw LocalDishException(
                "餐桌码:" + addShCartDishDTO.qrCodeNo + "不存在购物车中！"
            )
        }
    }

    /**
     * Sets the count of each listed row, and a count of 0 removes the row. Each id must match a
     * row id parsed to Long; the first such row is used. Rows change one at a time, so a failure
     * on a later id leaves earlier rows already changed.
     */
    fun editDishCount(
        shoppingCart: ShoppingCar, editShDishCountDTO: EditShDishCountDTO
    ) {
        val dishList = shoppingCart.dishList
        // Grouped by the numeric row id, so a row id that is not a number makes toLong throw.
        val dishMap = dishList.groupBy { rowIdOf(it) }
        editShDishCountDTO.ids!!.forEach { id ->
            val cashierShCarDishDTOS: List<OrderDishDetail> = dishMap[id].orEmpty()
            if (cashierShCarDishDTOS.isEmpty()) {
                throw LocalDishException(java.lang.String.format("匹配购物车菜品行失败[%s]", id))
            }
            val cashierShCarDishDTO = cashierShCarDishDTOS[0]
            if (cashierShCarDishDTO.alreadyOrderFlag) {
                throw LocalDishException(
                    String.format("已下单的菜品不允许编辑修改数量[%s]", id)
                )
            }
            // Joined carts need a count that splits evenly over the row's table entries; with 3
            // entries, 6 passes and 7 is refused.
            if (shoppingCart.unionFlag == true
                && editShDishCountDTO.count!! % cashierShCarDishDTO.countList!!.size > 0
            ) {
                throw LocalDishException("联台场景菜品份数编辑只能是桌台的倍数")
            }

                // Removing the row is what a count of 0 means; checkWholePackFlag after the loop
                // then reflects the shorter list.
                if (0 == editShDishCountDTO.count) {
                    dishList.remove(cashierShCarDishDTO)
                } else {
                    if (cashierShCarDishDTO.count < editShDishCountDTO.count!!) {
                        shoppingCart.numDecrFlag = false
                    }
                    cashierShCarDishDTO.count = editShDishCountDTO.count!!
                    // Table carts spread the new total over the row's entries, e.g. 6 over 3
                    // entries gives each 2.
                    if (shoppingCart.sourceType ==
                        SourceType.CASHIER_TABLE.value
                    ) {
                        cashierShCarDishDTO.countList!!
                            .forEach { o1 ->
                                o1.count =
                                    editShDishCountDTO.count!! / cashierShCarDishDTO.countList!!.size
                            }
                    }


            }
        }
        checkWholePackFlag(shoppingCart)
    }

    /**
     * Splits portions off a row into a new row placed just above it. Joined carts move the
     * requested portions per table, and other carts move exactly one portion. The source row must
     * not be weighed or ordered and must hold at least separateDish_limit portions.
     */
    fun separateDish(
        shoppingCart: ShoppingCar,
        separateDishDTO: SeparateDishDTO
    ) {
        val dishList = shoppingCart.dishList
        // Joined carts must give a table code and a positive count for every entry, checked before
        // any row is touched.
        if (shoppingCart.unionFlag == true) {
            val tableDishCountList = separateDishDTO.tableDishCountList
            if (tableDishCountList.isNullOrEmpty()) {
                throw LocalDishException("联台拆菜,请输入每个餐桌的拆菜信息")
            }
            tableDishCountList.forEach { (qrCodeNo, _, count) ->
                if (0 == qrCodeNo.length || count < 1) {
                    throw LocalDishException("联台拆菜,请输入每个餐桌的拆菜桌号和菜品信息")
                }
            }
        }
        val newList =
            ArrayList<OrderDishDetail>()
        dishList.forEach { cashierShCarDishDTO ->
            if (separateDishDTO.id.toString() == cashierShCarDishDTO.id) {
                if (cashierShCarDishDTO.weighDishFlag == true) {
                    throw LocalDishException("称重菜不可进行拆分")
                }
                if (cashierShCarDishDTO.alreadyOrderFlag) {
                    throw LocalDishException("已下单的菜品不允拆菜")
                }
                if (cashierShCarDishDTO.count < separateDish_limit) {
                    throw LocalDishException("菜品数量小于2,不可进行拆分")
                }
                // A deep copy through a JSON round trip (fastjson out, Gson in), so the new row
                // shares no countList or other nested list with the source.
                val newDishDTO: OrderDishDetail = Gson().fromJson(
                    JSON.toJSONString(cashierShCarDishDTO), OrderDishDetail::class.java
                )

                    // The copy gets its own row id so that later edits can address the two rows
                    // separately.
                    newDishDTO.id = ShopCarUtil.newShopCarDishRowId()

                // Added before the source, so the new row lands directly above it in the rebuilt
                // list.
                newList.add(newDishDTO)
                if (shoppingCart.unionFlag == true) {
                    val tableDishCountList =
                        separateDishDTO.tableDishCountList ?: ArrayList()
                    val countMap1: Map<String, Int> = tableDishCountList
                        .associate { it.qrCodeNo to it.count }
                    if (exceedsTableCount(cashierShCarDishDTO, countMap1)) {
                        throw LocalDishException("餐桌剩余的菜品数量小于要拆分的数量")
                    }
                    // historyCount starts at the row total and loses each table's moved portions.
                    // E.g. source A=3, B=2 (total 5) with request A=1, B=2 becomes A=2, B=0, total
                    // 2. Request codes absent from the row are ignored.
                    var historyCount = cashierShCarDishDTO.count
                    cashierShCarDishDTO.countList!!
                        .forEach { dishCountDTO ->
                            val mapped = countMap1[dishCountDTO.qrCodeNo]
                            if (mapped != null) {
                                    dishCountDTO.count = dishCountDTO.count - mapped



                                historyCount -= mapped
                            }
                        }
                    var newCount = 0
                    // The new row keeps only the requested portions, so it gets A=1, B=2, total 3
                    // in that example; tables missing from the request get 0.
                    newDishDTO.countList!!.forEach { dishCountDTO ->
                        val mapped = countMap1[dishCountDTO.qrCodeNo]
                        if (mapped == null) {
                            dishCountDTO.count = 0
                        } else {
                            dishCountDTO.count = mapped
                            newCount += mapped
                        }
                    }
                    newDishDTO.count = newCount
                    cashierShCarDishDTO.count = historyCount
                } else {
                    // Non-joined carts move exactly one portion, so 3 becomes 2 + 1. A first
                    // countList entry, when present, follows each row's new count.
                    newDishDTO.count = 1
                    cashierShCarDishDTO.count = cashierShCarDishDTO.count - 1

                        if (!cashierShCarDishDTO.countList.isNullOrEmpty()){
                            cashierShCarDishDTO.countList!![0].count = cashierShCarDishDTO.count
                        }
                        if (!newDishDTO.countList.isNullOrEmpty()){
                            newDishDTO.countList!![0].count = 1
                        }



                }
            }
            // Every row, split or not, is kept in its original order.
            newList.add(cashierShCarDishDTO)
        }
        // Replaces the cart's list with the rebuilt one; if no row had the id, the contents are
        // unchanged.
        shoppingCart.dishList = newList
    }

    /**
     * Sets or clears packFlag on every listed row, and clearing also zeroes
     * weighDishPackTotalPrice. ids are compared with the row id parsed to Long. An ordered row
     * among the ids throws after earlier matches were already changed.
     */
    fun packDish(shoppingCar: ShoppingCar, packDishDTO: PackDishDTO) {
        val dishList = shoppingCar.dishList
        dishList.forEach { packDish ->
            if (packDishDTO.ids!!.contains(packDish.id.toLong())) {
                if (packDish.alreadyOrderFlag) {
                    throw LocalDishException("已下单的菜品不允许打包")
                }
                // Only an explicit true packs; a null or false packFlag in the request unpacks.
                if (packDishDTO.packFlag == true) {
                    packDish.packFlag = true
                } else {
                    packDish.packFlag = false
                    packDish.weighDishPackTotalPrice = 0
                }
                // Recomputed after each matching row, so wholePackFlag is current once the loop
                // ends.
                checkWholePackFlag(shoppingCar)
            }
        }
    }

    /**
     * True when a table of the row holds fewer portions than the request takes from it. Checked
     * before any count changes, so a refused request leaves the row as it was.
     */
    private fun exceedsTableCount(dish: OrderDishDetail, countByTable: Map<String, Int>): Boolean =
        dish.countList!!.any { dc -> countByTable[dc.qrCodeNo]?.let { dc.count < it } == true }

    /**
     * wholePackFlag is true only when every row has packFlag true. An empty cart gives false
     * rather than true.
     */
    private fun checkWholePackFlag(cashierShoppingCart: ShoppingCar) {
        val dishList = cashierShoppingCart.dishList
        if (dishList.isEmpty()) {
            cashierShoppingCart.wholePackFlag = false
            return
        }
        val allPackDish = dishList
            .filter(::isPacked)
        cashierShoppingCart.wholePackFlag = allPackDish.size == dishList.size
    }

    /**
     * Replaces the cart-wide remarks: the chosen preset remarks first, then the free-text input,
     * if not empty, as an entry with id -1. An empty remarkList with no input clears them all;
     * remarkList itself must not be null.
     */
    fun editDishWholeRemark(
        shoppingCart: ShoppingCar,
        editDishWholeRemarkDTO: EditDishWholeRemarkDTO
    ) {
        shoppingCart.wholeRemarkInfoList!!.clear()
        editDishWholeRemarkDTO.remarkList!!
            .forEach { (id, content) ->
                val t = RemarkInfo()
                t.content = content
                t.id = id
                shoppingCart.wholeRemarkInfoList!!.add(t)
            }
        // Null or empty input adds no free-text entry.
        if (!StringUtils.isEmpty(editDishWholeRemarkDTO.inputRemark)) {
            val t = RemarkInfo()
            t.content = editDishWholeRemarkDTO.inputRemark
            t.id = "-1"
            shoppingCart.wholeRemarkInfoList!!.add(t)
        }
    }

    /**
     * Sets remarks either on whole rows (no mealSetDetailId) or on one detail of a meal-set row.
     * Several ids are allowed only for whole rows. Each target row must be unordered. Its remark
     * list is cleared and refilled with the presets and, if not blank, the free-text input as id
     * -1.
     */
    fun editDishRemark(cashierShoppingCar: ShoppingCar, editDishRemarkDTO: EditDishRemarkDTO
    ) {
        if (editDishRemarkDTO.ids!!.size > 1 && Objects.nonNull(
                editDishRemarkDTO.mealSetDetailId
            )
        ) {
            throw LocalDishException("套餐明细,不允许批量备注")
        }
        val dishList = cashierShoppingCar.dishList
        dishList.forEach { targetDish ->
            if (!editDishRemarkDTO.ids!!.contains(targetDish.id.toLong())) {
                return@forEach
            }
            if (targetDish.alreadyOrderFlag) {
                throw LocalDishException("已下单的菜品,不允许单品备注")
            }
            // Whole-row path: refill this row's remarks and continue with the next row.
            if (!Objects.nonNull(editDishRemarkDTO.mealSetDetailId)) {
                targetDish.remarkInfoList!!.clear()
                editDishRemarkDTO.remarkList!!.forEach { remark ->
                    targetDish.remarkInfoList!!.add(remark)
                }
                if (!editDishRemarkDTO.inputRemark.isNullOrBlank()) {
                    val t = RemarkInfo()
                    t.id = "-1"
                    t.content = editDishRemarkDTO.inputRemark
                    targetDish.remarkInfoList!!.add(t)
                }
                return@forEach
            }
            val mealSet = targetDish.mealSetInfoList
            // A detail matches when its id equals mealSetDetailId as text; the first match gets
            // the remarks.
            val mealTargetDetailList = mealSet
                .filter { editDishRemarkMatchesSet(editDishRemarkDTO, it) }
            if (mealTargetDetailList.isEmpty()) {
                throw LocalDishException("匹配不到购物车中的套餐明细")
            }
            mealTargetDetailList[0].remarkInfoList!!.clear()
            editDishRemarkDTO.remarkList!!.forEach { remark ->
                mealTargetDetailList[0].remarkInfoList!!.add(remark)
            }
            // Editing a meal-set detail remark ends the whole operation
            if (editDishRemarkDTO.inputRemark == null || editDishRemarkDTO.inputRemark!!.trim { it <= ' ' }
                    .isBlank()) {
                return
            }
            val t = RemarkInfo()
            t.id = "-1"
            t.content = editDishRemarkDTO.inputRemark
            mealTargetDetailList[0].remarkInfoList!!.add(t)
            return
        }
    }

    /**
     * Replaces the side items on the first row with the id, or on one of its meal-set details when
     * the row's type is not DISH. Ordered and temporary rows are refused, and meal-set rows need a
     * mealSetDetailId that matches a detail.
     */
    fun editSide(shoppingCar: ShoppingCar, editSideDTO: EditSideDTO) {
        val dishList = shoppingCar.dishList
        val targetDishs = dishList
            .filter { editSideMatchesDish(editSideDTO, it) }
        if (targetDishs.isEmpty()) {
            throw LocalDishException(String.format("匹配不到购物车中的菜品行[%s]", editSideDTO.id))
        }
        val targetDish = targetDishs[0]
        if (targetDish.alreadyOrderFlag) {
            throw LocalDishException("已下单的菜品不允许加料")
        }
        if (targetDish.tempDishFlag == true) {
            throw LocalDishException("临时菜不支持加料")
        }
        if (DishTypeEnum.DISH.type == targetDish.type) {
            buildShoppingCartDishSideList(targetDish.sideList!!, editSideDTO)
        } else {
            if (Objects.isNull(editSideDTO.mealSetDetailId)) {
                throw LocalDishException("套餐加料,套餐明细id不能为空")
            }
            val mealSet = targetDish.mealSetInfoList
            val mealTargetDetailList = mealSet
                .filter { editSideMatchesSet(editSideDTO, it) }
            if (mealTargetDetailList.isEmpty()) {
                throw LocalDishException("匹配不到购物车中的套餐明细")
            }
            buildShoppingCartDishSideList(mealTargetDetailList[0].sideList!!, editSideDTO)
        }
    }

    private fun buildShoppingCartDishSideList(
        sourceSideList: MutableList<DishSide>, editSideDTO: EditSideDTO
    ) {
        // Clears and then refills, so an empty sideList removes every side; each new entry keeps
        // only id and count.
        sourceSideList.clear()
        editSideDTO.sideList!!.forEach { (id, count) ->
            val carSideDTO = DishSide()
            carSideDTO.id = id
            carSideDTO.count = count
            sourceSideList.add(carSideDTO)
        }
    }

    /**
     * Packs or unpacks every row not yet ordered, while ordered rows keep their packFlag.
     * wholePackFlag after the recount can therefore stay false when an ordered row is unpacked.
     */
    fun wholePack(shoppingCar: ShoppingCar, wholePackDTO: WholePackDTO) {
        val dishList = shoppingCar.dishList

            dishList.forEach { item ->
                if(!item.alreadyOrderFlag)
                if (wholePackDTO.wholePackFlag == true) {
                item.packFlag = true
            } else {
                item.packFlag = false
                item.weighDishPackTotalPrice = 0
            }

        }
        checkWholePackFlag(shoppingCar)
    }

    /**
     * Sets manualPrice on the first row with the id. Catalogue dishes are refused when
     * cashierChangePriceFlag is false. Temporary dishes skip the lookup because their dishId is
     * only a row id.
     */
    suspend fun editDishPrice(shoppingCart: ShoppingCar, editDishPriceDTO: EditDishPriceDTO) {
        val dishList = shoppingCart.dishList
        val targetDishs = dishList
            .filter { editDishPriceMatchesDish(editDishPriceDTO, it) }
        if (targetDishs.isEmpty()) {
            throw LocalDishException("菜品改价失败")
        }
        val cashierShCarDishDTO = targetDishs[0]
        if (cashierShCarDishDTO.tempDishFlag != true) {
            val dish = db.dishDao().getDishByIds(listOf(cashierShCarDishDTO.dishId.toLong())).firstOrNull()
                ?: throw LocalDishException("查询不到菜品信息")
            // Only an explicit false blocks the change; a null flag allows it.
            if (dish.cashierChangePriceFlag == false) {
                throw LocalDishException("当前菜品已关闭改价功能")
            }
        }
        cashierShCarDishDTO.manualPrice = editDishPriceDTO.price
    }

    /**
     * For a DISH row, changes the size and replaces the flavor list. For a meal-set row, replaces
     * one detail's flavors and leaves the size alone. The size is looked up in both paths, so
     * sizeId is required even for meal sets. Flavor ids are stored as given, without the group
     * checks of addDishCheckFlavor.
     */
    suspend fun editSizeAndFlavor(
        shoppingCar: ShoppingCar, editSizeAndFlavorDTO: EditSizeAndFlavorDTO
    ) {
        val dishList = shoppingCar.dishList
        val targetDishs = dishList
            .filter { editSizeAndFlavorMatchesDish(editSizeAndFlavorDTO, it) }
        if (targetDishs.isEmpty()) {
            throw LocalDishException(
                String.format("匹配不到购物车中的菜品行[%s]", editSizeAndFlavorDTO.id)
            )
        }
        val targetDish: OrderDishDetail = targetDishs[0]
        if (targetDish.alreadyOrderFlag) {
            throw LocalDishException(
                String.format("已经下单的菜品不允许编辑规格/做法[%s]", targetDish.id)
            )
        }
        if (targetDish.tempDishFlag == true) {
            throw LocalDishException("临时菜不支持修改规格和口味")
        }
        val dish = db
            .dishDao().getDishByIds(listOf(targetDish.dishId.toLong())).firstOrNull() ?:
            throw LocalDishException(
                String.format("匹配不到购物车中的菜品数据[%s]", targetDish.dishId)
            )
        val sizeId = editSizeAndFlavorDTO.sizeId
        val dishSize = db.dishDao().getDishSizeListByIds(listOf(sizeId!!)).firstOrNull()
        if(dishSize == null){
            throw LocalDishException(
                java.lang.String.format("查询不到规格信息[%s]",   editSizeAndFlavorDTO.sizeId))
        }

            if (DishTypeEnum.DISH.type == targetDish.type) {
                if (Objects.isNull(editSizeAndFlavorDTO.sizeId)) {
                    throw LocalDishException(dish.dishName + "请指定规格")
                }
                // The size must belong to the row's own dish, so a size id taken from another dish
                // is refused.
                if (dishSize.dishId != dish.id) {
                    throw LocalDishException(
                        java.lang.String.format("查询不到规格信息[%s]", editSizeAndFlavorDTO.sizeId))
                }
                val adviceSizeDTO = db.dishDao().getAdviceSizeByIds(listOf(dishSize.sizeAdviceId!!)).firstOrNull()
                    ?: throw LocalDishException(dish.dishName + "规格名称不存在")
                targetDish.sizeId = editSizeAndFlavorDTO.sizeId.toString()
                targetDish.sizeName = adviceSizeDTO.sizeName
                buildShoppingCartFlavorDetailList(targetDish.flavorDetailList, editSizeAndFlavorDTO)
            } else {
                // Meal-set rows must name a detail, and the first detail whose id matches it as
                // text gets the new flavors.
                if (Objects.isNull(editSizeAndFlavorDTO.mealSetDetailId)) {
                    throw LocalDishException("套餐模式,套餐明细不能为空")
                }
                val mealSet = targetDish.mealSetInfoList
                val mealTargetDetailList = mealSet
                    .filter { editSizeAndFlavorMatchesSet(editSizeAndFlavorDTO, it) }
                if (mealTargetDetailList.isEmpty()) {
                    throw LocalDishException("匹配不到购物车中的套餐明细")
                }
                buildShoppingCartFlavorDetailList(
                    mealTargetDetailList[0].flavorDetailList, editSizeAndFlavorDTO
                )
            }
        }


    /**
     * Clears and then refills with bare ids, so a null or empty flavorDetailIdList leaves the
     * target with no flavors.
     */
    private fun buildShoppingCartFlavorDetailList(
        flavorDetailList: MutableList<DishFlavor>, editSizeAndFlavorDTO: EditSizeAndFlavorDTO
    ) {
        flavorDetailList.clear()
        val flavorDetailIdList = editSizeAndFlavorDTO.flavorDetailIdList
        if (!flavorDetailIdList.isNullOrEmpty()) {
            flavorDetailIdList.forEach { item: Int? ->
                val shCarFlavorDetailDTO = DishFlavor()
                shCarFlavorDetailDTO.id = item!!
                flavorDetailList.add(shCarFlavorDetailDTO)
            }
        }
    }

    /**
     * Parses the string row id; editDishCount groups rows by this key.
     */
    private fun rowIdOf(item: OrderDishDetail): Long {
        return item.id.toLong()
    }

    /**
     * Marks ordered rows as refunded (exitFlag true) or cancels a refund, adding every touched row
     * to refundDishList for the caller. With several ids, only exitFlag changes, on whole rows.
     * With one id, part of a row can be refunded: the row keeps the rest, and a copy holding the
     * refunded portions goes to the front.
     */
    fun refundDish(shoppingCart: ShoppingCar, refundDishDTO: RefundDishDTO,refundDishList:MutableList<OrderDishDetail>) {


            // A copy of the list, so a refund row can be inserted; the rows in it are the same
            // objects, so flag and count changes reach the cart at once.
            val dishList = ArrayList(shoppingCart.dishList)
            val dishMap1 = dishList.associateBy {
                it.id
            }.toMutableMap()
            // Batch mode: every id must name an ordered row, and refundDish sets exitFlag true or
            // false on each whole row.
            if (refundDishDTO.ids!!.size > 1) {
                refundDishDTO.ids!!.forEach { dishRowId ->
                    val cashierShCarDishDTO = dishMap1[dishRowId.toString()]
                    if (Objects.isNull(cashierShCarDishDTO)) {
                        throw LocalDishException(String.format("匹配不到菜品行信息[%s]", dishRowId.toLong()))
                    }
                    if (!cashierShCarDishDTO!!.alreadyOrderFlag) {
                        throw LocalDishException("未下单菜品,批量操作不被允许")
                    }
                    cashierShCarDishDTO.exitFlag = refundDishDTO.refundDish!!
                    refundDishList.add(cashierShCarDishDTO)
                }
            } else {
                val dishRowId = refundDishDTO.ids!![0].toLong()
                val cashierShCarDishDTO = dishMap1[dishRowId.toString()]
                if (Objects.isNull(cashierShCarDishDTO)) {
                    throw LocalDishException(java.lang.String.format("匹配不到菜品行信息[%s]", dishRowId))
                }
                if (!cashierShCarDishDTO!!.alreadyOrderFlag) {
                    throw LocalDishException("未下单菜品,不能退菜/取消退菜")
                }
                if (refundDishDTO.refundDish!!) {
                    // A count of 0 means the whole row; e.g. 0 on a row of 4 becomes 4.
                    if (refundDishDTO.count != null && 0 == refundDishDTO.count!!.toInt()) {
                        refundDishDTO.count = cashierShCarDishDTO.count
                    }
                    // Validates the counts first: non-joined carts need count >= 1, and joined
                    // carts need a per-table list.
                    checkTableDishList(shoppingCart, refundDishDTO)
                    if (refundDishDTO.count != null && cashierShCarDishDTO.count < refundDishDTO.count!!) {
                        throw LocalDishException("退菜的份数不能大于点菜的份数")
                    }
                    // Weighed rows are always refunded whole, whatever count was asked for.
                    if (cashierShCarDishDTO.weighDishFlag == true) {
                        refundDishDTO.count = cashierShCarDishDTO.count
                    }
                    // A null count or one equal to the row count refunds the row in place, without
                    // creating a new row.
                    if (null == refundDishDTO.count
                        || cashierShCarDishDTO.count == refundDishDTO.count!!.toInt()
                    ) {
                        cashierShCarDishDTO.exitFlag = true
                        refundDishList.add(cashierShCarDishDTO)
                    } else {
                        val countMap1: Map<String, Int> = (refundDishDTO.tableDishCountList ?: ArrayList())
                            .associate { it.qrCodeNo to it.count }
                        if (shoppingCart.unionFlag == true && exceedsTableCount(cashierShCarDishDTO, countMap1)) {
                            throw LocalDishException("联台退菜,退菜份数不能超过桌台菜品份数")
                        }
                        // Partial refund: e.g. a row of 5 refunding 2 keeps 3, and the copy made
                        // next is set to hold the 2 refunded portions.
                        cashierShCarDishDTO.count = (cashierShCarDishDTO.count
                                - refundDishDTO.count!!.toInt())
                        // A deep copy via fastjson gives the refund row its own nested lists, and
                        // it then gets a fresh row id.
                        val refundDish: OrderDishDetail = JSON.parseObject(
                            JSON.toJSONString(cashierShCarDishDTO),
                            OrderDishDetail::class.java
                        )

                            refundDish.id = ShopCarUtil.newShopCarDishRowId()

                        refundDish.exitFlag = true
                        refundDish.count = refundDishDTO.count!!
                        dishMap1[refundDish.id] = refundDish
                        dishList.add(0, refundDish)
                        refundDishList.add(refundDish)
                        // Joined carts move per-table counts the way separateDish does: source
                        // tables lose the refunded portions, and the refund row holds only those,
                        // with 0 for other tables.
                        if (shoppingCart.unionFlag == true) {
                            cashierShCarDishDTO.countList!!
                                .forEach { dishCountDTO ->
                                    val mapped = countMap1[dishCountDTO.qrCodeNo]
                                    if (mapped != null) {
                                        dishCountDTO.count = dishCountDTO.count - mapped
                                    }
                                }
                            refundDish.countList!!.forEach { dishCountDTO ->
                                val mapped = countMap1[dishCountDTO.qrCodeNo]
                                if (mapped != null) {
                                    dishCountDTO.count =
                                        mapped
                                } else {
                                    dishCountDTO.count = 0
                                }
                            }
                        }
                    }
                } else {
                    // Cancelling a refund only clears exitFlag on the row; counts stay as they
                    // are.
                    cashierShCarDishDTO.exitFlag = false
                    refundDishList.add(cashierShCarDishDTO)
                }
            }

        // The cart gets the copied list, which holds any inserted refund row.
        shoppingCart.dishList  = dishList.toMutableList()
    }

    /**
     * Checks refund counts before anything changes. Non-joined carts need a count of at least 1.
     * Joined carts need a non-empty per-table list in which every entry has a non-blank code and a
     * count of at least 1.
     */
    private fun checkTableDishList(
        cashierShoppingCar: ShoppingCar,
        refundDishDTO: RefundDishDTO
    ) {
        if (cashierShoppingCar.unionFlag != true) {
            if (refundDishDTO.count != null && refundDishDTO.count!!.toInt() >= 1) {
                return
            }
            throw LocalDishException("操作的菜品份数必须大于等于1")
        }
        val tableDishCountList = refundDishDTO.tableDishCountList
        if (tableDishCountList.isNullOrEmpty()) {
            throw LocalDishException("请输入每个餐桌的退菜信息")
        }
        tableDishCountList.forEach {  (qrCodeNo, _, count) ->
            if (qrCodeNo.trim().isEmpty() || count < 1) {
                throw LocalDishException("每桌输入的份数必须大于等于1")
            }
        }
    }

    /**
     * Merges the row at index 0, where addDish puts new rows, into an equal row found by
     * isCanCombine. It adds the count, recomputes the receiver's total prices, adds per-table
     * counts for table carts and removes the head. With sameDishCombineSetting on, any later row
     * may receive it; otherwise only the second row is tried.
     */
    fun combineFirstDish(shoppingCart: ShoppingCar) {
        val dishList = shoppingCart.dishList
        if (dishList.isEmpty()) {
            return
        }
        if (dishList.size < combineDish_limit) {
            return
        }
        val firstDish = dishList[0]
        val secondDish = dishList[1]
        // A missing base setting counts as off.
        val sameDishCombineSetting = UserManager.baseSetting?.sameDishCombineSetting ?: false
        if (sameDishCombineSetting) {
            val size = dishList.size
            // Stops at the first match, so at most one merge happens per call.
            for (i in 1 until size) {
                val needCombineDish = dishList[i]
                if (needCombineDish.isCanCombine(firstDish)) {
                    needCombineDish.count += firstDish.count


                        // Both totals are recomputed after the count change so that prices match
                        // the merged count.
                        CashierShPriceUtil.calcTotalPrice(needCombineDish)
                        CashierShPriceUtil.calcOriginalTotalPrice(needCombineDish)


                    if (shoppingCart.sourceType == SourceType.CASHIER_TABLE.value) {
                        // Per-table counts are added by table code. For example, A=1 merged into
                        // A=2 gives A=3. isCanCombine only matches rows of the same tables, so every
                        // code is found.
                        val firstCountMap1 = firstDish.countList!!
                            .associate { it.qrCodeNo to it.count }
                        needCombineDish.countList!!.forEach { dishCountDTO ->
                            dishCountDTO.count += firstCountMap1[dishCountDTO.qrCodeNo]!!
                        }
                    }
                    // The head is removed only after its counts were moved; the receiver then
                    // shifts up by one place.
                    dishList.remove(firstDish)
                    break
                }
            }
        } else {
            // With the setting off, only adjacent rows merge: adding the same dish twice in a row
            // merges, but not with another dish in between.
            if (secondDish.isCanCombine(firstDish)) {
                secondDish.count += firstDish.count

                    CashierShPriceUtil.calcTotalPrice(secondDish)
                    CashierShPriceUtil.calcOriginalTotalPrice(secondDish)


                if (shoppingCart.sourceType == SourceType.CASHIER_TABLE.value) {
                    val firstCountMap1 = firstDish.countList!!
                        .associate { it.qrCodeNo to it.count }
                    secondDish.countList!!.forEach { dishCountDTO ->
                        dishCountDTO.count += firstCountMap1[dishCountDTO.qrCodeNo]!!
                    }
                }
                dishList.remove(firstDish)
            }
        }
    }

    /**
     * A detail is a default only when isDefault is exactly 1; null and other values are not.
     */
    private fun isDefaultFlavor(ele: BatchDishFlavorDetailDTO): Boolean {
        return ele.isDefault != null && ele.isDefault == 1
    }

    /**
     * A null packFlag counts as not packed.
     */
    private fun isPacked(item: OrderDishDetail): Boolean {
        return item.packFlag == true
    }

    /**
     * Every matcher below compares ids as text. A null request id becomes the text "null", which
     * matches only an item whose id is that text.
     */
    private fun editDishRemarkMatchesSet(
        editDishRemarkDTO: EditDishRemarkDTO, item: OrderSetInfo
    ): Boolean {
        return editDishRemarkDTO.mealSetDetailId.toString() == item.id
    }

    private fun editSideMatchesDish(editSideDTO: EditSideDTO, item: OrderDishDetail): Boolean {
        return editSideDTO.id.toString() == item.id
    }

    private fun editSideMatchesSet(editSideDTO: EditSideDTO, item: OrderSetInfo): Boolean {
        return editSideDTO.mealSetDetailId.toString() == item.id
    }

    private fun editDishPriceMatchesDish(
        editDishPriceDTO: EditDishPriceDTO, item: OrderDishDetail
    ): Boolean {
        return editDishPriceDTO.id.toString() == item.id
    }

    private fun editSizeAndFlavorMatchesDish(
        editSizeAndFlavorDTO: EditSizeAndFlavorDTO, item: OrderDishDetail
    ): Boolean {
        return editSizeAndFlavorDTO.id.toString() == item.id
    }

    private fun editSizeAndFlavorMatchesSet(
        editSizeAndFlavorDTO: EditSizeAndFlavorDTO, item: OrderSetInfo
    ): Boolean {
        return editSizeAndFlavorDTO.mealSetDetailId.toString() == item.id
    }
}
