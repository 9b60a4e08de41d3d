/*
 * Declares an empty class with no fields or methods.
 */
package com.common.bean

class InsertScreenAdReward
