/*
 * Empty class with no fields or methods; its type alone is the signal.
 */
package com.elderix.tutuyue.bean.socket;

public class CallOther {
}
