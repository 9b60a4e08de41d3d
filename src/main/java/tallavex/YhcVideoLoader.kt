package tallavex

import com.quabelio.qckj.yhc.base.YhcAdBaseLoader

/**
 * Empty subclass; behaviour comes only from YhcAdBaseLoader.
 */
public class YhcVideoLoader : YhcAdBaseLoader() {

}
