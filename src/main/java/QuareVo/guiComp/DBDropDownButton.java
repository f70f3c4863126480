/*
 * A JButton that opens a popup menu directly below itself when clicked. The popup is given at
 * construction or through setPopUpMenu. init() reads the right edge of the usable screen area once
 * and adds a click handler that left-aligns the menu with the button, or right-aligns it when it
 * would run past that edge.
 */
package QuareVo.guiComp;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class DBDropDownButton extends JButton {

    /**
     * Null after the constructors without a popup; the click handler uses it directly, so it must
     * be set before the button is pressed.
     */
    private JPopupMenu popUpMenu;

    public DBDropDownButton() {
        init();
    }

    public DBDropDownButton(JPopupMenu popUpMenu) {
        this.popUpMenu = popUpMenu;
        init();
    }

    public DBDropDownButton(JPopupMenu popUpMenu, Icon icon) {
        super(icon);
        this.popUpMenu = popUpMenu;
        init();
    }

    public DBDropDownButton(JPopupMenu popUpMenu, String text) {
        super(text);
        this.popUpMenu = popUpMenu;
        init();
    }

    public DBDropDownButton(JPopupMenu popUpMenu, String text, Icon icon) {
        super(text, icon);
        this.popUpMenu = popUpMenu;
        init();
    }

    public DBDropDownButton(String text, Icon icon) {
        super(text, icon);
        init();
    }

    public DBDropDownButton(String text) {
        super(text);
        init();
    }

    public DBDropDownButton(Icon icon) {
        super(icon);
        init();
    }

    private void init() {
        // Nađi skraj ekrana
        GraphicsEnvironment graphicsEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Maximum window bounds leave out areas such as taskbars; the edge is computed once, when
        // the button is built.
        Rectangle r = graphicsEnv.getMaximumWindowBounds();
        double maxX = r.getMaxX();
        addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Example: button at screen x 1700, menu width 300, edge 1920; 1700 + 300 = 2000
                // is not below 1920, so the menu is shifted left.
                if (getLocationOnScreen().x + popUpMenu.getWidth() < maxX) // proveri dal' se vidi ceo meni na ekranu
                {
                    popUpMenu.show(DBDropDownButton.this, 0, getHeight());
                } else // pomeri ga levo da se vidi
                {
                    // The x offset of button width minus menu width lines up the menu's right edge
                    // with the button's right edge.
                    popUpMenu.show(DBDropDownButton.this, getWidth() - popUpMenu.getWidth(), getHeight());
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
