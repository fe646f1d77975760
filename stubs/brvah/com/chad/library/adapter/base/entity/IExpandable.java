/* Stand-in for BaseRecyclerViewAdapterHelper's IExpandable (stubs/brvah): an item with sub items that can be shown or hidden. */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
