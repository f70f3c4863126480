/*
 * Menu item that keeps its own checked flag instead of the button model's, flips it on each mouse
 * press and swaps its icon between a default icon and a bundled selected icon. Every constructor
 * goes through init, and the ones taking a boolean then apply it through setSelected. An optional
 * DBButtonGroup is told whenever the user toggles the item.
 */
package QuareVo.guiComp;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

public class DBMenuItemCheckBox extends JMenuItem{
    private Icon defaultIcon=null;
    private boolean selected;
    private DBButtonGroup dbButtonGroup;
    public DBMenuItemCheckBox(){
        super();
        init();
    }
    public DBMenuItemCheckBox(String text, int mnemonic){
        super(text, mnemonic);
        init();
    }
    public DBMenuItemCheckBox(String text, Icon icon){
        super(text, icon);
        init();
    }
    public DBMenuItemCheckBox(Action a){
        super(a);
        init();
    }
    public DBMenuItemCheckBox(String text){
       super(text);
       init();
    }
    public DBMenuItemCheckBox(Icon icon){
        super(icon);
        init();
    }
    public DBMenuItemCheckBox(boolean selected, String text, int mnemonic){
        super(text, mnemonic);
        init();
        setSelected(selected);
    }
    public DBMenuItemCheckBox(boolean selected, String text, Icon icon){
        super(text, icon);
        init();
        setSelected(selected);
    }
    public DBMenuItemCheckBox(boolean selected, Action a){
        super(a);
        init();
        setSelected(selected);
    }
    public DBMenuItemCheckBox(boolean selected, String text){
       super(text);
       init();
       setSelected(selected);
    }
    public DBMenuItemCheckBox(boolean selected, Icon icon){
        super(icon);
        init();
        setSelected(selected);
    }
    /**
     * Relies on the implicit no-argument super constructor, so the item starts with no text or
     * icon and its default icon is null.
     */
    public DBMenuItemCheckBox(boolean selected){
        init();
        setSelected(selected);
    }
    private void init(){
        // An icon given to the constructor is the item's default icon, shown while unselected.
        defaultIcon=getIcon();
        setSelectedIcon(new ImageIcon(getClass().getResource("/QuareVo/guiComp/icons/selected.png")));
        addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if(!isEnabled())
                        return;
                    // Toggles on press rather than on release or action, and stores the new state
                    // before the group is notified, so the group sees the updated value.
                    selected=!selected;
                    setSelected(selected);
                    if(dbButtonGroup!=null)
                        dbButtonGroup.setSelectedButton(DBMenuItemCheckBox.this);
                }
            });
    }
    /**
     * Does not call super, so the button model's selection is left alone and isSelected reads only
     * this field. Being final, it is always this version that the constructors run. Deselecting
     * restores the default icon but leaves the foreground as it was.
     */
    @Override
    final public void setSelected(boolean b) {
        selected=b;
        if(b){
            setIcon(getSelectedIcon());
            setForeground(Color.BLACK);
        }else{
            setIcon(defaultIcon);
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
    public DBButtonGroup getDbButtonGroup() {
        return dbButtonGroup;
    }

    /**
     * The group must not be null, because it is asked to add this item at once.
     */
    public void setDbButtonGroup(DBButtonGroup dbButtonGroup) {
        this.dbButtonGroup = dbButtonGroup;
        dbButtonGroup.add(this);
    }

    public Icon getDefaultIcon() {
        return defaultIcon;
    }

    /**
     * While the item is selected, the new icon is only stored and appears after the next deselect.
     */
    public void setDefaultIcon(Icon defaultIcon) {
        this.defaultIcon = defaultIcon;
        if(!selected)
            setIcon(defaultIcon);
    }
}
