/*
 * Paired constants that give a table name and a type label for widgets and for ads.
 */
package app.platform

object TableNames {
    const val WIDGET_TABLE = "WIDGET_TABLE"
    const val WIDGET_TYPE = "WIDGET"

    const val AD_TABLE = "AD_TABLE"
    const val AD_TYPE = "AD"

}
