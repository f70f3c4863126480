/*
 * Checks DBTrayIcon's popup placement and its balloon message on a real system tray. addIcon
 * builds the icon with a blank 16×16 image and no frame, adds it to the tray and keeps it so
 * tearDown can remove it. release sends a synthetic right-button release straight to the icon's
 * mouse listeners, without going through the tray.
 */
package QuareVo.guiComp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Label;
import java.awt.Point;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class TrayIconTest {

    private DBTrayIcon icon;

    @After
    public void tearDown() throws Exception {
        if (icon != null) {
            SystemTray.getSystemTray().remove(icon);
        }
        Gui.disposeAll();
    }

    private void addIcon(JPopupMenu menu) throws Exception {
        // With no tray host running, the test fails with this message rather than being skipped.
        assertTrue("a system tray host is needed (trayer)", SystemTray.isSupported());
        icon = Gui.edt(() -> new DBTrayIcon(menu, new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)),
                "tip", (JFrame) null));
        SystemTray.getSystemTray().add(icon);
    }

    private void release(int x, int y) throws Exception {
        Gui.run(() -> {
            for (MouseListener l : icon.getMouseListeners()) {
                // x and y serve as both the event position and the screen position, and the event
                // is flagged as a popup trigger.
                l.mouseReleased(new MouseEvent(new JLabel(), MouseEvent.MOUSE_RELEASED, 0, 0, x, y, x, y, 1, true,
                        MouseEvent.BUTTON3));
            }
        });
    }

    @Test
    public void rightReleaseShowsTheMenuBesideThePointer() throws Exception {
        JPopupMenu menu = Gui.edt(() -> {
            JPopupMenu m = new JPopupMenu();
            m.add("One");
            m.add("Two");
            return m;
        });
        addIcon(menu);
        int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;

        release(100, 100);
        // The window holding the menu's invoker is read to find where the menu was placed.
        Window anchor = SwingUtilities.getWindowAncestor(menu.getInvoker());
        assertTrue(menu.isShowing());
        // Near the top of the screen the anchor sits 2 px below the pointer, and hiding the menu
        // hides that window too.
        assertEquals(new Point(100, 102), anchor.getLocation());
        Gui.run(() -> menu.setVisible(false));
        assertFalse(anchor.isVisible());

        release(100, screenHeight - 100);
        assertTrue(menu.isShowing());
        // Near the bottom the menu is expected above the pointer. For example, on a 1080 px screen
        // with a 40 px menu the anchor's top is 1080 − 100 − 40 = 940.
        assertEquals(new Point(100, screenHeight - 100 - menu.getPreferredSize().height), anchor.getLocation());
    }

    @Test
    public void htmlMessageIsShownAsPlainLines() throws Exception {
        addIcon(null);
        // The message is dropped until the tray has taken the icon, so it is sent until one shows.
        assertTrue(Gui.waitFor(() -> {
            // The texts are gathered before the message is sent again, so the check looks at a
            // balloon from an earlier attempt.
            List<String> texts = new ArrayList<String>();
            for (Window w : Window.getWindows()) {
                if (w.isShowing()) {
                    for (Label label : Gui.all(w, Label.class)) {
                        texts.add(label.getText());
                    }
                }
            }
            icon.displayMessage("Caption", "<html>First<br>Second", TrayIcon.MessageType.INFO);
            // The HTML is expected as plain lines: the tag is dropped and <br> becomes a line
            // break.
            return texts.contains("First\nSecond");
        }));
    }
}
