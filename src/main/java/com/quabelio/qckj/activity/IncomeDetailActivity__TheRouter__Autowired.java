/*
 * Fills IncomeDetailActivity's tabPos and winType from the routed arguments tab_pos and win_type,
 * asking each parser registered with TheRouter for both.
 */
package com.quabelio.qckj.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class IncomeDetailActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.3.0-rc4";

  public static final String TAG = "Created by sample_dev, and APT Version is 1.3.0-rc4.";

  public static void autowiredInject(Object object) {
    if (object instanceof IncomeDetailActivity) {
      IncomeDetailActivity target = (IncomeDetailActivity) object;
      // Each field is parsed in its own try block, so a failure on tab_pos does not skip win_type
      // for the same parser.
      for (AutowiredParser lifecycle : TheRouter.getParserList()) {
        try {
          // The item declares the type "int", but the parser's result is cast to Integer so that a
          // missing value can arrive as null.
          java.lang.Integer tabPos = (java.lang.Integer) lifecycle.parse("int", target, new AutowiredItem("int", "tab_pos", 0, "", "com.quabelio.qckj.activity.IncomeDetailActivity", "tabPos", false, "No desc."));
          // Null keeps the current tabPos; a non-null result from a later parser overwrites an
          // earlier one.
          if (tabPos != null) {
            target.tabPos = tabPos;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String winType = (java.lang.String) lifecycle.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "win_type", 0, "", "com.quabelio.qckj.activity.IncomeDetailActivity", "winType", false, "No desc."));
          // The same rule holds here: null keeps winType, and the last non-null result wins.
          if (winType != null) {
            target.winType = winType;
          }
        } catch (Exception e) {
          // Failures are printed only in debug mode and never stop the loop.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
