package com.zaldadex.service.cache

/**
 * 当前策略通过 Call 的 responseType 确定泛型
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class CacheAnnotation(
        val value: CacheMode = CacheMode.FIRST_CACHE,
        //即使结构不变数据也有可能更新
        val version: Int = 1,
)
