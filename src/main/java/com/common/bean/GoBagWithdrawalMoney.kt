/*
 * Declares an empty class with no state, meaningful only through its type.
 */
package com.common.bean

class GoBagWithdrawalMoney
