/*
 * Integer error codes reported by the SDK. 11000 covers price generation, and the consecutive
 * block 20400 to 20413 covers SDK-side failures such as configuration, network, rendering,
 * frequency control and timeouts.
 */
package com.qualazo.saas.config.exception;

public class ErrorCodeConstant {


    /**
     * Sits outside the 204xx block. Handlers compare against these numbers, so changing one
     * changes what they match.
     */
    public static final int PRICE_ERROR = 11000;//价格生成出错
    //SDK错误
    public static final int CONFIG_ERROR = 20400;//SDK配置加载出错

    public static final int AD_DATA_ERROR = 20401;//广告数据出错

    public static final int INIT_ERROR = 20402;//SDK初始化出错

    public static final int NETWORK_ERROR = 20403;//网络出错

    public static final int CONTEXT_ERROR = 20404;//context出错

    public static final int RENDER_ERROR = 20405;//渲染出错

    public static final int FREQUENCY_ERROR = 20406;//频控出错

    public static final int NULL_ERROR = 20407;//空指针出错

    public static final int TIMEOUT_ERROR = 20408;//请求超时

    public static final int SPREAD_VIEW_GROUP_ERROR = 20409;//redView为空或者redView不能放入到AdContainer中

    public static final int METHOD_ERROR = 20410;//方法调用错误

    public static final int POS_ID_ERROR = 20411;//广告id错误

    public static final int UNION_ERROR = 20412;//流量方返回内容错误

    public static final int CUSTOM_AD_ERROR = 20413;//自渲染其它错误


}
