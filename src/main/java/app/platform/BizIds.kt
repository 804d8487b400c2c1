/*
 * Identifier constants made by putting biz_ before numeric codes, so BIZ_1001_ID equals biz_1001;
 * the numbers skip 1004 and 1005.
 */
package app.platform

object BizIds {
    const val BIZ_PREFIX = "biz_"
    const val BIZ_1001_ID = "${BIZ_PREFIX}1001"
    const val BIZ_1002_ID = "${BIZ_PREFIX}1002"
    const val BIZ_1003_ID = "${BIZ_PREFIX}1003"
    const val BIZ_1006_ID = "${BIZ_PREFIX}1006"
    const val BIZ_1007_ID = "${BIZ_PREFIX}1007"
    const val BIZ_1008_ID = "${BIZ_PREFIX}1008"
    const val BIZ_1009_ID = "${BIZ_PREFIX}1009"

}
