/*
 * Marker interface that adds nothing to AdViewListener; implementers receive its ad view events
 * unchanged.
 */
package com.open.ad.polyunion;

import com.open.ad.polyunion.listener.AdViewListener;

public interface AdCallback extends AdViewListener {
}
