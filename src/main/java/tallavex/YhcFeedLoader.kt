package tallavex

import com.quabelio.qckj.yhc.base.YhcAdBaseLoader

/**
 * No members of its own; everything is inherited from YhcAdBaseLoader.
 */
public class YhcFeedLoader : YhcAdBaseLoader() {

}
