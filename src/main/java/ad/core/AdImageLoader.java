/*
 * Empty class implementing the tanx ILoader interface, adding no members.
 */
package ad.core;

import com.alimm.tanx.core.image.ILoader;

public class AdImageLoader implements ILoader
{

}
