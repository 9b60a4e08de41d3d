// Stand-in for the Tanx ad SDK (com.alimm.tanx.core.image.ILoader): the image loader the app hands the SDK.
package com.alimm.tanx.core.image;

public interface ILoader {
}
