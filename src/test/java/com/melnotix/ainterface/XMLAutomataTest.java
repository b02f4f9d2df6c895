/*
 * Tests for building an XMLAutomata from XML: the demo entry point, a missing file, malformed XML,
 * and a state naming a class that cannot be loaded. write puts each test's own document in a
 * temporary file that is deleted when the JVM exits.
 */
package com.melnotix.ainterface;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.dom4j.DocumentException;
import org.junit.Test;

public class XMLAutomataTest {

    private static File write(String aXml) throws Exception {
        File file = File.createTempFile("automata", ".xml");
        file.deleteOnExit();
        Files.writeString(file.toPath(), aXml);
        return file;
    }

    @Test
    public void demoShowsTheFrameAndRunsTheAutomata() throws Exception {
        // The demo holds no references the test can reach. The test therefore searches all frames
        // for a showing one titled LoginFrame, and all threads for a live XMLAutomata.
        testXMLAutomata.main(new String[0]);
        boolean shown = false;
        for (Frame frame : Frame.getFrames()) {
            shown |= frame.isShowing() && "LoginFrame".equals(frame.getTitle());
        }
        assertTrue("LoginFrame is not shown", shown);
        boolean running = false;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            running |= thread instanceof XMLAutomata && thread.isAlive();
        }
        assertTrue("no automata thread runs", running);
    }

    @Test(expected = FileNotFoundException.class)
    public void missingFileThrows() throws Exception {
        new XMLAutomata("files/no-such-file.xml");
    }

    @Test(expected = DocumentException.class)
    public void malformedXmlThrows() throws Exception {
        // The state element is never closed, so the parser rejects the document.
        new XMLAutomata(write("<automata><state name=\"a\"></automata>").getPath());
    }

    @Test
    public void badClassNameIsSkippedAndTheRestLoads() throws Exception {
        XMLAutomata automata = new XMLAutomata(write("<automata>"
                + "<rootComponent>com.melnotix.ainterface.mock.LoginFrame</rootComponent>"
                + "<state name=\"broken\" actions=\"no.such.Actions\"/>"
                + "<state name=\"fine\" actions=\"com.melnotix.ainterface.loginFrame.actions.ExitDialog\"/>"
                + "</automata>").getPath());
        // The unresolvable actions class leaves only that state without actions, and the following
        // state is still loaded with its own.
        assertNull(automata._states.get("broken").getActions());
        assertTrue(automata._states.get("fine").getActions() != null);
    }
}
