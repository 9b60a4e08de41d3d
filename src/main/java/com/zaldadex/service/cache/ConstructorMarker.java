/*
 * Empty final type used as a parameter type to select a constructor overload.
 */
package com.zaldadex.service.cache;

public final class ConstructorMarker {
}
