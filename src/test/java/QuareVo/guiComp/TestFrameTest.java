/*
 * Checks TestFrame's location bar through user gestures, and checks its static share lookup. The
 * frame is built and shown on the event thread via Gui.edt, and each later click, menu choice or
 * text entry runs there through Gui.run before the bar's file is read back. TemporaryFolder
 * supplies real sibling folders for the menu and typed-path steps.
 */
package QuareVo.guiComp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TestFrameTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        Gui.disposeAll();
    }

    @Test
    public void barMovesWhereTheUserGoes() throws Exception {
        TestFrame frame = Gui.edt(() -> {
            TestFrame f = new TestFrame();
            f.setSize(1000, 300);
            f.setVisible(true);
            return f;
        });
        DBLocationBar bar = Gui.all(frame.getContentPane(), DBLocationBar.class).get(0);
        // A new frame's bar starts at the user's home directory.
        assertEquals(new File(System.getProperty("user.home")), bar.getFile());

        Gui.run(() -> Gui.button(bar, "/").doClick());
        assertEquals(new File("/"), bar.getFile());

        File typed = tmp.newFolder("typed");
        File other = tmp.newFolder("other");
        Gui.run(() -> bar.setFile(typed));
        Gui.run(() -> {
            // With the bar on typed, the menu from LocationBarTest.lastArrowMenu is expected to
            // offer the sibling other, and clicking that item moves the bar there.
            for (JMenuItem item : Gui.all(LocationBarTest.lastArrowMenu(bar), JMenuItem.class)) {
                if (item.getText().equals("other")) {
                    item.doClick();
                }
            }
        });
        assertEquals(other, bar.getFile());

        Container pathPanel = Gui.edt(() -> Gui.button(bar, "/").getParent());
        // A left click 5 px inside the right edge of the path panel is expected to swap in a text
        // field holding the current path. waitFor allows for the swap to show before the field is
        // read.
        Gui.mouse(pathPanel, MouseEvent.MOUSE_CLICKED, pathPanel.getWidth() - 5, 5, MouseEvent.BUTTON1);
        JTextField text = Gui.all(bar, JTextField.class).get(0);
        assertTrue(Gui.waitFor(text::isShowing));
        assertEquals(other.getPath(), text.getText());
        Gui.run(() -> {
            text.setText(typed.getPath());
            text.postActionEvent();
        });
        assertEquals(typed, bar.getFile());

        // The button whose tooltip is "Рачунар" leaves every folder: the file becomes null, the
        // label shows that name and no path names remain.
        Gui.run(() -> {
            for (AbstractButton b : Gui.all(bar, AbstractButton.class)) {
                if ("Рачунар".equals(b.getToolTipText())) {
                    b.doClick();
                }
            }
        });
        assertNull(bar.getFile());
        assertEquals("Рачунар", Gui.all(bar, JLabel.class).get(0).getText());
        assertTrue(LocationBarTest.names(bar).isEmpty());
    }

    @Test
    public void sharedFoldersComeFromNetView() throws Exception {
        File shares = new File(System.getenv("NET_SHARES"));
        new File(shares, "host1/Public").mkdirs();
        new File(shares, "host1/Docs").mkdirs();
        // Folders created under the directory named by the NET_SHARES environment variable are the
        // shares. For \\host1 the lookup gives an empty first entry and then the share names in
        // sorted order; an unknown host gives only the empty entry.
        assertArrayEquals(new String[] {"", "Docs", "Public"}, TestFrame.listSharedFolders("\\\\host1"));
        assertArrayEquals(new String[] {""}, TestFrame.listSharedFolders("\\\\nohost"));
    }
}
