/*
 * Injects the routed "bean" argument into a DownloadAppActivity's app field by asking each parser
 * registered with TheRouter to parse it as a HomeAppListBean.ListBean.
 */
package com.quabelio.qckj.activity;

import androidx.annotation.Keep;

import com.common.bean.HomeAppListBean;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class DownloadAppActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.3.0-rc4";

  public static final String TAG = "Created by sample_dev, and APT Version is 1.3.0-rc4.";

  /**
   * Any object that is not a DownloadAppActivity is ignored.
   */
  public static void autowiredInject(Object object) {
    if (object instanceof DownloadAppActivity) {
      DownloadAppActivity target = (DownloadAppActivity) object;
      // The loop does not stop on success, so the last parser that returns non-null decides the
      // field.
      for (AutowiredParser lifecycle : TheRouter.getParserList()) {
        try {
          com.common.bean.HomeAppListBean.ListBean bean = (com.common.bean.HomeAppListBean.ListBean) lifecycle.parse("com.common.bean.HomeAppListBean.ListBean", target, new AutowiredItem("com.common.bean.HomeAppListBean.ListBean", "bean", 0, "", "com.quabelio.qckj.activity.DownloadAppActivity", "bean", false, "No desc."));
          // A null result leaves the field's current value in place.
          if (bean != null) {
            target.app = bean;
          }
        } catch (Exception e) {
          // Exceptions are swallowed so one failing parser does not stop the others, and the trace
          // is printed only in debug mode.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
