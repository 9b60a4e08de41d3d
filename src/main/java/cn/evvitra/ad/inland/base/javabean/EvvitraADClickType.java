package cn.evvitra.ad.inland.base.javabean;

import cn.evvitra.ad.inland.base.util.handle.EvvitraBaseParameterReplace;

/**
 * One click on a self-render ad: how it was made (adt: click, shake, twist_double ...), its
 * parameters, where on the page (main, endcard, hotsplot, button), where it leads and the url.
 */
public class EvvitraADClickType {
    private final String adt;
    private final String param;
    private final String pagePos;
    private final String target;
    private final String url;
    private EvvitraBaseParameterReplace evvitraBaseParameterReplace;
    private boolean defaultAdStrategy;

    public EvvitraADClickType(String adt, String param, String pagePos, String target, String url) {
        this.adt = adt;
        this.param = param;
        this.pagePos = pagePos;
        this.target = target == null ? "" : target;
        this.url = url == null ? "" : url;
    }

    public String getAdt() {
        return adt;
    }

    public String getParam() {
        return param;
    }

    public String getPagePos() {
        return pagePos;
    }

    public String getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }

    public EvvitraBaseParameterReplace getEvvitraBaseParameterReplace() {
        return evvitraBaseParameterReplace;
    }

    public void setEvvitraBaseParameterReplace(EvvitraBaseParameterReplace evvitraBaseParameterReplace) {
        this.evvitraBaseParameterReplace = evvitraBaseParameterReplace;
    }

    public boolean isDefaultAdStrategy() {
        return defaultAdStrategy;
    }

    public void setDefaultAdStrategy(boolean defaultAdStrategy) {
        this.defaultAdStrategy = defaultAdStrategy;
    }
}
