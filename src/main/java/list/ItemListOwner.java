package list;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Owner of a list's rows: the row clicks go to onItemClick with the row's item and a bundle that
 * says what the click asks for ("view_action").
 */
public abstract class ItemListOwner {
    /**
     * Public and mutable. It stays null until an owner assigns it.
     */
    public Function2<Object, Bundle, Unit> onItemClick;
}
