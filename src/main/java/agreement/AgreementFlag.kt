package agreement

import privacy.AgreeConst

/**
 * The privacy agreement flag in call form; the value lives in AgreeConst.
 */
object AgreementFlag {
    @JvmStatic
    fun isAgreed(): Boolean = AgreeConst.isAgree

    @JvmStatic
    fun setAgreed(agreed: Boolean) {
        AgreeConst.isAgree = agreed
    }
}
