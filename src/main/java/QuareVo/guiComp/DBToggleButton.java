/*
 * Toggle button that, on each action, drops an attached popup menu down beneath itself and then
 * mirrors the first menu entry's checked state.
 */
package QuareVo.guiComp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;

public class DBToggleButton extends JToggleButton {
    private JPopupMenu popUpMenu;
    public DBToggleButton() {
        super();
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if(popUpMenu!=null){
                    popUpMenu.show(DBToggleButton.this, 0, getHeight());
                    // Replaces the toggle's own flip with the entry's state; the first popup
                    // component must be a DBMenuItemCheckBox.
                    setSelected(((DBMenuItemCheckBox)popUpMenu.getComponent(0)).isSelected());
                }
            }
        });
    }

    public JPopupMenu getPopUpMenu() {
        return popUpMenu;
    }

    public void setPopUpMenu(JPopupMenu popUpMenu) {
        this.popUpMenu = popUpMenu;
    }
}
