package dsl

/**
 * 构建器 DSL 的作用域标记
 */
@DslMarker
@Retention(AnnotationRetention.BINARY)
annotation class BuilderDsl

/**
 * 标记 DSL 的入口函数
 */
@Retention(AnnotationRetention.BINARY)
annotation class DslEntry
