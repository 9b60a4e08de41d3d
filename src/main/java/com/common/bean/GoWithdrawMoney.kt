/*
 * An empty class with no fields or methods, identified only by type.
 */
package com.common.bean

class GoWithdrawMoney
