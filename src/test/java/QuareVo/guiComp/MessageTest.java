/*
 * Drives the modal dialogs of Message through their real Swing buttons and checks what each show
 * method returns. Before each show call the test registers with Gui.when an action keyed by the
 * same string that call then receives. When the dialog opens, that action clicks a button by its
 * Serbian label or closes the window, so the blocking call can return. tearDown disposes leftover
 * windows so a dialog left open by a failed test cannot block the next one.
 */
package QuareVo.guiComp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class MessageTest {

    @After
    public void tearDown() throws Exception {
        Gui.disposeAll();
    }

    @Test(timeout = 30000)
    public void messagesCloseOnOk() {
        Gui.when("i", Gui.click("У реду"));
        Message.showInformationMessage(null, "i", "text");
        Gui.when("w", Gui.click("У реду"));
        Message.showWarningMessage(null, "w", "text");
        // The error dialog gets its close label as its last argument, and the click uses that same
        // text.
        Gui.when("e", Gui.click("Затвори"));
        Message.showErrorMessage(null, "e", "text", null, "Затвори");
    }

    @Test(timeout = 30000)
    public void questionAndConfirmAreTrueOnlyForYesAndOk() {
        Gui.when("q", Gui.click("Да"));
        assertTrue(Message.showQuestionMessage(null, "q", "?", JOptionPane.YES_OPTION));
        Gui.when("q", Gui.click("Не"));
        assertFalse(Message.showQuestionMessage(null, "q", "?", JOptionPane.YES_OPTION));
        // Closing the window without pressing a button counts as a negative answer, the same as
        // No.
        Gui.when("q", Gui::close);
        assertFalse(Message.showQuestionMessage(null, "q", "?", JOptionPane.YES_OPTION));

        Gui.when("c", Gui.click("У реду"));
        assertTrue(Message.showConfirmMessage(null, "c", "?", JOptionPane.OK_OPTION));
        Gui.when("c", Gui.click("Одустани"));
        assertFalse(Message.showConfirmMessage(null, "c", "?", JOptionPane.OK_OPTION));
        Gui.when("c", Gui::close);
        assertFalse(Message.showConfirmMessage(null, "c", "?", JOptionPane.OK_OPTION));
    }

    @Test(timeout = 30000)
    public void yesNoCancelGivesZeroOneOrMinusOne() {
        String[] answers = {"Да", "Не", "Одустани"};
        // Yes maps to 0 and No to 1, matching JOptionPane.YES_OPTION and NO_OPTION, but Cancel
        // maps to -1 rather than CANCEL_OPTION (2), so Cancel and closing the window give the same
        // result.
        int[] expected = {0, 1, -1};
        for (int i = 0; i < answers.length; i++) {
            Gui.when("y", Gui.click(answers[i]));
            assertEquals(expected[i], Message.showYesNoCancelMessage(null, "y", "?", JOptionPane.YES_OPTION));
        }
        Gui.when("y", Gui::close);
        assertEquals(-1, Message.showYesNoCancelMessage(null, "y", "?", JOptionPane.YES_OPTION));
    }

    @Test(timeout = 30000)
    public void inputGivesTheTypedTextOnOkOrEnterAndNullOnCancel() {
        // The first text field is edited before OK is clicked, so the result is the edited text
        // rather than the initial "old".
        Gui.when("in", d -> {
            Gui.all(d, JTextField.class).get(0).setText("typed");
            Gui.click("У реду").accept(d);
        });
        assertEquals("typed", Message.showInputDialog(null, "in", "Name:", "old"));
        // Pressing Enter in the unedited field confirms the dialog and returns the initial value.
        Gui.when("in", d -> Gui.all(d, JTextField.class).get(0).postActionEvent());
        assertEquals("old", Message.showInputDialog(null, "in", "Name:", "old"));
        Gui.when("in", Gui.click("Одустани"));
        assertNull(Message.showInputDialog(null, "in", "Name:", "old"));
    }

    @Test(timeout = 30000)
    public void defaultButtonFollowsTheArgument() {
        int[] defaults = {JOptionPane.YES_OPTION, JOptionPane.NO_OPTION, JOptionPane.CANCEL_OPTION};
        String[] expected = {"Да", "Не", "Одустани"};
        for (int i = 0; i < defaults.length; i++) {
            // Carries the default button's label from the checking thread back to the test thread.
            AtomicReference<String> shown = new AtomicReference<String>();
            // The check runs on its own thread, so the handler returns at once. That thread polls
            // up to 100 times at 50 ms (about 5 seconds) until the root pane has a default button,
            // then reads its label and closes the dialog so the call below returns.
            Gui.when("d", d -> new Thread(() -> {
                JDialog dialog = (JDialog) d;
                for (int k = 0; k < 100 && dialog.getRootPane().getDefaultButton() == null; k++) {
                    Gui.pause(50);
                }
                shown.set(dialog.getRootPane().getDefaultButton().getText());
                Gui.close(dialog);
            }).start());
            Message.showYesNoCancelMessage(null, "d", "?", defaults[i]);
            assertEquals(expected[i], shown.get());
        }
    }
}
