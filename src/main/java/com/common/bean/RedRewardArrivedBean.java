/*
 * Carries fourteen values, thirteen of them Strings and ReqBiddingType an int. Each has one getter
 * and one setter, and there is no logic linking them.
 */
package com.common.bean;

public class RedRewardArrivedBean {


    /**
     * Fields here start with a capital letter, so their setters take lower-case parameters and
     * assign without this. The exception is transId, whose setter needs this. because its
     * parameter shadows the field.
     */
    private int ReqBiddingType;
    private String AbTestId;
    private String SegmentId;
    private String ScenarioId;
    /**
     * Ecpm is stored as text, so a value like "1.5" must be parsed before any numeric comparison.
     */
    private String Ecpm;
    private String Channel;// 一级渠道号
    private String SubChannel;// 二级渠道号
    private String SlotId;
    private String RequestId;
    private String transId;
    private String RitType;
    private String SdkName;
    private String CustomSdkName;
    private String ErrorMsg;

    /**
     * The getters are ordered alphabetically rather than in field order, and each returns its
     * field directly.
     */
    public String getAbTestId() {
        return AbTestId;
    }

    public String getChannel() {
        return Channel;
    }

    public String getCustomSdkName() {
        return CustomSdkName;
    }

    public String getEcpm() {
        return Ecpm;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getReqBiddingType() {
        return ReqBiddingType;
    }

    public String getRequestId() {
        return RequestId;
    }

    public String getRitType() {
        return RitType;
    }

    public String getScenarioId() {
        return ScenarioId;
    }

    public String getSdkName() {
        return SdkName;
    }

    public String getSegmentId() {
        return SegmentId;
    }

    public String getSlotId() {
        return SlotId;
    }

    public String getSubChannel() {
        return SubChannel;
    }

    public String getTransId() {
        return transId;
    }

    public void setAbTestId(String abTestId) {
        AbTestId = abTestId;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public void setCustomSdkName(String customSdkName) {
        CustomSdkName = customSdkName;
    }

    public void setEcpm(String ecpm) {
        Ecpm = ecpm;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setReqBiddingType(int reqBiddingType) {
        ReqBiddingType = reqBiddingType;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setRitType(String ritType) {
        RitType = ritType;
    }

    public void setScenarioId(String scenarioId) {
        ScenarioId = scenarioId;
    }

    public void setSdkName(String sdkName) {
        SdkName = sdkName;
    }

    public void setSegmentId(String segmentId) {
        SegmentId = segmentId;
    }

    public void setSlotId(String slotId) {
        SlotId = slotId;
    }

    public void setSubChannel(String subChannel) {
        SubChannel = subChannel;
    }

    /**
     * this. is required here. Without it the assignment would write the parameter to itself and
     * leave the field null.
     */
    public void setTransId(String transId) {
        this.transId = transId;
    }
}
