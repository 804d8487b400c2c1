/*
 * Gathers the database file name, its schema version and four table names as compile-time
 * constants.
 */
package app.db

object DbConfig {

    /**数据库名称*/
    const val DATABASE_NAME = "ELVIVAN.db"

    /**当前数据库版本*/
    const val DB_VERSION = 1

    const val CHAT_MESSAGE_TABLE = "chat_message_table"

    const val USER_TABLE = "user_table"

    const val ART_TABLE = "aidm_art_table"

    const val USER_SEARCH_HISTORY_TABLE = "user_search_history_table"

}
