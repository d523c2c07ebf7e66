/*
 * Integer ids that DataBinderMapperImpl turns back into their names through InnerBrLookup.
 */
package com.quavivel.scheduler;

public class BR {
    public static final int _all = 0;
    public static final int routine = 1;
    public static final int task = 2;
}
