// Stand-in: androidx.sqlite's bundled driver is not served on Maven Central. This one hands every
// call on to org.xerial:sqlite-jdbc, with only the members Room calls.
package androidx.sqlite.driver.bundled

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.SQLiteException
import androidx.sqlite.SQLiteStatement
import java.sql.Connection
import java.sql.DriverManager
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.SQLException

private inline fun <T> sql(block: () -> T): T = try {
    block()
} catch (e: SQLException) {
    throw SQLiteException(e.message ?: e.toString())
}

class BundledSQLiteDriver : SQLiteDriver {
    override fun open(fileName: String): SQLiteConnection =
        JdbcConnection(sql { DriverManager.getConnection("jdbc:sqlite:$fileName") })
}

/** JDBC stays in auto-commit: Room sends BEGIN/COMMIT/SAVEPOINT as SQL, so the nesting is counted here. */
private class JdbcConnection(val jdbc: Connection) : SQLiteConnection {
    var depth = 0

    /**
     * In this stub, inTransaction comes from counting the transaction verbs of statements run
     * through step. The real bundled driver instead asks SQLite whether the connection has left
     * autocommit, so a transaction started or ended any other way goes unseen here.
     */
    override fun inTransaction() = depth > 0

    override fun prepare(sql: String): SQLiteStatement = JdbcStatement(this, sql, sql { jdbc.prepareStatement(sql) })

    override fun close() = sql { jdbc.close() }
}

private class JdbcStatement(val connection: JdbcConnection, sql: String, val statement: PreparedStatement) : SQLiteStatement {
    private val verb = sql.trimStart().substringBefore(' ').uppercase()
    private val rollbackTo = verb == "ROLLBACK" && sql.contains(" TO ", ignoreCase = true)

    // xerial forgets result metadata once its ResultSet closes, so the names are read once here.
    // A PRAGMA that sets a value reports a column it cannot name: it has none.
    private val names: List<String> = runCatching {
        statement.metaData?.let { meta -> (1..meta.columnCount).map { meta.getColumnName(it) } }.orEmpty()
    }.getOrDefault(emptyList())
    private var rows: ResultSet? = null
    private var done = false

    override fun step(): Boolean = sql {
        rows?.let { return@sql it.next() }
        if (done) return@sql false
        done = true
        val hasRows = statement.execute()
        track()
        if (hasRows) statement.resultSet.also { rows = it }.next() else false
    }

    private fun track() {
        when (verb) {
            "BEGIN", "SAVEPOINT" -> connection.depth++
            "COMMIT", "END" -> connection.depth = 0
            "ROLLBACK" -> if (!rollbackTo) connection.depth = 0
            "RELEASE" -> connection.depth = maxOf(0, connection.depth - 1)
        }
    }

    override fun reset() = sql {
        rows?.close()
        rows = null
        done = false
    }

    override fun clearBindings() = sql { statement.clearParameters() }

    override fun close() = sql {
        rows?.close()
        statement.close()
    }

    override fun bindBlob(index: Int, value: ByteArray) = sql { statement.setBytes(index, value) }
    override fun bindDouble(index: Int, value: Double) = sql { statement.setDouble(index, value) }
    override fun bindLong(index: Int, value: Long) = sql { statement.setLong(index, value) }
    override fun bindText(index: Int, value: String) = sql { statement.setString(index, value) }
    override fun bindNull(index: Int) = sql { statement.setNull(index, java.sql.Types.NULL) }

    // androidx.sqlite counts columns from 0, JDBC from 1.
    private fun row() = rows ?: throw SQLiteException("no row")
    override fun getBlob(index: Int): ByteArray = sql { row().getBytes(index + 1) ?: ByteArray(0) }
    override fun getDouble(index: Int): Double = sql { row().getDouble(index + 1) }
    override fun getLong(index: Int): Long = sql { row().getLong(index + 1) }
    override fun getText(index: Int): String = sql { row().getString(index + 1) ?: "" }
    override fun isNull(index: Int): Boolean = sql { row().getObject(index + 1) == null }
    override fun getColumnCount(): Int = names.size
    override fun getColumnName(index: Int): String = names[index]
    override fun getColumnType(index: Int): Int = sql {
        when (row().getObject(index + 1)) {
            null -> 5
            is Int, is Long -> 1
            is Double, is Float -> 2
            is ByteArray -> 4
            else -> 3
        }
    }
}
