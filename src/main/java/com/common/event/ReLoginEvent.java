package com.common.event;

/**
 * 重新登录事件
 */
public class ReLoginEvent {
}
