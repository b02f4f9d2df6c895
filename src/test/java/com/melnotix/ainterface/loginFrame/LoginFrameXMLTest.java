/*
 * End-to-end tests drive the LoginFrame built from files/loginFrame.xml with Swing events and
 * check what the automata's actions do. They cover field highlighting on focus, filtering of the
 * login text, and the Ok and Cancel buttons. Each test gets a fresh automata and frame from start,
 * and close disposes the frame afterwards. Events are sent on the event thread with invokeAndWait.
 * The test then either settles the automata or polls with await until the expected effect appears,
 * since the actions run on the automata's own thread.
 */
package com.melnotix.ainterface.loginFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnotix.ainterface.AutomataTest;
import com.melnotix.ainterface.XMLAutomata;
import com.melnotix.ainterface.loginFrame.actions.ChangeColors;
import com.melnotix.ainterface.mock.LoginFrame;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Jobs 2 to 5: files/loginFrame.xml on the real frame, started as testXMLAutomata.main starts it.
 */
public class LoginFrameXMLTest {

    private XMLAutomata _automata;
    private LoginFrame _frame;

    @Before
    public void start() throws Exception {
        _automata = new XMLAutomata("files/loginFrame.xml");
        // The root component named in the XML is the mock LoginFrame, whose getters give the tests
        // its fields and buttons.
        _frame = (LoginFrame) _automata.getRootComponent();
        _frame.setVisible(true);
        _automata.start();
    }

    @After
    public void close() {
        _frame.dispose();
    }

    /**
     * Polls the condition every 20 ms and fails with the given description once ten seconds have
     * passed.
     */
    private static void await(String aWhat, BooleanSupplier aCondition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!aCondition.getAsBoolean()) {
            assertTrue("timed out waiting for " + aWhat, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private void focus(final Component aField, final Component aOther) throws Exception {
        SwingUtilities.invokeAndWait(() -> aField.requestFocus());
        // Both backgrounds are checked, so the wait lasts until the other field has also lost its
        // highlight.
        await("the focused field to be highlighted", () -> ChangeColors.COLOR_HIGHLIGHTED.equals(aField.getBackground())
                && ChangeColors.COLOR_NOT_HIGHLIGHTED.equals(aOther.getBackground()));
    }

    /**
     * Press, type and release one key in the login field, then wait until the automata has run.
     */
    private void key(int aKeyCode, char aChar, int aModifiers) throws Exception {
        final JTextField field = _frame.getTextFieldLogin();
        // dispatchEvent delivers the three events to the field immediately, so they are all
        // handled by the time invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> {
            long when = System.currentTimeMillis();
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, when, aModifiers, aKeyCode, aChar));
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, when, aModifiers, KeyEvent.VK_UNDEFINED, aChar));
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, when, aModifiers, aKeyCode, aChar));
        });
        // Settling only after dispatch puts the marker behind any event the key listeners queued.
        AutomataTest.settle(_automata);
    }

    private void assertLogin(String aExpected) {
        assertEquals(aExpected, _frame.getTextFieldLogin().getText());
        // The field text and the automata's "login" attribute must match after every key.
        assertEquals(aExpected, _automata.getAttributeAsString("login"));
    }

    @Test
    public void focusedFieldIsHighlighted() throws Exception {
        focus(_frame.getPasswordField(), _frame.getTextFieldLogin());
        focus(_frame.getTextFieldLogin(), _frame.getPasswordField());
    }

    @Test
    public void loginKeepsOnlyLowercaseLetters() throws Exception {
        key(KeyEvent.VK_A, 'a', 0);
        key(KeyEvent.VK_B, 'b', 0);
        assertLogin("ab");
        // The digit is dropped and the caret stays after "ab", at position 2; the shifted 'C'
        // below is dropped in the same way.
        key(KeyEvent.VK_1, '1', 0);
        assertLogin("ab");
        assertEquals(2, _frame.getTextFieldLogin().getCaretPosition());
        key(KeyEvent.VK_C, 'C', InputEvent.SHIFT_DOWN_MASK);
        assertLogin("ab");
        assertEquals(2, _frame.getTextFieldLogin().getCaretPosition());
        // Text that came without a key release, as a paste does, is kept on Enter
        SwingUtilities.invokeAndWait(() -> _frame.getTextFieldLogin().setText("abc"));
        // Enter copies the current text, including the "c" set without a key release, into the
        // attribute.
        key(KeyEvent.VK_ENTER, '\n', 0);
        assertLogin("abc");
    }

    @Test
    public void okShowsTheLoginThenHidesTheFrame() throws Exception {
        key(KeyEvent.VK_X, 'x', 0);
        SwingUtilities.invokeAndWait(() -> _frame.getButtonOk().doClick());
        // A one-element array lets the polling lambda hand back the dialog it finds.
        final JDialog[] dialog = new JDialog[1];
        await("the login dialog", () -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    dialog[0] = (JDialog) window;
                }
            }
            return dialog[0] != null;
        });
        // The message is read from the JOptionPane, taken as the first component of the dialog's
        // content pane.
        JOptionPane pane = (JOptionPane) dialog[0].getContentPane().getComponent(0);
        assertEquals("Loginned as x", pane.getMessage());
        assertTrue("the frame is hidden before the dialog is dismissed", _frame.isVisible());
        // A modal dialog shown off the event thread and hidden before show() blocks never returns:
        // dismiss it once the automata waits in the dialog's secondary loop, as a person would
        await("the automata to block in the dialog", () -> _automata.getState() == Thread.State.WAITING
                && Arrays.stream(_automata.getStackTrace()).anyMatch(e -> e.getClassName().equals("java.awt.WaitDispatchSupport")));
        // Hiding the dialog lets the automata's blocked call return, after which its actions hide
        // the frame.
        SwingUtilities.invokeAndWait(() -> dialog[0].setVisible(false));
        await("the frame to hide", () -> !_frame.isVisible());
    }

    @Test
    public void cancelHidesTheFrame() throws Exception {
        // Unlike Ok, Cancel shows no dialog, so the test only waits for the frame to hide.
        SwingUtilities.invokeAndWait(() -> _frame.getButtonCancel().doClick());
        await("the frame to hide", () -> !_frame.isVisible());
    }
}
