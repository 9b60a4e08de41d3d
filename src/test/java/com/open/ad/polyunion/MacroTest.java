package com.open.ad.polyunion;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.core.AdEventData;
import ad.core.AdMacroUtil;

/** Tracking URLs: known macros are filled from the click, unknown or zero ones stay as they are. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MacroTest {

    @Test
    public void replacesClickMacros() {
        AdEventData data = AdMacroUtil.buildMacroData("req9", "imp7", 10, 20, 30, 40, 640, 100, 0, 2);
        String url = AdMacroUtil.replaceMacros(
                "http://t/c?r=__REQUEST_ID__&i=__IMP_ID__&dx=__DOWN_X__&uy=__UP_Y__&w=__WIDTH__&t=__TYPE__&v=__VIDEO_TIME__&s=__SLD__", data);
        assertEquals("http://t/c?r=req9&i=imp7&dx=10&uy=40&w=640&t=2&v=__VIDEO_TIME__&s=1", url);
    }
}
