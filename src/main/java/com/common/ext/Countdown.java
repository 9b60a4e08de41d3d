/*
 * Holds a process-wide, mutable countdown length in seconds, which starts at 60.
 */
package com.common.ext;

public class Countdown {
    //倒计时基础秒
    public static int countdownSeconds = 60;
}
