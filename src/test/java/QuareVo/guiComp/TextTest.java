/*
 * Exercises the project's text components through right-click popups, focus listeners, length
 * limits, document edits and printing. showAll builds a DBTextField, DBTextArea, DBTextPane and
 * NumberedTextArea on the event thread, stacks them in a 4×1 grid, shows it and keeps them in
 * fields, so the tests that use those fields call it first. State changes go through Gui.run or
 * Gui.edt so they happen on the event thread, and the assertions then read the results. The popup
 * test sets the system clipboard itself before each round, because Paste depends on the
 * clipboard's contents.
 */
package QuareVo.guiComp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

public class TextTest {

    /**
     * A transferable with no flavours: once it is on the system clipboard there is nothing to
     * paste, which the popup test uses to expect Paste to be disabled.
     */
    private static final Transferable NOTHING = new Transferable() {
        public DataFlavor[] getTransferDataFlavors() {
            return new DataFlavor[0];
        }

        public boolean isDataFlavorSupported(DataFlavor flavor) {
            return false;
        }

        public Object getTransferData(DataFlavor flavor) {
            return null;
        }
    };

    private DBTextField field;
    private DBTextArea area;
    private DBTextPane pane;
    private NumberedTextArea numbered;

    private void showAll() throws Exception {
        JPanel panel = Gui.edt(() -> {
            field = new DBTextField();
            area = new DBTextArea();
            pane = new DBTextPane();
            numbered = new NumberedTextArea();
            JPanel p = new JPanel(new GridLayout(4, 1));
            p.add(field);
            p.add(area);
            p.add(pane);
            p.add(numbered);
            return p;
        });
        Gui.show(panel, 50, 50, 400, 400);
    }

    @After
    public void tearDown() throws Exception {
        Gui.disposeAll();
    }

    @Test
    public void rightClickMenusFollowTextSelectionEditabilityAndClipboard() throws Exception {
        showAll();
        // The flags read as Cut, Copy, Paste and Select all, the labels setPopUpItemTexts later
        // gives the field's first four items. Empty text enables only Paste, since the clipboard
        // holds "x". Text adds Select all, and a selection adds Cut and Copy. Read-only drops Cut
        // and Paste, and editable again with an empty clipboard drops only Paste.
        for (JTextComponent text : new JTextComponent[] {field, area, pane, numbered.getTextArea()}) {
            // The clipboard is reset for each component because the last step of the previous
            // round emptied it.
            Gui.run(() -> Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("x"), null));
            Gui.run(() -> text.setText(""));
            assertMenu(text, false, false, true, false);
            Gui.run(() -> text.setText("abc"));
            assertMenu(text, false, false, true, true);
            Gui.run(() -> text.select(0, 2));
            assertMenu(text, true, true, true, true);
            Gui.run(() -> text.setEditable(false));
            assertMenu(text, false, true, false, true);
            Gui.run(() -> {
                text.setEditable(true);
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(NOTHING, null);
            });
            assertMenu(text, true, true, false, true);
        }
    }

    /**
     * Opens the component's popup with a real right-click and reads the enabled flags of its first
     * four components.
     */
    private static void assertMenu(JTextComponent text, boolean... enabled) throws Exception {
        Gui.rightClick(text);
        JPopupMenu popup = Gui.shownPopup();
        boolean[] states = new boolean[4];
        for (int i = 0; i < 4; i++) {
            states[i] = popup.getComponent(i).isEnabled();
        }
        // The popup is dismissed before asserting, so a failed check does not leave it open for
        // the next right-click.
        Gui.run(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
        assertArrayEquals(enabled, states);
    }

    @Test
    public void customMenuShowsWhenTheDefaultIsOff() throws Exception {
        showAll();
        // With the default popup off, one shared menu is installed on the area, the pane and the
        // numbered area, and each right-click must show that exact menu. With setShowPopup(false),
        // the field must show no popup at all.
        JPopupMenu custom = Gui.edt(() -> {
            JPopupMenu m = new JPopupMenu();
            m.add("custom");
            area.setShowDefaultPopup(false);
            area.setPopupMenu(m);
            pane.setShowDefaultPopup(false);
            pane.setPopupMenu(m);
            numbered.setShowDefaultPopup(false);
            numbered.setPopupMenu(m);
            field.setShowPopup(false);
            return m;
        });
        for (JTextComponent text : new JTextComponent[] {area, pane, numbered.getTextArea()}) {
            Gui.rightClick(text);
            assertSame(custom, Gui.shownPopup());
            Gui.run(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
        }
        Gui.rightClick(field);
        assertNull(Gui.shownPopup());

        // Relabelling sets the texts of the field's first four popup items in the given order.
        Gui.run(() -> field.setPopUpItemTexts("Cut", "Copy", "Paste", "All"));
        for (int i = 0; i < 4; i++) {
            assertEquals(new String[] {"Cut", "Copy", "Paste", "All"}[i], ((JMenuItem) field.getPopup().getComponent(i)).getText());
        }
    }

    @Test
    public void fieldColourFollowsFocus() throws Exception {
        showAll();
        Gui.run(() -> field.setText("abc"));
        // Focus is simulated by calling the field's focus listeners directly, so the check does
        // not depend on the window really holding keyboard focus. Gaining focus also selects the
        // whole text.
        focus(field, true);
        assertEquals(field.getFocusGainedColor(), field.getBackground());
        assertEquals("abc", field.getSelectedText());
        focus(field, false);
        assertEquals(field.getFocusLostColor(), field.getBackground());

        // While the field is disabled, a focus loss gives the disabled colour instead of the
        // focus-lost colour.
        Gui.run(() -> {
            field.setDisabledColor(Color.PINK);
            field.setEnabled(false);
        });
        focus(field, false);
        assertEquals(Color.PINK, field.getBackground());

        Gui.run(() -> field.setEnabled(true));
        // After a right-click has opened the field's popup, a focus loss is expected to give the
        // fixed colour (187, 235, 254).
        Gui.rightClick(field);
        focus(field, false);
        assertEquals(new Color(187, 235, 254), field.getBackground());
    }

    private static void focus(DBTextField field, boolean gained) throws Exception {
        Gui.run(() -> {
            for (FocusListener l : field.getFocusListeners()) {
                if (gained) {
                    l.focusGained(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
                } else {
                    l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
                }
            }
        });
    }

    @Test
    public void limitedFieldRefusesTextPastItsLimit() throws Exception {
        // The limit also cuts the initial text: 8 characters with limit 5 give "abcde".
        LimitedTextField field = Gui.edt(() -> new LimitedTextField(5, "abcdefgh"));
        assertEquals("abcde", field.getText());
        Gui.run(() -> {
            field.setText("ab");
            field.setCaretPosition(2);
            // Inserting "cdefg" after "ab" would make 7 characters, so only the 3 that fit are
            // kept, giving "abcde".
            field.replaceSelection("cdefg");
        });
        assertEquals("abcde", field.getText());
        Gui.run(() -> {
            // A lowered limit applies to later text: "xyzw" is cut to "xyz".
            field.setLimit(3);
            field.setText("xyzw");
        });
        assertEquals("xyz", field.getText());
        // With the uppercase flag, "abcdef" is upper-cased and cut to 4 characters, giving "ABCD".
        LimitedTextField upper = Gui.edt(() -> new LimitedTextField(4, true, "abcdef"));
        assertEquals("ABCD", upper.getText());
        Gui.run(() -> {
            // Toggling uppercase affects text set afterwards, in both directions.
            field.setToUppercase(true);
            field.setText("abc");
            upper.setToUppercase(false);
            upper.setText("ab");
        });
        assertEquals("ABC", field.getText());
        assertEquals("ab", upper.getText());
    }

    @Test(timeout = 60000)
    public void printingKeepsTheWrapSettings() throws Exception {
        showAll();
        JTextArea inner = numbered.getTextArea();
        Gui.run(() -> {
            area.setLineWrap(true);
            area.setWrapStyleWord(false);
            inner.setLineWrap(false);
            inner.setWrapStyleWord(true);
        });
        // Each print call opens a dialog and blocks, and the registered action closes it so print
        // returns.
        Gui.when(null, Gui::close);
        area.print("head", "page {0}");
        Gui.when(null, Gui::close);
        numbered.print("head", "page {0}");
        // Opposite wrap combinations are set on the two areas, so printing must restore each
        // area's own settings.
        assertTrue(area.getLineWrap());
        assertFalse(area.getWrapStyleWord());
        assertFalse(inner.getLineWrap());
        assertTrue(inner.getWrapStyleWord());
    }

    @Test
    public void gutterNumbersFollowTheLines() throws Exception {
        showAll();
        // The gutter is the text pane that serves as the scroll pane's row-header view.
        JTextPane gutter = Gui.edt(() -> (JTextPane) numbered.getRowHeader().getView());
        // A concurrent list, because the listener appends on the event thread while the test
        // thread reads.
        List<Boolean> onEventThread = new CopyOnWriteArrayList<Boolean>();
        // Records, for each insert or remove in the gutter's document, whether it ran on the event
        // thread. The final check requires that all of them did.
        Gui.run(() -> gutter.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                onEventThread.add(SwingUtilities.isEventDispatchThread());
            }

            public void removeUpdate(DocumentEvent e) {
                insertUpdate(e);
            }

            public void changedUpdate(DocumentEvent e) {
            }
        }));
        // Gutter updates may land after the edit, so each expectation is polled with waitFor.
        // "a\nb\nc" has 3 lines. Caret 5 is the end, and "\nd" adds a fourth line. Removing range
        // 0–4 deletes "a\nb\n", leaving "c\nd", which has 2 lines.
        Gui.run(() -> numbered.setText("a\nb\nc"));
        assertTrue(Gui.waitFor(() -> gutter.getText().equals("1\n2\n3\n")));
        Gui.run(() -> {
            numbered.setCaretPosition(5);
            numbered.getTextArea().replaceSelection("\nd");
        });
        assertTrue(Gui.waitFor(() -> gutter.getText().equals("1\n2\n3\n4\n")));
        Gui.run(() -> numbered.getTextArea().replaceRange("", 0, 4));
        assertTrue(Gui.waitFor(() -> gutter.getText().equals("1\n2\n")));
        assertFalse(onEventThread.contains(false));

        Gui.run(() -> {
            // With counting off, the gutter keeps "1\n2\n" even after 300 ms with five lines of
            // text. Turning counting back on must recount at once, because the next read does not
            // wait.
            numbered.setCountLines(false);
            numbered.setText("1\n2\n3\n4\n5");
        });
        Gui.pause(300);
        assertEquals("1\n2\n", Gui.edt(gutter::getText));
        Gui.run(() -> numbered.setCountLines(true));
        assertEquals("1\n2\n3\n4\n5\n", Gui.edt(gutter::getText));

        // Hiding the numbers removes the row-header view, and showing them again restores the same
        // gutter instance.
        Gui.run(() -> numbered.setShowNumbers(false));
        assertNull(numbered.getRowHeader().getView());
        Gui.run(() -> numbered.setShowNumbers(true));
        assertSame(gutter, numbered.getRowHeader().getView());
    }
}
