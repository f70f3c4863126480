/*
 * Shows a Swing JPopupMenu from a system tray icon by opening an undecorated, always-on-top
 * JDialog at the click point and showing the menu inside it. A right-button release calls
 * showJPopupMenu, which places the dialog and shows the menu. A shared listener hides the dialog
 * again when the menu closes or is cancelled. The dialog is static, and each instance's init
 * replaces it, so every instance and the listener use the most recently created one.
 */
package QuareVo.guiComp;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class DBTrayIcon extends TrayIcon {

    private JPopupMenu popUpMenu;
    private static JDialog dialog;
    private static final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    /**
     * One listener instance is attached to every menu. It hides whatever dialog is current when a
     * menu becomes invisible or is cancelled.
     */
    private static PopupMenuListener popupListener = new PopupMenuListener() {

        @Override
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        }

        @Override
        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            dialog.setVisible(false);
        }

        @Override
        public void popupMenuCanceled(PopupMenuEvent e) {
            dialog.setVisible(false);
        }
    };

    public DBTrayIcon(Image image, JFrame frame) {
        super(image);
        init(frame);
    }

    public DBTrayIcon(ImageIcon icon, JFrame frame) {
        super(icon.getImage());
        init(frame);
    }

    public DBTrayIcon(JPopupMenu popUpMenu, ImageIcon icon, String tooltip, JFrame frame) {
        super(icon.getImage(), tooltip);
        this.popUpMenu = popUpMenu;
        // A null menu is allowed here. Clicks then do nothing, because showJPopupMenu checks for
        // null.
        if (popUpMenu != null) {
            popUpMenu.addPopupMenuListener(popupListener);
        }
        init(frame);
    }

    public DBTrayIcon(JPopupMenu popUpMenu, ImageIcon icon, JFrame frame) {
        super(icon.getImage());
        this.popUpMenu = popUpMenu;
        if (popUpMenu != null) {
            popUpMenu.addPopupMenuListener(popupListener);
        }
        init(frame);
    }

    public DBTrayIcon(ImageIcon icon, String tooltip, JFrame frame) {
        super(icon.getImage(), tooltip);
        init(frame);
    }

    private void init(JFrame frame) {
        dialog = new JDialog(frame);
        dialog.setUndecorated(true);
        dialog.setAlwaysOnTop(true);
        setImageAutoSize(true);
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                showJPopupMenu(e);
            }
        });

    }

    /**
     * Only a button-3 release with a menu set opens the popup.
     */
    protected void showJPopupMenu(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON3 && popUpMenu != null) {
            Dimension size = popUpMenu.getPreferredSize();
            // In the upper half of the screen, the menu opens 2 pixels below the pointer;
            // otherwise its top is placed one preferred height above it. For example, with a
            // 1080-pixel screen, y=300 is under 540, so the menu is placed at y+2. The event's
            // getX/getY, not its screen coordinates, become the dialog location.
            if (e.getYOnScreen() < screenSize.height / 2) {
                showJPopupMenu(e.getX(), e.getY() + 2);
            } else {
                showJPopupMenu(e.getX(), e.getY() - size.height);
            }
        }
    }

    /**
     * The dialog must be visible before the menu is shown in its content pane. toFront then raises
     * it above other windows.
     */
    protected void showJPopupMenu(int x, int y) {
        dialog.setLocation(x, y);
        dialog.setVisible(true);
        popUpMenu.show(dialog.getContentPane(), 0, 0);
        dialog.toFront();
    }

    public JPopupMenu getJPopupMenu() {
        return popUpMenu;
    }

    /**
     * The listener is taken off the old menu so that menu no longer hides the dialog. The new menu
     * must not be null, since a listener is added to it directly.
     */
    public void setJPopupMenu(JPopupMenu menu) {
        if (popUpMenu != null) {
            popUpMenu.removePopupMenuListener(popupListener);
        }
        popUpMenu = menu;
        menu.addPopupMenuListener(popupListener);
    }

    /**
     * Supports messages formatted with html. html breaks are
     * supported with &lt;br&gt; tag
     *
     * @param caption
     * @param text
     * @param messageType
     */
    @Override
    public void displayMessage(String caption, String text, TrayIcon.MessageType messageType) {
        // Only text starting with "<html>" is rewritten. Each <br> becomes a newline and the
        // <html> tag is removed, so "<html>a<br>b" is shown as "a" and "b" on two lines. Other
        // markup passes through unchanged.
        if (text.startsWith("<html>")) {
            text = text.replace("<br>", "\n").replace("<html>", "");
        }
        super.displayMessage(caption, text, messageType);
    }

    public void setIcon(ImageIcon icon) {
        super.setImage(icon.getImage());
    }

}
