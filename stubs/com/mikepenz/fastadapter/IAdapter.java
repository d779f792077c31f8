// Stand-in for FastAdapter (com.mikepenz.fastadapter.IAdapter): the adapter handed to click listeners; the app calls nothing on it.
package com.mikepenz.fastadapter;

public interface IAdapter<Item> {
}
