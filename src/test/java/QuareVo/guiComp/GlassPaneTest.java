/*
 * Checks DBGlassPane as a frame's glass pane. Shown with a message, it holds a label whose HTML
 * text and size follow the message lines. Shown with a colour and alpha, it paints over what lies
 * beneath. Built around one component, it passes mouse presses on to other components and keeps
 * them from the covered one.
 */
package QuareVo.guiComp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class GlassPaneTest {

    @After
    public void tearDown() throws Exception {
        Gui.disposeAll();
    }

    @Test
    public void showsTheSpinnerWithTheMessageAndHidesIt() throws Exception {
        JFrame frame = Gui.show(new JPanel(), 50, 50, 400, 300);
        DBGlassPane glass = Gui.edt(() -> new DBGlassPane());
        Gui.run(() -> {
            frame.setGlassPane(glass);
            // The newline in the message becomes an HTML line break.
            glass.showGlassPane("Wait\nA longer line");
        });
        assertTrue(glass.isShowing());
        JLabel label = (JLabel) glass.getComponent(0);
        assertEquals("<html>Wait<br>A longer line</html>", label.getText());
        FontMetrics metrics = label.getFontMetrics(label.getFont());
        // The label is as wide as its widest line and two line heights tall, one per message line.
        assertEquals(new Dimension(SwingUtilities.computeStringWidth(metrics, "A longer line"), 2 * metrics.getHeight()),
                label.getSize());

        // Fully opaque, the pane paints its colour over what lies beneath.
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        Gui.run(() -> {
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 100, 100);
            // Alpha 1.0 is fully opaque, so the pixel at (2, 2) turns from the white fill to pure
            // red.
            glass.showGlassPane(Color.RED, 1.0f);
            // Painting straight into an image makes the pixel check independent of the screen.
            glass.paint(g);
        });
        assertEquals(Color.RED.getRGB(), image.getRGB(2, 2));
        Gui.run(glass::hideGlassPane);
        assertFalse(glass.isShowing());
    }

    @Test
    public void componentModeForwardsOnlyEventsOutsideTheComponent() throws Exception {
        AtomicInteger coveredPresses = new AtomicInteger();
        AtomicInteger otherPresses = new AtomicInteger();
        JPanel content = Gui.edt(() -> new JPanel(null));
        JButton covered = Gui.edt(() -> new JButton("covered"));
        JButton other = Gui.edt(() -> new JButton("other"));
        Gui.run(() -> {
            covered.setBounds(10, 10, 100, 50);
            other.setBounds(200, 10, 100, 50);
            content.add(covered);
            content.add(other);
            covered.addMouseListener(count(coveredPresses));
            other.addMouseListener(count(otherPresses));
        });
        JFrame frame = Gui.show(content, 50, 50, 400, 300);
        DBGlassPane glass = Gui.edt(() -> new DBGlassPane(content, covered, true));
        Gui.run(() -> {
            frame.setGlassPane(glass);
            glass.showGlassPane("Wait");
        });
        // With no menu bar the glass pane and the content share their origin, so (250, 30) falls
        // inside other, which spans 200 to 300 across, and (50, 30) falls inside covered, which
        // spans 10 to 110.
        Gui.mouse(glass, MouseEvent.MOUSE_PRESSED, 250, 30, MouseEvent.BUTTON1);
        Gui.mouse(glass, MouseEvent.MOUSE_PRESSED, 50, 30, MouseEvent.BUTTON1);
        // Exactly one press reaches other and none reaches covered.
        assertEquals(1, otherPresses.get());
        assertEquals(0, coveredPresses.get());
    }

    private static MouseAdapter count(AtomicInteger presses) {
        // Counts presses only; the other mouse events are ignored.
        return new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                presses.incrementAndGet();
            }
        };
    }
}
