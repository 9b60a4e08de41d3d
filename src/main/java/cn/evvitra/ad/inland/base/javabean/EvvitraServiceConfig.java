package cn.evvitra.ad.inland.base.javabean;

import java.util.List;

/**
 * The ad config the config server returns: placements (by showId and ad type), each with flows of
 * groups, each group with its sources and timing.
 * Ad types: 1 splash, 2 banner, 3 interstitial, 4 reward video, 5 feed/draw, 6 native.
 */
public class EvvitraServiceConfig {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AdBean ad;
        private List<String> blockWords;

        public AdBean getAd() {
            return ad;
        }

        public List<String> getBlockWords() {
            return blockWords;
        }

        public static class AdBean {
            private List<PlacementBean> placement;

            public List<PlacementBean> getPlacement() {
                return placement;
            }

            public static class PlacementBean {
                private String showId;
                private int adType;
                private int requestLimit;
                private List<FlowsBean> flows;

                public String getShowId() {
                    return showId;
                }

                public int getAdType() {
                    return adType;
                }

                public int getRequestLimit() {
                    return requestLimit;
                }

                public List<FlowsBean> getFlows() {
                    return flows;
                }

                public static class FlowsBean {
                    private List<GroupsBean> groups;

                    public List<GroupsBean> getGroups() {
                        return groups;
                    }

                    public void setGroups(List<GroupsBean> groups) {
                        this.groups = groups;
                    }

                    public static class GroupsBean {
                        private long groupId;
                        private String groupName;
                        private int cacheNum;
                        private long cacheTime;
                        private int speedTimeout;
                        private int groupTimeout;
                        private int fillMode;
                        private int isSpeedWait;
                        private int parallelNum;
                        private List<SourcesListBean> sourcesList;

                        public long getGroupId() {
                            return groupId;
                        }

                        public String getGroupName() {
                            return groupName;
                        }

                        public int getCacheNum() {
                            return cacheNum;
                        }

                        public long getCacheTime() {
                            return cacheTime;
                        }

                        public int getSpeedTimeout() {
                            return speedTimeout;
                        }

                        public int getGroupTimeout() {
                            return groupTimeout;
                        }

                        public int getFillMode() {
                            return fillMode;
                        }

                        public int getIsSpeedWait() {
                            return isSpeedWait;
                        }

                        public int getParallelNum() {
                            return parallelNum;
                        }

                        public List<SourcesListBean> getSourcesList() {
                            return sourcesList;
                        }

                        /**
                         * One ad source: a channel SDK slot. bidType 1 bids in parallel, 0 is a
                         * waterfall layer (price is its fixed eCPM), 2 is the last resort.
                         */
                        public static class SourcesListBean {
                            private long sourceId;
                            private String sourceName;
                            private String platform;
                            private String appId;
                            private String appKey;
                            private String slotId;
                            private int bidType;
                            private double price;
                            private double ratio = 1;
                            private long tolerateTime;
                            private int widthDp;
                            private int heightDp;

                            public long getSourceId() {
                                return sourceId;
                            }

                            public String getSourceName() {
                                return sourceName;
                            }

                            public String getPlatform() {
                                return platform;
                            }

                            public String getAppId() {
                                return appId;
                            }

                            public String getAppKey() {
                                return appKey;
                            }

                            public String getSlotId() {
                                return slotId;
                            }

                            public int getBidType() {
                                return bidType;
                            }

                            public double getPrice() {
                                return price;
                            }

                            public double getRatio() {
                                return ratio;
                            }

                            public long getTolerateTime() {
                                return tolerateTime;
                            }

                            public int getWidthDp() {
                                return widthDp;
                            }

                            public int getHeightDp() {
                                return heightDp;
                            }
                        }
                    }
                }
            }
        }
    }
}
