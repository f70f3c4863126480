/*
 * Checks the package's dialogs. DBColorChooser and DBFileChooser are shown from the test thread,
 * which blocks inside showDialog, showOpenDialog or showSaveDialog, while Gui.when answers from a
 * watcher thread once a dialog with the expected title appears, so each when call must come before
 * the show it answers. It also checks DBFileFilter matching, the replacement texts the file
 * chooser installs, and where UndecoratedDBDialog places itself and how it follows a drag. The
 * timeouts end a test whose dialog is never answered instead of blocking forever.
 */
package QuareVo.guiComp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DialogsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        Gui.disposeAll();
    }

    @Test(timeout = 30000)
    public void colorChooserGivesTheColourOnOkOnly() throws Exception {
        // A null owner frame gives a modal dialog with no parent.
        DBColorChooser chooser = Gui.edt(() -> new DBColorChooser((Frame) null, true));
        Gui.when("c", d -> {
            Gui.all(d, JColorChooser.class).get(0).setColor(Color.BLUE);
            // The colour is changed in the chooser pane before confirming, so the returned BLUE
            // comes from the pane and not from the initial colour.
            Gui.click("У реду").accept(d);
        });
        assertEquals(Color.BLUE, chooser.showDialog(Color.RED, "c"));
        Gui.when("c", d -> {
            Gui.all(d, JColorChooser.class).get(0).setColor(Color.BLUE);
            // "Поништи" puts back the initial colour, so confirming after it returns RED rather
            // than BLUE.
            Gui.click("Поништи").accept(d);
            Gui.click("У реду").accept(d);
        });
        assertEquals(Color.RED, chooser.showDialog(Color.RED, "c"));
        // Both "Одустани" and closing the window through its closing event make showDialog return
        // null.
        Gui.when("c", Gui.click("Одустани"));
        assertNull(chooser.showDialog(Color.RED, "c"));
        Gui.when("c", Gui::close);
        assertNull(chooser.showDialog(Color.RED, "c"));

        // After setButtonStrings the buttons carry the new texts; confirming without a change
        // returns the initial colour.
        chooser.setButtonStrings("OK", "Cancel", "Reset");
        Gui.when("c", Gui.click("OK"));
        assertEquals(Color.GREEN, chooser.showDialog(Color.GREEN, "c"));
    }

    @Test(timeout = 60000)
    public void fileChooserOpensAndAsksBeforeOverwriting() throws Exception {
        File existing = tmp.newFile("a.txt");
        DBFileChooser chooser = Gui.edt(() -> new DBFileChooser());
        chooser.setDialogTitle("f");
        // The temporary folder keeps the files predictable and deletes them after the test.
        chooser.setCurrentDirectory(tmp.getRoot());

        chooser.setSelectedFile(existing);
        Gui.when("f", Gui.click("У реду"));
        // The show methods return a boolean instead of the JFileChooser option int.
        assertTrue(chooser.showOpenDialog());
        assertEquals(existing, chooser.getSelectedFile());
        Gui.when("f", Gui.click("Одустани"));
        assertFalse(chooser.showOpenDialog());
        Gui.when("f", Gui::close);
        assertFalse(chooser.showOpenDialog());

        chooser.setSelectedFile(existing);
        Gui.when("f", Gui.click("У реду"));
        // Saving onto an existing file opens a second dialog titled "Датотека постоји"; its
        // watcher is started before the show and fires only once that dialog appears, after the
        // chooser is confirmed.
        Gui.when("Датотека постоји", Gui.click("Да"));
        assertTrue(chooser.showSaveDialog());
        chooser.setSelectedFile(existing);
        Gui.when("f", Gui.click("У реду"));
        // Refusing the overwrite brings the chooser back under the same title, so a new watcher is
        // started from inside the answer to cancel it.
        Gui.when("Датотека постоји", d -> {
            Gui.click("Не").accept(d);
            Gui.when("f", Gui.click("Одустани"));
        });
        assertFalse(chooser.showSaveDialog());
    }

    @Test(timeout = 30000)
    public void fileChooserSavesATypedNameWithTheFilterExtension() throws Exception {
        DBFileChooser chooser = Gui.edt(() -> new DBFileChooser());
        chooser.setDialogTitle("s");
        chooser.setCurrentDirectory(tmp.getRoot());
        // The filter's first extension, ".txt", is the one added to a typed name.
        chooser.setFileFilter(new DBFileFilter("Text files", ".txt", ".log"));
        Gui.when("s", d -> {
            // The first text field found in the dialog is taken as the file name field.
            Gui.all(d, JTextField.class).get(0).setText("notes");
            Gui.click("У реду").accept(d);
        });
        assertTrue(chooser.showSaveDialog());
        // The typed "notes" plus ".txt", in the current directory.
        assertEquals(new File(tmp.getRoot(), "notes.txt"), chooser.getSelectedFile());

        // A typed name of an existing file asks before overwriting, as a selected one does.
        tmp.newFile("old.txt");
        DBFileChooser again = Gui.edt(() -> new DBFileChooser());
        again.setDialogTitle("s");
        again.setCurrentDirectory(tmp.getRoot());
        again.setFileFilter(new DBFileFilter("Text files", ".txt"));
        Gui.when("s", d -> {
            Gui.all(d, JTextField.class).get(0).setText("old");
            // This watcher is started before the confirm click, so it is already polling when the
            // overwrite question shows.
            Gui.when("Датотека постоји", e -> {
                Gui.click("Не").accept(e);
                Gui.when("s", Gui.click("Одустани"));
            });
            Gui.click("У реду").accept(d);
        });
        assertFalse(again.showSaveDialog());
    }

    @Test
    public void fileFilterTakesFoldersAndItsExtensionsIgnoringCase() throws Exception {
        DBFileFilter filter = new DBFileFilter("Text files", ".txt", ".log");
        assertTrue(filter.accept(tmp.newFolder("dir")));
        // Case is ignored, so "A.TXT" matches ".txt".
        assertTrue(filter.accept(new File("A.TXT")));
        assertTrue(filter.accept(new File("b.log")));
        assertFalse(filter.accept(new File("c.doc")));
        assertEquals(".txt", filter.getDefaultExtension());
    }

    @Test
    public void fileChooserReplacesTheEnglishLabelsAndToolTips() throws Exception {
        DBFileChooser chooser = Gui.edt(() -> new DBFileChooser());
        List<String> texts = new ArrayList<String>();
        for (JLabel label : Gui.all(chooser.getContentPane(), JLabel.class)) {
            texts.add(label.getText());
        }
        for (AbstractButton button : Gui.all(chooser.getContentPane(), AbstractButton.class)) {
            texts.add(button.getToolTipText());
        }
        assertTrue(texts.containsAll(java.util.Arrays.asList("Локација:", "Име датотеке:", "Тип датотеке:",
                "Један ниво изнад", "Креирај нови фолдер", "Листа", "Детаљи")));
        // The English default texts, which DBFileChooser keeps as constants, must be gone after
        // construction.
        assertFalse(texts.contains(DBFileChooser.DEFAULT_LABEL_TEXT_FILENAME));
        assertFalse(texts.contains(DBFileChooser.DEFAULT_BUTTON_TOOL_TIP_UP_ONE_LEVEL));

        // GTK's chooser has buttons without tool tips; they are left as they are.
        LookAndFeel metal = UIManager.getLookAndFeel();
        try {
            Gui.run(() -> {
                // Switching the look and feel and building a chooser under it must not throw.
                UIManager.setLookAndFeel("com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
                new DBFileChooser();
            });
        } finally {
            // The earlier look and feel is put back even if the switch failed, so later tests keep
            // their UI.
            Gui.run(() -> UIManager.setLookAndFeel(metal));
        }
    }

    @Test
    public void undecoratedDialogIsCentredOnItsParentAndFollowsADrag() throws Exception {
        JFrame owner = Gui.show(new JPanel(), 100, 100, 600, 500);
        UndecoratedDBDialog dialog = Gui.edt(() -> new UndecoratedDBDialog(owner, false));
        Gui.run(() -> {
            dialog.setSize(200, 100);
            dialog.setLocation(0, 0);
            dialog.setVisible(true);
        });
        assertTrue(dialog.isUndecorated());
        // The owner spans 100 to 700 across and 100 to 600 down, so its centre is (400, 350); the
        // 200x100 dialog centred there has its corner at (300, 300).
        assertTrue(Gui.waitFor(() -> dialog.getLocation().equals(new Point(300, 300))));
        Gui.mouse(dialog, MouseEvent.MOUSE_PRESSED, 10, 5, MouseEvent.BUTTON1);
        // The dialog moves by the pointer's offset from the press, (30 - 10, 8 - 5) = (20, 3), so
        // its corner goes from (300, 300) to (320, 303).
        Gui.mouse(dialog, MouseEvent.MOUSE_DRAGGED, 30, 8, MouseEvent.BUTTON1);
        assertTrue(Gui.waitFor(() -> dialog.getLocation().equals(new Point(320, 303))));
    }
}
