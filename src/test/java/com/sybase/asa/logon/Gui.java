package com.sybase.asa.logon;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Helpers for driving Swing dialogs from a test thread. */
public class Gui {

    /** Runs the call on the event dispatch thread and returns its result. */
    public static <T> T onEdt(Callable<T> call) throws Exception {
        // Checked exceptions cannot leave the Runnable, so the result and any failure cross back
        // from the event thread through these references.
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        // invokeAndWait throws an Error when called on the event thread itself, so onEdt may only
        // be called from a test thread.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        // The original exception is rethrown unchanged, so a test sees its real type rather than a
        // wrapper.
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /** Runs the action later on the event dispatch thread, for actions that open a modal dialog. */
    public static void later(Runnable action) {
        // invokeLater returns at once, so the test thread stays free to poll for a modal dialog
        // while setVisible blocks the event thread.
        SwingUtilities.invokeLater(action);
    }

    /** Waits up to 20 s for a showing dialog of exactly the class whose title contains the text (null: any). */
    public static <T extends JDialog> T waitForDialog(Class<T> type, String title) throws Exception {
        // 200 checks with 100 ms sleeps give about 20 s, plus the time each check takes.
        for (int i = 0; i < 200; i++) {
            T found = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    // This is an exact class match, not isInstance, so JDialog.class finds only
                    // plain JDialogs and never a subclass such as LogonDialog. String.valueOf
                    // turns a null title into "null".
                    if (w.getClass() == type && w.isShowing()
                        && (title == null || String.valueOf(((JDialog)w).getTitle()).contains(title))) {
                        return type.cast(w);
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog " + type.getSimpleName() + " " + title);
    }

    /** Waits up to 20 s until the window is hidden. */
    public static void waitHidden(Window w) throws Exception {
        // After 20 s this returns without error even if the window still shows.
        for (int i = 0; i < 200 && onEdt(() -> w.isShowing()); i++) {
            Thread.sleep(100);
        }
    }

    /** The first component of the type in the container whose text (if a button) is text. */
    public static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            // With a null text, any component of the type matches. Otherwise only an
            // AbstractButton with equal text matches. The search is depth-first in component
            // order.
            if (type.isInstance(child) && (text == null
                || (child instanceof AbstractButton && text.equals(((AbstractButton)child).getText())))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container)child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the button labelled text in the window, later on the event dispatch thread. */
    public static void click(Container c, String text) throws Exception {
        AbstractButton b = onEdt(() -> find(c, AbstractButton.class, text));
        if (b == null) {
            throw new AssertionError("no button " + text);
        }
        // The click is deferred because it may open a modal dialog, which would block onEdt.
        later(() -> b.doClick());
    }

    /** Waits for a DetailsErrorDialog-style dialog and returns its message and details. */
    public static String takeErrorDialog(String title) throws Exception {
        JDialog error = waitForDialog(JDialog.class, title);
        // The texts are read before OK is clicked, while the dialog still holds them.
        String text = onEdt(() -> texts(error.getContentPane()));
        click(error, "OK");
        waitHidden(error);
        return text;
    }

    /** All texts of text components in the container, newline-separated. */
    public static String texts(Container c) {
        StringBuilder sb = new StringBuilder();
        for (Component child : c.getComponents()) {
            if (child instanceof javax.swing.text.JTextComponent) {
                // Each text ends with a newline. A text component is also a Container, so its
                // children are walked too.
                sb.append(((javax.swing.text.JTextComponent)child).getText()).append('\n');
            }
            if (child instanceof Container) {
                sb.append(texts((Container)child));
            }
        }
        return sb.toString();
    }
}
