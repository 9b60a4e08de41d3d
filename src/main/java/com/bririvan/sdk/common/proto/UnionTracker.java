package com.bririvan.sdk.common.proto;

/**
 * Trackers the SDK reports bidding results with.
 */
public class UnionTracker {

    /**
     * One channel's entry in a bidding report: its code id, its bid price (cents) and a note.
     */
    public static class UnionDspTracker {
        private final String codeId;
        private final long bidPrice;
        private final String note;

        public UnionDspTracker(String codeId, long bidPrice, String note) {
            this.codeId = codeId;
            this.bidPrice = bidPrice;
            this.note = note;
        }

        public String getCodeId() {
            return codeId;
        }

        public long getBidPrice() {
            return bidPrice;
        }

        public String getNote() {
            return note;
        }
    }
}
