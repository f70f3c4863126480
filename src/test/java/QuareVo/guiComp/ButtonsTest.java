/*
 * Checks the package's buttons by driving them through Gui on the event thread: the hover fill of
 * DBButton, the icons DBCheckBox installs, where DBDropDownButton opens its popup, how
 * DBMenuItemCheckBox toggles and keeps a group exclusive, and how DBToggleButton shows its menu.
 * Mouse events are dispatched straight to the components, so no real pointer is moved, but the
 * frames still need a display. Windows left open by a test are disposed after it, so each test
 * starts from an empty screen.
 */
package QuareVo.guiComp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import org.junit.After;
import org.junit.Test;

public class ButtonsTest {

    @After
    public void tearDown() throws Exception {
        // Also clears any open menu path, so a popup left open by one test cannot carry over into
        // the next.
        Gui.disposeAll();
    }

    @Test
    public void buttonIsFilledOnlyWhileHoveredAndEnabled() throws Exception {
        // Components are built on the event thread through Gui.edt, as Swing requires.
        DBButton button = Gui.edt(() -> new DBButton("b"));
        assertFalse(button.isContentAreaFilled());
        Gui.mouse(button, MouseEvent.MOUSE_ENTERED, 1, 1, 0);
        assertTrue(button.isContentAreaFilled());
        Gui.mouse(button, MouseEvent.MOUSE_EXITED, 1, 1, 0);
        assertFalse(button.isContentAreaFilled());

        Gui.mouse(button, MouseEvent.MOUSE_ENTERED, 1, 1, 0);
        // Disabling while hovered must clear the fill at once, and a later enter on the disabled
        // button must not set it again.
        Gui.run(() -> button.setEnabled(false));
        assertFalse(button.isContentAreaFilled());
        Gui.mouse(button, MouseEvent.MOUSE_ENTERED, 1, 1, 0);
        assertFalse(button.isContentAreaFilled());
    }

    @Test
    public void checkBoxInstallsThePackageIconsUnlessGivenIcons() throws Exception {
        DBCheckBox[] boxes = Gui.edt(() -> new DBCheckBox[] {new DBCheckBox(), new DBCheckBox("x"), new DBCheckBox("x", true),
            new DBCheckBox(new AbstractAction("a") {
                public void actionPerformed(ActionEvent e) {
                }
            })});
        for (DBCheckBox box : boxes) {
            // Only the end of each icon description is compared, leaving out whatever comes before
            // the icons path.
            assertTrue(((ImageIcon) box.getIcon()).getDescription().endsWith("/icons/selNot.png"));
            assertTrue(((ImageIcon) box.getSelectedIcon()).getDescription().endsWith("/icons/sel.png"));
            assertTrue(((ImageIcon) box.getDisabledIcon()).getDescription().endsWith("/icons/selNot.png"));
            assertTrue(((ImageIcon) box.getDisabledSelectedIcon()).getDescription().endsWith("/icons/selD.png"));
        }
        Icon icon = new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB));
        Icon selected = new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB));
        // Given icons replace the package ones and are kept as the very same objects.
        DBCheckBox own = Gui.edt(() -> new DBCheckBox(icon, selected));
        assertSame(icon, own.getIcon());
        assertSame(selected, own.getSelectedIcon());
    }

    @Test
    public void dropDownMenuOpensUnderTheButtonOrEndsAtItsRightEdge() throws Exception {
        JPopupMenu menu = Gui.edt(() -> {
            JPopupMenu m = new JPopupMenu();
            m.add("A rather long menu entry");
            return m;
        });
        DBDropDownButton button = Gui.edt(() -> new DBDropDownButton(menu, "v"));
        JPanel panel = Gui.edt(() -> new JPanel(new FlowLayout(FlowLayout.LEFT)));
        Gui.run(() -> panel.add(button));
        // The left-aligned flow layout puts the button near the frame's left side, with room below
        // it for the popup.
        JFrame frame = Gui.show(panel, 100, 100, 300, 100);

        Gui.run(button::doClick);
        Point under = Gui.edt(() -> {
            Point p = button.getLocationOnScreen();
            p.translate(0, button.getHeight());
            return p;
        });
        // In the first case the popup's top-left corner is exactly the button's bottom-left
        // corner.
        assertEquals(under, Gui.edt(menu::getLocationOnScreen));
        Gui.run(() -> menu.setVisible(false));

        int screenRight = Gui.edt(() -> java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().width);
        // Starting the frame 120 pixels from the right of the usable screen leaves too little room
        // for the long entry, and the test then expects the popup's right edge to line up with the
        // button's.
        Gui.run(() -> frame.setLocation(screenRight - 120, 100));
        // The window system moves the frame later, so the test polls until the button's screen
        // position has changed.
        assertTrue(Gui.waitFor(() -> button.getLocationOnScreen().x > screenRight - 120));
        Gui.run(button::doClick);
        assertEquals(Gui.edt(() -> button.getLocationOnScreen().x + button.getWidth()),
                Gui.edt(() -> menu.getLocationOnScreen().x + menu.getWidth()));
    }

    @Test
    public void menuItemTogglesOnPressAndGroupKeepsOneSelected() throws Exception {
        DBMenuItemCheckBox item = Gui.edt(() -> new DBMenuItemCheckBox("c"));
        // A press, not a click, is what toggles the item.
        press(item);
        assertTrue(item.isSelected());
        // Selected, the item shows its selected icon as its plain icon; deselected with no given
        // icon it shows none.
        assertSame(item.getSelectedIcon(), item.getIcon());
        press(item);
        assertFalse(item.isSelected());
        assertNull(item.getIcon());
        Gui.run(() -> item.setEnabled(false));
        // A disabled item ignores the press.
        press(item);
        assertFalse(item.isSelected());

        // A given icon shows while unselected, and again after a select and deselect.
        Icon icon = new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB));
        DBMenuItemCheckBox withIcon = Gui.edt(() -> new DBMenuItemCheckBox(false, "i", icon));
        assertSame(icon, withIcon.getIcon());
        press(withIcon);
        press(withIcon);
        assertSame(icon, withIcon.getIcon());

        DBButtonGroup group = new DBButtonGroup();
        DBMenuItemCheckBox a = Gui.edt(() -> new DBMenuItemCheckBox("a"));
        DBMenuItemCheckBox b = Gui.edt(() -> new DBMenuItemCheckBox("b"));
        a.setDbButtonGroup(group);
        b.setDbButtonGroup(group);
        press(a);
        assertTrue(a.isSelected() && !b.isSelected());
        press(b);
        assertTrue(b.isSelected() && !a.isSelected());
        // Pressing the selected member of a group keeps it selected, as in a radio group, rather
        // than turning it off.
        press(b);
        assertTrue(b.isSelected() && !a.isSelected());
    }

    @Test
    public void toggleButtonShowsItsMenuAndMirrorsTheFirstItem() throws Exception {
        DBMenuItemCheckBox first = Gui.edt(() -> new DBMenuItemCheckBox("first"));
        JPopupMenu menu = Gui.edt(() -> new JPopupMenu());
        Gui.run(() -> menu.add(first));
        DBToggleButton toggle = Gui.edt(() -> new DBToggleButton());
        Gui.run(() -> {
            toggle.setText("t");
            toggle.setPopUpMenu(menu);
        });
        JPanel panel = Gui.edt(() -> new JPanel());
        Gui.run(() -> panel.add(toggle));
        Gui.show(panel, 100, 100, 300, 200);

        // A click opens the menu and leaves the toggle unselected.
        Gui.run(toggle::doClick);
        assertTrue(menu.isVisible());
        assertFalse(toggle.isSelected());
        // With the menu hidden and its first item selected, a click leaves the toggle selected, so
        // its state follows that first item rather than flipping.
        Gui.run(() -> {
            menu.setVisible(false);
            first.setSelected(true);
            toggle.setSelected(true);
            toggle.doClick();
        });
        assertTrue(toggle.isSelected());
    }

    private static void press(DBMenuItemCheckBox item) throws Exception {
        // The point (2, 2) lies inside the item, and BUTTON1 is passed as the event's button.
        Gui.mouse(item, MouseEvent.MOUSE_PRESSED, 2, 2, MouseEvent.BUTTON1);
    }
}
