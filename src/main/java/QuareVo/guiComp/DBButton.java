/*
 * A JButton that paints no background until the pointer is over it. Every constructor ends in
 * init(), which makes the button unfocusable and unfilled and adds a mouse listener that fills the
 * content area on entry and clears it on exit, but only while the button is enabled.
 */
package QuareVo.guiComp;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class DBButton extends JButton {

    public DBButton(String text, Icon icon) {
        super(text, icon);
        init();
    }

    public DBButton(Action a) {
        super(a);
        init();
    }

    public DBButton(String text) {
        super(text);
        init();
    }

    public DBButton(Icon icon) {
        super(icon);
        init();
    }

    /**
     * Only the no-argument constructor sets the default cursor before init().
     */
    public DBButton() {
        initComponents();
        init();
    }

    private void init() {
        setFocusable(false);
        setContentAreaFilled(false);
        setOpaque(false);
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent e) {
                if (isEnabled()) {
                    setContentAreaFilled(true);
                    setOpaque(false);
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                if (isEnabled()) {
                    setContentAreaFilled(false);
                    setOpaque(false);
                }
            }
        });
    }

    private void initComponents() {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Enabling or disabling always clears the fill, so a button disabled while hovered drops its
     * highlight and the listener then leaves it alone.
     */
    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        setOpaque(false);
        setContentAreaFilled(false);
    }
}
