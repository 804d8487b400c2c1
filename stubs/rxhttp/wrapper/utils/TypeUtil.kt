// stubs: rxhttp's javaTypeOf (RxHttp 3.x is not served here): the java.lang.reflect.Type of a reified type argument.
package rxhttp.wrapper.utils

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> javaTypeOf(): Type = typeOf<T>().javaType
