/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.elderix.tutuyue.bean;

public class ReceivceTotalData {
}
