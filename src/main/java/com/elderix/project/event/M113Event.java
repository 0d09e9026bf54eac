/*
 * Declares an empty class with no members, so an instance holds no state at all.
 */
package com.elderix.project.event;

public class M113Event {
}
