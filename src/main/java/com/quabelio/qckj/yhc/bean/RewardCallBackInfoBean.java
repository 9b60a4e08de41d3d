/*
 * Stores nine int values whose names cover video load status, playback milestones, mute, replay
 * and pause, each behind a plain getter and setter that neither validates nor converts.
 * Serializable lets an instance travel in an Intent or Bundle, and toString prints every field for
 * logging.
 */
package com.quabelio.qckj.yhc.bean;

import java.io.Serializable;

public class RewardCallBackInfoBean implements Serializable {

    /**
     * Every field starts at 0 until its setter runs, so a stored 0 cannot be told apart from a
     * value never set.
     */
    private int videoLoadStatus;
    private int videoStartPlay;
    private int videoPlayQuarter;
    private int videoPlayHalf;
    private int videoPlayThreeQuarter;
    private int videoPlayComplete;
    /**
     * Despite the is prefix these are ints, not booleans, and their accessors keep the prefix, as
     * in getIsMute and setIsMute.
     */
    private int isMute;
    private int isRePlay;
    private int isPause;

    public int getIsMute() {
        return isMute;
    }

    public int getIsPause() {
        return isPause;
    }

    public int getIsRePlay() {
        return isRePlay;
    }

    public int getVideoLoadStatus() {
        return videoLoadStatus;
    }

    public int getVideoPlayComplete() {
        return videoPlayComplete;
    }

    public int getVideoPlayHalf() {
        return videoPlayHalf;
    }

    public int getVideoPlayQuarter() {
        return videoPlayQuarter;
    }

    public int getVideoPlayThreeQuarter() {
        return videoPlayThreeQuarter;
    }

    public int getVideoStartPlay() {
        return videoStartPlay;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public void setIsPause(int isPause) {
        this.isPause = isPause;
    }

    public void setIsRePlay(int isRePlay) {
        this.isRePlay = isRePlay;
    }

    public void setVideoLoadStatus(int videoLoadStatus) {
        this.videoLoadStatus = videoLoadStatus;
    }

    public void setVideoPlayComplete(int videoPlayComplete) {
        this.videoPlayComplete = videoPlayComplete;
    }

    public void setVideoPlayHalf(int videoPlayHalf) {
        this.videoPlayHalf = videoPlayHalf;
    }

    public void setVideoPlayQuarter(int videoPlayQuarter) {
        this.videoPlayQuarter = videoPlayQuarter;
    }

    public void setVideoPlayThreeQuarter(int videoPlayThreeQuarter) {
        this.videoPlayThreeQuarter = videoPlayThreeQuarter;
    }

    public void setVideoStartPlay(int videoStartPlay) {
        this.videoStartPlay = videoStartPlay;
    }

    /**
     * Prints raw values in declaration order; a fresh instance shows videoLoadStatus=0 and 0 for
     * each other field.
     */
    @Override
    public String toString() {
        return "RewardCallBackInfoBean{" +
                "videoLoadStatus=" + videoLoadStatus +
                ", videoStartPlay=" + videoStartPlay +
                ", videoPlayQuarter=" + videoPlayQuarter +
                ", videoPlayHalf=" + videoPlayHalf +
                ", videoPlayThreeQuarter=" + videoPlayThreeQuarter +
                ", videoPlayComplete=" + videoPlayComplete +
                ", isMute=" + isMute +
                ", isRePlay=" + isRePlay +
                ", isPause=" + isPause +
                '}';
    }
}
