/*
 * Checks ZEventCenter's static registry directly, with names used by no other test so that
 * leftover listeners stay apart. Dispatch runs the listeners synchronously, and only those added
 * under the event's name. A listener added twice runs twice, and one removal takes out one copy. A
 * name with no listeners does nothing.
 */
package com.velnolix.new_sg_main.event;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ZEventCenterTest {

    @Test
    public void dispatchReachesListenersOfThatNameUntilRemoved() {
        List<String> calls = new ArrayList<>();
        ZEventFun a = ev -> calls.add("a:" + ev.args[0]);
        ZEventFun b = ev -> calls.add("b");
        ZEventCenter.AddEventListener("centerTest", a);
        ZEventCenter.AddEventListener("centerTest", a);
        ZEventCenter.AddEventListener("centerTestOther", b);

        ZEventCenter.DispatchEvent(new ZEvent("centerTest", "1"));
        assertEquals(List.of("a:1", "a:1"), calls);

        calls.clear();
        ZEventCenter.RemoveEventListener("centerTest", a);
        ZEventCenter.DispatchEvent(new ZEvent("centerTest", "2"));
        ZEventCenter.DispatchEvent(new ZEvent("noListeners"));
        assertEquals(List.of("a:2"), calls);
    }

    @Test
    public void listenerRemovingItselfSkipsNoOther() {
        List<String> calls = new ArrayList<>();
        ZEventCenter.AddEventListener("selfRemove", ev -> calls.add("first"));
        ZEventCenter.AddEventListener("selfRemove", new ZEventFun() {
            @Override
            public void OnEventCall(ZEvent ev) {
                calls.add("second");
                ZEventCenter.RemoveEventListener("selfRemove", this);
            }
        });

        ZEventCenter.DispatchEvent(new ZEvent("selfRemove"));
        ZEventCenter.DispatchEvent(new ZEvent("selfRemove"));
        // Listeners run newest first, and one that removes itself during dispatch does not stop
        // the older one from running.
        assertEquals(List.of("second", "first", "first"), calls);
    }
}
