// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.request.TanxAdSlot): an ad request's slot (pid) and ad count.
package com.alimm.tanx.core.request;

public class TanxAdSlot {
    private final String pid;
    private final int adCount;

    private TanxAdSlot(Builder b) {
        pid = b.pid;
        adCount = b.adCount;
    }

    public String getPid() {
        return pid;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private String pid;
        private int adCount = 1;

        public Builder pid(String pid) {
            this.pid = pid;
            return this;
        }

        public Builder adCount(int count) {
            adCount = count;
            return this;
        }

        public Builder setMediaUid(String uid) {
            return this;
        }

        public TanxAdSlot build() {
            return new TanxAdSlot(this);
        }
    }
}
