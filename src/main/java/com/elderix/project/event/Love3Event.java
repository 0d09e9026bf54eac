/*
 * Has no fields, so an instance conveys only its type.
 */
package com.elderix.project.event;

public class Love3Event {
}
