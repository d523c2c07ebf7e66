/*
 * Empty public class; it declares no fields, methods or behavior.
 */
package com.quavivel.scheduler;

public class DataBindingTriggerClass {
}
