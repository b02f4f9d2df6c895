/*
 * Unit tests for Automata covering the order in which queued events run, attribute conversions,
 * removing a state from a loaded XMLAutomata, and the logger's output format. Tests queue events
 * on a started automata with processEvent, then call settle. Because events run in order, settle's
 * marker running means every earlier event has run too. recordingState builds states whose actions
 * append to a shared log.
 */
package com.melnotix.ainterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnotix.ainterface.conditions.Always;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AutomataTest {

    /**
     * Queue an event whose state counts down a latch, and wait for it: events run in order, so every
     * event queued before it has been run once this returns.
     *
     * @param aAutomata The started automata
     */
    public static void settle(Automata aAutomata) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        State marker = new State("settled");
        marker.setActions(automata -> done.countDown());
        // The marker event carries no EventObject; its state's action only counts down the latch
        // and never reads the event.
        aAutomata.processEvent(new Event(marker, null));
        // The bounded wait makes a stalled automata fail the test after ten seconds instead of
        // hanging it.
        assertTrue("automata did not run the queued events", done.await(10, TimeUnit.SECONDS));
    }

    /**
     * Each entry is the state name and the source of the event being processed; for example, state
     * "start" handling EventObject("first") logs "start:first".
     */
    private static State recordingState(String aName, final List<String> aLog) {
        State state = new State(aName);
        state.setActions(automata -> aLog.add(aName + ":" + automata.getProcessingEvent().getEvent().getSource()));
        return state;
    }

    @Test
    public void runsStateThenTransitionThenTargetForEachQueuedEvent() throws Exception {
        // The list is synchronized because the actions append from the automata's thread while the
        // test thread reads it.
        final List<String> log = Collections.synchronizedList(new ArrayList<String>());
        State start = recordingState("start", log);
        State end = recordingState("end", log);
        Transition transition = new Transition("toEnd");
        transition.setActions(automata -> log.add("toEnd"));
        transition.setTargetState(end);
        start.addTransition(new Always(), transition);
        // End's condition never holds, so once end is reached no further transition fires and each
        // event yields exactly three log entries.
        end.addTransition(automata -> false, transition);

        Automata automata = new Automata();
        automata.start();
        automata.processEvent(new Event(start, new EventObject("first")));
        automata.processEvent(new Event(start, new EventObject("second")));
        settle(automata);

        // For each event the source state's action runs, then the transition's, then the target's,
        // and "first" finishes completely before "second" starts.
        assertEquals(List.of("start:first", "toEnd", "end:first", "start:second", "toEnd", "end:second"), log);
    }

    @Test
    public void attributesAreStoredAsText() {
        Automata automata = new Automata();
        // The int 42 is stored as text and read back as "42", while a missing key reads as an
        // empty string.
        automata.setAttribute("count", 42);
        automata.setAttribute("ratio", "2.5");
        assertEquals("42", automata.getAttributeAsString("count"));
        assertEquals(42, automata.getAttributeAsInt("count"));
        assertEquals(2.5, automata.getAttributeAsDouble("ratio"), 0);
        assertEquals("", automata.getAttributeAsString("missing"));
    }

    @Test
    public void removeStateLeavesTheOthers() throws Exception {
        XMLAutomata automata = new XMLAutomata("files/loginFrame.xml");
        // _states is a map keyed by state name, reachable here because the test shares the
        // package.
        automata.removeState(automata._states.get("exitDialog"));
        assertFalse(automata._states.containsKey("exitDialog"));
        assertTrue(automata._states.keySet().containsAll(List.of("changeColors", "changeEnteredData", "enteredErrorData", "processLogin")));
    }

    @Test
    public void loggerPrefixesTheLevel() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The autoflushing buffer captures what the logger prints, and finally restores System.out
        // even if a call throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            Automata.LOGGER.debug("one");
            Automata.LOGGER.info("two");
        } finally {
            System.setOut(out);
        }
        // Each call writes its level prefix, the message and the platform line separator.
        assertEquals("DEBUG: one" + System.lineSeparator() + "INFO: two" + System.lineSeparator(), buffer.toString());
    }
}
