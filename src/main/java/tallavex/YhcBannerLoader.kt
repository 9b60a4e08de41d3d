package tallavex

import com.quabelio.qckj.yhc.base.YhcAdBaseLoader

/**
 * Adds nothing beyond YhcAdBaseLoader.
 */
public class YhcBannerLoader : YhcAdBaseLoader() {

}
