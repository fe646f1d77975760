/* Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (stubs/brvah): an item that names its row type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
