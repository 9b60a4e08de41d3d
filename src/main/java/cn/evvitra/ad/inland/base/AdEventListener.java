package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;

/**
 * Events of a self-render ad's view.
 */
public interface AdEventListener {
    void onClose();

    void onClick(EvvitraADClickType clickType);
}
