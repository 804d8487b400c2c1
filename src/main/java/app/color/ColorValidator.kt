/*
 * Throws a plain Exception when a list has fewer than two entries or a color string lacks a
 * leading #; returns nothing when the input passes.
 */
package app.color

/**
 * 校验颜色数量
 */
fun checkColorCount(colors: List<Any>) {
    if (colors.size <= 1) {
        throw Exception("IndexOutOfBoundsException===color count not allow ")
    }
}

/**
 * 校验边框数量
 */
fun checkBorderCount(colors: List<Any>) {
    if (colors.size <= 1) {
        throw Exception("IndexOutOfBoundsException===border count not allow ")
    }
}

/**
 * 校验颜色符号
 */
fun checkColorSymbol(color: String) {
    if (!color.startsWith("#")) {
        throw Exception("color symbol not right ! please container #")
    }
}
