package com.veldenia.zposapi.listview;

import java.util.Objects;

/**
 * One row of ListViewSimpleAdapter: an icon resource (-1 for none) and a text. Rows with the same
 * icon and text are equal.
 */
public class ListViewSimpleItemInfo {
    private final int iconId;
    private final String itemText;

    public ListViewSimpleItemInfo(int iconId, String itemText) {
        this.iconId = iconId;
        this.itemText = itemText;
    }

    public int getIconId() {
        return iconId;
    }

    public String getItemText() {
        return itemText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ListViewSimpleItemInfo)) return false;
        ListViewSimpleItemInfo other = (ListViewSimpleItemInfo) o;
        return iconId == other.iconId && Objects.equals(itemText, other.itemText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(iconId, itemText);
    }
}
