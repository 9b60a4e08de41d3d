// Stand-in for the iFly ad SDK (com.shu.priory.listener.IFLYVideoListener): a rewarded video's events (the library takes none).
package com.shu.priory.listener;

public interface IFLYVideoListener {
}
