/*
 * Shared priority levels for jobs; a higher value is run first.
 */
package com.elderix.tutuyue.utils.job;

public class JobConfig {
    public static int PRIORITY_MIN=0;
    public static int PRIORITY_DEFAULT=500;
    public static int PRIORITY_MAX=1000;
}
