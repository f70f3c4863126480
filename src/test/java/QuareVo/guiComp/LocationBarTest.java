/*
 * Checks DBLocationBar, which shows a file's path as JButtons together with DBDropDownButton
 * arrows and a text field for typing a path. Each test puts the bar alone in a frame, sets a file,
 * then reads the names on the buttons, opens the last arrow's menu, or types a path and fires the
 * field. Between them they cover subfolder menus, names cut to "..." when the bar is narrow, a
 * folder that does not exist, and the root alone.
 */
package QuareVo.guiComp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LocationBarTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        Gui.disposeAll();
    }

    /** The texts of the path buttons on show, in order. */
    static List<String> names(DBLocationBar bar) {
        List<String> names = new ArrayList<String>();
        for (JButton b : Gui.all(bar, JButton.class)) {
            // Buttons with empty text are skipped, so only path names are listed.
            if (b.isShowing() && !b.getText().isEmpty()) {
                names.add(b.getText());
            }
        }
        return names;
    }

    /** The menu of the last arrow on show, opened. */
    static JPopupMenu lastArrowMenu(DBLocationBar bar) {
        DBDropDownButton last = null;
        // Keeps the last arrow on show in component order.
        for (DBDropDownButton arrow : Gui.all(bar, DBDropDownButton.class)) {
            if (arrow.isShowing()) {
                last = arrow;
            }
        }
        // Clicking opens the arrow's menu; callers run this on the event thread.
        last.doClick();
        return last.getPopUpMenu();
    }

    @Test
    public void barKeepsItsFileListsSubfoldersAndTakesATypedPath() throws Exception {
        File beta = tmp.newFolder("alpha", "beta");
        tmp.newFolder("alpha", "gamma");
        tmp.newFile("alpha/file.txt");
        DBLocationBar bar = Gui.edt(() -> new DBLocationBar());
        Gui.show(bar, 0, 0, 1200, 60);
        List<File> accepted = new ArrayList<File>();
        Gui.run(() -> {
            bar.setLocationEditAcceptedAction(new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    accepted.add(bar.getSelectedFile());
                }
            });
            bar.setFile(beta);
        });
        assertEquals(beta, bar.getFile());

        List<String> entries = new ArrayList<String>();
        for (JMenuItem item : Gui.all(Gui.edt(() -> lastArrowMenu(bar)), JMenuItem.class)) {
            entries.add(item.getText());
        }
        // For beta the menu lists beta and gamma, the folders inside alpha, but not file.txt;
        // compared as sets, so order is not checked.
        assertEquals(new HashSet<String>(Arrays.asList("beta", "gamma")), new HashSet<String>(entries));

        Gui.run(() -> {
            JTextField text = Gui.all(bar, JTextField.class).get(0);
            text.setText(tmp.getRoot().getPath());
            // postActionEvent fires the field's action as Enter would, so the accepted action
            // reads the typed path through getSelectedFile.
            text.postActionEvent();
        });
        // Exactly one accepted call, for the temporary root.
        assertEquals(Arrays.asList(tmp.getRoot()), accepted);
    }

    @Test
    public void widenedBarShowsTheWholeNames() throws Exception {
        File gamma = tmp.newFolder("bar", "alpha", "beta", "gamma");
        DBLocationBar bar = Gui.edt(() -> new DBLocationBar());
        JFrame frame = Gui.show(bar, 0, 0, 330, 60);
        Gui.run(() -> bar.setFile(gamma));
        // At 330 pixels the deep path does not fit, so at least one name is cut to "...".
        assertTrue(Gui.edt(() -> names(bar)).toString().contains("..."));
        Gui.run(() -> frame.setSize(1200, 60));
        // The path is split on "/", and the empty part before the leading slash is replaced by the
        // root "/", so "/t/bar/alpha/beta/gamma" gives ["/", "t", "bar", "alpha", "beta",
        // "gamma"].
        List<String> whole = new ArrayList<String>(Arrays.asList(gamma.getPath().split("/")));
        whole.set(0, "/");
        // The wider size reaches the bar later through layout and resize events, so the test
        // polls.
        assertTrue(Gui.waitFor(() -> names(bar).equals(whole)));
    }

    @Test
    public void missingFolderTooNarrowBarAndLoneRootAreShown() throws Exception {
        File missing = new File(tmp.getRoot(), "gone/child");
        File deep = tmp.newFolder("deep");
        DBLocationBar bar = Gui.edt(() -> new DBLocationBar());
        Gui.show(bar, 0, 0, 1200, 60);
        Gui.run(() -> bar.setFile(missing));
        // A path that does not exist still shows its last name.
        assertEquals("child", Gui.edt(() -> names(bar)).get(names(bar).size() - 1));
        // Its last arrow's menu has no entries.
        assertEquals(0, Gui.edt(() -> lastArrowMenu(bar)).getComponentCount());

        // Narrower than its fixed buttons: every name is cut to "...".
        List<String> cut = Gui.edt(() -> {
            // Size, file and names are set and read in one event-thread task, so no layout can
            // change the size in between.
            bar.setSize(20, 60);
            bar.setFile(deep);
            return names(bar);
        });
        // The first name is left out of the check; every other one is "...".
        assertTrue(cut.subList(1, cut.size()).stream().allMatch("..."::equals));
        Gui.run(() -> {
            bar.setSize(20, 60);
            bar.setFile(new File("/"));
            // The resize listeners are called by hand with a null event; the root alone must still
            // be shown whole at 20 pixels.
            for (ComponentListener l : bar.getComponentListeners()) {
                l.componentResized(null);
            }
        });
        assertEquals(Arrays.asList("/"), Gui.edt(() -> names(bar)));
    }
}
