package QuareVo.guiComp;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of DBMenuItemCheckBox items of which one at a time is selected, as in a radio group.
 */
public class DBButtonGroup {

    private final List<DBMenuItemCheckBox> items = new ArrayList<DBMenuItemCheckBox>();

    public void add(DBMenuItemCheckBox item) {
        items.add(item);
    }

    /**
     * Selects the given item and unselects every other item of the group.
     */
    public void setSelectedButton(DBMenuItemCheckBox item) {
        for (DBMenuItemCheckBox other : items) {
            other.setSelected(other == item);
        }
    }
}
