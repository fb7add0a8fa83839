/*
 * Marker annotation with no members; default CLASS retention, so reflection cannot see it.
 */
package com.base.annotation;

public @interface Author {
}
