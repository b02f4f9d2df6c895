/*
 * Runs LoginFrame.main and checks the new frame's title, both fields and both button labels. The
 * frame under test is the one in Frame.getFrames that was absent before main, so frames left by
 * other tests are ignored.
 */
package com.melnotix.ainterface.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LoginFrameTest {

    @Test
    public void mainShowsTheFrameWithItsFourComponents() {
        List<Frame> before = Arrays.asList(Frame.getFrames());
        LoginFrame.main(new String[0]);
        LoginFrame frame = null;
        for (Frame f : Frame.getFrames()) {
            if (!before.contains(f)) {
                frame = (LoginFrame) f;
            }
        }
        assertTrue(frame.isShowing());
        assertEquals("LoginFrame", frame.getTitle());
        assertTrue(frame.getTextFieldLogin().isShowing());
        assertTrue(frame.getPasswordField().isShowing());
        assertEquals("Ok", frame.getButtonOk().getText());
        assertEquals("Cancel", frame.getButtonCancel().getText());
        assertTrue(frame.getButtonOk().isShowing() && frame.getButtonCancel().isShowing());
        // Disposing the frame keeps it out of later tests' searches of open frames.
        frame.dispose();
    }
}
