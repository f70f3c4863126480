/*
 * Checks three labels by painting them into images off screen and reading their pixels: ImageLabel
 * draws its image and can take the image's size, LinkLabel underlines its text on hover and builds
 * its link, and VerticalLabel is tall and turns either way. LinkLabel's link field is private, so
 * it is read through reflection.
 */
package QuareVo.guiComp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.net.URI;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.junit.Test;

public class LabelsTest {

    /**
     * Opaque red as an ARGB int; pixels are compared with it exactly.
     */
    private static final int RED = Color.RED.getRGB();

    private static BufferedImage red(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return image;
    }

    private static BufferedImage paint(JComponent c) throws Exception {
        return Gui.edt(() -> {
            // The image takes the component's current size, so the component must be sized first.
            BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            c.paint(g);
            g.dispose();
            return image;
        });
    }

    @Test
    public void imageLabelPaintsItsImageAndCanTakeItsSize() throws Exception {
        ImageLabel label = Gui.edt(() -> new ImageLabel(red(20, 10)));
        Gui.run(() -> {
            label.setText("text");
            label.setSize(40, 30);
        });
        BufferedImage shown = paint(label);
        // The 20x10 image covers (5, 5) but not (30, 20), which stays fully transparent.
        assertEquals(RED, shown.getRGB(5, 5));
        assertEquals(0, shown.getRGB(30, 20));
        // The label is painted again before the check, and both its size and preferred size must
        // then equal the image's 20x10.
        Gui.run(() -> label.setSizeAsImage(true));
        paint(label);
        assertEquals(new Dimension(20, 10), label.getSize());
        assertEquals(new Dimension(20, 10), label.getPreferredSize());
    }

    @Test
    public void linkLabelUnderlinesOnHoverAndKeepsItsLink() throws Exception {
        LinkLabel label = Gui.edt(() -> new LinkLabel());
        for (String text : new String[] {"Home", "<html>A<br>B</html>"}) {
            Gui.run(() -> label.setText(text));
            Gui.mouse(label, MouseEvent.MOUSE_ENTERED, 1, 1, 0);
            // Hover wraps the text in u tags; HTML text has only its inner part wrapped, keeping
            // one html element.
            assertEquals(text.startsWith("<html>") ? "<html><u>A<br>B</u></html>" : "<html><u>Home</u></html>", label.getText());
            assertEquals(Cursor.HAND_CURSOR, label.getCursor().getType());
            Gui.mouse(label, MouseEvent.MOUSE_EXITED, 1, 1, 0);
            assertEquals(text, label.getText());
        }

        Field link = LinkLabel.class.getDeclaredField("link");
        link.setAccessible(true);
        label.setLinkIsSite(true);
        // No link has been set yet, so the field is still null.
        assertNull(link.get(label));
        label.setLink("office@example.org");
        // In site mode the text is taken into the URI as given.
        assertEquals(URI.create("office@example.org"), link.get(label));
        label.setLinkIsSite(false);
        // Turning site mode off makes the stored text a mailto URI at once, without setting the
        // link again.
        assertEquals(URI.create("mailto:office@example.org"), link.get(label));
        label.setLink("an office@example.org");
        // The space is encoded as %20 in the URI.
        assertEquals(URI.create("mailto:an%20office@example.org"), link.get(label));
    }

    @Test
    public void verticalLabelIsTallAndTurnsEitherWay() throws Exception {
        VerticalLabel label = Gui.edt(() -> new VerticalLabel("A fairly long label"));
        Dimension size = Gui.edt(label::getPreferredSize);
        // The one-line text is long, so the turned label is more than three times as tall as it is
        // wide.
        assertTrue(size.height > 3 * size.width);

        // The icon leads the text, so it is at the bottom counter-clockwise and at the top clockwise.
        Gui.run(() -> {
            label.setIcon(new ImageIcon(red(8, 8)));
            label.setSize(label.getPreferredSize());
        });
        // Counter-clockwise, the topmost red pixel of the icon lies in the lower half.
        assertTrue(redRow(paint(label)) > label.getHeight() / 2);
        Gui.run(() -> label.setClockwise(true));
        int row = redRow(paint(label));
        assertTrue(row >= 0 && row < label.getHeight() / 2);
    }

    private static int redRow(BufferedImage image) {
        // Rows are scanned top down, so the first red pixel found is the topmost; -1 means none.
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (image.getRGB(x, y) == RED) {
                    return y;
                }
            }
        }
        return -1;
    }
}
