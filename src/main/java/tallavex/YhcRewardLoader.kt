/*
 * Declares a loader that inherits YhcAdBaseLoader and adds no members of its own.
 */
package tallavex

import com.quabelio.qckj.yhc.base.YhcAdBaseLoader

public class YhcRewardLoader : YhcAdBaseLoader() {

}
