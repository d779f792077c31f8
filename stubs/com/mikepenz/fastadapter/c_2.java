// Stand-in for FastAdapter (com.mikepenz.fastadapter.c_2, the shortened IAdapter).
package com.mikepenz.fastadapter;

public interface c_2<Item> extends IAdapter<Item> {
}
