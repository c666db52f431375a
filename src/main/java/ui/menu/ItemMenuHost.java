package ui.menu;

import list.ItemListOwner;

/**
 * A downloads row's holder, which ItemMenuClickListener reports the row's clicks to.
 */
public class ItemMenuHost extends ItemListOwner {
}
