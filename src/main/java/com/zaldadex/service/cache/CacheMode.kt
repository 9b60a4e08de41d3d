/*
 * Chooses which strategy Factory.create builds for a call.
 */
package com.zaldadex.service.cache

enum class CacheMode {
    /**
     * 只请求网络，不使用缓存
     */
    ONLY_NET,

    /**
     * 先请求网络，有错误或者异常的话使用缓存
     */
    FIRST_NET,

    /**
     * 先使用缓存，如果有缓存数据的话，直接使用缓存，同时请求网络
     */
    FIRST_CACHE,
}
