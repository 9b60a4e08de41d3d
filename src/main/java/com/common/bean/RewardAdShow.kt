/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.common.bean

class RewardAdShow
