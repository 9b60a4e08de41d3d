package cn.evvitra.ad.inland.ad.javabean;

/**
 * A self-render ad as the ad server sends it (seatbid / bid / mc), with the parts the SDK reads.
 */
public class EvvitraCustomAdData {

    public static class SeatbidBean {

        public static class BidBean {

            public static class McBean {

                /**
                 * Creative strategy of the ad: shake parameters, the interaction type (9 is a twist)
                 * and whether the default click strategy applies.
                 */
                public static class CsBean {
                    private String shakeParam;
                    private int atype;
                    private boolean d;

                    public String getShakeParam() {
                        return shakeParam;
                    }

                    public void setShakeParam(String shakeParam) {
                        this.shakeParam = shakeParam;
                    }

                    public int getAtype() {
                        return atype;
                    }

                    public void setAtype(int atype) {
                        this.atype = atype;
                    }

                    public boolean isD() {
                        return d;
                    }

                    public void setD(boolean d) {
                        this.d = d;
                    }
                }

                /**
                 * A macro of the ad's own (name such as __REQ_ID__) and the value it stands for.
                 */
                public static class macroValues {
                    private String key;
                    private String value;

                    public macroValues(String key, String value) {
                        this.key = key;
                        this.value = value;
                    }

                    public String getKey() {
                        return key;
                    }

                    public String getValue() {
                        return value;
                    }
                }
            }
        }
    }
}
