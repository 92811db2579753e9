/*
 * Supplies the Room database for 27 SQLite tables at schema version 2, covering printers, dishes
 * and their sizes, flavors, sides and units, timed sale rules, service fees, sale activities,
 * merchant settings, orders and payments. When the library sets the database up, it takes the
 * delegate from createOpenDelegate. A new file gets createAllTables and the identity row. An older
 * file passes through onPreMigrate, the builder's migrations and onPostMigrate, and
 * onValidateSchema then checks it table by table. onOpen starts change tracking on every open. The
 * same table list appears in creation, dropping, validation and the invalidation tracker, and all
 * four must change together. Ten DAO objects are built lazily around this instance.
 */
package com.talvilia.localservice.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.talvilia.localservice.dao.CashierSaleActivityDao
import com.talvilia.localservice.dao.CashierSaleActivityDao_Impl
import com.talvilia.localservice.dao.CashierSaleActivityDishRelationDao
import com.talvilia.localservice.dao.CashierSaleActivityDishRelationDao_Impl
import com.talvilia.localservice.dao.DishDao
import com.talvilia.localservice.dao.DishDao_Impl
import com.talvilia.localservice.dao.DishDeleteDao
import com.talvilia.localservice.dao.DishDeleteDao_Impl
import com.talvilia.localservice.dao.DishInsertDao
import com.talvilia.localservice.dao.DishInsertDao_Impl
import com.talvilia.localservice.dao.NecessityConfigDao
import com.talvilia.localservice.dao.NecessityConfigDao_Impl
import com.talvilia.localservice.dao.OrderDao
import com.talvilia.localservice.dao.OrderDao_Impl
import com.talvilia.localservice.dao.PaymentDao
import com.talvilia.localservice.dao.PaymentDao_Impl
import com.talvilia.localservice.dao.PrinterDao
import com.talvilia.localservice.dao.PrinterDao_Impl
import com.talvilia.localservice.dao.ServiceFeeDao
import com.talvilia.localservice.dao.ServiceFeeDao_Impl

import kotlin.reflect.KClass

/**
 * The class keeps no state of its own beyond the ten lazy DAO holders. Everything else is a hook
 * the library calls. A second instance opened on the same file builds its own DAO objects, while
 * the tables on disk stay shared. The UNCHECKED_CAST suppression covers the whole class, so that
 * warning stays silent anywhere in it.
 */
@Suppress(names = ["UNCHECKED_CAST"])
@StabilityInferred(parameters = 0)
public class InnerAppDatabase_Impl : InnerAppDatabase() {

    /**
     * lazy uses its default synchronized mode. The DAO is built on first use, and concurrent first
     * calls all get the one instance. No DAO is created until its accessor is called.
     */
    private val _printerDao: Lazy<PrinterDao> = lazy { PrinterDao_Impl(this) }

    /**
     * As with the printer holder, the lambda passes this database to the DAO constructor, so the
     * DAO is tied to this one instance. The holder is an instance field, so two
     * InnerAppDatabase_Impl objects each build their own DishDao rather than share one. Only
     * dishDao() reads this holder.
     */
    private val _dishDao: Lazy<DishDao> = lazy { DishDao_Impl(this) }

    /**
     * Deleting dishes goes through a DAO type separate from DishDao, with its own holder. Calling
     * dishDeleteDao() builds only this DAO. The insert DAO and DishDao stay unbuilt until their
     * own accessors run, so a caller that only deletes never constructs the others.
     */
    private val _dishDeleteDao: Lazy<DishDeleteDao> = lazy { DishDeleteDao_Impl(this) }

    /**
     * DishInsertDao_Impl receives the same database reference as the delete DAO and the main dish
     * DAO, so all three write to the same file through this instance.
     */
    private val _dishInsertDao: Lazy<DishInsertDao> = lazy { DishInsertDao_Impl(this) }

    /**
     * The lambda body sits on its own line only for width. Initialisation is the same synchronized
     * lazy as in the one-line holders. The held value is typed as the NecessityConfigDao
     * interface, so callers see that interface and not the _Impl class.
     */
    private val _necessityConfigDao: Lazy<NecessityConfigDao> = lazy {
        NecessityConfigDao_Impl(this)
    }

    /**
     * If the DAO constructor throws, the lazy holder stores no value and the exception reaches the
     * caller. The next call to serviceFeeDao() then runs the constructor again from the start,
     * rather than rethrowing a cached failure.
     */
    private val _serviceFeeDao: Lazy<ServiceFeeDao> = lazy { ServiceFeeDao_Impl(this) }

    /**
     * This holder and the relation holder below are independent. Building the activity DAO does
     * not build the relation DAO. Both get this database as their only constructor argument, so
     * both work against the same file.
     */
    private val _cashierSaleActivityDao: Lazy<CashierSaleActivityDao> = lazy {
        CashierSaleActivityDao_Impl(this)
    }

    /**
     * The declared type is wrapped onto its own line only for width. The behaviour matches the
     * other holders: the DAO is built once, on first access, under the lazy lock, and every later
     * call returns that object.
     */
    private val _cashierSaleActivityDishRelationDao: Lazy<CashierSaleActivityDishRelationDao> =
            lazy {
        CashierSaleActivityDishRelationDao_Impl(this)
    }

    /**
     * OrderDao and PaymentDao have independent holders, so building one leaves the other unbuilt.
     * Each receives this database as its only constructor argument.
     */
    private val _orderDao: Lazy<OrderDao> = lazy { OrderDao_Impl(this) }

    /**
     * This is the last of ten holders. Each has a matching accessor near the end of the class and
     * an entry in getRequiredTypeConverterClasses. A new DAO needs all three: a holder here, an
     * accessor, and a map entry. Without the map entry, the converter check at build time would
     * not cover it.
     */
    private val _paymentDao: Lazy<PaymentDao> = lazy { PaymentDao_Impl(this) }

    /**
     * A new anonymous delegate is built each time this runs. It declares no fields, so every copy
     * behaves the same and carries only the version and the two hash strings passed to its
     * constructor. This delegate is the single place in the class that states which version and
     * schema the file must have.
     */
    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // The version (2) and the first hash must describe the same schema as createAllTables and
        // onValidateSchema. On open, the library compares this hash with the one stored in
        // room_master_table. When they differ and no migration covers the step, opening fails
        // instead of reading tables of an unknown shape. Any change to a table below needs a new
        // version, a new hash and a migration path from version 2. The third argument is a second
        // hash that the library also accepts as a match for the stored one.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
                "6a27de3e17646b91fe02c3284a170b97", "d0f90cec2f79f5956d4c88a79dd05114") {
            // The library calls this on a file with no schema yet. It calls it again after
            // dropAllTables when destructive fallback rebuilds the tables. Every CREATE uses IF
            // NOT EXISTS, so a second run over a complete schema changes nothing except rewriting
            // the identity row with the same hash. A statement that fails throws out of this
            // method, and the tables after it in the list are then not created.
            public override fun createAllTables(connection: SQLiteConnection) {
                // The statements run in order on the one connection. IF NOT EXISTS lets a
                // statement pass when the table is already there, but it never alters an existing
                // table whose columns differ. Every CREATE here has a matching block in
                // onValidateSchema and a DROP in dropAllTables, 27 tables in all, and the three
                // lists must stay in step. For printer, AUTOINCREMENT means SQLite never hands out
                // an id lower than the highest one ever used, even after deletes. The other tables
                // lack it, so deleting the row with the highest id lets that id be used again.
                // print_language and print_beep_count carry DEFAULT 0, and validation expects "0"
                // for both, so changing only one side fails validation. A NOT NULL column such as
                // print_beep_count can be added to an existing table with ALTER TABLE ADD COLUMN
                // only if it has a non-null default.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `printer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `device_id` TEXT, `device_name` TEXT, `product_name` TEXT, `type_code` INTEGER, `brand_name` TEXT, `paper_width` TEXT, `stall_id` TEXT, `status_code` INTEGER, `interface_Type` INTEGER, `selectModelName` TEXT, `print_language` INTEGER DEFAULT 0, `print_beep_count` INTEGER NOT NULL DEFAULT 0)")
                // id is INTEGER with PRIMARY KEY(`id`) and no NOT NULL, which makes it an alias of
                // the rowid. Inserting NULL normally gets one more than the largest id present:
                // after ids 3 and 7, a NULL insert gets 8. shop_id and sort are NOT NULL with no
                // default, so an insert that leaves either out fails with a constraint error. The
                // table has 24 columns, and validation lists the same 24.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish` (`id` INTEGER, `shop_id` INTEGER NOT NULL, `category_id` INTEGER, `dish_name` TEXT, `pin_yin` TEXT, `image_url` TEXT, `on_sale` INTEGER, `used` INTEGER, `recommend` INTEGER, `sort` INTEGER NOT NULL, `type` INTEGER, `dish_package_fee` INTEGER, `price` INTEGER, `description` TEXT, `period_setting_flag` INTEGER, `sold_out_flag` INTEGER, `cashier_change_price_flag` INTEGER, `cashier_manual_discount_flag` INTEGER, `box_flag` INTEGER, `mini_copies_count` INTEGER, `shortcut_code` TEXT, `unit_id` INTEGER, `weigh_dish_flag` INTEGER, `sale_bind_meal` INTEGER, PRIMARY KEY(`id`))")
                // Here shop_id may be NULL, unlike in dish, while sort is NOT NULL. Validation
                // checks that same split, so moving NOT NULL between columns needs a new version.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish_category` (`id` INTEGER, `shop_id` INTEGER, `category_name` TEXT, `preset` INTEGER, `sort` INTEGER NOT NULL, `recommend_flag` INTEGER, `must_choose_flag` INTEGER, PRIMARY KEY(`id`))")
                // dish_flavor is the smallest table, with four columns. Only sort is NOT NULL.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish_flavor` (`id` INTEGER, `shop_id` INTEGER, `flavor_name` TEXT, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // In this table sort may be NULL, unlike in dish_flavor. The validation entry
                // expects notNull false for it.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish_flavor_detail` (`id` INTEGER, `shop_id` INTEGER, `flavor_id` INTEGER, `detail_name` TEXT, `sort` INTEGER, `extra_price_type` INTEGER, `extra_price` INTEGER, PRIMARY KEY(`id`))")
                // This table has 31 columns. Seven of them are NOT NULL with no default: sort,
                // category_id, category_preset, price, size_num, flavor_num and side_num, so every
                // insert must supply all seven. The *_conf columns are plain TEXT, and the schema
                // places no limit on what text they hold. min_mun is matched by its exact spelling
                // in validation.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish_list_cache` (`id` INTEGER, `shop_id` INTEGER, `sort` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `category_name` TEXT, `category_preset` INTEGER NOT NULL, `dish_name` TEXT, `image_url` TEXT, `on_sale` INTEGER, `price` INTEGER NOT NULL, `main_size_id` INTEGER, `type` INTEGER, `meal_set_conf` TEXT, `real_main_size_id` INTEGER, `recommend` INTEGER, `sold_out_flag` INTEGER, `period_setting_conf` TEXT, `sp_price_conf` TEXT, `coupon_conf` TEXT, `box_flag` INTEGER, `current_price_flag` INTEGER, `min_mun` INTEGER, `shortcut_code` TEXT, `size_num` INTEGER NOT NULL, `flavor_num` INTEGER NOT NULL, `side_num` INTEGER NOT NULL, `price_unit_label_name` TEXT, `vip_price` INTEGER, `stock_conf` TEXT, `weigh_dish_flag` INTEGER, `unit_name` TEXT, PRIMARY KEY(`id`))")
                // shop_id is NOT NULL here, as in dish and dish_remark, and nullable in most other
                // dish_* tables.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish_meal_set` (`id` INTEGER, `shop_id` INTEGER NOT NULL, `dish_id` INTEGER, `mealset_detail` TEXT, `use_box_flag` INTEGER, `group_meal` INTEGER, PRIMARY KEY(`id`))")
                // Every column except the key may be NULL. The key is still a rowid alias, so a
                // NULL id is assigned automatically.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish_rel_flavor` (`id` INTEGER, `shop_id` INTEGER, `dish_id` INTEGER, `flavor_id` INTEGER, `flavor_detail_id` INTEGER, `is_must` INTEGER, `is_multi` INTEGER, `is_default` INTEGER, `max_flavor` INTEGER, PRIMARY KEY(`id`))")
                // This has the same key rule as the other INTEGER PRIMARY KEY(`id`) tables: a NULL
                // id gets the next rowid.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish_rel_side` (`id` INTEGER, `shop_id` INTEGER, `dish_id` INTEGER, `dish_side_id` INTEGER, `side_limit_count_flag` INTEGER, `side_limit_count` INTEGER, PRIMARY KEY(`id`))")
                // shop_id and remark_type are both NOT NULL with no default.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish_remark` (`id` INTEGER, `shop_id` INTEGER NOT NULL, `remark_type` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`id`))")
                // dish_side has a nullable sort, unlike dish and dish_unit. Validation mirrors
                // this.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish_side` (`id` INTEGER, `shop_id` INTEGER, `dish_name` TEXT, `price` INTEGER, `image_url` TEXT, `on_sale` INTEGER, `shortcut_code` TEXT, `sort` INTEGER, PRIMARY KEY(`id`))")
                // This table has 20 columns, all nullable apart from the key rule.
                // sellOut_per_day_count differs from total_sellout_per_day_count only in spelling
                // and case. Each is matched by its exact name.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish_size` (`id` INTEGER, `shop_id` INTEGER, `dish_id` INTEGER, `parent_size_name` TEXT, `size_name` TEXT, `price` INTEGER, `main_flag` INTEGER, `dish_size_type` INTEGER, `vip_price` INTEGER, `box_setting_flag` INTEGER, `box_id` INTEGER, `box_count` INTEGER, `size_advice_id` INTEGER, `sell_out_flag` INTEGER, `sell_out_count` INTEGER, `total_sellout_count` INTEGER, `total_sellout_per_day_count` INTEGER, `sellOut_per_day_count` INTEGER, `stock_type` INTEGER, `create_time` TEXT, PRIMARY KEY(`id`))")
                // sort is NOT NULL here and the other columns are nullable.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish_unit` (`id` INTEGER, `shop_id` INTEGER, `unit_name` TEXT, `sort` INTEGER NOT NULL, `preset` INTEGER, `weigh_dish_flag` INTEGER, PRIMARY KEY(`id`))")
                // This is a plain link table with no index and no foreign key. Nothing in the
                // schema stops period_dish_setting_id or dish_id from naming a row that does not
                // exist.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `period_rel_dish` (`id` INTEGER, `shop_id` INTEGER, `period_dish_setting_id` INTEGER, `dish_id` INTEGER, PRIMARY KEY(`id`))")
                // This table has 28 columns. All time bounds are TEXT. SQLite compares TEXT by
                // character, so range checks in SQL order correctly only when every value uses one
                // fixed-width format: '09:00' sorts before '10:00', but '9:00' sorts after it. The
                // tea-time columns come after the two json columns. Column order does not matter
                // to validation.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `period_dish_setting` (`id` INTEGER, `shop_id` INTEGER, `period_name` TEXT, `valid_start_time` TEXT, `valid_end_time` TEXT, `invalid_start_time` TEXT, `invalid_end_time` TEXT, `invalid_time_switch` INTEGER, `valid_week_time` TEXT, `valid_day_time_switch` INTEGER, `valid_breakfast_start_time` TEXT, `valid_breakfast_end_time` TEXT, `valid_breakfast_time_switch` INTEGER, `valid_lunch_start_time` TEXT, `valid_lunch_end_time` TEXT, `valid_lunch_time_switch` INTEGER, `valid_dinner_start_time` TEXT, `valid_dinner_end_time` TEXT, `valid_dinner_time_switch` INTEGER, `valid_midnight_start_time` TEXT, `valid_midnight_end_time` TEXT, `valid_midnight_time_switch` INTEGER, `unavailable_time_json` TEXT, `available_time_json` TEXT, `valid_tea_time_switch` INTEGER, `valid_tea_start_time` TEXT, `valid_tea_end_time` TEXT, `on_sale` INTEGER, PRIMARY KEY(`id`))")
                // Here price is NOT NULL, unlike the nullable price in dish, dish_side and
                // dish_size.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish_size_advice` (`id` INTEGER, `shop_id` INTEGER, `size_name` TEXT, `size_item_name` TEXT, `price` INTEGER NOT NULL, `dish_size_type` INTEGER, `preset` INTEGER, PRIMARY KEY(`id`))")
                // shop_id is NOT NULL here. valid_start_time, valid_end_time and use_time are TEXT
                // and follow the same character ordering as period_dish_setting.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `dish_special_price` (`id` INTEGER, `shop_id` INTEGER NOT NULL, `valid_start_time` TEXT, `valid_end_time` TEXT, `use_time` TEXT, `dish_id` INTEGER, `size_id` INTEGER, `price` INTEGER, `buy_limit` INTEGER, `over_use_flag` INTEGER, `status` INTEGER, `use_scene` TEXT, PRIMARY KEY(`id`))")
                // service_fee_per_table and service_fee_rate are both nullable INTEGER. The schema
                // does not require either one to be set for a given type.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `service_fee_config` (`id` INTEGER, `shop_id` INTEGER, `open_status` INTEGER, `name` TEXT, `type` INTEGER, `service_fee_per_table` INTEGER, `service_fee_rate` INTEGER, `valid_type` INTEGER, `valid_start_time` TEXT, `valid_end_time` TEXT, `available_week_list` TEXT, `open_time_conf` TEXT, PRIMARY KEY(`id`))")
                // This is a link table with no index or foreign key, so service_fee_id is not
                // checked against service_fee_config.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `service_fee_ignore_dish` (`id` INTEGER, `shop_id` INTEGER, `dish_id` INTEGER, `size_id` INTEGER, `service_fee_id` INTEGER, PRIMARY KEY(`id`))")
                // start_date and end_date are TEXT. Comparisons in SQL depend on a fixed-width
                // format.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `necessity_config` (`id` INTEGER, `shop_id` INTEGER, `state` INTEGER, `config_name` TEXT, `type` INTEGER, `rule` INTEGER, `available_time_type` INTEGER, `start_date` TEXT, `end_date` TEXT, `available_week_list` TEXT, `open_time_conf` TEXT, PRIMARY KEY(`id`))")
                // necessity_config_id is not enforced against necessity_config because the table
                // has no foreign key.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `necessity_config_dish` (`id` INTEGER, `shop_id` INTEGER, `necessity_config_id` INTEGER, `dish_id` INTEGER, `size_id` INTEGER, PRIMARY KEY(`id`))")
                // This table has 25 columns. Only cashier_auto_select and available_cycles_flag
                // are NOT NULL, and neither has a default, so inserts must give both.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `cashier_sale_activity` (`id` INTEGER, `activity_channel_list` TEXT, `activity_end_date` TEXT, `activity_invalid_date_config` TEXT, `activity_name` TEXT, `activity_rule_config` TEXT, `activity_start_date` TEXT, `activity_state` INTEGER, `activity_time_config` TEXT, `activity_time_type` INTEGER, `activity_type` INTEGER, `activity_valid_week_list` TEXT, `create_time` TEXT, `shop_id` INTEGER, `update_time` TEXT, `vip_authority_open` INTEGER, `cashier_auto_select` INTEGER NOT NULL, `brand_id` INTEGER, `show_name` TEXT, `available_cycles_flag` INTEGER NOT NULL, `activity_valid_day_list` TEXT, `holidays_no_usable_flag` INTEGER, `related_group_shop_id` INTEGER, `related_group_activity_id` INTEGER, `activity_source` INTEGER, PRIMARY KEY(`id`))")
                // All eleven columns are NOT NULL with no default, so each insert must supply
                // every one. dish_id, rule_id and size_id are TEXT here, while other tables store
                // dish_id and size_id as INTEGER. Validation expects TEXT for these three.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `cashier_sale_activity_dish_relation` (`id` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `activity_type` INTEGER NOT NULL, `create_time` TEXT NOT NULL, `discount` INTEGER NOT NULL, `discount_type` INTEGER NOT NULL, `dish_id` TEXT NOT NULL, `rule_id` TEXT NOT NULL, `shop_id` INTEGER NOT NULL, `size_id` TEXT NOT NULL, `update_time` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // This table has 44 columns. All but screen_image are NOT NULL with no default. A
                // later column added with NOT NULL would need a DEFAULT to be added by ALTER
                // TABLE. Names such as check_pay_sucess_push are matched exactly as spelled.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `catering_merchant_setting` (`id` INTEGER NOT NULL, `auto_clean_table_switch` INTEGER NOT NULL, `catering_order_voice_switch` INTEGER NOT NULL, `catering_type` INTEGER NOT NULL, `check_business_report` INTEGER NOT NULL, `check_customer_pay` INTEGER NOT NULL, `check_eat_in` INTEGER NOT NULL, `check_eat_pack` INTEGER NOT NULL, `check_mix_model` INTEGER NOT NULL, `check_pay_sucess_push` INTEGER NOT NULL, `check_pos_switch` INTEGER NOT NULL, `check_scan_switch` INTEGER NOT NULL, `check_self_take` INTEGER NOT NULL, `check_self_waimai` INTEGER NOT NULL, `check_service_fee` INTEGER NOT NULL, `check_shift_push` INTEGER NOT NULL, `check_system_push` INTEGER NOT NULL, `check_tea_fee` INTEGER NOT NULL, `check_voice_push` INTEGER NOT NULL, `clock_table_switch` INTEGER NOT NULL, `collective_catering_switch` INTEGER NOT NULL, `create_time` TEXT NOT NULL, `drop_zero_type` INTEGER NOT NULL, `input_table_no_switch` INTEGER NOT NULL, `merchant_id` TEXT NOT NULL, `notice_paycode_voice_switch` INTEGER NOT NULL, `package_batch_fee` INTEGER NOT NULL, `package_fee` INTEGER NOT NULL, `package_fee_switch` INTEGER NOT NULL, `print_switch` INTEGER NOT NULL, `reception_pay_voice_switch` INTEGER NOT NULL, `scan_pay_voice_switch` INTEGER NOT NULL, `screen_image` TEXT, `service_fee` INTEGER NOT NULL, `service_fee_type` INTEGER NOT NULL, `shop_collective_catering_switch` INTEGER NOT NULL, `shop_id` INTEGER NOT NULL, `shop_local_data_switch` INTEGER NOT NULL, `take_flow_no_begin` INTEGER NOT NULL, `take_flow_no_end` INTEGER NOT NULL, `takeout_order_voice_switch` INTEGER NOT NULL, `tea_fee` INTEGER NOT NULL, `update_time` TEXT NOT NULL, `waimai_order_voice_switch` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Every non-key column may be NULL, and regional_id is not enforced against any
                // table.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `regional_rel_category` (`id` INTEGER, `shop_id` INTEGER, `regional_id` INTEGER, `unable_sale_category_id` INTEGER, PRIMARY KEY(`id`))")
                // This table has 35 columns. merchantOrderId is camel-case here, while
                // catering_payment names its column merchant_order_id. A query on either table
                // must use that table's spelling. id is NOT NULL, yet as INTEGER PRIMARY KEY(`id`)
                // it is still the rowid.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `catering_order` (`id` INTEGER NOT NULL, `offline_flag` INTEGER NOT NULL, `catering_type` INTEGER NOT NULL, `pre_order_flag` INTEGER NOT NULL, `eat_type` INTEGER NOT NULL, `order_id` TEXT, `pay_type` INTEGER NOT NULL, `channel_order_id` TEXT, `merchant_id` TEXT, `shop_id` INTEGER NOT NULL, `order_type` INTEGER NOT NULL, `order_state` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `order_info` TEXT, `open_id` TEXT, `source_type` INTEGER NOT NULL, `source_no` TEXT, `take_no` TEXT, `dish_id` INTEGER NOT NULL, `dish_info` TEXT, `detail_info` TEXT, `reference_id` INTEGER NOT NULL, `pay_time` TEXT, `create_time` TEXT, `update_time` TEXT, `merchantOrderId` TEXT, `app_id` TEXT, `cashier` TEXT, `phone_last4` TEXT, `mobile` TEXT, `parent_id` INTEGER, `free_order_flag` INTEGER NOT NULL, `free_order_sale_price_sum` INTEGER, `free_order_reason` TEXT, `free_order_operator` TEXT, PRIMARY KEY(`id`))")
                // The key in validation is compared by its exact text, so a CREATE spelling it
                // ord_id would fail validation, even though SQL itself accepts either case.
                // Nothing in the schema ties ord_Id to catering_order.id.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS `catering_payment` (`id` INTEGER NOT NULL, `ord_Id` INTEGER NOT NULL, `order_id` TEXT, `channel_order_id` TEXT, `merchant_order_id` TEXT, `shop_id` INTEGER NOT NULL, `merchant_id` TEXT, `order_type` INTEGER NOT NULL, `payment_type` INTEGER NOT NULL, `seq` INTEGER NOT NULL, `payment_state` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `device` TEXT, `operator` TEXT, `operator_name` TEXT, `order_info` TEXT, `ext_info` TEXT, `reference_info` TEXT, `create_time` TEXT, `finish_time` TEXT, `update_time` TEXT, PRIMARY KEY(`id`))")
                // room_master_table is created last and is not listed in dropAllTables. A reset
                // through dropAllTables followed by createAllTables therefore keeps this table,
                // and the replace below refreshes its hash.
                SQLite.execSQL(connection,
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This writes the same hash string that is passed to the delegate above. The two
                // must stay identical, or every newly created file fails the identity check on its
                // next open. The table holds a single row keyed by id 42. INSERT OR REPLACE
                // overwrites that row rather than adding a second one when createAllTables runs
                // again on the same file.
                SQLite.execSQL(connection,
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a27de3e17646b91fe02c3284a170b97')")
            }

            // This drops every entity table in the same set that createAllTables makes.
            // room_master_table is left in place. Any table missing from this list would survive a
            // reset with its old columns, and the next CREATE IF NOT EXISTS would skip it.
            public override fun dropAllTables(connection: SQLiteConnection) {
                // Tables are dropped in the order they are created. None declares a foreign key,
                // so no drop is blocked by rows in another table, and the order could change
                // freely. IF EXISTS keeps a drop from failing on a file that lacks that table, so
                // the reset completes even when some tables are missing. Dropping printer also
                // removes its sqlite_sequence entry, so after a reset its AUTOINCREMENT ids start
                // again from 1.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `printer`")
                // Dropping dish discards its rows together with its rowid history. After
                // createAllTables rebuilds the table, the first insert with a NULL id gets 1,
                // because the table is empty and has no AUTOINCREMENT record.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish_category`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish_flavor`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish_flavor_detail`")
                // A reset leaves every entity table empty. createAllTables inserts rows only into
                // room_master_table, so the schema restores no data in dish_list_cache or any
                // other table.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish_list_cache`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish_meal_set`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish_rel_flavor`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish_rel_side`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish_remark`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish_side`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish_size`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish_unit`")
                // period_rel_dish is dropped before period_dish_setting, which mirrors the
                // creation order. With no foreign key between them, the reverse order would
                // succeed just as well.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `period_rel_dish`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `period_dish_setting`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish_size_advice`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dish_special_price`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `service_fee_config`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `service_fee_ignore_dish`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `necessity_config`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `necessity_config_dish`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cashier_sale_activity`")
                // The statement is wrapped only for width. Like every name in this file, the table
                // name is quoted in backticks, which SQLite accepts as identifier quotes, so a
                // name that clashed with a keyword would still parse.
                SQLite.execSQL(connection,
                        "DROP TABLE IF EXISTS `cashier_sale_activity_dish_relation`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `catering_merchant_setting`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `regional_rel_category`")
                // catering_order and catering_payment come last in every table list in this file:
                // creation, dropping, validation and the tracker. Keeping each table at the same
                // position in all four lists makes it easy to check them against each other. The
                // library itself does not require any order.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `catering_order`")
                // room_master_table is left out of this method, so after dropAllTables the old
                // identity row stays until createAllTables replaces it. If createAllTables then
                // fails partway, that row still holds the version-2 hash, while some entity tables
                // may not exist yet.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `catering_payment`")
            }

            // Nothing extra happens on creation. The tables and the identity row come from
            // createAllTables.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            // The library calls this once the schema steps for the connection have finished. The
            // connection passed in is the one handed to the tracker setup, so change tracking is
            // attached to that connection.
            public override fun onOpen(connection: SQLiteConnection) {
                // This must run on every open, not only on create, because the invalidation
                // tracker's setup is tied to the connection and is gone after the file is closed.
                internalInitInvalidationTracker(connection)
            }

            // No table uses FTS and there are no auto-migrations. The steps that run between this
            // call and onPostMigrate therefore come only from Migration objects given to the
            // builder.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                // This removes any FTS content-sync triggers before migrations change tables, so
                // the triggers do not fire during the change. This schema declares no FTS table.
                dropFtsSyncTriggers(connection)
            }

            // Nothing runs after migrations. onValidateSchema then decides whether the migrated
            // file is accepted.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // This checks that the file matches what the DAOs expect. Each table is described
            // column by column, read back from the file and compared. The first mismatch returns
            // at once with both descriptions, so later tables are not checked in that run.
            // TableInfo.Column takes, in order: name, SQLite type, notNull, primary-key position
            // (1 for the only key column, 0 otherwise), default value as SQL text, and origin.
            public override fun onValidateSchema(connection: SQLiteConnection):
                    RoomOpenDelegate.ValidationResult {
                // The printer block expects 13 columns, the same 13 as its CREATE.
                val _columnsPrinter: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // This is key position 1 with notNull false, because the CREATE has no NOT NULL on
                // id. AUTOINCREMENT is not part of what is compared.
                _columnsPrinter.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // The ten columns from device_id to selectModelName are nullable with no default,
                // so each entry passes false, key position 0 and null. Making any of them NOT NULL
                // means changing the CREATE, the flag here and the version, with a migration. A
                // file already at version 2 keeps the nullable column until a migration rebuilds
                // it.
                _columnsPrinter.put("device_id", TableInfo.Column("device_id", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPrinter.put("device_name", TableInfo.Column("device_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPrinter.put("product_name", TableInfo.Column("product_name", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                // type_code and status_code are two of the six INTEGER columns in printer,
                // alongside id, interface_Type, print_language and print_beep_count. The other
                // seven are TEXT.
                _columnsPrinter.put("type_code", TableInfo.Column("type_code", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPrinter.put("brand_name", TableInfo.Column("brand_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // paper_width is TEXT, so values are stored and compared as text. Sorting on it
                // goes character by character: '80' sorts before '9', even though 9 is the smaller
                // number.
                _columnsPrinter.put("paper_width", TableInfo.Column("paper_width", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // stall_id is TEXT, and the schema does not tie it to any other table. Any string
                // or NULL is accepted.
                _columnsPrinter.put("stall_id", TableInfo.Column("stall_id", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPrinter.put("status_code", TableInfo.Column("status_code", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                // interface_Type is matched with its capital T, exactly as declared.
                _columnsPrinter.put("interface_Type", TableInfo.Column("interface_Type", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // selectModelName is camel-case, unlike the other printer columns, and is matched
                // as written.
                _columnsPrinter.put("selectModelName", TableInfo.Column("selectModelName", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The default "0" is compared with the DEFAULT text in the CREATE. If one side
                // says 0 and the other has no default, validation fails.
                _columnsPrinter.put("print_language", TableInfo.Column("print_language", "INTEGER",
                        false, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                // notNull true together with default "0" mirrors NOT NULL DEFAULT 0.
                _columnsPrinter.put("print_beep_count", TableInfo.Column("print_beep_count",
                        "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                // Empty foreign-key and index sets are compared as well. An index or foreign key
                // present in the file but not declared here fails validation.
                val _foreignKeysPrinter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesPrinter: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoPrinter: TableInfo = TableInfo("printer", _columnsPrinter,
                        _foreignKeysPrinter, _indicesPrinter)
                // read() describes the table as it exists in the file. A missing table reads back
                // with no columns and so fails the comparison.
                val _existingPrinter: TableInfo = read(connection, "printer")
                // Column maps are compared by name. The order of put calls and of columns in the
                // CREATE does not matter, but each name, type, nullability, key position and
                // default must match.
                if (!_infoPrinter.equals(_existingPrinter)) {
                    // The message starts with the table name and its entity class, so the failure
                    // points at the entity whose fields differ from the file.
                    return RoomOpenDelegate.ValidationResult(false,
                            "printer(com.talvilia.printer.migration.entity.Printer).\n"
                                    + " Expected:\n" + _infoPrinter + "\n" + " Found:\n"
                                    + _existingPrinter)
                }
                // The dish block has 24 columns, and only shop_id and sort are notNull.
                val _columnsDish: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // This is key position 1 with notNull false. The CREATE declares PRIMARY KEY(`id`)
                // as a table constraint without NOT NULL, and the file reports the column as
                // nullable even though a rowid alias never stores NULL.
                _columnsDish.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // notNull true must match NOT NULL on shop_id. Dropping it on either side alone
                // fails validation.
                _columnsDish.put("shop_id", TableInfo.Column("shop_id", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // category_id is nullable here, while dish_list_cache declares its category_id NOT
                // NULL. A dish row with no category can be stored in dish, but copying it into
                // dish_list_cache fails unless some category value is supplied.
                _columnsDish.put("category_id", TableInfo.Column("category_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("dish_name", TableInfo.Column("dish_name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("pin_yin", TableInfo.Column("pin_yin", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("on_sale", TableInfo.Column("on_sale", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("used", TableInfo.Column("used", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("recommend", TableInfo.Column("recommend", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // sort is NOT NULL with no default, so an insert that leaves it out fails instead
                // of getting 0. ORDER BY sort over dish therefore never meets NULL values.
                _columnsDish.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("type", TableInfo.Column("type", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("dish_package_fee", TableInfo.Column("dish_package_fee", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // price may be NULL. In SQL, price + dish_package_fee is NULL when either side is
                // NULL, and SUM(price) skips NULL rows. For prices 500, NULL and 300, SUM gives
                // 800, so the dish with no price drops out of the total without an error.
                _columnsDish.put("price", TableInfo.Column("price", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("description", TableInfo.Column("description", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("period_setting_flag", TableInfo.Column("period_setting_flag",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // SQLite has no boolean type, so this and the other *_flag columns are plain
                // INTEGER. The schema accepts any integer or NULL in them. A WHERE clause testing
                // sold_out_flag = 1 does not match NULL, and neither does NOT (sold_out_flag = 1),
                // so NULL rows fall out of both results.
                _columnsDish.put("sold_out_flag", TableInfo.Column("sold_out_flag", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("cashier_change_price_flag",
                        TableInfo.Column("cashier_change_price_flag", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("cashier_manual_discount_flag",
                        TableInfo.Column("cashier_manual_discount_flag", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("box_flag", TableInfo.Column("box_flag", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("mini_copies_count", TableInfo.Column("mini_copies_count",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // shortcut_code has no UNIQUE constraint, so two dishes can share a code, and a
                // lookup by code may return several rows.
                _columnsDish.put("shortcut_code", TableInfo.Column("shortcut_code", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("unit_id", TableInfo.Column("unit_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // weigh_dish_flag is also declared in dish_unit and dish_list_cache. Each table
                // declares it separately, and nothing in the schema keeps the three in agreement.
                _columnsDish.put("weigh_dish_flag", TableInfo.Column("weigh_dish_flag", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDish.put("sale_bind_meal", TableInfo.Column("sale_bind_meal", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The foreign-key and index sets are empty, so dish has no index besides the rowid
                // key. A query filtering on shop_id or category_id reads every row. Adding an
                // index means declaring it in the CREATE, adding it to this set and raising the
                // version.
                val _foreignKeysDish: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDish: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDish: TableInfo = TableInfo("dish", _columnsDish, _foreignKeysDish,
                        _indicesDish)
                // read() queries the live file through the connection each time. The result
                // reflects whatever earlier migrations left in the file, not what createAllTables
                // would build.
                val _existingDish: TableInfo = read(connection, "dish")
                // equals compares the table name, the column map and the two sets. The column map
                // is keyed by name, so the maps differ when a column exists in the file but not
                // here, and also when a column listed here is missing from the file.
                if (!_infoDish.equals(_existingDish)) {
                    // Returning false here stops the check at dish. The library reports the
                    // message as a failed migration, and the open does not complete.
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish(com.talvilia.business.base.db.entity.DishEntity).\n"
                                    + " Expected:\n" + _infoDish + "\n" + " Found:\n" + _existingDish)
                }
                // dish_category is 7 columns with only sort notNull.
                val _columnsDishCategory: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDishCategory.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // shop_id is nullable in dish_category but NOT NULL in dish. A category row may
                // therefore carry no shop, while every dish row must name one.
                _columnsDishCategory.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishCategory.put("category_name",
                        TableInfo.Column("category_name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishCategory.put("preset", TableInfo.Column("preset", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // sort must be NOT NULL in both the file and this entry. An older file whose
                // dish_category.sort is nullable fails here until a migration rebuilds the table.
                _columnsDishCategory.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // dish names its column recommend, while this table uses recommend_flag. A query
                // written for one table needs the other table's spelling.
                _columnsDishCategory.put("recommend_flag", TableInfo.Column("recommend_flag",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishCategory.put("must_choose_flag", TableInfo.Column("must_choose_flag",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDishCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDishCategory: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDishCategory: TableInfo = TableInfo("dish_category", _columnsDishCategory,
                        _foreignKeysDishCategory, _indicesDishCategory)
                val _existingDishCategory: TableInfo = read(connection, "dish_category")
                if (!_infoDishCategory.equals(_existingDishCategory)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish_category(com.talvilia.business.base.db.entity.DishCategoryEntity).\n"
                                    + " Expected:\n" + _infoDishCategory + "\n" + " Found:\n"
                                    + _existingDishCategory)
                }
                // dish_flavor is 4 columns with only sort notNull.
                val _columnsDishFlavor: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDishFlavor.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishFlavor.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // flavor_name has no UNIQUE constraint. Two flavors of the same shop may share a
                // name and are told apart only by id.
                _columnsDishFlavor.put("flavor_name", TableInfo.Column("flavor_name", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishFlavor.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDishFlavor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDishFlavor: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDishFlavor: TableInfo = TableInfo("dish_flavor", _columnsDishFlavor,
                        _foreignKeysDishFlavor, _indicesDishFlavor)
                val _existingDishFlavor: TableInfo = read(connection, "dish_flavor")
                if (!_infoDishFlavor.equals(_existingDishFlavor)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish_flavor(com.talvilia.business.base.db.entity.DishFlavorEntity).\n"
                                    + " Expected:\n" + _infoDishFlavor + "\n" + " Found:\n"
                                    + _existingDishFlavor)
                }
                // dish_flavor_detail is 7 columns, all nullable, including sort.
                val _columnsDishFlavorDetail: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDishFlavorDetail.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishFlavorDetail.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                // flavor_id points to a dish_flavor row by value only. Deleting a flavor leaves
                // its detail rows in place unless the code that deletes also removes them.
                _columnsDishFlavorDetail.put("flavor_id", TableInfo.Column("flavor_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishFlavorDetail.put("detail_name", TableInfo.Column("detail_name", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Unlike dish_flavor.sort, this sort is nullable. In an ascending ORDER BY sort,
                // SQLite places rows with NULL before every numbered row.
                _columnsDishFlavorDetail.put("sort", TableInfo.Column("sort", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishFlavorDetail.put("extra_price_type",
                        TableInfo.Column("extra_price_type", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // extra_price and extra_price_type are independent nullable INTEGER columns. The
                // schema accepts any integer in both and does not check one against the other.
                _columnsDishFlavorDetail.put("extra_price", TableInfo.Column("extra_price",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDishFlavorDetail: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDishFlavorDetail: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDishFlavorDetail: TableInfo = TableInfo("dish_flavor_detail",
                        _columnsDishFlavorDetail, _foreignKeysDishFlavorDetail,
                        _indicesDishFlavorDetail)
                val _existingDishFlavorDetail: TableInfo = read(connection, "dish_flavor_detail")
                if (!_infoDishFlavorDetail.equals(_existingDishFlavorDetail)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish_flavor_detail(com.talvilia.business.base.db.entity.DishFlavorDetailEntity).\n"
                                    + " Expected:\n" + _infoDishFlavorDetail + "\n" + " Found:\n"
                                    + _existingDishFlavorDetail)
                }
                // dish_list_cache is 31 columns. The seven notNull entries here are the same seven
                // NOT NULL columns in its CREATE.
                val _columnsDishListCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // In dish_list_cache, shop_id is nullable while seven other columns are NOT NULL,
                // so a cached row may have no shop but must carry its category, price and the
                // three *_num values.
                _columnsDishListCache.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // category_id is NOT NULL here, so a cached entry always names a category, even
                // though its category_name may be NULL.
                _columnsDishListCache.put("category_id", TableInfo.Column("category_id", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("category_name", TableInfo.Column("category_name", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("category_preset",
                        TableInfo.Column("category_preset", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("dish_name", TableInfo.Column("dish_name", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("image_url", TableInfo.Column("image_url", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("on_sale", TableInfo.Column("on_sale", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // price is NOT NULL here, while dish.price may be NULL. Inserting a row with NULL
                // price into dish_list_cache fails with a NOT NULL constraint error, so a dish
                // without a price needs a value chosen before caching.
                _columnsDishListCache.put("price", TableInfo.Column("price", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // main_size_id and real_main_size_id are two separate nullable INTEGER columns.
                // The schema does not require them to match each other or to name a dish_size row.
                _columnsDishListCache.put("main_size_id", TableInfo.Column("main_size_id",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("type", TableInfo.Column("type", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // The *_conf columns hold text that the schema never parses. A JSON function such
                // as json_extract in SQL works on them only when the stored text is valid JSON,
                // and it raises an error on malformed text.
                _columnsDishListCache.put("meal_set_conf", TableInfo.Column("meal_set_conf", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("real_main_size_id", TableInfo.Column("real_main_size_id",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("recommend", TableInfo.Column("recommend", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("sold_out_flag", TableInfo.Column("sold_out_flag",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("period_setting_conf",
                        TableInfo.Column("period_setting_conf", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("sp_price_conf", TableInfo.Column("sp_price_conf", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("coupon_conf", TableInfo.Column("coupon_conf", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("box_flag", TableInfo.Column("box_flag", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("current_price_flag",
                        TableInfo.Column("current_price_flag", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // min_mun is matched by this exact name.
                _columnsDishListCache.put("min_mun", TableInfo.Column("min_mun", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("shortcut_code", TableInfo.Column("shortcut_code", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // size_num, flavor_num and side_num are NOT NULL with no default. A writer must
                // give 0 explicitly when there is nothing to count, because leaving any of them
                // out fails the insert.
                _columnsDishListCache.put("size_num", TableInfo.Column("size_num", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("flavor_num", TableInfo.Column("flavor_num", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("side_num", TableInfo.Column("side_num", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("price_unit_label_name",
                        TableInfo.Column("price_unit_label_name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // vip_price is a nullable INTEGER, as in dish_size. COALESCE(vip_price, price)
                // falls back to price when vip_price is NULL: NULL and 500 give 500.
                _columnsDishListCache.put("vip_price", TableInfo.Column("vip_price", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("stock_conf", TableInfo.Column("stock_conf", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("weigh_dish_flag", TableInfo.Column("weigh_dish_flag",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishListCache.put("unit_name", TableInfo.Column("unit_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDishListCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDishListCache: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDishListCache: TableInfo = TableInfo("dish_list_cache",
                        _columnsDishListCache, _foreignKeysDishListCache, _indicesDishListCache)
                val _existingDishListCache: TableInfo = read(connection, "dish_list_cache")
                if (!_infoDishListCache.equals(_existingDishListCache)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish_list_cache(com.talvilia.business.base.db.entity.DishListCacheEntity).\n"
                                    + " Expected:\n" + _infoDishListCache + "\n" + " Found:\n"
                                    + _existingDishListCache)
                }
                // dish_meal_set is 6 columns with shop_id notNull.
                val _columnsDishMealSet: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDishMealSet.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // shop_id is notNull true here, matching the CREATE. A meal-set row must name a
                // shop, while its dish_id may be NULL.
                _columnsDishMealSet.put("shop_id", TableInfo.Column("shop_id", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishMealSet.put("dish_id", TableInfo.Column("dish_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // mealset_detail is free TEXT. The schema places no limit on its length or
                // structure.
                _columnsDishMealSet.put("mealset_detail", TableInfo.Column("mealset_detail", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishMealSet.put("use_box_flag", TableInfo.Column("use_box_flag", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishMealSet.put("group_meal", TableInfo.Column("group_meal", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDishMealSet: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDishMealSet: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDishMealSet: TableInfo = TableInfo("dish_meal_set", _columnsDishMealSet,
                        _foreignKeysDishMealSet, _indicesDishMealSet)
                val _existingDishMealSet: TableInfo = read(connection, "dish_meal_set")
                if (!_infoDishMealSet.equals(_existingDishMealSet)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish_meal_set(com.talvilia.business.base.db.entity.DishMealSetEntity).\n"
                                    + " Expected:\n" + _infoDishMealSet + "\n" + " Found:\n"
                                    + _existingDishMealSet)
                }
                // dish_rel_flavor is 9 columns, all nullable.
                val _columnsDishRelFlavor: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDishRelFlavor.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishRelFlavor.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishRelFlavor.put("dish_id", TableInfo.Column("dish_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishRelFlavor.put("flavor_id", TableInfo.Column("flavor_id", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                // dish_rel_flavor links dish, flavor and flavor detail by value only. Nothing in
                // the schema stops flavor_detail_id from naming a detail that belongs to a
                // different flavor than flavor_id.
                _columnsDishRelFlavor.put("flavor_detail_id",
                        TableInfo.Column("flavor_detail_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // is_must, is_multi and is_default are nullable INTEGER columns with no CHECK. Any
                // integer is stored as given.
                _columnsDishRelFlavor.put("is_must", TableInfo.Column("is_must", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishRelFlavor.put("is_multi", TableInfo.Column("is_multi", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishRelFlavor.put("is_default", TableInfo.Column("is_default", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishRelFlavor.put("max_flavor", TableInfo.Column("max_flavor", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDishRelFlavor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDishRelFlavor: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDishRelFlavor: TableInfo = TableInfo("dish_rel_flavor",
                        _columnsDishRelFlavor, _foreignKeysDishRelFlavor, _indicesDishRelFlavor)
                val _existingDishRelFlavor: TableInfo = read(connection, "dish_rel_flavor")
                if (!_infoDishRelFlavor.equals(_existingDishRelFlavor)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish_rel_flavor(com.talvilia.business.base.db.entity.DishRelFlavorEntity).\n"
                                    + " Expected:\n" + _infoDishRelFlavor + "\n" + " Found:\n"
                                    + _existingDishRelFlavor)
                }
                // dish_rel_side is 6 columns, all nullable.
                val _columnsDishRelSide: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDishRelSide.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishRelSide.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishRelSide.put("dish_id", TableInfo.Column("dish_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishRelSide.put("dish_side_id", TableInfo.Column("dish_side_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishRelSide.put("side_limit_count_flag",
                        TableInfo.Column("side_limit_count_flag", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // side_limit_count and side_limit_count_flag are independent nullable columns. A
                // row may hold a count while the flag is NULL or 0, and the schema does not reject
                // that.
                _columnsDishRelSide.put("side_limit_count", TableInfo.Column("side_limit_count",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDishRelSide: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDishRelSide: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDishRelSide: TableInfo = TableInfo("dish_rel_side", _columnsDishRelSide,
                        _foreignKeysDishRelSide, _indicesDishRelSide)
                val _existingDishRelSide: TableInfo = read(connection, "dish_rel_side")
                if (!_infoDishRelSide.equals(_existingDishRelSide)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish_rel_side(com.talvilia.business.base.db.entity.DishRelSideEntity).\n"
                                    + " Expected:\n" + _infoDishRelSide + "\n" + " Found:\n"
                                    + _existingDishRelSide)
                }
                // dish_remark is 4 columns, with shop_id and remark_type notNull.
                val _columnsDishRemark: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDishRemark.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishRemark.put("shop_id", TableInfo.Column("shop_id", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // remark_type is NOT NULL here and in the CREATE. An insert with only shop_id and
                // content fails on remark_type.
                _columnsDishRemark.put("remark_type", TableInfo.Column("remark_type", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                // content is the only nullable column besides the key, so a remark row may exist
                // with no text.
                _columnsDishRemark.put("content", TableInfo.Column("content", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDishRemark: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDishRemark: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDishRemark: TableInfo = TableInfo("dish_remark", _columnsDishRemark,
                        _foreignKeysDishRemark, _indicesDishRemark)
                val _existingDishRemark: TableInfo = read(connection, "dish_remark")
                if (!_infoDishRemark.equals(_existingDishRemark)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish_remark(com.talvilia.business.base.db.entity.DishRemarkEntity).\n"
                                    + " Expected:\n" + _infoDishRemark + "\n" + " Found:\n"
                                    + _existingDishRemark)
                }
                // dish_side is 8 columns, all nullable, sort included.
                val _columnsDishSide: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDishSide.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSide.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSide.put("dish_name", TableInfo.Column("dish_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSide.put("price", TableInfo.Column("price", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSide.put("image_url", TableInfo.Column("image_url", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSide.put("on_sale", TableInfo.Column("on_sale", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSide.put("shortcut_code", TableInfo.Column("shortcut_code", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                // sort is nullable in dish_side. Rows with a NULL sort come first in an ascending
                // ORDER BY sort, ahead of sort 0.
                _columnsDishSide.put("sort", TableInfo.Column("sort", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDishSide: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDishSide: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDishSide: TableInfo = TableInfo("dish_side", _columnsDishSide,
                        _foreignKeysDishSide, _indicesDishSide)
                val _existingDishSide: TableInfo = read(connection, "dish_side")
                if (!_infoDishSide.equals(_existingDishSide)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish_side(com.talvilia.business.base.db.entity.DishSideEntity).\n"
                                    + " Expected:\n" + _infoDishSide + "\n" + " Found:\n"
                                    + _existingDishSide)
                }
                // dish_size is 20 columns, all nullable.
                val _columnsDishSize: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDishSize.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("dish_id", TableInfo.Column("dish_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("parent_size_name",
                        TableInfo.Column("parent_size_name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("size_name", TableInfo.Column("size_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // price and vip_price are separate nullable columns here, as in dish_list_cache.
                // dish_size_advice is the only dish table whose price is NOT NULL.
                _columnsDishSize.put("price", TableInfo.Column("price", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("main_flag", TableInfo.Column("main_flag", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("dish_size_type", TableInfo.Column("dish_size_type", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("vip_price", TableInfo.Column("vip_price", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("box_setting_flag", TableInfo.Column("box_setting_flag",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("box_id", TableInfo.Column("box_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("box_count", TableInfo.Column("box_count", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("size_advice_id", TableInfo.Column("size_advice_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("sell_out_flag", TableInfo.Column("sell_out_flag", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("sell_out_count", TableInfo.Column("sell_out_count", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // total_sellout_count, total_sellout_per_day_count and sellOut_per_day_count are
                // three independent nullable INTEGER columns. The schema keeps no relation between
                // them or with sell_out_count.
                _columnsDishSize.put("total_sellout_count",
                        TableInfo.Column("total_sellout_count", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("total_sellout_per_day_count",
                        TableInfo.Column("total_sellout_per_day_count", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // This name mixes cases and is compared exactly as written.
                _columnsDishSize.put("sellOut_per_day_count",
                        TableInfo.Column("sellOut_per_day_count", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSize.put("stock_type", TableInfo.Column("stock_type", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // create_time is TEXT. Ordering by it is chronological only when every value uses
                // one fixed-width format, as with the time columns in period_dish_setting.
                _columnsDishSize.put("create_time", TableInfo.Column("create_time", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDishSize: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDishSize: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDishSize: TableInfo = TableInfo("dish_size", _columnsDishSize,
                        _foreignKeysDishSize, _indicesDishSize)
                val _existingDishSize: TableInfo = read(connection, "dish_size")
                if (!_infoDishSize.equals(_existingDishSize)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish_size(com.talvilia.business.base.db.entity.DishSizeEntity).\n"
                                    + " Expected:\n" + _infoDishSize + "\n" + " Found:\n"
                                    + _existingDishSize)
                }
                // dish_unit is 6 columns with only sort notNull.
                val _columnsDishUnit: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDishUnit.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishUnit.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishUnit.put("unit_name", TableInfo.Column("unit_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // sort is NOT NULL in dish_unit, like dish, dish_category and dish_flavor, and
                // unlike dish_side and dish_flavor_detail.
                _columnsDishUnit.put("sort", TableInfo.Column("sort", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishUnit.put("preset", TableInfo.Column("preset", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishUnit.put("weigh_dish_flag", TableInfo.Column("weigh_dish_flag",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDishUnit: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDishUnit: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDishUnit: TableInfo = TableInfo("dish_unit", _columnsDishUnit,
                        _foreignKeysDishUnit, _indicesDishUnit)
                val _existingDishUnit: TableInfo = read(connection, "dish_unit")
                if (!_infoDishUnit.equals(_existingDishUnit)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish_unit(com.talvilia.business.base.db.entity.DishUnitEntity).\n"
                                    + " Expected:\n" + _infoDishUnit + "\n" + " Found:\n"
                                    + _existingDishUnit)
                }
                // period_rel_dish is 4 columns, all nullable.
                val _columnsPeriodRelDish: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsPeriodRelDish.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodRelDish.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // period_dish_setting_id refers to period_dish_setting by value only. Deleting a
                // period setting leaves its period_rel_dish rows in place unless they are removed
                // too.
                _columnsPeriodRelDish.put("period_dish_setting_id",
                        TableInfo.Column("period_dish_setting_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodRelDish.put("dish_id", TableInfo.Column("dish_id", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPeriodRelDish: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesPeriodRelDish: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoPeriodRelDish: TableInfo = TableInfo("period_rel_dish",
                        _columnsPeriodRelDish, _foreignKeysPeriodRelDish, _indicesPeriodRelDish)
                val _existingPeriodRelDish: TableInfo = read(connection, "period_rel_dish")
                if (!_infoPeriodRelDish.equals(_existingPeriodRelDish)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "period_rel_dish(com.talvilia.business.base.db.entity.PeriodRelDishEntity).\n"
                                    + " Expected:\n" + _infoPeriodRelDish + "\n" + " Found:\n"
                                    + _existingPeriodRelDish)
                }
                // period_dish_setting is 28 columns, all nullable. The put order here does not
                // have to follow the CREATE.
                val _columnsPeriodDishSetting: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsPeriodDishSetting.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("shop_id", TableInfo.Column("shop_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("period_name", TableInfo.Column("period_name", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // valid_start_time and valid_end_time are TEXT and are compared as strings.
                // '23:00' < '01:00' is false, so a range that crosses midnight cannot be tested
                // with a single BETWEEN on these columns.
                _columnsPeriodDishSetting.put("valid_start_time",
                        TableInfo.Column("valid_start_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_end_time",
                        TableInfo.Column("valid_end_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("invalid_start_time",
                        TableInfo.Column("invalid_start_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("invalid_end_time",
                        TableInfo.Column("invalid_end_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("invalid_time_switch",
                        TableInfo.Column("invalid_time_switch", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // valid_week_time is free TEXT. The schema does not say how days are listed in it,
                // and SQL can only match it as a string.
                _columnsPeriodDishSetting.put("valid_week_time",
                        TableInfo.Column("valid_week_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_day_time_switch",
                        TableInfo.Column("valid_day_time_switch", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_breakfast_start_time",
                        TableInfo.Column("valid_breakfast_start_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_breakfast_end_time",
                        TableInfo.Column("valid_breakfast_end_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_breakfast_time_switch",
                        TableInfo.Column("valid_breakfast_time_switch", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_lunch_start_time",
                        TableInfo.Column("valid_lunch_start_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_lunch_end_time",
                        TableInfo.Column("valid_lunch_end_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_lunch_time_switch",
                        TableInfo.Column("valid_lunch_time_switch", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_dinner_start_time",
                        TableInfo.Column("valid_dinner_start_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_dinner_end_time",
                        TableInfo.Column("valid_dinner_end_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_dinner_time_switch",
                        TableInfo.Column("valid_dinner_time_switch", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_midnight_start_time",
                        TableInfo.Column("valid_midnight_start_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_midnight_end_time",
                        TableInfo.Column("valid_midnight_end_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_midnight_time_switch",
                        TableInfo.Column("valid_midnight_time_switch", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // unavailable_time_json and available_time_json are plain TEXT. SQLite stores
                // whatever text is written and checks none of it as JSON.
                _columnsPeriodDishSetting.put("unavailable_time_json",
                        TableInfo.Column("unavailable_time_json", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("available_time_json",
                        TableInfo.Column("available_time_json", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // The three tea-time columns are listed after the JSON columns, and on_sale comes
                // last. Since the column map is keyed by name, this order has no effect on the
                // comparison.
                _columnsPeriodDishSetting.put("valid_tea_time_switch",
                        TableInfo.Column("valid_tea_time_switch", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_tea_start_time",
                        TableInfo.Column("valid_tea_start_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("valid_tea_end_time",
                        TableInfo.Column("valid_tea_end_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPeriodDishSetting.put("on_sale", TableInfo.Column("on_sale", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPeriodDishSetting: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesPeriodDishSetting: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoPeriodDishSetting: TableInfo = TableInfo("period_dish_setting",
                        _columnsPeriodDishSetting, _foreignKeysPeriodDishSetting,
                        _indicesPeriodDishSetting)
                val _existingPeriodDishSetting: TableInfo =
                        read(connection, "period_dish_setting")
                if (!_infoPeriodDishSetting.equals(_existingPeriodDishSetting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "period_dish_setting(com.talvilia.business.base.db.entity.PeriodDishSetting).\n"
                                    + " Expected:\n" + _infoPeriodDishSetting + "\n" + " Found:\n"
                                    + _existingPeriodDishSetting)
                }
                // dish_size_advice is 7 columns with only price notNull.
                val _columnsDishSizeAdvice: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDishSizeAdvice.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSizeAdvice.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSizeAdvice.put("size_name", TableInfo.Column("size_name", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSizeAdvice.put("size_item_name", TableInfo.Column("size_item_name",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // price is notNull true here. An advice row with no price cannot be stored, unlike
                // a dish_size row.
                _columnsDishSizeAdvice.put("price", TableInfo.Column("price", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSizeAdvice.put("dish_size_type", TableInfo.Column("dish_size_type",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSizeAdvice.put("preset", TableInfo.Column("preset", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDishSizeAdvice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDishSizeAdvice: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDishSizeAdvice: TableInfo = TableInfo("dish_size_advice",
                        _columnsDishSizeAdvice, _foreignKeysDishSizeAdvice, _indicesDishSizeAdvice)
                val _existingDishSizeAdvice: TableInfo = read(connection, "dish_size_advice")
                if (!_infoDishSizeAdvice.equals(_existingDishSizeAdvice)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish_size_advice(com.talvilia.business.base.db.entity.DishAdviceSizeEntity).\n"
                                    + " Expected:\n" + _infoDishSizeAdvice + "\n" + " Found:\n"
                                    + _existingDishSizeAdvice)
                }
                // dish_special_price is 12 columns with only shop_id notNull.
                val _columnsDishSpecialPrice: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsDishSpecialPrice.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // shop_id is the only NOT NULL column besides the key in dish_special_price.
                // dish_id, size_id and price may all be NULL.
                _columnsDishSpecialPrice.put("shop_id", TableInfo.Column("shop_id", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSpecialPrice.put("valid_start_time",
                        TableInfo.Column("valid_start_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSpecialPrice.put("valid_end_time",
                        TableInfo.Column("valid_end_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // use_time is TEXT, like the two validity bounds. String comparison orders them
                // correctly only when every value has the same fixed width.
                _columnsDishSpecialPrice.put("use_time", TableInfo.Column("use_time", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSpecialPrice.put("dish_id", TableInfo.Column("dish_id", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSpecialPrice.put("size_id", TableInfo.Column("size_id", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSpecialPrice.put("price", TableInfo.Column("price", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // buy_limit and over_use_flag are nullable INTEGER columns with no CHECK. A
                // negative or NULL limit is stored as given.
                _columnsDishSpecialPrice.put("buy_limit", TableInfo.Column("buy_limit", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSpecialPrice.put("over_use_flag", TableInfo.Column("over_use_flag",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSpecialPrice.put("status", TableInfo.Column("status", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDishSpecialPrice.put("use_scene", TableInfo.Column("use_scene", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDishSpecialPrice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesDishSpecialPrice: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoDishSpecialPrice: TableInfo = TableInfo("dish_special_price",
                        _columnsDishSpecialPrice, _foreignKeysDishSpecialPrice,
                        _indicesDishSpecialPrice)
                val _existingDishSpecialPrice: TableInfo = read(connection, "dish_special_price")
                if (!_infoDishSpecialPrice.equals(_existingDishSpecialPrice)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "dish_special_price(com.talvilia.business.base.db.entity.DishSpecialPriceEntity).\n"
                                    + " Expected:\n" + _infoDishSpecialPrice + "\n" + " Found:\n"
                                    + _existingDishSpecialPrice)
                }
                // service_fee_config is 12 columns, all nullable.
                val _columnsServiceFeeConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsServiceFeeConfig.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsServiceFeeConfig.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsServiceFeeConfig.put("open_status", TableInfo.Column("open_status", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsServiceFeeConfig.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsServiceFeeConfig.put("type", TableInfo.Column("type", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // service_fee_per_table and service_fee_rate are both nullable INTEGER columns,
                // with no default and no CHECK between them, so a row may hold one, both or
                // neither.
                _columnsServiceFeeConfig.put("service_fee_per_table",
                        TableInfo.Column("service_fee_per_table", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsServiceFeeConfig.put("service_fee_rate",
                        TableInfo.Column("service_fee_rate", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsServiceFeeConfig.put("valid_type", TableInfo.Column("valid_type", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsServiceFeeConfig.put("valid_start_time",
                        TableInfo.Column("valid_start_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsServiceFeeConfig.put("valid_end_time",
                        TableInfo.Column("valid_end_time", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsServiceFeeConfig.put("available_week_list",
                        TableInfo.Column("available_week_list", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsServiceFeeConfig.put("open_time_conf",
                        TableInfo.Column("open_time_conf", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysServiceFeeConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesServiceFeeConfig: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoServiceFeeConfig: TableInfo = TableInfo("service_fee_config",
                        _columnsServiceFeeConfig, _foreignKeysServiceFeeConfig,
                        _indicesServiceFeeConfig)
                val _existingServiceFeeConfig: TableInfo = read(connection, "service_fee_config")
                if (!_infoServiceFeeConfig.equals(_existingServiceFeeConfig)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "service_fee_config(com.talvilia.business.base.db.entity.ServiceFeeInfoEntity).\n"
                                    + " Expected:\n" + _infoServiceFeeConfig + "\n" + " Found:\n"
                                    + _existingServiceFeeConfig)
                }
                // service_fee_ignore_dish is 5 columns, all nullable.
                val _columnsServiceFeeIgnoreDish: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                _columnsServiceFeeIgnoreDish.put("id", TableInfo.Column("id", "INTEGER", false, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsServiceFeeIgnoreDish.put("shop_id", TableInfo.Column("shop_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsServiceFeeIgnoreDish.put("dish_id", TableInfo.Column("dish_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsServiceFeeIgnoreDish.put("size_id", TableInfo.Column("size_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // service_fee_id is a nullable INTEGER with no link to service_fee_config.
                // Removing a fee config leaves its ignore rows in place unless they are deleted
                // too.
                _columnsServiceFeeIgnoreDish.put("service_fee_id",
                        TableInfo.Column("service_fee_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysServiceFeeIgnoreDish: MutableSet<TableInfo.ForeignKey> =
                        mutableSetOf()
                val _indicesServiceFeeIgnoreDish: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoServiceFeeIgnoreDish: TableInfo = TableInfo("service_fee_ignore_dish",
                        _columnsServiceFeeIgnoreDish, _foreignKeysServiceFeeIgnoreDish,
                        _indicesServiceFeeIgnoreDish)
                val _existingServiceFeeIgnoreDish: TableInfo =
                        read(connection, "service_fee_ignore_dish")
                if (!_infoServiceFeeIgnoreDish.equals(_existingServiceFeeIgnoreDish)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "service_fee_ignore_dish(com.talvilia.business.base.db.entity.ServiceFeeIgnoreDishEntity).\n"
                                    + " Expected:\n" + _infoServiceFeeIgnoreDish + "\n" + " Found:\n"
                                    + _existingServiceFeeIgnoreDish)
                }
                // necessity_config is 11 columns, all nullable.
                val _columnsNecessityConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsNecessityConfig.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNecessityConfig.put("shop_id", TableInfo.Column("shop_id", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNecessityConfig.put("state", TableInfo.Column("state", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNecessityConfig.put("config_name", TableInfo.Column("config_name", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNecessityConfig.put("type", TableInfo.Column("type", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNecessityConfig.put("rule", TableInfo.Column("rule", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNecessityConfig.put("available_time_type",
                        TableInfo.Column("available_time_type", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // start_date and end_date are TEXT. They sort by date only when written in a
                // fixed-width year-first format: '2024-03-05' sorts before '2024-11-01', while
                // '5/3' style values would not order by date.
                _columnsNecessityConfig.put("start_date", TableInfo.Column("start_date", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNecessityConfig.put("end_date", TableInfo.Column("end_date", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNecessityConfig.put("available_week_list",
                        TableInfo.Column("available_week_list", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNecessityConfig.put("open_time_conf", TableInfo.Column("open_time_conf",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNecessityConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesNecessityConfig: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoNecessityConfig: TableInfo = TableInfo("necessity_config",
                        _columnsNecessityConfig, _foreignKeysNecessityConfig,
                        _indicesNecessityConfig)
                val _existingNecessityConfig: TableInfo = read(connection, "necessity_config")
                if (!_infoNecessityConfig.equals(_existingNecessityConfig)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "necessity_config(com.talvilia.business.base.db.entity.NecessityConfigEntity).\n"
                                    + " Expected:\n" + _infoNecessityConfig + "\n" + " Found:\n"
                                    + _existingNecessityConfig)
                }
                // necessity_config_dish is 5 columns, all nullable.
                val _columnsNecessityConfigDish: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsNecessityConfigDish.put("id", TableInfo.Column("id", "INTEGER", false, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNecessityConfigDish.put("shop_id", TableInfo.Column("shop_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // necessity_config_id, dish_id and size_id are all nullable. A row may name a dish
                // without a size, or neither.
                _columnsNecessityConfigDish.put("necessity_config_id",
                        TableInfo.Column("necessity_config_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNecessityConfigDish.put("dish_id", TableInfo.Column("dish_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNecessityConfigDish.put("size_id", TableInfo.Column("size_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNecessityConfigDish: MutableSet<TableInfo.ForeignKey> =
                        mutableSetOf()
                val _indicesNecessityConfigDish: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoNecessityConfigDish: TableInfo = TableInfo("necessity_config_dish",
                        _columnsNecessityConfigDish, _foreignKeysNecessityConfigDish,
                        _indicesNecessityConfigDish)
                val _existingNecessityConfigDish: TableInfo =
                        read(connection, "necessity_config_dish")
                if (!_infoNecessityConfigDish.equals(_existingNecessityConfigDish)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "necessity_config_dish(com.talvilia.business.base.db.entity.NecessityConfigDishEntity).\n"
                                    + " Expected:\n" + _infoNecessityConfigDish + "\n" + " Found:\n"
                                    + _existingNecessityConfigDish)
                }
                // cashier_sale_activity is 25 columns. Only cashier_auto_select and
                // available_cycles_flag are notNull.
                val _columnsCashierSaleActivity: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // In cashier_sale_activity the key is nullable, like the dish tables, while the
                // relation table below declares its key NOT NULL.
                _columnsCashierSaleActivity.put("id", TableInfo.Column("id", "INTEGER", false, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("activity_channel_list",
                        TableInfo.Column("activity_channel_list", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // activity_start_date and activity_end_date are TEXT. A range check in SQL relies
                // on both being written in the same fixed-width format.
                _columnsCashierSaleActivity.put("activity_end_date",
                        TableInfo.Column("activity_end_date", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("activity_invalid_date_config",
                        TableInfo.Column("activity_invalid_date_config", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("activity_name",
                        TableInfo.Column("activity_name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("activity_rule_config",
                        TableInfo.Column("activity_rule_config", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("activity_start_date",
                        TableInfo.Column("activity_start_date", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("activity_state",
                        TableInfo.Column("activity_state", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("activity_time_config",
                        TableInfo.Column("activity_time_config", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("activity_time_type",
                        TableInfo.Column("activity_time_type", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("activity_type", TableInfo.Column("activity_type",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("activity_valid_week_list",
                        TableInfo.Column("activity_valid_week_list", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("create_time", TableInfo.Column("create_time",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("shop_id", TableInfo.Column("shop_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("update_time", TableInfo.Column("update_time",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("vip_authority_open",
                        TableInfo.Column("vip_authority_open", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // cashier_auto_select is notNull true with no default, so every insert must supply
                // it, even when its value is 0.
                _columnsCashierSaleActivity.put("cashier_auto_select",
                        TableInfo.Column("cashier_auto_select", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("brand_id", TableInfo.Column("brand_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("show_name", TableInfo.Column("show_name", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // available_cycles_flag is the second of the two NOT NULL columns in this table,
                // also with no default.
                _columnsCashierSaleActivity.put("available_cycles_flag",
                        TableInfo.Column("available_cycles_flag", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("activity_valid_day_list",
                        TableInfo.Column("activity_valid_day_list", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("holidays_no_usable_flag",
                        TableInfo.Column("holidays_no_usable_flag", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("related_group_shop_id",
                        TableInfo.Column("related_group_shop_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("related_group_activity_id",
                        TableInfo.Column("related_group_activity_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivity.put("activity_source",
                        TableInfo.Column("activity_source", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCashierSaleActivity: MutableSet<TableInfo.ForeignKey> =
                        mutableSetOf()
                val _indicesCashierSaleActivity: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoCashierSaleActivity: TableInfo = TableInfo("cashier_sale_activity",
                        _columnsCashierSaleActivity, _foreignKeysCashierSaleActivity,
                        _indicesCashierSaleActivity)
                val _existingCashierSaleActivity: TableInfo =
                        read(connection, "cashier_sale_activity")
                if (!_infoCashierSaleActivity.equals(_existingCashierSaleActivity)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "cashier_sale_activity(com.talvilia.business.base.db.entity.CashierSaleActivityEntity).\n"
                                    + " Expected:\n" + _infoCashierSaleActivity + "\n" + " Found:\n"
                                    + _existingCashierSaleActivity)
                }
                // This table is 11 columns, all notNull, including the key.
                val _columnsCashierSaleActivityDishRelation: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                // Key position 1 with notNull true matches `id` INTEGER NOT NULL in the CREATE.
                _columnsCashierSaleActivityDishRelation.put("id",
                        TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // activity_id is a NOT NULL INTEGER, but it is not enforced against
                // cashier_sale_activity.id. A relation row can name an activity that is not
                // present.
                _columnsCashierSaleActivityDishRelation.put("activity_id",
                        TableInfo.Column("activity_id", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivityDishRelation.put("activity_type",
                        TableInfo.Column("activity_type", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivityDishRelation.put("create_time",
                        TableInfo.Column("create_time", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivityDishRelation.put("discount",
                        TableInfo.Column("discount", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivityDishRelation.put("discount_type",
                        TableInfo.Column("discount_type", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // The type is TEXT, matching the CREATE. Changing it to INTEGER on one side alone
                // fails validation.
                _columnsCashierSaleActivityDishRelation.put("dish_id",
                        TableInfo.Column("dish_id", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // rule_id is TEXT NOT NULL. A stored value 5 becomes the text '5', and under TEXT
                // affinity a comparison with the integer 5 converts that integer to text before
                // comparing.
                _columnsCashierSaleActivityDishRelation.put("rule_id",
                        TableInfo.Column("rule_id", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivityDishRelation.put("shop_id",
                        TableInfo.Column("shop_id", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // size_id is TEXT here but INTEGER in dish_size and dish_special_price. A join
                // between them compares across affinities, and that works only when both sides
                // hold the same digits.
                _columnsCashierSaleActivityDishRelation.put("size_id",
                        TableInfo.Column("size_id", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCashierSaleActivityDishRelation.put("update_time",
                        TableInfo.Column("update_time", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // With every column NOT NULL and no indices, a lookup by activity_id or dish_id
                // reads the whole table.
                val _foreignKeysCashierSaleActivityDishRelation: MutableSet<TableInfo.ForeignKey> =
                        mutableSetOf()
                val _indicesCashierSaleActivityDishRelation: MutableSet<TableInfo.Index> =
                        mutableSetOf()
                val _infoCashierSaleActivityDishRelation: TableInfo =
                        TableInfo("cashier_sale_activity_dish_relation",
                        _columnsCashierSaleActivityDishRelation,
                        _foreignKeysCashierSaleActivityDishRelation,
                        _indicesCashierSaleActivityDishRelation)
                val _existingCashierSaleActivityDishRelation: TableInfo =
                        read(connection, "cashier_sale_activity_dish_relation")
                if (!_infoCashierSaleActivityDishRelation.equals(_existingCashierSaleActivityDishRelation)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "cashier_sale_activity_dish_relation(com.talvilia.business.base.db.entity.CashierSaleActivityDishRelationEntity).\n"
                                    + " Expected:\n" + _infoCashierSaleActivityDishRelation + "\n"
                                    + " Found:\n" + _existingCashierSaleActivityDishRelation)
                }
                // catering_merchant_setting is 44 columns. Every entry is notNull except
                // screen_image.
                val _columnsCateringMerchantSetting: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                // The key is notNull true at position 1, matching `id` INTEGER NOT NULL. An
                // INTEGER PRIMARY KEY with NOT NULL still takes the next rowid when NULL is
                // inserted, because the rowid is assigned before the NOT NULL check applies.
                _columnsCateringMerchantSetting.put("id", TableInfo.Column("id", "INTEGER", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("auto_clean_table_switch",
                        TableInfo.Column("auto_clean_table_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("catering_order_voice_switch",
                        TableInfo.Column("catering_order_voice_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("catering_type",
                        TableInfo.Column("catering_type", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_business_report",
                        TableInfo.Column("check_business_report", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_customer_pay",
                        TableInfo.Column("check_customer_pay", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_eat_in",
                        TableInfo.Column("check_eat_in", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_eat_pack",
                        TableInfo.Column("check_eat_pack", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_mix_model",
                        TableInfo.Column("check_mix_model", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_pay_sucess_push",
                        TableInfo.Column("check_pay_sucess_push", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_pos_switch",
                        TableInfo.Column("check_pos_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_scan_switch",
                        TableInfo.Column("check_scan_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_self_take",
                        TableInfo.Column("check_self_take", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_self_waimai",
                        TableInfo.Column("check_self_waimai", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_service_fee",
                        TableInfo.Column("check_service_fee", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_shift_push",
                        TableInfo.Column("check_shift_push", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_system_push",
                        TableInfo.Column("check_system_push", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_tea_fee",
                        TableInfo.Column("check_tea_fee", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("check_voice_push",
                        TableInfo.Column("check_voice_push", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("clock_table_switch",
                        TableInfo.Column("clock_table_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("collective_catering_switch",
                        TableInfo.Column("collective_catering_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("create_time",
                        TableInfo.Column("create_time", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("drop_zero_type",
                        TableInfo.Column("drop_zero_type", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("input_table_no_switch",
                        TableInfo.Column("input_table_no_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // merchant_id is TEXT NOT NULL here, while catering_order and catering_payment
                // declare merchant_id as nullable TEXT.
                _columnsCateringMerchantSetting.put("merchant_id",
                        TableInfo.Column("merchant_id", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("notice_paycode_voice_switch",
                        TableInfo.Column("notice_paycode_voice_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // package_batch_fee, package_fee and package_fee_switch are separate NOT NULL
                // INTEGER columns. The schema requires all three on every row and does not relate
                // them.
                _columnsCateringMerchantSetting.put("package_batch_fee",
                        TableInfo.Column("package_batch_fee", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("package_fee",
                        TableInfo.Column("package_fee", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("package_fee_switch",
                        TableInfo.Column("package_fee_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("print_switch",
                        TableInfo.Column("print_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("reception_pay_voice_switch",
                        TableInfo.Column("reception_pay_voice_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("scan_pay_voice_switch",
                        TableInfo.Column("scan_pay_voice_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // This is the only nullable column in this table.
                _columnsCateringMerchantSetting.put("screen_image",
                        TableInfo.Column("screen_image", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("service_fee",
                        TableInfo.Column("service_fee", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("service_fee_type",
                        TableInfo.Column("service_fee_type", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("shop_collective_catering_switch",
                        TableInfo.Column("shop_collective_catering_switch", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("shop_id", TableInfo.Column("shop_id",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("shop_local_data_switch",
                        TableInfo.Column("shop_local_data_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // take_flow_no_begin and take_flow_no_end are independent NOT NULL INTEGER
                // columns. Nothing in the schema requires begin to be at most end.
                _columnsCateringMerchantSetting.put("take_flow_no_begin",
                        TableInfo.Column("take_flow_no_begin", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("take_flow_no_end",
                        TableInfo.Column("take_flow_no_end", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("takeout_order_voice_switch",
                        TableInfo.Column("takeout_order_voice_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("tea_fee", TableInfo.Column("tea_fee", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("update_time",
                        TableInfo.Column("update_time", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringMerchantSetting.put("waimai_order_voice_switch",
                        TableInfo.Column("waimai_order_voice_switch", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCateringMerchantSetting: MutableSet<TableInfo.ForeignKey> =
                        mutableSetOf()
                val _indicesCateringMerchantSetting: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoCateringMerchantSetting: TableInfo = TableInfo("catering_merchant_setting",
                        _columnsCateringMerchantSetting, _foreignKeysCateringMerchantSetting,
                        _indicesCateringMerchantSetting)
                val _existingCateringMerchantSetting: TableInfo =
                        read(connection, "catering_merchant_setting")
                if (!_infoCateringMerchantSetting.equals(_existingCateringMerchantSetting)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "catering_merchant_setting(com.talvilia.business.base.db.entity.MerchantSettingEntity).\n"
                                    + " Expected:\n" + _infoCateringMerchantSetting + "\n"
                                    + " Found:\n" + _existingCateringMerchantSetting)
                }
                // regional_rel_category is 4 columns, all nullable.
                val _columnsRegionalRelCategory: MutableMap<String, TableInfo.Column> =
                        mutableMapOf()
                _columnsRegionalRelCategory.put("id", TableInfo.Column("id", "INTEGER", false, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRegionalRelCategory.put("shop_id", TableInfo.Column("shop_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRegionalRelCategory.put("regional_id", TableInfo.Column("regional_id",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // unable_sale_category_id refers to a category by value only, with no link to
                // dish_category.
                _columnsRegionalRelCategory.put("unable_sale_category_id",
                        TableInfo.Column("unable_sale_category_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRegionalRelCategory: MutableSet<TableInfo.ForeignKey> =
                        mutableSetOf()
                val _indicesRegionalRelCategory: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoRegionalRelCategory: TableInfo = TableInfo("regional_rel_category",
                        _columnsRegionalRelCategory, _foreignKeysRegionalRelCategory,
                        _indicesRegionalRelCategory)
                val _existingRegionalRelCategory: TableInfo =
                        read(connection, "regional_rel_category")
                if (!_infoRegionalRelCategory.equals(_existingRegionalRelCategory)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "regional_rel_category(com.talvilia.business.base.db.entity.RegionalRelCategoryEntity).\n"
                                    + " Expected:\n" + _infoRegionalRelCategory + "\n" + " Found:\n"
                                    + _existingRegionalRelCategory)
                }
                // catering_order is 35 columns. The notNull entries must match each NOT NULL in
                // its CREATE one for one.
                val _columnsCateringOrder: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The key is notNull true at position 1. catering_order has 14 NOT NULL columns,
                // each of which must be supplied by every insert, since none has a default.
                _columnsCateringOrder.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("offline_flag", TableInfo.Column("offline_flag", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("catering_type", TableInfo.Column("catering_type",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("pre_order_flag",
                        TableInfo.Column("pre_order_flag", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("eat_type", TableInfo.Column("eat_type", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                // order_id is nullable TEXT. Local rows may exist before any order id is set, and
                // there is no UNIQUE constraint, so two rows may hold the same order_id.
                _columnsCateringOrder.put("order_id", TableInfo.Column("order_id", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("pay_type", TableInfo.Column("pay_type", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("channel_order_id", TableInfo.Column("channel_order_id",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("merchant_id", TableInfo.Column("merchant_id", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("shop_id", TableInfo.Column("shop_id", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("order_type", TableInfo.Column("order_type", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("order_state", TableInfo.Column("order_state", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // amount is a NOT NULL INTEGER, so SQL sums over it are exact: 199 and 1 add to
                // 200. SUM raises an integer overflow error if the total leaves the 64-bit range.
                _columnsCateringOrder.put("amount", TableInfo.Column("amount", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("order_info", TableInfo.Column("order_info", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("open_id", TableInfo.Column("open_id", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("source_type", TableInfo.Column("source_type", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("source_no", TableInfo.Column("source_no", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("take_no", TableInfo.Column("take_no", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // dish_id is NOT NULL INTEGER here, so every order row must carry a number even
                // when dish_info holds the details.
                _columnsCateringOrder.put("dish_id", TableInfo.Column("dish_id", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("dish_info", TableInfo.Column("dish_info", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("detail_info", TableInfo.Column("detail_info", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // reference_id is NOT NULL with no default. An insert must supply a number for it
                // on every row.
                _columnsCateringOrder.put("reference_id", TableInfo.Column("reference_id", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("pay_time", TableInfo.Column("pay_time", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("create_time", TableInfo.Column("create_time", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("update_time", TableInfo.Column("update_time", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // This is the camel-case name, matched exactly. catering_payment uses
                // merchant_order_id instead.
                _columnsCateringOrder.put("merchantOrderId", TableInfo.Column("merchantOrderId",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("app_id", TableInfo.Column("app_id", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("cashier", TableInfo.Column("cashier", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("phone_last4", TableInfo.Column("phone_last4", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("mobile", TableInfo.Column("mobile", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // parent_id is nullable and is not enforced against catering_order.id. A row can
                // name a parent that does not exist, or none.
                _columnsCateringOrder.put("parent_id", TableInfo.Column("parent_id", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // free_order_flag is NOT NULL, while free_order_sale_price_sum, free_order_reason
                // and free_order_operator may be NULL, so a row can carry the flag without the
                // other three.
                _columnsCateringOrder.put("free_order_flag",
                        TableInfo.Column("free_order_flag", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("free_order_sale_price_sum",
                        TableInfo.Column("free_order_sale_price_sum", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("free_order_reason",
                        TableInfo.Column("free_order_reason", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringOrder.put("free_order_operator",
                        TableInfo.Column("free_order_operator", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCateringOrder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesCateringOrder: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoCateringOrder: TableInfo = TableInfo("catering_order", _columnsCateringOrder,
                        _foreignKeysCateringOrder, _indicesCateringOrder)
                val _existingCateringOrder: TableInfo = read(connection, "catering_order")
                if (!_infoCateringOrder.equals(_existingCateringOrder)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "catering_order(com.talvilia.business.base.db.entity.CateringOrderEntity).\n"
                                    + " Expected:\n" + _infoCateringOrder + "\n" + " Found:\n"
                                    + _existingCateringOrder)
                }
                // catering_payment is 22 columns.
                val _columnsCateringPayment: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The payment key follows the same rule as the order key: notNull true at position
                // 1, still a rowid alias.
                _columnsCateringPayment.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // ord_Id is a NOT NULL INTEGER. It carries no foreign key, so deleting a
                // catering_order row leaves its payments in place.
                _columnsCateringPayment.put("ord_Id", TableInfo.Column("ord_Id", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("order_id", TableInfo.Column("order_id", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("channel_order_id",
                        TableInfo.Column("channel_order_id", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("merchant_order_id",
                        TableInfo.Column("merchant_order_id", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("shop_id", TableInfo.Column("shop_id", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("merchant_id", TableInfo.Column("merchant_id", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("order_type", TableInfo.Column("order_type", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("payment_type", TableInfo.Column("payment_type",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // seq is NOT NULL with no UNIQUE constraint. Two payments for one order may share
                // a seq value.
                _columnsCateringPayment.put("seq", TableInfo.Column("seq", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("payment_state", TableInfo.Column("payment_state",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // amount is a NOT NULL INTEGER here too. Summing payments for an order with
                // SUM(amount) gives an exact integer, just as for catering_order.amount.
                _columnsCateringPayment.put("amount", TableInfo.Column("amount", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("device", TableInfo.Column("device", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("operator", TableInfo.Column("operator", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("operator_name", TableInfo.Column("operator_name", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("order_info", TableInfo.Column("order_info", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("ext_info", TableInfo.Column("ext_info", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("reference_info", TableInfo.Column("reference_info",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("create_time", TableInfo.Column("create_time", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("finish_time", TableInfo.Column("finish_time", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCateringPayment.put("update_time", TableInfo.Column("update_time", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCateringPayment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesCateringPayment: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoCateringPayment: TableInfo = TableInfo("catering_payment",
                        _columnsCateringPayment, _foreignKeysCateringPayment, _indicesCateringPayment)
                val _existingCateringPayment: TableInfo = read(connection, "catering_payment")
                if (!_infoCateringPayment.equals(_existingCateringPayment)) {
                    return RoomOpenDelegate.ValidationResult(false,
                            "catering_payment(com.talvilia.business.base.db.entity.CateringPaymentEntity).\n"
                                    + " Expected:\n" + _infoCateringPayment + "\n" + " Found:\n"
                                    + _existingCateringPayment)
                }
                // This is reached only when all 27 tables matched. No message is needed then.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        // The delegate is returned to the library, which keeps using it for every create, migrate
        // and validate step of this database.
        return _openDelegate
    }

    /**
     * The tracker watches writes to the named tables so that observable queries over them can be
     * refreshed.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        // This is empty because no table here has FTS shadow tables.
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        // This is empty because the schema defines no views.
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // The list must hold exactly the 27 table names used in createAllTables. The tracker knows
        // only the tables listed here, so observing a table left out is not supported.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "printer", "dish",
                "dish_category", "dish_flavor", "dish_flavor_detail", "dish_list_cache",
                "dish_meal_set", "dish_rel_flavor", "dish_rel_side", "dish_remark", "dish_side",
                "dish_size", "dish_unit", "period_rel_dish", "period_dish_setting", "dish_size_advice",
                "dish_special_price", "service_fee_config", "service_fee_ignore_dish",
                "necessity_config", "necessity_config_dish", "cashier_sale_activity",
                "cashier_sale_activity_dish_relation", "catering_merchant_setting",
                "regional_rel_category", "catering_order", "catering_payment")
    }

    /**
     * The map is keyed by DAO interface. On build, the library uses it to check that every
     * converter a DAO requires has been supplied. A DAO missing from this map is not checked.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // The map is built anew on each call. Nothing caches it, so the list each DAO reports is
        // read again every time.
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // Each entry pairs a DAO interface with the list its _Impl class reports. That list comes
        // from a function called on the class itself, so reading it does not build the lazy DAO
        // held above.
        _typeConvertersMap.put(PrinterDao::class, PrinterDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DishDao::class, DishDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DishDeleteDao::class, DishDeleteDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DishInsertDao::class, DishInsertDao_Impl.getRequiredConverters())
        // The NecessityConfigDao entry is wrapped only for width. It follows the same
        // interface-to-list pattern as the others.
        _typeConvertersMap.put(NecessityConfigDao::class,
                NecessityConfigDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ServiceFeeDao::class, ServiceFeeDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CashierSaleActivityDao::class,
                CashierSaleActivityDao_Impl.getRequiredConverters())
        // Like every other entry, this key is the interface class, not the _Impl class. A lookup
        // must use the interface.
        _typeConvertersMap.put(CashierSaleActivityDishRelationDao::class,
                CashierSaleActivityDishRelationDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(OrderDao::class, OrderDao_Impl.getRequiredConverters())
        // PaymentDao is the tenth entry, matching the ten holders. put replaces the value on a
        // duplicate key, so listing an interface twice would keep only the later list.
        _typeConvertersMap.put(PaymentDao::class, PaymentDao_Impl.getRequiredConverters())
        // The mutable map is returned as a read-only Map, so callers cannot add entries through
        // the returned type.
        return _typeConvertersMap
    }

    /**
     * This is empty because no auto-migration declares a spec class.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // A new empty set is built each call. No spec class is needed because createAutoMigrations
        // returns no steps.
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * There are no auto-migrations. Any step away from version 2 must come from a Migration given
     * to the builder. Without one, a version-2 file cannot be opened at a higher version unless
     * destructive fallback is enabled, and that fallback goes through dropAllTables.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        // The returned list is empty, and the autoMigrationSpecs argument is never read, so specs
        // passed in have no effect on the migrations.
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Every call returns the same PrinterDao for the life of this database object.
     */
    public override fun printerDao(): PrinterDao = _printerDao.value

    /**
     * Returns the held DishDao and builds it on the first call. Because the holder is
     * synchronized, two threads that call this at once receive the same object.
     */
    public override fun dishDao(): DishDao = _dishDao.value

    /**
     * Only the delete holder is touched here. DishDao and DishInsertDao stay unbuilt by this call.
     */
    public override fun dishDeleteDao(): DishDeleteDao = _dishDeleteDao.value

    /**
     * Each call returns the single DishInsertDao for this database object, built on the first
     * call.
     */
    public override fun dishInsertDao(): DishInsertDao = _dishInsertDao.value

    /**
     * The first call runs NecessityConfigDao_Impl(this). Later calls read the stored value without
     * taking the lock again, because the synchronized lazy checks for a set value first.
     */
    public override fun necessityConfigDao(): NecessityConfigDao = _necessityConfigDao.value

    /**
     * If building the DAO threw on an earlier call, this call runs the constructor again, since
     * lazy keeps no failed result.
     */
    public override fun serviceFeeDao(): ServiceFeeDao = _serviceFeeDao.value

    /**
     * The body is on the next line only for width. It returns the stored CashierSaleActivityDao
     * and builds it on first use.
     */
    public override fun cashierSaleActivityDao(): CashierSaleActivityDao =
            _cashierSaleActivityDao.value

    /**
     * The modifier and the name are split across lines only for width. This accessor behaves as
     * the others, returning the same relation DAO on every call.
     */
    public override
            fun cashierSaleActivityDishRelationDao(): CashierSaleActivityDishRelationDao =
            _cashierSaleActivityDishRelationDao.value

    /**
     * Building OrderDao here does not build PaymentDao, even though both sit in the same class.
     */
    public override fun orderDao(): OrderDao = _orderDao.value

    /**
     * This is the last accessor. Like the rest, it never returns null, because the lazy holder
     * either yields a built DAO or rethrows the constructor's exception.
     */
    public override fun paymentDao(): PaymentDao = _paymentDao.value
}

/**
 * A private file-level object that forwards to the execSQL extension on SQLiteConnection from
 * androidx.sqlite. It only gives every statement in this file one call form with the connection
 * first.
 */
private object SQLite {
    /**
     * The call adds no handling of its own. An error raised by SQLite for a statement passes
     * straight to the caller, so a failing CREATE or DROP stops the surrounding method at that
     * statement.
     */
    fun execSQL(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
