/*
 * Declares no methods or constants; it serves only as a type.
 */
package com.tencent.mtt.log.hook.view;

public interface Marker {
}
