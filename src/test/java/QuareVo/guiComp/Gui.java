/*
 * Helpers the tests share to run code on the Swing event thread and wait for its result, find
 * components by type or by button text, send mouse and window events, and answer modal dialogs.
 * edt is the base: run, show, disposeAll, mouse, shownPopup and waitFor all go through it, so the
 * test thread never touches components directly. when works differently, polling from its own
 * thread, because the test thread is then blocked inside the modal show call that it answers.
 */
package QuareVo.guiComp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

/**
 * Drives the components as a user would: on the event thread, with mouse events, and modal dialogs
 * answered from another thread once they show.
 */
final class Gui {

    /**
     * Like Runnable but allowed to throw, so lambdas can call methods with checked exceptions such
     * as setLookAndFeel.
     */
    interface Task {
        void run() throws Exception;
    }

    static <T> T edt(Callable<T> task) throws Exception {
        FutureTask<T> future = new FutureTask<T>(task);
        SwingUtilities.invokeLater(future);
        // Waits at most 20 seconds, then throws TimeoutException; an exception from the task comes
        // back wrapped in ExecutionException. It must not be called from the event thread, which
        // would wait on a task queued behind itself until the timeout.
        return future.get(20, TimeUnit.SECONDS);
    }

    static void run(final Task task) throws Exception {
        edt(() -> {
            task.run();
            return null;
        });
    }

    /** Shows the component alone in a frame at the given place and size. */
    static JFrame show(Component c, int x, int y, int width, int height) throws Exception {
        return edt(() -> {
            JFrame frame = new JFrame();
            frame.add(c);
            frame.setBounds(x, y, width, height);
            frame.setVisible(true);
            return frame;
        });
    }

    static void disposeAll() throws Exception {
        run(() -> {
            // Any open popup menu is closed before the windows go, so the menu manager keeps no
            // path into disposed windows.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // Depth-first search in component order, so get(0) is the first match in that order; the
        // root itself is never tested.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }

    static AbstractButton button(Container root, String text) {
        for (AbstractButton b : all(root, AbstractButton.class)) {
            // Only buttons on show count, so a hidden button with the same text is passed over.
            if (text.equals(b.getText()) && b.isShowing()) {
                return b;
            }
        }
        return null;
    }

    /** Once a dialog with this title (any title if null) shows, runs the answer on it. */
    static void when(final String title, final Consumer<Dialog> answer) {
        Thread t = new Thread(() -> {
            // Polls up to 400 times at 50 ms, about 20 seconds, then gives up without a word.
            for (int i = 0; i < 400; i++) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof Dialog && w.isShowing() && (title == null || title.equals(((Dialog) w).getTitle()))) {
                        // The answer runs on the event thread, and the watcher stops after the
                        // first match, so each when call answers one dialog.
                        SwingUtilities.invokeLater(() -> answer.accept((Dialog) w));
                        return;
                    }
                }
                pause(50);
            }
        });
        // A daemon thread, so a watcher still polling does not keep the JVM running after the
        // tests.
        t.setDaemon(true);
        t.start();
    }

    static Consumer<Dialog> click(final String text) {
        // Fails with a NullPointerException if no showing button has that text.
        return d -> button(d, text).doClick();
    }

    static void close(Dialog d) {
        // The same event the window's close box sends, so the dialog's own closing handling runs.
        d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
    }

    static void mouse(Component c, int id, int x, int y, int button) throws Exception {
        // Modifiers 0 and click count 1; the last argument is the event's button.
        run(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, button)));
    }

    static void rightClick(Component c) throws Exception {
        mouse(c, MouseEvent.MOUSE_CLICKED, 5, 5, MouseEvent.BUTTON3);
    }

    /** The popup menu on screen, or null. */
    static JPopupMenu shownPopup() throws Exception {
        return edt(() -> {
            MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
            // The first element of the selected path is taken as the popup; null when the path is
            // empty or that element is not showing.
            return path.length > 0 && ((Component) path[0]).isShowing() ? (JPopupMenu) path[0] : null;
        });
    }

    interface Check {
        boolean holds() throws Exception;
    }

    static boolean waitFor(Check check) throws Exception {
        for (int i = 0; i < 100; i++) {
            // Each check runs on the event thread; up to 100 tries 50 ms apart, about 5 seconds.
            if (edt(() -> check.holds())) {
                return true;
            }
            pause(50);
        }
        return false;
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
