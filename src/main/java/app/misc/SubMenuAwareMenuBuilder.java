/*
 * A menu builder whose addSubMenu gives each new item an AttachedSubMenu and sets it as that
 * item's submenu, so item and submenu refer to each other.
 */
package app.misc;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * A {@link MenuBuilder} that is compatible with SubMenus.
 */
public class SubMenuAwareMenuBuilder extends MenuBuilder {

    public SubMenuAwareMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int itemId, int order, CharSequence title) {
        // addInternal creates and registers the item with the given group, id, order and title
        // before the submenu is attached.
        final MenuItemImpl item = (MenuItemImpl) addInternal(group, itemId, order, title);
        final AttachedSubMenu subMenu = new AttachedSubMenu(getContext(), this, item);
        item.setSubMenu(subMenu);

        return subMenu;
    }
}
