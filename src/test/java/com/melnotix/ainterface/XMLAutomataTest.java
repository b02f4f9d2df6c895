package com.melnotix.ainterface;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

    @Test(expected = FileNotFoundException.class)
    public void missingFileThrows() throws Exception {
        new XMLAutomata("files/no-such-file.xml");
    }

    @Test(expected = DocumentException.class)
    public void malformedXmlThrows() throws Exception {
        new XMLAutomata(write("<automata><state name=\"a\"></automata>").getPath());
    }

    @Test
    public void badClassNameIsSkippedAndTheRestLoads() throws Exception {
        XMLAutomata automata = new XMLAutomata(write("<automata>"
                + "<rootComponent>com.melnotix.ainterface.mock.LoginFrame</rootComponent>"
                + "<state name=\"broken\" actions=\"no.such.Actions\"/>"
                + "<state name=\"fine\" actions=\"com.melnotix.ainterface.loginFrame.actions.ExitDialog\"/>"
                + "</automata>").getPath());
        assertNull(automata._states.get("broken").getActions());
        assertTrue(automata._states.get("fine").getActions() != null);
    }
}
