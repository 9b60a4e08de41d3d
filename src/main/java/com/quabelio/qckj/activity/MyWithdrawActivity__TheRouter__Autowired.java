/*
 * Copies the routed string argument withdraw_type into MyWithdrawActivity's mWithdrawType, trying
 * each parser registered with TheRouter.
 */
package com.quabelio.qckj.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class MyWithdrawActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.3.0-rc4";

  public static final String TAG = "Created by sample_dev, and APT Version is 1.3.0-rc4.";

  public static void autowiredInject(Object object) {
    if (object instanceof MyWithdrawActivity) {
      MyWithdrawActivity target = (MyWithdrawActivity) object;
      for (AutowiredParser lifecycle : TheRouter.getParserList()) {
        try {
          // The route key withdraw_type differs from the field name mWithdrawType, and the
          // AutowiredItem carries both names.
          java.lang.String withdrawType = (java.lang.String) lifecycle.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "withdraw_type", 0, "", "com.quabelio.qckj.activity.MyWithdrawActivity", "mWithdrawType", false, "No desc."));
          // Null leaves the field unchanged, and a non-null result from a later parser replaces an
          // earlier one.
          if (withdrawType != null) {
            target.mWithdrawType = withdrawType;
          }
        } catch (Exception e) {
          // Errors are swallowed so the remaining parsers still run, and they are printed only in
          // debug mode.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
