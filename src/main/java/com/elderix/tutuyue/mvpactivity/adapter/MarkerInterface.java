/*
 * Declares an empty interface with no methods, which any class may implement.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

public interface MarkerInterface {
}
