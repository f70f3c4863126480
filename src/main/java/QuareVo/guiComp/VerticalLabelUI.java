/*
 * Paints a JLabel's icon and text turned a quarter turn, so a label can run up or down a narrow
 * strip. getPreferredSize swaps the width and height that BasicLabelUI computes for the upright
 * label. paint lays the label out in a rectangle whose sides are swapped the same way, then
 * rotates a copy of the Graphics so that layout lands inside the real component. The constructor
 * flag fixes the direction for the life of the instance.
 */
package QuareVo.guiComp;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Label UI that draws the icon and text turned 90 degrees, clockwise or counter-clockwise, and
 * swaps width and height of the preferred size.
 */
public class VerticalLabelUI extends BasicLabelUI {

    private final boolean clockwise;

    public VerticalLabelUI(boolean clockwise) {
        this.clockwise = clockwise;
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        Dimension size = super.getPreferredSize(c);
        // For example, an upright preferred size of 120x16 becomes 16x120.
        return new Dimension(size.height, size.width);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        JLabel label = (JLabel) c;
        String text = label.getText();
        Icon icon = label.isEnabled() ? label.getIcon() : label.getDisabledIcon();
        // With nothing to draw it returns before any layout or Graphics copy is made.
        if (icon == null && text == null) {
            return;
        }
        FontMetrics metrics = label.getFontMetrics(label.getFont());
        Insets insets = c.getInsets();
        // The label is laid out as if it were lying on its side: its height is the text's width.
        Rectangle viewR = new Rectangle(insets.top, insets.left, c.getHeight() - insets.top - insets.bottom,
                c.getWidth() - insets.left - insets.right);
        Rectangle iconR = new Rectangle();
        Rectangle textR = new Rectangle();
        // layoutCL fills iconR and textR in place and returns the text, cut short with an ellipsis
        // when the view is too short for all of it.
        String clippedText = layoutCL(label, metrics, text, icon, viewR, iconR, textR);

        // Painting goes to a copy, so the rotation and translation never reach later painting done
        // with g; the copy is disposed at the end.
        Graphics2D g2d = (Graphics2D) g.create();
        if (clockwise) {
            g2d.rotate(Math.PI / 2);
            // After this, a layout point (x, y) lands at device (W - y, x), where W is the
            // component width, so the start of the text sits at the top.
            g2d.translate(0, -c.getWidth());
        } else {
            g2d.rotate(-Math.PI / 2);
            // Here a layout point (x, y) lands at device (y, H - x), where H is the component
            // height, so the start of the text sits at the bottom.
            g2d.translate(-c.getHeight(), 0);
        }
        if (icon != null) {
            icon.paintIcon(c, g2d, iconR.x, iconR.y);
        }
        if (text != null) {
            // The text painters take the baseline, so the ascent is added to the top of the text
            // rectangle.
            int textY = textR.y + metrics.getAscent();
            if (label.isEnabled()) {
                paintEnabledText(label, g2d, clippedText, textR.x, textY);
            } else {
                paintDisabledText(label, g2d, clippedText, textR.x, textY);
            }
        }
        g2d.dispose();
    }
}
